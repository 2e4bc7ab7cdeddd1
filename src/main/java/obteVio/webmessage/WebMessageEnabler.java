package obteVio.webmessage;

import android.os.Build;

/**
 * Whether this device can post messages with ports to a page (WebMessage channels, Android 6.0 and
 * later).
 */
public final class WebMessageEnabler {

    private WebMessageEnabler() {
    }

    public static boolean enable() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
