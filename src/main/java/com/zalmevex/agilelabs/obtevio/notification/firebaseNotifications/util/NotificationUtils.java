/*
 * Declares an empty class in the util package with no members.
 */
package com.zalmevex.agilelabs.obtevio.notification.firebaseNotifications.util;

public class NotificationUtils {
}
