// Stand-in for P (an obfuscated network callback; declared only so the merged classes compile).
package y1;

public interface P {
    void c(String name, int status, java.io.IOException error, byte[] response, java.util.Map<?, ?> headers);
}
