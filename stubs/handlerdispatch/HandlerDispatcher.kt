// Stand-in for kotlinx-coroutines' Android handler dispatcher (internal, obfuscated name), for a library branch of app.cast.media.SearchResultsAction.
package handlerdispatch

import android.os.Handler

class HandlerDispatcher(val handler: Handler)
