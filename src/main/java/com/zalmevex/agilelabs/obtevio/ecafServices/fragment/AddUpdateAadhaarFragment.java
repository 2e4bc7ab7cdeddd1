/*
 * Collects an Aadhaar number or VID for a retailer or agent, starts a biometric finger capture
 * with it, and acts on the results that arrive through onSubmitSuccess. On view setup, init binds
 * the input field first, because fetchArguments then fills and locks that same field, and
 * requestAadhaarToken runs last. A token result is stored on retailerApplicationVo and saved as
 * JSON in the app preferences. A KYC result shows a confirmation, then either restarts at the
 * retailer landing screen or goes back and notifies the optional IKycSuccess listener.
 */
package com.zalmevex.agilelabs.obtevio.ecafServices.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.ecafServices.BaseAadhaarFragment;
import com.zalmevex.agilelabs.obtevio.ecafServices.bean.AadharKYCResponseVO;
import com.zalmevex.agilelabs.obtevio.ecafServices.bean.AadharTokenRequestBean;
import com.zalmevex.agilelabs.obtevio.home.BaseActivity;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;
import com.zalmevex.agilelabs.obtevio.utils.CommonUtilities;
import com.zalmevex.agilelabs.obtevio.utils.LogUtils;
import com.zalmevex.agilelabs.obtevio.utils.NetworkReceiver;
import com.zalmevex.agilelabs.obtevio.utils.RetailerDialogUtils;
import com.zalmevex.agilelabs.obtevio.utils.exception.ApplicationException;
import com.google.gson.Gson;

public class AddUpdateAadhaarFragment extends BaseAadhaarFragment implements View.OnClickListener {

    private EditText aadhaarEditText;

    /**
     * Holds the number passed in through the arguments or the text read at the last continue
     * click, which overwrites it.
     */
    private String aadhaarNumber3;

    private boolean isAgent;
    /**
     * Optional; when it is null, a successful KYC only goes back.
     */
    private IKycSuccess kycSuccessListener;
    /**
     * Chooses the route after a successful KYC; it stays false unless the arguments set it.
     */
    private boolean isMoveToHome;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_aadhar_layout;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // Without a view, all setup is skipped, because init and setListener read views through
        // getView().
        if (getView() == null) {
            return;
        }
        init();
        fetchArguments();
        requestAadhaarToken();
    }

    @Override
    protected void onSubmitSuccess(Object object) {
        // Dispatches on the runtime type of the result, and any other type is ignored.
        if (object instanceof AadharKYCResponseVO) {
            isLoading = false;
            handleKycResponse(object);
        } else if (object instanceof AadharTokenRequestBean) {
            handleTokenResponse(object);
        }
    }

    private void handleKycResponse(Object object) {
        isLoading = true;
        aadhaarToastUtil.showToast(getActivity(), "Aadhaar updated successfully. Now you can perform activity related to aadhaar.", "", true, 1);
        dialogUtil.dismissProgress();
        // The current activity is finished before the landing activity starts, so it does not stay
        // under the landing screen.
        if (isMoveToHome) {
            Intent inRetailer = new Intent();
            if (BaseApp.getInstance().isMitra2Active()) {
                inRetailer.setClass(getActivity(), RetailerLandingActivityV2.class);
            } else {
                inRetailer.setClass(getActivity(), RetailerLandingActivityV2.class);
            }
            getActivity().finish();
            startActivity(inRetailer);
        } else {
            // The host goes back before the listener hears of it, and isAgent tells the listener
            // whose KYC this was.
            getActivity().onBackPressed();
            if (kycSuccessListener != null) {
                kycSuccessListener.onKycSuccess(isAgent);
            }
        }
    }

    @Override
    protected void initData() {
        // The title is set only when the host is a BaseActivity; any exception from the cast is
        // swallowed.
        try {
            ((BaseActivity) getActivity()).setToolbarTitle("Biometric Scan for Retailer/Agent");
        } catch (Exception ex) {

        }
    }

    void requestAadhaarToken() {
        // A token is fetched only when none is stored yet; with a stored token nothing is
        // requested and no progress dialog is shown.
        if (CommonUtilities.isEmpty(retailerApplicationVo.getmAadharToken())) {
            RetailerDialogUtils.showProgress(getActivity());
            try {
                aadhaarNetworkController.fetchRetailerToken(this);
            } catch (ApplicationException e) {
                dialogUtil.dismissProgress();
                LogUtils.logError("RetailerDebug",
                        "RetailerDebug", e);
            }
        }
    }

    /**
     * Every key is optional, so an absent key leaves the field at its default of null or false.
     */
    void fetchArguments() {
        if (getArguments() == null) {
            return;
        }
        // The key is spelled "aaddharNumber" as stands; a number passed here is shown in the field
        // and cannot be edited.
        if (getArguments().containsKey("aaddharNumber")) {
            aadhaarNumber3 = getArguments().getString("aaddharNumber");
            aadhaarEditText.setText(aadhaarNumber3);
            aadhaarEditText.setEnabled(false);
        }

        if (getArguments().containsKey("isAgent")) {
            isAgent = getArguments().getBoolean("isAgent");
        }

        if (getArguments().containsKey("isMoveToHome")) {
            isMoveToHome = getArguments().getBoolean("isMoveToHome");
        }

        if (getArguments().containsKey("requestor")) {
            // The "requestor" value goes into the inherited aadhaarNumber field, not into
            // aadhaarNumber3.
            aadhaarNumber = getArguments().getString("requestor");
        }
    }

    void init() {
        aadhaarEditText = getView().findViewById(R.id.aadhaar_number_input);
        aadhaarEditText.setTextColor(Color.BLACK);
        aadhaarEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A length of 12 matches an Aadhaar number and 16 a VID. Typing an 11th character
                // stops the hint, the 12th starts it and a 13th stops it again.
                if (editable.length() == 12 || editable.length() == 16) {
                    startAnimation();
                } else {
                    stopAnimation();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.continue_button) {
            // Reads the field again at click time, so the value is checked against the same 12 or
            // 16 length rule the hint uses.
            aadhaarNumber3 = aadhaarEditText.getText().toString();
            if (aadhaarNumber3 != null && (aadhaarNumber3.length() == 12 || aadhaarNumber3.length() == 16)) {
                // Without a network no capture starts, and the no-network dialog is shown instead.
                if (!NetworkReceiver.isNetworkAvailable()) {
                    CommonUtilities.showNoNetworkDialog(getActivity());
                    return;
                }

                startFingerCapture(true, aadhaarNumber3, (ImageView) getView().findViewById(R.id.finger_print_image));
            } else {
                Toast.makeText(BaseApp.getInstance(), "Please enter valid Aadhaar number or VID", Toast.LENGTH_LONG).show();
            }
        }
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void setListener() {
        getView().findViewById(R.id.continue_button).setOnClickListener(this);
    }

    /**
     * Makes the continue hint view visible and starts the fade animation; any failure is only
     * logged.
     */
    void startAnimation() {
        try {
            getView().findViewById(R.id.continue_button_anim).setVisibility(View.VISIBLE);
            Animation alphaAnimation = AnimationUtils.loadAnimation(getActivity(),
                    R.anim.fade_in_fade_out);
            getView().findViewById(R.id.continue_button_anim).startAnimation(alphaAnimation);
        } catch (Exception ex) {
            LogUtils.logError("RetailerDebug",
                    "RetailerDebug", ex);
        }
    }

    void stopAnimation() {
        try {
            // Clears the animation but leaves the hint view visible.
            getView().findViewById(R.id.continue_button_anim).clearAnimation();
        } catch (Exception ex) {
            LogUtils.logError("RetailerDebug",
                    "RetailerDebug", ex);
        }
    }

    public void setKycSuccessListener(IKycSuccess kycSuccessListener) {
        this.kycSuccessListener = kycSuccessListener;
    }

    public interface IKycSuccess {
        void onKycSuccess(boolean isAgentKyc);
    }

    private void handleTokenResponse(Object object) {
        AadharTokenRequestBean aadharTokenRequestBean = (AadharTokenRequestBean) object;
        // Once the token is set in memory, later requestAadhaarToken calls on this
        // retailerApplicationVo find it and skip the fetch.
        retailerApplicationVo.setmAadharToken(aadharTokenRequestBean.getToken());
        SharedPreferences prefs = ((BaseApp) getActivity()
                .getApplicationContext()).getPreferences();
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        // The whole object is stored as JSON under the user identifier as key, and commit writes
        // it synchronously before returning.
        editor.putString(retailerApplicationVo.getUserIdentifier(), gson.toJson(retailerApplicationVo));
        editor.commit();
    }
}
