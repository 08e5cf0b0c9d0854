// Stand-in for Firebase Storage (not served): files are read from a local folder, [localRoot]
// (the setting firebase.storage, else <tmp>/firebase-storage).
package com.google.firebase.storage

import java.io.File

class FirebaseStorage private constructor(val root: File) {
    val reference: StorageReference
        get() = StorageReference(this, "")

    companion object {
        /** Folder that holds the stored files, by their storage paths. */
        @JvmStatic
        var localRoot: File = File(System.getProperty("firebase.storage") ?: File(System.getProperty("java.io.tmpdir"), "firebase-storage").path)

        @JvmStatic
        fun getInstance(): FirebaseStorage = FirebaseStorage(localRoot)
    }
}
