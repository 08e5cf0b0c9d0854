// Stand-in for kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue (kotlin-reflect receiver value under a shrunk name).
package app.descriptor

typealias d = kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue
