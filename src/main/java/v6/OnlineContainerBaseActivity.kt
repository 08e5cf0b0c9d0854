package v6

import app.ads2.MainActivity
import app.remote.session.RemoteSessionHandler
import com.bravovik.remoteforsamsung.App

/** The main screen of the IR remotes: the session is an IR session over the last used remote. */
open class OnlineContainerBaseActivity : MainActivity() {
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        if (App.appState !is RemoteSessionHandler) App.appState = RemoteSessionHandler()
        super.onCreate(savedInstanceState)
    }
}
