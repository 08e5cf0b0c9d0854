package helplist

/** The topics of the help screen: the help-centre list's adapter, under the name its click handler uses. */
typealias HelpListAdapter = app.help.adapter.HelpItemsAdapter
