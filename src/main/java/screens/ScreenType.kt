package screens

/**
 * What the "if you need help" box is about, which picks its wording: the help topics of
 * [ui.helpers.IssueType] under the name the instructions screen uses.
 */
typealias ScreenType = ui.helpers.IssueType
