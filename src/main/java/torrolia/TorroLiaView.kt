/*
 * A ConstraintLayout that inflates view_torrolia into itself and keeps its binding, an own
 * PresentationAdapter and a callback property.
 */
package torrolia

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.jvm.signature.ConsentRequestCallback
import databinding.ViewTorroliaBinding as FragmentRemoteBinding
import app.ui.observableProperty
import com.bravovik.remoteforsamsung.R

class TorroLiaView @JvmOverloads constructor(context: Context) :
    ConstraintLayout(context) {

    /**
     * Passing this as root attaches the inflated layout to this view before bind reads its
     * children.
     */
    val binding = FragmentRemoteBinding.bind(View.inflate(context, R.layout.view_torrolia, this))

    /**
     * Starts as null and is held through observableProperty together with a ConsentRequestCallback
     * built from this view.
     */
    var callback: TorroLiaListAdapterCallback? by observableProperty(null, ConsentRequestCallback(this, 21))
    val adapter: PresentationAdapter = PresentationAdapter()

    private fun setStyle(set: AttributeSet?) {
    }

    fun getCloseButton(): AppCompatImageView {
        return this.binding.closeIV
    }
}
