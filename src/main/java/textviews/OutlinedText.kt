package textviews

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.util.TypedValue
import android.widget.TextView
import androidx.core.graphics.createBitmap

/**
 * Shows [text] in this view as filled letters with an outline, drawn as a picture as tall as the
 * text size: fill in [textFillColor] with [textTypeface], outline [strokeWidth] px wide in
 * [textStrokeColor] with [textStrokeTypeface].
 */
fun TextView.fillWithHeightOutline(
    text: String,
    textTypeface: Typeface,
    textFillColor: Int,
    textStrokeTypeface: Typeface,
    textStrokeColor: Int,
    mTextSize: Int,
    strokeWidth: Float,
) {
    val fill = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        typeface = textTypeface
        color = textFillColor
        textSize = mTextSize.toFloat()
        style = Paint.Style.FILL
    }
    val stroke = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        typeface = textStrokeTypeface
        color = textStrokeColor
        textSize = mTextSize.toFloat()
        style = Paint.Style.STROKE
        this.strokeWidth = strokeWidth
    }
    val metrics = fill.fontMetrics
    val width = (stroke.measureText(text) + strokeWidth * 2).toInt().coerceAtLeast(1)
    val height = (metrics.descent - metrics.ascent + strokeWidth * 2).toInt().coerceAtLeast(1)
    val bitmap = createBitmap(width, height)
    val canvas = Canvas(bitmap)
    val baseline = strokeWidth - metrics.ascent
    canvas.drawText(text, strokeWidth, baseline, stroke)
    canvas.drawText(text, strokeWidth, baseline, fill)
    this.text = ""
    setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize.toFloat())
    setCompoundDrawablesWithIntrinsicBounds(BitmapDrawable(resources, bitmap), null, null, null)
    contentDescription = text
}
