package app.topstrip.ui

/** A group title in the key bank. */
class HeaderStripItem(val title: String?) : BaseStripItem()
