/*
 * An IntentService that reverse-geocodes one coordinate per intent on its worker thread, takes the
 * first Geocoder match and reports through the caller's ResultReceiver. The result is sent after
 * the lookup whether or not the lookup succeeded. startAction packs the coordinate and the
 * receiver into the intent that onHandleIntent unpacks.
 */
package com.zalmevex.apblib;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.zalmevex.apblib.util.LogUtils;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Looks up, off the main thread, the street, city and state of a coordinate and sends them back
 * through the caller's ResultReceiver ("street", "city", "state"; an empty bundle and
 * RESULT_FAILURE when the lookup finds nothing).
 */
public class FetchAddressFromLocation extends IntentService {

    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_FAILURE = 1;
    private static final String TAG = "FetchAddressFromLocation";
    private static final String EXTRA_LATITUDE = "latitude";
    private static final String EXTRA_LONGITUDE = "longitude";
    private static final String EXTRA_RECEIVER = "receiver";

    public FetchAddressFromLocation() {
        super(TAG);
    }

    public static void startAction(Context context, double latitude, double longitude, ResultReceiver receiver) {
        // A null context starts nothing, so the receiver is never called.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, FetchAddressFromLocation.class);
        intent.putExtra(EXTRA_LATITUDE, latitude);
        intent.putExtra(EXTRA_LONGITUDE, longitude);
        intent.putExtra(EXTRA_RECEIVER, receiver);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        ResultReceiver receiver = intent.getParcelableExtra(EXTRA_RECEIVER);
        // Without a receiver there is no one to answer, so the lookup is skipped.
        if (receiver == null) {
            return;
        }
        // Missing coordinates default to 0, 0.
        double latitude = intent.getDoubleExtra(EXTRA_LATITUDE, 0d);
        double longitude = intent.getDoubleExtra(EXTRA_LONGITUDE, 0d);
        Bundle result = new Bundle();
        int code = RESULT_FAILURE;
        try {
            // Only one match is requested. Geocoder throws IOException when its service fails and
            // IllegalArgumentException for out-of-range coordinates; both leave the code at
            // RESULT_FAILURE with an empty bundle.
            List<Address> addresses = new Geocoder(this, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                // The first formatted address line is preferred. An address with no lines (max
                // index -1) falls back to the thoroughfare, which may itself be null.
                result.putString("street", address.getMaxAddressLineIndex() >= 0
                        ? address.getAddressLine(0) : address.getThoroughfare());
                result.putString("city", address.getLocality());
                result.putString("state", address.getAdminArea());
                code = RESULT_SUCCESS;
            }
        } catch (IOException | IllegalArgumentException e) {
            LogUtils.errorLog(TAG, "Address lookup failed", e);
        }
        receiver.send(code, result);
    }
}
