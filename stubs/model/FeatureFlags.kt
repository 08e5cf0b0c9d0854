// Stand-in for Crashlytics' Settings.FeatureFlagData (Crashlytics is not served).
package model

data class FeatureFlags(val collectReports: Boolean, val collectAnrs: Boolean, val collectBuildIds: Boolean)
