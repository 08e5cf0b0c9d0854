// Stand-in for HttpResponse (Crashlytics settings internals; declared only so the merged classes compile).
package network;

public class HttpResponse {
    public int code;
    public String body;
}
