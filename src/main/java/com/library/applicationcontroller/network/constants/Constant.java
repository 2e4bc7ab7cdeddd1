/*
 * Builds two endpoint paths by appending fixed suffixes to AppController.appName when the
 * interface initializes.
 */
package com.library.applicationcontroller.network.constants;

import com.library.applicationcontroller.AppController;

public interface Constant {

    String onlineFaceDedupeUrl = AppController.appName + "online-face-dedupe/v1";

    public static String refereeValidateUrl = AppController.appName + "referee/validate";

 }
