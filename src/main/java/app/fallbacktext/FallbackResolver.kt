/*
 * Always yields DEFAULT_FALLBACK: userText is ignored, init sets the field once, and getFallback
 * returns it.
 */
package app.fallbacktext

import app.fallbacktext.FallbackIntent.FallbackType as TalvoLinController

class FallbackResolver(userText: String) : FallbackBase() {
    @JvmField
    val fallback: TalvoLinController

    init {
        fallback = TalvoLinController.DEFAULT_FALLBACK
    }

    public override fun getFallback(): TalvoLinController {
        return fallback
    }
}
