package app.util.functional

import android.content.Context
import kotlin.coroutines.Continuation

/**
 * Sends the app or input picked from a list to the TV: (context, id, completion), as a suspending
 * call.
 */
typealias ResultCallback = Function4<Context, String, (Exception?) -> Unit, Continuation<Unit>, Any?>
