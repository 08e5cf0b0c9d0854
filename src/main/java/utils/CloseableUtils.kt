package utils

/** The shared helpers, under the name some screens use. */
typealias CloseableUtils = app.helpers.CloseableUtils
