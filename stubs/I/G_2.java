// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package I;

import android.media.MediaDataSource;

import java.nio.ByteBuffer;

public final class G_2 extends MediaDataSource {
    private final ByteBuffer buffer;

    public G_2(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public int readAt(long position, byte[] dest, int offset, int size) {
        if (buffer == null || position >= buffer.limit()) return -1;
        ByteBuffer view = buffer.duplicate();
        view.position((int) position);
        int n = Math.min(size, view.remaining());
        view.get(dest, offset, n);
        return n;
    }

    @Override
    public long getSize() {
        return buffer == null ? 0 : buffer.limit();
    }

    @Override
    public void close() {}
}
