package xml

import org.w3c.dom.Document
import org.w3c.dom.Element

/** Every element of the document with this tag, in document order. */
fun elementsByTagName(document: Document, tag: String): List<Element> {
    val nodes = document.getElementsByTagName(tag)
    // getElementsByTagName searches all descendants, and nodes that are not elements are skipped.
    return (0 until nodes.length).mapNotNull { nodes.item(it) as? Element }
}

/** The direct child elements of [parent] with this tag. */
fun childElementsByTagName(parent: Element, tag: String): List<Element> {
    val nodes = parent.childNodes
    // childNodes holds only direct children, text nodes included; the cast drops those before the
    // tag filter.
    return (0 until nodes.length).mapNotNull { nodes.item(it) as? Element }.filter { it.tagName == tag }
}
