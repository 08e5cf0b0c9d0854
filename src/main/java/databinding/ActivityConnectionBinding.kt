/*
 * Holds typed references to the views of the connecting screen, so callers reach them without
 * repeated lookups. A binding is made by inflate, which inflates the layout, optionally adds it to
 * a parent and hands the root to bind. bind then finds each child by id and casts the root to
 * ConstraintLayout. The fields are fixed at construction, so a binding stays tied to the one view
 * tree it was built from, and a new tree needs a new binding. The constructor is private, so the
 * companion's factories are the only way to get one.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ViewFlipper
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.bravovik.remoteforsamsung.R
import com.mikhaellopez.circularprogressbar.CircularProgressBar

/** Binding of layout activity_connection (the connecting screen). */
class ActivityConnectionBinding private constructor(
    private val rootView: ConstraintLayout,
    val viewFlipper: ViewFlipper,
    val titleTv: AppCompatTextView,
    val nameTv: AppCompatTextView,
    val ipTv: AppCompatTextView,
    val progressRing: CircularProgressBar,
    val ringIV: AppCompatImageView,
    val iv: AppCompatImageView,
    val statusTv: AppCompatTextView,
    val infoTv: AppCompatTextView,
    val titleTV: AppCompatTextView,
    val messageTV: AppCompatTextView,
    val firstHoldView: AppCompatTextView,
    val secondHoldView: AppCompatTextView,
    val thirdHoldView: AppCompatTextView,
    val cancelView: AppCompatTextView
) : ViewBinding {

    /**
     * Returns the same ConstraintLayout passed to bind, so attaching getRoot() shows exactly the
     * tree that the fields point into.
     */
    override fun getRoot(): ConstraintLayout = rootView

    /** The device name line ([nameTv]), as the status observer names it. */
    val deviceNameTV: AppCompatTextView get() = nameTv

    /** The device address line ([ipTv]), as the status observer names it. */
    val deviceIpTV: AppCompatTextView get() = ipTv

    companion object {
        /**
         * Passes a null parent, so the layout root's attributes that need a parent's LayoutParams
         * are not applied at inflation time.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityConnectionBinding = inflate(inflater, null, false)

        /**
         * Always inflates with attach set to false and then adds the root itself, so the binding
         * wraps the layout root rather than the parent that an attaching inflate would return.
         * When attachToParent is true but parent is null, the safe call skips addView and the
         * binding comes back detached.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ActivityConnectionBinding {
            val root = inflater.inflate(R.layout.activity_connection, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * titleTv and titleTV are two separate ids that differ only in case, and so do the fields
         * bound to them, so pick the right one by its case. A layout whose root is not a
         * ConstraintLayout fails here with a ClassCastException.
         */
        @JvmStatic
        fun bind(view: View): ActivityConnectionBinding = ActivityConnectionBinding(
            view as ConstraintLayout,
            view.findViewById(R.id.viewFlipper),
            view.findViewById(R.id.titleTv),
            view.findViewById(R.id.nameTv),
            view.findViewById(R.id.ipTv),
            view.findViewById(R.id.progressRing),
            view.findViewById(R.id.ringIV),
            view.findViewById(R.id.iv),
            view.findViewById(R.id.statusTv),
            view.findViewById(R.id.infoTv),
            view.findViewById(R.id.titleTV),
            view.findViewById(R.id.messageTV),
            view.findViewById(R.id.firstHoldView),
            view.findViewById(R.id.secondHoldView),
            view.findViewById(R.id.thirdHoldView),
            view.findViewById(R.id.cancelView)
        )
    }
}
