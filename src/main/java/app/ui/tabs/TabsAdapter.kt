/*
 * Feeds a ViewPager2 with one fragment per SessionState in the list, choosing the fragment class
 * from each state's ordinal.
 */
package app.ui.tabs

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.intro.IntroFragment
import app.ui.link.LinkFragment
import ui.TextFragment
import ui.statedialog.SessionState
import kotlin.NoWhenBranchMatchedException

class TabsAdapter(tabs: ArrayList<SessionState>, activity: AppCompatActivity) : FragmentStateAdapter(activity) {

    val tabs: List<SessionState> = tabs

    override fun createFragment(position: Int): Fragment {
        // Ordinals 0, 1 and 2 give intro, text and link fragments, so a list with ordinals [2, 0]
        // yields LinkFragment then IntroFragment; any other ordinal throws.
        return when (tabs.get(position).ordinal) {
            0 -> IntroFragment()
            1 -> TextFragment()
            2 -> LinkFragment()
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun getItemCount(): Int {
        // The page count follows the list size, so an empty list shows no pages.
        return tabs.size
    }
}
