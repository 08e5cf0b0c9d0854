// Stand-in for BuiltInsSettings (kotlin-reflect internals; declared only so the merged callback compiles).
package builtins;

public class BuiltInsSettings {
}
