/*
 * Creates a WebSourceRegistrationRequest.Builder by handing the source params list and top-origin
 * URI unchanged to the platform constructor, so any further options are set on the returned
 * builder.
 */
package obteVio.measurement;

import android.adservices.measurement.WebSourceParams;
import android.adservices.measurement.WebSourceRegistrationRequest;
import android.net.Uri;

import java.util.List;

public abstract class WebSourceRegistrationRequestFactory {

    public static WebSourceRegistrationRequest.Builder newBuilder(
            List<WebSourceParams> webSourceParams,
            Uri topOriginUri
    ) {
        return new WebSourceRegistrationRequest.Builder(webSourceParams, topOriginUri);
    }
}
