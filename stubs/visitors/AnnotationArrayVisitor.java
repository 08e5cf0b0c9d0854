// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package visitors;

import java.util.List;

import binary.AnnotationVisitor;
import constants.LiteralClass;
import symbols.ClassRef;
import symbols.SymbolName;

public final class AnnotationArrayVisitor implements AnnotationVisitor {
    public AnnotationArrayVisitor(AnnotationVisitor delegate, Object owner, SymbolName name, List<Object> list) {}

    @Override
    public void visitEnd() {}

    @Override
    public AnnotationVisitor visitAnnotation(ClassRef classId, SymbolName name) {
        return null;
    }

    @Override
    public binary.ArrayVisitor visitArray(SymbolName name) {
        return null;
    }

    @Override
    public void visit(SymbolName name, Object value) {}

    @Override
    public void visitEnum(SymbolName name, ClassRef enumClassId, SymbolName entryName) {}

    @Override
    public void visitClassLiteral(SymbolName name, LiteralClass value) {}
}
