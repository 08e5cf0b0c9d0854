// Stand-in for a library internal merged into app.util5.ServiceProvider (not served under this name)
package app.res

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray

object ColorResolver {
    @JvmStatic
    fun getColorStateList(context: Context, attributes: TypedArray, index: Int): ColorStateList? =
        if (attributes.hasValue(index)) attributes.getColorStateList(index) else null
}
