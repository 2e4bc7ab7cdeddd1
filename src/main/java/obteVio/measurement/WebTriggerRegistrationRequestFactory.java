/*
 * Creates a WebTriggerRegistrationRequest.Builder by handing the trigger params list and
 * destination URI unchanged to the platform constructor, so any further options are set on the
 * returned builder.
 */
package obteVio.measurement;

import android.adservices.measurement.WebTriggerParams;
import android.adservices.measurement.WebTriggerRegistrationRequest;
import android.net.Uri;

import java.util.List;

public abstract class WebTriggerRegistrationRequestFactory {

    public static WebTriggerRegistrationRequest.Builder newBuilder(
            List<WebTriggerParams> webTriggerParams,
            Uri destinationUri
    ) {
        return new WebTriggerRegistrationRequest.Builder(webTriggerParams, destinationUri);
    }
}
