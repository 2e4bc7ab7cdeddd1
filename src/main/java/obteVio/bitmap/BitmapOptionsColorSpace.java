/*
 * Writes the given color space, which may be null, into the outColorSpace field of the given
 * options object.
 */
package obteVio.bitmap;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

/**
 * Sets BitmapFactory.Options.outColorSpace.
 */
public abstract class BitmapOptionsColorSpace {

    public static void setOutColorSpace(BitmapFactory.Options options, ColorSpace value) {
        options.outColorSpace = value;
    }
}
