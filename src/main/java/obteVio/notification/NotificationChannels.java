/*
 * Builds an Android notification channel from an id, a display name and an importance level.
 */
package obteVio.notification;

import android.app.NotificationChannel;

public abstract class NotificationChannels {
    /**
     * The channel is only constructed here; it is not registered with the system.
     */
    public static NotificationChannel createNotificationChannel(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }
}
