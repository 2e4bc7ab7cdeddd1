/*
 * Base fragment that hands location work to a host APBBaseActivity, logs Firebase view and click
 * events under names built from the subclass's journey and screen names, and routes dashboard
 * product codes to their screens. Every location method casts getActivity() to APBBaseActivity and
 * throws RuntimeException for any other host, including a detached fragment whose getActivity() is
 * null. onCreate registers the result launcher that navigateNextScreen uses for the BAM code. That
 * launcher's callback calls the validateMerchant hook. onResume logs a screen view event each time
 * the fragment resumes.
 */
package com.zalmevex.apblib;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.analytics.firebase.FirebaseUtil;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.DeviceUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.ActivityUtils;
import com.garnerex.retailer.core.apbutil.ProductUtil;
import com.garnerex.retailer.feature.aadharpay.AadharPayNavigationActivity;
import com.garnerex.retailer.feature.dashboardv2.home.activity.CommonNavigationActivity;
import com.garnerex.retailer.feature.dashboardv2.home.activity.FragmentType;
import com.garnerex.retailer.feature.reports.activity.ReportsActivity;
import com.beldeLor.utils.ProgressLoader;

public abstract class FragmentAPBBase extends Fragment {

    private Location mLocation;
    private ActivityResultLauncher<Intent> activityResultLauncher;

    /**
     * Subclasses supply the analytics names. When both return null, onResume and eventClick log
     * nothing, while eventView and eventClickDeepLink still log.
     */
    public abstract FirebaseJourneyName getEventJourneyName();
    public abstract FirebaseScreenName getEventScreenName();

    /**
     * Each getter is called twice, once for the null test and once for the text. A non-null name
     * is rendered by string concatenation after a leading underscore, and null gives an empty
     * segment, so no doubled underscore appears.
     */
    private String getEventJourneyNameContent(){
        return getEventJourneyName() != null ? "_" + getEventJourneyName() : "";
    }

    private String getEventScreenNameContent(){
        return getEventScreenName() != null ? "_" + getEventScreenName() : "";
    }

    public void showLoader(Context context, String title) {
        ProgressLoader.INSTANCE.showLoadingDialog(context, title);
    }

    public void hideLoader() {
        ProgressLoader.INSTANCE.hideLoadingDialog();
    }

    /**
     * Asks the host to stop location work. If the host is not an APBBaseActivity, it throws
     * RuntimeException with the literal message built above.
     */
    public void disposeLocation() {
        String message = "Location will not be fetched. Implement correctly";

        if (getActivity() instanceof APBBaseActivity) {
            APBBaseActivity aadharBaseActivity = (APBBaseActivity)getActivity();
            aadharBaseActivity.disposeLocation();
        } else {
            throw new RuntimeException(message);
        }
    }

    /**
     * mandatory is passed unchanged to APBBaseActivity.initLocation. Both isValidLocation
     * overloads pass true here when permission or the location service is missing.
     */
    public void initiateLocation(boolean mandatory) {
        String message = "Location will not be fetched. Implement correctly";
        if (getActivity() instanceof APBBaseActivity) {
            APBBaseActivity aadharBaseActivity = (APBBaseActivity)getActivity();
            aadharBaseActivity.initLocation(mandatory);
        } else {
            throw new RuntimeException(message);
        }
    }

    // returns True for valid location
    public boolean isValidLocation(){
        // requireActivity throws IllegalStateException if the fragment is not attached. Both
        // fine-location permission and an enabled location service are needed before the
        // coordinates are checked at all.
        if (PermissionUtil.checkPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                && Util.isLocationEnabled(requireActivity())) {
            // The location passes only when both LocationUtil checks return true. Otherwise the
            // latlon_not_match string is shown in an error alert and false is returned.
            if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                return true;
            } else {
                String message = getString(R.string.latlon_not_match);
                Util.showErrorAlert(requireContext(), message);
                return false;
            }
        } else {
            // Without permission or location service, it asks the host to start mandatory location
            // and returns false. Callers must call again once location is available.
            initiateLocation(true);
            return false;
        }
    }

    // Returns True for Valid location
    public boolean isValidLocation(DialogInterface.OnClickListener onClickListenerNegative, boolean modelExist){
        // Uses the same checks as the no-argument overload. On a mismatch it shows a DeviceUtil
        // popup with an OK button wired to the caller's listener, with modelExist passed through,
        // instead of an error alert.
        if (PermissionUtil.checkPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                && Util.isLocationEnabled(requireActivity())) {
            if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                return true;
            } else {
                String message = getString(R.string.latlon_not_match);
                DeviceUtil.showPopup(requireActivity(), message, modelExist, "OK", onClickListenerNegative);
                return false;
            }
        } else {
            initiateLocation(true);
            return false;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here means activityResultLauncher exists before navigateNextScreen can
        // launch the BAM route. Calling navigateNextScreen("BAM") before onCreate would hit a null
        // launcher.
        setActivityResult();
    }

    //region Activity Result
    private void setActivityResult() {
        activityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Only a RESULT_OK result whose data carries KEY_GO_TO_AADHAR_PAY set to true
                    // reaches validateMerchant. A cancelled result, missing data or a false flag
                    // is ignored.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null && data.hasExtra("KEY_GO_TO_AADHAR_PAY")) {
                            boolean data1 = data.getBooleanExtra("KEY_GO_TO_AADHAR_PAY", false);
                            if (data1) {
                                validateMerchant();
                            }
                        }
                    }
                }
        );
    }
    //endregion

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    //Dashboard
    public void navigateNextScreen(String parameter) {
        // parameter must be non-null, since equals is called on it. AWRM opens
        // CommonNavigationActivity with destfrag ACCOUNT_WHITELISTING, and CR opens
        // ReportsActivity. BAM goes through the result launcher, so its outcome returns to the
        // onCreate callback.
        if (parameter.equals("AWRM")) {
            Intent destination = new Intent(getActivity(), CommonNavigationActivity.class);
            destination.putExtra("destfrag", FragmentType.ACCOUNT_WHITELISTING);
            startActivity(destination);
        } else if (parameter.equals("CR")) {
            startActivity(new Intent(getActivity(), ReportsActivity.class));
        } else if (parameter.equals("BAM")) {
            Intent destination = new Intent(getActivity(), AadharPayNavigationActivity.class);
            activityResultLauncher.launch(destination);
        } else {
            // For any other code, ProductUtil.openProduct receives this intent and eventClick as a
            // callback. The activity is then started through startSecureActivity only if
            // APBActivity.hasScreen accepts the intent's whichFragmentToLoad extra, which reads as
            // -1 when absent.
            Intent intent = new Intent(requireActivity(), APBActivity.class);
            ProductUtil.Companion.openProduct(parameter, requireActivity(), intent, false, 0, this::eventClick);
            if (APBActivity.hasScreen(intent.getIntExtra("whichFragmentToLoad", -1))) {
                ActivityUtils.INSTANCE.startSecureActivity(getActivity(), intent);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // For example, a journey rendering as J with a null screen gives V_RET_J_Screen. With both
        // names null nothing is logged.
        if(getEventJourneyName() != null || getEventScreenName() != null){
            String name = "V_RET" + getEventJourneyNameContent() + getEventScreenNameContent() + "_Screen";
            FirebaseUtil.INSTANCE.logEvent(name);
            LogUtils.debugLog("viewEvent","name = "+name);
        }
    }

    //firebase event
    public void eventClick(String name){
        // For example, journey J, screen S and name Pay give C_RET_J_S_Pay. A null name is
        // skipped, but an empty one still logs C_RET_J_S_.
        if((getEventJourneyName() != null || getEventScreenName() != null) && name != null){
            String clickName = "C_RET" + getEventJourneyNameContent() + getEventScreenNameContent() + "_" + name;
            LogUtils.debugLog("ClkEvent","name"+clickName);
            FirebaseUtil.INSTANCE.logEvent(clickName);
        }
    }

    public void eventClickDeepLink(String name){
        // This ignores the journey and screen names. Only a non-empty name is logged, as C_RET_
        // followed by the name, so Pay gives C_RET_Pay.
        if(name != null && name.length() > 0){
            String name1 = "C_RET_" + name;
            LogUtils.debugLog("DeepClkEvent","name"+name1);
            FirebaseUtil.INSTANCE.logEvent(name1);
        }
    }

    public void eventView(String pageName){
        // Unlike onResume, this logs even when both names are null: page Home then gives
        // V_RET_Home. A null page name is skipped.
        if(pageName != null){
            String name = "V_RET" + getEventJourneyNameContent() + getEventScreenNameContent() + "_" + pageName;
            LogUtils.debugLog("ViewEvent","name"+name);
            FirebaseUtil.INSTANCE.logEvent(name);
        }
    }

    public void trackDeepLinkEvent(String productKey, String subProductKey) {
        // The stored DEEPLINK_PRODUCT_KEY preference, defaulting to empty, decides whether
        // anything is logged. subProductKey goes to eventClickDeepLink only when the stored key is
        // non-empty and equals productKey. A null productKey never matches.
        String key = APBSharedPrefrenceUtil.getString("DEEPLINK_PRODUCT_KEY", "");
        if(key != null && key.length() > 0){
            if(key.equals(productKey)){
                eventClickDeepLink(subProductKey);
            }
        }
    }


    /**
     * Like the getters below, this passes straight through to the host. The mLocation field is not
     * read here, so results come only from APBBaseActivity.
     */
    public void fetchLocation() {
        if (getActivity() instanceof APBBaseActivity) {
            APBBaseActivity aadharBaseActivity = (APBBaseActivity)getActivity();
            aadharBaseActivity.fetchLocation();
        } else {
            throw new RuntimeException("Location will not be fetched. Implement correctly");
        }
    }

    public Location getLocation() {
        if (getActivity() instanceof APBBaseActivity) {
            APBBaseActivity aadharBaseActivity = (APBBaseActivity)getActivity();
            return aadharBaseActivity.getLocation();
        } else {
            throw new RuntimeException("Location will not be fetched. Implement correctly");
        }

    }

    public String getLatitudeString() {
        if (getActivity() instanceof APBBaseActivity) {
            APBBaseActivity aadharBaseActivity = (APBBaseActivity)getActivity();
            return aadharBaseActivity.getLatitudeString();
        } else {
            throw new RuntimeException("Location will not be fetched. Implement correctly");
        }
    }

    public String getLongitudeString() {
        if (getActivity() instanceof APBBaseActivity) {
            APBBaseActivity aadharBaseActivity = (APBBaseActivity)getActivity();
            return aadharBaseActivity.getLongitudeString();
        } else {
            throw new RuntimeException("Location will not be fetched. Implement correctly");
        }
    }

    /**
     * Returns a boxed Double from the host, so unboxing into a double throws NullPointerException
     * if the host returns null. getLongitude behaves the same way.
     */
    public Double getLatitude() {
        if (getActivity() instanceof APBBaseActivity) {
            APBBaseActivity aadharBaseActivity = (APBBaseActivity)getActivity();
            return aadharBaseActivity.getLatitude();
        } else {
            throw new RuntimeException("Location will not be fetched. Implement correctly");
        }
    }

    public Double getLongitude() {
        if (getActivity() instanceof APBBaseActivity) {
            APBBaseActivity aadharBaseActivity = (APBBaseActivity)getActivity();
            return aadharBaseActivity.getLongitude();
        } else {
            throw new RuntimeException("Location will not be fetched. Implement correctly");
        }
    }

    /**
     * Empty hook called by the activity-result callback. A subclass must override it for a
     * returned KEY_GO_TO_AADHAR_PAY flag to have any effect.
     */
    public void validateMerchant() {

    }
}
