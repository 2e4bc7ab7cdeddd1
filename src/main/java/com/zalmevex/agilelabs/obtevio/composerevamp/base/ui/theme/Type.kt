/*
 * Text styling for the theme: a custom font family built from four bundled font resources, plus a
 * Typography that overrides body1 and h1 to h3. Only the h styles use the custom family; body1
 * uses the platform default font at 16sp, and h3 is bold at 12sp.
 */
package com.zalmevex.agilelabs.obtevio.composerevamp.base.ui.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.zalmevex.agilelabs.obtevio.R

/**
 * Compose chooses the face whose weight and style best match a TextStyle, so a Bold request gets
 * the Bold-registered face and an italic request gets the italic one. The first entry has no
 * arguments, so it takes the default Normal weight and upright style.
 */
val fontFamily = FontFamily(
    Font(R.font.airtel_regular),
    Font(R.font.airtel_black, FontWeight.Bold),
    Font(R.font.airtel_semibold, FontWeight.Normal),
    Font(R.font.airtel_regular_italic, FontWeight.Normal, style = FontStyle.Italic)
)

// Set of Material typography styles to start with
val typography = Typography(
    body1 = TextStyle(
        fontFamily = FontFamily.Default,
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp
    ),
    h1 = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
        fontFamily = fontFamily
    ),
    h2 = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
        fontStyle = FontStyle.Italic,
        fontFamily = fontFamily
    ),
    /*h3 - Airtel Bold*/
    h3 = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 12.sp,
        fontFamily = fontFamily
    )
)
