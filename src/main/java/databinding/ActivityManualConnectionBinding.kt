/*
 * Gives typed access to the manual connection screen: the IP input field, the instruction labels,
 * a help box, a banner slot and a media player view with two frames, one for normal and one for
 * full-screen playback. inflate builds the tree, and bind resolves each view by id under the root,
 * which must be a ConstraintLayout. All fields are @JvmField, so Java callers read them as plain
 * fields rather than through getters.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.PlayerView
import androidx.viewbinding.ViewBinding
import com.bravovik.remoteforsamsung.R
import com.bravovik.remoteforsamsung.addtomodulesssss.views.InstructionalLinearLayout
import com.bravovik.remoteforsamsung.viewsused.IfYouNeedHelpView

/** Binding of activity_manual_connection (layout written by group N1), the manual IP connection screen. */
class ActivityManualConnectionBinding(
    private val rootView: ConstraintLayout,
    @JvmField val toolbar: Toolbar,
    @JvmField val mainLayout: ConstraintLayout,
    @JvmField val labelsLayout: InstructionalLinearLayout,
    @JvmField val ipET: EditText,
    @JvmField val exoPlayerNormalContainer: FrameLayout,
    @JvmField val playerView: PlayerView,
    @JvmField val ifYouNeedHelpView: IfYouNeedHelpView,
    @JvmField val adsContainer: FrameLayout,
    @JvmField val exoPlayerFullScreenContainer: FrameLayout,
) : ViewBinding {
    /**
     * Returns the root handed to bind; mainLayout is a separate view found under it, not this
     * root.
     */
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityManualConnectionBinding = inflate(inflater, null, false)

        /**
         * Attaches after inflation only when attachToParent is true and parent is non-null; with a
         * null parent the request is ignored.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ActivityManualConnectionBinding {
            val root = inflater.inflate(R.layout.activity_manual_connection, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * Both player frames, exoPlayerNormalContainer and exoPlayerFullScreenContainer, are bound
         * here. findViewById searches the whole subtree, so playerView is found wherever it sits
         * under the root.
         */
        @JvmStatic
        fun bind(view: View): ActivityManualConnectionBinding = ActivityManualConnectionBinding(
            view as ConstraintLayout,
            view.findViewById(R.id.toolbar),
            view.findViewById(R.id.mainLayout),
            view.findViewById(R.id.labelsLayout),
            view.findViewById(R.id.ipET),
            view.findViewById(R.id.exoPlayerNormalContainer),
            view.findViewById(R.id.playerView),
            view.findViewById(R.id.ifYouNeedHelpView),
            view.findViewById(R.id.adsContainer),
            view.findViewById(R.id.exoPlayerFullScreenContainer),
        )
    }
}
