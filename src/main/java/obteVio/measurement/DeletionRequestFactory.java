/*
 * Returns a new, unconfigured DeletionRequest.Builder on each call for callers to fill.
 */
package obteVio.measurement;

import android.adservices.measurement.DeletionRequest;

public abstract class DeletionRequestFactory {

    public static DeletionRequest.Builder newBuilder() {
        return new DeletionRequest.Builder();
    }
}
