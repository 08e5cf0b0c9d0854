package androidx.recyclerview.widget

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import app.ads2.MainActivity
import app.connection3.RemoteViewModel
import app.dialog.BaseDialogLayout
import cast.CastSession

/** Helpers of the main screen's pages: find the host, go back, post a state, show a dialog. */
object a {
    /** The main screen that hosts [page] (a fragment or a view), or null when it is not attached. */
    @JvmStatic
    fun a(page: Any?): CastSession? = when (page) {
        is Fragment -> page.activity as? CastSession
        is View -> page.context as? CastSession
        else -> null
    }

    /** Leaves [fragment]'s page: the host shows the page before it. */
    @JvmStatic
    fun b(fragment: Fragment) {
        (fragment.activity as? MainActivity)?.popPage()
    }

    /** Posts [state] to the connection state of [model]. */
    @JvmStatic
    fun s(model: Any, state: Any) {
        (model as RemoteViewModel).stateLiveData.postValue(state)
    }

    /** Shows [dialog] over the main screen [activity]. */
    @JvmStatic
    @JvmOverloads
    fun t(activity: Activity, dialog: View, lockOtherViews: Boolean = true, dimBehind: Boolean = false, mask: Int = 0) {
        // Does nothing unless activity is a MainActivity whose binding and dialog container are
        // present.
        val container = (activity as? MainActivity)?.binding?.dialogContainer ?: return
        // Only a BaseDialogLayout gets the lock and dim flags. Other views are simply added, and
        // mask is never read.
        if (dialog is BaseDialogLayout) dialog.showIn(container, lockOtherViews, dimBehind)
        else container.addView(dialog)
    }

    /** The name of an IR transmitter type, for logs. */
    @JvmStatic
    fun v(type: Int): String = when (type) {
        // An unknown type maps to TYPE_ plus the number, so 7 gives "TYPE_7".
        0 -> "UNDEFINED"
        1 -> "BUILT_IN"
        2 -> "LEGACY"
        3 -> "AUDIO"
        else -> "TYPE_$type"
    }
}
