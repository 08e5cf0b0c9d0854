// Stand-in for a shrunk library class only passed through and cast to (no members are used).
package kotlin.jvm.internal;

public class w_2 {
}
