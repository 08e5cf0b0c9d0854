// Stand-in for OkHttp's platform SocketAdapter (internal, under a shrunk name).
package S9;

public interface m_2 {
}
