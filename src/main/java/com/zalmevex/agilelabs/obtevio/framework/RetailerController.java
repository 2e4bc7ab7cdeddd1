/*
 * Process-wide singleton that holds the Volley request queue used to send and cancel network
 * requests, plus static helpers that hide or show the soft keyboard. The queue is created lazily
 * on the application context, so it is not bound to any one activity. Cancelling by tag reaches
 * the main queue and also a secondary one when that is set.
 */
package com.zalmevex.agilelabs.obtevio.framework;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.io.InputStream;

public class RetailerController {
    private static RetailerController instance;
    private InputStream configStream = BaseApp.getAppContext().getResources().openRawResource(R.raw.obtevio);
    private RequestQueue requestQueue, secondaryQueue;

    private RetailerController() {
        requestQueue = getRequestQueue();
    }

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized RetailerController getInstance() {
        if (instance == null) {
            instance = new RetailerController();
        }
        return instance;
    }

    public static void hideKeyboard(Activity activity) {
        // With no focused view there is no window token to hide from, so nothing is done.
        if (activity.getCurrentFocus() != null) {
            InputMethodManager systemService = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            systemService.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    public static void showKeyboard(Activity activity, View focusedView) {
        InputMethodManager systemService = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        systemService.showSoftInput(focusedView, 0);
    }

    public <T> void addRequest(Request<T> req) {
        getRequestQueue().add(req);
    }

    /**
     * Cancels every request with the given tag in both queues; requests with another tag or no tag
     * keep running.
     */
    public void cancelAll(Object tag) {
        if (requestQueue != null) {
            requestQueue.cancelAll(tag);
        }
        cancelSecondary(tag);
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(BaseApp.getAppContext());
        }
        return requestQueue;
    }

    public void cancelSecondary(Object tag) {
        if (secondaryQueue != null) {
            secondaryQueue.cancelAll(tag);
        }
    }
}
