package app.cast

import android.content.Context
import app.cast.media.PickedMedia
import app.connection3.RemoteViewModel
import app.util.functional.ResultCallback
import com.bravovik.remoteforsamsung.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class PickedListHandler(
    private val onFailure: (Exception) -> Unit,
    private val context: Context,
    private val host: RemoteViewModel,
    private val multiple: Boolean,
    private val onResult: ResultCallback,
) : Function1<ArrayList<PickedMedia>?, Unit> {
    override fun invoke(
        picked: ArrayList<PickedMedia>?,
    ) {
        // A null list means nothing usable was picked, so the user is shown the select-media
        // message through onFailure.
        if (picked == null) {
            onFailure(Exception(context.getString(R.string.select_media)))
        } else {
            // With no scope there is nowhere to launch, so the list is ignored without reporting
            // failure.
            val s = host.scope ?: return
            // Launched on the Main dispatcher, unlike single-item preparation, which runs on IO.
            s.launch(
                Dispatchers.Main,
                block = PickedListCoroutine(multiple, picked, context, host, onFailure, onResult, null),
            )
        }
    }
}
