/*
 * Runs a one-screen OTP check that gates linking or delinking of DBT, then routes the user to the
 * next screen according to the returned DBT status. The user enters a mobile number, and
 * DBTProvider requests an OTP whose reference and OTP tokens are kept in fields. Resend and verify
 * both need those tokens, so Get OTP must succeed first; the verify response supplies the account
 * number, the sweep flag and the DBT status. mDBTAction comes from the arguments but can be
 * rewritten during verification, which changes the title logic, the analytics journey and what is
 * passed to the next fragment. Every network call is gated on location checks, and its
 * subscription is kept in a CompositeDisposable that is cleared with the view.
 */
package com.zalmevex.apblib.dbt.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.dbt.dto.GetOtpDBTResponseDTO;
import com.zalmevex.apblib.dbt.dto.VerifyOtpDBTResponseDTO;
import com.zalmevex.apblib.dbt.provider.DBTProvider;
import com.zalmevex.apblib.onboarding.fragment.FragmentOnBoardBase;
import com.zalmevex.apblib.response.APBCommonResponse;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.Resource;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.google.android.material.textfield.TextInputLayout;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

/**
 * FragmentDBTDetails fragment to get first mobile number and then otp and check dbt status
 */
public class FragmentDBTDetails extends FragmentAPBBase implements View.OnClickListener,
        DialogMitigationDBT.OnSubmittedListener {

    /**
     * The mobile number is read from this layout's text at each API call rather than cached; after
     * a successful Get OTP the field is disabled, so resend and verify send the same number.
     */
    private TextInputLayout mCustNum;
    private TextInputLayout mOTPText;
    private View mGetOTPView;
    private DBTProvider mDBTProvider;
    private View mResendOTPView;
    /**
     * Set from the "dbtAction" argument, or null when the no-argument factory is used;
     * checkDBTStatusAndProceed and the DBT001 branch of verifyOTP overwrite it, which changes
     * isLinkingFlow and what later screens receive.
     */
    private String mDBTAction;

    /**
     * Null until a get or resend OTP response succeeds; it is sent with resend and verify and
     * forwarded to every next fragment.
     */
    private String mDbtRefToken;
    /**
     * Only verifyOTP reads this, and each successful get or resend replaces it.
     */
    private String mOTPToken;
    private TextView mDBTDetailsInfo;
    private Button mProceedButton;
    private TextView mDBTTitle;
    /**
     * Stored as a field, not passed along, because onSubmitted runs later from the dialog and
     * needs the account number from the last successful verify.
     */
    private String custAccountNo;

    /**
     * Each keystroke first clears the error, then afterTextChanged re-checks only the first
     * character: "512" shows the error, while "" and "9" do not. Length is checked separately in
     * onClick.
     */
    private TextWatcher mMobileNumWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            mCustNum.setError("");
            mCustNum.setErrorEnabled(false);
        }

        @Override
        public void afterTextChanged(Editable s) {
            String value = s.toString().trim();
            if (value.length() == 0 || value.startsWith("6") || value.startsWith("7") || value.startsWith("8") || value.startsWith("9")) {
                mCustNum.setError("");
                mCustNum.setErrorEnabled(false);
            } else {
                mCustNum.setErrorEnabled(true);
                mCustNum.setError("invalid mobile number");
            }
        }
    };
    /**
     * Each request adds its Disposable in onSubscribe; clearing in onDestroyView disposes pending
     * calls, which also runs their doFinally and dismisses the loading dialog.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Decided once by init from the starting action and sent with the OTP request; later rewrites
     * of mDBTAction do not update it.
     */
    private boolean mIsConsentPositive = false;
    /**
     * Created on first use and reused; only its arguments are replaced on each show.
     */
    private DialogMitigationDBT mDialog;
    /**
     * Boxed so a null from the verify response can be skipped, which keeps false or the last
     * non-null value.
     */
    private Boolean sweepAccountFlag = false;


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment FragmentDBTDetails.
     */
    public static FragmentDBTDetails newInstance(String action) {
        // The action is stored under "dbtAction", the key onCreate reads back.
        FragmentDBTDetails fragment = new FragmentDBTDetails();
        Bundle args = new Bundle();
        args.putString("dbtAction", action);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * No arguments are set, so mDBTAction stays null and the screen behaves as a delink flow:
     * delink title and DBT_DELINK journey.
     */
    public static FragmentDBTDetails newInstance() {
        FragmentDBTDetails fragment = new FragmentDBTDetails();
        return fragment;
    }


    public FragmentDBTDetails() {
    }

    /**
     * on create instantiate dbt provider
     * check user initial parameter either is it link or de link
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());

        // The argument must be read before init, because init switches on mDBTAction.
        if (getArguments() != null) {
            mDBTAction = getArguments().getString("dbtAction");
        }
        init();
        mDBTProvider = new DBTProvider();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_dbt_details, container, false);
        initView(view);
        return view;
    }


    private void initView(View view) {
        mDBTTitle = view.findViewById(R.id.tv_frag_dbt_title);
        mCustNum = view.findViewById(R.id.input_layout_dbt_custNum);
        mGetOTPView = view.findViewById(R.id.btn_get_otp);
        mOTPText = view.findViewById(R.id.input_layout_enter_otp);
        mResendOTPView = view.findViewById(R.id.btn_resend_otp);
        mProceedButton = view.findViewById(R.id.btn_dbt_customer_proceed);
        mDBTDetailsInfo = view.findViewById(R.id.text_dbt_details_info);


        mGetOTPView.setOnClickListener(this);
        mResendOTPView.setOnClickListener(this);
        mProceedButton.setOnClickListener(this);

        // The OTP field and Resend stay disabled until getOTP succeeds, so no OTP can be typed
        // before the tokens exist.
        setOTPLayoutState(false);

        mCustNum.getEditText().addTextChangedListener(mMobileNumWatcher);

        // The title is chosen once from the starting action; later rewrites of mDBTAction leave it
        // unchanged.
        if (isLinkingFlow()) {
            mDBTTitle.setText(Resource.toString(R.string.dbt_title_link));
        } else {
            mDBTTitle.setText(Resource.toString(R.string.dbt_title_delink));
        }
    }

    /**
     * Callers pass the customer account number here. DELINK_AND_LINK goes to FragmentDBTStatus
     * with the trimmed mobile number; any other action goes to FragmentDBTLink with the untrimmed
     * number and two empty strings.
     */
    private void proceedOTPVerified(String linkDelinkStatus) {
        FragmentOnBoardBase fragment;
        if ("DELINK_AND_LINK".equalsIgnoreCase(mDBTAction)) {
            fragment = FragmentDBTStatus.newInstanceLinkDeLink(mDBTAction, mCustNum.getEditText().getText().toString().trim(), linkDelinkStatus, mDbtRefToken, sweepAccountFlag);
        } else {
            fragment = FragmentDBTLink.newInstance(mCustNum.getEditText().getText().toString(), linkDelinkStatus, mDBTAction, mDbtRefToken, "", "", sweepAccountFlag);
        }
        // The current top entry is popped before the new fragment replaces the container and is
        // pushed under the "fingerprint" name.
        getActivity().getSupportFragmentManager().popBackStack();
        getActivity().getSupportFragmentManager().beginTransaction().addToBackStack("fingerprint").replace(R.id.frag_container, fragment).commit();
    }

    /**
     * For UNIFIED_LINK, both known statuses first switch the action to DELINK_AND_LINK. For
     * example, "inactive" matches case-insensitively, and proceedOTPVerified then picks
     * FragmentDBTStatus. Every other action, linking ones included, takes the second branch, where
     * ACTIVE opens the mitigation dialog. A null or unknown status only shows a toast, because
     * equalsIgnoreCase on the literal returns false for null.
     */
    private void checkDBTStatusAndProceed(String custAccountNum, String dbtStatus) {
        if ("UNIFIED_LINK".equalsIgnoreCase(mDBTAction)) {
            if ("ACTIVE".equalsIgnoreCase(dbtStatus)) {
                mDBTAction = "DELINK_AND_LINK";
                proceedToDBTConsentPage(custAccountNum, Resource.toString(R.string.already_linked_with_airtel_payments_bank), Resource.toString(R.string.your_dbt_is_already_linked));
            } else if ("INACTIVE".equalsIgnoreCase(dbtStatus)) {
                mDBTAction = "DELINK_AND_LINK";
                proceedOTPVerified(custAccountNum);
            } else {
                Util.showToastL(Resource.toString(R.string.something_went_wrong));
            }
        } else {
            if ("ACTIVE".equalsIgnoreCase(dbtStatus)) {
                showMtigationDialog(Resource.toString(R.string.dbt_delinking_consent), Resource.toString(R.string.do_you_still_wish_to_continue));
            } else if ("INACTIVE".equalsIgnoreCase(dbtStatus)) {
                proceedToDBTConsentPage(custAccountNum, Resource.toString(R.string.already_de_linked_with_airtel_payments_bank), Resource.toString(R.string.your_dbt_is_already_delinked));
            } else {
                Util.showToastL(Resource.toString(R.string.something_went_wrong));
            }
        }

    }

    /**
     * The consent page receives the current mDBTAction, so any rewrite must happen before this
     * call, as the callers do.
     */
    private void proceedToDBTConsentPage(String custAccountNum, String title, String description) {
        FragmentDBTDeLinkConsent fragment = FragmentDBTDeLinkConsent.Companion.newInstance(mCustNum.getEditText().getText().toString(), custAccountNum, mDBTAction, mDbtRefToken, title, description, sweepAccountFlag);
        getActivity().getSupportFragmentManager().popBackStack();
        getActivity().getSupportFragmentManager().beginTransaction().addToBackStack("fingerprint").replace(R.id.frag_container, fragment).commit();

    }

    /**
     * get otp api call.
     */
    private void getOTP() {
        // The loading dialog shown here is dismissed in doFinally after success, error or
        // disposal. On success the tokens are stored, the number field and Get OTP are locked, and
        // the OTP field opens; on a failed response the fields stay as they were so the user can
        // retry.
        DialogUtil.showLoadingDialog(getActivity());
        mDBTProvider.requestOTP(mCustNum.getEditText().getText().toString(), mDBTAction, mIsConsentPositive)
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        DialogUtil.dismissLoadingDialog();
                    }
                })
                .subscribe(new SingleObserver<APBCommonResponse<GetOtpDBTResponseDTO.DataDTO>>() {
                    @Override
                    public void onError(Throwable e) {
                        Util.showToastL(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(APBCommonResponse<GetOtpDBTResponseDTO.DataDTO> response) {
                        if (response.isSuccessful()) {
                            mDbtRefToken = response.getData().getDbtRefToken();
                            mOTPToken = response.getData().getOtpToken();
                            setCustNumLayoutState(false);
                            setOTPLayoutState(true);
                            mDBTDetailsInfo.setText(getString(R.string.text_otp_sent, mCustNum.getEditText().getText().toString()));
                        } else {
                            Util.showToastL(response.getErrorMessage());
                        }

                    }
                });
    }

    /**
     * re send otp api call.
     */
    private void resendOTP() {
        DialogUtil.showLoadingDialog(getActivity());
        // Resend uses the stored reference token and replaces both tokens with the new ones;
        // clearing the typed OTP keeps the old code from being submitted.
        mDBTProvider.resendOTP(mCustNum.getEditText().getText().toString(), mDbtRefToken)
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        DialogUtil.dismissLoadingDialog();
                    }
                })
                .subscribe(new SingleObserver<APBCommonResponse<GetOtpDBTResponseDTO.DataDTO>>() {
                    @Override
                    public void onError(Throwable e) {
                        Util.showToastL(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(APBCommonResponse<GetOtpDBTResponseDTO.DataDTO> response) {
                        if (response.isSuccessful()) {
                            mDbtRefToken = response.getData().getDbtRefToken();
                            mOTPToken = response.getData().getOtpToken();
                            mOTPText.getEditText().setText("");
                            mDBTDetailsInfo.setText(getString(R.string.text_otp_resent, mCustNum.getEditText().getText().toString()));
                        } else {
                            Util.showToastL(response.getErrorMessage());
                        }

                    }
                });
    }

    /**
     * verify otp api call.
     */
    private void verifyOTP() {
        DialogUtil.showLoadingDialog(getActivity());
        // Sends the number, both stored tokens and the typed OTP; the OTP field is cleared on
        // transport error and on every unsuccessful response.
        mDBTProvider.verifyOTP(mCustNum.getEditText().getText().toString(), mDbtRefToken, mOTPToken, mOTPText.getEditText().getText().toString())
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        DialogUtil.dismissLoadingDialog();
                    }
                })
                .subscribe(new SingleObserver<APBCommonResponse<VerifyOtpDBTResponseDTO.DataDTO>>() {
                    @Override
                    public void onError(Throwable e) {
                        Util.showToastL(e.getMessage());
                        mOTPText.getEditText().setText("");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(APBCommonResponse<VerifyOtpDBTResponseDTO.DataDTO> response) {
                        if (response.isSuccessful()) {
                            custAccountNo = response.getData().getAccountNumber();
                            // A null flag in the response leaves the earlier value in place.
                            if (response.getData().getSweepAccountFlag() != null) {
                                sweepAccountFlag = response.getData().getSweepAccountFlag();
                            }
                            checkDBTStatusAndProceed(custAccountNo, response.getData().getDbtStatus());
                        } else {
                            // DBT001 is routed as a pending request: the action becomes the
                            // in-progress value for the current flow direction, and the consent
                            // page opens with an empty account number and the server's meta
                            // description.
                            if (response.getCode().equals("DBT001")) {
                                if (isLinkingFlow()) {
                                    mDBTAction = "DBT_LINK_REQUEST_IN_PROGRESS";
                                } else {
                                    mDBTAction = "DBT_DELINK_REQUEST_IN_PROGRESS";
                                }
                                proceedToDBTConsentPage("", Resource.toString(R.string.linking_delinking_pending), response.getMetaDescription());
                            } else {
                                Util.showToastL(response.getErrorMessage());
                            }
                            mOTPText.getEditText().setText("");
                        }
                    }
                });
    }

    /**
     * initialize dialog and pass title and description in args
     *
     * @param title
     * @param description
     */
    private void showMtigationDialog(String title, String description) {
        // The target fragment and listener are set only when the dialog is first created.
        if (mDialog == null) {
            mDialog = new DialogMitigationDBT();
            mDialog.setTargetFragment(this, 1);
            mDialog.setListener(this);
        }

        Bundle arg = new Bundle();
        arg.putString("title", title);
        arg.putString("description", description);
        arg.putString("dbtAction", mDBTAction);
        mDialog.setArguments(arg);

        // commitAllowingStateLoss lets the add go through even if the activity state has already
        // been saved.
        getActivity().getSupportFragmentManager().beginTransaction().add(R.id.frag_container, mDialog).commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        // All three buttons share the same gate: location permission and GPS must be on, then both
        // LocationUtil checks must return true. Otherwise an error alert is shown, or
        // initiateLocation is called and no request is made. The analytics event is logged only
        // after a request starts.
        if (v.getId() == R.id.btn_get_otp) {
            // The number must pass the 10-character validation before any location check runs.
            if (!Util.isValidInputTextFieldValue(mCustNum, "enter customer number", "enter 10 digit customer mobile number", 10))
                return;
            // check location permission and if GPS enabled
            if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                    getOTP();
                    eventClick(FirebaseEventType.SEND.name());
                } else {
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                }
            } else {
                initiateLocation(true);
            }
        } else if (v.getId() == R.id.btn_resend_otp) {
            if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                    resendOTP();
                    eventClick(FirebaseEventType.RESEND.name());
                } else {
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                }
            } else {
                initiateLocation(true);
            }
        } else if (v.getId() == R.id.btn_dbt_customer_proceed) {
            if (!Util.isValidInputTextFieldValue(mCustNum, "enter customer number", "enter 10 digit customer mobile number", 10))
                return;
            // Both the number and a 6-character OTP are validated, in that order, before
            // verifying.
            if (!Util.isValidInputTextFieldValue(mOTPText, "Enter OTP", "Enter 6 digits OTP", 6)) return;
            if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                    verifyOTP();
                    eventClick(FirebaseEventType.PROCEED.name());
                } else {
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                }
            } else {
                initiateLocation(true);
            }

        }
    }

    @Override
    public void onDestroyView() {
        // Pending requests are disposed before the view goes away, so no callback touches
        // destroyed views.
        mCompositeDisposable.clear();
        super.onDestroyView();
    }

    /**
     * Only these three actions count as linking. Null and every other value count as delink,
     * including DBT_LINK_REQUEST_IN_PROGRESS, so after a DBT001 rewrite a linking flow reports
     * DBT_DELINK.
     */
    private boolean isLinkingFlow() {
        return ("FIRST_TIME_LINK".equals(mDBTAction)) || ("DELINK_AND_LINK".equals(mDBTAction)) || ("UNIFIED_LINK".equals(mDBTAction));
    }

    /**
     * init dbt action mIs ConsentPositive
     */
    private void init() {

        // mDBTAction comes only from the "dbtAction" argument, so it is null when newInstance()
        // was used. A null action or any value not listed leaves mIsConsentPositive false.
        if (mDBTAction == null) {
            return;
        }
        switch (mDBTAction) {
            case "FIRST_TIME_LINK":
            case "DELINK_AND_LINK":
            case "UNIFIED_LINK":
                mIsConsentPositive = true;
                break;
            case "DELINK":
            case "DO_NOT_WANT_DBT_IN_ANY_BANK":
            case "DO_NOT_WANT_DBT_IN_APB":
                mIsConsentPositive = false;
                break;
            default:
                break;
        }
    }

    /**
     * Enabling the OTP field also moves focus to it and can raise the keyboard through
     * requestFocus.
     */
    private void setOTPLayoutState(boolean state) {
        if (state) {
            mOTPText.getEditText().setEnabled(true);
            mResendOTPView.setEnabled(true);
            requestFocus(mOTPText.getEditText());
        } else {
            mOTPText.getEditText().setEnabled(false);
            mResendOTPView.setEnabled(false);
        }
    }

    /**
     * Disabling the number field and Get OTP together stops a second OTP request from replacing
     * the stored tokens.
     */
    private void setCustNumLayoutState(boolean state) {
        if (state) {
            mCustNum.getEditText().setEnabled(true);
            mGetOTPView.setEnabled(true);
        } else {
            mCustNum.getEditText().setEnabled(false);
            mGetOTPView.setEnabled(false);
        }
    }

    /**
     * The soft keyboard is set to show only when the view actually accepted focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }

    /**
     * Called by the mitigation dialog once the user confirms; it continues with the account number
     * saved by the last successful verify.
     */
    @Override
    public void onSubmitted() {
        proceedOTPVerified(custAccountNo);
    }


    @Override
    public FirebaseScreenName getEventScreenName() {
        return FirebaseScreenName.OTP;
    }

    /**
     * The journey follows the current mDBTAction, so it can change after a rewrite during
     * verification.
     */
    @Override
    public FirebaseJourneyName getEventJourneyName() {
        if (isLinkingFlow()) {
            return FirebaseJourneyName.DBT_LINK;
        }
        return FirebaseJourneyName.DBT_DELINK;
    }

    /**
     * Cancelling the mitigation dialog finishes the host activity, which ends the whole flow.
     */
    @Override
    public void onCancelled() {
        getActivity().finish();
    }

    /**
     * The dialog is dismissed and the activity finished only while the fragment is attached and
     * the activity is not already finishing.
     */
    private DialogInterface.OnClickListener okButtonClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                dialog.dismiss();
                getActivity().finish();
            }
        }
    };

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
