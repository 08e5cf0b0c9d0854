// Stand-in for Remote Config's personalization logger (Remote Config is not served).
package personalization

import com.google.firebase.analytics.connector.AnalyticsConnector
import com.google.firebase.inject.Provider

abstract class PersonalizationLogger {
    abstract val state: State

    abstract class State {
        abstract val connectorProvider: Provider<AnalyticsConnector>
        val loggedChoices: MutableMap<String, String> = HashMap()
    }
}
