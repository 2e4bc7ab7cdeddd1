package com.zalmevex.agilelabs.playintegrity

/**
 * Singleton object representing constants used in the Play Integrity feature.
 */
object PlayIntegrityConstants {
}
