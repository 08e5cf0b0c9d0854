// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package app.http;

public class j_2 {
    public boolean i(long now) {
        return false;
    }

    public void g() {}
}
