/*
 * Extension form that hands the view and radius to ViewStyling.setCornerRadius.
 */
package extensions

import android.view.View
import styling.ViewStyling

fun View.applyCornerRadius(radius: Float) = ViewStyling.setCornerRadius(this, radius)
