/*
 * An AppAction wrapping one FallbackResolver, stored under the property name intent.
 */
package app.action

import app.fallbacktext.FallbackResolver

data class VoiceCommandDefaultFallback(val intent: FallbackResolver) : AppAction()
