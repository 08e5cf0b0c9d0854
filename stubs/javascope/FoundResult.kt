// Stand-in for a kotlin-reflect internal (obfuscated name), for a library branch of app.cast.media.SearchResultsAction.
package javascope

import lookup.ClassLookupResult
import model.ClassDescriptor

class FoundResult(val descriptor: ClassDescriptor) : ClassLookupResult()
