package strip

/** Gets the events of the key bank. */
interface StripListener
