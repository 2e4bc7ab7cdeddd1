/*
 * Empty abstract class: it declares no members and cannot be instantiated directly.
 */
package obteVio.notifications;

public abstract class NotificationChannel2 {}
