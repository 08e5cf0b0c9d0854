package com.bumptech.glide

import app.ir.IrHandler
import callers.MemberCaller
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import org.jose4j.lang.JoseException
import java.lang.reflect.Method
import java.security.GeneralSecurityException
import javax.crypto.Cipher

/**
 * Shared helpers reached under one short name: assertions, cipher lookup, display titles for
 * device keys, the app-wide IR handler, and a few reflection steps.
 */
class d private constructor() {
    companion object {
        /** The IR handler shared by all remote sessions, made on first IR use. */
        @JvmField
        var a_2: IrHandler? = null

        /** Fails with an assertion error unless [condition] holds. */
        @JvmStatic
        fun p(condition: Boolean, message: String, vararg args: Any?) {
            // The message is formatted only when the condition fails.
            if (!condition) h(message, *args)
        }

        /** Fails with an assertion error carrying the formatted message. */
        @JvmStatic
        fun h(message: String, vararg args: Any?): Nothing =
            throw AssertionError("INTERNAL ASSERTION FAILED: " + String.format(message, *args))

        /** The cipher for [transformation], as a JoseException when the platform lacks it. */
        @JvmStatic
        fun j(transformation: String): Cipher = try {
            Cipher.getInstance(transformation)
        } catch (e: GeneralSecurityException) {
            // Any GeneralSecurityException, such as NoSuchAlgorithmException or
            // NoSuchPaddingException, is rethrown as a JoseException that keeps the cause.
            throw JoseException(e.toString(), e)
        }

        /** A display title for a device detail key: "modelName" and "model_name" become "Model Name". */
        @JvmStatic
        fun i(key: String): String = key
            .replace('_', ' ')
            .replace(Regex("(?<=[a-z0-9])(?=[A-Z])"), " ")
            .split(' ')
            .filter { it.isNotEmpty() }
            .joinToString(" ") { word -> word.replaceFirstChar { it.uppercaseChar() } }

        /** The runtime class behind an inline class declaration; none is mapped here. */
        @JvmStatic
        fun F(descriptor: Any?): Class<*>? = null

        /** The unbox method of an inline class. */
        @JvmStatic
        fun m(inlineClass: Class<*>, descriptor: Any?): Method = inlineClass.getDeclaredMethod("unbox-impl")

        /** Wraps a caller for inline class parameters when needed; callers here need no wrapping. */
        @JvmStatic
        fun d(caller: MemberCaller<*>, descriptor: Any?, isDefault: Boolean): MemberCaller<*> = caller

        /** The bound receiver coerced to the type the member expects. */
        @JvmStatic
        fun c(receiver: Any?, descriptor: Any?): Any? = receiver

        /** The JVM signature of [member] in [descriptor], e.g. "java/util/List.size()I". */
        @JvmStatic
        fun D(descriptor: ClassDescriptor, member: String): String {
            // A class with no class id uses its bare name, with no package.
            val classId = DescriptorUtilsKt.getClassId(descriptor)
            val internalName = if (classId == null) {
                descriptor.name.asString()
            } else {
                // Package dots become slashes and nested-class dots become '$'. For example,
                // java.util.Map.Entry gives java/util/Map$Entry.
                val packageName = classId.packageFqName.asString().replace('.', '/')
                val className = classId.relativeClassName.asString().replace('.', '$')
                // A class in the root package has no package part or slash.
                if (packageName.isEmpty()) className else "$packageName/$className"
            }
            // The member is appended unchanged, so it must already carry its JVM descriptor, for
            // example "size()I".
            return "$internalName.$member"
        }
    }
}
