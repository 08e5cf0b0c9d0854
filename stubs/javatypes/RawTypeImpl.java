// Stand-in for RawTypeImpl (kotlin-reflect internals; declared only so the merged callback compiles).
package javatypes;

public class RawTypeImpl {
}
