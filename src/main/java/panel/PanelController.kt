package panel

/** Something that sizes itself from a panel's height. */
interface PanelController {
    var panelHeight: Int
}
