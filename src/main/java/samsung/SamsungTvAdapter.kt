package samsung

/**
 * The Samsung TV session's modules: the voice module when the TV takes voice commands, the apps
 * module with its list view, and the preferences key of its saved apps.
 */
class SamsungTvAdapter(val voiceModule: Any?, val appsModule: AppsModule?) {
    val prefsKeys: String = "samsung_top_strip_all_apps"

    class AppsModule(val appsView: AppsView?)

    fun interface AppsView {
        fun getAdapter(): Any
    }
}
