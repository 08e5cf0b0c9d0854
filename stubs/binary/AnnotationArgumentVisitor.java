// Stand-in for kotlin-reflect's binary annotation visitor (internal under this name, not in the served jar).
package binary;

import constants.ClassLiteralValue;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.Name;

public interface AnnotationArgumentVisitor {
    void finish();

    AnnotationArgumentVisitor visitAnnotation(ClassId classId, Name name);

    AnnotationArrayArgumentVisitor visitArray(Name name);

    void visit(Name name, Object value);

    void visitEnum(Name name, ClassId enumClassId, Name entryName);

    void visitClassLiteral(Name name, ClassLiteralValue value);
}
