/*
 * Lays out items in a four-column grid with square cells, each sized from the recycler view's
 * current width whenever layout params are checked.
 */
package com.bravovik.remoteforsamsung.cast.castmedia

import databinding.ControllerVolumeBinding

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CastMediaLayoutManager(context: Context,private val binding: ControllerVolumeBinding) : GridLayoutManager(context, 4) {
    private val spanCount = 4
    private val spacing = 0

    override fun checkLayoutParams(params: RecyclerView.LayoutParams?): Boolean {
        val totalSpacing = (spanCount - 1) * spacing
        // Integer division drops leftover pixels: a 1003 px width gives 250 px cells; params are
        // overwritten and then always accepted.
        val width = (binding.recyclerView.width - totalSpacing) / spanCount
        params?.width = width
        params?.height = width
        return true
    }
}
