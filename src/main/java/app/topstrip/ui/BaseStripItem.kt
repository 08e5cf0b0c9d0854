package app.topstrip.ui

/** An item of the quick-key strip or of the key bank under it. */
abstract class BaseStripItem
