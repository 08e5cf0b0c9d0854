// Stand-in for firebase-sessions' application-info factory (an obfuscated library internal; sessions are not rebuilt).
package app.setup

import app.component.ComponentContainer
import settings.AppData

object SetupHelper {
    fun create(container: ComponentContainer): AppData =
        throw UnsupportedOperationException("Firebase sessions are not part of this build")
}
