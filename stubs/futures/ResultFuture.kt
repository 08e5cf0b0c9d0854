// Stand-in for com.google.common.util.concurrent.ListenableFuture (Guava's ListenableFuture under a shrunk name).
package futures

typealias ResultFuture = com.google.common.util.concurrent.ListenableFuture<*>
