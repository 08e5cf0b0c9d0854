// Stand-in for the Firebase app container as firebase-sessions sees it (an obfuscated library internal).
package app.component

import android.content.Context

abstract class ComponentContainer {
    abstract val applicationContext: Context

    abstract fun ensureInitialized()
}
