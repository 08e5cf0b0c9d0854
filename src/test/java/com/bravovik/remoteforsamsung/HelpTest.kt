/*
 * Checks the help screens under Robolectric: the topic list and one topic's instructions, the
 * learn-more pager's first tab and its link, and the feedback form's submit rule. Before each test
 * a system property points the Firestore code at a JSON documents file, and then a fresh process
 * with Wi-Fi starts the app. Screens are opened directly by intent, and the assertions compare the
 * shown text that the texts helper collects.
 */
package com.bravovik.remoteforsamsung

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bravovik.remoteforsamsung.form.FormActivity
import com.bravovik.remoteforsamsung.help.HelpSelectionActivity
import com.bravovik.remoteforsamsung.instructionsnew.InstructionsActivityNew
import com.bravovik.remoteforsamsung.learnmore.LearnMoreActivityNew
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ui.statedialog.SessionState

/** The help topics read from the Firestore stand-in's file, their instructions, learn more, and the feedback form. */
@RunWith(RobolectricTestRunner::class)
class HelpTest {

    @Before
    fun start() {
        // Set before newProcess and startApp so the app reads its documents from this file; the
        // path is relative to the test's working directory.
        System.setProperty("firestore.documents", "../stubs/com/google/firebase/firestore/documents.json")
        AppHost.newProcess()
        AppHost.wifi(true)
        AppHost.startApp()
    }

    @After
    fun closeAll() = AppHost.closeAll()

    /**
     * Collects the text of every shown TextView in depth-first child order; a hidden view is
     * skipped along with everything under it, so the result is only what the user sees.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theHelpListShowsTheFilesTwoTopicsAndATappedOneOpensItsInstructions() {
        val help = AppHost.open<HelpSelectionActivity>(Intent(AppHost.context, HelpSelectionActivity::class.java))
        val list = help.binding.itemsList as RecyclerView
        // Waits until both topic rows are laid out before their text is read.
        assertTrue(AppHost.runUntil { list.childCount == 2 })
        assertEquals(listOf("The app can't find my TV", "The TV blocked the app"), texts(list))
        // Taps the second topic; the resulting intent's target is checked before that screen is
        // opened.
        AppHost.tap(help, list.getChildAt(1))
        val next = AppHost.nextScreen()!!
        assertEquals(InstructionsActivityNew::class.java.name, next.component?.className)
        val instructions = AppHost.open<InstructionsActivityNew>(next)
        val shown = texts(instructions.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Allowing the app",
            "Open the TV's settings: General, External Device Manager, Device Connection Manager.",
            "Delete the app from the Device List, then connect again and choose Allow.")))
    }

    @Test
    fun learnMoreOpensOnTheFirstStatesTabWhoseLinkSearchesForAnIrTransmitter() {
        // Starting with SessionState.INPUT as first_state is what selects pager index 2, which is
        // asserted below.
        val intent = Intent(AppHost.context, LearnMoreActivityNew::class.java).putExtra("first_state", SessionState.INPUT)
        val learnMore = AppHost.open<LearnMoreActivityNew>(intent)
        // The link being shown means the pager has settled on its page.
        assertTrue(AppHost.runUntil { learnMore.findViewById<View>(R.id.info_link)?.isShown == true })
        assertEquals(2, learnMore.getBinding().pager.currentItem)
        AppHost.tap(learnMore, learnMore.findViewById(R.id.info_link))
        // The link leaves the app: the next intent carries a web search URL rather than an app
        // screen.
        assertTrue(AppHost.nextScreen()!!.dataString!!.startsWith("https://aliexpress.com/wholesale"))
    }

    @Test
    fun theFormsSubmitStaysDisabledWithAnEmptyFieldAndRunsWithAllThreeFilled() {
        val form = AppHost.open<FormActivity>(Intent(AppHost.context, FormActivity::class.java))
        form.binding.nameET.setText("Ann")
        form.binding.descriptionET.setText("My TV is not listed")
        // The email field is still empty, so submit is disabled and the tap neither enables it nor
        // finishes the screen.
        AppHost.tap(form, form.binding.submitBt!!)
        assertFalse(form.binding.submitBt!!.isEnabled)
        assertFalse(form.isFinishing)
        form.binding.emailET.setText("ann@example.com")
        // Filling the third field enables submit at once, without any further tap.
        assertTrue(form.binding.submitBt!!.isEnabled)
        AppHost.tap(form, form.binding.submitBt!!)
        assertTrue(form.isFinishing)
    }
}
