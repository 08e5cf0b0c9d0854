// Stand-in for a kotlin-reflect internal under the name the shrunk code uses (not in the served jar).
package staticscope;

public class StaticScope {}
