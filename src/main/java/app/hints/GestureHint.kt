package app.hints

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** One gesture explained: its title, its description and its picture. */
class GestureHint(@StringRes val title: Int, @StringRes val text: Int, @DrawableRes val icon: Int)
