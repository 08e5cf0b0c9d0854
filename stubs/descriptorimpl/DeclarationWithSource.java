// Stand-in for DeclarationWithSource (kotlin-reflect internals; declared only so the merged action compiles).
package descriptorimpl;

public interface DeclarationWithSource {
    Object getSource();
}
