package obteVio.webmessage;

import android.annotation.TargetApi;
import android.os.Build;
import android.webkit.WebMessage;
import android.webkit.WebMessagePort;

/**
 * Builds the message a page receives through WebView.postWebMessage: the data and the ports handed
 * over with it.
 */
@TargetApi(Build.VERSION_CODES.M)
public final class WebMessageBuilder {

    private WebMessageBuilder() {
    }

    public static WebMessage build(String data, WebMessagePort[] ports) {
        return new WebMessage(data, ports);
    }
}
