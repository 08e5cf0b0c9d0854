package com.bumptech.glide

import android.app.Activity
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.util.Log
import android.view.View
import android.widget.TextView
import app.dialog.BaseDialogLayout
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.load.kotlin.MethodSignatureMappingKt
import kotlin.reflect.jvm.internal.impl.name.FqName

/**
 * Shared helpers reached under one short name: styled text for text views, back handling for
 * in-layout dialogs, tagged logging, and two reflection name steps.
 */
class e_2 private constructor() {
    companion object {
        /**
         * Sets up a text view. Bits of [mask] mark the arguments left at their defaults: 1 the text
         * resource, 2 the text, 4 the font, 16 the text colour, 32 the second colour (the text is
         * then shaded from the first colour to the second), 64 the line limit.
         */
        @JvmStatic
        fun a(textView: TextView, textRes: Int?, text: String?, font: Typeface?, color: Int, endColor: Int, maxLines: Int, mask: Int) {
            // A set bit skips its argument. A null textRes or font is skipped even when its bit is
            // clear.
            if (mask and 1 == 0 && textRes != null) textView.setText(textRes)
            // This runs after textRes, so with both bits clear the string wins. A null text leaves
            // the view empty.
            if (mask and 2 == 0) textView.text = text
            if (mask and 4 == 0 && font != null) textView.typeface = font
            // Bit 8 is never read.
            if (mask and 16 == 0) textView.setTextColor(color)
            if (mask and 32 == 0) {
                // The gradient width is measured from the text at this moment, so later text keeps
                // the old width. It always starts from color, even when bit 16 is set.
                val width = textView.paint.measureText(textView.text.toString())
                // CLAMP paints past the measured width in the end colour.
                textView.paint.shader = LinearGradient(0f, 0f, width, 0f, color, endColor, Shader.TileMode.CLAMP)
                textView.invalidate()
            }
            if (mask and 64 == 0) textView.maxLines = maxLines
        }

        /** Sets a text view's text from a string resource. */
        @JvmStatic
        fun a(textView: TextView, textRes: Int) {
            textView.setText(textRes)
        }

        /**
         * Takes a back press for a dialog shown inside [root] (tagged 3035): dismisses it and returns
         * true, or returns false when there is none.
         */
        @JvmStatic
        fun j(activity: Activity, root: View): Boolean {
            // Only a view tagged with the Integer 3035 that is a BaseDialogLayout counts. The
            // activity argument is not read.
            val dialog = root.findViewWithTag<View>(3035) as? BaseDialogLayout ?: return false
            dialog.dismiss()
            return true
        }

        /** Logs a formatted message; level 1 is debug, anything else a warning. */
        @JvmStatic
        fun k(level: Int, tag: String, format: String, vararg args: Any?) {
            val message = String.format(format, *args)
            // Any level other than 1, including 0, logs as a warning.
            if (level == 1) Log.d(tag, message) else Log.w(tag, message)
        }

        /** Logs a formatted debug message. */
        @JvmStatic
        fun h(tag: String, format: String, vararg args: Any?) = k(1, tag, format, *args)

        /** Logs a formatted warning. */
        @JvmStatic
        fun x(tag: String, format: String, vararg args: Any?) = k(2, tag, format, *args)

        /** The JVM signature of a callable descriptor, if it has one. */
        @JvmStatic
        fun e(descriptor: Any?): String? =
            (descriptor as? CallableDescriptor)?.let { MethodSignatureMappingKt.computeJvmSignature(it) }

        /** [name] with the leading segments it shares with [prefix] removed ("a.b.c" after "a.b" is "c"). */
        @JvmStatic
        fun v(name: Any, prefix: Any): FqName {
            // Names are compared as text, so both arguments only need a toString of dotted form.
            val full = name.toString()
            val start = prefix.toString()
            return when {
                // An empty prefix leaves the name whole, and equal names give the root name.
                start.isEmpty() || full == start -> if (full == start) FqName.ROOT else FqName(full)
                // The prefix must end at a segment boundary, so "a.bc" after "a.b" stays whole.
                full.startsWith("$start.") -> FqName(full.substring(start.length + 1))
                else -> FqName(full)
            }
        }
    }
}
