/*
 * Returns a fresh Typeface.Builder for each call, set to read the font at the given path inside
 * the asset manager.
 */
package obteVio.font;

import android.content.res.AssetManager;
import android.graphics.Typeface;

/**
 * AssetTypefaceBuilders
 *
 * Typeface.Builder factory helper.
 */
public abstract class AssetTypefaceBuilders {
    public static Typeface.Builder createBuilder(AssetManager assets, String assetPath) {
        return new Typeface.Builder(assets, assetPath);
    }
}
