/*
 * Two static helpers forward a paint request to a Compose Paragraph, first replacing chosen
 * arguments with fixed defaults. Each reads a bitmask in which a set bit swaps one parameter for
 * its default: NaN for alpha, null for shadow, decoration and draw style, or a value from Color or
 * DrawScope. A non-null marker argument is rejected before any painting happens.
 */
package obteVio.paragraph;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shadow;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import androidx.compose.ui.text.Paragraph;
import androidx.compose.ui.text.style.TextDecoration;

public abstract class ParagraphPainter {
    public static void paintBrushDefaults(Paragraph paragraph, Canvas canvas, Brush brush, float alpha, Shadow shadow, TextDecoration textDecoration, DrawStyle drawStyle, int blendMode, int defaultsMask, Object marker) {
        // Any non-null marker aborts with UnsupportedOperationException, so callers must pass null
        // here.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: paint-hn5TExg");
        }
        // Bits 4, 8, 16, 32 and 64 select defaults for alpha, shadow, decoration, style and blend
        // mode, and the brush always passes through. For example, defaultsMask 12 sends NaN alpha
        // and a null shadow and keeps the other three arguments.
        paragraph.t(canvas, brush, (defaultsMask & 4) != 0 ? Float.NaN : alpha, (defaultsMask & 8) != 0 ? null : shadow, (defaultsMask & 16) != 0 ? null : textDecoration, (defaultsMask & 32) != 0 ? null : drawStyle, (defaultsMask & 64) != 0 ? DrawScope.E.a() : blendMode);
    }

    public static void paintParagraphDefaults(Paragraph paragraph, Canvas canvas, long color, Shadow shadow, TextDecoration textDecoration, DrawStyle drawStyle, int blendMode, int defaultsMask, Object marker) {
        // The marker check works the same way here: anything other than null throws before the
        // paragraph is touched.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: paint-LG529CI");
        }
        // In this method the bits shift by one position: 2 is color, 4 shadow, 8 decoration, 16
        // style and 32 blend mode. For example, defaultsMask 34 substitutes Color.b.f() and
        // DrawScope.E.a() and passes shadow, decoration and style through unchanged.
        paragraph.i(canvas, (defaultsMask & 2) != 0 ? Color.b.f() : color, (defaultsMask & 4) != 0 ? null : shadow, (defaultsMask & 8) != 0 ? null : textDecoration, (defaultsMask & 16) != 0 ? null : drawStyle, (defaultsMask & 32) != 0 ? DrawScope.E.a() : blendMode);
    }
}
