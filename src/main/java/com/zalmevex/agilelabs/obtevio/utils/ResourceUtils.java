/*
 * Resolves a string resource id to its text through the application context held by BaseApp.
 */
package com.zalmevex.agilelabs.obtevio.utils;

import com.zalmevex.agilelabs.obtevio.BaseApp;

public class ResourceUtils {

    public static String getResourceString(int resourceId) {
        return BaseApp.getAppContext()
                .getResources()
                .getString(resourceId);
    }

}
