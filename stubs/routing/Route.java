// Stand-in for an HTTP client route (OkHttp internal under this name, not in the served jar).
package routing;

public class Route {}
