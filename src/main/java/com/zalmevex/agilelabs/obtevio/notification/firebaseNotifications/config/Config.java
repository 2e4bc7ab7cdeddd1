/*
 * Declares an empty configuration class with no fields or methods.
 */
package com.zalmevex.agilelabs.obtevio.notification.firebaseNotifications.config;

public class Config {
}
