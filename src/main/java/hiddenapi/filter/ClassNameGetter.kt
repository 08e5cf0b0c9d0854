/*
 * Function value that maps any named descriptor to whatever its name() returns.
 */
package hiddenapi.filter

import descriptors.NamedDescriptor

val ClassNameGetter: (NamedDescriptor) -> Any? = { it.name() }
