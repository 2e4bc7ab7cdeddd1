/*
 * Builds the app's Material theme from this package's colours, typography and shapes. It picks a
 * light or dark colour scheme and then renders the given content inside it.
 */
package com.zalmevex.agilelabs.obtevio.composerevamp.base.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable

/**
 * Only primary, primaryVariant and secondary are overridden here; every other slot keeps
 * Material's default light values, and the dark set below does the same.
 */
private val lightColors: Colors = lightColors(
    primary = mediumTintPurple,
    primaryVariant = deepTintPurple,
    secondary = deepGreen
)

private val darkColors: Colors = darkColors(
    primary = lightTintPurple,
    primaryVariant = deepTintPurple,
    secondary = deepGreen
)

/**
 * darkTheme defaults to the system setting read during composition; passing a value fixes the
 * scheme regardless of that setting.
 */
@Composable
fun MitraRevampComposeTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    MaterialTheme(
        colors = if (darkTheme) darkColors else lightColors,
        typography = typography,
        shapes = shapes,
        content = content
    )
}
