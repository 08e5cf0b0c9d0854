/*
 * Wraps MemberDeserializer.loadFunction as a callable reference with two arguments: the
 * deserializer and the protobuf function. The name, owner and JVM signature describe that target
 * for reflection, and invoke simply forwards to it.
 */
package app.functions

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer as FunctionDeserializer
import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Function as ProtoFunction

/** Callable reference to [FunctionDeserializer.loadFunction]. */
class LoadFunctionReference(arity: Int) : FunctionReference(arity), (FunctionDeserializer, ProtoFunction) -> Any? {

    override val name: String
        get() = "loadFunction"

    override fun getOwner(): KDeclarationContainer = FunctionDeserializer::class

    /**
     * A JVM method descriptor: it takes a ProtoBuf Function and returns a
     * SimpleFunctionDescriptor.
     */
    override fun getSignature(): String =
        "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"

    override fun invoke(p0: FunctionDeserializer, p1: ProtoFunction): Any? {
        // The first argument is the receiver and the second is the only parameter passed on.
        return p0.loadFunction(p1)
    }

    companion object {
        /**
         * A single shared instance with arity 2, matching the two invoke parameters.
         */
        @JvmField
        val INSTANCE = LoadFunctionReference(2)
    }
}
