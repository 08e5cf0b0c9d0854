package torrolia

/** Supplies the pages of a feature presentation and reacts to its buttons. */
interface TorroLiaListAdapterCallback
