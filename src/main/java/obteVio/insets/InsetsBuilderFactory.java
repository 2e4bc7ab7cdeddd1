/*
 * Exposes the no-argument WindowInsets.Builder constructor as a static method returning a new
 * builder.
 */
package obteVio.insets;

import android.view.WindowInsets;

/**
 * WindowInsets.Builder factory.
 */
public abstract class InsetsBuilderFactory {

    public static WindowInsets.Builder createInsetsBuilder() {
        return new WindowInsets.Builder();
    }

}
