package strip

/** Gets the list events of the quick-key strip. */
interface RecycleViewCallback
