package app.remote.ui

import android.graphics.Bitmap
import android.widget.ImageView
import buttons.RemoteBtnsBinder
import com.bumptech.glide.request.target.BitmapImageViewTarget

/** Shows the saved remote image in [view]; once it is laid out, [binder] places the buttons over it. */
class ImageLoadListener(view: ImageView, private val binder: RemoteBtnsBinder) : BitmapImageViewTarget(view) {
    override fun setResource(resource: Bitmap?) {
        super.setResource(resource)
        // Posted so the buttons are placed after the view has laid out the new bitmap; a null
        // image places nothing.
        if (resource != null) view.post(RemoteChangeListener(1, view, binder))
    }
}
