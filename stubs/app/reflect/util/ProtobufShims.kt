// Stand-in for kotlin-reflect's protobuf/name members under the short names the code uses.
package app.reflect.util

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite

/** The partially parsed message an InvalidProtocolBufferException carries. */
var InvalidProtocolBufferException.a: MessageLite?
    get() = unfinishedMessage
    set(value) {
        setUnfinishedMessage(value)
    }

fun ClassId.outerClassId(): ClassId? = outerClassId
