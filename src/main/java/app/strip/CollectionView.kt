package app.strip

/** The key bank shown under the strip while the strip is edited. */
interface CollectionView
