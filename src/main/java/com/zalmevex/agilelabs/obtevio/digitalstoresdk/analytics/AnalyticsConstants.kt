/*
 * Declares an empty singleton object named for analytics constants.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.analytics

object AnalyticsConstants
