/*
 * Tints the toolbar's navigation icon with one fixed color, once, at construction:
 * BlendModeColorFilter on API 29 and later, the deprecated PorterDuff call before that. An icon
 * set later is not tinted here.
 */
package com.bravovik.remoteforsamsung.viewsused

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.util.AttributeSet
import androidx.appcompat.widget.Toolbar

class AppToolbarView(context: Context, attrs: AttributeSet) : Toolbar(context, attrs) {
    init {
        val primaryColor = Color.parseColor("#5853F6")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            navigationIcon?.colorFilter =
                BlendModeColorFilter(primaryColor, BlendMode.SRC_ATOP)
        } else {
            @Suppress("DEPRECATION")
            navigationIcon?.setColorFilter(primaryColor, PorterDuff.Mode.SRC_ATOP)
        }
    }
}
