// Stand-in for NameSegment (kotlin-reflect internals; declared only so the merged action compiles).
package proto;

public class NameSegment {
}
