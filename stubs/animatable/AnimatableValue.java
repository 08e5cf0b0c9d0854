// Stand-in for AnimatableValue (Lottie internals; declared only so the merged classes compile).
package animatable;

public interface AnimatableValue {
    Object createAnimation();
}
