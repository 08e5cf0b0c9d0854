/*
 * Creates ConnectionViewModel with the stored application and callback when the requested class
 * accepts it. Asking for any other view-model class throws IllegalArgumentException.
 */
package app.connect

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ConnectionViewModelFactory(
    private val application: Application,
    private val callback: ResultCallback
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ConnectionViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ConnectionViewModel(application, callback) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
