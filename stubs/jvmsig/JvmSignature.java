// Stand-in for a kotlin-reflect internal under the name the shrunk code uses (not in the served jar).
package jvmsig;

public abstract class JvmSignature {
    public String name;
    public String desc;
}
