package util

/** The item at [index], or null when there is none. */
fun <T> List<T>.itemAt(index: Int): T? = getOrNull(index)
