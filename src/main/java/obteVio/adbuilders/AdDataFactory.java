/*
 * Returns a new, unconfigured AdData.Builder on each call for callers to fill.
 */
package obteVio.adbuilders;

import android.adservices.common.AdData;

public abstract class AdDataFactory {

    public static AdData.Builder newBuilder() {
        return new AdData.Builder();
    }
}
