// Stand-in for OkHttp's internal exchange codec types under shrunk names (only named by an interface nobody implements): the connection.
package N9;

public interface k_2 {
}
