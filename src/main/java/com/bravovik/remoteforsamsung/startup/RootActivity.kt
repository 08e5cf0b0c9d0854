/*
 * Runs the startup screen. It shows the app title and logo, then asks the User Messaging Platform
 * for updated consent information, with callbacks built from this activity. checkNetworkAndConsent
 * either fetches the config or shows a no-Wi-Fi dialog. signInIfNeeded signs in to Firebase
 * anonymously or goes straight to navigateToMain, which launches fetchConfig on the lifecycle
 * scope. isPaused and consentFormWasShown are shared with the lifecycle methods, so a dialog that
 * is due while paused, or dismissed by onPause, is shown again in onResume.
 */
package com.bravovik.remoteforsamsung.startup

import callbacks.SettingsCallbackWrapper
import consentlisteners.ConsentInfoListener
import animations.fadeIn
import databinding.ActivityRootBinding as FragmentRemoteBinding
import authflow.AuthCompleteListener
import dialogs.createInfoDialogWithDefaults
import app.startup2.fetchConfig
import app.startup2.StartupCallback
import app.startup2.StatusTextUpdater
import app.jvm.signature.ConsentRequestCallback
import app.multiplex.MultiHandler
import app.ui.banner2.InfoDialog
import app.config.ConfigHolder
import network.NetworkType
import base.BaseActivity
import com.bravovik.remoteforsamsung.R
import com.bravovik.remoteforsamsung.ads.inapp.InAppPurchasesManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RootActivity : BaseActivity() {

    private lateinit var binding: FragmentRemoteBinding
    /**
     * The no-Wi-Fi dialog last built by showConsentForm; it is null until then.
     */
    private var consentForm: InfoDialog? = null
    /**
     * Set when the dialog is due while paused or was visible at pause. While it is true, onResume
     * builds and shows the dialog again.
     */
    private var consentFormWasShown: Boolean = false
    private var isPaused: Boolean = false

    companion object {
        const val NO_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.AppThemeNoSplash)
        binding = FragmentRemoteBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // the title shows the app name without these generic words
        val removedWords = arrayOf("remote", "control", "for")
        // Words are compared case-insensitively, so an app name of "Remote Control For TV" becomes
        // "TV".
        val appName = getString(R.string.app_name)
            .split(" ").filterNot { str -> removedWords.any { it.lowercase() == str.lowercase() } }
            .joinToString(" ") { str -> str }
            .trim()
        binding.title.text = appName
        binding.logo?.fadeIn(2000)

        window.statusBarColor = ContextCompat.getColor(this, 2131099815)
        isPaused = false

        // The same callback object backs both listeners of the update request: ConsentInfoListener
        // for success and the wrapper with code 1 for the other case.
        val consentCallback = ConsentRequestCallback(this, 9)
        val params = ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build()
        UserMessagingPlatform.getConsentInformation(this).requestConsentInfoUpdate(
            this,
            params,
            ConsentInfoListener(0, this, consentCallback),
            SettingsCallbackWrapper(consentCallback, 1)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        FirebaseCrashlytics.getInstance().log("RA: onDestroy")
    }

    override fun onResume() {
        super.onResume()
        isPaused = false
        if (consentFormWasShown) {
            showConsentForm()
        }
        FirebaseCrashlytics.getInstance().log("RA: onResume")
    }

    override fun onPause() {
        super.onPause()
        // This is checked before the dismissal below, so onResume knows to bring the dialog back.
        if (consentForm?.isShown == true) consentFormWasShown = true
        isPaused = true
        consentForm?.dismiss()
        FirebaseCrashlytics.getInstance().log("RA: onPause")
    }

    override fun onStop() {
        super.onStop()
        FirebaseCrashlytics.getInstance().log("RA: onStop")
    }

    override fun onRestart() {
        super.onRestart()
        FirebaseCrashlytics.getInstance().log("RA: onRestart")
    }

    fun checkNetworkAndConsent() {
        val connectivity =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val activeNetwork = connectivity.activeNetwork

        // Cellular is tested before Wi-Fi, so a network with both transports counts as CELLULAR. A
        // network with neither transport, or with no capabilities, counts as DISCONNECTED.
        val networkType: NetworkType = if (activeNetwork != null) {
            val networkCapabilities = connectivity.getNetworkCapabilities(activeNetwork)
            when {
                networkCapabilities == null ->
                    NetworkType.DISCONNECTED
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ->
                    NetworkType.CELLULAR
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ->
                    NetworkType.WIFI
                else ->
                    NetworkType.DISCONNECTED
            }
        } else {
            NetworkType.DISCONNECTED
        }

        if (networkType == NetworkType.DISCONNECTED) {
            // While paused no form is shown; it is flagged instead, so onResume shows it.
            if(!isPaused) showConsentForm() else consentFormWasShown = true
        } else {
            // The !! throws if ConfigHolder.instance has not been set before this point.
            ConfigHolder.instance!!.fetch(StartupCallback(this, 1))
        }
    }

    fun showConsentForm() {
        // Each call builds a new dialog and replaces the reference, so onPause dismisses only the
        // latest one.
        consentForm = createInfoDialogWithDefaults(
            title = 2131886632,
            mainImage = R.drawable.no_wifi,
            bodyText = R.string.connect_to_wifi,
            positiveCallback = StartupCallback(this, 0)
        )
        consentForm?.showIn(binding.root)
    }

    fun navigateToMain() {
        // getInstance is called only for its effect; the result is not kept.
        InAppPurchasesManager.getInstance(this)
        FirebaseCrashlytics.getInstance().log("RA: starting...")
        lifecycleScope.launch {
            fetchConfig(this@RootActivity)
        }
    }

    fun signInIfNeeded() {
        val auth = FirebaseAuth.getInstance()
        // With no current user, the status shows the connect text while anonymous sign-in runs,
        // and completion goes to AuthCompleteListener. An existing user skips straight to
        // navigateToMain.
        if(auth.currentUser == null) {
            val connectTxt = getString(R.string.connect)
            binding.status.text = connectTxt
            auth.signInAnonymously().addOnCompleteListener(this, AuthCompleteListener(this, 2))
        }else {
            navigateToMain()
        }
    }

    suspend fun runStartupJob(statusText: Int) {
        // Runs the updater on the main dispatcher, so callers on other dispatchers can use it. The
        // call suspends until run returns.
        withContext(Dispatchers.Main) {
            StatusTextUpdater(this@RootActivity, statusText).run()
        }
    }

}
