package app.discovery2

import app.controller.IrBlasterController
import app.startup.StartupStatus
import java.util.regex.Pattern

abstract class UuidHolderBase : IrBlasterController {
    var label: String? = null
    var model: String? = null
    var host: String? = null
    var status: StartupStatus? = null

    companion object {
        /**
         * Returns the text after the first "uuid:" up to the next colon, e.g. "x uuid:abc:1" gives
         * "abc"; null when absent.
         */
        fun extractUuid(userAgent: String): String? {
            val pattern = Pattern.compile("uuid:([^:]+)")
            val matcher = pattern.matcher(userAgent)
            return if (matcher.find(0)) {
                matcher.group(1)
            } else null
        }
    }


}
