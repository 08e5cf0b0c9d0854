package app.allapps

import app.action.AppAction
import app.list.ListItem
import cast.CastSession
import command.CommandType

/** A copy of the app row: the search keeps one to restore the full list. */
fun ListItem.copy(): ListItem = ListItem(label, key, image).also { it.icon = icon }

/** Opens the app [action] names on the TV through the main screen. */
fun CastSession.openScreen(action: AppAction, type: CommandType?, completion: ((Exception?) -> Unit)?) =
    sendAction(action, type, completion)
