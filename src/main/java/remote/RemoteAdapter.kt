package remote

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import connection.SendTask
import controllers.SendCallback

/**
 * A list of TV keys or inputs shown on the remote; its [sender] sends them to the TV.
 */
abstract class RemoteAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** One of the remote's lists. */
    class Controller {
        /**
         * This stays null until a list is assigned.
         */
        var recyclerView: RecyclerView? = null
    }

    /** Sends keys and inputs to the connected TV. */
    interface Sender {
        fun sendInputById(id: String, callback: SendCallback)
        fun sendKey(context: Context, key: String, callback: SendCallback)

        /** Runs [task] once the TV is connected. */
        fun runConnected(context: Context, task: SendTask)
    }

    /**
     * Each controller is fixed for the adapter's life; only its recyclerView changes.
     */
    val inputController = Controller()
    val keysController = Controller()
    abstract val sender: Sender
    /**
     * This may be null; the adapter has no context until one is set.
     */
    var context: Context? = null
}
