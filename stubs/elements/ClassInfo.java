// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package elements;

public class ClassInfo {
    public Object defaultType() {
        return null;
    }
}
