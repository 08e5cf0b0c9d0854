// Stand-in for Firebase Storage's upload task internals (obfuscated, not served), for the library branch of app.cast.media.DispatchRunnable.
package com.google.firebase.storage

class c_2 {
    fun e() {
    }

    fun a() {
    }
}
