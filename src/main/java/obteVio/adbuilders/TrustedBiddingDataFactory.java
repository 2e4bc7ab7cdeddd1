/*
 * Returns a new, unconfigured TrustedBiddingData.Builder on each call for the caller to fill in.
 */
package obteVio.adbuilders;

import android.adservices.customaudience.TrustedBiddingData;

public abstract class TrustedBiddingDataFactory {

    public static TrustedBiddingData.Builder newBuilder() {
        return new TrustedBiddingData.Builder();
    }
}
