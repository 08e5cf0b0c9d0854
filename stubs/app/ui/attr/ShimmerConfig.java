// Stand-in for Shimmer's config (com.facebook.shimmer.Shimmer keeps these fields package-private), with the library's defaults.
package app.ui.attr;

public class ShimmerConfig {
    /** Gradient stops and colours, four of each, rewritten by LearnCallbackHolder.updateGradient. */
    public final float[] positions = new float[4];
    public final int[] colors = new int[4];

    public int direction = 0;
    public int highlightColor = 0xFFFFFFFF;
    public int baseColor = 0x4CFFFFFF;
    public int shape = 0;
    public int fixedWidth = 0;
    public int fixedHeight = 0;
    public float widthRatio = 1.0f;
    public float heightRatio = 1.0f;
    public float intensity = 0.0f;
    public float dropoff = 0.5f;
    public float tilt = 20.0f;
    public boolean clipToChildren = true;
    public boolean autoStart = true;
    /** Off until a builder other than the colour one turns it on (see ColorStyleBuilder). */
    public boolean alphaShimmer;
    public int repeatCount = -1;
    public int repeatMode = 1;
    public long animationDuration = 1000L;
    public long repeatDelay;
}
