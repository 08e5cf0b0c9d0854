package groupmodel

import android.os.Parcelable

/** A titled group of rows in a collapsible list. */
abstract class HelpItemBase(val title: String?, items: List<*>?) : Parcelable {
    val items: List<Any?> = items.orEmpty()
}
