/*
 * Connects a location provider on request, keeps the latest fix and copies it to APBLibApp's
 * current latitude and longitude. Until a fix arrives, the getters return null or an empty string.
 * Refused permission or disabled location ends the screen only when the fetch was started as
 * mandatory. Activity and permission results go first to the location provider, then to at most
 * one registered listener of each kind. View and click events are logged only when a subclass
 * returns a journey or screen name, because both getters here return null.
 */
package com.zalmevex.apblib;

import android.content.Intent;
import android.location.Location;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.analytics.firebase.FirebaseUtil;
import com.zalmevex.apblib.gps.APBLocationProvider;
import com.zalmevex.apblib.util.DeviceUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.utility.SessionCountDownTimer;

/**
 * Base activity of the bank screens. It owns the one-shot location fetch that its fragments reach
 * through FragmentAPBBase (initLocation, fetchLocation, the latitude and longitude getters), and
 * logs view and click events named from the screen's journey and screen names, as the fragments do.
 */
public class APBBaseActivity extends AppCompatActivity implements APBLocationProvider.LocationResultListener,
        APBLocationProvider.LocationSettingResultListener {

    /**
     * Created on the first initLocation and reused afterwards; onDestroy stops its updates through
     * disposeLocation.
     */
    private APBLocationProvider mLocationProvider;
    /**
     * Latest non-null fix from onLocationFetched; a null callback leaves the previous fix in
     * place.
     */
    private Location mLocation;
    /**
     * A mandatory fetch closes the screen when the user declines permission or location settings.
     */
    private boolean mLocationMandatory;
    /**
     * Only one listener of each kind is kept: setting another replaces the last, and setting null
     * stops forwarding.
     */
    private ActivityResultListener mActivityResultListener;
    private RequestPermissionResultListener mRequestPermissionListener;

    /** A view of the screen that takes the activity's results (camera, gallery) it asked for. */
    public interface ActivityResultListener {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    /** A view of the screen that takes the answers to the permissions it asked for. */
    public interface RequestPermissionResultListener {
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }

    public void setActivityResultListener(ActivityResultListener listener) {
        mActivityResultListener = listener;
    }

    public void setRequestPermissionListener(RequestPermissionResultListener listener) {
        mRequestPermissionListener = listener;
    }

    /**
     * Subclasses override this and getEventScreenName to name their events; with both null,
     * neither onResume nor eventClick logs anything.
     */
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    /** Makes the session timer report the session's end to the given screen. */
    public void setListner(SessionCountDownTimer.MitraCountDownListner listener) {
        SessionCountDownTimer.getInstant().setListner(listener);
    }

    public FirebaseScreenName getEventScreenName() {
        return null;
    }

    private String getEventJourneyNameContent() {
        return getEventJourneyName() != null ? "_" + getEventJourneyName() : "";
    }

    private String getEventScreenNameContent() {
        return getEventScreenName() != null ? "_" + getEventScreenName() : "";
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (getEventJourneyName() != null || getEventScreenName() != null) {
            // With journey J and screen S the view event is V_RET_J_S_Screen, where J and S are
            // the names' string forms. With only S it is V_RET_S_Screen, because each missing part
            // contributes an empty string rather than an underscore.
            String name = "V_RET" + getEventJourneyNameContent() + getEventScreenNameContent() + "_Screen";
            FirebaseUtil.INSTANCE.logEvent(name);
            LogUtils.debugLog("viewEvent", "name = " + name);
        }
    }

    public void eventClick(String name) {
        // A null click name logs nothing, as does a screen with neither name; otherwise the event
        // is C_RET, the same name parts, an underscore and the click name.
        if ((getEventJourneyName() != null || getEventScreenName() != null) && name != null) {
            String clickName = "C_RET" + getEventJourneyNameContent() + getEventScreenNameContent() + "_" + name;
            LogUtils.debugLog("ClkEvent", "name" + clickName);
            FirebaseUtil.INSTANCE.logEvent(clickName);
        }
    }

    /**
     * Connects the location client and fetches one fix as soon as it is connected.
     */
    public void initLocation(boolean mandatory) {
        // The flag is stored before connecting, so any refusal callback that follows reads the
        // value given to this call.
        mLocationMandatory = mandatory;
        if (mLocationProvider == null) {
            // The activity is passed for all three arguments; it implements both listener
            // interfaces the provider reports to.
            mLocationProvider = new APBLocationProvider(this, this, this);
        }
        mLocationProvider.initiate(true);
    }

    /**
     * Before any initLocation this connects a new provider with the last mandatory flag, which is
     * false by default; afterwards it asks the existing provider for a new fix.
     */
    public void fetchLocation() {
        if (mLocationProvider == null) {
            initLocation(mLocationMandatory);
        } else {
            mLocationProvider.fetchLocation();
        }
    }

    public void disposeLocation() {
        if (mLocationProvider != null) {
            mLocationProvider.stopLocationUpdates();
        }
    }

    public Location getLocation() {
        return mLocation;
    }

    public Double getLatitude() {
        return mLocation != null ? mLocation.getLatitude() : null;
    }

    public Double getLongitude() {
        return mLocation != null ? mLocation.getLongitude() : null;
    }

    public String getLatitudeString() {
        return mLocation != null ? String.valueOf(mLocation.getLatitude()) : "";
    }

    public String getLongitudeString() {
        return mLocation != null ? String.valueOf(mLocation.getLongitude()) : "";
    }

    @Override
    public void onLocationFetched(Location location) {
        if (location != null) {
            mLocation = location;
            // The fix is also published app-wide as strings through APBLibApp, so code without
            // this activity can read it.
            APBLibApp.setCurrentLatitude(String.valueOf(location.getLatitude()));
            APBLibApp.setCurrentLongitude(String.valueOf(location.getLongitude()));
        }
    }

    @Override
    public void onLocationNotEnabled() {
        onLocationRefused(getString(R.string.location_not_enable_messsage));
    }

    @Override
    public void onLocationNotPermitted() {
        onLocationRefused(getString(R.string.location_permission_denied_message));
    }

    private void onLocationRefused(String message) {
        // A non-mandatory fetch ignores the refusal silently, and the location getters keep
        // returning null or an empty string.
        if (mLocationMandatory) {
            // The popup's OK button finishes the activity.
            DeviceUtil.showPopup(this, message, true, getString(R.string.btn_ok), (dialog, which) -> finish());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The provider sees every request code first, and then the screen's listener gets the same
        // result unfiltered, so each must ignore codes it did not issue.
        if (mLocationProvider != null) {
            mLocationProvider.onActivityResult(requestCode, resultCode);
        }
        if (mActivityResultListener != null) {
            mActivityResultListener.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission answers take the same path as activity results: first the provider, then the
        // registered listener.
        if (mLocationProvider != null) {
            mLocationProvider.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        if (mRequestPermissionListener != null) {
            mRequestPermissionListener.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onDestroy() {
        // Location updates stop before the activity is torn down.
        disposeLocation();
        super.onDestroy();
    }
}
