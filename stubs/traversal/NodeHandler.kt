// Stand-in for kotlin.reflect.jvm.internal.impl.utils.DFS.AbstractNodeHandler (kotlin-reflect DFS handler under a shrunk name).
package traversal

typealias NodeHandler = kotlin.reflect.jvm.internal.impl.utils.DFS.AbstractNodeHandler<Any?, Any?>
