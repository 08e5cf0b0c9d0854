// Stand-in for an obfuscated library internal merged into app.helpers.CloseableUtils (no such name in a served jar)
package E0

import android.os.Bundle

open class i1_2 {
    @JvmField
    val c: Bundle? = null
}
