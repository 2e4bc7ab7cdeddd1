/*
 * Returns a new FontVariationAxis that pairs the given axis tag with the given value.
 */
package obteVio.font;

import android.graphics.fonts.FontVariationAxis;

/**
 * VariationAxes
 *
 * FontVariationAxis factory helper.
 */
public abstract class VariationAxes {
    public static FontVariationAxis createVariationAxis(String tag, float value) {
        return new FontVariationAxis(tag, value);
    }
}
