package receivers

import com.bumptech.glide.c_2

/** The shared headset-plug receiver. */
object SpeechCallback {
    /**
     * This is a getter, so every read asks again instead of holding a reference.
     */
    val instance get() = c_2.k()
}
