// Stand-in for gRPC's gzip inflating buffer (internal under this name, not served).
package transport;

import java.util.zip.CRC32;

public class GzipInflatingBuffer {
    public static class CompositeBuffer {
        public int readableBytes;

        public int readUnsignedByte() {
            return 0;
        }

        public void readBytes(byte[] dest, int offset, int length) {}
    }

    public int inputStart;
    public int inputEnd;
    public byte[] inputBuffer = new byte[512];
    public final CRC32 crc = new CRC32();
    public final CompositeBuffer compressedData = new CompositeBuffer();
    public int bytesConsumed;
}
