package app.util.action

/** Runs once an animation or a dialog is over. */
typealias DismissCallback = () -> Any?
