/*
 * Grid RecyclerView layout with the given span count that reports no scrolling on either axis.
 */
package com.bravovik.remoteforsamsung.addtomodulesssss

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class LockedGridLayoutManager(context:Context, spanCount:Int):GridLayoutManager(context, spanCount){
    override fun canScrollHorizontally(): Boolean = false
    override fun canScrollVertically(): Boolean = false
}
