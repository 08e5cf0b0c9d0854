// Stand-in for kotlin-reflect's annotation argument visitor under a shrunk name.
package visitor;

public interface ArgumentVisitor {
}
