package strip

/** Runs the actions of the key bank. */
interface StripAction
