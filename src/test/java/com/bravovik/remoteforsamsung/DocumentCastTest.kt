/*
 * Robolectric tests that drive the Cast page end to end with real local servers: a TV answering
 * SSDP discovery, and a conversion server on port 8095. Each test picks files through AppHost,
 * waits with runUntil for a log to change, and then checks three things. These are the TV's log of
 * FETCH and AVTransport lines, the conversion server's log, and the middle pixel of
 * StaticStore.currentImage, which shows which page was sent last. Setup order matters: the TV is
 * started before the SSDP responder that lists it and before the Cast page opened for it.
 */
package com.bravovik.remoteforsamsung

import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.View
import app.quanovel.FileConvertFragment
import com.bravovik.remoteforsamsung.onlinecontainer.types.smart.SmartOnlineContainerActivity
import convert.StandInConverter
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import store.StaticStore
import tv.StandInTv
import java.io.File

/** A document picked on the Cast page is cast page by page; one that is not a PDF goes through the conversion service first. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DocumentCastTest {
    private lateinit var tv: StandInTv
    private lateinit var ssdp: StandInTv.SsdpResponder
    private lateinit var converter: StandInConverter
    private lateinit var remote: SmartOnlineContainerActivity

    @Before
    fun onTheCastPage() {
        AppHost.onTheWifi(1917)
        tv = StandInTv.start("Living Room", "127.0.0.17")
        ssdp = StandInTv.startSsdp("127.0.0.1:1917", listOf(tv))
        converter = StandInConverter.start("127.0.0.1", 8095) // where the remote config's file_conversion_properties point
        remote = AppHost.castPage(tv)
        // The Cast page is opened for this TV first; only then is the type chooser tapped, so each
        // test starts from the document screen.
        AppHost.tap(remote, remote.findViewById(R.id.chooseType))
    }

    @After
    fun stopAll() {
        // AppHost is closed first, then the servers are stopped in the reverse of their start
        // order.
        AppHost.closeAll()
        converter.stop(); ssdp.stop(); tv.stop()
    }

    /**
     * Keeps only the TV's "FETCH " lines, so the size is the number of pages fetched so far; the
     * tests poll on it.
     */
    private fun fetches() = tv.log().filter { it.startsWith("FETCH ") }
    /**
     * Gives null when the nav host shows another fragment, so the `!!` in the tests fails there.
     */
    private fun screen() = remote.supportFragmentManager.findFragmentById(R.id.nav_host) as? FileConvertFragment

    /** The colour in the middle of the page the TV was last sent. */
    private fun castColor() = StaticStore.currentImage!!.let { BitmapFactory.decodeByteArray(it, 0, it.size) }.let { it.getPixel(it.width / 2, it.height / 2) }

    /** A PDF in the cache with one page of each of [colors]. */
    private fun pdf(name: String, vararg colors: java.awt.Color) = File(AppHost.context.cacheDir, name).also { pdf ->
        PDDocument().use { document ->
            for (color in colors) {
                // Each page is A4 and its whole media box is filled with one colour, so the page's
                // middle pixel is that colour.
                val page = PDPage(PDRectangle.A4).also { document.addPage(it) }
                PDPageContentStream(document, page).use { it.setNonStrokingColor(color); it.addRect(0f, 0f, page.mediaBox.width, page.mediaBox.height); it.fill() }
            }
            // Saved once, after all pages are added; the returned File is the cache path.
            document.save(pdf)
        }
    }

    @Test
    fun aTwoPagePdfIsCastPageByPage() {
        AppHost.pick(listOf(pdf("report.pdf", java.awt.Color.RED, java.awt.Color.BLUE)))
        // runUntil gives whether the condition held within the timeout, so a page that is never
        // fetched fails here.
        assertTrue(AppHost.runUntil(30_000) { fetches().size == 1 })
        assertTrue(fetches()[0].startsWith("FETCH http://127.0.0.1:9222/image/report_1.jpeg -> 200 image/jpeg "))
        // The loose bounds (above 200, below 60) allow for JPEG colour shift; a red page gives
        // high red and low blue.
        assertTrue(Color.red(castColor()) > 200 && Color.blue(castColor()) < 60)
        assertEquals(View.VISIBLE, screen()!!.binding!!.nextPageBtn.visibility)
        AppHost.tap(remote, screen()!!.binding!!.nextPageBtn)
        assertTrue(AppHost.runUntil(20_000) { fetches().size == 2 })
        assertTrue(fetches()[1].startsWith("FETCH http://127.0.0.1:9222/image/report_2.jpeg -> 200 image/jpeg "))
        assertTrue(Color.blue(castColor()) > 200 && Color.red(castColor()) < 60)
        // Page two of two: the next button hides without leaving the layout.
        assertEquals(View.INVISIBLE, screen()!!.binding!!.nextPageBtn.visibility) // the last page
        assertTrue(tv.log().contains("AVTransport SetAVTransportURI http://127.0.0.1:9222/image/report_2.jpeg"))
    }

    @Test
    fun aDocumentPickedFromTheShownOneReplacesIt() {
        AppHost.pick(listOf(pdf("first.pdf", java.awt.Color.RED)))
        assertTrue(AppHost.runUntil(30_000) { fetches().size == 1 })
        AppHost.tap(remote, screen()!!.binding!!.fileImg) // the toolbar's document button opens the picker again
        AppHost.pick(listOf(pdf("second.pdf", java.awt.Color.BLUE)))
        assertTrue(AppHost.runUntil(30_000) { fetches().size == 2 })
        assertTrue(fetches()[1].startsWith("FETCH http://127.0.0.1:9222/image/second_1.jpeg -> 200 image/jpeg "))
        assertTrue(Color.blue(castColor()) > 200 && Color.red(castColor()) < 60)
    }

    @Test
    fun aTextFileIsConvertedAndCast() {
        val text = File(AppHost.context.cacheDir, "notes.txt").apply { writeText("Shopping\n- bread\n- milk\n") }
        AppHost.pick(listOf(text))
        assertTrue(AppHost.runUntil(30_000) { fetches().isNotEmpty() })
        // One call, sized from the written text: 8+1+7+1+6+1 = 24 bytes, giving one page.
        assertEquals(listOf("CONVERT ${text.length()} bytes -> 200 1 pages"), converter.log())
        assertTrue(fetches()[0].startsWith("FETCH http://127.0.0.1:9222/image/notes_1.jpeg -> 200 image/jpeg "))
        // the converted copy is kept for the next time
        assertEquals("%PDF", File(AppHost.context.filesDir, "cast/files/notes.txt.pdf").readBytes().copyOf(4).decodeToString())
    }

    @Test
    fun aPickedFileGoneFromTheGalleryIsNotConvertedOrCast() {
        val crashes = ArrayList<Throwable>()
        val main = Thread.currentThread()
        val previous = main.uncaughtExceptionHandler
        // Exceptions on the main thread are collected here, so a crash shows up as a failed
        // assertion and does not end the test run.
        main.setUncaughtExceptionHandler { _, e -> crashes += e } // where the app's main thread would die
        try {
            // This file is never written, so the picked path does not exist.
            AppHost.pick(listOf(File(AppHost.context.cacheDir, "gone.txt")))
            // Its condition is always false, so this just lets the app run for the full 3 seconds.
            AppHost.runUntil(3_000) { false }
        } finally {
            // Restored in finally, so later tests keep the usual handler even if pick throws.
            main.uncaughtExceptionHandler = previous
        }
        assertEquals(emptyList<Throwable>(), crashes)
        assertEquals(0, screen()!!.binding!!.viewFlipper.displayedChild) // the placeholder stays
        assertEquals(emptyList<String>(), converter.log())
        assertTrue(tv.log().none { it.startsWith("AVTransport SetAVTransportURI") || it.startsWith("FETCH") })
    }

    @Test
    fun aFileTheConverterRefusesShowsNoPage() {
        // The 4 header bytes plus 200 filler bytes make 204, the size the converter log reports.
        val sheet = File(AppHost.context.cacheDir, "sheet.xlsx").apply { writeBytes(byteArrayOf(0x50, 0x4b, 3, 4) + ByteArray(200) { it.toByte() }) }
        AppHost.pick(listOf(sheet))
        assertTrue(AppHost.runUntil(30_000) { converter.log().isNotEmpty() })
        // An extra 3 seconds gives any late cast time to happen before the checks that nothing was
        // cast.
        AppHost.runUntil(3_000) { false }
        assertEquals(listOf("CONVERT 204 bytes -> 415 0 pages"), converter.log())
        // the error answer is taken as the document, which has no page to draw: the placeholder stays, nothing is cast
        assertEquals(0, screen()!!.binding!!.viewFlipper.displayedChild)
        assertTrue(tv.log().none { it.startsWith("AVTransport SetAVTransportURI") || it.startsWith("FETCH") })
    }
}
