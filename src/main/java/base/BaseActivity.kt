package base

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.bravovik.remoteforsamsung.R
import com.google.android.gms.ads.AdView
import localization.LocaleSettings

/**
 * Base of the app's plain screens: they show in the language chosen in the app.
 */
open class BaseActivity : AppCompatActivity() {

    override fun attachBaseContext(newBase: Context) {
        // Wrapping the base context makes this screen's resources use the locale chosen in the
        // app.
        super.attachBaseContext(LocaleSettings.wrap(newBase))
    }

    /** Gives the status bar the app's colour. */
    fun initActivity() {
        window.statusBarColor = ContextCompat.getColor(this, R.color.statusbar_color)
    }

    /** Resumes the banner ads shown on this screen, which pause while it is in the background. */
    fun resumeBannerEv() {
        // Walks the whole tree from the decor view, so banners at any depth resume.
        resumeBanners(window.decorView)
    }

    private fun resumeBanners(view: View) {
        if (view is AdView) view.resume()
        else if (view is ViewGroup) for (i in 0 until view.childCount) resumeBanners(view.getChildAt(i))
    }
}
