package samsung

import app.adapter.AdapterOwner
import app.cast.discovery.ControlHelper
import app.cast.discovery.KeyRepository
import app.connection3.RemoteViewModel

/** The Samsung TV session, under the name the apps panel and the voice item use. */
typealias SamsungTvAdapter = RemoteViewModel

/** The session's apps module: it holds the session that opens the apps. */
val RemoteViewModel.appsModule: KeyRepository get() = volumeHelper

/** The holder of the session, which the apps panel reads its preferences key from. */
val KeyRepository.appsView: AdapterOwner get() = adapter

/** The preferences key of the apps panel's recent apps. */
val RemoteViewModel.prefsKeys: String get() = "samsung_top_strip_all_apps"

/** The session's voice module: the TV takes voice commands. */
val RemoteViewModel.voiceModule: ControlHelper get() = controlHelper
