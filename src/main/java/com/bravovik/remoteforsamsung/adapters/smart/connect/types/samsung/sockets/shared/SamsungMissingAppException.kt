/*
 * Declares an exception type whose only data is its given message.
 */
package com.bravovik.remoteforsamsung.adapters.smart.connect.types.samsung.sockets.shared

class SamsungMissingAppException(message: String) : Exception(message)
