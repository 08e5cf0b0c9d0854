// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package sections;

public class Section {
    public Object entries = new items.Item[0];
}
