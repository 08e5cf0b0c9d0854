package strip

/** Gets the events of the quick-key strip. */
interface TopStripCallback
