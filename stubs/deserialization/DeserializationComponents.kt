// Stand-in for a kotlin-reflect internal (obfuscated name), for library branches of app.cast.media.SearchResultsAction and app.dispatch.PendingAction.
package deserialization

import proto.ListNames
import proto.NameSegment
import protonames.NameTable

class DeserializationComponents(val storageManager: Any, val annotationLoader: AnnotationLoader) {
    interface AnnotationLoader {
        fun loadTypeAnnotations(type: NameSegment, nameResolver: NameTable): List<Any?>
        fun loadMemberAnnotations(container: Any?, proto: ListNames): List<Any?>
    }
}
