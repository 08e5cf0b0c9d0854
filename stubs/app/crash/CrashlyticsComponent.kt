// Stand-in for Crashlytics' component (Crashlytics is not served), the same one the screens look up.
package app.crash

typealias CrashlyticsComponent = reporting.CrashlyticsComponent
