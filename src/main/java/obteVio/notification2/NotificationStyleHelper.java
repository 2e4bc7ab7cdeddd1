/*
 * Creates a new, separate DecoratedMediaCustomViewStyle for Android notifications on every call.
 */
package obteVio.notification2;

import android.app.Notification;

public abstract class NotificationStyleHelper {
    public static Notification.DecoratedMediaCustomViewStyle createMediaStyle() {
        return new Notification.DecoratedMediaCustomViewStyle();
    }
}
