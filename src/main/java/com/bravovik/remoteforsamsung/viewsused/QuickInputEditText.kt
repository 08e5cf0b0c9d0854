package com.bravovik.remoteforsamsung.viewsused

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.appcompat.widget.AppCompatEditText
import ui.helpers.BackspaceInputConnection

/**
 *  An Edit text whose input connection is wrapped by a [BackspaceInputConnection]
 *  (see [onCreateInputConnection])
 */
class QuickInputEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(
    context, attrs
) {
    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection {
        // The platform connection is wrapped, so every input method talks to this edit text
        // through BackspaceInputConnection.
        return BackspaceInputConnection(this, super.onCreateInputConnection(outAttrs))
    }
}
