package app.vellator

import android.text.InputFilter
import android.text.Spanned
import com.bravovik.remoteforsamsung.vellator.VellaTorActivity

class IpAddressInputFilter : InputFilter {
    /**
     * Validates the text as it would read after the edit. Returning "" rejects the edit, null
     * accepts it as typed, and "." replaces a comma.
     */
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val num = VellaTorActivity.DEFAULT_NUMBER
        // Commas count as dots, so a typed comma is validated as a separator.
        val sourceString = source.toString().replace(",", ".")
        val output = (dest!!.subSequence(0, dstart).toString() + sourceString.subSequence(start, end) + dest.subSequence(
            dend,
            dest.length
        ).toString())
        val ipAddressBlocks = output.split(".")
        // More than four blocks, as in "1.2.3.4.5", is rejected.
        if (ipAddressBlocks.size <= 4) {

            // checks each of the ip address blocks
            for (address in ipAddressBlocks) {
                // Empty blocks are allowed, so partial input like "192." or "1..2" passes this
                // loop.
                if (address.isNotEmpty()) {
                    // checks if it's an integer, and that it's within the range of 0 and 255
                    if (address.toIntOrNull()?.let { it in 0..255 } != true
                        // checks if the address is a 3-digit sized block
                        || !(address.length <= 3)
                    ) {
                        return ""
                    }
                }
            }

            if (sourceString == "." || sourceString == ",") {
                // a separator may not start the input or follow another separator
                if (dstart == 0) return ""
                val prevChar = dest[dstart - 1]
                if (prevChar == '.' || prevChar == ',') return ""
            }

            // A lone comma is accepted but inserted as a dot.
            if (source == ",") return "."

            return null

        } else {
            return ""
        }
    }

}
