package strip

/** Gets the events of the quick-key strip: the strip's core, which also serves its key bank. */
typealias TopStripCallback = StripListener
