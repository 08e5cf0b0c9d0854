package groupmodel

/** A titled group of rows in a collapsible list: the list framework's group. */
typealias HelpItemBase = model.HelpItemBase
