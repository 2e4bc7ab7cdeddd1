/*
 * Starts a builder for precomputed-text parameters from a text paint; callers finish it with
 * build().
 */
package obteVio.text;

import android.text.PrecomputedText;
import android.text.TextPaint;

public abstract class TextLayoutParams {
    public static PrecomputedText.Params.Builder newParamsBuilder(TextPaint paint) {
        return new PrecomputedText.Params.Builder(paint);
    }
}
