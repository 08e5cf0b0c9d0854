// Stand-in for a library internal merged into app.util5.ServiceProvider (not served under this name)
package app.shape

import android.content.Context

class StyleShape {
    class Builder {
        fun build(): StyleShape = StyleShape()
    }

    companion object {
        @JvmStatic
        fun builder(context: Context, shapeRes: Int, overlayRes: Int, cornerSize: CornerSize): Builder = Builder()
    }
}
