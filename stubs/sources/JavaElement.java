// Stand-in for kotlin-reflect's SourceElement as the project's Java annotation interface names it.
package sources;

public interface JavaElement {
}
