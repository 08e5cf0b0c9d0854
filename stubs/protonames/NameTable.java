// Stand-in for NameTable (kotlin-reflect internals; declared only so the merged action compiles).
package protonames;

public class NameTable {
}
