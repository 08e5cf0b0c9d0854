// Stand-in for a library internal merged into app.util5.ServiceProvider (not served under this name)
package app.selection

class LookupResult {
    @JvmField var resourceId: Int = 0
    @JvmField var identifier: Int = 0
    @JvmField var selection: Int = 0
}
