package com.zalmevex.testing;

import com.library.applicationcontroller.utils.RootDetection;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device is not rooted (the test machine itself may run as root): every test's shadow (robolectric.properties),
 * so that any test may start the app at its splash and log in.
 */
@Implements(RootDetection.class)
public class ShadowRootDetection {
    @Implementation
    public static boolean isDeviceRooted() {
        return false;
    }
}
