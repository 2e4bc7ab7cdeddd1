/*
 * Emulates a call with default arguments: each set bit in mask swaps one argument for a fixed
 * value, then resolver.a receives the four values and its State is returned.
 */
package obteVio.font;

import androidx.compose.runtime.State;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontSynthesis;
import androidx.compose.ui.text.font.FontWeight;

/**
 * Calls FontFamily.Resolver's resolve with default values for every
 * argument whose bit is set in the mask.
 */
public abstract class FontResolverDefaults {

    public static State resolveWithDefaults(
            FontFamily.Resolver resolver,
            FontFamily fontFamily,
            FontWeight fontWeight,
            int fontStyle,
            int fontSynthesis,
            int mask,
            Object marker
    ) {
        // A non-null marker throws UnsupportedOperationException before any argument is read.
        if (marker != null) {
            throw new UnsupportedOperationException(
                    "Super calls with default arguments not supported in this target, " +
                    "function: resolve-DPcqOEQ");
        }
        
        // Bit 0x1 nulls the family; mask 0x5, for example, nulls the family, takes style from
        // FontStyle.b.b(), and keeps the passed weight and synthesis.
        FontFamily family = (mask & 0x1) != 0 ? null : fontFamily;
        // Bit 0x2 selects FontWeight.b.d() instead of the passed weight.
        FontWeight weight = (mask & 0x2) != 0 
            ? FontWeight.b.d() 
            : fontWeight;
        int style = (mask & 0x4) != 0 
            ? FontStyle.b.b() 
            : fontStyle;
        int synthesis = (mask & 0x8) != 0 
            ? FontSynthesis.b.a() 
            : fontSynthesis;
        
        // Bits above 0x8 are ignored.
        return resolver.a(family, weight, style, synthesis);
    }
}
