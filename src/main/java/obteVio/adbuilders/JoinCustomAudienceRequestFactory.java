/*
 * Returns a new, unconfigured JoinCustomAudienceRequest.Builder on each call, leaving every
 * setting to the caller.
 */
package obteVio.adbuilders;

import android.adservices.customaudience.JoinCustomAudienceRequest;

public abstract class JoinCustomAudienceRequestFactory {

    public static JoinCustomAudienceRequest.Builder newBuilder() {
        return new JoinCustomAudienceRequest.Builder();
    }
}
