package com.bravovik.remoteforsamsung

import android.graphics.Color
import android.view.View
import H5.PreviewFragment
import app.slideshow.SlideshowCastFragment
import com.bravovik.remoteforsamsung.onlinecontainer.types.smart.SmartOnlineContainerActivity
import com.google.firebase.storage.FirebaseStorage
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import tv.StandInTv
import java.io.File

/** Pictures picked on the Cast page are made into a slideshow video, with music from the app's storage, that the stand-in TV plays. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SlideshowTest {
    private lateinit var tv: StandInTv
    private lateinit var ssdp: StandInTv.SsdpResponder
    private lateinit var remote: SmartOnlineContainerActivity
    /**
     * The file the app encodes into; its length is compared with the TV's FETCH line, and its
     * bytes are read as raw frames.
     */
    private val video get() = File(AppHost.context.filesDir, "cast/slideshow/temp_slideshow_file.mp4")
    /**
     * 1280 × 720 = 921,600 luma bytes, plus two quarter-size chroma planes of 230,400 each, gives
     * 1,382,400 bytes per frame.
     */
    private val frameBytes = 1280 * 720 * 3 / 2 // one YUV 4:2:0 frame at the default resolution, as the phone's encoder stand-in hands it on

    @Before
    fun onTheCastPage() {
        // The 1918 here and the SSDP address below use the same number, as 1915 does in
        // VoiceCommandTest.
        AppHost.onTheWifi(1918)
        tv = StandInTv.start("Living Room", "127.0.0.18")
        ssdp = StandInTv.startSsdp("127.0.0.1:1918", listOf(tv))
        remote = AppHost.castPage(tv)
        // Every test starts on the slideshow settings, reached from the Cast page's slideshow
        // tile.
        AppHost.tap(remote, remote.findViewById(R.id.castSlideshow))
    }

    @After
    fun stopAll() {
        AppHost.closeAll()
        ssdp.stop(); tv.stop()
    }

    /**
     * Whatever fragment the nav host shows now; it can be null or another screen while the app
     * moves on, hence the `as?` casts in the waits.
     */
    private fun screen() = remote.supportFragmentManager.findFragmentById(R.id.nav_host)

    /** The slideshow settings for [pictures], once a resolution is given; [seconds] per picture. */
    private fun settingsFor(pictures: List<File>, seconds: Int): PreviewFragment {
        // Picking the files moves the app to PreviewFragment, which enables confirm only once it
        // is ready; this waits up to 10 s for that.
        AppHost.pick(pictures)
        assertTrue(AppHost.runUntil(10_000) { (screen() as? PreviewFragment)?.binding?.confirmButton?.isEnabled == true })
        // The bar's zero stands for two seconds, so 3 seconds sets progress 1 and 2 seconds sets
        // progress 0.
        return (screen() as PreviewFragment).also { it.binding!!.durationSeekBar.progress = seconds - 2 }
    }

    /**
     * True once the TV has fetched anything from the phone; up to 60 s, since the video is encoded
     * before it is offered.
     */
    private fun played() = AppHost.runUntil(60_000) { tv.log().any { it.startsWith("FETCH ") } }

    @Test
    fun twoPicturesAtThreeSecondsEachAreMadeIntoAVideoTheTvPlays() {
        val settings = settingsFor(listOf(AppHost.photo("red.jpg", Color.RED, 640), AppHost.photo("blue.jpg", Color.BLUE, 640)), 3)
        AppHost.tap(remote, settings.binding!!.confirmButton)
        assertTrue(played())
        // single() fails unless exactly one SetAVTransportURI was logged; the URL is the text
        // after "URI ".
        val url = tv.log().single { it.startsWith("AVTransport SetAVTransportURI ") }.substringAfter("URI ")
        assertTrue(url.startsWith("http://127.0.0.1:9222/slideshow/temp_slideshow_file_"))
        // The TV asked from byte 0 and got 206 with exactly as many bytes as the file on disk.
        assertTrue(tv.log().contains("FETCH $url Range bytes=0- -> 206 video/mp4 ${video.length()} bytes"))
        // a frame a second: three of the red picture, then three of the blue one, each filling the frame
        val frames = video.readBytes()
        // Two pictures at three seconds each, at one frame a second: 6 × 1,382,400 = 8,294,400
        // bytes.
        assertEquals(6 * frameBytes, frames.size)
        // Row 360, column 640 is the centre of a 1280 × 720 luma plane; `and 0xff` reads the
        // signed byte as 0..255.
        val luma = (0 until 6).map { frames[it * frameBytes + 360 * 1280 + 640].toInt() and 0xff }
        // Each range is ±5 around 81 (red) and 41 (blue); the list is the failure message.
        assertTrue(luma.toString(), luma.take(3).all { it in 76..86 } && luma.drop(3).all { it in 36..46 })
        // the slideshow's keys go to the TV over the remote channel
        val cast = screen() as SlideshowCastFragment
        AppHost.tap(remote, cast.binding!!.nextBtn)
        AppHost.tap(remote, cast.binding!!.stopBtn)
        // containsAll does not check the order of the two keys, only that both reach the TV within
        // 5 s.
        assertTrue(AppHost.runUntil(5_000) { tv.log().containsAll(listOf("KEY KEY_RIGHT Click", "KEY KEY_REFRESH Click")) })
    }

    @Test
    fun aPictureThatCannotBeReadShowsTheErrorAndNothingIsCast() {
        // A hundred bytes of 7 are not a readable image.
        val broken = File(AppHost.context.cacheDir, "broken.jpg").apply { writeBytes(ByteArray(100) { 7 }) }
        AppHost.tap(remote, settingsFor(listOf(AppHost.photo("red.jpg", Color.RED, 640), broken), 2).binding!!.confirmButton)
        val text = { (screen() as? SlideshowCastFragment)?.binding?.downloadTv?.text.toString() }
        assertTrue(AppHost.runUntil(30_000) { text().startsWith("Error: Cannot read content://") })
        assertTrue(!video.exists() && tv.log().none { it.startsWith("AVTransport SetAVTransportURI") })
    }

    @Test
    @Config(qualifiers = "xxhdpi") // the list's 550 px fit the screen, as on a phone
    fun aMusicTrackFromStorageIsListedDownloadedAndPlayedUnderTheSlideshow() {
        val storage = File(AppHost.context.cacheDir, "storage").also { FirebaseStorage.localRoot = it }
        // 30,000 bytes counting 0..255 over and over (toByte wraps), so a shifted or cut copy
        // would not match.
        val track = File(storage, "slideshow/music/calm_piano.mp3").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(30_000) { it.toByte() }) }
        val settings = settingsFor(listOf(AppHost.photo("red.jpg", Color.RED, 640)), 2)
        AppHost.tap(remote, settings.binding!!.previewButton)
        assertTrue(AppHost.runUntil(10_000) { AppHost.shows(settings.binding!!.root, "Calm Piano") })
        // A lambda, so each tap looks the row up again instead of holding a view from before the
        // download.
        val row = { settings.binding!!.root.findViewById<View>(R.id.itemLayout) }
        AppHost.tap(remote, row()) // downloads it
        val downloaded = File(AppHost.context.filesDir, "cast/slideshow/music/calm_piano.mp3")
        // Done when the copy in filesDir is as long as the source.
        assertTrue(AppHost.runUntil(10_000) { downloaded.length() == track.length() })
        // The condition never holds, so this only lets 500 ms pass before the second tap.
        AppHost.runUntil(500) { false }
        AppHost.tap(remote, row()) // picks it
        assertTrue(AppHost.runUntil(2_000) { settings.binding!!.trackNameText.text.toString() == "Calm Piano" })
        AppHost.tap(remote, settings.player.findDialog()!!.binding.confirmButton)
        assertTrue(AppHost.runUntil(2_000) { settings.player.findDialog() == null })
        AppHost.tap(remote, settings.binding!!.confirmButton)
        assertTrue(played())
        // two frames, then the music's samples (the phone's extractor stand-in reads it as one stream)
        val bytes = video.readBytes()
        // One picture at two seconds gives two frames: 2 × 1,382,400 + 30,000 = 2,794,800 bytes.
        assertEquals(2 * frameBytes + track.length().toInt(), bytes.size)
        assertArrayEquals(track.readBytes(), bytes.copyOfRange(2 * frameBytes, bytes.size))
    }
}
