/*
 * Positions a floating recycler view beside the top bar's recycler in two phases chosen by
 * taskNumber. Phase 0 is built through the constructor that takes the binding first, and it only
 * posts a phase 1 copy onto binding.recyclerView, which moves the work to a later pass of the
 * message queue. Phase 1 sets the floating view's start margin from screen coordinates, updates
 * the expand icon, then hands the floating view to the completion reference.
 */
package app.topbar.items

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.TextUtilsCompat
import androidx.core.view.ViewCompat
import com.bravovik.remoteforsamsung.addtomodulesssss.views.floatingrecycleview.FloatingRecycleView
import databinding.TopBarBinding
import display.ReflectionType
import java.util.Locale
import kotlin.reflect.KFunction

class FloatingLayoutRunnable private constructor(
    private val taskNumber: Int,
    private val floatingRV: FloatingRecycleView,
    private val binding: TopBarBinding,
    private val adapter: TopBarItemAdapter,
    private val completion: KFunction<*>
) : Runnable {

    constructor(
        binding: TopBarBinding,
        floatingRV: FloatingRecycleView,
        adapter: TopBarItemAdapter,
        completion: FunctionReferenceAdapter
    ) : this(0, floatingRV, binding, adapter, completion)

    constructor(
        floatingRV: FloatingRecycleView,
        binding: TopBarBinding,
        adapter: TopBarItemAdapter,
        completion: FunctionReferenceAdapter
    ) : this(1, floatingRV, binding, adapter, completion)

    override fun run() {
        if (taskNumber == 0) {
            val runnable = FloatingLayoutRunnable(floatingRV, binding, adapter, completion as FunctionReferenceAdapter)
            binding.recyclerView.post(runnable)
            return
        }

        floatingRV.requestLayout()
        val location = IntArray(2)
        val recyclerView = binding.recyclerView
        recyclerView.getLocationOnScreen(location)
        // In left-to-right layouts the margin lines the floating view's right edge up with the
        // recycler's right edge: a recycler at x 100 that is 300 wide gives 400, and a 150-wide
        // floating view then gets a margin of 250.
        val left = location[0] + recyclerView.width
        val width = floatingRV.measuredWidth
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) != ViewCompat.LAYOUT_DIRECTION_LTR) {
            val displayWidth = ReflectionType.screenWidth()
            // For right-to-left, a 1080 screen, a recycler at x 100 and a floating width of 150
            // give a start margin of 830.
            val marginStart = displayWidth - location[0] - floatingRV.measuredWidth
            val layoutParams = floatingRV.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.marginStart = marginStart
            layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
            floatingRV.layoutParams = layoutParams
        } else {
            val marginStart = left - width
            val layoutParams = floatingRV.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.marginStart = marginStart
            layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
            floatingRV.layoutParams = layoutParams
        }

        TopBarItemAdapter.setExpandIcon(binding, true, true)

        (completion as Function1<FloatingRecycleView, Any?>).invoke(floatingRV)
    }
}
