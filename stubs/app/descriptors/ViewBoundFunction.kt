// Stand-in for a library lambda bound to a view, picked by kind.
package app.descriptors

import android.view.View

class ViewBoundFunction(@JvmField val view: View, @JvmField val kind: Int)
