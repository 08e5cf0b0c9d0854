// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package j9;

public interface S_2 {}
