package commands

import app.action.KeyAction

/** A key of the keyboard panel, named [text]. [flag] is unused. */
class TextCommand(text: String, flag: Int) : KeyAction(text)
