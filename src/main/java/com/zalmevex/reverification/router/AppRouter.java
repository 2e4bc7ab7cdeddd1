/*
 * Sends one activity's screen changes to a FragmentStackManager, but drops a request if the same
 * feature was routed to under a second earlier. Each navigation entry point checks this throttle
 * first and returns null when it blocks. Otherwise it returns whatever fragment the stack manager
 * returns.
 */
package com.zalmevex.reverification.router;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.HashMap;

public class AppRouter {

    public AppCompatActivity activity;
    /**
     * Raw map from feature id to the time, in milliseconds, of the last route attempt that got
     * through. Only isThrottled reads or writes it.
     */
    private final HashMap routeTimestamps = new HashMap();
    FragmentFactory fragmentFactory;
    FragmentStackManager stackManager;
    public AppRouter(AppCompatActivity activity) {
        this.activity = activity;
        fragmentFactory = new FragmentFactory();
        stackManager = new FragmentStackManager(this.activity, fragmentFactory);
    }

    // True when the same feature was routed to less than a second ago; otherwise records this attempt.
    private boolean isThrottled(AppFeature appFeature) {
        // Example: an attempt at 5000 ms is recorded. One at 5600 ms is throttled and leaves 5000
        // stored, so one at 6100 ms passes. The cast unboxes the stored Long.
        boolean throttle = routeTimestamps.containsKey(appFeature.getFeatureId()) && System.currentTimeMillis() - (long) routeTimestamps.get(appFeature.getFeatureId()) < 1000;
        if (!throttle)
            routeTimestamps.put(appFeature.getFeatureId(), System.currentTimeMillis());
        return throttle;

    }

    public Fragment navigateInContainer(AppFeature appFeature, int containerId, Bundle bundle, NavigationStackAction navStackAction) {
        if (isThrottled(appFeature))
            return null;
        return stackManager.navigate(appFeature, containerId, bundle, navStackAction);
    }

    public Fragment navigate(AppFeature appFeature, Bundle bundle, NavigationStackAction navStackAction) {
        return this.navigateFrom(appFeature, null, bundle, navStackAction);
    }

    public Fragment navigateFrom(AppFeature current, AppFeature next, Bundle bundle, NavigationStackAction navStackAction) {
        // Only current is checked, so calls with the same current but different next features
        // inside one second are also dropped.
        if (this.isThrottled(current))
            return null;
        return this.stackManager.performNavigation(current, next, bundle, navStackAction);
    }

    public void popFragment() {
        this.stackManager.popBackStack();
    }

    public void clearStack() {
        stackManager.syncToolbarTitle();
    }


}
