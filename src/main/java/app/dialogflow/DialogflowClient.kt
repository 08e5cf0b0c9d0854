package app.dialogflow

import app.error2.ErrorResultHandler
import app.fallbacktext.AppSearchIntent
import app.fallbacktext.ButtonNavigationIntent
import app.fallbacktext.FallbackIntent
import app.fallbacktext.FallbackResolver
import app.fallbacktext.OpenAppIntent
import app.fallbacktext.PlaybackButtonIntent
import app.fallbacktext.PowerIntent
import app.fallbacktext.TextIntent
import app.fallbacktext.VolumeIntent
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

/**
 * The voice commands' client of the intent service (Dialogflow's v2 REST API): it asks sign-in for
 * the access token, sends the recognised text with [detectIntent] and reads the intent the service
 * found, with its parameters, into an app.fallbacktext intent. Both answer on a worker thread.
 */
class DialogflowClient {

    /** Asks sign-in for an access token to the intent service; [callback] (CastLambda kind 1) gets it as a Result. */
    fun requestAccessToken(callback: (Any?) -> Any?) {
        // Runs on the shared pool. Any exception from fetch becomes a failed Result instead of
        // escaping the worker thread.
        worker.execute { callback(runCatching { signin.AccessTokens.fetch(SCOPE) }) }
    }

    /**
     * Sends [text] to the intent service as a query of the session [sessionId] of the agent
     * [projectId]; [callback] gets the intent found, or the failure, as a Result.
     */
    fun detectIntent(text: String, accessToken: String, projectId: String, sessionId: String, callback: ErrorResultHandler) {
        // Building the query, the request and the parsing all run on the worker. Any throw, HTTP
        // errors included, reaches callback as a failure.
        worker.execute {
            callback(runCatching {
                // languageCode is always en. The body is
                // {"queryInput":{"text":{"text":…,"languageCode":"en"}}}.
                val query = JSONObject().put("queryInput", JSONObject().put("text", JSONObject().put("text", text).put("languageCode", "en")))
                readIntent(text, post("$baseUrl/v2/projects/$projectId/agent/sessions/$sessionId:detectIntent", accessToken, query))
            })
        }
    }

    private fun post(url: String, accessToken: String, body: JSONObject): JSONObject {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            // Allows 10 s to connect and 10 s for each read; beyond that the timeout exception
            // reaches the callback as a failure.
            connection.connectTimeout = 10000
            connection.readTimeout = 10000
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Authorization", "Bearer $accessToken")
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
            // toByteArray encodes as UTF-8, which matches the charset declared in Content-Type.
            connection.outputStream.use { it.write(body.toString().toByteArray()) }
            // Reading responseCode sends the request and waits for the status line.
            val code = connection.responseCode
            // Any status outside 2xx throws, redirects included. The service's error.message is
            // preferred over the reason phrase, e.g. "Error 403: <message>".
            if (code !in 200..299) {
                // errorStream may be null, and the error body may not be JSON; either way the HTTP
                // reason phrase is used.
                val error = connection.errorStream?.bufferedReader()?.use { it.readText() }
                val message = error?.let { runCatching { JSONObject(it).getJSONObject("error").getString("message") }.getOrNull() }
                throw Exception("Error $code: ${message ?: connection.responseMessage}")
            }
            return JSONObject(connection.inputStream.bufferedReader().use { it.readText() })
        } finally {
            // Runs after success and after every throw, so each call releases its connection.
            connection.disconnect()
        }
    }

    /** The intent of the service's answer, named as the app's intent kinds; the fallback when it placed nothing. */
    private fun readIntent(text: String, answer: JSONObject): FallbackIntent {
        // queryResult is required; without it JSONException is thrown and the command fails.
        val result = answer.getJSONObject("queryResult")
        val intent = result.optJSONObject("intent")
        val parameters = result.optJSONObject("parameters") ?: JSONObject()
        // A fallback match and a missing intent both reach the else branch, just as an unknown
        // name does.
        val name = if (intent == null || intent.optBoolean("isFallback")) null else intent.optString("displayName")
        // A missing or empty parameter becomes null.
        fun optional(key: String) = parameters.optString(key).ifEmpty { null }
        // Parameters read with getString are required, and their absence fails the command instead
        // of falling back. action must exactly match ON, OFF or RESTART, or valueOf throws.
        // repeatCount is 1 when absent.
        return when (name) {
            "open_app" -> OpenAppIntent(optional("appName"), optional("inputName"))
            "app_search" -> AppSearchIntent(parameters.getString("query"), optional("appName"))
            "volume" -> VolumeIntent(parameters.getString("keyName"), parameters.optInt("repeatCount", 1))
            "power" -> PowerIntent(PowerIntent.PowerAction.valueOf(parameters.getString("action")), optional("time"))
            "text" -> TextIntent(parameters.getString("text"))
            "playback_button" -> PlaybackButtonIntent(parameters.getString("keyName"))
            "button_navigation" -> ButtonNavigationIntent(parameters.getString("keyName"), parameters.optInt("repeatCount", 1))
            else -> FallbackResolver(text)
        }
    }

    companion object {
        /** The voice commands' agent at the intent service. */
        const val PROJECT_ID = "samsung-remote-voice"

        /**
         * The OAuth scope that sign-in asks the token for.
         */
        private const val SCOPE = "https://www.googleapis.com/auth/dialogflow"

        /** Where the intent service is: the setting dialogflow.url, by default the service's own address. */
        private val baseUrl: String get() = System.getProperty("dialogflow.url", "https://dialogflow.googleapis.com")

        /**
         * A cached pool makes threads as needed and reuses idle ones. Callbacks run on these
         * threads, never on the main thread.
         */
        private val worker = Executors.newCachedThreadPool()
    }
}
