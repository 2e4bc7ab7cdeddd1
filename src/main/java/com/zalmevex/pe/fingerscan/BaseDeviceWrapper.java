/*
 * Runs one fingerprint capture as a short-lived activity. `onCreate` and `onNewIntent` call
 * `startCapture`, which sends the RD service's CAPTURE intent with the subclass's PidOptions. If
 * that package has no matching activity, it offers a store download instead. `onActivityResult`
 * turns the reply's `PID_DATA` into a field map through `PidResponseParser`. `handleCaptureResult`
 * maps that to code 0 with a `PIDBean` or code 3 with a message. `returnResult` posts the outcome
 * to the callback held by the `FingerCapture` singleton and finishes the activity.
 */
package com.zalmevex.pe.fingerscan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextThemeWrapper;

import com.zalmevex.pe.pidblock.PIDBean;

import java.util.HashMap;

/**
 * Captures one finger through the vendor's RD service app and hands the PID block, or the reason there
 * is none, to FingerCapture's callback. Each vendor wrapper gives its PidOptions and its RD service.
 */
public abstract class BaseDeviceWrapper extends Activity {

    /**
     * Request code matched in `onActivityResult`; a reply under any other code is reported as a
     * failed capture.
     */
    private static final int CAPTURE = 1001;

    public abstract String buildPidOptions();

    public abstract String getRdServicePackage();

    /**
     * Download, Cancel, and back or outside touch all report code 3 and finish, so the caller
     * hears back whichever way the dialog closes.
     */
    private void showDownloadDialog() {
        ContextThemeWrapper ctw = new ContextThemeWrapper(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
        new AlertDialog.Builder(ctw).setTitle("Download Required")
                .setMessage("Biometric Device application not installed. \n\nKindly download from Play Store to proceed.")
                .setPositiveButton("Download", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getRdServicePackage()));
                        // The store opens as its own document task with no history entry, while
                        // this activity finishes right after.
                        market.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        try {
                            startActivity(market);
                        } catch (ActivityNotFoundException e) {
                            // Without a store app, the store's web listing for the same package
                            // opens instead.
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=" + getRdServicePackage())));
                        }
                        // Reported as a failure even after the store opens, so once the app is
                        // installed a new capture needs a new launch of the wrapper.
                        returnResult(null, 3, "Biometric Device application not installed.");
                    }
                }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        returnResult(null, 3, "Biometric Device application not installed.");
                    }
                }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        returnResult(null, 3, "Biometric Device application not installed.");
                    }
                }).setCancelable(true).show();
    }

    /**
     * The intent is bound to the vendor's package, so `queryIntentActivities` finds only that RD
     * service. An empty list means it is not installed.
     */
    void startCapture() {
        Intent intent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
        intent.setPackage(getRdServicePackage());
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (getPackageManager().queryIntentActivities(intent, 0).isEmpty()) {
            showDownloadDialog();
            return;
        }
        String pidOptions = buildPidOptions();
        // PidOptions reach logcat only while `DebugFlags.debugEnabled` is set.
        if (DebugFlags.debugEnabled) {
            Log.d("fingerlibrary", pidOptions);
        }
        intent.putExtra("PID_OPTIONS", pidOptions);
        startActivityForResult(intent, CAPTURE);
    }

    /**
     * The callback runs on the UI thread and the message is prefixed with the current vendor, e.g.
     * "Device : MANTRA\n100" on success. A null callback drops the result, but the activity still
     * finishes.
     */
    public void returnResult(final PIDBean pidBean, final int resultCode, final String message) {
        runOnUiThread(new Runnable() {
            public void run() {
                if (FingerCapture.getInstance().mCallBackInterface != null) {
                    FingerCapture.getInstance().mCallBackInterface.pidData(pidBean, resultCode, "Device : " + DeviceModel.currentVendor.name() + "\n" + message);
                }
            }
        });
        finish();
    }

    /**
     * Success is exactly errCode "0" and carries the message "100". A null map (no `Resp` in the
     * XML) or an empty one gives "Please capture again.". Any other code, e.g. errCode "1" with
     * errInfo "x", gives "1 : x".
     */
    void handleCaptureResult(HashMap<String, String> result) {
        if (result == null || result.isEmpty()) {
            returnResult(null, 3, "Please capture again.");
        } else if ("0".equals(result.get("errCode"))) {
            returnResult(new PidResponseParser().parseCaptureResult(result), 0, "100");
        } else {
            returnResult(null, 3, result.get("errCode") + " : " + result.get("errInfo"));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture, a foreign request code, or a reply without extras all end as code 3
        // without parsing anything.
        if (requestCode != CAPTURE || resultCode != RESULT_OK || data == null || data.getExtras() == null) {
            returnResult(null, 3, "Please capture again.");
            return;
        }
        // A missing `PID_DATA` reads as null, which `parsePidData` turns into a null map and so
        // into a retry message.
        String pidData = data.getExtras().getString("PID_DATA");
        DebugLogger.log("fingerlibrary", pidData, DebugFlags.debugEnabled);
        handleCaptureResult(new PidResponseParser().parsePidData(pidData));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startCapture();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent delivered to the running wrapper starts another capture with fresh
        // PidOptions.
        startCapture();
    }
}
