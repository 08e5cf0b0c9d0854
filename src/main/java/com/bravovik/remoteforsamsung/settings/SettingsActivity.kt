/*
 * Builds a settings screen as a RecyclerView fed by a SettingsAdapter, for the route that an int
 * extra names. onCreate resolves the route first and finishes at once if none matches. It then
 * sizes the adapter, gives it the activity and its listeners, and attaches it with a vertical
 * layout manager. The toolbar's up button and system back both end in the same
 * ActivityBackHandler.
 */
package com.bravovik.remoteforsamsung.settings

import touch.TouchListener
import databinding.SettingsActivityBinding
import base.BaseActivity
import H5.ActivityBackHandler
import app.remote.SettingsActionHandler
import callbacks.SettingsCallbackWrapper
import settings.HostActivity
import settings.SettingsAdapter
import settings.SettingsItemClickListener
import settings.SettingsRoutes
import settings.UiModeCheckListener
import ui.statedialog.SessionStateUtils
import com.bravovik.remoteforsamsung.App
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.crashlytics.FirebaseCrashlytics

class SettingsActivity : BaseActivity(), HostActivity {

    lateinit var sender: SettingsRoutes
    private val backPressedCallback =
        ActivityBackHandler(
            this,
            1,
        )
    lateinit var binding: SettingsActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SettingsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        FirebaseCrashlytics.getInstance().log("SA: created")
        // -1 is the default when the extra is absent, so a missing extra matches only a route
        // whose senderTag is -1; otherwise the activity finishes below.
        val senderTag = intent.getIntExtra("sender_tag", -1)
        val route = SettingsRoutes.entries.firstOrNull { it.senderTag == senderTag }
        if(route == null) {
            finish()
            return
        }
        // sender is lateinit and set only here, so any read of it depends on onCreate having got
        // past the route check.
        sender = route

        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        val adapter = SettingsAdapter()

        /**
         * setting the item count
         */
        val isSavedDevice = App.savedDevice != null
        val supportedStatesSize = SessionStateUtils.getSupportedStates().size
        // A saved device adds one row, and a supported state count other than 2 adds one more: a
        // saved device with 3 states gives 8 rows, and no device with 2 states gives 6.
        if (isSavedDevice) {
            adapter.itemCount = if (supportedStatesSize == 2) 7 else 8
        } else {
            adapter.itemCount = if (supportedStatesSize == 2) 6 else 7
        }

        /**
         * setting listeners
         */
        adapter.activity = this

        adapter.touchListener = TouchListener(SettingsActionHandler(adapter, 10), 0.8f)
        adapter.primaryClickListener = SettingsItemClickListener(adapter, 0)
        adapter.headerClickListener = SettingsItemClickListener(adapter, 1)
        adapter.firstItemClickListener =
            SettingsItemClickListener(adapter, 2)
        adapter.languageClickListener = SettingsItemClickListener(adapter, 3)
        adapter.secondItemClickListener =
            SettingsItemClickListener(adapter, 4)
        adapter.helpClickListener = SettingsItemClickListener(adapter, 5)

        // The switch row passes code 6 to both its check wrapper and its click listener.
        adapter.switchCheckListener = SettingsCallbackWrapper(adapter, 6)
        adapter.switchClickListener =
            SettingsItemClickListener(adapter, 6)

        adapter.uiModeListener = UiModeCheckListener(adapter)

        /**
         * setting the adapter and layout manager
         */
        val rv = binding.recyclerView
        rv.adapter = adapter
        rv.layoutManager = LinearLayoutManager(rv.context)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // the purchases' restore check
        SettingsActionHandler(this, 9).invoke(null)
    }

    /**
     * The back callback does the work. false is returned instead of calling super, so no
     * parent-activity navigation runs from here.
     */
    override fun onSupportNavigateUp(): Boolean {
        backPressedCallback.handleOnBackPressed()
        return false
    }
}
