/*
 * Lets ViewModelProvider build a SmartConnectViewModel with the application and a callback, which
 * a default factory cannot pass to its constructor.
 */
package app.online

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SmartConnectViewModelFactory(private val application: Application, private val callback: SmartConnectCallback) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype, such as ViewModel itself.
        if (modelClass.isAssignableFrom(SmartConnectViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return SmartConnectViewModel(application, callback) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
