package obteVio.react;

import android.content.Context;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactHost;
import com.facebook.react.defaults.DefaultReactHost;

/** The app's React Native host, made from its ReactNativeHost (JS module and packages); made once, then shared. */
public final class ReactHostProvider {
    private ReactHostProvider() {
    }

    public static ReactHost create(Context context) {
        Context app = context.getApplicationContext();
        return DefaultReactHost.getDefaultReactHost(app, ((ReactApplication) app).getReactNativeHost());
    }
}
