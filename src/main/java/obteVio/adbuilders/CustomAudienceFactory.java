/*
 * Returns a new, unconfigured CustomAudience.Builder on each call for callers to fill.
 */
package obteVio.adbuilders;

import android.adservices.customaudience.CustomAudience;

public abstract class CustomAudienceFactory {

    public static CustomAudience.Builder newBuilder() {
        return new CustomAudience.Builder();
    }
}
