package torrolia

/** A page of a feature presentation: title and text resources and a picture address. */
data class PresentationItem(val titleRes: Int, val subtitleRes: Int, val imageUrl: String?)
