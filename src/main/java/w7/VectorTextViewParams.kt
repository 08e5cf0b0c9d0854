/*
 * Holds icon, size and tint settings for a text view with compound drawables. Each side can be
 * given as a drawable resource id or as a ready Drawable. Padding, width and height can be raw
 * dimensions or dimension resources.
 */
package w7

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.annotation.Dimension
import androidx.annotation.DrawableRes

data class VectorTextViewParams(
    @DrawableRes val drawableStartRes: Int? = null,
    @DrawableRes val drawableEndRes: Int? = null,
    @DrawableRes val drawableBottomRes: Int? = null,
    @DrawableRes val drawableTopRes: Int? = null,
    val drawableStart: Drawable? = null,
    val drawableEnd: Drawable? = null,
    val drawableBottom: Drawable? = null,
    val drawableTop: Drawable? = null,
    var isRtlLayout: Boolean = false,
    val contentDescription: CharSequence = "",
    @Dimension val compoundDrawablePadding: Int? = null,
    @Dimension val iconWidth: Int? = null,
    @Dimension val iconHeight: Int? = null,
    @DimenRes val compoundDrawablePaddingRes: Int? = null,
    @ColorInt val tintColor: Int?,
    @DimenRes val widthRes: Int? = null,
    @DimenRes val heightRes: Int? = null,
    @DimenRes val squareSizeRes: Int? = null,
)
