// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package types;

public interface TypeHead {
    Object descriptor();
}
