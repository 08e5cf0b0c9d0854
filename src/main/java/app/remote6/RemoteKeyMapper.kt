/*
 * Turns remote key ids of the form section_id into strip items grouped by StripSection. The text
 * before the first underscore must name a StripSection constant, or the key is dropped. The rest
 * of the key picks the item type: media keys become images, home and back become image plus label,
 * d-pad keys are dropped, and anything else becomes a text label. Each item is added to the result
 * map through ViewAnimations.addItem.
 */
package app.remote6

import android.content.Context
import app.topstrip.ui.ImageAndLabelStripItem
import app.topstrip.ui.ImageStripItem
import app.topstrip.ui.LabelStripItem
import app.strip.StripKind
import app.topstrip.ui.StripGroup as StripSection
import app.reflect2.ViewAnimations

object RemoteKeyMapper {

    // Keys that are rendered as a drawable image (not a text label).
    @JvmField
    val mediaKeys: ArrayList<String> = arrayListOf(
        "mute",
        "vol_up",
        "vol_down",
        "play",
        "pause",
        "stop",
        "rew",
        "replay",
        "ff",
        "start",
        "end",
        "power",
        "timer",
    )

    // Keys that render as an icon + label pair.
    @JvmField
    val systemKeys: ArrayList<String> = arrayListOf("home", "back")

    // D-pad keys, which are skipped.
    @JvmField
    val dpadKeys: ArrayList<String> = arrayListOf("up", "down", "left", "right", "select")

    // Display aliases for channel navigation keys.
    @JvmField
    val channelAliases: HashMap<String, String> = hashMapOf(
        "channel_chan_up" to "CH+",
        "channel_chan_down" to "CH-",
        "channel_last_channel" to "prch",
    )

    @JvmStatic
    fun buildKeyMap(context: Context, keys: List<String>?): HashMap<StripSection, Any> {
        // A null key list yields an empty map.
        val result = HashMap<StripSection, Any>()
        if (keys == null) {
            return result
        }
        for (key in keys) {
            // Only the first underscore splits the key, so "channel_chan_up" gives section
            // "channel" and id "chan_up".
            val underscore = key.indexOf("_")
            if (underscore == -1) {
                continue
            }
            val sectionName = key.substring(0, underscore)
            val section = try {
                // valueOf is case-sensitive and throws IllegalArgumentException when no constant
                // matches, so that key is skipped.
                StripSection.valueOf(sectionName)
            } catch (e: IllegalArgumentException) {
                null
            }
            if (section == null) {
                continue
            }

            var idName = key.substring(underscore + 1)
            // TV power is shown as a "TV" label.
            if (sectionName == "tv" && idName == "power") {
                // After the rename, "tv_power" no longer matches "power" in mediaKeys, so it
                // becomes a text label reading "TV" rather than the power image.
                idName = "TV"
            }

            if (idName in dpadKeys) continue

            if (idName in mediaKeys) {
                // getIdentifier returns 0 when no drawable named strip_bank_<id> exists.
                val drawableId = context.resources.getIdentifier(
                    "strip_bank_$idName",
                    "drawable",
                    context.packageName,
                )
                // Every item stores the full key, not the shortened id.
                ViewAnimations.addItem(result, section, ImageStripItem(StripKind.DEFAULT, key).apply { imageRes = drawableId })
            } else if (idName in systemKeys) {
                val drawableId = context.resources.getIdentifier(
                    "strip_bank_$idName",
                    "drawable",
                    context.packageName,
                )
                ViewAnimations.addItem(result, section, ImageAndLabelStripItem(idName, drawableId, key))
            } else {
                val kind = when (section) {
                    StripSection.network -> StripKind.NETWORK
                    StripSection.source -> StripKind.SOURCE
                    else -> StripKind.DEFAULT
                }
                // Aliases are looked up by the full key, so "channel_chan_up" shows "CH+", while
                // an unlisted key such as "source_hdmi1" shows "hdmi1".
                val displayText = channelAliases[key] ?: idName
                ViewAnimations.addItem(result, section, LabelStripItem(kind, displayText, key))
            }
        }
        return result
    }
}
