// Stand-in for jose4j's ByteUtil/ExceptionHelp under the shrunk name the key types call (a thin class over the real ones).
package codec;

import org.jose4j.lang.ByteUtil;
import org.jose4j.lang.ExceptionHelp;

public final class CodecUtils {
    private CodecUtils() {
    }

    public static int bitLength(int byteLength) {
        return ByteUtil.bitLength(byteLength);
    }

    public static byte[] reverse(byte[] bytes) {
        return ByteUtil.reverse(bytes);
    }

    public static String describe(Throwable thrown) {
        return ExceptionHelp.toStringWithCauses(thrown);
    }
}
