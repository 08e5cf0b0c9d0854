package com.bravovik.remoteforsamsung

import android.Manifest.permission.RECORD_AUDIO
import android.app.Application
import android.content.pm.PackageManager
import android.widget.TextView
import app.ads2.MainActivity
import com.bravovik.remoteforsamsung.onlinecontainer.types.smart.SmartOnlineContainerActivity
import com.bravovik.remoteforsamsung.voicecommand.states.appmodule.VoiceCommandExplainerActivity
import dialogflow.StandInIntentService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSpeechRecognizer
import permission.PermissionDialog
import tv.StandInTv
import ui.dialog.choice.ChoiceListDialogView

/**
 * A voice command, from the remote screen's mic through the speech recognizer (the shadow
 * hears the phrase) and the intent service (its stand-in) to the TV: keys N times, power, an app by
 * name, "apps" alone and the app picked from its list; the service unreachable; the microphone
 * refused; the voice explainer.
 */
@RunWith(RobolectricTestRunner::class)
class VoiceCommandTest {
    private lateinit var tv: StandInTv
    private lateinit var ssdp: StandInTv.SsdpResponder
    private lateinit var intents: StandInIntentService

    @Before
    fun tvAndIntentServiceOnTheWifi() {
        AppHost.onTheWifi(1915)
        tv = StandInTv.start("Living Room", "127.0.0.15")
        ssdp = StandInTv.startSsdp("127.0.0.1:1915", listOf(tv))
        intents = StandInIntentService.start("127.0.0.15", 8095)
        // The app sends phrases to the URL in this property, so it is set before any test taps the
        // mic.
        System.setProperty("dialogflow.url", intents.url())
    }

    @After
    fun stopAll() {
        AppHost.closeAll()
        intents.stop(); ssdp.stop(); tv.stop()
    }

    /** Connects to the TV and taps the top bar's mic, the microphone [allowed] or not; returns the remote screen. */
    private fun tapMic(allowed: Boolean = true): SmartOnlineContainerActivity {
        // Granted before the screen opens; when not granted, tapping the mic makes the screen
        // request the permission, which the last test answers.
        if (allowed) shadowOf(AppHost.context as Application).grantPermissions(RECORD_AUDIO)
        val remote = AppHost.open<SmartOnlineContainerActivity>(AppHost.connect(tv)!!)
        // The condition never holds, so this only lets 500 ms pass before the mic is tapped.
        AppHost.runUntil(500) { false }
        AppHost.tap(remote, remote.binding.topBar.binding.tbvVoiceControlBtn)
        return remote
    }

    /** The phone hears [phrase] once the recognizer listens. */
    private fun say(phrase: String) = assertTrue(AppHost.runUntil { AppHost.speak(phrase) })

    /**
     * Only the key presses, in the order the TV received them.
     */
    private fun keys() = tv.log().filter { it.startsWith("KEY ") }

    @Test
    fun volumeUp3ReachesTheTvAsThreeVolumeUpKeys() {
        tapMic()
        say("volume up 3")
        assertTrue(AppHost.runUntil { keys().size == 3 })
        // The count in the phrase reaches the TV as separate presses, not as one key.
        assertEquals(List(3) { "KEY KEY_VOLUP Click" }, keys())
        // The service matched the phrase to the volume intent with keyName volume_vol_up and
        // repeatCount 3, which became the three presses above.
        assertEquals(listOf("DETECT volume up 3 -> volume {\"keyName\":\"volume_vol_up\",\"repeatCount\":3}"), intents.log())
    }

    @Test
    fun openYouTubeLaunchesTheTvsYouTube() {
        tapMic()
        say("open YouTube")
        assertTrue(AppHost.runUntil { tv.log().any { it.startsWith("APP launch") } })
        // Exactly one launch, of the app id the service returned, which the TV answered with 200.
        assertEquals(listOf("APP launch 111299001912 -> 200"), tv.log().filter { it.startsWith("APP launch") })
    }

    @Test
    fun aPhraseTheServiceCannotPlaceShowsTheFallbackMessageInTheMicTitle() {
        val remote = tapMic()
        say("make me a sandwich")
        val title = { remote.findViewById<TextView>(R.id.voice_recognizer_tv)?.text?.toString() }
        // The fallback intent shows vc_not_understood in the mic's title, and no key is sent.
        assertTrue(AppHost.runUntil { title() == remote.getString(R.string.vc_not_understood) })
        assertEquals(listOf("DETECT make me a sandwich -> fallback"), intents.log())
        assertEquals(emptyList<String>(), keys())
    }

    @Test
    fun aFinalResultWithNoTextSendsNothing() {
        tapMic()
        // speak() with no phrase gives the recognizer a final result without text.
        assertTrue(AppHost.runUntil { AppHost.speak() })
        // A further second to show that nothing reaches the service or the TV later.
        AppHost.runUntil(1_000) { false }
        assertEquals(emptyList<String>(), intents.log())
        assertEquals(emptyList<String>(), keys())
    }

    @Test
    fun aNavigationKeyRepeatsItsCount() {
        tapMic()
        say("down 2")
        assertTrue(AppHost.runUntil { keys().size == 2 })
        // A further second to check that no third press follows the two.
        AppHost.runUntil(1_000) { false }
        assertEquals(List(2) { "KEY KEY_DOWN Click" }, keys())
    }

    @Test
    fun turnOffSendsThePowerKey() {
        tapMic()
        say("turn off")
        assertTrue(AppHost.runUntil { !tv.isOn() })
        assertEquals(listOf("KEY KEY_POWER Click -> standby"), keys())
    }

    @Test
    fun appsAloneListsTheTvsAppsAndAPickedOneOpens() {
        val remote = tapMic()
        say("apps")
        val dialog = { MainActivity.findTopDialog(remote) as? ChoiceListDialogView }
        assertTrue(AppHost.runUntil { dialog()?.adapter?.items?.size == 3 })
        AppHost.runUntil(1_000) { false } // the list slides in
        val rows = dialog()!!.binding.recycler
        // The row is found by its shown text, not its position, then tapped.
        AppHost.tap(remote, (0 until rows.childCount).map { rows.getChildAt(it) }.first { AppHost.shows(it, "Netflix") })
        assertTrue(AppHost.runUntil { tv.log().any { it.startsWith("APP launch") } })
        assertEquals(listOf("APP launch 3201907018807 -> 200"), tv.log().filter { it.startsWith("APP launch") })
    }

    @Test
    fun theIntentServiceUnreachableShowsTheErrorInTheMicTitleAndSendsNothing() {
        val remote = tapMic()
        // Stopped after the mic is tapped, so the phrase is heard but its request is refused.
        intents.stop()
        say("volume up 3")
        val title = { remote.findViewById<TextView>(R.id.voice_recognizer_tv)?.text?.toString() }
        // The connection error's message is shown as the title.
        assertTrue(AppHost.runUntil { title()?.contains("Connection refused") == true })
        // A further second to show that no key follows the error.
        AppHost.runUntil(1_000) { false }
        assertEquals(emptyList<String>(), keys())
    }

    @Test
    fun theBannersHelpOpensTheVoiceExplainer() {
        val remote = tapMic()
        AppHost.runUntil(1_000) { false } // the banner is in
        AppHost.tap(remote, remote.findViewById(R.id.info_tv))
        // The help text opens VoiceCommandExplainerActivity as the next screen.
        val next = AppHost.nextScreen()!!
        assertEquals(VoiceCommandExplainerActivity::class.java.name, next.component!!.className)
        val explainer = AppHost.open<VoiceCommandExplainerActivity>(next)
        val content = explainer.window.decorView
        assertTrue(AppHost.runUntil { AppHost.shows(content, explainer.getString(R.string.voice_explainer_1)) })
        assertTrue(AppHost.shows(content, explainer.getString(R.string.voice_explainer_2)))
    }

    @Test
    fun theMicrophoneRefusedShowsThePermissionDialogAndSendsNothing() {
        val remote = tapMic(allowed = false)
        // The mic tap asked for the microphone only.
        val request = shadowOf(remote).lastRequestedPermission
        assertEquals(listOf(RECORD_AUDIO), request.requestedPermissions.toList())
        // Answers the request as a user refusing it.
        remote.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        val container = remote.binding.dialogContainer
        // The refusal adds a PermissionDialog to the screen's dialog container.
        assertTrue(AppHost.runUntil { (0 until container.childCount).any { container.getChildAt(it) is PermissionDialog } })
        AppHost.runUntil(1_000) { false }
        // No recognizer was ever created, so nothing could be heard or sent.
        assertNull(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        assertEquals(emptyList<String>(), intents.log())
        assertEquals(emptyList<String>(), keys())
    }
}
