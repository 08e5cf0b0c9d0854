package app.remotelist

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import app.clicks.ByteItemsAdapter
import com.yarolegovich.discretescrollview.DiscreteScrollView
import me.relex.circleindicator.CircleIndicator2
import remotes.RemoteItem

/**
 * The remote picker as its helpers see it: the screen it is on, the scope its loads run in and
 * the parts of its carousel (app.remote.RemoteSelectView repeats these for Java). A remote tapped
 * in the carousel comes back through [onResponse] with its picture.
 */
interface BaseView : ByteItemsAdapter.Listener {
    /**
     * Every view here is nullable, so helpers must check each one before using it.
     */
    val activity: AppCompatActivity?
    val scope: LifecycleCoroutineScope?
    val helpDialogParentView: ConstraintLayout?
    var remoteSelectAdapter: ByteItemsAdapter?
    var currRVPosition: Int
    val remotesRV: DiscreteScrollView?
    val scrollIndicator: CircleIndicator2?
    val tvQuestionMark: View?

    /** [m] was picked; [response] is its picture, null when there is none. */
    fun onResponse(m: RemoteItem, response: ByteArray?)

    /**
     * A carousel pick always comes with bytes, so on this path response is never null.
     */
    override fun onItemChosen(item: RemoteItem, bytes: ByteArray) = onResponse(item, bytes)
}
