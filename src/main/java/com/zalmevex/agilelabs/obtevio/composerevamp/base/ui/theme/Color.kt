/*
 * Top-level Compose colours for the app, written as ARGB hex literals with the alpha byte first.
 * The purple and green values feed the Material colour schemes in the theme; the rest are exported
 * for direct use.
 */
package com.zalmevex.agilelabs.obtevio.composerevamp.base.ui.theme

import androidx.compose.ui.graphics.Color

val lightTintPurple = Color(0xFFBB86FC)
val mediumTintPurple = Color(0xFF6200EE)
val deepTintPurple = Color(0xFF3700B3)

val deepGreen = Color(0xFF03DAC5)

val white = Color(0xFFFFFFFF)
val mistGray = Color(0xFF696969)
/**
 * An alpha byte of 0x1A is 26/255, so this is the same blue as AvatarTextColor at about 10%
 * opacity.
 */
val lightPrimary = Color(0x1A027BFC)
val darkPrimary = Color(0xFFF6F6F6)
val sharedPrimaryVariant = Color(0xFFE0E0E0)
val black = Color(0xFF000000)
val sharedSecondary = Color(0xFF393939)
val paleRose = Color(0xFFE40000)

// Colours of the support (LAPU tree) rows.
val AvatarBackgroundColor = Color(0xFFE6F1FF)
val AvatarTextColor = Color(0xFF027BFC)
val LabelTextColor = Color(0xFF1A1A1A)
val SubTextColor = Color(0xFF696969)

/**
 * These are functions rather than vals, so each call builds a fresh Color and callers must invoke
 * them with parentheses.
 */
fun ColorSecondaryNeutralLightSteel(): Color = Color(0xFFE3E8EF)
fun ColorBrandPrimaryFrostWhite(): Color = Color(0xFFF5F9FF)
fun ColorSubtitleText(): Color = Color(0xFF5C5C5C)
fun ColorSecondaryNeutralSlateBlue(): Color = Color(0xFF475569)
