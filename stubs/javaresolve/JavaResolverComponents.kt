// Stand-in for a kotlin-reflect internal (obfuscated name), for a library branch of app.cast.media.SearchResultsAction.
package javaresolve

import binaryclass.ReflectKotlinClass
import classlookup.FinderResult
import metadata.MetadataVersion
import model.ClassDescriptor
import model.SourceElement
import reflectjava.JavaEnumField
import kotlin.reflect.jvm.internal.impl.name.ClassId

/**
 * Every lookup in this stub finds nothing: findKotlinClass, readClassData and deserializeClass
 * return null, and each enum field gets NO_SOURCE.
 */
class JavaResolverComponents(
    val reflectClassFinder: ClassFinder,
    val kotlinClassFinder: KotlinClassFinder,
    val deserializedResolver: DeserializedResolver,
    val sourceElementFactory: SourceElementFactory,
    val syntheticParts: Any,
    val storageManager: Any,
) {
    class ClassFinder(val classLoader: Any)

    class KotlinClassFinder(val classLoader: Any) {
        fun findKotlinClass(classId: ClassId, version: MetadataVersion): FinderResult? = null
    }

    class SourceElementFactory {
        fun source(field: JavaEnumField): SourceElement = SourceElement.NO_SOURCE
    }

    class DeserializedResolver(val components: Components) {
        fun readClassData(kotlinClass: ReflectKotlinClass): Any? = null
    }

    class Components(val classDeserializer: ClassDeserializer)

    class ClassDeserializer {
        fun deserializeClass(classId: ClassId, data: Any): ClassDescriptor? = null
    }
}
