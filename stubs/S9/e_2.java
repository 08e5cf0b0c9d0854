// Stand-in for OkHttp's AndroidSocketAdapter (internal, under a shrunk name) over the socket class it found.
package S9;

public class e_2 implements m_2 {
    public final Class<?> socketClass;

    public e_2(Class<?> socketClass) {
        this.socketClass = socketClass;
    }
}
