// Stand-in for JavaTypeSettings (kotlin-reflect internals; declared only so the merged callback compiles).
package javatypes;

public class JavaTypeSettings {
}
