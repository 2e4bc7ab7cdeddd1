/*
 * A static factory that builds an Android BoringLayout by handing its eleven arguments straight to
 * the matching constructor, in the same order.
 */
package obteVio.text4;

import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;

public abstract class BoringLayouts {
    /**
     * The parameter order mirrors the constructor exactly, so reordering the parameters here
     * silently changes which value reaches which slot.
     */
    public static BoringLayout createBoringLayout(CharSequence charSequence, TextPaint textPaint, int outerWidth, Layout.Alignment alignment, float spacingMult, float spacingAdd, BoringLayout.Metrics metrics, boolean includePad, TextUtils.TruncateAt truncateAt, int ellipsizedWidth, boolean useFallbackLineSpacing) {
        return new BoringLayout(charSequence, textPaint, outerWidth, alignment, spacingMult, spacingAdd, metrics, includePad, truncateAt, ellipsizedWidth, useFallbackLineSpacing);
    }
}
