/*
 * Returns a new WebSourceParams.Builder, passing the registration URI straight to the platform
 * builder's constructor.
 */
package obteVio.measurement;

import android.adservices.measurement.WebSourceParams;
import android.net.Uri;

public abstract class WebSourceParamsFactory {

    public static WebSourceParams.Builder newBuilder(Uri registrationUri) {
        return new WebSourceParams.Builder(registrationUri);
    }
}
