/*
 * Runs one of two actions for the host activity, picked by kind, and always returns Unit. Kind 0
 * opens this package's page in system settings and serves as the permission dialog's positive
 * action. Any other kind takes an ArrayList, puts it in a Bundle and swaps the app menu slot to
 * AllAppsFragment, unless that fragment is already there.
 */
package app.ads2

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import app.allapps.AllAppsFragment
import com.bravovik.remoteforsamsung.R

class AppListLambda(val owner: HostActivity, val kind: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                // Opens the app's settings page.
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // ACTION_APPLICATION_DETAILS_SETTINGS reads a package URI like this one to choose
                // which app's page to show.
                val uri = Uri.fromParts("package", owner.packageName, null)
                intent.data = uri
                owner.startActivity(intent)
            }


            else -> {
                (p1 as ArrayList<*>?)?.run {
                    val bundle = Bundle().apply {
                        // this@run is the list itself; putSerializable needs it to be
                        // serializable, which holds for an ArrayList only if its elements are.
                        putSerializable("all_apps_items", this@run)
                    }
                    owner.run {
                        supportFragmentManager.findFragmentById(R.id.appmenu_frag).run b@{
                            // Work continues only when the slot is empty or holds some other
                            // fragment; if AllAppsFragment is already shown, nothing changes.
                            if (!(this@b == null || this@b.javaClass != AllAppsFragment::class.java)) return@b
                            // childShown is cleared before the swap; FragmentLifecycleListener
                            // sets it back to true when a resumed fragment leaves a current child.
                            childShown = false
                            supportFragmentManager.beginTransaction().run {
                                setReorderingAllowed(true)
                                setCustomAnimations(
                                    R.anim.slide_from_right, R.anim.slide_to_left
                                )
                                // replace builds the fragment from its class with bundle as its
                                // arguments and tags it curr_frag.
                                replace(
                                    R.id.appmenu_frag, AllAppsFragment::class.java, bundle, "curr_frag"
                                )
                                // commit schedules the change on the fragment manager instead of
                                // applying it at once.
                                commit()
                            }
                        }
                    }
                }
            }
        }
        return Unit
    }
}
