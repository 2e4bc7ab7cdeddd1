/*
 * Returns a new Typeface.Builder that reads font data from the given font file.
 */
package obteVio.font;

import android.graphics.Typeface;

import java.io.File;

/**
 * FileTypefaceBuilders
 *
 * Typeface.Builder factory helper.
 */
public abstract class FileTypefaceBuilders {
    public static Typeface.Builder createBuilder(File fontFile) {
        return new Typeface.Builder(fontFile);
    }
}
