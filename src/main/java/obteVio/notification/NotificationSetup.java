/*
 * Provides a static channel setup entry point whose body does nothing.
 */
package obteVio.notification;

public abstract class NotificationSetup {
    public static void ensureChannels() {
    }
}
