// Stand-in for the app's Dialogflow client (Dialogflow is not served): no intent service answers here.
package app.dialogflow

import app.error2.ErrorResultHandler

class DialogflowClient {
    /** Asks the intent service about [text]; with no service the callback gets a failed result. */
    fun detectIntent(text: String, accessToken: String, sessionId: String, session: String, callback: ErrorResultHandler) {
        callback(Result.failure<Any>(IllegalStateException("Dialogflow is not available")))
    }
}
