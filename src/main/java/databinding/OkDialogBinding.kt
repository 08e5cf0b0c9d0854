/*
 * Wraps the ok_dialog tree: an icon, a title text and a ConstraintLayout used as the OK button.
 * inflate builds the tree and bind resolves the three children once.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.bravovik.remoteforsamsung.R

/**
 * View binding of layout ok_dialog.
 */
class OkDialogBinding(
    private val rootView: ConstraintLayout,
    val icon: AppCompatImageView,
    val okButton: ConstraintLayout,
    val titleTV: AppCompatTextView
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): OkDialogBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): OkDialogBinding {
            val view = inflater.inflate(R.layout.ok_dialog, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * Field names differ from layout ids: icon comes from animationIV and okButton from btn,
         * while titleTV keeps its id. Each result is typed by its constructor parameter.
         */
        @JvmStatic
        fun bind(view: View): OkDialogBinding = OkDialogBinding(
            view as ConstraintLayout,
            view.requireView(R.id.animationIV),
            view.requireView(R.id.btn),
            view.requireView(R.id.titleTV)
        )
    }
}
