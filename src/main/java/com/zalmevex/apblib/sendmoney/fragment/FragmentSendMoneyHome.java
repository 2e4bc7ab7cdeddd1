/*
 * Runs the customer-lookup screen of the money-transfer journey and routes the entered customer to
 * registration, KYC, beneficiary or web-view screens. When the view is created it registers on the
 * event bus, clears cached premium keys, starts a premium-configuration task and attaches
 * view-model observers. onPremiumDmtResponse turns that configuration into per-retailer flags held
 * in fields and shared preferences, stores the client id and secret, and attaches either the V3
 * validation observer or the eligibility-by-mobile observer. On submit, validateCustomer either
 * asks for a client-credential token, whose observer then starts the chosen validation call, or
 * calls validateAFTCustomer directly. The V3 observer also sets actionType and registrationType,
 * which the dialog button handlers read to decide what to open next.
 */
package com.zalmevex.apblib.sendmoney.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.analytics.firebase.FirebaseUtil;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.dialog.DialogGeneric;
import com.zalmevex.apblib.event.RetailerProfileEvent;
import com.zalmevex.apblib.response.APBCommonRestResponse;
import com.zalmevex.apblib.response.RetailerProfileResponse;
import com.zalmevex.apblib.security.AesEncDecUtil;
import com.zalmevex.apblib.sendmoney.dialog.MPinDialog;
import com.zalmevex.apblib.sendmoney.dialog.MPinDialogClickListener;
import com.zalmevex.apblib.sendmoney.dto.AFTResponse;
import com.zalmevex.apblib.sendmoney.dto.CheckEligibilityByMobileResponse;
import com.zalmevex.apblib.sendmoney.dto.ClientCredentialResponse;
import com.zalmevex.apblib.sendmoney.dto.ClientCredentialsRequest;
import com.zalmevex.apblib.sendmoney.dto.FetchBeneResponseDTO;
import com.zalmevex.apblib.sendmoney.dto.FetchFavouritesResponseDTO;
import com.zalmevex.apblib.sendmoney.dto.PremiumDmtRequestDTO;
import com.zalmevex.apblib.sendmoney.dto.PremiumDmtResponseDTO;
import com.zalmevex.apblib.sendmoney.dto.SbaOnboardingPayload;
import com.zalmevex.apblib.sendmoney.dto.Scope;
import com.zalmevex.apblib.sendmoney.dto.UpdateSbaRequest;
import com.zalmevex.apblib.sendmoney.dto.ValidateCustomerV3Response;
import com.zalmevex.apblib.sendmoney.event.PremiumDmtEvent;
import com.zalmevex.apblib.sendmoney.newui.AddBeneFragment;
import com.zalmevex.apblib.sendmoney.newui.AftRegistrationFragment;
import com.zalmevex.apblib.sendmoney.newui.BeneListFragment;
import com.zalmevex.apblib.sendmoney.newui.NewKycFragment;
import com.zalmevex.apblib.sendmoney.response.PremiumDmtResponse;
import com.zalmevex.apblib.sendmoney.task.PremiumDmtTask;
import com.zalmevex.apblib.sendmoney.viewmodel.FetchBeneViewModel;
import com.zalmevex.apblib.sendmoney.viewmodel.SharedRetailerViewModel;
import com.zalmevex.apblib.sendmoney.viewmodel.ValidateCustomerViewModel;
import com.zalmevex.apblib.task.RetailerProfileTask;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.webview.CommonWebViewFragment;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.garnerex.retailer.feature.myprofile.model.dto.RetailerProfileRequestDTO;
import com.garnerex.retailer.feature.myprofile.model.response.RetailerProfileResponseDTO;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

public class FragmentSendMoneyHome extends FragmentAPBBase implements View.OnClickListener, DialogGeneric.GenericDialogCallBack {
    /**
     * Used both as the fragment-manager tag for the error dialog and as the back-stack and
     * fragment tag whenever AftRegistrationFragment is opened.
     */
    private static final String TAG = "ErrDialog";
    /**
     * switchToNewAppFlow picks the newer list and add-beneficiary screens (BeneListFragment,
     * AddBeneFragment) over the older ones. It is boxed, but it starts as false and is only ever
     * assigned primitive values, so unboxing it in the navigation methods cannot meet null.
     */
    private Boolean switchPremiumDmt, switchToNewAppFlow = false;
    /**
     * Written only by checkAftProperties, which also copies it to the show_aft_upgrade preference.
     */
    private boolean enableAft = false;
    /**
     * Defaults to true and is replaced by the newDmtFlowMitra flag only when the premium response
     * carries the full block of credential flags. It decides three things: whether openFragment
     * hands over the customer number and token, whether validateCustomer goes through the
     * client-credential step, and whether an empty beneficiary list still opens the list screen.
     */
    private boolean isNewDmt = true;
    private RadioGroup dmtSelector;
    /**
     * otpRequired and bioAuthOtpRequired are overwritten from the premium flags. retAccountActive
     * stays true unless the premium response supplies a non-empty list of enabled account
     * statuses.
     */
    private boolean enableHighLimitTxn, bioAuthRequired = false, otpRequired = true, bioAuthOtpRequired = false, registrationMPinRequired = false, retAccountActive = true;
    /**
     * txnLimit keeps the first premium txnLimit entry exactly as received, as a string.
     * mCustomerID is the customer mobile typed into the input field. It is refreshed on submit and
     * whenever openFragment runs in the new flow.
     */
    private String txnLimit = "0", mCustomerID;
    /**
     * authToken comes from the client-credential response. clientSecret is the key passed to
     * AesEncDecUtil for every encrypted field in the V3 validation response. Both the secret and
     * clientId must be non-null before validateCustomer will take the token path.
     */
    private String authToken, clientSecret, clientId;
    /**
     * These SBA fields and the status fields below are filled only from a complete
     * validateAFTCustomer response. openCustomerRegistrationFragment forwards them unchanged.
     */
    private String sbaCustomerFullName, sbaCustomerAccountNo, sbaCustomerPinCode, sbaCustomerLocalPinCode;
    private boolean sbaCustActive, aftEligible, sbaCustomer, existingDmtCustomer, aftPhase2Enabled = false;
    private String curAccountStatus, otherAccountStatus, sbaAccountStatus;
    private String aftNonEligibilityReason;
    /**
     * Both start as empty strings and must never be null, because the dialog handlers call equals
     * on them. actionType holds Re-kyc or Status-update, and registrationType holds upgrade or
     * downgrade. Most V3 failure paths reset both to "" so that a later dialog does not act on an
     * earlier customer's state.
     */
    private String actionType = "", registrationType = "";
    /**
     * The dmt* fields are filled only in the inactive-SBA downgrade branch of
     * observeValidateCustomerData. They are read back only when openCustomerRegistrationFragment
     * receives DOWNGRADE_AFT.
     */
    private String dmtCustomerId;
    private String dmtFirstName;
    private String dmtLastName;
    private String dmtPinCode;
    private String dmtDOB;
    private String dmtAddress;
    private View mView;
    /**
     * The AFT dialog listener reads this field when a button is clicked, not when the dialog is
     * shown. A second showAFTDialog call would therefore make the first dialog's buttons dismiss
     * the newer one.
     */
    private AlertDialog alertDialog;
    private FetchBeneViewModel mFetchBeneViewModel;
    private SharedRetailerViewModel sharedRetailerViewModel;
    private ValidateCustomerViewModel mValidateCustomerViewModel;
    /**
     * Built by setAFTData only in new_upgrade_aft_flow, in place of navigating.
     * openBeneFavFragment attaches it as upgrade_aft_data when sbaAccountStatus is also set.
     */
    private UpdateSbaRequest updateSbaRequest;
    private TextInputLayout mobileNumberLayout;
    private String sbaCity;
    private String sbaState;
    /**
     * Defaults to an empty string rather than null because onCreateView calls isEmpty on it. A
     * non-empty value from the arguments pre-fills the mobile field.
     */
    private String sbaCustomerId = "";

    private TextView bankDown;
    private ImageButton ib_PdmtInfo;

    /**
     * Called at the start of init, before getDmt, so premium-related keys left from an earlier
     * visit are gone while the new configuration is fetched. Of these keys, only premiumDmtFlag is
     * written again in this class, by checkUserProperties when the multiple-transaction flag is Y.
     */
    private void clearPreferences() {
        APBSharedPrefrenceUtil.removeKey("sendMoneyAvailableLimit");
        APBSharedPrefrenceUtil.removeKey("premiumDmtFlag");
        APBSharedPrefrenceUtil.removeKey("premiumDmtBool");
        APBSharedPrefrenceUtil.removeKey("premiumDmtNoteMsg");
        APBSharedPrefrenceUtil.removeKey("premiumDmtEnable");
    }

    /**
     * Dismisses only while the host activity exists and is not finishing, so the dialog is not
     * touched while its window is being torn down.
     */
    private final DialogInterface.OnClickListener okButtonClickListener = (dialog, which) -> {
        if (getActivity() != null && !getActivity().isFinishing()) {
            dialog.dismiss();
        }
    };

    /**
     * Needs mView to be inflated and the view models to exist, because it reads views and calls
     * sharedRetailerViewModel. onCreateView registers the bus before calling this, so the
     * PremiumDmtEvent that getDmt eventually produces has a subscriber.
     */
    private void init() {
        clearPreferences();
        FirebaseUtil.INSTANCE.logScreenEvent(getActivity(), FirebaseScreenName.SendMoney_Customer_Mob_Num);
        Typeface bold = Util.getTondoBoldTypeFace(getContext());
        Typeface plain = Util.getTondoRegularTypeFace(getContext());
        TextView tvTitle = (TextView) mView.findViewById(R.id.tv_frag_sendmoney_home_title);
        tvTitle.setText("Money Transfer [DMT]");
        tvTitle.setTypeface(bold);
        bankDown = mView.findViewById(R.id.bank_down);
        mView.findViewById(R.id.rg_Dmt).setVisibility(View.VISIBLE);
        ib_PdmtInfo = mView.findViewById(R.id.ib_InfoPdmt);
        mView.findViewById(R.id.rb_aft).setEnabled(true);
        mobileNumberLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_sendmoney_home_mobile);
        Util.setInputNumberLayout(mobileNumberLayout, plain);
        // getDmt shows a loading dialog that stays up until onPremiumDmtResponse dismisses it.
        getDmt();

        Button btnSubmit = (Button) mView.findViewById(R.id.btn_sendmoney_home_submit);
        btnSubmit.setTypeface(bold);
        btnSubmit.setOnClickListener(this);
        bankDown.setOnClickListener(this);
        // Requests the retailer URLs keyed by the stored retailer mobile. Nothing in this class
        // consumes the result.
        sharedRetailerViewModel.getRetailedUrls(APBSharedPrefrenceUtil.getString("mobileNo", ""));

    }

    /**
     * Shows the loading dialog and runs RetailerProfileTask on the shared executor. The answer
     * comes back as a RetailerProfileEvent to onRetailerProfileFetched, which dismisses the
     * dialog.
     */
    private void makeRetailerFetchProfileRequest() {
        RetailerProfileRequestDTO requestDTO = new RetailerProfileRequestDTO();
        requestDTO.setLangId("001");
        requestDTO.setAppVersion(Constants.DEFAULT_VERSION);
        requestDTO.setFeSessionId(Util.sessionId());
        requestDTO.setMode("CHAIN");
        DialogUtil.showLoadingDialog(getActivity());
        ThreadUtils.getDefaultExecutorService().submit(new RetailerProfileTask(requestDTO));
    }

    /**
     * In the new flow the target's arguments are set here to a fresh bundle holding only the typed
     * customer number and the client token, and mCustomerID is re-read from the field. Every
     * fragment opened this way is added to the back stack under the given tag, replacing the
     * contents of frag_container.
     */
    private void openFragment(Fragment newFragment, String fragmentTag) {
        if (isNewDmt) {
            Bundle args = new Bundle();
            mCustomerID = mobileNumberLayout.getEditText().getText().toString();
            args.putString("sendMoneyCustomerID", mobileNumberLayout.getEditText().getText().toString());
            args.putString("client_token", authToken);
            newFragment.setArguments(args);
        }

        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.addToBackStack(fragmentTag);
        fragmentTransaction.replace(R.id.frag_container, newFragment, fragmentTag);
        fragmentTransaction.commit();
    }

    /**
     * Pops every back-stack entry, including the first, before adding this transaction. The
     * favourites screen then becomes the only entry on the back stack.
     */
    private void openFavouriteFragment(ArrayList<FetchFavouritesResponseDTO.Favorite> favList) {
        Fragment fragment = new FragmentFavourites();
        Bundle args = new Bundle();
        args.putParcelableArrayList("sendMoneyFavList", favList);
        args.putString("sendMoneyCustomerID", mobileNumberLayout.getEditText().getText().toString());

        fragment.setArguments(args);

        getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getActivity().getSupportFragmentManager().beginTransaction()
                .addToBackStack("Cash Remittance - Select Beneficiary")
                .replace(R.id.frag_container, fragment)
                .commit();
    }

    /**
     * The upgrade extras are added only after setAFTData has stored an upgrade request and a
     * validateAFTCustomer response has supplied sbaAccountStatus. onViewStateRestored clears both,
     * so they cannot carry over to a later view of this screen.
     */
    private void openBeneFavFragment(ArrayList<FetchBeneResponseDTO.BeneData> favList) {
        Fragment fragment;
        Bundle args = new Bundle();
        args.putParcelableArrayList("sendMoneyFavList", favList);
        if (updateSbaRequest != null && sbaAccountStatus != null) {
            args.putParcelable("upgrade_aft_data", updateSbaRequest);
            args.putString("sba_cur_account_status", curAccountStatus);
            args.putString("sba_sba_account_status", sbaAccountStatus);
            args.putBoolean("sba_customer", sbaCustomer);
            args.putBoolean("sba_details_editable", false);
            args.putBoolean("sba_details_masked", true);
            args.putString("flow_type", "new_upgrade_aft_flow");
            args.putString("aft_flag", "NEW_AFT_REGISTER");
            args.putString("sba_state", sbaState);
            args.putString("sba_city", sbaCity);
        }
        args.putString("sendMoneyCustomerID", mobileNumberLayout.getEditText().getText().toString());
        if (switchToNewAppFlow) {
            fragment = new BeneListFragment();
        } else {
            fragment = new FragmentFavourites();
        }
        fragment.setArguments(args);

        // The inclusive pop with a null name empties the whole back stack, so Back from the list
        // screen does not pass through this lookup screen.
        getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getActivity().getSupportFragmentManager().beginTransaction()
                .addToBackStack("Cash Remittance - Select Beneficiary")
                .replace(R.id.frag_container, fragment)
                .commit();
    }

    /**
     * Opens the add-beneficiary screen when the lookup finds no beneficiaries and the old flow is
     * active. It picks the new or old screen the same way openBeneFavFragment does.
     */
    private void openBeneficiaryFragment() {
        Fragment fragment;
        Bundle args = new Bundle();

        args.putString("sendMoneyCustomerID", mobileNumberLayout.getEditText().getText().toString());
        if (switchToNewAppFlow) {
            fragment = new AddBeneFragment();
        } else {
            fragment = new FragmentAddBeneficiary();
        }
        fragment.setArguments(args);

        getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getActivity().getSupportFragmentManager().beginTransaction()
                .addToBackStack("Cash Remittance - Add Beneficiary")
                .replace(R.id.frag_container, fragment)
                .commit();
    }

    /**
     * Every call carries the cached SBA fields and status strings. aftFlag then adds a subset. A
     * null flag adds only the customer number. DOWNGRADE_AFT adds the stored dmt* values.
     * UPGRADE_AFT and NEW_AFT_REGISTER add the profile values passed in. NEW_DMT_REGISTER adds
     * just the flag and the number. Any other flag value adds no customer number.
     */
    private void openCustomerRegistrationFragment(boolean sbaEditable, boolean isMasked, String flowType, String first, String last, String address, String pincode, String state, String city, String dob, String aftFlag, String dialogMessage, boolean showConsent) {
        Bundle args = new Bundle();
        Fragment fragment = new FragmentCustomerRegistration();

        args.putString("sba_account_no", sbaCustomerAccountNo);
        args.putString("sba_full_name", sbaCustomerFullName);
        args.putString("sba_local_pincode", sbaCustomerLocalPinCode);
        args.putString("sba_pincode", sbaCustomerPinCode);
        args.putBoolean("sba_cust_active", sbaCustActive);
        args.putBoolean("sba_aft_eligible", aftEligible);
        args.putBoolean("sba_customer", sbaCustomer);
        args.putBoolean("sba_existing_dmt", existingDmtCustomer);
        args.putString("sba_cur_account_status", curAccountStatus);
        args.putString("sba_other_account_status", otherAccountStatus);
        args.putString("sba_sba_account_status", sbaAccountStatus);
        args.putString("aft_non_eligible_reason", aftNonEligibilityReason);
        args.putBoolean("sba_details_editable", sbaEditable);
        args.putBoolean("sba_details_masked", isMasked);
        args.putString("flow_type", flowType);
        args.putString("dialog_message", dialogMessage);
        args.putBoolean("show_consent", showConsent);

        if (aftFlag == null) {
            args.putString("sendMoneyCustomerID", mobileNumberLayout.getEditText().getText().toString());
        } else {
            if (aftFlag.equals("DOWNGRADE_AFT")) {
                args.putString("sendMoneyCustomerID", mobileNumberLayout.getEditText().getText().toString());
                args.putString("dmt_sba_first_name", dmtFirstName);
                args.putString("dmt_sba_last_name", dmtLastName);
                args.putString("dmt_sba_pincode", dmtPinCode);
                args.putString("dmt_sba_dob", dmtDOB);
                args.putString("dmt_sba_address", dmtAddress);
                args.putString("dmt_sba_number", dmtCustomerId);
                args.putString("aft_flag", aftFlag);
            }

            if (aftFlag.equals("UPGRADE_AFT") || aftFlag.equals("NEW_AFT_REGISTER")) {
                args.putString("sendMoneyCustomerID", mobileNumberLayout.getEditText().getText().toString());
                // For the upgrade flags this overwrites the sba_pincode already put from
                // sbaCustomerPinCode, so the profile's permanent-address pincode wins.
                args.putString("sba_pincode", pincode);
                args.putString("sba_first_name", first);
                args.putString("sba_last_name", last);
                args.putString("sba_address", address);
                args.putString("sba_dob", dob);
                args.putString("sba_state", state);
                args.putString("sba_city", city);
                args.putString("aft_flag", aftFlag);
            }

            if (aftFlag.equals("NEW_DMT_REGISTER")) {
                args.putString("aft_flag", aftFlag);
                args.putString("sendMoneyCustomerID", mobileNumberLayout.getEditText().getText().toString());
            }

        }

        fragment.setArguments(args);
        // Goes through openFragment, so in the new flow the bundle built above is replaced by the
        // customer-number and token bundle.
        openFragment(fragment, "Cash Remittance - Customer Registration");
    }

    /**
     * Posts the premium-configuration request, marked as encrypted and carrying a fresh session
     * id, keyed by the retailer mobile prefixed with 91. The response arrives on the bus as
     * PremiumDmtEvent.
     */
    private void getDmt() {
        DialogUtil.showLoadingDialog(getActivity());
        PremiumDmtRequestDTO premiumDmtRequestDTO = new PremiumDmtRequestDTO();
        premiumDmtRequestDTO.setFeSessionId(Util.sessionId());
        premiumDmtRequestDTO.setIsEncrypted(true);
        ExecutorService executor = ThreadUtils.getDefaultExecutorService();
        executor.submit(new PremiumDmtTask(premiumDmtRequestDTO, "91" + APBSharedPrefrenceUtil.getString("mobileNo", "")));
    }

    /**
     * onViewStateRestored runs every time this fragment's view is created, including on return
     * from the back stack. Clearing the per-customer upgrade and status data here keeps one
     * customer's data out of the next lookup's navigation bundles.
     */
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        //clear all saved instances
        updateSbaRequest = null;
        dmtCustomerId = null;
        dmtFirstName = null;
        dmtLastName = null;
        dmtPinCode = null;
        dmtDOB = null;
        dmtAddress = null;
        sbaCity = null;
        sbaState = null;
        curAccountStatus = null;
        aftNonEligibilityReason = null;
        sbaAccountStatus = null;
        otherAccountStatus = null;
    }

    /**
     * With a profile present, all four of cusData, name, dob and addresses must be non-null.
     * Otherwise the method does nothing, with no navigation and no stored request. A null profile
     * instead opens registration with every personal field null. In new_upgrade_aft_flow the data
     * is only stored, and the caller's getBene later carries it to the list screen.
     */
    private void setAFTData(boolean sbaEditable, String flowType, boolean isMasked, AFTResponse.CustomerProfileResponse customerProfileResponse, String aftFlag, String dialogMessage, boolean showConsent) {
        if (customerProfileResponse != null) {
            if (customerProfileResponse.getCusData() != null && customerProfileResponse.getCusData().getName() != null && customerProfileResponse.getCusData().getDob() != null && customerProfileResponse.getCusData().getAddresses() != null) {
                String name = "", address = "", pincode = "";
                String city = "", state = "", dob = "", last = "";
                AFTResponse.Name names = customerProfileResponse.getCusData().getName();
                if (names != null) {
                    // The first name is joined with a space and then the middle name, with nulls
                    // skipped. First "A" and a null middle give "A ", so customer_name becomes "A
                    // " + " " + last.
                    name = appendIgnoringNulls(names.getFirst(), " ", names.getMid());
                    last = names.getLast();
                }
                AFTResponse.PermanentAddress permAddress = customerProfileResponse.getCusData().getAddresses().getPermanentAddress();
                if (permAddress != null) {
                    // The address lines are joined with no separator, so lines "L1" and "L2" with
                    // two nulls give "L1L2".
                    address = appendIgnoringNulls(permAddress.getLine1(), permAddress.getLine2(), permAddress.getLine3(), permAddress.getLine4());
                    pincode = permAddress.getPincode();
                    state = permAddress.getState();
                    city = permAddress.getCity();
                }
                dob = customerProfileResponse.getCusData().getDob();

                APBSharedPrefrenceUtil.putString("customer_name", name + " " + last);
                if ((Objects.equals(flowType, "new_upgrade_aft_flow"))) {
                    String retailerMobile = APBSharedPrefrenceUtil.getString("mobileNo", "");
                    // setting data for upgrading aft
                    updateSbaRequest = new UpdateSbaRequest(last, retailerMobile, address, aftNonEligibilityReason, aftFlag, "", "", aftEligible, name, dob, pincode, Util.sessionId(), "APB", mobileNumberLayout.getEditText().getText().toString());
                    sbaState = state;
                    sbaCity = city;
                } else {
                    openCustomerRegistrationFragment(sbaEditable, isMasked, flowType, name, last, address, pincode, state, city, dob, aftFlag, dialogMessage, showConsent);
                }
            }
        } else {
            openCustomerRegistrationFragment(sbaEditable, isMasked, flowType, null, null, null, null, null, null, null, aftFlag, dialogMessage, showConsent);
        }
    }

    /**
     * Concatenates the non-null parts in order and adds nothing between them. With all parts null,
     * or no parts, it returns an empty string.
     */
    private String appendIgnoringNulls(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (part != null) {
                sb.append(part);
            }
        }
        return sb.toString();
    }

    /**
     * Serialises the entered customer number into a JSON payload for the re-KYC web page. It pops
     * one back-stack entry and then replaces the container without adding to the back stack.
     * commitAllowingStateLoss lets this run from a dialog callback even after state has been
     * saved, at the cost of the transaction being lost on restore.
     */
    private void openReKYC() {
        Gson gson = new Gson();
        String payload = gson.toJson(new SbaOnboardingPayload(true, mCustomerID, ""));
        Bundle args = new Bundle();
        args.putString("url", APBLibApp.getSBAReKycWebUrl());
        args.putInt("whichFragmentToLoad", 1506);
        args.putString("dmt_payload", payload);

        String name = Constants.APBTitleBarHeading.SBA_REKYC_ONBOARD;
        Fragment fragment = new CommonWebViewFragment();
        fragment.setArguments(args);

        requireActivity().getSupportFragmentManager().popBackStack();
        requireActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.frag_container, fragment, name)
                .commitAllowingStateLoss();
    }

    /**
     * Built the same way as openReKYC, but it loads the status-check URL and sends no payload.
     */
    private void openStatusUpdate() {
        Bundle args = new Bundle();
        args.putString("url", APBLibApp.getCheckStatusUrl());
        args.putInt("whichFragmentToLoad", 1546);

        String name = Constants.APBTitleBarHeading.SBA_REKYC_ONBOARD;
        Fragment fragment = new CommonWebViewFragment();
        fragment.setArguments(args);

        requireActivity().getSupportFragmentManager().popBackStack();
        requireActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.frag_container, fragment, name)
                .commitAllowingStateLoss();
    }

    /**
     * Each emitted name overwrites customer_name in preferences. Emissions only arrive while the
     * fragment's view lifecycle is active.
     */
    private void setRegisteredCustomerName() {
        mValidateCustomerViewModel.customerName().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String name) {
                APBSharedPrefrenceUtil.putString("customer_name", name);
            }
        });
    }

    /**
     * A null list only dismisses the loading dialog. A non-empty list always opens the list
     * screen. An empty list opens the list screen in the new flow and the add-beneficiary screen
     * in the old flow.
     */
    public void observeFetchBeneList() {
        mFetchBeneViewModel.getBeneLivedata().observe(getViewLifecycleOwner(), new Observer<ArrayList<FetchBeneResponseDTO.BeneData>>() {
            @Override
            public void onChanged(@Nullable ArrayList<FetchBeneResponseDTO.BeneData> beneList) {
                DialogUtil.dismissLoadingDialog();
                if (beneList != null) {
                    if (beneList.size() > 0) {
                        openBeneFavFragment(beneList);
                    } else if (isNewDmt) {
                        openBeneFavFragment(beneList);
                    } else {
                        openBeneficiaryFragment();
                    }
                }
            }
        });

        mFetchBeneViewModel.getBeneFetchException().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String exception) {
                DialogUtil.dismissLoadingDialog();
                Util.showToastS(exception);
            }
        });
    }

    /**
     * Handles the result of validateAFTCustomer, the path taken when the client-credential step is
     * skipped. Status 0 without a profile means an already-registered regular DMT customer. Status
     * 1 without a profile opens an editable registration form. A full response with every flag and
     * a profile is cached and routed by the branches below, where the first matching branch wins.
     */
    public void observeValidateCustomerData() {
        mValidateCustomerViewModel.getDataHLFT().observe(getViewLifecycleOwner(), new Observer<APBCommonRestResponse<AFTResponse.AFTData>>() {
            @Override
            public void onChanged(APBCommonRestResponse<AFTResponse.AFTData> aftData) {
                AFTResponse.AFTData data = aftData.getData();
                DialogUtil.dismissLoadingDialog();
                if (data != null && data.getCustomerProfileResponse() == null && aftData.getStatus() == 0) {
                    getBene();
                    setRegisteredCustomerName();
                    APBSharedPrefrenceUtil.putString("user_type", "Regular DMT");
                } else if ((data == null || data.getCustomerProfileResponse() == null) && aftData.getStatus() == 1) {
                    Bundle args = new Bundle();
                    Fragment fragment = new FragmentCustomerRegistration();
                    args.putString("sendMoneyCustomerID", mobileNumberLayout.getEditText().getText().toString());
                    args.putBoolean("sba_details_editable", true);
                    args.putBoolean("sba_details_masked", false);
                    args.putString("flow_type", null);
                    APBSharedPrefrenceUtil.putString("user_type", "Regular DMT");
                    fragment.setArguments(args);
                    openFragment(fragment, "Cash Remittance - Customer Registration");
                } else if (data != null && data.getExistingAftCustomer() != null && data.getAftEligible() != null && data.getSbaCustomer() != null && data.getExistingDmtCustomer() != null && data.getCustomerProfileResponse() != null) {

                    sbaCustomerFullName = data.getSbaCustFullName();
                    sbaCustomerAccountNo = data.getSbaCustAccNo();
                    sbaCustomerPinCode = data.getSbaCustPermanentAddPinCode();
                    sbaCustomerLocalPinCode = data.getSbaCustLocalAddPinCode();
                    sbaCustActive = true;
                    aftEligible = data.getAftEligible();
                    sbaCustomer = data.getSbaCustomer();
                    existingDmtCustomer = data.getExistingDmtCustomer();
                    curAccountStatus = data.getCurAccountStatus();
                    otherAccountStatus = data.getOtherAccountStatus();
                    sbaAccountStatus = data.getSbaAccountStatus();
                    //store the aadhaar id in shared perferences
                    if (data.getCustomerProfileResponse().getCusData() != null && data.getCustomerProfileResponse().getCusData().getIdentities() != null) {
                        if (data.getCustomerProfileResponse().getCusData().getIdentities().getAadhaar() != null && data.getCustomerProfileResponse().getCusData().getIdentities().getAadhaar().getId() != null)
                            APBSharedPrefrenceUtil.putString("aadhar_ref_id", data.getCustomerProfileResponse().getCusData().getIdentities().getAadhaar().getId());
                    }
                    //keep upgrade data for aft null & dmt yes, then open the beneficiary list
                    if (!data.getAftEligible() && data.getSbaCustomer() && data.getAftNotEligibleReason() == null && data.getExistingDmtCustomer()) {
                        setAFTData(false, "new_upgrade_aft_flow", true, data.getCustomerProfileResponse(), "NEW_AFT_REGISTER", null, false);
                        getBene();
                        APBSharedPrefrenceUtil.putString("user_type", "Regular DMT");
                        setRegisteredCustomerName();
                    } else if (data.getExistingAftCustomer() && data.getAftEligible() && data.getAftCustDTO() != null && Objects.equals(data.getAftCustDTO().getStatus(), "ACTIVE")) {
                        //open FragmentFavourites bcz aft !=null && aft ==yes && status ==ACTIVE
                        getBene();
                        setRegisteredCustomerName();
                        APBSharedPrefrenceUtil.putString("user_type", "SB AFT");
                    } else if (!data.getExistingAftCustomer() && !data.getAftEligible() && data.getExistingDmtCustomer()) {
                        //open fragment favourite & change dmt request type
                        getBene();
                        setRegisteredCustomerName();
                        APBSharedPrefrenceUtil.putString("user_type", "Regular DMT");
                    } else if (!data.getExistingAftCustomer() && !data.getAftEligible() && !data.getExistingDmtCustomer()) {
                        APBSharedPrefrenceUtil.putString("user_type", "Regular DMT");
                        //open CustomerRegistrationFragment with aft null & dmt null & status ==null
                        setAFTData(true, "new_eligibility_flow", false, null, "NEW_DMT_REGISTER", null, false);
                    } else if (data.getExistingAftCustomer() && data.getAftEligible() && data.getAftCustDTO() != null && Objects.equals(data.getAftCustDTO().getStatus(), "INACTIVE")) {
                        //open CustomerRegistrationFragment with aft !=null & status ==INACTIVE
                        setAFTData(false, "new_otp_flow", true, data.getCustomerProfileResponse(), "UPGRADE_AFT", aftData.getSuccessMessage(), true);
                        APBSharedPrefrenceUtil.putString("user_type", "SB AFT");
                    } else if (!data.getExistingAftCustomer() && data.getAftEligible() && data.getExistingDmtCustomer()) {
                        //open CustomerRegistrationFragment with aft null & dmt yes & status ==null
                        setAFTData(false, "new_otp_flow", true, data.getCustomerProfileResponse(), "NEW_AFT_REGISTER", aftData.getSuccessMessage(), true);
                        APBSharedPrefrenceUtil.putString("user_type", "SB AFT");
                    } else if (data.getExistingAftCustomer() && !data.getAftEligible() && (Objects.equals(data.getAftNotEligibleReason(), "AFT_SBA_DETAILS_MISMATCHED"))) {
                        //open CustomerRegistrationFragment with aft !=null & sba details mismatched
                        aftNonEligibilityReason = "AFT_SBA_DETAILS_MISMATCHED";
                        setAFTData(false, "new_otp_flow", true, data.getCustomerProfileResponse(), "UPGRADE_AFT", aftData.getSuccessMessage(), true);
                        APBSharedPrefrenceUtil.putString("user_type", "SB AFT");
                    } else if (data.getExistingAftCustomer() && !data.getAftEligible() && data.getExistingDmtCustomer() && (Objects.equals(data.getAftNotEligibleReason(), "AFT_SBA_ACCOUNT_STATUS_INACTIVE")) && data.getDmtCustDTO() != null) {
                        //open fragment CustomerRegistrationFragment with status ==INACTIVE & aft = no & dmt == yes
                        dmtCustomerId = data.getDmtCustDTO().getCustomerId();
                        dmtFirstName = data.getDmtCustDTO().getFirstName();
                        dmtLastName = data.getDmtCustDTO().getLastName();
                        dmtPinCode = data.getDmtCustDTO().getPinCode();
                        dmtDOB = data.getDmtCustDTO().getDob();
                        dmtAddress = data.getDmtCustDTO().getAddress();
                        aftNonEligibilityReason = "AFT_SBA_ACCOUNT_STATUS_INACTIVE";
                        setAFTData(false, "new_otp_flow", false, null, "DOWNGRADE_AFT", aftData.getSuccessMessage(), false);
                        APBSharedPrefrenceUtil.putString("user_type", "Regular DMT");
                    } else if (data.getExistingAftCustomer() && !data.getAftEligible() && !data.getExistingDmtCustomer() && (Objects.equals(data.getAftNotEligibleReason(), "AFT_SBA_ACCOUNT_STATUS_INACTIVE"))) {
                        //open CustomerRegistrationFragment dmt not registered
                        aftNonEligibilityReason = "AFT_SBA_ACCOUNT_STATUS_INACTIVE";
                        setAFTData(true, "new_otp_flow", false, null, "NEW_DMT_REGISTER", aftData.getSuccessMessage(), false);
                        APBSharedPrefrenceUtil.putString("user_type", "Regular DMT");
                    }
                }
            }
        });

        mValidateCustomerViewModel.getErrorLiveData().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String message) {
                DialogUtil.dismissLoadingDialog();
                Util.showToastS(message);
            }
        });
        // SBA exceptions get a blocking dialog through showErrorDialog, while ordinary errors
        // above only show a toast.
        mValidateCustomerViewModel.getSbaException().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String message) {
                DialogUtil.dismissLoadingDialog();
                showErrorDialog(message);
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
        ((APBActivity) requireActivity()).handleBankDownVisibility(false);
    }

    /**
     * The number must pass the 10-digit input check, must start with 6 to 9, and must differ from
     * the retailer's own mobile. For example, 5123456789 passes the length check but is rejected
     * at the prefix check. The token path needs clientId and clientSecret, which only a complete
     * premium response sets.
     */
    public void validateCustomer() {
        if (!Util.isValidInputTextFieldValue(mobileNumberLayout,
                "Enter Customer Mobile Number",
                "Enter 10 digit Customer Mobile Number",
                10)) {
            return;
        }

        mCustomerID = mobileNumberLayout.getEditText().getText().toString();
        String retMobileNo = APBSharedPrefrenceUtil.getString("mobileNo", "");
        // check whether it starts with 6,7,8,9 if not show an input error
        if (!(mCustomerID.startsWith("6") || mCustomerID.startsWith("7") || mCustomerID.startsWith("8") || mCustomerID.startsWith("9"))) {
            Util.setInputLayoutError(mobileNumberLayout, "invalid mobile number");
            return;
        }
        // if retailer and customer are same
        if (mCustomerID.equals(retMobileNo)) {
            showErrorDialog("Sorry! Retailer and customer mobile number cannot be same for registration.");
        } else {
            DialogUtil.showLoadingDialog(getActivity());
            // if client id and secret are not null then get auth token
            if (clientSecret != null && clientId != null && isNewDmt) {
                // The token request is scoped to the entered customer number and carries a fresh
                // timestamp. Its result drives observeClientAuth.
                ClientCredentialsRequest clientRequest = new ClientCredentialsRequest("payments.dmt", clientId, clientSecret, Util.getAadhaarTimeStamp(), new Scope("RAPP", mCustomerID));
                mValidateCustomerViewModel.getClientCredentials(clientRequest);
            } else {
                mValidateCustomerViewModel.validateAFTCustomer(mCustomerID);
            }
        }
    }

    @SuppressLint("CheckResult")
    private void checkAftProperties(@NonNull String aftPhase2Flag, PremiumDmtResponseDTO.PremiumDataMap premiumDataMap) {
        switch (aftPhase2Flag) {
            case "E":
                enableAft = true;
                if (!isNewDmt) {
                    mView.findViewById(R.id.rb_aft).setVisibility(View.VISIBLE);
                    mView.findViewById(R.id.rb_aft).setEnabled(true);
                } else {
                    mView.findViewById(R.id.rb_aft).setVisibility(View.GONE);
                    mView.findViewById(R.id.rb_RegularDmt).setEnabled(true);
                }
                break;
            case "Y":
                // retailer mobile number, matched against the ids with the 91 prefix
                String retId = APBSharedPrefrenceUtil.getString("mobileNo", "");
                // get aftPhase2EnabledMitraIds retailer ids list from backend
                List<String> sbaRetailerIds = premiumDataMap.getAftPhase2EnabledMitraIds();
                if (sbaRetailerIds != null) {
                    enableAft = sbaRetailerIds.contains("91" + retId);
                    if (enableAft && !isNewDmt) {
                        mView.findViewById(R.id.rb_aft).setVisibility(View.VISIBLE);
                        mView.findViewById(R.id.rb_aft).setEnabled(true);
                    } else {
                        mView.findViewById(R.id.rb_aft).setVisibility(View.GONE);
                        mView.findViewById(R.id.rb_RegularDmt).setEnabled(true);
                    }
                }
                break;
            default:
                enableAft = false;
                mView.findViewById(R.id.rb_aft).setVisibility(View.GONE);
                break;
        }
        APBSharedPrefrenceUtil.putBoolean("show_aft_upgrade", enableAft);
    }

    //Open fragment based on user flow if Empty open add beneficiary
    private void getBene() {
        if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
            if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                DialogUtil.showLoadingDialog(getActivity());
                mFetchBeneViewModel.fetchBeneList(mCustomerID);
            } else {
                Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
            }
        } else {
            initiateLocation(true);
        }

    }

    @SuppressLint("CheckResult")
    private boolean checkUserBeneProperties(boolean isPenedrop, String flag, PremiumDmtResponseDTO.PremiumDataMap premiumDataMap) {
        boolean penedropFlag = false;
        switch (flag) {
            case "N":
            default:
                APBSharedPrefrenceUtil.putString("NameValidationFlagString", "N");
                break;
            case "Y":
                String apiId = APBSharedPrefrenceUtil.getString("mobileNo", "");
                List<String> retailers;
                if (isPenedrop) {
                    retailers = premiumDataMap.getPeneDropRetId();
                } else {
                    retailers = premiumDataMap.getNameValidationRetId();
                }
                if (retailers != null) {
                    // With a null list the method returns false and leaves
                    // NameValidationFlagString as it was.
                    penedropFlag = retailers.contains("91" + apiId);
                    APBSharedPrefrenceUtil.putString("NameValidationFlagString", "Y");
                }
                break;
            case "E":
                penedropFlag = true;
                APBSharedPrefrenceUtil.putString("NameValidationFlagString", "E");
                break;
        }
        return penedropFlag;

    }

    @SuppressLint("CheckResult")
    private void checkUserProperties(@NonNull String multipleTxnFlag, List<String> premiumDataMap) {
        switch (multipleTxnFlag) {
            case "N":
                enableHighLimitTxn = false;
                break;
            case "Y":
                APBSharedPrefrenceUtil.putString("premiumDmtFlag", "Y");
                String retId = APBSharedPrefrenceUtil.getString("mobileNo", "");
                List<String> retailers = premiumDataMap;
                enableHighLimitTxn = retailers.contains("91" + retId);
                break;
            case "E":
                enableHighLimitTxn = true;
                break;
            default:
                enableHighLimitTxn = false;
                break;
        }
        APBSharedPrefrenceUtil.putBoolean("enableHighLimitTxn", enableHighLimitTxn);
    }

    @SuppressLint("CheckResult")
    private void checkUserUIProperties(@NonNull String enableUi, PremiumDmtResponseDTO.PremiumDataMap premiumDataMap) {
        switch (enableUi) {
            case "N":
            default:
                switchToNewAppFlow = false;
                break;
            case "Y":
                String retId = APBSharedPrefrenceUtil.getString("mobileNo", "");
                List<String> retailers = premiumDataMap.getDmtNewRetailerUiEnableIds();
                if (retailers != null) {
                    switchToNewAppFlow = retailers.contains("91" + retId);
                }
                break;
            case "E":
                switchToNewAppFlow = true;
                break;
        }
        APBSharedPrefrenceUtil.putBoolean("switchToNewAppFlow", switchToNewAppFlow);
    }


    @Override
    public void onClick(View v) {
        // The submit path checks location before validating. mCustomerID is set here and set again
        // inside validateCustomer from the same field.
        if (v.getId() == R.id.btn_sendmoney_home_submit) {
            if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                    mCustomerID = mobileNumberLayout.getEditText().getText().toString();
                    validateCustomer();
                } else {
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                }
            } else {
                initiateLocation(true);
            }
        }
        if (v.getId() == R.id.bank_down) {
            // Goes through openFragment, so in the new flow the bank alert screen also receives
            // the customer number and token.
            openFragment(new BankDownFragment(), "Bank Alert");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
        // The validation and beneficiary view models are scoped to this fragment. The retailer
        // view model is scoped to the activity, so other fragments in the same activity share it.
        mValidateCustomerViewModel = new ViewModelProvider(this).get(ValidateCustomerViewModel.class);
        mFetchBeneViewModel = new ViewModelProvider(this).get(FetchBeneViewModel.class);
        sharedRetailerViewModel = new ViewModelProvider(requireActivity()).get(SharedRetailerViewModel.class);
        trackDeepLinkEvent("SM", FirebaseEventType.DEEPLINK_Remittance.toString());
        if (getArguments() != null) {
            // Defaults to an empty string when the key is absent, which keeps the isEmpty call in
            // onCreateView safe.
            sbaCustomerId = getArguments().getString("sba_customer_id", "");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The bus is registered before init so the premium response has a subscriber. The
        // observers are attached on every view creation and are bound to the view lifecycle owner,
        // so they are detached when the view is destroyed.
        mView = inflater.inflate(R.layout.frag_send_money_home, container, false);
        BusProvider.getInstance().register(this);
        init();
        observeFetchBeneList();
        observeValidateCustomerData();
        observeClientAuth();
        //common function to control the visibility of bank down icon.
        ((APBActivity) requireActivity()).handleBankDownVisibility(true);

        if (!sbaCustomerId.isEmpty()) {
            mobileNumberLayout.getEditText().setText(sbaCustomerId);
        }

        return mView;
    }

    @Subscribe
    public void onRetailerProfileFetched(RetailerProfileEvent event) {
        DialogUtil.dismissLoadingDialog();
        RetailerProfileResponse response = event.getResponse();

        if (response != null) {
            if (response.getCode() == 0 && response.getResponseDTO() != null) {
                RetailerProfileResponseDTO responseDTO = response.getResponseDTO();

                List<RetailerProfileResponseDTO.RetDistList> list = responseDTO.getRetDistList();
                if (list != null && list.size() > 0) {
                    APBSharedPrefrenceUtil.putBoolean("isRetailerDataFetched", true);
                    FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.PROFILE_API_Success);
                    RetailerProfileResponseDTO.RetDistList entity = list.get(0);

                    APBSharedPrefrenceUtil.putString("retname", entity.getRetailerName());
                    APBSharedPrefrenceUtil.putString("retShopName", entity.getShopName());
                    APBSharedPrefrenceUtil.putString("retCategory", entity.getRetailerId());
                    APBSharedPrefrenceUtil.putString("disNumber", entity.getDistMobile());
                    APBSharedPrefrenceUtil.putString("disName", entity.getDistName());
                    APBSharedPrefrenceUtil.putString("retailerGST", responseDTO.getGstNo());
                    APBSharedPrefrenceUtil.putString("retailerPAN", responseDTO.getPanNo());
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    @Subscribe
    public void onPremiumDmtResponse(PremiumDmtEvent event) {
        DialogUtil.dismissLoadingDialog();
        PremiumDmtResponse premiumDmtResponse = event.getResponse();
        if (premiumDmtResponse != null) {
            if (premiumDmtResponse.getResponseDTO() != null) {
                PremiumDmtResponseDTO responseDTO = premiumDmtResponse.getResponseDTO();
                PremiumDmtResponseDTO.PremiumDataMap premiumDataMap = responseDTO.getPremiumDataMap();
                if (premiumDataMap != null) {
                    if (responseDTO.getPremiumDataMap().getNewAftPhase2flgMitra().get(0) != null) {
                        // Y attaches the V3 validation observer, and any other value attaches the
                        // eligibility-by-mobile observer. aftPhase2Enabled also picks which call
                        // observeClientAuth makes once a token arrives.
                        aftPhase2Enabled = responseDTO.getPremiumDataMap().getNewAftPhase2flgMitra().get(0).equals("Y");
                        if (aftPhase2Enabled) {
                            observeValidateCustomerV3();
                        } else {
                            observeEligibilityByMobile();
                        }
                    }
                    if (responseDTO.getPremiumDataMap().getDmtMultipleTxnEnable().get(0) != null && responseDTO.getPremiumDataMap().getDmtMultipleTxnRetIds() != null) {
                        checkUserProperties(responseDTO.getPremiumDataMap().getDmtMultipleTxnEnable().get(0), responseDTO.getPremiumDataMap().getDmtMultipleTxnRetIds());
                    }

                    if (responseDTO.getPremiumDataMap().getRetailerPeneDropEnable().get(0) != null && responseDTO.getPremiumDataMap().getNameValidationEnable().get(0) != null) {
                        String flag = responseDTO.getPremiumDataMap().getRetailerPeneDropEnable().get(0);
                        String validationFlag = responseDTO.getPremiumDataMap().getNameValidationEnable().get(0);

                        APBSharedPrefrenceUtil.putBoolean("PenedropFlag", checkUserBeneProperties(true, flag, premiumDataMap));
                        APBSharedPrefrenceUtil.putBoolean("NameValidationFlag", checkUserBeneProperties(false, validationFlag, premiumDataMap));
                    }
                    if (premiumDataMap.getDmtNewRetailerUiEnable() != null && premiumDataMap.getDmtNewRetailerUiEnable().get(0) != null) {
                        checkUserUIProperties(premiumDataMap.getDmtNewRetailerUiEnable().get(0), premiumDataMap);
                    }

                    if (premiumDataMap.getBioAuthTxnFlagMitra() != null && premiumDataMap.getBioAuthTxnFlagMitra().get(0) != null && premiumDataMap.getOtpTxnFlagMitra() != null && premiumDataMap.getOtpTxnFlagMitra().get(0) != null && premiumDataMap.getMpinRegistrationFlagMitra() != null && premiumDataMap.getMpinRegistrationFlagMitra().get(0) != null && premiumDataMap.getNewDmtFlowMitra() != null && premiumDataMap.getNewDmtFlowMitra().get(0) != null && premiumDataMap.getTxnLimit() != null && premiumDataMap.getTxnLimit().get(0) != null && premiumDataMap.getClientSecret() != null && premiumDataMap.getClientSecret().get(0) != null && premiumDataMap.getClientCredentialsMitra() != null && premiumDataMap.getClientCredentialsMitra().get(0) != null) {
                        bioAuthOtpRequired = premiumDataMap.getBioAuthTxnFlagMitra().get(0).equals("Y");
                        otpRequired = premiumDataMap.getOtpTxnFlagMitra().get(0).equals("Y");
                        isNewDmt = premiumDataMap.getNewDmtFlowMitra().get(0).equals("Y");

                        APBSharedPrefrenceUtil.putBoolean("bioAuthRequired", premiumDataMap.getBioAuthTxnFlagMitra().get(0).equals("Y"));
                        APBSharedPrefrenceUtil.putBoolean("otpRequired", premiumDataMap.getOtpTxnFlagMitra().get(0).equals("Y"));
                        APBSharedPrefrenceUtil.putBoolean("registration_mpin_required", premiumDataMap.getMpinRegistrationFlagMitra().get(0).equals("Y"));
                        if (premiumDataMap.getNewDmtFlowMitra().get(0).equals("Y")) {
                            APBSharedPrefrenceUtil.putString("user_type", "New DMT");
                        } else {
                            APBSharedPrefrenceUtil.putString("user_type", "Regular DMT");
                        }
                        // Stored as the AND of the two flags. For example, bio-auth Y with OTP N
                        // stores false.
                        APBSharedPrefrenceUtil.putBoolean("bioAuthOtpRequired", bioAuthOtpRequired && otpRequired);

                        clientSecret = premiumDataMap.getClientSecret().get(0);
                        clientId = premiumDataMap.getClientCredentialsMitra().get(0);
                        APBSharedPrefrenceUtil.putString("client_secret", clientSecret);
                        APBSharedPrefrenceUtil.putString("client_id", clientId);
                        txnLimit = premiumDataMap.getTxnLimit().get(0);
                        APBSharedPrefrenceUtil.putString("new_dmt_txn_limit", txnLimit);
                    }
                    if (premiumDataMap.getAftPhase2EnabledMitra() != null && premiumDataMap.getAftPhase2EnabledMitra().get(0) != null) {
                        String aftPhase2Flag = premiumDataMap.getAftPhase2EnabledMitra().get(0);
                    }

                    // True when the list contains the retailer's stored account status. For
                    // example, the list [A, B] with a stored B gives true. An absent or empty list
                    // leaves retAccountActive and its preference unchanged.
                    if (premiumDataMap.getRetEnabledAccountStatus() != null && !premiumDataMap.getRetEnabledAccountStatus().isEmpty()) {
                        retAccountActive = premiumDataMap.getRetEnabledAccountStatus().contains(APBSharedPrefrenceUtil.getString("accountsRetStatus", ""));
                        APBSharedPrefrenceUtil.putBoolean("retAccountActive", retAccountActive);
                    }

                    List<String> branches = premiumDataMap.getSbaOpeningFlowEnable();
                    if (branches != null && !branches.isEmpty()) {
                        APBSharedPrefrenceUtil.putString("sbaOpeningFlowEnable", branches.get(0));
                    }
                }

            }

        }

    }

    /**
     * Handles checkEligibilityByMobile results. It needs a non-null meta with status and code, and
     * a status of 0 with data holding a type and a registered flag. Otherwise the meta description
     * is shown as an error. A registered AFT or DMT customer goes to getBene, and an unregistered
     * one goes to NewKycFragment. A type other than AFT or DMT matches no case and opens nothing.
     */
    private void observeEligibilityByMobile() {
        mValidateCustomerViewModel.getEligibilityByMobileResponse().observe(getViewLifecycleOwner(), new Observer<CheckEligibilityByMobileResponse>() {
            @Override
            public void onChanged(CheckEligibilityByMobileResponse checkEligibilityByMobileResponse) {
                DialogUtil.dismissLoadingDialog();
                if (checkEligibilityByMobileResponse != null && checkEligibilityByMobileResponse.getMeta() != null && checkEligibilityByMobileResponse.getMeta().getStatus() != null && checkEligibilityByMobileResponse.getMeta().getCode() != null) {
                    APBSharedPrefrenceUtil.putBoolean("aft_phase_two_enable", aftPhase2Enabled);
                    if (checkEligibilityByMobileResponse.getMeta().getStatus() == 0 && checkEligibilityByMobileResponse.getData() != null) {
                        if (checkEligibilityByMobileResponse.getData().getTxnType() != null && checkEligibilityByMobileResponse.getData().getRegistered() != null) {
                            String type = checkEligibilityByMobileResponse.getData().getTxnType();
                            boolean isRegisteredUser = checkEligibilityByMobileResponse.getData().getRegistered();
                            switch (type) {
                                case "AFT":
                                    APBSharedPrefrenceUtil.putString("user_type", "SB AFT");
                                    // For AFT the uid is stored before the registered check. An
                                    // unregistered DMT customer instead has both the name and the
                                    // uid reset to empty strings.
                                    APBSharedPrefrenceUtil.putString("customer_uid", checkEligibilityByMobileResponse.getData().getUid());
                                    if (isRegisteredUser) {
                                        APBSharedPrefrenceUtil.putString("customer_name", checkEligibilityByMobileResponse.getData().getCustFullName());
                                        getBene();
                                    } else {
                                        openFragment(new NewKycFragment(), "NEW_KYC");
                                    }
                                    break;
                                case "DMT":
                                    APBSharedPrefrenceUtil.putString("user_type", "New DMT");
                                    if (isRegisteredUser) {
                                        APBSharedPrefrenceUtil.putString("customer_name", checkEligibilityByMobileResponse.getData().getCustFullName());
                                        APBSharedPrefrenceUtil.putString("customer_uid", checkEligibilityByMobileResponse.getData().getUid());
                                        getBene();
                                    } else {
                                        APBSharedPrefrenceUtil.putString("customer_name", "");
                                        APBSharedPrefrenceUtil.putString("customer_uid", "");
                                        openFragment(new NewKycFragment(), "NEW_KYC");
                                    }
                                    break;
                            }
                        } else {
                            showErrorDialog(checkEligibilityByMobileResponse.getMeta().getDescription());
                        }
                    } else {
                        showErrorDialog(checkEligibilityByMobileResponse.getMeta().getDescription());
                    }
                }
            }
        });
        mValidateCustomerViewModel.getEligibilityByMobileError()
                .observe(getViewLifecycleOwner(), new Observer<String>() {
                    @Override
                    public void onChanged(String error) {
                        DialogUtil.dismissLoadingDialog();
                        showErrorDialog(error);
                    }
                });

    }

    /**
     * Handles validateCustomerV3 results. On status 0 the first if/else chain covers a new
     * customer, an SBA-only customer and an upgrade. Only their successful paths return. A failed
     * upgrade decryption therefore falls through to the downgrade check and the plain
     * active-customer check that follow.
     */
    private void observeValidateCustomerV3() {
        mValidateCustomerViewModel.getValidateCustomerResponse().observe(getViewLifecycleOwner(), new Observer<ValidateCustomerV3Response>() {
            @Override
            public void onChanged(ValidateCustomerV3Response validateCustomerV3Response) {
                if (validateCustomerV3Response != null && validateCustomerV3Response.getMeta() != null && validateCustomerV3Response.getMeta().getStatus() != null && validateCustomerV3Response.getMeta().getCode() != null) {
                    if (validateCustomerV3Response.getMeta().getStatus() == 0 && validateCustomerV3Response.getData() != null) {
                        APBSharedPrefrenceUtil.putBoolean("aft_phase_two_enable", aftPhase2Enabled);
                        ValidateCustomerV3Response.ValidateCustomerV3Data validateCustomerV3Data = validateCustomerV3Response.getData();
                        if (!validateCustomerV3Data.getExistInAft() && !validateCustomerV3Data.getSbaEligible() && !validateCustomerV3Data.getExistInDmt()) {
                            APBSharedPrefrenceUtil.putString("customer_uid", "");
                            APBSharedPrefrenceUtil.putBoolean("sba_number_identical", false);
                            DialogUtil.dismissLoadingDialog();
                            openFragment(new AftRegistrationFragment(), TAG);
                            actionType = "";
                            registrationType = "";
                            return;
                        } else if (!validateCustomerV3Data.getExistInAft() && validateCustomerV3Data.getSbaEligible() && !validateCustomerV3Data.getExistInDmt() && validateCustomerV3Data.getSbaUidEnc() != null) {
                            String sbaUid = "";
                            try {
                                sbaUid = AesEncDecUtil.decrypt(validateCustomerV3Data.getSbaUidEnc(), clientSecret);
                            } catch (Exception e) {
                            }
                            if (!sbaUid.isEmpty()) {
                                APBSharedPrefrenceUtil.putString("customer_uid", sbaUid);
                                APBSharedPrefrenceUtil.putBoolean("sba_number_identical", false);
                                APBSharedPrefrenceUtil.putString("customer_name", validateCustomerV3Response.getData().getCustFullName());
                                DialogUtil.dismissLoadingDialog();
                                openFragment(new AftRegistrationFragment(), TAG);
                            } else {
                                showErrorDialog("Decryption failed");
                                actionType = "";
                                registrationType = "";
                            }
                            return;
                        } else if (!validateCustomerV3Data.getActiveInAft() && validateCustomerV3Data.getSbaEligible() && validateCustomerV3Data.getActiveInDmt() && validateCustomerV3Data.getUpgradeEligible() && validateCustomerV3Data.getSbaMobileNumberEnc() != null && validateCustomerV3Data.getUidDmtEnc() != null) {
                            String dmtUid = "", sbaMobileNo = "";
                            try {
                                dmtUid = AesEncDecUtil.decrypt(validateCustomerV3Data.getUidDmtEnc(), clientSecret);
                                sbaMobileNo = AesEncDecUtil.decrypt(validateCustomerV3Data.getSbaMobileNumberEnc(), clientSecret);
                                // A 12-character decrypted number keeps only its last 10
                                // characters, so it can be compared with the 10-digit number typed
                                // in.
                                if (sbaMobileNo.length() == 12) {
                                    sbaMobileNo = sbaMobileNo.substring(2);
                                }
                            } catch (Exception e) {
                            }
                            if (!dmtUid.isEmpty() && !sbaMobileNo.isEmpty()) {
                                APBSharedPrefrenceUtil.putString("customer_uid", dmtUid);
                                APBSharedPrefrenceUtil.putString("sba_mobile_number", sbaMobileNo);
                                APBSharedPrefrenceUtil.putString("customer_name", validateCustomerV3Response.getData().getCustFullName());
                                // The stored flag is true when the decrypted SBA number differs
                                // from the entered customer number.
                                APBSharedPrefrenceUtil.putBoolean("sba_number_identical", !sbaMobileNo.equals(mCustomerID));
                                DialogUtil.dismissLoadingDialog();
                                registrationType = "upgrade";
                                actionType = "";
                                openFragment(new AftRegistrationFragment(), TAG);
                                return;
                            } else {
                                DialogUtil.dismissLoadingDialog();
                                showErrorDialog("Decryption failed");
                            }
                        }
                        // A downgrade shows the AFT dialog instead of navigating. Setting
                        // registrationType to downgrade is what makes the dialog's OK button open
                        // AftRegistrationFragment.
                        if (validateCustomerV3Data.getActiveInAft() && !validateCustomerV3Data.getSbaEligible() && !validateCustomerV3Data.getActiveInDmt() && validateCustomerV3Data.getDowngradeEligible() && validateCustomerV3Data.getUidAftEnc() != null) {
                            String aftUid = "";
                            try {
                                aftUid = AesEncDecUtil.decrypt(validateCustomerV3Data.getUidAftEnc(), clientSecret);
                            } catch (Exception e) {
                            }
                            if (!aftUid.isEmpty()) {
                                APBSharedPrefrenceUtil.putString("customer_name", validateCustomerV3Response.getData().getCustFullName());
                                APBSharedPrefrenceUtil.putBoolean("sba_number_identical", false);
                                APBSharedPrefrenceUtil.putString("customer_uid", aftUid);
                                DialogUtil.dismissLoadingDialog();
                                showAFTDialog(validateCustomerV3Response.getMeta().getDescription(), true, false, false);
                                registrationType = "downgrade";
                            } else {
                                showErrorDialog("Decryption failed");
                                registrationType = "";
                            }
                            actionType = "";
                        }
                        // This branch covers a customer active in AFT or DMT who is eligible for
                        // neither upgrade nor downgrade. AFT takes priority when its encrypted uid
                        // is present. If neither encrypted uid is present, customer_uid keeps its
                        // earlier value and the beneficiary fetch still runs.
                        if ((validateCustomerV3Data.getActiveInAft() || validateCustomerV3Data.getActiveInDmt()) && !validateCustomerV3Data.getDowngradeEligible() && !validateCustomerV3Data.getUpgradeEligible()) {
                            DialogUtil.showLoadingDialog(requireContext());
                            if (validateCustomerV3Data.getActiveInAft() && validateCustomerV3Data.getUidAftEnc() != null) {
                                APBSharedPrefrenceUtil.putString("user_type", "SB AFT");
                                try {
                                    APBSharedPrefrenceUtil.putString("customer_uid", AesEncDecUtil.decrypt(validateCustomerV3Data.getUidAftEnc(), clientSecret));
                                } catch (Exception e) {
                                    APBSharedPrefrenceUtil.putString("customer_uid", "");
                                    DialogUtil.dismissLoadingDialog();
                                    actionType = "";
                                    registrationType = "";
                                    showErrorDialog("Decryption failed");
                                    return;
                                }
                            } else if (validateCustomerV3Data.getActiveInDmt() && validateCustomerV3Data.getUidDmtEnc() != null) {
                                APBSharedPrefrenceUtil.putString("user_type", "New DMT");
                                try {
                                    APBSharedPrefrenceUtil.putString("customer_uid", AesEncDecUtil.decrypt(validateCustomerV3Data.getUidDmtEnc(), clientSecret));
                                } catch (Exception e) {
                                    APBSharedPrefrenceUtil.putString("customer_uid", "");
                                    DialogUtil.dismissLoadingDialog();
                                    actionType = "";
                                    registrationType = "";
                                    showErrorDialog("Decryption failed");
                                    return;
                                }
                            }
                            actionType = "";
                            registrationType = "";
                            APBSharedPrefrenceUtil.putString("customer_name", validateCustomerV3Response.getData().getCustFullName());
                            getBene();
                        }
                    } else if (validateCustomerV3Response.getMeta().getStatus() == 1) {
                        DialogUtil.dismissLoadingDialog();
                        // Only SBA005A, which leads to re-KYC, and SBA005B, which leads to the
                        // status update, get the AFT dialog whose OK opens a web page. Any other
                        // status-1 code is shown as a plain error.
                        if (validateCustomerV3Response.getMeta().getCode().equals("SBA005A") || validateCustomerV3Response.getMeta().getCode().equals("SBA005B")) {
                            if (validateCustomerV3Response.getMeta().getCode().equals("SBA005A")) {
                                actionType = "Re-kyc";
                            }
                            if (validateCustomerV3Response.getMeta().getCode().equals("SBA005B")) {
                                actionType = "Status-update";
                            }
                            showAFTDialog(validateCustomerV3Response.getMeta().getDescription(), true, false, true);
                        } else {
                            actionType = "";
                            registrationType = "";
                            showErrorDialog(validateCustomerV3Response.getMeta().getDescription());
                        }
                    } else {
                        DialogUtil.dismissLoadingDialog();
                        actionType = "";
                        registrationType = "";
                        showErrorDialog(validateCustomerV3Response.getMeta().getDescription());
                    }
                } else {
                    DialogUtil.dismissLoadingDialog();
                    actionType = "";
                    registrationType = "";
                    // The empty description is replaced in showErrorDialog by its generic message.
                    showErrorDialog("");
                }
            }
        });
        mValidateCustomerViewModel.getValidateCustomerError().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String error) {
                DialogUtil.dismissLoadingDialog();
                actionType = "";
                registrationType = "";
                showErrorDialog(error);
            }
        });
    }

    /**
     * A status-0 response with a token stores the token and a new session id under
     * aft_fe_session_id, then starts the V3 or eligibility call chosen by aftPhase2Enabled. A null
     * response or meta is ignored.
     */
    private void observeClientAuth() {
        mValidateCustomerViewModel.getClientCredentialData().observe(getViewLifecycleOwner(), new Observer<ClientCredentialResponse>() {
            @Override
            public void onChanged(ClientCredentialResponse clientCredentialResponse) {
                if (clientCredentialResponse != null && clientCredentialResponse.getClientMeta() != null) {
                    if (clientCredentialResponse.getClientMeta().getStatus() != null && clientCredentialResponse.getClientMeta().getStatus() == 0) {
                        if (clientCredentialResponse.getClientData() != null && clientCredentialResponse.getClientData().getToken() != null) {
                            authToken = clientCredentialResponse.getClientData().getToken();
                            APBSharedPrefrenceUtil.putString("credential_token", authToken);
                            String feSession = Util.sessionId();
                            APBSharedPrefrenceUtil.putString("aft_fe_session_id", feSession);

                            if (aftPhase2Enabled) {
                                mValidateCustomerViewModel.validateCustomerV3(authToken, feSession);
                            } else {
                                mValidateCustomerViewModel.checkEligibilityByMobile(authToken);
                            }
                        } else {
                            DialogUtil.dismissLoadingDialog();
                            showErrorDialog("");
                        }
                    } else {
                        DialogUtil.dismissLoadingDialog();
                        showErrorDialog(clientCredentialResponse.getClientMeta().getDescription());
                    }
                }
            }
        });
        mValidateCustomerViewModel.getClientCredentialError().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String error) {
                DialogUtil.dismissLoadingDialog();
                showErrorDialog(error);
            }
        });
    }

    /**
     * For Re-kyc and Status-update the dialog gets Cancel as its second label and a
     * positive-button flag of true. Any other state gets Retry and false. A null or empty text
     * becomes the generic message. Button clicks come back to this fragment through the
     * GenericDialogCallBack methods.
     */
    private void showErrorDialog(String descrption) {
        String negative;
        boolean positiveButtonNeeded;
        if (actionType.equals("Re-kyc") || actionType.equals("Status-update")) {
            negative = "Cancel";
            positiveButtonNeeded = true;
        } else {
            negative = "Retry";
            positiveButtonNeeded = false;
        }

        DialogGeneric dialog = new DialogGeneric();


        if (descrption == null || descrption.length() <= 0) {
            descrption = "Something went wrong!!";
        }
        dialog.config(descrption, "OK", negative, positiveButtonNeeded, getActivity().getResources().getColor(R.color.error_dialog_textcolor), getActivity().getResources().getColor(R.color.error_dialog_bgcolor), this);
        dialog.show(getActivity().getSupportFragmentManager(), TAG);
    }

    @Override
    public void oneFirstButtonClick(DialogGeneric instance) {
        if (actionType.equals("Re-kyc")) {
            openReKYC();
        }
        if (actionType.equals("Status-update")) {
            openStatusUpdate();
        }

        if (registrationType.equals("upgrade") || registrationType.equals("downgrade")) {
            openFragment(new AftRegistrationFragment(), TAG);
        }
        instance.dismiss();
    }

    @Override
    public void onSecondButtonClick(DialogGeneric instance) {
        instance.dismiss();
    }

    /**
     * The loading dialog is dismissed first so it does not stay behind the AFT dialog. The OK
     * handler ignores the mPin argument and, like oneFirstButtonClick, navigates based on
     * actionType and registrationType.
     */
    private void showAFTDialog(String description, boolean cancelButtonNeeded, boolean isPositiveEnable, boolean isFinalClick) {
        DialogUtil.dismissLoadingDialog();
        alertDialog = MPinDialog.Companion.showAftDialog(requireActivity(), description, cancelButtonNeeded, new MPinDialogClickListener() {
            @Override
            public void onCancelClicked() {
                alertDialog.dismiss();
            }

            @Override
            public void onOkClicked(@NonNull String mPin) {
                if (actionType.equals("Re-kyc")) {
                    openReKYC();
                }
                if (actionType.equals("Status-update")) {
                    openStatusUpdate();
                }

                if (registrationType.equals("upgrade") || registrationType.equals("downgrade")) {
                    openFragment(new AftRegistrationFragment(), TAG);
                }
                alertDialog.dismiss();
            }
        }, isFinalClick);

    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }
}
