/*
 * Writes the given Bitmap.Config into the outConfig field of the given options object.
 */
package obteVio.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Sets BitmapFactory.Options.outConfig.
 */
public abstract class BitmapOptionsConfig {

    public static void setOutConfig(BitmapFactory.Options options, Bitmap.Config config) {
        options.outConfig = config;
    }
}
