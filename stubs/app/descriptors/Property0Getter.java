// Stand-in for Property0Getter (kotlin-reflect internals; declared only so the merged callback compiles).
package app.descriptors;

public class Property0Getter {
    public Property0Getter(app.descriptors.Property0 property) {
    }
}
