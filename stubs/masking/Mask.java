// Stand-in for Mask (Lottie internals; declared only so the merged classes compile).
package masking;

public class Mask {
    public Shape path;
    public animatable.AnimatableValue opacity;
    public static class Shape { public Object keyframes; }
}
