package activities

import androidx.lifecycle.LifecycleOwner

/** A screen that carries out voice commands in its lifecycle. */
interface VoiceCommandActivity : LifecycleOwner
