/*
 * Extension helpers that animate views, rewire ConstraintLayout constraints, hide the keyboard and
 * build styled text. Each constraint helper gives views ids through ensureViewId, clones the
 * parent's current ConstraintSet, changes it and applies it back, so constraints it does not touch
 * stay as they were. The animation helpers attach the package's listener classes to animators.
 * setStyledBracketText walks the string and calls appendStyledSpan for each run, sharing one
 * IntRef cursor that it advances after every call.
 */
package app.ui.motion

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import app.ui.DispatchRunnable
import com.google.android.material.snackbar.Snackbar
import kotlin.jvm.internal.Ref
import java.util.Locale

fun animateHeightChange(
    targetHeight: Int,
    duration: Long,
    view: View,
    onAnimationEnd: Runnable?
) {
    // The animation starts from layoutParams.height as stored, so a view sized MATCH_PARENT or
    // WRAP_CONTENT begins at -1 or -2, not at its measured height; kind 0 of TargetUpdateListener
    // writes each frame back as the height.
    val animator = ValueAnimator.ofInt(view.layoutParams.height, targetHeight)
    animator.addUpdateListener(TargetUpdateListener(view, 0))

    animator.addListener(EndActionAnimatorListener(onAnimationEnd))
    animator.interpolator = LinearInterpolator()
    animator.duration = duration
    animator.start()
}

fun View.spin(duration: Long) {
    // Turns 0 to 359 degrees about the view's centre at constant speed and repeats until the
    // animation is cleared.
    val rotate = RotateAnimation(0f, 359f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
    rotate.interpolator = LinearInterpolator()
    rotate.duration = duration
    rotate.repeatCount = Animation.INFINITE
    this.startAnimation(rotate)
}

public fun View.alignStartToParent() {
    val parentView = parent as android.view.View
    connectSides(
        ConstraintSet.START,
        parentView, ConstraintSet.START, 0
    )
}

public fun View.alignEndToParent() {
    val parentView = parent as android.view.View
    connectSides(
        ConstraintSet.END,
        parentView, ConstraintSet.END, 0
    )
}

public fun View.alignTopToParent(margin: Int) {
    val parentView = parent as android.view.View
    connectSides(
        ConstraintSet.TOP, parentView, ConstraintSet.TOP,
        margin
    )
}

public fun View.connectSides(
    startSide: Int,
    relatedView: View, endSide: Int, margin: Int
) {
    // Throws ClassCastException unless the view's direct parent is a ConstraintLayout; only the
    // one connection from startSide to endSide is added.
    val parentView: ConstraintLayout = parent as ConstraintLayout
    ensureViewId()
    val relatedViewId = relatedView.ensureViewId()
    val constraintSet = ConstraintSet()
    constraintSet.clone(parentView)
    constraintSet.connect(id, startSide, relatedViewId, endSide, margin)
    constraintSet.applyTo(parentView)
}

public fun View.centerVertically(margin: Int = 0) {
    val parentView: ConstraintLayout = parent as ConstraintLayout
    ensureViewId()
    val parentViewId: Int = parentView.ensureViewId()
    val constraintSet = ConstraintSet()
    constraintSet.clone(parentView)
    // Top takes the margin while bottom uses 0, so the view sits half the margin below centre: a
    // margin of 40 moves it down 20.
    constraintSet.connect(id, ConstraintSet.TOP, parentViewId, ConstraintSet.TOP, margin)
    constraintSet.connect(
        id,
        ConstraintSet.BOTTOM, parentViewId, ConstraintSet.BOTTOM, 0
    )
    constraintSet.applyTo(parentView)
}

public fun View.centerHorizontally() {
    val parentView: ConstraintLayout = parent as ConstraintLayout
    ensureViewId()
    val parentViewId: Int = parentView.ensureViewId()
    val constraintSet = ConstraintSet()
    constraintSet.clone(parentView)
    constraintSet.connect(
        id,
        ConstraintSet.START, parentViewId, ConstraintSet.START, 0
    )
    constraintSet.connect(id, ConstraintSet.END, parentViewId, ConstraintSet.END, 0)
    constraintSet.applyTo(parentView)
}

public fun View.scaleOutAndRun(onAnimationMid: Runnable?, endAction: Runnable? = null) {
    // Shrinks to zero scale over 300 ms, then runs a DispatchRunnable built from the mid action,
    // this view, the end action and the selector 1.
    animate().scaleX(0f).scaleY(0f).setDuration(300).withEndAction(
        DispatchRunnable(onAnimationMid, this, endAction, 1))
}

public fun fadeBackgroundToNewColor(finalColor: Int, view: View, midAnimationAction: Runnable?) {
    // finalColor is a color resource id; it is resolved here to the color int the animation ends
    // on.
    val initialColor: Int = ContextCompat.getColor(view.context, finalColor)
    // The current background must be a ColorDrawable or the cast throws; ArgbEvaluator blends each
    // channel, so frames between are real colors rather than integer steps.
    val colorAnimation = ValueAnimator.ofInt((view.background as ColorDrawable).color, initialColor)
    colorAnimation.duration = 350
    colorAnimation.setEvaluator(ArgbEvaluator())
    colorAnimation.addUpdateListener(BackgroundColorUpdateListener(view, colorAnimation))

    colorAnimation.addListener(FloatingOwner(initialColor, view, midAnimationAction))

    colorAnimation.start()
}

public fun TextView.setTextColorFromRes(colorInt: Int) {
    // colorInt is a color resource id, resolved against the view's context.
    setTextColor(ContextCompat.getColor(context, colorInt))
}

public fun View.hideKeyboardFromView() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

public fun Activity.hideKeyboard() {
    val imm: InputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    //Find the currently focused view, so we can grab the correct window token from it.
    var view: View? = currentFocus
    //If no view currently has focus, create a new one, just so we can grab a window token from it
    view ?: run { view = View(this) }
    imm.hideSoftInputFromWindow(view?.windowToken, 0)
}

public fun View.setEnabledRecursively(isEnabled: Boolean) {
    // A ScrollView stays enabled; instead its touch listener consumes every touch while disabled
    // and lets touches through when enabled, replacing any listener set earlier.
    if (this is ScrollView) {
        setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: android.view.View?, event: android.view.MotionEvent?): Boolean {
                return !isEnabled
            }
        })
    } else {
        this.isEnabled = isEnabled
    }
    // Children are visited after their parent, including a ScrollView's content, so the whole
    // subtree ends in the same state.
    if (this is ViewGroup) {
        for (index in 0 until childCount) {
            getChildAt(index).setEnabledRecursively(isEnabled)
        }
    }
}

public fun View.removeFromParent() {
    val p = this.parent
    if (p is ViewGroup)
        p.removeView(this)
}

public fun View.setRoundedBackground(radius: Float) {
    val bg = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        // Set all corners to the same radius
        cornerRadii = floatArrayOf(
            radius, radius, radius, radius,
            radius, radius, radius, radius
        )
        // Use existing background color if there is one
        (background as? ColorDrawable)?.let {
            // background here is the view's own background, read before it is replaced below; a
            // background that is not a plain ColorDrawable leaves the new shape with no fill
            // color.
            setColor(it.color)
        }
    }
    background = bg
}

public fun TextView.setStyledBracketText(
    text: String,
    normalTextTypeface: Typeface,
    normalColor: Int,
    boldTextTypeface: Typeface,
    highlightedColor: Int,
    textSizeSp: Int,
    lineSpacingMultiplier: Float,
    textAlignmentGravity: Int
) {
    // Blank input returns early, leaving the current text, spacing and alignment untouched.
    if (text.isBlank()) return

    val builder = SpannableStringBuilder()
    var isHighlighted = false
    val startIndex = Ref.IntRef()

    // Example: "a[b]c" appends "a" plain at '[', "b" highlighted at ']', then "c" plain after the
    // loop, giving "abc" without brackets. A ']' with no open '[' stays in the text, a second '['
    // flushes the text before it as plain, and text after an unclosed '[' stays plain.
    for ((currentIndex, char) in text.withIndex()) {
        when {
            char == '[' -> {
                appendStyledSpan(
                    text, startIndex, builder, boldTextTypeface, normalTextTypeface,
                    highlightedColor, normalColor, currentIndex, false
                )
                startIndex.element = currentIndex + 1
                isHighlighted = true
            }
            char == ']' && isHighlighted -> {
                appendStyledSpan(
                    text, startIndex, builder, boldTextTypeface, normalTextTypeface,
                    highlightedColor, normalColor, currentIndex, true
                )
                startIndex.element = currentIndex + 1
                isHighlighted = false
            }
        }
    }

    // Append any remaining text after the last bracket
    if (startIndex.element < text.length) {
        appendStyledSpan(
            text, startIndex, builder, boldTextTypeface, normalTextTypeface,
            highlightedColor, normalColor, text.length, false
        )
    }

    builder.setSpan(
        AbsoluteSizeSpan(textSizeSp),
        0,
        builder.length,
        Spannable.SPAN_INCLUSIVE_INCLUSIVE
    )

    setLineSpacing(lineSpacingMultiplier, 1.1f)
    setTextAlignment(textAlignmentGravity)

    setText(builder)
}

/**
 * Splits on single spaces only, so runs of spaces survive as empty words: "hello  world" becomes
 * "Hello  World".
 */
public fun String.capitalizeWords(): String = split(" ").map { it.capitalize() }.joinToString(" ")

public fun CoordinatorLayout.showSnackbar(snackbarText: Int) {
    Snackbar.make(this, snackbarText, Snackbar.LENGTH_LONG).show()
}

public fun View.ensureViewId(): Int {
    // A new id is generated only when none is set, so repeated calls return the same id.
    if (id == View.NO_ID) {
        id = View.generateViewId()
    }
    return id
}

public fun observeChange(initialValue: Int?, onChange: () -> Unit): LazyProperty {
    // Nothing runs before a change; onChange runs after every assignment through the returned
    // delegate.
    return LazyProperty(initialValue, EmptyCallback, onChange)
}

public fun appendStyledSpan(
    text: String,
    startIndexRef: Ref.IntRef,
    builder: SpannableStringBuilder,
    boldTypeface: Typeface,
    normalTypeface: Typeface,
    boldColor: Int,
    normalColor: Int,
    endIndex: Int,
    isBracketContent: Boolean
) {
    // Copies the text between the shared cursor and endIndex; the cursor is not advanced here, so
    // the caller must move it past endIndex before the next call. An empty run gives zero-length
    // spans.
    val spannableText = text.substring(startIndexRef.element, endIndex)
    val start = builder.length

    builder.append(spannableText)

    val typefaceToUse = if (isBracketContent) boldTypeface else normalTypeface
    val colorToUse = if (isBracketContent) boldColor else normalColor

    // INCLUSIVE_EXCLUSIVE ends each span before the next run, so text appended later does not take
    // on this run's typeface or color.
    builder.setSpan(
        CustomTypefaceSpan(typefaceToUse),
        start,
        builder.length,
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
    )
    builder.setSpan(
        ForegroundColorSpan(colorToUse),
        start,
        builder.length,
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
    )
}

public fun View.animateTranslateConstraint(
    clearSide: Int,
    startSide: Int,
    inRelatedToView: View, endSide: Int, margin: Int = 0,
    duration: Long, endAction: Runnable? = null
) {
    val interpolator = LinearInterpolator()
    val parentView: ConstraintLayout = parent as ConstraintLayout
    // Posting defers the constraint change until the parent's message queue runs it, after this
    // call returns; the parent must be a ConstraintLayout.
    parentView.post(
        ConstraintTranslateRunnable(
            parentView, this, inRelatedToView, interpolator,
            duration, clearSide, startSide, endSide, margin, endAction
        )
    )
}

/**
 * Upper-cases (title-cases) the first character if it is lower case.
 */
public fun String.capitalize(): String {
    // Only a lowercase first character changes, title-cased under the default locale: "élan"
    // becomes "Élan", while "Hello" and "" come back unchanged.
    return if (this.isNotEmpty()) {
        replaceFirstChar { first ->
            if (first.isLowerCase()) first.titlecase(Locale.getDefault()) else first.toString()
        }
    } else {
        this
    }
}
