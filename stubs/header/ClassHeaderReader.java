// Stand-in for kotlin-reflect's class-header reader (internal under this name, not in the served jar).
package header;

public class ClassHeaderReader {
    public int[] version;
    public String multifileClassName;
}
