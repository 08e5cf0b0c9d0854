// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package documents;

public class Version {
    public int compareWith(Version other) {
        return 0;
    }
}
