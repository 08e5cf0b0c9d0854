// Stand-in for ListNames (kotlin-reflect internals; declared only so the merged action compiles).
package proto;

public class ListNames {
}
