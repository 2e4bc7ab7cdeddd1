/*
 * Creates an Android notification builder for the given context and channel id through one static
 * call, returning a new builder each time.
 */
package obteVio.Xa;

import android.app.Notification;
import android.content.Context;

public abstract class NotificationBuilderFactory {

    public static Notification.Builder newNotificationBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }
}
