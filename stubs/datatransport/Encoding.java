// Stand-in for the data-transport encoding (Google datatransport internal under this name, not served).
package datatransport;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        this.name = name;
    }
}
