/*
 * Gathers unrelated static helpers under an abstract class whose subclasses must supply write
 * hooks for null, long, string, double and l_2 values plus a chain check by hostname. The
 * companion offers stateless utilities: structural Bundle comparison, channel construction from
 * capacity codes, building and tagging device cells and choice dialogs, turning app names into
 * "app_" tags, small string and argument checks, listing processes that share the app's uid, and
 * reading types and signatures from protobuf metadata, where flag bits pick an inline value or a
 * type-table index. No helper keeps state between calls; the view builders need a Context.
 */
package app.util3

import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.View
import app.channels.BufferedChannel
import app.channels.ChannelDefaults
import app.channels.OverflowChannel
import app.connectivity.ConnectivityMonitor
import app.process.ProcessInfo
import annotations.AnnotationsCollection
import annotations.CompositeAnnotations
import com.google.android.gms.common.api.internal.o_2
import com.google.android.gms.common.internal.J_2
import com.google.protobuf.l_2
import com.bravovik.remoteforsamsung.R
import com.bravovik.remoteforsamsung.adapters.smart.devices.ContactableDevice
import com.bravovik.remoteforsamsung.adapters.smart.devices.saveddevices.SavedContactableDevice
import device.details.BottomDeviceDetailsView
import device.details.ScopeProvider
import metadata.jvm.JvmPropertySignature
import metadata.jvm.JvmProtoBuf
import metadata.jvm.MemberSignature
import metadata.proto.ProtoFunction
import metadata.proto.ProtoProperty
import metadata.proto.ProtoType
import metadata.proto.ProtoValueParameter
import metadata.proto.ProtoVariance
import metadata.serialization.NameResolver
import metadata.serialization.TypeTable
import metadata.types.Variance
import metadata.utils.DescriptorUtils
import ui.callback.ItemClickCallback
import ui.dialog.choice.ChoiceListDialogView
import app.list.ListItem
import javax.net.ssl.SSLPeerUnverifiedException

/**
 * Subclasses implement every abstract member; none of the companion helpers reads or writes an
 * instance.
 */
abstract class AppUtils {

    abstract fun writeNull()

    abstract fun writeLong(value: Long)

    abstract fun writeString(value: String)

    @Throws(SSLPeerUnverifiedException::class)
    abstract fun verifyChain(hostname: String, chain: List<*>): List<*>

    abstract fun writeBytes(value: l_2)

    abstract fun writeDouble(value: Double)

    companion object {
        /**
         * Checks if two bundles are the same
         *
         * @return true if bundles are the same, false otherwise
         */
        @JvmStatic
        fun bundlesEqual(bundle1: Bundle?, bundle2: Bundle?): Boolean {
            // Two null bundles count as equal, and exactly one null counts as unequal.
            if (bundle1 == null || bundle2 == null) {
                return bundle1 == null && bundle2 == null
            }

            // Checking sizes first lets the loop below look only at bundle1's keys: with equal
            // sizes and every key of bundle1 present in bundle2, the two key sets must match.
            if (bundle1.size() != bundle2.size()) {
                return false
            }

            for (key in bundle1.keySet()) {
                if (!bundle2.containsKey(key)) {
                    return false
                }
                val value1 = bundle1.get(key)
                val value2 = bundle2.get(key)
                // A key whose value is null in both bundles matches and the loop moves on; null on
                // only one side makes the bundles unequal.
                if (value1 == null || value2 == null) {
                    if (value1 != null || value2 != null) {
                        return false
                    }
                    continue
                }

                // recursively compare bundles in case of nested bundles
                if (value1 is Bundle) {
                    // A nested Bundle only matches another Bundle, compared by recursing into this
                    // method; any other value type on the right side fails.
                    if (value2 is Bundle) {
                        if (!bundlesEqual(value1, value2)) {
                            return false
                        }
                        continue
                    }
                    return false
                }

                // compare arrays element-wise
                if (value1.javaClass.isArray) {
                    // Reflection reads length and elements for any array type, primitive arrays
                    // included, because the plain != below would compare array references rather
                    // than contents.
                    val length = java.lang.reflect.Array.getLength(value1)
                    if (value2.javaClass.isArray && length == java.lang.reflect.Array.getLength(
                            value2
                        )
                    ) {
                        for (i in 0 until length) {
                            val element1: Any? =
                                java.lang.reflect.Array.get(value1, i)
                            val element2: Any? =
                                java.lang.reflect.Array.get(value2, i)
                            // Each pair of elements at the same index goes to J_2.m, and the first
                            // false result makes the bundles unequal; arrays of different lengths
                            // never reach this loop.
                            if (!J_2.m(element1, element2)) {
                                return false
                            }
                        }
                        continue
                    }
                    return false
                }

                // compare plain values
                if (value1 != value2) {
                    // Plain values are compared through equals, so boxed numbers and strings match
                    // by value.
                    return false
                }
            }
            return true
        }

        /**
         * Creates a channel per the specified configuration parameters.
         * Capacity -2 is buffered, -1 conflated, 0 rendezvous and [Int.MAX_VALUE] unlimited;
         * an [onBufferOverflow] of 1 is the default mode.
         */
        @JvmStatic
        fun <E> createChannel(
            capacity: Int = 0,
            onBufferOverflow: Int = 1
        ): BufferedChannel<E> =
            when (capacity) {
                -2 -> {
                    // Buffered capacity takes its size from ChannelDefaults.capacity under the
                    // default overflow mode; any other mode builds an OverflowChannel of capacity
                    // 1 with that mode.
                    if (onBufferOverflow == 1) {
                        BufferedChannel(
                            ChannelDefaults.capacity, null
                        )
                    } else {
                        OverflowChannel(
                            1, onBufferOverflow, null
                        )
                    }
                }
                // A rendezvous channel keeps capacity 0 only under the default mode; with another
                // mode it becomes an OverflowChannel of capacity 1.
                0 -> {
                    if (onBufferOverflow == 1) {
                        BufferedChannel(
                            0, null
                        )
                    } else {
                        OverflowChannel(
                            1, onBufferOverflow, null
                        )
                    }
                }
                // Unlimited capacity ignores onBufferOverflow entirely and never builds an
                // OverflowChannel.
                Int.MAX_VALUE -> BufferedChannel(Int.MAX_VALUE, null)
                -1 -> {
                    // The conflated code accepts only the default mode; anything else makes
                    // require throw an IllegalArgumentException with this message.
                    require(onBufferOverflow == 1) {
                        "CONFLATED capacity cannot be used with non-default onBufferOverflow"
                    }
                    // Conflated is built as an OverflowChannel of capacity 1 whose overflow mode
                    // is fixed at 2.
                    OverflowChannel(
                        1, 2, null
                    )
                }
                else -> {
                    // Any other capacity is passed through unchanged; for example, capacity 10
                    // gives BufferedChannel(10) under mode 1, or OverflowChannel(10, mode)
                    // otherwise.
                    if (onBufferOverflow == 1) {
                        BufferedChannel(
                            capacity, null
                        )
                    } else {
                        OverflowChannel(capacity, onBufferOverflow, null)
                    }
                }
            }

        /**
         * Tags the cell with its position, followed by "3" for the listed app tags,
         * by "-1" when there is no app tag, and by nothing for any other app tag.
         */
        @JvmStatic
        fun setCellTag(cell: View, position: Int, appTag: String?) {
            // The suffix depends only on whether appTag is null or in the listed set; an unlisted
            // tag gives an empty suffix.
            val rowTag =
                if (appTag != null) {
                    when (appTag) {
                        "app_appletv", "app_youtubemusic", "app_facebookwatch", "app_disneyplus", "app_disney+",
                        "app_netflix", "app_mediaplayer", "app_spotify", "app_movies", "app_hulu", "app_plex",
                        "app_primevideo", "app_twitch", "app_youtube"
                        -> {
                            "3"
                        }
                        else -> ""
                    }
                } else {
                    "-1"
                }
            // For example, position 4 with "app_movies" gives "4_3", with null gives "4_-1", and
            // with "app_record" gives "4_".
            cell.tag = "${position}_$rowTag"
        }

        /**
         * Binds a device cell
         *
         * @param context The context
         * @param device The device
         * @param isDragging true if the view is being dragged, false otherwise
         * @param searchCycles The amount of search cycles to set on the view
         * @param callback The callback
         */
        @JvmStatic
        fun bindDeviceCell(
            context: Context,
            device: ContactableDevice,
            isDragging: Boolean,
            searchCycles: Int,
            callback: ScopeProvider
        ): BottomDeviceDetailsView {

            // The search cycles, callback and dragging flag are set before the device, and
            // pendingItems is taken from the device's services.
            val deviceView = BottomDeviceDetailsView(context)
            deviceView.setSearchCycles(searchCycles)
            deviceView.setCallback(callback)
            deviceView.isDragging = isDragging
            deviceView.device = device
            deviceView.pendingItems = device.services
            when (device) {
                is SavedContactableDevice -> {// saved device
                    // deviceView.device was just set to device, which this branch has matched as
                    // SavedContactableDevice, so the cast holds.
                    val castedDevice = deviceView.device as SavedContactableDevice

                    deviceView.binding.editIv.visibility = View.VISIBLE
                    deviceView.binding.deviceNameTv.visibility = View.VISIBLE
                    deviceView.binding.deviceNameTv.text = castedDevice.name
                    deviceView.binding.nicknameTv.text = castedDevice.nickname
                    deviceView.binding.destructiveBtn.visibility = View.VISIBLE

                    // show the device avatar
                    com.bumptech.glide.b.f(deviceView.context).load(
                        castedDevice.getAvatarResource(
                            deviceView.context
                        )
                    ).into(deviceView.binding.avatarIv)
                    // For saved devices the destructive button carries the drag handle's touch
                    // listener, so touching it feeds dragHandleTouchListener.
                    deviceView.binding.destructiveBtn.setOnTouchListener(
                        deviceView.dragHandleTouchListener
                    )

                    // The label reflects isDragging only at bind time: reorder while dragging,
                    // delete otherwise; changing the flag later does not relabel the button here.
                    deviceView.binding.destructiveBtn.text = if (deviceView.isDragging) {
                        deviceView.context.getString(R.string.reorder)
                    } else {
                        deviceView.context.getString(R.string.delete)
                    }
                    // Saved devices hide the components list, while the other branch hides the
                    // actions list instead.
                    deviceView.binding.deviceComponentsRv.visibility = View.GONE
                }
                else -> {
                    // Devices that are not saved hide the edit icon and name line and show
                    // device.name in the nickname field with a fixed drawable.
                    deviceView.binding.editIv.visibility = View.GONE
                    deviceView.binding.deviceNameTv.visibility = View.GONE
                    deviceView.binding.nicknameTv.text = device.name
                    com.bumptech.glide.b.f(deviceView.context).load(
                        R.drawable.ic_manual_add
                    ).into(deviceView.binding.avatarIv)
                    // remove the destructive button
                    deviceView.binding.destructiveBtn.visibility = View.GONE
                    deviceView.binding.deviceActionsRv.visibility = View.GONE
                }
            }
            return deviceView
        }

        @JvmStatic
        fun buildTitledList(
            context: Context,
            titleResId: Int,
            listItems: ArrayList<ListItem>,
            callback: ItemClickCallback?
        ): ChoiceListDialogView {
            // The callback is stored on the dialog both before and after the items are filled in,
            // so the final value is the same callback.
            val choiceListDialogView = ChoiceListDialogView(context)
            choiceListDialogView.userOnItemClick = callback
            // The title resource and title view are handed to e_2.a.
            com.bumptech.glide.e_2.a(choiceListDialogView.binding.titleTV, titleResId)
            // Items are appended to the adapter's existing list in the order they come.
            for (listItem in listItems) {
                choiceListDialogView.adapter.items.add(listItem)
            }
            // The dialog is set to dismiss itself when an item is tapped.
            choiceListDialogView.dismissOnTap = true
            choiceListDialogView.userOnItemClick = callback
            return choiceListDialogView
        }

        // Dashes, spaces and underscores are removed before lowercasing, so "Internet Browser"
        // becomes "internetbrowser", is mapped to "browser", and gives "app_browser".
        @JvmStatic
        fun toAppTag(name: String): String {
            // first, lets make the source a bit cleaner to our transformations
            val cleanSource = name
                .replace("-", "")
                .replace(" ", "")
                .replace("_", "")
                .lowercase()

            // then, adjust the tags to the ones we're using
            val adjustedSource = when (cleanSource) {
                "amazon", "amazonprimevideo", "prime", "amazonprime" -> "primevideo"
                "disney+" -> "disneyplus"
                "paramount+" -> "paramountplus"
                "internet", "internetbrowser", "tclbrowser" -> "browser"
                "movistarplus+" -> "movistarplus"
                "sonyselect" -> "sony"
                "hbonow" -> "hbomax"
                "tv+" -> "tvplus"
                "tf1+" -> "tf1"
                else -> cleanSource
            }

            // and at last, add our tag
            return when {
                // Substring checks run in this order and the first match wins, so "recordtimer"
                // gives "app_record" and "livetvguide" gives "app_livetv".
                adjustedSource.contains("record") -> "record"
                adjustedSource.contains("timer") -> "timer"
                adjustedSource.contains("livetv") -> "livetv"
                adjustedSource.contains("spotify") -> "spotify"
                adjustedSource.contains("privacy") -> "privacy"
                else -> adjustedSource
            }.let { "app_$it" }
        }

        /**
         * Upper-cases the first character when it is an ASCII lowercase letter.
         */
        @JvmStatic
        fun String.capitalize(): String {
            // An empty string is returned as is, so the index read below never fails.
            if (isEmpty()) {
                return this
            }
            val first = this[0]
            // Only ASCII a to z is raised; a string starting with a digit, an uppercase letter or
            // a non-ASCII letter comes back unchanged.
            if (first in 'a'..'z') {
                return first.uppercaseChar() + substring(1)
            }
            return this
        }

        /**
         * Throws a [NullPointerException] with the given [message] if the given [value] is `null`.
         */
        @JvmStatic
        fun checkNotNull(value: Any?, message: String?) {
            // The exception carries the caller's message, which may be null.
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        /**
         * Checks that a range from index [fromIndex] (inclusive) to index [toIndex] (exclusive) is a valid range
         * in a list or/and array with the given [size].
         *
         * @throws IndexOutOfBoundsException if [fromIndex] is less than zero, [toIndex] is greater than the given [size].
         * @throws IllegalArgumentException if [fromIndex] is greater than [toIndex].
         */
        @JvmStatic
        fun checkFromToIndex(fromIndex: Int, toIndex: Int, size: Int) {
            // Bounds are checked before ordering, so (3, 1, 2) throws IndexOutOfBoundsException,
            // while (3, 1, 5) throws IllegalArgumentException; an empty range such as (2, 2, 5)
            // passes.
            if (fromIndex < 0 || toIndex > size)
                throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            if (fromIndex > toIndex)
                throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
        }

        /**
         * Combines two annotation collections.
         * If one of them is empty, the other one is returned, otherwise a [CompositeAnnotations] of both.
         */
        @JvmStatic
        fun plus(first: AnnotationsCollection, second: AnnotationsCollection): AnnotationsCollection =
            if (first.isEmpty()) second
            else if (second.isEmpty()) first
            else CompositeAnnotations(first, second)

        // The mapping follows Variance's declaration order by ordinal: 0 to INV, 1 to IN, 2 to
        // OUT; any other ordinal throws NoWhenBranchMatchedException.
        @JvmStatic
        fun Variance.toVariance(): ProtoVariance = when (ordinal) {
            0 -> ProtoVariance.INV
            1 -> ProtoVariance.IN
            2 -> ProtoVariance.OUT
            else -> throw NoWhenBranchMatchedException()
        }

        /**
         * Creates a listener holder with a listener and a specific looper.
         *
         * @param looper the looper to use for delivering events.
         * @param listener the listener to hold.
         * @param listenerKey the key for listener.
         */
        @JvmStatic
        fun <L : Any> createListenerHolder(
            looper: Looper?,
            listener: L?,
            listenerKey: String?
        ): o_2<L> {
            // Listener, looper and key are each passed to J_2.j with its message, in that order,
            // before the o_2 holder is constructed from all three.
            J_2.j(listener, "Listener must not be null")
            J_2.j(looper, "Looper must not be null")
            J_2.j(listenerKey, "Listener type must not be null")
            return o_2<L>(
                looper,
                listener,
                listenerKey
            )
        }

        /**
         * Returns [first] if it is not null, otherwise [second].
         *
         * @throws NullPointerException if both are null
         */
        @JvmStatic
        fun <T> firstNonNull(first: T?, second: T?): T {
            // first wins whenever it is non-null, even if second is also non-null.
            if (first != null) {
                return first
            }
            if (second == null) {
                throw NullPointerException("Both parameters are null")
            }
            return second
        }

        @JvmStatic
        fun getSameUidProcesses(context: Context): ArrayList<ProcessInfo> {
            // The app's uid and default process name come from applicationInfo and select and flag
            // the processes below.
            val uid = context.applicationInfo.uid
            val processName = context.applicationInfo.processName
            // A missing ActivityManager or a null process list gives an empty result, and null
            // entries are dropped before filtering.
            val filteredProcesses = ((context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)
                ?.runningAppProcesses ?: emptyList()).filterNotNull().filter {
                it.uid == uid
            }
            return ArrayList(filteredProcesses.map {
                // The first field is true only for the process whose name equals the app's default
                // process name; the others, sharing the same uid, get false.
                ProcessInfo(
                    it.processName == processName,
                    it.processName,
                    it.pid, it.importance
                )
            })
        }

        /**
         * Returns the member signature of the property's backing field when [field] is set,
         * or of its synthetic method when [syntheticMethod] is set and the property has one,
         * and `null` otherwise.
         */
        @JvmStatic
        fun getPropertySignatureWithDefaults(
            proto: ProtoProperty,
            nameResolver: NameResolver,
            typeTable: TypeTable,
            field: Boolean = false,
            syntheticMethod: Boolean = false,
            strict: Boolean = true
        ): MemberSignature? {
            // Without a property signature extension the result is null whatever the flags ask
            // for.
            val signature = ProtoExtensions.getExtensionOrNull(proto, JvmProtoBuf.propertySignature) as JvmPropertySignature?
            if (signature == null) return null

            // field takes precedence over syntheticMethod; if no field descriptor can be built,
            // the result is null.
            if (field) {
                val fieldDescriptor = DescriptorUtils.propertyDescriptor(proto, nameResolver, typeTable, strict)
                if (fieldDescriptor == null) return null

                // The field descriptor is passed to c_2.f, whose result is returned.
                return com.bumptech.glide.c_2.f(fieldDescriptor)
            } else if (syntheticMethod && (signature.flags and 2) == 2) {
                // Only reached when flag bit 2 is set; the signature joins resolved name and
                // descriptor, so name "foo" and desc "()V" give "foo()V".
                val method = signature.syntheticMethod
                return MemberSignature(
                    nameResolver.getString(method.name) + nameResolver.getString(method.desc)
                )
            } else {
                return null
            }
        }

        /**
         * Checks whether the character at [i] in [s] is an ASCII uppercase letter.
         */
        @JvmStatic
        fun isUpperAt(i: Int, s: String): Boolean {
            // An index outside the string makes s[i] throw a StringIndexOutOfBoundsException; only
            // ASCII A to Z returns true.
            val c = s[i]
            return c in 'A'..'Z'
        }

        @JvmStatic
        fun ProtoType.getExpandedType(typeTable: TypeTable): ProtoType? {
            // An inline expanded type is preferred; otherwise flag 0x200 selects the type-table
            // entry, and with neither bit set the result is null.
            if ((flags and 0x100) == 0x100) return expandedType

            return if ((flags and 0x200) == 0x200) typeTable.get(expandedTypeId) else null
        }

        @JvmStatic
        fun ProtoFunction.getReceiverType(typeTable: TypeTable): ProtoType? {
            // An inline receiver type wins; otherwise flag 0x40 selects the type-table entry, and
            // with neither the result is null.
            if (hasReceiverType()) return receiverType

            return if ((flags and 0x40) == 0x40) typeTable.get(receiverTypeId) else null
        }

        @JvmStatic
        fun ProtoFunction.getFunctionReturnType(typeTable: TypeTable): ProtoType {
            // Flag 8 selects the inline return type and flag 0x10 the type-table entry; with
            // neither set this throws IllegalStateException instead of returning null.
            if ((flags and 8) == 8) return returnType

            if ((flags and 0x10) == 0x10) return typeTable.get(returnTypeId)

            throw IllegalStateException("No returnType in ProtoBuf.Function")
        }

        // Uses the same bits as the function variant, 8 for inline and 0x10 for the table, and
        // throws when neither is set.
        @JvmStatic
        fun ProtoProperty.returnType(typeTable: TypeTable): ProtoType =
            when {
                (flags and 8) == 8 -> returnType
                (flags and 0x10) == 0x10 -> typeTable.get(returnTypeId)
                else -> throw IllegalStateException("No returnType in ProtoBuf.Property")
            }

        /**
         * @return the lowercase equivalent of this string, using ASCII only.
         */
        @JvmStatic
        fun String.toLowerCaseAscii(): String {
            // The builder is sized to the input length, and only A to Z are lowered, so "ÀBc"
            // becomes "Àbc".
            val sb = StringBuilder(length)
            for (i in 0 until length) {
                val c = this[i]
                sb.append(if (c in 'A'..'Z') Character.toLowerCase(c) else c)
            }
            return sb.toString()
        }

        /**
         * Wraps the simple class name of [this] into a [ConnectivityMonitor].
         *
         * @return the [ConnectivityMonitor] instance
         */
        @JvmStatic
        fun Any.wrapClassName(): ConnectivityMonitor {
            // The name is the runtime class's simple name, so the receiver's actual class, not the
            // declared type, decides it.
            return ConnectivityMonitor(this.javaClass.simpleName)
        }

        // Flag 4 selects the inline type and flag 8 the type-table entry; when neither is set this
        // throws IllegalStateException.
        @JvmStatic
        fun ProtoValueParameter.valueParameterType(typeTable: TypeTable): ProtoType =
            when {
                (flags and 4) == 4 -> type
                (flags and 8) == 8 -> typeTable.get(typeId)
                else -> throw IllegalStateException("No type in ProtoBuf.ValueParameter")
            }

    }

}
