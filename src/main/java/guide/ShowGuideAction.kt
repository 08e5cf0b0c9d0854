package guide

import app.topstrip.ui2.TopStripPresenter
import torrolia.TorroLiaView

/**
 * Shows the guide [slides] in [view] once the top bar is in; the colours are those of the guide
 * (text, accent, indicator, background).
 */
class ShowGuideAction(
    private val presenter: TopStripPresenter,
    private val textColor: Int,
    private val accentColor: Int,
    private val indicatorColor: Int,
    private val slides: List<Any?>,
    private val view: TorroLiaView,
    private val backgroundColor: Int,
) : Runnable {
    override fun run() {
        // Cleared before adding, so the presenter holds exactly these slides and no older ones.
        presenter.items.clear()
        presenter.items.addAll(slides)
        presenter.overlay = view
        view.setBackgroundColor(backgroundColor)
        // Notified last, after items and overlay are set, so the adapter draws the new slides.
        view.adapter.notifyDataSetChanged()
    }
}
