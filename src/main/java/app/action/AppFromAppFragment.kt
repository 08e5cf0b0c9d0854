/*
 * An AppAction carrying one ListItem; equality and hashing come from that item.
 */
package app.action

import app.model.ListItem

data class AppFromAppFragment(val appProps: ListItem) : AppAction()
