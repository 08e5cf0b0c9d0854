// Stand-in for the ads SDK's flag registry (Google Mobile Ads is not served): every flag reads as off.
package adconfig

class ConfigHolder private constructor() {
    @JvmField
    val flags = Flags()

    class Flags {
        fun zza(flag: Any?): Any? = false
    }

    companion object {
        @JvmStatic
        val instance = ConfigHolder()
    }
}
