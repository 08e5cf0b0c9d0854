/*
 * Returns the activity's view-model store for kinds 0 and 2, and its default creation extras for
 * any other kind.
 */
package app.connect

import androidx.activity.ComponentActivity

class ViewModelStoreProvider(
    private val activity: ComponentActivity,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0, 2 -> activity.viewModelStore
        1 -> activity.defaultViewModelCreationExtras
        else -> activity.defaultViewModelCreationExtras
    }
}
