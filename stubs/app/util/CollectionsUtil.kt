// Stand-in for Guava's Preconditions.checkArgument with a template under a shrunk name.
package app.util

object CollectionsUtil {
    @JvmStatic
    fun checkArgument(expression: Boolean, template: String, arg: Any?) {
        require(expression) { template.replaceFirst("%s", arg.toString()) }
    }
}
