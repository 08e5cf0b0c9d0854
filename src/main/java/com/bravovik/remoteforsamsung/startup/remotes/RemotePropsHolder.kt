/*
 * Holds two byte arrays, k and v, together in one value object.
 */
package com.bravovik.remoteforsamsung.startup.remotes

data class RemotePropsHolder(val k: ByteArray, val v: ByteArray)
