/*
 * Returns a new, unconfigured LeaveCustomAudienceRequest.Builder on each call, leaving every
 * setting to the caller.
 */
package obteVio.adbuilders;

import android.adservices.customaudience.LeaveCustomAudienceRequest;

public abstract class LeaveCustomAudienceRequestFactory {

    public static LeaveCustomAudienceRequest.Builder newBuilder() {
        return new LeaveCustomAudienceRequest.Builder();
    }
}
