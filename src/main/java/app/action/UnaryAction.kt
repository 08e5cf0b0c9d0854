package app.action

import android.view.View

/** What a touch listener runs when its view is released. */
typealias UnaryAction = (View) -> Unit
