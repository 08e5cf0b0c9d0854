/*
 * Function reference telling whether a parameter descriptor declares a default value.
 */
package hiddenapi.filter

import params.ParameterDescriptor

val DeclaresDefaultValueReference: (ParameterDescriptor) -> Boolean = ParameterDescriptor::declaresDefaultValue
