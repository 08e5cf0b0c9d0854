package app.ui

/** A callback that holds views of a screen for later use. */
interface ViewCallback
