/*
 * Declares an internal, empty singleton object with no members.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.network

internal object DSUrls
