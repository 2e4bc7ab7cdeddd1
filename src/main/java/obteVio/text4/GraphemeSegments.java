/*
 * A static factory that creates an Android GraphemeClusterSegmentFinder over the given text, using
 * the given TextPaint.
 */
package obteVio.text4;

import android.text.GraphemeClusterSegmentFinder;
import android.text.TextPaint;

public abstract class GraphemeSegments {
    public static GraphemeClusterSegmentFinder createGraphemeClusterSegmentFinder(CharSequence charSequence, TextPaint textPaint) {
        return new GraphemeClusterSegmentFinder(charSequence, textPaint);
    }
}
