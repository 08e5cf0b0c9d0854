package holders

import app.holder.Holder

/**
 * The cast manager's slot: [owner] is the manager, [next] the slot that holds the running
 * preparation job of the video being cast.
 */
class ManagerHolder : Holder() {
    var owner: Any? = null

    /**
     * Stored in the inherited value, so next and value are one slot.
     */
    var next: Holder?
        get() = value as Holder?
        set(holder) {
            value = holder
        }
}
