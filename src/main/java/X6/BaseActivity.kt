package X6

/** The base of the app's plain screens, under the name some screens use. */
typealias BaseActivity = base.BaseActivity
