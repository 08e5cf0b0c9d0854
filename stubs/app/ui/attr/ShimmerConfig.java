// Stand-in for the Shimmer library's config under the name the merged shimmer classes use (the real one's fields are package-private).
package app.ui.attr;

public final class ShimmerConfig {
    /** The gradient's four colours and stops, rewritten in place. */
    public final int[] colors = new int[4];
    public final float[] positions = new float[4];
    public int direction;
    public int highlightColor;
    public int baseColor;
    public int shape;
    public int fixedWidth;
    public int fixedHeight;
    public float widthRatio;
    public float heightRatio;
    public float intensity;
    public float dropoff;
    public float tilt;
    public boolean clipToChildren;
    public boolean autoStart;
    public boolean alphaShimmer;
    public int repeatCount;
    public int repeatMode;
    public long animationDuration;
    public long repeatDelay;
}
