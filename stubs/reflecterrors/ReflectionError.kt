// Stand-in for kotlin-reflect's KotlinReflectionInternalError under a shrunk name.
package reflecterrors

class ReflectionError(message: String) : Error(message)
