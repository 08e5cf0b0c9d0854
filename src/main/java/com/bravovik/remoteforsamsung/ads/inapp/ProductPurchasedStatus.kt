/*
 * The three outcomes: purchased, not purchased, or status couldn't be fetched.
 */
package com.bravovik.remoteforsamsung.ads.inapp

enum class ProductPurchasedStatus {
    PURCHASED, DIDNT_PURCHASED, FAILED_TO_FETCH
}
