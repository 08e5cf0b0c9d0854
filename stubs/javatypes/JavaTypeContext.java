// Stand-in for JavaTypeContext (kotlin-reflect internals; declared only so the merged callback compiles).
package javatypes;

public class JavaTypeContext {
}
