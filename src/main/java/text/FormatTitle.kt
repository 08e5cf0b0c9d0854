package text

/**
 * A readable title from a description value. A URN such as
 * "urn:schemas-upnp-org:device:MediaRenderer:1" gives its type name, and camel case is split into
 * words: "Media Renderer".
 */
fun String.formatTitle(): String {
    val name = split(":").lastOrNull { it.isNotBlank() && it.toIntOrNull() == null } ?: this
    return name.replace(Regex("(?<=[a-z])(?=[A-Z])"), " ").trim()
}
