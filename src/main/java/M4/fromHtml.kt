package M4

import android.text.Spanned
import androidx.core.text.HtmlCompat

/** The string read as HTML, so markup such as <b> renders in a TextView. */
fun String.fromHtml(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
