package tvtypes

import ui.statedialog.SessionState

/**
 * The kinds of TV connection the app explains, one tab each, in their fixed order.
 */
object TvTypes {
    fun getAll(): ArrayList<SessionState> = ArrayList(SessionState.values().toList())
}
