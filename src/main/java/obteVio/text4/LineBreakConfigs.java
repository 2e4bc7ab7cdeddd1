/*
 * Each call to the static factory returns a new, unconfigured LineBreakConfig.Builder.
 */
package obteVio.text4;

import android.graphics.text.LineBreakConfig;

public abstract class LineBreakConfigs {
    public static LineBreakConfig.Builder newLineBreakConfigBuilder() {
        return new LineBreakConfig.Builder();
    }
}
