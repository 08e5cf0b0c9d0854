package app.initializer

import com.google.firebase.storage.FirebaseStorage

/**
 * Uses the default Firebase app, so Firebase must be initialised before this is called.
 */
object AppInitializer {
    /** The app's file storage (slideshow music). */
    fun storage(): FirebaseStorage = FirebaseStorage.getInstance()
}
