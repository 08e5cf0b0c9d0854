/*
 * A RecyclerView created from XML attributes that inflates R.layout.float_recycle_view into itself
 * and hands itself out through RecyclerViewProvider.
 */
package com.bravovik.remoteforsamsung.addtomodulesssss.views.floatingrecycleview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bravovik.remoteforsamsung.R
import app.ui.selection.RecyclerViewProvider

class FloatingRecycleView : RecyclerView, RecyclerViewProvider {

    init {
        // Runs before the constructor body; a null from inflate throws NullPointerException.
        View.inflate(this.context, R.layout.float_recycle_view, this)
            ?: throw NullPointerException("rootView")
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getRV(): RecyclerView {
        return this
    }
}
