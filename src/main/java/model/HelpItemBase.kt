package model

import com.bravovik.remoteforsamsung.help.objs.ExpandedHelpItem

/**
 * A help-centre entry: the title shown in the list and the entries it expands to.
 */
abstract class HelpItemBase(
    var title: String?,
    var items: List<ExpandedHelpItem>?
) {
    abstract fun getItemTitle(): String
}
