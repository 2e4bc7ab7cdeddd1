/*
 * Provides pass-through versions of four font-resolution hooks: family, weight, style and
 * synthesis each come back exactly as given.
 */
package obteVio.font;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.PlatformResolveInterceptor;

/**
 * Default PlatformResolveInterceptor behaviour: every value is returned unchanged.
 */
public abstract class FontInterceptors {

    /**
     * Returns the family untouched, null included.
     */
    public static FontFamily interceptFamily(PlatformResolveInterceptor interceptor, FontFamily fontFamily) {
        return fontFamily;
    }

    /**
     * Returns the weight untouched, null included.
     */
    public static FontWeight interceptWeight(PlatformResolveInterceptor interceptor, FontWeight fontWeight) {
        return fontWeight;
    }

    /**
     * Returns the style value unchanged.
     */
    public static int interceptStyle(PlatformResolveInterceptor interceptor, int fontStyle) {
        return fontStyle;
    }

    /**
     * Returns the synthesis value unchanged.
     */
    public static int interceptSynthesis(PlatformResolveInterceptor interceptor, int fontSynthesis) {
        return fontSynthesis;
    }
}
