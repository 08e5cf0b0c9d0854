package app.util

import app.ui.motion.capitalizeWords

/** A TV app's name as shown: every word capitalised, e.g. "prime video" gives "Prime Video". */
fun formatDisplayName(name: String): String = name.capitalizeWords()
