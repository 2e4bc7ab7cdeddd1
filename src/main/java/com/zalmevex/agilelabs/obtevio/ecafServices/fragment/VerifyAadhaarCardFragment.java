/*
 * Lets a retailer choose an agent's Aadhaar entry from a spinner, pick a terms-and-conditions
 * language, accept the terms and start a biometric finger capture. A successful KYC result then
 * opens either the Aadhaar detail screen or the prepaid SIM swap flow. On view setup, init binds
 * the views and fetchArguments reads the agent list, the SIM swap flag and the language names.
 * After that, the continue hint starts, a token is requested if none is stored, and the other-app
 * response status is normalised. The spinner callbacks store the chosen number and language in
 * fields, which onClick and handleKycResponse read later.
 */
package com.zalmevex.agilelabs.obtevio.ecafServices.fragment;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.agilelabs.listners.TncCallbackInterface;
import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.base.bean.OtherAppResponseBean;
import com.zalmevex.agilelabs.obtevio.ecafServices.BaseAadhaarFragment;
import com.zalmevex.agilelabs.obtevio.ecafServices.bean.AadharKYCResponseVO;
import com.zalmevex.agilelabs.obtevio.ecafServices.bean.AadharTokenRequestBean;
import com.zalmevex.agilelabs.obtevio.home.BaseActivity;
import com.zalmevex.agilelabs.obtevio.myAccount.adapter.RetailerAcquisationAadhaarListAdapater;
import com.zalmevex.agilelabs.obtevio.myAccount.bean.AadharRetAgentListVO;
import com.zalmevex.agilelabs.obtevio.utils.CommonUtilities;
import com.zalmevex.agilelabs.obtevio.utils.LogUtils;
import com.zalmevex.agilelabs.obtevio.utils.NetworkReceiver;
import com.zalmevex.agilelabs.obtevio.utils.RetailerDialogUtils;
import com.zalmevex.agilelabs.obtevio.utils.customview.FontCache;
import com.zalmevex.agilelabs.obtevio.utils.exception.ApplicationException;
import com.zalmevex.agilelabs.prepaid.fragment.PrepaidContainerFragment;
import com.zalmevex.agilelabs.tncdata.beans.TnCWrapper;
import com.zalmevex.agilelabs.tncdata.utils.TncUtils;
import com.google.gson.Gson;
import com.library.applicationcontroller.validateUtils.AadhaarValidateUtils;

import java.util.ArrayList;

public class VerifyAadhaarCardFragment extends BaseAadhaarFragment implements View.OnClickListener,
        AdapterView.OnItemSelectedListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Raw list whose entries are cast to AadharRetAgentListVO.ResponseObject wherever they are
     * read.
     */
    private ArrayList aadhaarAgentList;
    private CheckBox termsCheckBox;
    private Spinner aadhaarListSpinner;
    /**
     * Stays null until an entry with a 12-character Aadhaar id is selected; onClick refuses to
     * continue while it is null.
     */
    private String selectedAadhaarNumber;
    /**
     * Chooses both the terms text ("simswap" or "prepaid") and the screen opened after a
     * successful KYC.
     */
    private boolean isSimSwap;
    private TextView tncTextView;

    /**
     * Indexed by the position in the language spinner, so this array must list the names in the
     * same order as that spinner.
     */
    private String[] tncTypeNames;
    private String selectedTncType;

    private EditText aadhaarNumberField;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_verify_aadhaar_layout;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        if (getView() == null) {
            return;
        }
        init();
        fetchArguments();
        // The hint starts before the terms are ticked; onCheckedChanged hides it when the box is
        // unticked.
        startAnimation();
        requestAadhaarToken();
        updateAgentKycStatus();
    }

    @Override
    protected void onSubmitSuccess(Object object) {
        if (object instanceof AadharKYCResponseVO) {
            isLoading = false;
            handleKycResponse(object);
        } else if (object instanceof AadharTokenRequestBean) {
            handleTokenResponse(object);
        }
    }

    private void handleKycResponse(Object object) {
        AadharKYCResponseVO aadharKYCResponseVO = (AadharKYCResponseVO) object;
        isLoading = true;
        aadhaarToastUtil.showToast(getActivity(), "Retailer has been successfully authenticated", "", true, 1);
        getActivity().setVisible(true);
        Bundle bundle = new Bundle();
        // The detail fields come from the KYC response, and the masked number is upper-cased
        // before it is passed on.
        bundle.putString(AadhaarCardDetailFragment.retailerAadhaarNameKey, aadharKYCResponseVO.getResult().getKycResponse().getName());
        bundle.putString(AadhaarCardDetailFragment.retailerAadhaarNumberKey, aadharKYCResponseVO.getResult().getKycResponse().getMaskedAadhaarNumber().toUpperCase());
        bundle.putString(AadhaarCardDetailFragment.retailerResponseCodeKey, aadharKYCResponseVO.getResult().getKycResponse().getResponseCode());
        bundle.putString(AadhaarCardDetailFragment.retailerResponseTimeKey, aadharKYCResponseVO.getResult().getKycResponse().getResponseTime());
        // The request id is passed as the unique device code, and the chosen language goes with
        // it.
        bundle.putString(AadhaarCardDetailFragment.uniqueDeviceCodeKey, requestId);
        bundle.putString(AadhaarCardDetailFragment.selectedLanguageKey, selectedTncType);
        Fragment fragment = null;
        // Both branches use the same bundle keys; the SIM swap form is the prepaid container's
        // eKYC SIM swap flow, which takes the KYC request id as its onboarding interaction id.
        if (isSimSwap) {
            fragment = new PrepaidContainerFragment();
            bundle.putInt("TYPE_FLOW", 5);
            bundle.putString("posOnboardingInteractionId", requestId);
            bundle.putString(AadhaarCardDetailFragment.userIdentifierExtraKey, aadhaarNumber);
            fragment.setArguments(bundle);

        } else {
            fragment = new AadhaarCardDetailFragment();
            bundle.putString(AadhaarCardDetailFragment.userIdentifierExtraKey, aadhaarNumber);
            fragment.setArguments(bundle);
        }

        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        // The replace is built first, then the top back stack entry is popped before this
        // transaction is committed, so each successful verification does not add another entry.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction().replace(R.id.rechargeFragmentContainer, fragment);
        fragmentManager.popBackStack();
        fragmentTransaction.addToBackStack(null).commit();

        // The progress dialog is dismissed only after the navigation has been committed.
        dialogUtil.dismissProgress();
    }

    @Override
    protected void initData() {
        ((BaseActivity) getActivity()).setToolbarTitle("Biometric Scan for Retailer/Agent");
        // The adapter is built from aadhaarAgentList, which fetchArguments reads from the
        // arguments.
        aadhaarListSpinner.setAdapter(new RetailerAcquisationAadhaarListAdapater(getActivity(), aadhaarAgentList));

    }

    void requestAadhaarToken() {
        // A token is fetched only when none is stored yet; with a stored token nothing is
        // requested.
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

    void updateAgentKycStatus() {
        // This returns early when there is no other-app request or response; otherwise the
        // response status is used without a null check.
        if (baseApp.getOtherAppRequest() == null || baseApp.getOtherAppResponse() == null) return;
        OtherAppResponseBean response = baseApp.getOtherAppResponse();
        // The status is compared without regard to case, so "success" is left as it is, while a
        // status such as "PENDING" is rewritten to FAILURE with a message and stored back on the
        // app instance.
        if (!"SUCCESS".equalsIgnoreCase(response.getStatus().getStatusCode())) {
            response.getStatus().setStatusCode("FAILURE");
            response.getStatus().setStatusMessage("Agent KYC failed.");
            BaseApp.getInstance().setOtherAppResponse(response);
        }
    }

    void fetchArguments() {
        if (getArguments() == null) {
            return;
        }
        // getBoolean gives false when "sim_swap_flag" is absent; the language names are loaded
        // only on this path, that is, when arguments exist.
        aadhaarAgentList = (ArrayList) getArguments().getSerializable("aadhaarList");
        isSimSwap = getArguments().getBoolean("sim_swap_flag");
        tncTypeNames = getResources().getStringArray(R.array.type_names_array);
    }

    void init() {
        termsCheckBox = getView().findViewById(R.id.termsCheckBox);
        aadhaarListSpinner = getView().findViewById(R.id.aadhaar_list_spinner);

        tncTextView = getView().findViewById(R.id.txt_terms_condition);
        tncTextView.setTypeface(FontCache.getTypeface(getActivity(), "fonts/droidsansfallback.ttf"));

        aadhaarNumberField = getView().findViewById(R.id.aadhaar_number);
        aadhaarNumberField.setTextColor(Color.BLACK);
        // The field is read-only and only shows the Aadhaar number chosen in the spinner.
        aadhaarNumberField.setEnabled(false);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.aadhaar_list_spinner:

                // Only entries whose Aadhaar id is exactly 12 characters are taken; any other
                // selection keeps the previous number and user identifier.
                if (((AadharRetAgentListVO.ResponseObject) aadhaarAgentList.get(position)).getAadhaarId() != null && ((AadharRetAgentListVO.ResponseObject) aadhaarAgentList.get(position)).getAadhaarId().length() == 12) {
                    selectedAadhaarNumber = ((AadharRetAgentListVO.ResponseObject) aadhaarAgentList.get(position)).getAadhaarId();
                    // The entry's user identifier goes into the inherited aadhaarNumber field,
                    // which handleKycResponse passes on as userIdentifierExtraKey.
                    aadhaarNumber = ((AadharRetAgentListVO.ResponseObject) aadhaarAgentList.get(position)).getUserIdentifier();
                    if (BaseApp.getInstance().isMaskingEnabled()) {
                        aadhaarNumberField.setText(AadhaarValidateUtils.maskAndFormat(selectedAadhaarNumber));
                    } else {
                        // Without masking, the digits are grouped in fours, so "123412341234"
                        // becomes "1234-1234-1234".
                        aadhaarNumberField.setText(selectedAadhaarNumber.substring(0, 4) + "-" + selectedAadhaarNumber.substring(4, 8) + "-" + selectedAadhaarNumber.substring(8, 12));
                    }
                }


                break;

            case R.id.tnc_list_spinner:
                selectedTncType = tncTypeNames[position];
                if (isSimSwap) {
                    // Terms already held by TnCWrapper are shown at once; otherwise a progress
                    // dialog covers the fetch, and the callback dismisses it and shows the text.
                    if (TnCWrapper.getInstance().isAgentTnCAvailable(selectedTncType)) {
                        tncTextView.setText(TnCWrapper.getInstance().getAgentKyc("simswap"));
                    } else {
                        RetailerDialogUtils.showProgress(getActivity());
                        TncUtils.getInstance().storeTnCData(getActivity(), selectedTncType, true, false, new TncCallbackInterface() {
                            @Override
                            public void onTncAccepted(boolean b) {
                                RetailerDialogUtils.dismissProgress();
                                tncTextView.setText(TnCWrapper.getInstance().getAgentKyc("simswap"));
                            }
                        });
                    }
                } else {
                    if (TnCWrapper.getInstance().isAgentTnCAvailable(selectedTncType)) {
                        tncTextView.setText(TnCWrapper.getInstance().getAgentKyc("prepaid"));
                    } else {
                        RetailerDialogUtils.showProgress(getActivity());
                        TncUtils.getInstance().storeTnCData(getActivity(), selectedTncType, true, false, new TncCallbackInterface() {
                            @Override
                            public void onTncAccepted(boolean b) {
                                RetailerDialogUtils.dismissProgress();
                                tncTextView.setText(TnCWrapper.getInstance().getAgentKyc("prepaid"));
                            }
                        });
                    }
                }
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void setListener() {
        // Both spinners share this fragment as listener, and onItemSelected tells them apart by
        // view id.
        aadhaarListSpinner.setOnItemSelectedListener(this);
        termsCheckBox.setOnCheckedChangeListener(this);
        getView().findViewById(R.id.continue_button).setOnClickListener(this);
        ((Spinner) getView().findViewById(R.id.tnc_list_spinner)).setOnItemSelectedListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.termsCheckBox:
                // Ticking restarts the hint, while unticking clears its animation and hides the
                // view.
                if (isChecked) {
                    startAnimation();
                } else {
                    getView().findViewById(R.id.continue_button_anim).clearAnimation();
                    getView().findViewById(R.id.continue_button_anim).setVisibility(View.GONE);
                }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.continue_button) {


            // The network check comes before the terms and selection checks, so without a network
            // no validation message is shown.
            if (!NetworkReceiver.isNetworkAvailable()) {
                CommonUtilities.showNoNetworkDialog(getActivity());
                return;
            }

            if (!termsCheckBox.isChecked()) {
                Toast.makeText(BaseApp.getInstance(), "Please accept Terms and Conditions", Toast.LENGTH_SHORT).show();
            } else if (selectedAadhaarNumber == null) {
                Toast.makeText(BaseApp.getInstance(), "Please select a valid Aadhaar number", Toast.LENGTH_SHORT).show();
            } else if (selectedAadhaarNumber.toUpperCase().contains("XX")) {
                startFingerCapture(true, "", (ImageView) getView().findViewById(R.id.finger_print_image));
            } else {
                startFingerCapture(true, selectedAadhaarNumber, (ImageView) getView().findViewById(R.id.finger_print_image));
            }

        }
    }

    /**
     * Shows the continue hint and starts its fade animation; any failure is only logged.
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

    private void handleTokenResponse(Object object) {
        AadharTokenRequestBean aadharTokenRequestBean = (AadharTokenRequestBean) object;
        // The stored token makes later requestAadhaarToken calls on this retailerApplicationVo
        // skip the fetch.
        retailerApplicationVo.setmAadharToken(aadharTokenRequestBean.getToken());
        SharedPreferences prefs = ((BaseApp) getActivity()
                .getApplicationContext()).getPreferences();
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        // The object is saved as JSON under its user identifier, and commit writes it
        // synchronously.
        editor.putString(retailerApplicationVo.getUserIdentifier(), gson.toJson(retailerApplicationVo));
        editor.commit();
    }
}
