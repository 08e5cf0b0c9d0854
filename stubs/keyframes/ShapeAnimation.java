// Stand-in for ShapeAnimation (Lottie internals; declared only so the merged classes compile).
package keyframes;

public class ShapeAnimation {
    public ShapeAnimation(java.util.List<?> keyframes) {
    }
}
