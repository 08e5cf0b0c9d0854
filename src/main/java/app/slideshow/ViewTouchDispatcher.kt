/*
 * Routes touches from several screens through a single listener: volume halves in three screens,
 * dragging a collection strip, timing taps for a gesture tracker, picking a swipe direction on the
 * instructions screen, and releasing touches on the all-apps screen. Each branch casts owner to
 * one type, so kind and owner must agree or the cast throws. The volume branches split the touched
 * view at half its measured width and swap the halves for right-to-left locales. The return value
 * decides whether the listener consumes the event, and kinds 3 and 5 return false so the view
 * still receives it.
 */
package app.slideshow

import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.text.TextUtilsCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import app.allapps.AllAppsFragment
import app.allapps.ResetFlagDelayJob
import app.pelratro.RemoteControlFragment
import app.gesture.GestureTracker
import app.info.DisplayInfo
import app.remote.RemoteKey
import app.strip.CollectionStripView
import app.util.LazyKt
import app.util.anim.ViewAnimations
import app.video.player.MediaPreviewFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bravovik.remoteforsamsung.instructionsnew.InstructionsActivityNew
import kotlinx.coroutines.launch
import java.util.Locale

// Shared touch listener; kind selects which owner type handles the event
class ViewTouchDispatcher(
    private val owner: Any,
    private val kind: Int
) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Any kind other than 0 to 5 falls to the MediaPreviewFragment branch.
        when (kind) {
            0 -> {
                val f = owner as SlideshowCastFragment
                // With no binding the event is not consumed.
                val binding = f.binding ?: return false
                var currentRemoteKey: RemoteKey? = null
                // For a view 1000 px wide, x = 300 is below 500, so this is the left half: VOLDOWN
                // in a left-to-right locale, VOLUP in a right-to-left one.
                if (event.x.toDouble() < v.measuredWidth * 0.5) {
                    val iconVolDown = binding.volDownIV
                    val iconVolUp = binding.volUpIv
                    if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) != ViewCompat.LAYOUT_DIRECTION_LTR) {
                        currentRemoteKey = RemoteKey.VOLUP
                        // The side is re-checked on every event, so down, move and up each go to
                        // onVolumeTouch with the key for the half the finger is in at that moment.
                        f.onVolumeTouch(event, iconVolUp, currentRemoteKey)
                    } else {
                        currentRemoteKey = RemoteKey.VOLDOWN
                        f.onVolumeTouch(event, iconVolDown, currentRemoteKey)
                    }
                } else {
                    val iconVolDown = binding.volDownIV
                    val iconVolUp = binding.volUpIv
                    if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) != ViewCompat.LAYOUT_DIRECTION_LTR) {
                        currentRemoteKey = RemoteKey.VOLDOWN
                        f.onVolumeTouch(event, iconVolDown, currentRemoteKey)
                    } else {
                        currentRemoteKey = RemoteKey.VOLUP
                        f.onVolumeTouch(event, iconVolUp, currentRemoteKey)
                    }
                }
                return true
            }
            1 -> {
                val stripView = owner as CollectionStripView
                // If the strip's parent is not a ConstraintLayout, the event is still consumed,
                // but nothing moves.
                val root = stripView.parent as? ConstraintLayout ?: return true

                when (event.action) {
                    MotionEvent.ACTION_MOVE -> {
                        val params = root.layoutParams as ConstraintLayout.LayoutParams
                        // rawY is in screen coordinates, so the top margin follows the finger,
                        // offset by stripView.mode: with rawY 900 and mode 120, the margin becomes
                        // 780.
                        params.topMargin = event.rawY.toInt() - stripView.mode
                        root.layoutParams = params
                    }
                    MotionEvent.ACTION_UP -> {
                        val position = IntArray(2)
                        // The on-screen top of root is measured after the drag, not taken from the
                        // touch point.
                        root.getLocationOnScreen(position)
                        val y = position[1].toFloat()
                        // With screenHeight 2000, a top at 1000 gives 0.5, below 0.6, so root is
                        // animated back to its parent's top; a top at 1400 gives 0.7 and leads to
                        // minimize2.
                        if (y / DisplayInfo.screenHeight < 0.6) {
                            FirebaseCrashlytics.getInstance().log("SBV: onDragTouch translate bank view")
                            LazyKt.animateConnect(
                                root,
                                ConstraintSet.TOP, ConstraintSet.TOP,
                                root.parent as ConstraintLayout,
                                ConstraintSet.TOP,
                                stripView.mode,
                                200
                            )
                        } else {
                            // Released in the lower 40% of the screen.
                            stripView.minimize2()
                        }
                    }
                }
                return true
            }
            2 -> {
                val f = owner as RemoteControlFragment
                // Unlike kinds 0 and 6, a missing binding here still consumes the event.
                val binding = f.binding ?: return true
                if (event.x.toDouble() < v.measuredWidth * 0.5) {
                    val iconVolDown = binding.volDownIV
                    val iconVolUp = binding.volUpIV
                    if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) != ViewCompat.LAYOUT_DIRECTION_LTR) {
                        // This branch passes the integer 2131886147 with the up icon and
                        // 2131886146 with the down icon, rather than a RemoteKey, following the
                        // same left/right and locale swap as kind 0.
                        f.onVolumeTouch(event, iconVolUp, 2131886147)
                    } else {
                        f.onVolumeTouch(event, iconVolDown, 2131886146)
                    }
                } else {
                    val iconVolDown = binding.volDownIV
                    val iconVolUp = binding.volUpIV
                    if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) != ViewCompat.LAYOUT_DIRECTION_LTR) {
                        f.onVolumeTouch(event, iconVolDown, 2131886146)
                    } else {
                        f.onVolumeTouch(event, iconVolUp, 2131886147)
                    }
                }
                return true
            }
            3 -> {
                val fragment = owner as GestureTracker
                when (event.action) {
                    MotionEvent.ACTION_UP -> {
                        // Both times come from System.currentTimeMillis, so the gap is in
                        // milliseconds.
                        val tapDelay = System.currentTimeMillis() - fragment.lastTouchUpTime
                        // A gap over 300 ms, or a negative one, clears isQuickTap before onTouchUp
                        // reads it. For example, ups at 1000 and 1250 keep it true, while ups at
                        // 1000 and 1400 clear it.
                        if (tapDelay !in 0..300) {
                            fragment.isQuickTap = false
                        }

                        fragment.onTouchUp()
                        // The flag is restored after onTouchUp, so it describes only the gap
                        // before the current release.
                        fragment.isQuickTap = true
                        fragment.lastTouchUpTime = System.currentTimeMillis()
                    }
                }
                // Not consumed, so the view's own touch handling still runs.
                return false
            }
            4 -> {
                val activity = owner as InstructionsActivityNew
                when (event.action) {
                    // Picks the quadrant around touchStart, then the nearer of its two edges. For
                    // a 1000x800 view with touchStart at (500,400), a touch at (100,300) compares
                    // 100 < 300 and shows leftIV, while a touch at (400,100) fails 400 < 100 and
                    // shows upIV.
                    MotionEvent.ACTION_DOWN -> {
                        val ex = event.x
                        val ey = event.y
                        if (ex < activity.touchStartX) {
                            if (ey < activity.touchStartY) {
                                if (ex < ey) activity.animateViewIn(activity.binding.leftIV) else activity.animateViewIn(activity.binding.upIV)
                            } else {
                                // v.measuredHeight - ey is the distance to the bottom edge, and
                                // v.measuredWidth - ex in the right-hand branches is the distance
                                // to the right edge.
                                if (ex < v.measuredHeight - ey) activity.animateViewIn(activity.binding.leftIV) else activity.animateViewIn(activity.binding.downIV)
                            }
                        } else {
                            if (ey < activity.touchStartY) {
                                if (v.measuredWidth - ex < ey) activity.animateViewIn(activity.binding.rightIV) else activity.animateViewIn(activity.binding.upIV)
                            } else {
                                if (v.measuredWidth - ex < v.measuredHeight - ey) activity.animateViewIn(activity.binding.rightIV) else activity.animateViewIn(activity.binding.downIV)
                            }
                        }
                    }
                    MotionEvent.ACTION_UP -> {
                        val view = activity.touchedView
                        // A release with no touchedView does nothing.
                        if (view != null) {
                            val direction = view.tag
                            // The tag is removed from animatedTags before the key is sent.
                            activity.animatedTags.remove(direction)
                            // The tag's text must parse as an integer. Values 1 to 4 map to LEFT,
                            // UP, RIGHT and DOWN, and any other number sends nothing, but the view
                            // is still animated out.
                            when (direction.toString().toInt()) {
                                1 -> activity.launchInstructionsJob(RemoteKey.LEFT)
                                2 -> activity.launchInstructionsJob(RemoteKey.UP)
                                3 -> activity.launchInstructionsJob(RemoteKey.RIGHT)
                                4 -> activity.launchInstructionsJob(RemoteKey.DOWN)
                            }
                            ViewAnimations.animateOut(view, 300)
                        }
                    }
                }
                return true
            }
            5 -> {
                val fragment = owner as AllAppsFragment
                when (event.action) {
                    MotionEvent.ACTION_UP -> {
                        // Both flags must be false, so a blocked or already-handled touch skips
                        // both the handler and the reset job.
                        if (!fragment.isTouchBlocked && !fragment.isTouchHandled) {
                            fragment.handleTouchUp()
                            // The job runs in the fragment's lifecycleScope, so it is cancelled
                            // when that lifecycle is destroyed.
                            fragment.lifecycleScope.launch { ResetFlagDelayJob(fragment).execute() }
                        }
                    }
                }
                // Not consumed, so the view's own handling of the release still runs.
                return false
            }
            else -> {
                val f = owner as MediaPreviewFragment
                // Same layout as kind 0, including returning false when there is no binding.
                val binding = f.binding ?: return false
                var currentRemoteKey: RemoteKey? = null
                if (event.x.toDouble() < v.measuredWidth * 0.5) {
                    val iconVolDown = binding.volDownIV
                    val iconVolUp = binding.volUpIv
                    if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) != ViewCompat.LAYOUT_DIRECTION_LTR) {
                        currentRemoteKey = RemoteKey.VOLUP
                        f.onVolumeTouch(event, iconVolUp, currentRemoteKey)
                    } else {
                        currentRemoteKey = RemoteKey.VOLDOWN
                        f.onVolumeTouch(event, iconVolDown, currentRemoteKey)
                    }
                } else {
                    val iconVolDown = binding.volDownIV
                    val iconVolUp = binding.volUpIv
                    if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) != ViewCompat.LAYOUT_DIRECTION_LTR) {
                        currentRemoteKey = RemoteKey.VOLDOWN
                        f.onVolumeTouch(event, iconVolDown, currentRemoteKey)
                    } else {
                        currentRemoteKey = RemoteKey.VOLUP
                        f.onVolumeTouch(event, iconVolUp, currentRemoteKey)
                    }
                }
                return true
            }
        }
    }
}
