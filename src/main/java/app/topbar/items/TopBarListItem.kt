/*
 * Holds one top bar row's type, label, action id and optional icon.
 */
package app.topbar.items

data class TopBarListItem(
    val itemType: TopBarItemType,
    val label: String?,
    val id: Any,
    val imageRes: Int?
) {
    override fun toString(): String {
        return "TopBarListItemObj(itemType=$itemType, name=$label, id=$id, imageRes=$imageRes)"
    }
}
