package groupholder

/** Holder of a child row of a collapsible list: the list framework's child holder. */
typealias SectionViewHolder = holders.SectionViewHolder
