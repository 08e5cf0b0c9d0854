/*
 * Keeps the host activity's top bar and flags in step with its child fragments. When a fragment
 * resumes, it refreshes the current child, logs its type to Crashlytics, posts a runnable to the
 * top bar, sets the title for that child type and marks a child as shown. When a fragment
 * detaches, it notifies the activity, resets the top bar and dismisses the topmost dialog, if
 * there is one.
 */
package app.ads2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bravovik.remoteforsamsung.topbar.TopBarView

class FragmentLifecycleListener(
    val owner: HostActivity
) : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        super.onFragmentResumed(fm, f)
        // The callback fires for every fragment, so the work is keyed to owner.currentChild(); a
        // resume with no current child changes nothing.
        val appFragment = owner.currentChild() ?: return
        appFragment.refresh()
        val name = appFragment.childType().name
        FirebaseCrashlytics.getInstance().log(name + ": onFragmentResumed")
        (owner.requireBinding().topBar as TopBarView).post(androidx.room.DispatchRunnable(27, owner, appFragment))
        val childType = appFragment.childType()
        val topBar = owner.requireBinding().topBar as TopBarView
        // Top bar title for each child type.
        val featureTitle = when (childType.ordinal) {
            0 -> 2131886698
            1 -> 2131886173
            2 -> 2131886868
            3 -> 2131886470
            4 -> 2131886558
            5 -> 2131886125
            else -> throw NoWhenBranchMatchedException()
        }
        topBar.setFeature(featureTitle)
        owner.childShown = true
    }

    override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
        super.onFragmentDetached(fm, f)
        owner.run {
            onChildDetached()
            (requireBinding().topBar as TopBarView).resetFeature()
            // When findTopDialog returns null, nothing is dismissed.
            HostActivity.findTopDialog(this)?.dismiss()
        }
    }
}
