/*
 * Shows help entries behind a progress indicator. onCreate shows loading, sets up the toolbar and
 * starts LoadHelpItemsBlock on the IO dispatcher. loadHelpItems then fills each parsed entry's
 * title and one expanded row and starts CollectHelpItemsBlock on the main dispatcher with the
 * resulting list. setLoading shows exactly one of the progress view and the content view.
 */
package com.bravovik.remoteforsamsung.help

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.help.CollectHelpItemsBlock
import app.help.LoadHelpItemsBlock
import callbacks.HelpSelectionCallbacks
import com.bumptech.glide.f
import com.bravovik.remoteforsamsung.R
import com.bravovik.remoteforsamsung.help.objs.DBHelpItem
import com.bravovik.remoteforsamsung.help.objs.DBHelpItemsWrapper
import com.bravovik.remoteforsamsung.help.objs.ExpandedHelpItem
import databinding.HelpSelectionBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import prefs.PreferenceKeys

class HelpSelectionActivity : AppCompatActivity(), HelpSelectionCallbacks {
    companion object {
        /**
         * Item id given to every ExpandedHelpItem built here. It equals the 0 that
         * ExpandedHelpItem writes to a parcel for a null id.
         */
        const val NONE = 0
    }

    lateinit var binding: HelpSelectionBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HelpSelectionBinding.inflate(layoutInflater).let {
            binding = it
            setContentView(binding.root)
        }

        setLoading(true)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            title = ""
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        // The help document is read on the IO dispatcher and handed back to loadHelpItems.
        lifecycleScope.launch(Dispatchers.IO) { LoadHelpItemsBlock(this@HelpSelectionActivity).load() }

        f.z().g(PreferenceKeys.spKey, false)

    }

    /**
     * Passes up navigation to the back-press dispatcher so registered back callbacks apply, then
     * returns false.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return false
    }

    /**
     * A null wrapper or null items list leaves finalList empty, and the collect step still runs
     * with that empty list.
     */
    fun loadHelpItems(wrapper: DBHelpItemsWrapper?) {
        val finalList = ArrayList<DBHelpItem>()
        wrapper?.items?.forEachIndexed { _, item ->
            item.apply {
                // Each entry is changed in place, so finalList holds the wrapper's own objects.
                // Its items are replaced by a one-element list of description, read-more label and
                // NONE.
                title = item.list_item_title
                items = listOf(ExpandedHelpItem(item.list_item_description, getString(R.string.g_read_more), NONE))
            }.let { i -> finalList.add(i) }
        }

        // Main is chosen so the collect step runs on the main thread whatever thread calls this
        // method.
        lifecycleScope.launch(Dispatchers.Main) { CollectHelpItemsBlock(this@HelpSelectionActivity, finalList).collect() }
    }

    fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.loadingProgress.visibility = View.VISIBLE
            binding.contentParentView.visibility = View.GONE
        } else {
            binding.loadingProgress.visibility = View.GONE
            binding.contentParentView.visibility = View.VISIBLE
        }
    }
}
