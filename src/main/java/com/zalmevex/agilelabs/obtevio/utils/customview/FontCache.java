package com.zalmevex.agilelabs.obtevio.utils.customview;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Typefaces loaded from the app's assets, each loaded once and then shared by the views that
 * use it.
 */
public final class FontCache {

    private static final Map<String, Typeface> CACHE = new HashMap<>();

    private FontCache() {
    }

    public static synchronized Typeface getTypeface(Context context, String assetPath) {
        Typeface typeface = CACHE.get(assetPath);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
            CACHE.put(assetPath, typeface);
        }
        return typeface;
    }
}
