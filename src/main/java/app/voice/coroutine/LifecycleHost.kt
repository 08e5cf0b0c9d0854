package app.voice.coroutine

/** A screen whose lifecycle scope runs the voice-command work. */
interface LifecycleHost
