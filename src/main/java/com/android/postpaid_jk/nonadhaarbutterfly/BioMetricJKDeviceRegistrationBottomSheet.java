/*
 * Shows itself with a plain prompt, then watches the device-detection LiveData, tied to the
 * activity's lifecycle, until a known vendor reports connected. The first usable emission detaches
 * the observer, so later emissions cannot start a second check. For the registration call, the
 * sheet acts as its own eligibility listener. Both listener methods dismiss the sheet before
 * reporting through the callback, so setCallback must run before startRegistrationCheck. The
 * constructor casts its context, so the context must be a FragmentActivity.
 */
package com.android.postpaid_jk.nonadhaarbutterfly;

import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.android.postpaid_jk.MyApplication;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zalmevex.agilelab.ekyc.FingerCapture;
import com.zalmevex.agilelab.ekyc.repo.model.BMDDeviceDetail;
import com.zalmevex.agilelab.ekyc.repo.model.BMDEligibilityFlowListener;
import com.zalmevex.agilelab.ekyc.repo.model.BMDEligibilityResponse;
import com.zalmevex.agilelab.ekyc.repo.model.REGISTRATION_OPTIONS;
import com.zalmevex.agilelab.ekyc.utils.GlobalSetting;

/**
 * Checks the fingerprint device before a postpaid eKYC capture. A connected VALDATOR device is
 * checked with the host's registration service; any other connected device passes at once. Until
 * a device is connected the sheet stays open, and cancelling it is reported as onRetry.
 */
public class BioMetricJKDeviceRegistrationBottomSheet extends BottomSheetDialog implements BMDEligibilityFlowListener {

    public interface BottomSheetCallback {
        void onSuccess(String authToken);

        void onRetry();

        void onError(String error);
    }

    private final FragmentActivity activity;
    private BottomSheetCallback callback;
    /**
     * The LiveData and observer currently attached, kept so they can be detached later; both are
     * null when nothing is being observed.
     */
    private LiveData deviceData;
    private Observer deviceObserver;

    public BioMetricJKDeviceRegistrationBottomSheet(Context context) {
        super(context);
        // A context that is not a FragmentActivity throws ClassCastException here.
        activity = (FragmentActivity) context;
        TextView message = new TextView(context);
        message.setPadding(48, 48, 48, 48);
        message.setText("Please connect the biometric device.");
        setContentView(message);
        // Cancelling means back or an outside tap. A dismiss() call from the result paths does not
        // go through this listener.
        setOnCancelListener(dialog -> {
            if (callback != null) callback.onRetry();
        });
    }

    public void setCallback(BottomSheetCallback callback) {
        this.callback = callback;
    }

    public void startRegistrationCheck() {
        show();
        observeDevice(FingerCapture.Companion.getInstance().detectDevice(activity, true), device -> {
            // Returning keeps the observer attached. For example, an emission with a vendor but
            // isConnected false changes nothing, and the sheet waits for the next one. Once the
            // sheet is no longer showing, emissions are ignored.
            if (!isShowing() || device == null || device.getDevice() == GlobalSetting.Vendor.NONE || !device.isConnected()) {
                return;
            }
            // Detached before the registration call, so a repeated connected emission cannot send
            // a second request.
            stopObservingDevice();
            if (device.getDevice() == GlobalSetting.Vendor.VALDATOR) {
                BMDDeviceDetail detail = new BMDDeviceDetail();
                detail.setMaker(GlobalSetting.Vendor.VALDATOR.toString());
                detail.setModelNumber(device.getDeviceModelNumber());
                detail.setSerialNumber(device.getDeviceSerialNumber());
                MyApplication.getInstance().getPosPaidRequest().callScannerDeviceRegistrationApi(activity, detail, this);
            } else {
                // Non-VALDATOR devices get no token, so success is reported with null.
                dismiss();
                callback.onSuccess(null);
            }
        });
    }

    /**
     * Any earlier observer is removed first, so at most one is attached at a time.
     */
    private <T> void observeDevice(LiveData<T> data, Observer<T> observer) {
        stopObservingDevice();
        deviceData = data;
        deviceObserver = observer;
        data.observe(activity, observer);
    }

    @SuppressWarnings("unchecked")
    private void stopObservingDevice() {
        // The raw types are why the unchecked warning is suppressed; removeObserver gets the same
        // observer instance that was attached.
        if (deviceData != null) deviceData.removeObserver(deviceObserver);
        deviceData = null;
        deviceObserver = null;
    }

    @Override
    public void onEligibilityResponse(BMDEligibilityResponse response) {
        // Dismissed first, whatever the status, so the sheet is gone before any callback runs.
        dismiss();
        String status = response.getDeviceStatus();
        // A response without a device status is reported as a generic server error.
        if (status == null) {
            callback.onError("Internal server Error");
        } else if (REGISTRATION_OPTIONS.OK.getValue().equals(status)) {
            callback.onSuccess(response.getPassword());
        } else if (REGISTRATION_OPTIONS.NOT_REG.getValue().equals(status)) {
            // Registration runs in the host; the customer taps the finger again afterwards.
            MyApplication.getInstance().getPosPaidRequest().startBMDRegistrationFlow(activity, false);
        } else if (REGISTRATION_OPTIONS.OPEN.getValue().equals(status) || REGISTRATION_OPTIONS.INVALID.getValue().equals(status)) {
            // OPEN and INVALID also count as success, with no token. A status outside the four
            // handled values only dismisses the sheet.
            callback.onSuccess(null);
        }
    }

    @Override
    public void onEligibilityErrorResponse(String message) {
        // The service's message goes to onError unchanged.
        dismiss();
        callback.onError(message);
    }
}
