// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package elements;

public class ElementSource {
    public static final ElementSource NONE = new ElementSource();
}
