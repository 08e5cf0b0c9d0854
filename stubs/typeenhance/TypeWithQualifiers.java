// Stand-in for TypeWithQualifiers (kotlin-reflect internals; declared only so the merged callback compiles).
package typeenhance;

public class TypeWithQualifiers {
    public Object type;
    public Object qualifiers;
    public TypeWithQualifiers(Object type, Object qualifiers, Object parameter) { this.type = type; this.qualifiers = qualifiers; }
}
