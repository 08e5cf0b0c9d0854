/*
 * Fills the explainer activity's versions container with one title TextView and one content
 * TextView per entry in the bundle's list. Each entry is converted to an Int and used as a string
 * resource id for the content. A counter labels the titles with numbers that fall as the reversed
 * list is walked.
 */
package app.error2

import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat
import versions.VersionsBundle
import com.bravovik.remoteforsamsung.R
import com.bravovik.remoteforsamsung.voicecommand.states.appmodule.VoiceCommandExplainerActivity
import kotlinx.coroutines.CoroutineScope

// Adds a title and a description for every version, newest first
class VersionsRenderer(
  val versions: VersionsBundle,
  val activity: VoiceCommandExplainerActivity
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {

    // The counter starts at the list size, so with three entries the titles read Version 3,
    // Version 2, then Version 1.
    var s = versions.list.size
    versions.list.reversed().forEach { pair ->
      val resId = pair.toInt()
      activity.binding.versionsContainer.apply {
        // item title
        val itemTitleTV = TextView(activity)
        itemTitleTV.textSize = 14f
        val title = "Version $s"
        // The !! turns a missing font into an immediate NullPointerException.
        val font = ResourcesCompat.getFont(activity, R.font.ubuntu_bold)!!
        com.bumptech.glide.e_2.a(itemTitleTV, null, title, font, 0, 0, 0, 121)
        //item content
        val itemContentTV = TextView(activity)
        itemContentTV.textSize = 12.5f
        itemContentTV.setText(resId)
        com.bumptech.glide.e_2.a(itemContentTV, resId, null, null, 0, 0, 2, 62)
        // item content layout params
        itemContentTV.layoutParams = LinearLayoutCompat
          .LayoutParams(
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT
          ).apply { setMargins(0, 30, 0, 40) }

        // add views
        addView(itemTitleTV)
        addView(itemContentTV)
      }
      // Decremented only after both views are added, so each title shows the count before the
      // decrement.
      s--
    }
  }
}
