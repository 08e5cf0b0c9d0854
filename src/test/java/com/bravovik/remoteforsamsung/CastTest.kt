/*
 * Casts gallery picks to the TV started by StandInTv and checks what the TV fetched and logged.
 * Setup connects, opens the Cast page and taps the gallery. Each test then answers the picker
 * through AppHost.pick and watches the TV's log and the media preview fragment.
 */
package com.bravovik.remoteforsamsung

import android.graphics.Color
import android.view.View
import app.video.player.MediaPreviewFragment
import com.bravovik.remoteforsamsung.onlinecontainer.types.smart.SmartOnlineContainerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import store.StaticStore
import tv.StandInTv
import java.io.File
import java.nio.ByteBuffer

/** Photos and a video picked from the gallery on the Cast page reach the stand-in TV's media renderer. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CastTest {
    private lateinit var tv: StandInTv
    private lateinit var ssdp: StandInTv.SsdpResponder
    private lateinit var remote: SmartOnlineContainerActivity

    @Before
    fun onTheCastPage() {
        AppHost.onTheWifi(1916)
        tv = StandInTv.start("Living Room", "127.0.0.16")
        ssdp = StandInTv.startSsdp("127.0.0.1:1916", listOf(tv))
        remote = AppHost.castPage(tv)
        AppHost.tap(remote, remote.findViewById(R.id.castGallery))
    }

    @After
    fun stopAll() {
        AppHost.closeAll()
        ssdp.stop(); tv.stop()
    }

    /**
     * Only the TV's media fetch lines, in the order the TV served them.
     */
    private fun fetches() = tv.log().filter { it.startsWith("FETCH ") }
    /**
     * Null whenever the nav host shows something other than the media preview.
     */
    private fun preview() = remote.supportFragmentManager.findFragmentById(R.id.nav_host) as? MediaPreviewFragment

    @Test
    fun twoPickedPhotosAreCastAndTheTvFetchesEachJpeg() {
        // A 320x240 red photo and a 640x480 blue one; only the first is cast at once, hence the
        // wait for one fetch.
        AppHost.pick(listOf(AppHost.photo("red.jpg", Color.RED, 320), AppHost.photo("blue.jpg", Color.BLUE, 640)))
        assertTrue(AppHost.runUntil(30_000) { fetches().size == 1 })
        // The size of the image the app serves now, matched below against the TV's byte count.
        val first = StaticStore.currentImage!!.size
        val grid = preview()!!.binding!!.recyclerView
        assertTrue(AppHost.runUntil(5_000) { grid.childCount == 2 })
        AppHost.tap(remote, grid.getChildAt(1)) // the second photo
        assertTrue(AppHost.runUntil(20_000) { fetches().size == 2 })
        val second = StaticStore.currentImage!!.size
        // Pairs names with sizes, so red with first gives FETCH .../image/red.jpeg -> 200
        // image/jpeg <first> bytes; the URL ends in .jpeg although the file is red.jpg.
        assertEquals(listOf("red", "blue").zip(listOf(first, second)).map { (name, size) -> "FETCH http://127.0.0.1:9222/image/$name.jpeg -> 200 image/jpeg $size bytes" }, fetches())
        assertTrue(tv.log().containsAll(listOf("AVTransport SetAVTransportURI http://127.0.0.1:9222/image/red.jpeg", "AVTransport Play")))
    }

    @Test
    fun aPickedPhotoGoneFromTheGalleryIsNotCastAndThePageStays() {
        val blue = AppHost.photo("blue.jpg", Color.BLUE, 640)
        AppHost.pick(listOf(AppHost.photo("red.jpg", Color.RED, 320), blue))
        assertTrue(AppHost.runUntil(30_000) { fetches().size == 1 })
        val grid = preview()!!.binding!!.recyclerView
        assertTrue(AppHost.runUntil(5_000) { grid.childCount == 2 })
        // Deleted after the grid is built, so the gallery provider can no longer open the file
        // when its photo is tapped.
        blue.delete()
        AppHost.tap(remote, grid.getChildAt(1))
        AppHost.runUntil(3_000) { false }
        assertEquals(1, fetches().size)
        assertFalse(remote.isFinishing)
    }

    @Test
    fun aPickedVideoIsFetchedWithARangeRequestAndClosingThePageStopsIt() {
        // a short MP4: its file type box, then its media data
        val video = File(AppHost.context.cacheDir, "clip.mp4").apply {
            writeBytes(ByteBuffer.allocate(24).putInt(24).put("ftypisom".toByteArray()).putInt(0x200).put("isommp41".toByteArray()).array())
            // The mdat header declares 8 + 50,000 bytes, so with the 24-byte ftyp box the file is
            // 50,032 bytes, the count the fetch below must report.
            appendBytes(ByteBuffer.allocate(8).putInt(8 + 50_000).put("mdat".toByteArray()).array() + ByteArray(50_000) { it.toByte() })
        }
        AppHost.pick(listOf(video))
        assertTrue(AppHost.runUntil(30_000) { fetches().isNotEmpty() })
        // An open-ended Range from byte 0 is answered with 206 and the whole file.
        assertEquals(listOf("FETCH http://127.0.0.1:9222/video/clip.mp4 Range bytes=0- -> 206 video/mp4 ${video.length()} bytes"), fetches())
        AppHost.tap(remote, preview()!!.binding!!.closeTextView)
        assertTrue(AppHost.runUntil { preview() == null && tv.log().last { it.startsWith("AVTransport") } == "AVTransport Stop" })
        assertTrue(remote.currentChild() is app.cast.ui.CastFragment) // back on the Cast page
    }

    @Test
    fun aCancelledPickCastsNothingAndThePageStays() {
        // Null files make pick return RESULT_CANCELED with no data.
        AppHost.pick(null)
        AppHost.runUntil(3_000) { false }
        assertEquals(null, preview())
        assertTrue(remote.currentChild() is app.cast.ui.CastFragment)
        assertTrue(remote.findViewById<View>(R.id.castGallery).isShown)
        assertTrue(tv.log().none { it.startsWith("AVTransport") })
    }
}
