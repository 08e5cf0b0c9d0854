package singlefile

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import java.io.File

/**
 * A screen that asks for one file: it keeps the file picked and leaves when nothing was picked.
 */
abstract class SingleFileFragment : Fragment() {
    lateinit var callback: OnBackPressedCallback
    var fileSaved = false
    var pickedFile: File? = null

    /** Leaves this screen. */
    fun closeScreen() {
        // Pops this fragment off the parent manager's back stack. Nothing happens when that stack
        // is empty.
        parentFragmentManager.popBackStack()
    }
}
