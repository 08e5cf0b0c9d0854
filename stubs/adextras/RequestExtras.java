// Stand-in for the Mobile Ads request extras (an ads SDK internal, not served): the extras' format version.
package adextras;

public final class RequestExtras {
    public final int version;

    public RequestExtras(int version) {
        this.version = version;
    }
}
