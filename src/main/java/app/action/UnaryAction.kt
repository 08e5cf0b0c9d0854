package app.action

import android.view.View

/**
 * What a touch listener runs when its view is released. Any one-argument function that accepts
 * the view fits, whatever it returns.
 */
typealias UnaryAction = (View) -> Any?
