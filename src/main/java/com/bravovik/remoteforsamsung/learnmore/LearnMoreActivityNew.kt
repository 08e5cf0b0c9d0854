/*
 * Builds a tabbed screen with one page per entry of TvTypes.getAll(): a TabsAdapter fills the
 * pager, and the tab strip gets the matching title strings in the same order, so a tab index and a
 * page index name the same TV type. Selecting a tab moves the pager. The starting page is chosen
 * from the SessionState passed as the "first_state" intent extra, with SMART when none is passed.
 * After the views are set up, a banner ad is requested only if CloseableUtils reports ads as
 * enabled.
 */
package com.bravovik.remoteforsamsung.learnmore

import app.ui.tabs.TabsAdapter
import ads.ConnectionListener
import android.os.Bundle
import base.BaseActivity
import com.bumptech.glide.f
import com.flyco.tablayout.listener.OnTabSelectListener
import databinding.ActivityLearnMoreBinding
import app.remote.PrefsHelper
import ui.statedialog.SessionState
import tvtypes.TvTypes
import app.helpers.CloseableUtils
import com.google.android.gms.ads.AdView

class LearnMoreActivityNew : BaseActivity() {
    private lateinit var binding: ActivityLearnMoreBinding
    /**
     *  This is the banner ad
     */
    private var bannerAd: ConnectionListener? = null

    /** The banner view, where a posted loader sets it directly. */
    var banner: AdView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLearnMoreBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // our local static TV's
        val myTVs = TvTypes.getAll()

        binding.pager.adapter = TabsAdapter(myTVs, this)

        val tabTitles = mutableListOf<String>()
        for (tv in myTVs) {
            // Titles follow the order of myTVs, which keeps tab i labelled for pager page i.
            tabTitles.add(getString(tv.titleRes))
        }
        binding.tabLayout.setTabData(tabTitles.toTypedArray())
        binding.tabLayout.setOnTabSelectListener(tabSelectListener)

        // A fresh TvTypes.getAll() list is searched here, so the index matches the pager only
        // while that call returns the same order each time.
        val defaultTab = getDefaultTab(TvTypes.getAll())
        // false jumps straight to the page without the scroll animation, and the tab strip is then
        // set to the same index.
        binding.pager.setCurrentItem(defaultTab, false)
        binding.tabLayout.currentTab = defaultTab

        loadAd()
    }

    private fun getDefaultTab(myTVs: List<SessionState>): Int {
        // open the tab of the state passed in the intent, or the smart tab by default
        val firstState = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("first_state", SessionState::class.java)
        } else {
            intent.getSerializableExtra("first_state") as? SessionState
        }
        return myTVs.indexOf(firstState ?: SessionState.SMART)
    }

    private fun loadAd() {
        val isShowAdsByPrefs = CloseableUtils.getInstance().isAdsEnabled()
        // The null check keeps a second call from creating another ConnectionListener once one is
        // stored.
        if (isShowAdsByPrefs && bannerAd == null) {
            val adId = PrefsHelper.getString(f.z(), "ADS_" + "banner_learn_more")!!
            getBinding().contentLayout.post {
                bannerAd = ConnectionListener(this, adId, getBinding().adViewTop)
            }
        }
    }

    private val tabSelectListener = object : OnTabSelectListener {
        override fun onTabSelect(position: Int) {
            getBinding().pager.currentItem = position
        }

        override fun onTabReselect(position: Int) {
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    fun getBinding(): ActivityLearnMoreBinding {
        return binding
    }
}
