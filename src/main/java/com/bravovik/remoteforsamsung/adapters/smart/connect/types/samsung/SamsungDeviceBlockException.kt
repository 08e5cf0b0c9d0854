/*
 * Declares an exception type that carries no message and no cause.
 */
package com.bravovik.remoteforsamsung.adapters.smart.connect.types.samsung

class SamsungDeviceBlockException : Exception()
