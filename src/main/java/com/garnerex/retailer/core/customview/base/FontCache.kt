package com.garnerex.retailer.core.customview.base

import android.content.Context
import android.graphics.Typeface

/**
 * Loads each font of FontConstants from the assets once and hands out the same Typeface after
 * that. A font missing from the assets gives null, so the view keeps its default font.
 */
object FontCache {
    private val cache = HashMap<String, Typeface>()

    @Synchronized
    operator fun get(fontName: String, context: Context): Typeface? {
        cache[fontName]?.let { return it }
        return try {
            Typeface.createFromAsset(context.assets, fontName).also { cache[fontName] = it }
        } catch (e: RuntimeException) {
            null
        }
    }
}
