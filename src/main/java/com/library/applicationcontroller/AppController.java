/*
 * Holds app-wide settings in static fields plus one instance created by initialize(), which must
 * run before getInstance() or that call throws. initialize() builds the instance around the given
 * Context and a FirebaseAnalytics handle, and stores the debug and test flags, app name and
 * journey type. The circle is kept apart and is written only through setCircle().
 * createAnalyticsParams() puts four caller-supplied values into a map under fixed keys.
 */
package com.library.applicationcontroller;

import android.content.Context;

import com.zalmevex.agilelabs.utils.NativeEncryptionUtils;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.library.applicationcontroller.network.bean.NotHttpOkEvent;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class AppController {

    private final FirebaseAnalytics firebaseAnalytics;
    private static AppController instance;
    /**
     * Starts as the immutable list from Collections.emptyList(), so adding to what getEvents()
     * returns throws UnsupportedOperationException until setEvents() supplies a mutable list.
     */
    private List events = Collections.emptyList();
    private static String kycJourneyType;
    private Context context;
    private static String circle;
    public static String appName;
    public static boolean debugMode;
    public static boolean testMode;

    private AppController(Context context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        this.context = context;
    }

    /**
     * Null arguments are stored as null values, since HashMap accepts them, so the map always
     * holds all four keys.
     */
    public static HashMap createAnalyticsParams(String appName, String appVersion, String circle, String customerJourney) {
        HashMap params = new HashMap();

        params.put("appName", appName);

        params.put("appVersion", appVersion);

        params.put("circle", circle);

        params.put("kycJourneyType", customerJourney);

        return params;
    }

    /**
     * Throws NullPointerException instead of returning null when initialize() has not yet run.
     */
    public static AppController getInstance() {
        if (null == instance)
            throw new NullPointerException("Call atleast once init()");

        return instance;
    }

    /**
     * Returns the same enum constant whatever appName holds.
     */
    public static NativeEncryptionUtils.APP_NAME getAppName() {
        return NativeEncryptionUtils.APP_NAME.ECAF;
    }

    public void logNotHttpOkEvent(NotHttpOkEvent event) {
        // Any exception, including the NullPointerException from a null event, is caught and
        // printed, so callers never see it.
        try {
            HashMap params = new HashMap();
            params.put("URL", event.getUrl());

            params.put("STATUS_CODE", event.getStatusCode());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getKycJourneyType() {
        return kycJourneyType;
    }

    public static String getCircle() {
        return circle;
    }


    /**
     * Each call replaces the singleton with a new instance and overwrites the static fields, but
     * leaves circle as it was.
     */
    public static void initialize(Context context, boolean debugMode, boolean testMode, String appName, String kycJourneyType) {
        instance = new AppController(context);
        AppController.debugMode = debugMode;
        AppController.testMode = testMode;
        AppController.appName = appName;
        AppController.kycJourneyType = kycJourneyType;
    }

    public static void setCircle(String circle) {
        AppController.circle = circle;
    }

    public Context getContext() {
        return context;
    }

    public List getEvents() {
        return events;
    }

    public void setEvents(List events) {
        this.events = events;
    }
}
