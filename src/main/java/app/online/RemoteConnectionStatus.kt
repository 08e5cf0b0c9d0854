package app.online

import androidx.lifecycle.MutableLiveData
import app.connection3.RemoteViewModel

/** The connection status of the session, which the container observes. */
val RemoteViewModel.connectionStatus: MutableLiveData<Any>
    get() = stateLiveData
