package app.topstrip.ui

/** What tapping a strip item sends: a key, an app, an input, or a custom action. */
sealed class StripActionKind {
    /**
     * Single objects compared by identity; CustomStripAction instead carries a type.
     */
    object KEY : StripActionKind()
    object APP : StripActionKind()
    object INPUT : StripActionKind()
}

/** A strip action that the app runs itself. */
class CustomStripAction(val type: CustomActionType) : StripActionKind()

enum class CustomActionType { DISCONNECT }
