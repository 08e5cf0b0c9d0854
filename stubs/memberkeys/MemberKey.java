// Stand-in for a kotlin-reflect internal under the name the shrunk code uses (not in the served jar).
package memberkeys;

public final class MemberKey {
    public final String signature;

    public MemberKey(String signature) {
        this.signature = signature;
    }
}
