// Stand-in for OkHttp's internal exchange codec types under shrunk names (only named by an interface nobody implements): the response builder.
package J9;

public interface v_2 {
}
