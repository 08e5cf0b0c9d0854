package app.action

/** Switches the TV to the input [inputId]. */
class InputAction(val inputId: String) : AppAction(inputId)
