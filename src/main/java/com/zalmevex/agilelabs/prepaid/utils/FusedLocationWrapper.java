/*
 * Obtains one location fix and hands it to a caller-supplied LocationCallback. It uses the Play
 * Services fused provider, and when the module reports location as granted it also uses the
 * platform GPS and network providers. initialize creates both clients after a Play Services
 * availability check. requestLocation calls initialize itself, but its provider check reads the
 * LocationManager before that, so without an earlier initialize it reports providers disabled.
 * Every source feeds handleResult on the main looper, where a shared atomic flag lets only the
 * first result through; all updates are then removed and the executor is shut down. Errors and
 * unavailable states go to FusedListener.
 */
package com.zalmevex.agilelabs.prepaid.utils;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.zalmevex.agilelabs.prepaid.PrepaidModule;
import com.zalmevex.agilelabs.prepaid.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;

import java.util.Collections;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class FusedLocationWrapper {

    private final Context appContext;
    private final FusedListener listener;
    private final ScheduledExecutorService executor;

    /**
     * Set by the first result to reach handleResult from any source; nothing in this class clears
     * it, so each wrapper delivers at most one result.
     */
    private final AtomicBoolean resultDelivered = new AtomicBoolean(false);
    /**
     * Written on the requesting thread and read on the main looper thread in handleResult, hence
     * volatile; shutdownExecutor sets it back to null.
     */
    private volatile LocationCallback callback;

    /** The callback registered with the fused client, kept so it can be removed again. */
    private final LocationCallback fusedCallback = new LocationCallback() {
        @Override
        public void onLocationResult(@NonNull LocationResult result) {
            handleResult(result);
        }
    };

    /**
     * Both stay null until initialize gets past the Play Services check, because initialize
     * returns early when that check fails.
     */
    private FusedLocationProviderClient fusedClient;
    private LocationManager locationManager;

    /**
     * Receives failures and unavailable states only; a successful fix goes to the LocationCallback
     * passed to requestLocation instead.
     */
    public interface FusedListener {
        void onProvidersDisabled();
        void onLocationUnavailable();
        void onError(Exception e);
        void onPlayServicesUnavailable(boolean isUserResolvable, int errorCode, GoogleApiAvailability availability);
    }

    public FusedLocationWrapper(Context context, FusedListener listener) {
        this.appContext = context.getApplicationContext();
        this.listener = listener;
        // Two threads let startUpdates begin the fused and GPS requests in parallel; the same pool
        // later runs the delayed network request.
        this.executor = Executors.newScheduledThreadPool(2);
    }

    @SuppressLint("MissingPermission")
    public synchronized FusedLocationWrapper initialize() {
        if (!checkPlayServices()) {
            return this;
        }
        if (fusedClient == null) {
            fusedClient = LocationServices.getFusedLocationProviderClient(appContext);
        }
        if (locationManager == null) {
            locationManager = (LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE);
        }
        return this;
    }

    public boolean isGpsEnabled() {
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public boolean isNetworkEnabled() {
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Both network and GPS must be on; either one being off, or the LocationManager still being
     * null, makes requestLocation report providers disabled.
     */
    private boolean areProvidersEnabled() {
        return isNetworkEnabled() && isGpsEnabled();
    }

    public void requestLocation(LocationCallback callback) {
        // Stored before the checks below, so it is kept even when one of them returns early.
        this.callback = callback;

        if (!areProvidersEnabled()) {
            listener.onProvidersDisabled();
            return;
        }
        if (!hasLocationPermission()) {
            listener.onLocationUnavailable();
            return;
        }
        if (fusedClient == null || locationManager == null) {
            initialize();
        }

        if (PrepaidModule.getInstance().isLocationGranted()) {
            startUpdates();  // uses a multi-provider approach
        } else {
            requestFusedUpdates();
        }
    }

    /**
     * Removes the fused callback and the platform listener, whichever exist, then shuts down the
     * executor, which also clears the stored callback.
     */
    public synchronized void stopUpdates(LocationCallback callback) {
        if (fusedClient != null) {
            fusedClient.removeLocationUpdates(fusedCallback);
        }
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
        shutdownExecutor();
    }


    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(@NonNull Location location) {
            // handleResult performs the single-delivery check itself
            handleResult(LocationResult.create(Collections.singletonList(location)));
        }
        @Override public void onStatusChanged(String p, int s, Bundle e) {}
        @Override public void onProviderEnabled(String p) {}
        @Override public void onProviderDisabled(String p) {}
    };

    /**
     * If an earlier delivery has already shut the executor down, this reports the m1 error at
     * once; a rejected submission lands in the catch below with the same message.
     */
    private void startUpdates() {
        if (executor.isShutdown()) {
            listener.onError(new Exception(appContext.getString(R.string.m1)));
            return;
        }
        try {
            // Both requests are submitted together, so the fused client and the GPS provider race
            // to produce the first fix.
            executor.execute(this::requestFusedUpdates);
            executor.execute(this::requestGpsUpdates);
        } catch (Exception e) {
            listener.onError(new Exception(appContext.getString(R.string.m1)));
        }
    }

    @MainThread
    private void handleResult(@NonNull LocationResult result) {
        try {
            if (resultDelivered.compareAndSet(false, true)) {
                if (callback != null) {
                    callback.onLocationResult(result);
                    // Stopping right after delivery removes every source; shutdownExecutor can
                    // block this main-thread call for up to one second while the pool drains.
                    stopUpdates(callback);
                } else {
                    listener.onError(new NullPointerException("LocationCallback is null"));
                }
            }
        } catch (Exception e) {
            // Exceptions thrown by the caller's callback or by stopUpdates are replaced by the
            // generic m1 message.
            listener.onError(new Exception(appContext.getString(R.string.m1)));
        }
    }

    private LocationRequest createLocationRequest() {
        // Both intervals are 60000 ms, one minute, at high-accuracy priority.
        long intervalMs = 60000, fastestMs = 60000;
        return new LocationRequest.Builder(intervalMs)
                .setMinUpdateIntervalMillis(fastestMs)
                .setPriority(Priority.PRIORITY_HIGH_ACCURACY)
                .build();
    }

    private boolean hasLocationPermission() {
        // Either fine or coarse permission is enough.
        return ContextCompat.checkSelfPermission(
                appContext, Manifest.permission.ACCESS_FINE_LOCATION) == PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(
                appContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PERMISSION_GRANTED;
    }

    private boolean checkPlayServices() {
        GoogleApiAvailability api = GoogleApiAvailability.getInstance();
        int code = api.isGooglePlayServicesAvailable(appContext);
        if (code != ConnectionResult.SUCCESS && listener != null) {
            listener.onPlayServicesUnavailable(api.isUserResolvableError(code), code, api);
            return false;
        }
        return true;
    }

    @SuppressLint("MissingPermission")
    private void requestFusedUpdates() {
        try {
            // Failures from the returned Task go to onError, while exceptions thrown
            // synchronously, such as from a null fusedClient, are reported as location
            // unavailable.
            fusedClient.requestLocationUpdates(createLocationRequest(), fusedCallback,
                    Looper.getMainLooper())
                    .addOnFailureListener(listener::onError); // delegate to listener
        } catch (Exception e) {
            listener.onLocationUnavailable();
        }
    }

    @SuppressLint("MissingPermission")
    private void requestGpsUpdates() {
        try {
            // GPS updates are requested every 5000 ms with no minimum distance. The network
            // provider is added only after the module's default timeout, in seconds, so GPS gets a
            // head start.
            locationManager.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER, 5000, 0f,
                    locationListener, Looper.getMainLooper());

            // If the executor has been shut down in the meantime, schedule throws
            // RejectedExecutionException, which is caught and reported as location unavailable.
            executor.schedule(this::requestNetworkUpdates,
                    PrepaidModule.getInstance().getDefaultTimeout(),
                    TimeUnit.SECONDS);
        } catch (Exception e) {
            listener.onLocationUnavailable();
        }
    }

    @SuppressLint("MissingPermission")
    private void requestNetworkUpdates() {
        try {
            // Skips registration when a fix was already delivered during the delay.
            if (!resultDelivered.get()) {
                locationManager.requestLocationUpdates(
                        LocationManager.NETWORK_PROVIDER, 5000, 0f,
                        locationListener, Looper.getMainLooper());
            }
        } catch (Exception e) {
            listener.onLocationUnavailable();
        }
    }

    private synchronized void shutdownExecutor() {
        // A graceful shutdown comes first and waits up to one second. shutdownNow then cancels
        // whatever remains, including a pending network request. On interrupt the thread's
        // interrupt flag is restored after forcing shutdown.
        if (!executor.isShutdown()) {
            executor.shutdown();
            try {
                if (!executor.awaitTermination(1, TimeUnit.SECONDS)) {
                    executor.shutdownNow();
                }
            } catch (InterruptedException ie) {
                executor.shutdownNow();
                Thread.currentThread().interrupt();
            }
        }
        callback = null;
    }

}
