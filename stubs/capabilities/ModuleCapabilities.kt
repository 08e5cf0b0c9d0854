// Stand-in for a kotlin-reflect internal under the shortened name the merged code uses
package capabilities

object ModuleCapabilities {
    @JvmField
    val defaultKey: Any = Any()
}
