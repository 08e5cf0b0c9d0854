// Stand-in for kotlin-reflect's annotation array argument visitor under a shrunk name (its parameter types differ from the real one).
package visitor;

import constants.ClassLiteral;
import kotlin.reflect.jvm.internal.impl.name.Name;
import names.ReflectionCache;

public interface Callback {
    void visit(Object value);

    void visitEnd();

    ArgumentVisitor visitAnnotation(ReflectionCache classId);

    void visitEnum(ReflectionCache enumClassId, Name enumEntryName);

    void visitClassLiteral(ClassLiteral value);
}
