// Stand-in for a Material time picker internal (obfuscated), for a library branch of app.cast.media.DispatchRunnable.
package com.google.android.material.timepicker

class e_2 {
    fun a() {
    }
}
