package app.connect

/**
 * The screen that a ConnectionViewModel reports to (ConnectionActivity).
 */
interface ResultCallback
