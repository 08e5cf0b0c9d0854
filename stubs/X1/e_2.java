// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package X1;

public class e_2 {}
