/*
 * Judges whether the device looks rooted from four checks: build properties read through getprop,
 * fixed su paths, running "su -c id" and looking for uid=0, and paths tied to Frida or Magisk.
 * isDeviceRooted is the only public entry point, and it stops at the first check that matches.
 */
package com.library.applicationcontroller.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

public class RootDetection {

    /**
     * ro.debuggable=1 or ro.secure=0 counts as unsafe. A null value from a failed getprop matches
     * neither and leaves the result false.
     */
    private static boolean hasUnsafeBuildProps() {
        String[] properties = {"ro.debuggable", "ro.secure"};

        for (String property : properties) {
            String value = getSystemProperty(property);
            if (property.equals("ro.debuggable") && "1".equals(value)) {
                return true;
            }
            if (property.equals("ro.secure") && "0".equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static boolean hasFridaOrMagiskFiles() {
        String[] paths = {
                "/system/bin/frida-server",
                "/system/xbin/su",
                "/magisk",
                "/init.magisk.rc",
                "/sbin/.magisk"
        };

        for (String path : paths) {
            File file = new File(path);
            if (file.exists()) {
                return true;
            }
        }
        return false;
    }


    private static boolean hasSuBinary() {
        String[] paths = {
                "/sbin/su",
                "/system/bin/su",
                "/system/xbin/su",
                "/data/local/xbin/su",
                "/data/local/bin/su",
                "/system/sd/xbin/su",
                "/system/bin/failsafe/su",
                "/data/local/su"
        };

        for (String path : paths) {
            File file = new File(path);
            if (file.exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns only the first line of the command's output, or null when exec throws IOException.
     */
    private static String getSystemProperty(String propName) {
        try {
            Process process = Runtime.getRuntime().exec("getprop " + propName);
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            return reader.readLine();
        } catch (IOException e) {
            return null;
        }
    }

    public static boolean isDeviceRooted() {
        // Because of short-circuit order, su is only run when neither the properties nor the su
        // paths matched, and the Frida/Magisk paths are checked last.
        return hasUnsafeBuildProps() || hasSuBinary() || isSuRootGranted() || hasFridaOrMagiskFiles();
    }

    private static boolean isSuRootGranted() {
        try {
            Process process = Runtime.getRuntime().exec(new String[]{"su", "-c", "id"});
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            // A first line containing uid=0 means the command ran as root. No output or any other
            // uid gives false.
            String line = reader.readLine();
            if (line != null && line.contains("uid=0")) {
                return true;
            }
        } catch (Exception e) {
            // su could not be run: treated as not rooted
        }
        return false;
    }
}
