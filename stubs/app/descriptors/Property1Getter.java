// Stand-in for Property1Getter (kotlin-reflect internals; declared only so the merged callback compiles).
package app.descriptors;

public class Property1Getter {
    public Property1Getter(app.descriptors.Property1 property) {
    }
}
