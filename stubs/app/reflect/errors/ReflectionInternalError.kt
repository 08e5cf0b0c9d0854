// Stand-in for kotlin-reflect's KotlinReflectionInternalError under a shrunk name.
package app.reflect.errors

class ReflectionInternalError(message: String) : Error(message)
