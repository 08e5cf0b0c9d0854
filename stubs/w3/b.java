// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package w3;

public interface b {
    String a();
}
