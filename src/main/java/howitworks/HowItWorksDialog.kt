package howitworks

import android.content.Context
import android.view.View
import androidx.viewbinding.ViewBinding
import app.ui.DispatchRunnable
import app.ui.banner.BaseBanner
import com.bravovik.remoteforsamsung.R
import databinding.HowItWorksBinding

/** Explains how the Smart TV remote works; a tap on it closes it. */
class HowItWorksDialog(context: Context) : BaseBanner(context) {

    /**
     * Fixed tag naming this banner in crash reports; keep it distinct from other banners.
     */
    override fun getCrashUniqueIdentifier(): String = "bhiwdv"

    /**
     * Inflates into this banner itself, then binds the inflated root.
     */
    override fun createBinding(): ViewBinding = HowItWorksBinding.bind(View.inflate(context, R.layout.how_it_works, this))

    override fun onBeforeShow() {
        // Kind 16 picks this banner's branch of DispatchRunnable.
        DispatchRunnable(binding, context, this, 16).run()
    }
}
