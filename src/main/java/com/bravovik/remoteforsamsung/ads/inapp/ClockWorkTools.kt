/*
 * Shared, process-wide state: a nullable byte array and a lateinit ClockWorkEntry list.
 */
package com.bravovik.remoteforsamsung.ads.inapp

import java.util.ArrayList

class ClockWorkTools {

    companion object{
        var lastConnectedSSID: ByteArray? = null

        lateinit var clockWorkEntries: ArrayList<ClockWorkEntry>
    }

}
