package com.bravovik.remoteforsamsung.addtomodulesssss.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.bravovik.remoteforsamsung.R

/**
 * An on/off switch drawn as a rounded track with a round thumb. A tap flips it and tells the
 * listener; [setSwitchState] and [updateChecked] change it without telling anyone.
 */
class iOSSwitchView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    fun interface OnCheckedChangeListener {
        fun onSwitchChanged(view: iOSSwitchView, checked: Boolean)
    }

    /**
     * State changes only through updateChecked, so every change redraws.
     */
    var checked = false
        private set
    private var listener: OnCheckedChangeListener? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val track = RectF()

    init {
        isClickable = true
        // The state flips before the listener runs, so the listener receives the new value.
        setOnClickListener {
            updateChecked(!checked)
            listener?.onSwitchChanged(this, checked)
        }
    }

    /**
     * Passing null removes the listener, and taps still flip the state.
     */
    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        this.listener = listener
    }

    /** The settings switches' callback, which stores the state under the key in the view's tag. */
    fun setOnCheckedChangeListener(listener: callbacks.SettingsCallbackWrapper?) =
        setOnCheckedChangeListener(listener?.let { l -> OnCheckedChangeListener { view, checked -> l.onSwitchChanged(view, checked) } })

    /**
     * Only taps notify the listener. This and updateChecked just set the state and redraw.
     */
    fun setSwitchState(state: Boolean) = updateChecked(state)

    fun updateChecked(state: Boolean) {
        checked = state
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val h = height.toFloat()
        track.set(0f, 0f, width.toFloat(), h)
        paint.color = if (checked) ContextCompat.getColor(context, R.color.app_color) else Color.LTGRAY
        // A corner radius of half the height makes both ends fully round.
        canvas.drawRoundRect(track, h / 2, h / 2, paint)
        paint.color = Color.WHITE
        // The thumb centre sits half a height in from the end it rests at. For h = 30 the centre
        // is 15 from that end and the radius is 15 - 3 = 12, leaving a 3-pixel rim.
        val cx = if (checked) width - h / 2 else h / 2
        canvas.drawCircle(cx, h / 2, h / 2 - h / 10, paint)
    }
}
