package app.reflect2

/** The app's view animations live in animations.ViewAnimations. */
typealias ViewAnimations = animations.ViewAnimations
