/*
 * Declares four abstract per-class reflection lookups and a companion of static helpers that don't
 * call one another, except that `p` delegates to `o` and `e` to `g`. The helpers throw
 * null-argument errors, build member keys from JVM signatures, merge collections into a
 * LinkedHashSet, fill `%s` templates leniently and copy value parameters onto a new owner. Others
 * find the nearest superclass static scope, build video file paths under `filesDir`, create an
 * adaptive banner view and start its load, drop empty scopes, and XOR buffer bytes with a
 * repeating key.
 */
package com.bumptech.glide

import adextras.RequestExtras

import com.google.android.gms.ads.AdListener as BannerCallback
import com.google.android.gms.ads.AdRequest as BannerRequest
import com.google.android.gms.ads.AdSize as BannerSize
import com.google.android.gms.ads.AdView as BannerView

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.widget.FrameLayout

import ads2.RevealingAdListener as BannerLoadListener

import okio.Buffer.UnsafeCursor as BufferCursor

import builtin.BuiltinChecks

import callables.CallableRef

import decl.CallableDecl
import decl.ClassDecl
import decl.DeclKind

import declchecks.DeclChecks

import declutils.DeclUtils

import jvmsig.JvmSignature

import jvmsigs.FieldSignature
import jvmsigs.MethodSignature

import lists.CompactList

import app.cast.media.VideoAsset

import memberkeys.MemberKey

import params.ValueParam

import scope.EmptyScope
import scope.Scope

import shared.SharedService

import staticscope.StaticScope

import types.TypeRef

import java.io.File
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.logging.Level
import java.util.logging.Logger

import kotlin.jvm.internal.Ref

abstract class c_2 {

    abstract fun q(clazz: Class<*>): Boolean

    abstract fun j(clazz: Class<*>): Constructor<*>?

    abstract fun h(clazz: Class<*>, field: Field): Method?

    abstract fun m(clazz: Class<*>): Array<String>?

    companion object {

        /**
         * Reports a null argument passed to a @NotNull parameter.
         */
        @JvmStatic
        fun a(i: Int) {
            // One index picks both the parameter name and the method name. Example: i = 3 gives
            // "memberDescriptor" and "hasJvmFieldAnnotation"; any value above 3, or below 1, takes
            // the last branches. The method never returns normally.
            val args = arrayOfNulls<Any>(3)
            args[0] = when (i) {
                1, 2 -> "companionObject"
                3 -> "memberDescriptor"
                else -> "propertyDescriptor"
            }
            args[1] = "kotlin/reflect/jvm/internal/impl/load/java/DescriptorsJvmAbiUtil"
            args[2] = when (i) {
                1 -> "isClassCompanionObjectWithBackingFieldsInOuter"
                2 -> "isMappedIntrinsicCompanionObject"
                3 -> "hasJvmFieldAnnotation"
                else -> "isPropertyWithBackingFieldInOuterClass"
            }
            val message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", *args)
            throw IllegalArgumentException(message)
        }

        @JvmStatic
        fun f(signature: JvmSignature): MemberKey {
            // A method key joins name and descriptor directly, while a field key puts '#' between
            // them. Example: name "foo", desc "()V" gives "foo()V"; field "x", desc "I" gives
            // "x#I".
            return when (signature) {
                is MethodSignature -> {
                    MemberKey(signature.name + signature.desc)
                }

                is FieldSignature -> {
                    MemberKey(signature.name + "#" + signature.desc)
                }

                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * Throws [IllegalArgumentException] if [value] is negative.
         */
        @JvmStatic
        fun b(name: String, value: Long) {
            // Zero passes. Example: b("count", -1) throws with "count (-1) must be >= 0".
            require(value >= 0L) { "$name ($value) must be >= 0" }
        }

        /**
         * Merges [collection] into [existing], reusing [existing] when it is a [LinkedHashSet].
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <T> c(existing: Collection<T>?, collection: Collection<T>): Collection<T>? {
            // With an empty `collection`, `existing` comes back unchanged, even if null. With a
            // null `existing`, the `collection` argument itself is returned, not a copy.
            var result = existing
            if (collection.isEmpty()) return result
            if (result == null)
                return collection

            // A LinkedHashSet is changed in place and returned. Any other collection is copied
            // into a new LinkedHashSet first, so duplicates drop and first-seen order stays.
            // Example: list [a, b, a] merged with [b, c] gives {a, b, c}.
            when (result) {
                is LinkedHashSet<*> -> {
                    val st0 =
                        (result as LinkedHashSet<T>)

                    st0.addAll(collection)
                    result = st0
                }

                else -> {
                    val st0 =
                        LinkedHashSet<T>(result)

                    st0.addAll(collection)
                    result = st0
                }
            }
            return result
        }

        @JvmStatic
        fun d(
            newValueParameterTypes: ArrayList<TypeRef>,
            oldValueParameters: Collection<ValueParam>,
            newOwner: CallableDecl
        ): ArrayList<ValueParam> {
            newValueParameterTypes.size
            oldValueParameters.size

            // `zip` stops at the shorter side, so with 3 new types and 2 old parameters only 2
            // parameters come back.
            val pairs = newValueParameterTypes.zip(oldValueParameters)
            val arrayList = ArrayList<ValueParam>(pairs.size)
            for ((newType, oldParameter) in pairs) {
                // The element type is derived from the new type only when the old parameter was
                // vararg; otherwise it stays null.
                val varargType =
                    if (oldParameter.varargElementType != null)
                        DeclUtils.moduleOf(newOwner).builtIns().arrayElementType(newType)
                    else null
                // Index, annotations, name, default flag, crossinline, noinline and source come
                // from the old parameter; the owner and the type are new.
                arrayList.add(
                    ValueParam(
                        newOwner,
                        null,
                        oldParameter.index,
                        oldParameter.annotations,
                        oldParameter.name,
                        newType,
                        oldParameter.declaresDefaultValue(),
                        oldParameter.isCrossinline,
                        oldParameter.isNoinline,
                        varargType,
                        oldParameter.source
                    )
                )
            }
            return arrayList
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun r(template: String?, vararg args: Any?): String {
            // The vararg array is reused, and each slot is overwritten with its string form before
            // formatting.
            val args = args as Array<Any?>

            // A null template becomes the text "null" through Kotlin's nullable `toString()`.
            val template2 = template.toString()

            // Replace each argument by its string form
            for (i in 0 until args.size) {
                val arg = args[i]

                args[i] = if (arg == null) {
                    "null"
                } else {
                    try {
                        arg.toString()
                    } catch (e: Exception) {
                        // If `toString()` throws, the failure is logged as a warning and the slot
                        // becomes "<Class@hexIdentityHash threw ExceptionClass>", so formatting
                        // goes on.
                        val name =
                            arg.javaClass.name + '@' + Integer.toHexString(
                                System.identityHashCode(
                                    arg
                                )
                            )

                        val logger = Logger.getLogger("com.google.common.base.Strings")
                        logger.log(Level.WARNING, "Exception during lenientFormat for $name", e)

                        "<" + name + " threw " + e.javaClass.name + ">"
                    }
                }
            }

            // Sized on a guess of 16 characters per argument; the builder grows if needed.
            val builder = StringBuilder(template2.length + args.size * 16)
            var templateStart = 0
            var i = 0
            // Each `%s`, in order, takes the next argument, and the loop stops when either runs
            // out. Example: "a%sb%s" with [1] gives "a1b%s", and leftover placeholders stay
            // literal.
            while (i < args.size) {
                val nextPlaceholder = template2.indexOf("%s", templateStart)
                if (nextPlaceholder == -1) {
                    break
                }
                builder.append(template2, templateStart, nextPlaceholder)
                builder.append(args[i])
                templateStart = nextPlaceholder + 2
                i++
            }
            // Append the rest of the template
            builder.append(template2, templateStart, template2.length)

            // If there are more args than placeholders, append them in brackets
            if (i < args.size) {
                // Example: "x%s" with [1, 2, 3] gives "x1 [2, 3]".
                builder.append(" [")
                builder.append(args[i])
                for (j in (i + 1) until args.size) {
                    builder.append(", ")
                    builder.append(args[j])
                }
                builder.append(']')
            }

            return builder.toString()
        }

        @JvmStatic
        fun i(callable: CallableRef): Int {
            return callable.parameterTypes.size
        }

        /**
         * Returns the shared instance.
         */
        @JvmStatic
        fun k(): SharedService {
            // The first access runs the lazy initializer; later calls return the same instance.
            return SharedService.lazyInstance.value
        }

        /**
         * Returns the static scope of the nearest class or enum superclass that has one.
         */
        @JvmStatic
        fun l(classDecl: ClassDecl): StaticScope? {
            // Only the first supertype, in declaration order, that is a class or an enum class is
            // taken, so interfaces are skipped, and so is `Any`.
            var superClass: ClassDecl? = null
            for (supertype in classDecl.ownType().typeConstructor().supertypes()) {
                if (BuiltinChecks.isAnyType(supertype)) {
                    continue
                }
                val classifier = supertype.typeConstructor().classifier()
                if (DeclChecks.isKind(classifier, DeclKind.CLASS) || DeclChecks.isKind(classifier, DeclKind.ENUM_CLASS)) {
                    superClass = classifier as ClassDecl
                    break
                }
            }
            if (superClass == null) {
                return null
            }
            val scope = superClass.staticScope()
            // If that class's static scope isn't a StaticScope, the search recurses up its own
            // chain. It returns null once no class supertype is left.
            return (scope as? StaticScope) ?: l(superClass)
        }

        @JvmStatic
        fun n(context: Context, asset: VideoAsset): File {
            // Example: "clip.mov" gives cast/videos/clip_transcoded.mp4 under `filesDir`. Only the
            // parent folders are created, not the file.
            val filePath: String =
                "cast/videos/" + File(asset.fullNameWithExtension).nameWithoutExtension + "_transcoded.mp4"
            val file = File(context.filesDir, filePath)
            file.parentFile?.mkdirs()
            return file
        }

        @JvmStatic
        fun g(asset: VideoAsset): String {
            // This is a path relative to `filesDir`, from the same base name as in `n` but with
            // "_processing.mp4".
            return "cast/videos/" + File(asset.fullNameWithExtension).nameWithoutExtension + "_processing.mp4"
        }

        @JvmStatic
        fun e(context: Context, bySuitableAsset: VideoAsset): File {
            val assetName = g(bySuitableAsset)
            val file = File(context.filesDir, assetName)
            // A leftover file is deleted so the caller starts empty; the result of `delete()` is
            // ignored.
            if (file.exists()) {
                file.delete()
            }
            file.parentFile?.mkdirs()
            return file
        }

        /**
         * The banner of [o] as callers with the default mask make it: [mask] marks the arguments
         * left at their defaults, so [listenerOrHeight] is the listener, or the extra height
         * resource when the listener was left out.
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun p(activity: Activity, adContainer: FrameLayout, bannerId: String, listenerOrHeight: Any?, mask: Int): BannerView =
            o(activity, adContainer, bannerId, listenerOrHeight as? BannerCallback, listenerOrHeight as? Int)

        @JvmStatic
        fun o(activity: Activity, adContainer: FrameLayout, bannerId: String, cb: BannerCallback?, index: Int? = null): BannerView {

            // Calcul dynamique de la taille de la bannière
            val iad = if (Build.VERSION.SDK_INT >= 30) {
                // On API 30 and up, the width comes from the container's measured width, falling
                // back to the window bounds when that is 0.
                val windowMetrics = activity.windowManager.currentWindowMetrics
                val bounds = windowMetrics.bounds
                var adWidthPixels = adContainer.measuredWidth.toFloat()

                if (adWidthPixels == 0f) {
                    adWidthPixels = bounds.width().toFloat()
                }

                val density = activity.resources.displayMetrics.density
                // Pixels become dp and are truncated: 1080 px at density 2.75 gives 392.
                val adWidth = (adWidthPixels / density).toInt()
                BannerSize.ofWidth(activity, adWidth)
            } else {
                val outMetrics = DisplayMetrics()
                @Suppress("DEPRECATION")
                activity.windowManager.defaultDisplay.getMetrics(outMetrics)
                val density = outMetrics.density

                // Below API 30, the laid-out width is used, falling back to the display's width in
                // pixels.
                var adWidthPixels = adContainer.width.toFloat()
                if (adWidthPixels == 0f) {
                    adWidthPixels = outMetrics.widthPixels.toFloat()
                }
                val adWidth = (adWidthPixels / density).toInt()
                BannerSize.ofWidth(activity, adWidth)
            }

            // Création de la vue de bannière et configuration dynamique
            val adView = BannerView(activity).apply {
                adUnitId = bannerId
                setAdSize(iad)
            }

            val requestExtras = RequestExtras(11)
            val loadAdRequest = BannerRequest(requestExtras)
            // A Ref lets the listener keep the same mutable flag, starting at true, rather than a
            // copied value.
            val isFirstAd = Ref.BooleanRef()
            isFirstAd.element = true

            adView.apply {
                // Création de l'écouteur pour gérer le chargement de la bannière
                adListener = BannerLoadListener(cb, isFirstAd, index, adContainer, adView, iad)
                // The listener is attached before `loadRequest`, so it receives the callbacks of
                // this first load. This method doesn't add the view to `adContainer`; the listener
                // is handed the container.
                loadRequest(loadAdRequest)
            }

            return adView
        }

        /**
         * Keeps the scopes that are neither null nor empty.
         */
        @JvmStatic
        fun s(list: ArrayList<Scope?>): CompactList<Scope> {
            val list2 = CompactList<Scope>()
            for (scope in list) {
                // The scope is compared with the `EmptyScope` object by equality, so null slots
                // and that object are both dropped.
                if (scope != null && scope != EmptyScope) {
                    list2.add(scope)
                }
            }
            return list2
        }

        /**
         * XORs the bytes under the cursor with the repeating [key].
         */
        @JvmStatic
        fun t(cursor: BufferCursor, key: ByteArray) {
            // The key must not be empty: with size zero, `i %= keySize` throws ArithmeticException
            // on the first byte.
            val keySize = key.size
            var i = 0
            do {
                val data: ByteArray? = cursor.data

                var pos: Int = cursor.start
                val end: Int = cursor.end

                if (data != null) {
                    while (pos < end) {
                        // `i` carries over between segments, so the key keeps cycling across them.
                        // Example: with a 3-byte key and a 4-byte first segment, indices run
                        // 0,1,2,0, and the next segment starts at 1. XORing twice with the same
                        // key and start restores the bytes.
                        i %= keySize
                        data[pos] = (data[pos].toInt() xor key[i].toInt()).toByte()
                        pos++
                        i++
                    }
                }
                // This throws when the cursor's offset equals the buffer size.
                if (cursor.offset == cursor.buffer!!.size) {
                    throw IllegalStateException("no more bytes")
                }
                // The next seek goes to offset plus the segment length, or to 0 when the offset is
                // -1, and the loop ends when `seek` returns -1.
                val offset: Long = cursor.offset
            } while (cursor.seek(if (offset == -1L) 0L else offset + (cursor.end - cursor.start)) != -1)
        }
    }
}
