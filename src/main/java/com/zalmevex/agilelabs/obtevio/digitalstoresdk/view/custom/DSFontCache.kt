/*
 * Loads typefaces from app assets by path and keeps each one in a map, so repeated requests for
 * the same font reuse the first Typeface object.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.view.custom

import android.content.Context
import android.graphics.Typeface

object DSFontCache {
    private val typefaceCache = HashMap<String, Typeface>()

    fun loadTypeface(context: Context, fontName: String): Typeface? {
        return if (typefaceCache.containsKey(fontName)) {
            typefaceCache[fontName]
        } else {
            // If loading throws, nothing is stored, and the next call tries again.
            val typeface = Typeface.createFromAsset(context.assets, fontName)!!
            typefaceCache[fontName] = typeface
            typeface
        }
    }
}
