// Stand-in for a kotlin-reflect internal (obfuscated name), for a library branch of app.cast.media.SearchResultsAction.
package javascope

import annotations.AnnotationDescriptor

class LazyJavaAnnotation(val isTypeUseAnnotation: Boolean) : AnnotationDescriptor
