/*
 * A bound function reference whose single-argument invoke is chosen by taskNumber, which also
 * decides how p1 and the receiver are cast. Values 0 and 1 both animate the floating recycler with
 * a TopBarExpandListener for the receiving adapter. Value 2 passes an optional exception to the
 * receiving dispatcher's keySentCallback, and any other value launches SelectedRemoteCoroutine for
 * the given string in the fragment's lifecycleScope.
 */
package app.topbar.items

import androidx.lifecycle.lifecycleScope
import app.action.CommandDispatcher
import app.reflect2.ViewAnimations
import app.remote.ui.RemoteFragment
import app.remote.ui.SelectedRemoteCoroutine
import com.bravovik.remoteforsamsung.addtomodulesssss.views.floatingrecycleview.FloatingRecycleView
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

class FunctionReferenceAdapter(
    arity: Int,
    receiver: Any?,
    ownerClass: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val taskNumber: Int
) : FunctionReferenceImpl(arity, receiver, ownerClass, name, signature, flags), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any {
        if (taskNumber == 0) {
            val it = p1 as FloatingRecycleView
            val adapter = receiver as TopBarItemAdapter
            ViewAnimations.animateView(
                13,
                0L,
                it,
                TopBarExpandListener(adapter, 1)
            )
        } else if (taskNumber == 1) {
            val it = p1 as FloatingRecycleView
            val adapter = receiver as TopBarItemAdapter
            ViewAnimations.animateView(
                13,
                0L,
                it,
                TopBarExpandListener(adapter, 1)
            )
        } else if (taskNumber == 2) {
            val exception = p1 as Exception?
            val receiver = (receiver as CommandDispatcher)
            (receiver.keySentCallback as Function2<CommandDispatcher, Exception?, Unit>?)?.invoke(
                receiver,
                exception
            )
        } else {
            val it = p1 as String
            val fragment = receiver as RemoteFragment
            // Because it runs in lifecycleScope, the coroutine is cancelled when the fragment's
            // lifecycle is destroyed.
            fragment.lifecycleScope.launch(
                block = SelectedRemoteCoroutine(
                    fragment,
                    it,
                    null
                )
            )
        }
        return Unit
    }
}
