// Stand-in for the Firebase app's component lookup (Firebase is not configured in this build): each component is made on first request.
package app.util6

class ComponentContainer private constructor() {
    private val components = HashMap<Class<*>, Any>()

    @Synchronized
    fun <T : Any> get(type: Class<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return components.getOrPut(type) { type.getDeclaredConstructor().newInstance() } as T
    }

    companion object {
        private val instance = ComponentContainer()

        @JvmStatic
        fun getInstance(): ComponentContainer = instance
    }
}
