// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package animation;

import java.util.concurrent.Semaphore;

public class AnimatedDrawable {
    public interface ProgressLayer {
        void setProgress(float progress);
    }

    public static class Animator {
        public float currentValue() {
            return 0f;
        }
    }

    public final Semaphore progressLock = new Semaphore(1);
    public ProgressLayer progressLayer;
    public final Animator animator = new Animator();
}
