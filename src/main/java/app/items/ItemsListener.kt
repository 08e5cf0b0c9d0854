package app.items

/** Receives the taps on an ItemsAdapter row. */
interface ItemsListener
