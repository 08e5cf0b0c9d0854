// Stand-in for Property2 (kotlin-reflect internals; declared only so the merged callback compiles).
package app.descriptors;

public class Property2 {
}
