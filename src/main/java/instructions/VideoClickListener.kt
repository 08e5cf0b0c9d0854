package instructions

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View

/**
 * Opens the video whose id is the clicked view's tag in the YouTube app or the browser.
 */
class VideoClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        // Views without a String tag are ignored.
        val videoId = view.tag as? String ?: return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=$videoId"))
        // With no app able to open the link, the tap does nothing.
        try {
            view.context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }
}
