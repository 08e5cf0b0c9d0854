/*
 * Vertical list of text labels styled from XML attributes. Init reads the gap between labels, the
 * text size, and the bold and regular typefaces and colors. addLabel copies these onto each new
 * label and appends it as the last child. Because the values are copied when a label is added,
 * later changes to the public fields affect only labels added afterwards. Each label's text is
 * passed, with both styles, to setPartialTextStyle. addPoint and the static helper both delegate
 * to addLabel.
 */
package com.bravovik.remoteforsamsung.addtomodulesssss.views

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat
import app.dragview.StyledTextView as LabelView
import app.ui.motion.setStyledBracketText as setPartialTextStyle
import com.bravovik.remoteforsamsung.R.styleable as StyleableAttributes

class InstructionalLinearLayout(context:Context, attrs: AttributeSet) : LinearLayoutCompat(context, attrs){

    /**
     * Returns the added label so callers can adjust it; the text is set first because the styling
     * step reads it back from the label.
     */
    fun addLabel(text:String):LabelView{
        val newLabelView = LabelView(context).also {
            it.gravity = Gravity.START
            it.setText(text)
        }

        newLabelView.apply {
            this@InstructionalLinearLayout.boldTypeface.apply{
                boldTypeface = this
            }
            this@InstructionalLinearLayout.regularTypeface.apply{
                regularTypeface = this
            }
            this@InstructionalLinearLayout.regularColor.apply{
                regularColor = this
            }

            // The size is applied in raw pixels because textSize already holds a dimension
            // resolved by getDimension.
            val px = this@InstructionalLinearLayout.textSize.toFloat()
            setTextSize(TypedValue.COMPLEX_UNIT_PX, px)

            this@InstructionalLinearLayout.boldColor.apply{
                boldColor = this
            }

            lineSpacing = 1.5f
            layoutParams = LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.WRAP_CONTENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT).also{
                // The first label gets this margin too, so every label has spaceBetweenLabels
                // above it.
                it.topMargin = this@InstructionalLinearLayout.spaceBetweenLabels.toInt()
            }
            // Runs after the fields are copied, so the styling uses this layout's typefaces,
            // colors and size.
            this.text?.apply {
                this@apply.toString().also {str->
                    setPartialTextStyle(str, regularTypeface, regularColor, boldTypeface, boldColor, textSize.toInt(), extraSpacing, textAlignment)
                }
            }
            this@InstructionalLinearLayout.addView(this)

        }
        return newLabelView
    }

    var boldTypeface: Typeface = Typeface.DEFAULT
    var regularTypeface: Typeface = Typeface.DEFAULT

    var boldColor: Int = Color.BLACK
    var regularColor: Int = Color.BLACK

    /**
     * Stays 0 only until init runs; if the attribute is absent, init sets it to 12 px.
     */
    var textSize: Float = 0f
    var spaceBetweenLabels: Float = 0f

    init{
        orientation = VERTICAL
        context.theme.obtainStyledAttributes(attrs, StyleableAttributes.instructionalLinearLayout, 0, 0).apply {
            try {
                // Each value is read by its index in the instructionalLinearLayout styleable
                // array.
                spaceBetweenLabels = getDimension(0, 0f)

                // bold typeface
                val boldTypefaceId = getResourceId(2, -1)
                // A missing font attribute yields -1, which leaves Typeface.DEFAULT in place.
                if(boldTypefaceId != -1){
                    boldTypeface = ResourcesCompat.getFont(context, boldTypefaceId)!!
                }

                textSize = getDimension(5, 12f)

                // regular typeface
                val regularTypefaceId = getResourceId(4, -1)
                if(regularTypefaceId != -1){
                    regularTypeface = ResourcesCompat.getFont(context, regularTypefaceId)!!
                }

                val regularTextColor = getColor(3, -1)
                // -1 is the default marker, so a color whose value is exactly -1 (opaque white,
                // 0xFFFFFFFF) counts as unset and black stays.
                if(regularTextColor != -1){
                    regularColor = regularTextColor
                }

                val boldTextColor = getColor(1, -1)
                if(boldTextColor != -1){
                    boldColor = boldTextColor
                }

            } finally {
                // Releases the TypedArray even when a font lookup throws.
                recycle()
            }
        }
    }

    /** Same as [addLabel]; the label itself is not needed. */
    fun addPoint(text: String) {
        addLabel(text)
    }

    companion object {
        /** Adds a label with [text] to [layout]. */
        @JvmStatic
        fun addLabel(layout: InstructionalLinearLayout, text: String): LabelView = layout.addLabel(text)
    }
}
