package com.zalmevex.agilelabs.obtevio;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Proxy;
import java.util.Collections;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Play services' fused location for tests: Robolectric has no Play services, so the client the program gets from
 * LocationServices never answers. Here it reports {@link #fix} (when set) to each location callback on the looper the
 * program names (the main one when none), a second after the request. Use with PlayServices below and instrumentedPackages naming
 * {@link #PACKAGES}; {@link #grant} turns location on and grants its permission, as a user would.
 */
@Implements(LocationServices.class)
public class ShadowFusedLocation {
    public static final String[] PACKAGES = {"com.google.android.gms.location.LocationServices",
            "com.google.android.gms.common.GoogleApiAvailability"};
    public static volatile Location fix;

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return client();
    }

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return client();
    }

    private static FusedLocationProviderClient client() {
        return (FusedLocationProviderClient) Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(),
                new Class<?>[]{FusedLocationProviderClient.class}, (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return "toString".equals(method.getName()) ? "fused" : "equals".equals(method.getName())
                                ? proxy == args[0] : System.identityHashCode(proxy);
                    }
                    Location at = fix;
                    if ("requestLocationUpdates".equals(method.getName()) && args[1] instanceof LocationCallback && at != null) {
                        LocationCallback callback = (LocationCallback) args[1];
                        // a second later, as a first fix comes on a device (and after the program's other requests are set)
                        new Handler(args[2] instanceof Looper ? (Looper) args[2] : Looper.getMainLooper()).postDelayed(
                                () -> callback.onLocationResult(LocationResult.create(Collections.singletonList(at))), 1000);
                    }
                    return Tasks.forResult(null);
                });
    }

    /** Location services on (both providers) and the location permissions granted; the next fix at this place. */
    public static void grant(double latitude, double longitude) {
        Application app = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = app.getSystemService(LocationManager.class);
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(12f);
        location.setTime(System.currentTimeMillis());
        fix = location;
    }

    /** Play services present and up to date. */
    @Implements(GoogleApiAvailability.class)
    public static class PlayServices {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }
    }
}
