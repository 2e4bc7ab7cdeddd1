package obteVio.insets;

import android.view.WindowInsets;

/**
 * WindowInsets.Builder(WindowInsets) copier.
 */
public abstract class InsetsBuilderCopier {

    /**
     * Creates a Builder copying from existing WindowInsets.
     */
    public static WindowInsets.Builder createInsetsBuilderFrom(WindowInsets insets) {
        // The builder starts from the values of the given insets.
        return new WindowInsets.Builder(insets);
    }

}
