package startup

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

object AppInitializer {

    /** Makes sure the preferences store is set up before settings rows read it. */
    fun initialize() {
        com.bumptech.glide.f.z()
    }

    /** Opens the user's mail app with a new message; does nothing when no mail app is installed. */
    fun sendEmail(context: Context, to: Array<String>, subject: String, body: String) {
        // ACTION_SENDTO with a mailto: URI offers only mail apps. The recipients travel in
        // EXTRA_EMAIL, not in the URI.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
            putExtra(Intent.EXTRA_EMAIL, to)
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, body)
        }
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }
}
