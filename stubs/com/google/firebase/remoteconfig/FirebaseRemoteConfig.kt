// Stand-in for Firebase Remote Config (not served on Maven Central): the app's remote config under its public name.
package com.google.firebase.remoteconfig

typealias FirebaseRemoteConfig = remoteconfig.RemoteConfig
