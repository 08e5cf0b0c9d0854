// Stand-in for a Base64 encoder of gRPC (internal under this name, not served).
package encoding;

public final class Base64Codec {
    public static final Base64Codec INSTANCE = new Base64Codec();

    public String encode(byte[] data) {
        return java.util.Base64.getUrlEncoder().encodeToString(data);
    }
}
