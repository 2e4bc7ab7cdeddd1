/*
 * Dialog-fragment base that hands location work to a host APBBaseActivity and logs Firebase view
 * and click events named from the subclass's journey and screen names. Each location method throws
 * RuntimeException carrying the location_will_not_be_fetched string resource when the host is not
 * an APBBaseActivity, including when getActivity() is null. onResume logs a screen view event on
 * every resume, and the click and deep-link methods log on demand.
 */
package com.zalmevex.apblib;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.analytics.firebase.FirebaseUtil;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.Resource;

public abstract class FragmentDialogAPBBase extends DialogFragment {

    private Location mLocation;

    /**
     * When both name getters return null, onResume and eventClick log nothing. eventClickDeepLink
     * and trackDeepLinkEvent do not use these names.
     */
    public abstract FirebaseJourneyName getEventJourneyName();

    public abstract FirebaseScreenName getEventScreenName();

    /**
     * A non-null name becomes an underscore followed by its string form, and null becomes an empty
     * segment. The getter is called twice per use.
     */
    private String getEventJourneyNameContent(){
        return getEventJourneyName() != null ? "_" + getEventJourneyName() : "";
    }

    private String getEventScreenNameContent(){
        return getEventScreenName() != null ? "_" + getEventScreenName() : "";
    }

    public void disposeLocation() {
        // The message is resolved from resources before the host check, so it is looked up even
        // when the call succeeds.
        String message = Resource.toString(R.string.location_will_not_be_fetched);

        if (getActivity() instanceof APBBaseActivity) {
            APBBaseActivity aadharBaseActivity = (APBBaseActivity)getActivity();
            aadharBaseActivity.disposeLocation();
        } else {
            throw new RuntimeException(message);
        }
    }

    /**
     * mandatory is passed unchanged to the host's initLocation. The same RuntimeException is
     * thrown for a non-APBBaseActivity host.
     */
    public void initiateLocation(boolean mandatory) {
        String message = Resource.toString(R.string.location_will_not_be_fetched);
        if (getActivity() instanceof APBBaseActivity) {
            APBBaseActivity aadharBaseActivity = (APBBaseActivity)getActivity();
            aadharBaseActivity.initLocation(mandatory);
        } else {
            throw new RuntimeException(message);
        }
    }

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


    @Override
    public void onResume() {
        super.onResume();

        // For example, journey J and screen S give V_RET_J_S_Screen, and journey J alone gives
        // V_RET_J_Screen.
        if(getEventJourneyName() != null || getEventScreenName() != null){
            String name = "V_RET" + getEventJourneyNameContent() + getEventScreenNameContent() + "_Screen";
            FirebaseUtil.INSTANCE.logEvent(name);
            LogUtils.debugLog("viewEvent","name = "+name);
        }
    }

    //Deep Link
    public void eventClickDeepLink(String name){

        // Only a non-empty name is logged, as C_RET_ followed by the name. A null or empty name
        // does nothing.
        if(name != null && name.length() > 0){
            String name1 = "C_RET_" + name;
            LogUtils.debugLog("DeepClkEvent","name"+name1);
            FirebaseUtil.INSTANCE.logEvent(name1);
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Unlike FragmentAPBBase, this class registers no activity-result launcher, so it has no
        // validateMerchant callback path.
        super.onCreate(savedInstanceState);
    }

    public void eventClick(String name){
        // For example, journey J, screen S and name Close give C_RET_J_S_Close. A null name or two
        // null screen names skip logging.
        if((getEventJourneyName() != null || getEventScreenName() != null) && name != null){
            String clickName = "C_RET" + getEventJourneyNameContent() + getEventScreenNameContent() + "_" + name;
            LogUtils.debugLog("ClkEvent","name"+clickName);
            FirebaseUtil.INSTANCE.logEvent(clickName);
        }
    }

    public void trackDeepLinkEvent(String productKey, String subProductKey) {

        // Logs subProductKey as a deep-link click only when the stored DEEPLINK_PRODUCT_KEY is
        // non-empty and equals productKey. A null productKey never matches.
        String key = APBSharedPrefrenceUtil.getString("DEEPLINK_PRODUCT_KEY", "");
        if(key != null && key.length() > 0){
            if(key.equals(productKey)){
                eventClickDeepLink(subProductKey);
            }
        }

    }

    /**
     * Passes through to the host. The mLocation field is never read, so this method and the
     * getters below return only what APBBaseActivity holds.
     */
    public void fetchLocation() {
        if (getActivity() instanceof APBBaseActivity) {
            APBBaseActivity aadharBaseActivity = (APBBaseActivity) getActivity();
            aadharBaseActivity.fetchLocation();
        } else {
            throw new RuntimeException(Resource.toString(R.string.location_will_not_be_fetched));
        }
    }

    public Location getLocation() {
        if (getActivity() instanceof APBBaseActivity) {
            APBBaseActivity aadharBaseActivity = (APBBaseActivity) getActivity();
            return aadharBaseActivity.getLocation();
        } else {
            throw new RuntimeException(Resource.toString(R.string.location_will_not_be_fetched));
        }
    }

    public String getLatitudeString() {
        if (getActivity() instanceof APBBaseActivity) {
            APBBaseActivity aadharBaseActivity = (APBBaseActivity) getActivity();
            return aadharBaseActivity.getLatitudeString();
        } else {
            throw new RuntimeException(Resource.toString(R.string.location_will_not_be_fetched));
        }
    }

    public String getLongitudeString() {
        if (getActivity() instanceof APBBaseActivity) {
            APBBaseActivity aadharBaseActivity = (APBBaseActivity) getActivity();
            return aadharBaseActivity.getLongitudeString();
        } else {
            throw new RuntimeException(Resource.toString(R.string.location_will_not_be_fetched));
        }
    }

    /**
     * Returns a boxed Double from the host, so a null return throws NullPointerException if a
     * caller unboxes it. getLongitude behaves the same way.
     */
    public Double getLatitude() {
        if (getActivity() instanceof APBBaseActivity) {
            APBBaseActivity aadharBaseActivity = (APBBaseActivity) getActivity();
            return aadharBaseActivity.getLatitude();
        } else {
            throw new RuntimeException(Resource.toString(R.string.location_will_not_be_fetched));
        }
    }

    public Double getLongitude() {
        if (getActivity() instanceof APBBaseActivity) {
            APBBaseActivity aadharBaseActivity = (APBBaseActivity) getActivity();
            return aadharBaseActivity.getLongitude();
        } else {
            throw new RuntimeException(Resource.toString(R.string.location_will_not_be_fetched));
        }
    }
}
