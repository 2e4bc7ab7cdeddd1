/*
 * Returns a new WebTriggerParams.Builder, passing the trigger registration URI straight to the
 * platform builder's constructor.
 */
package obteVio.measurement;

import android.adservices.measurement.WebTriggerParams;
import android.net.Uri;

public abstract class WebTriggerParamsFactory {

    public static WebTriggerParams.Builder newBuilder(
            Uri triggerRegistrationUri
    ) {
        return new WebTriggerParams.Builder(triggerRegistrationUri);
    }
}
