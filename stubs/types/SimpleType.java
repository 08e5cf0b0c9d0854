// Stand-in for SimpleType (kotlin-reflect internals; declared only so the merged callback compiles).
package types;

public class SimpleType {
}
