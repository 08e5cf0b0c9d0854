// Stand-in for an obfuscated listenable future of Guava's concurrent utilities (only library branches use it).
package futures

abstract class ObservableFuture
