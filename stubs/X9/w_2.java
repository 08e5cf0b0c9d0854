// Stand-in for OkHttp's internal exchange codec types under shrunk names (only named by an interface nobody implements): the response body source.
package X9;

public interface w_2 {
}
