// Stand-in for Property1 (kotlin-reflect internals; declared only so the merged callback compiles).
package app.descriptors;

public class Property1 {
}
