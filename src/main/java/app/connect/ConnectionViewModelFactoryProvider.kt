/*
 * Supplies the factory on demand, using the activity both as the source of the Application and as
 * the view model's ResultCallback.
 */
package app.connect

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import com.bravovik.remoteforsamsung.connect.ConnectionActivity

class ConnectionViewModelFactoryProvider(private val activity: ConnectionActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        ConnectionViewModelFactory(activity.application, activity)
}
