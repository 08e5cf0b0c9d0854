/*
 * Carries the settings for one instructions screen as a Serializable value, so the whole set can
 * be passed along in serialized form.
 */
package app.instructions

import java.io.Serializable
import java.util.ArrayList

data class InstructionalBundle(
    val adapterName: String,
    val navigationTitle: Any,
    val topInstructions: ArrayList<Any>,
    val bottomInstructions: ArrayList<Any>,
    val videoId: String?,
    val navigateOutForVideo: Boolean,
    val alsoPopBeforeInitConnection: Boolean,
    val withRemoteControl: Boolean
) : Serializable {

    /**
     * Fixes adapterName to "SamsungAdapter" and turns both navigation flags off.
     */
    constructor(navigationTitle: Any, topInstructions: ArrayList<Any>, bottomInstructions: ArrayList<Any>, videoId: String?, withRemoteControl: Boolean) :
        this("SamsungAdapter", navigationTitle, topInstructions, bottomInstructions, videoId, false, false, withRemoteControl)
}
