/*
 * Linear RecyclerView layout that reports no scrolling on either axis, so items stay fixed in
 * place.
 */
package com.bravovik.remoteforsamsung.addtomodulesssss

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class DisableScrollingLayoutManager(context:Context):LinearLayoutManager(context){

    override fun canScrollHorizontally(): Boolean = false
    override fun canScrollVertically(): Boolean = false
}
