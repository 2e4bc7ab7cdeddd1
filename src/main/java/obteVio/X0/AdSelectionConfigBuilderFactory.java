/*
 * Wraps creation of an Android ad-selection config builder in one static call, returning a fresh
 * builder each time.
 */
package obteVio.X0;

import android.adservices.adselection.AdSelectionConfig;

public abstract class AdSelectionConfigBuilderFactory {

    public static AdSelectionConfig.Builder newConfigBuilder() {
        return new AdSelectionConfig.Builder();
    }

}
