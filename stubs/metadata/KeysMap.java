// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package metadata;

public class KeysMap {
    public boolean update(String key) {
        return false;
    }
}
