/*
 * Wraps a read-only string-to-string map and exposes it unchanged as dict.
 */
package com.bravovik.remoteforsamsung.tools

class JSONDictionary(val dict: Map<String, String>)
