// Stand-in for r1_2 (an obfuscated network request; declared only so the merged classes compile).
package y1;

public class r1_2 {
    public void u(boolean done, int status, java.io.IOException error, byte[] response) {
    }
}
