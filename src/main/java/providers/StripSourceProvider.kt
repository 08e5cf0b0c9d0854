package providers

/** A session that offers keys for the quick-key strip. */
interface StripSourceProvider {
    /** The ids of the keys the bank offers ("<group>_<key>"), or null when there are none. */
    fun stripItemsSource(): List<String>?
}
