// Stand-in for kotlin.coroutines.intrinsics.CoroutineSingletons under a shrunk name Java callers use (an enum can't be aliased in Java).
package intrinsics;

/**
 * A separate enum, so its COROUTINE_SUSPENDED never equals the marker Kotlin suspend functions
 * return.
 */
public enum SuspendSignal {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED
}
