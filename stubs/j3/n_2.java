// Stand-in for n_2 (an obfuscated Firestore resource path; declared only so the merged classes compile).
package j3;

public abstract class n_2 {
    public java.util.List<String> a_2;
    public abstract String e();
    public abstract Object j();
}
