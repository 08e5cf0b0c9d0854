// Stand-in for Glide's Registry under its shrunk name and member names (only built by the merged registry setup).
package com.bumptech.glide

class i_2 {
    @JvmField
    val g = ParserRegistry()

    class ParserRegistry {
        @JvmField
        val parsers: MutableList<Any?> = ArrayList()
    }

    /**
     * Only recorded, never read; Glide's Registry looks these up when loading.
     */
    private val entries = ArrayList<List<Any?>>()

    /** Adds an image header parser. */
    fun k(parser: Any?): i_2 = apply { synchronized(g) { g.parsers.add(parser) } }

    /** The image header parsers. */
    fun f(): List<Any?> = synchronized(g) { ArrayList(g.parsers) }

    /** Appends a decoder to a bucket. */
    fun d(bucket: String, dataClass: Class<*>?, resourceClass: Class<*>?, decoder: Any?): i_2 = apply { entries.add(listOf(bucket, dataClass, resourceClass, decoder)) }

    /** Appends a model loader factory. */
    fun a(modelClass: Class<*>?, dataClass: Class<*>?, factory: Any?): i_2 = apply { entries.add(listOf(modelClass, dataClass, factory)) }

    /** Appends an encoder. */
    fun b(dataClass: Class<*>?, encoder: Any?): i_2 = apply { entries.add(listOf(dataClass, encoder)) }

    /** Appends a resource encoder. */
    fun c(resourceClass: Class<*>?, encoder: Any?): i_2 = apply { entries.add(listOf(resourceClass, encoder)) }

    /** Registers a data rewinder factory. */
    fun i(factory: Any?): i_2 = apply { entries.add(listOf(factory)) }

    /** Registers a transcoder. */
    fun j(resourceClass: Class<*>?, transcodeClass: Class<*>?, transcoder: Any?): i_2 = apply { entries.add(listOf(resourceClass, transcodeClass, transcoder)) }
}
