// Stand-in for OkHttp's internal exchange codec types under shrunk names (only named by an interface nobody implements): the request.
package app.common;

public interface HttpRequest {
}
