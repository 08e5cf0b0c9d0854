package com.bumptech.glide

import android.content.Context
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.manager.RequestManagerRetriever

/**
 * Glide under its short name: with(context), the request manager retriever, and the pools the
 * registry setup reads.
 */
class b private constructor(context: Context) {
    /**
     * Glide.get sets up Glide's singleton on first use, and both pools come from it.
     */
    private val glide = Glide.get(context)

    @JvmField
    val a: BitmapPool = glide.bitmapPool

    /**
     * This holds the application context rather than the passed one.
     */
    @JvmField
    val c = GlideContextView(context.applicationContext)

    @JvmField
    val d: ArrayPool = glide.arrayPool

    class GlideContextView(@JvmField val applicationContext: Context) {
        @JvmField
        val h = Experiments()
    }

    class Experiments {
        /**
         * This map is always empty, so nothing is ever found in it.
         */
        @JvmField
        val values: Map<Class<*>, Any?> = emptyMap()
    }

    companion object {
        /** Glide.with(context). */
        @JvmStatic
        fun f(context: Context): RequestManager = Glide.with(context)

        /** Glide's request manager retriever. */
        @JvmStatic
        fun c(context: Context): RequestManagerRetriever = Glide.get(context).requestManagerRetriever
    }
}
