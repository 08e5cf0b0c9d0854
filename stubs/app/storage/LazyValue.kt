// Stand-in for a library lazily computed value: a seed and the function that computes from it.
package app.storage

class LazyValue(@JvmField val seed: Any?, @JvmField val compute: Any?)
