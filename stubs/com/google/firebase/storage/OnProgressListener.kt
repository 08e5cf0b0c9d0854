// Stand-in for Firebase Storage (not served): told how far a transfer got.
package com.google.firebase.storage

fun interface OnProgressListener<T> {
    fun onProgress(snapshot: T)
}
