/*
 * Strip item carrying optional label text plus the inherited action and id.
 */
package app.topstrip.ui

import app.topstrip.ui.StripActionKind as CloseableUtils

class LabelStripItem(owner: CloseableUtils?, val text: String?, itemId: String) :
    IdentifiedStripItem(owner, itemId)
