/*
 * Acts as one of several callbacks for a DownloadItem, picked by kind. Kind 0 animates the
 * progress ring to a numeric fraction. Kind 1 ends a download: an exception returns the item to
 * the download state, and success moves it to the play state. Any other kind needs a View argument
 * and forwards the click to handleClick.
 */
package app.player

import app.slideshow2.DownloadItem
import app.slideshow2.DownloadState
import android.view.View

class ProgressLambda(
    val owner: DownloadItem,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val fraction = (arg as Number).toFloat()
                val progressView = owner.binding.progressRing
                progressView.setProgressWithAnimation(fraction)
            }
            1 -> {
                val exception = arg as Exception?
                if (exception != null) {
                    val message = exception.localizedMessage
                    System.out.println(message)
                    owner.setState(DownloadState.DOWNLOAD)
                } else {
                    owner.setState(DownloadState.PLAY)
                }
            }
            2 -> {
                arg as View
                owner.handleClick()
            }
            else -> {
                arg as View
                owner.handleClick()
            }
        }
    }
}
