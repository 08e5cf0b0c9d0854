// Stand-in for Property2Getter (kotlin-reflect internals; declared only so the merged callback compiles).
package app.descriptors;

public class Property2Getter {
    public Property2Getter(app.descriptors.Property2 property) {
    }
}
