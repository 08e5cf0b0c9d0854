// Stand-in for JvmTypeRef (kotlin-reflect internals; declared only so the merged action compiles).
package qualifiers;

public class JvmTypeRef {
}
