/*
 * Exception whose message is the localized missing_resources string, read from the given context.
 */
package com.bravovik.remoteforsamsung.connect

import android.content.Context

import com.bravovik.remoteforsamsung.R

class MissingResourcesException(context: Context) : Exception(context.getString(R.string.missing_resources))
