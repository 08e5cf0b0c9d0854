package app.bytes;

/**
 * Growable byte buffer whose capacity doubles whenever it is full.
 */
public final class ByteArrayBuilder {

    public byte[] buffer;
    public int count;

    /**
     * Copies one byte at a time, doubling capacity when full; 4 bytes full plus 1 grows to 8.
     * Buffer must be non-empty, or doubling stays zero and the write throws.
     */
    public void append(byte[] arr){
        for (byte b : arr) {
            byte[] newBuf;
            if (count >= buffer.length) {
                newBuf = new byte[buffer.length * 2];
                System.arraycopy(buffer, 0, newBuf, 0, buffer.length);
                buffer = newBuf;
            }
            buffer[count++] = b;
        }
    }

    /** The buffer, as callers name it. */
    public byte[] getBytes() {
        return buffer;
    }

    public void setBytes(byte[] bytes) {
        buffer = bytes;
    }

    /** The number of bytes written, as callers name it. */
    public int getSize() {
        return count;
    }

    public void setSize(int size) {
        count = size;
    }
}
