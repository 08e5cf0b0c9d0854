package app.action

/** An action sent to the TV; [id] names it for actions that carry only an id (an app). */
open class AppAction(val id: String? = null) {
    /**
     * Only the simple class name and id are printed. Subclass fields are left out.
     */
    override fun toString(): String = "${javaClass.simpleName}(id=$id)"
}
