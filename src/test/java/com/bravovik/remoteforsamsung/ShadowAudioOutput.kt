package com.bravovik.remoteforsamsung

import android.media.AudioTrack
import android.os.Handler
import android.os.Looper
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack

/**
 * Stand-in for the phone's audio output (the device's): Robolectric's AudioTrack shadow, which
 * never plays, plus what a device does once play() is called: after the time of the frames up to
 * the notification marker, the listener's onMarkerReached is called on the main looper.
 * Registered in robolectric.properties; the app never reads it.
 */
@Implements(AudioTrack::class)
class ShadowAudioOutput : ShadowAudioTrack() {
    @RealObject
    lateinit var real: AudioTrack
    private var marker = 0
    private var listener: AudioTrack.OnPlaybackPositionUpdateListener? = null

    @Implementation
    fun setNotificationMarkerPosition(frames: Int): Int {
        marker = frames
        return AudioTrack.SUCCESS
    }

    @Implementation
    fun setPlaybackPositionUpdateListener(listener: AudioTrack.OnPlaybackPositionUpdateListener?, handler: Handler?) {
        this.listener = listener
    }

    @Implementation
    override fun play() {
        super.play()
        // Without a listener, play only starts the track and no marker callback is posted.
        val listener = listener ?: return
        // The delay is the marker's frames at the track's rate: 44100 frames at 44100 Hz is 1000
        // ms. Marker 0 (never set) posts nothing. The handler passed to the listener setter is
        // ignored, so the callback always runs on the main looper.
        if (marker > 0) Handler(Looper.getMainLooper()).postDelayed({ listener.onMarkerReached(real) }, marker * 1000L / real.sampleRate)
    }
}
