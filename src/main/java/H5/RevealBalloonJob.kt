package H5

import android.widget.SeekBar
import com.skydoves.balloon.radius.RadiusLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import r7.k_2

// Repositions the balloon after a short delay, then makes it visible again.
class RevealBalloonJob(val balloonHolder: Any, val bar: SeekBar, val position: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The first delay lets the freshly shown balloon lay out before it is moved to the thumb.
        delay(100L)

        val b2 = balloonHolder as k_2
        b2.o(bar, position)
        // The second delay lets the move settle before alpha is restored, so no jump from the
        // initial position is visible.
        delay(100L)

        ((balloonHolder as k_2).c.c as RadiusLayout).alpha = 1f
    }
}
