package callbacks

/**
 * The help-centre screen, as the help list sees it.
 */
interface HelpSelectionCallbacks
