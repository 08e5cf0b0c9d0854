/*
 * Pairs a name with a string-to-string map held in btns.
 */
package com.bravovik.remoteforsamsung.ads.inapp

import java.util.HashMap

data class ClockWorkEntry(
    var name:           String,
    var btns:           HashMap<String, String>
)
