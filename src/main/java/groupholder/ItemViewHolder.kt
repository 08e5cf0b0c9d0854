package groupholder

/** Holder of a group row of a collapsible list: the list framework's group holder. */
typealias ItemViewHolder = holders.ItemViewHolder
