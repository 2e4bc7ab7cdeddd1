/*
 * Runs one customer's link or delink request for the action string passed in its arguments. It
 * shows the matching card and consent text, collects a fingerprint or face capture, and checks
 * location. It then either collects an MPIN and submits the request, or hands the capture to a
 * separate consent fragment. For DELINK_AND_LINK the bank list loads first, and capture starts
 * only after SelectBankActivity returns a chosen bank through onActivityResult. The capture
 * callbacks store the PID block and its source flag, which later steps read, and startDBT ends by
 * replacing the whole back stack with a result or error fragment. Rx subscriptions go into one
 * CompositeDisposable that is cleared when the view is destroyed.
 */
package com.zalmevex.apblib.dbt.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;

import com.zalmevex.apblib.FingerprintHandler;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.dbt.activity.SelectBankActivity;
import com.zalmevex.apblib.dbt.dto.DBTLegIdRequest;
import com.zalmevex.apblib.dbt.dto.GetBankListDBTResponseDTO;
import com.zalmevex.apblib.dbt.provider.DBTProvider;
import com.zalmevex.apblib.dbt.task.DBTLegIdTask;
import com.zalmevex.apblib.fragment.FragmentFingerprintGeneric;
import com.zalmevex.apblib.onboarding.fragment.FragmentOnBoardBase;
import com.zalmevex.apblib.response.APBCommonResponse;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.DeviceUtil;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.Resource;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.garnerex.core.biometric.pidblock.PIDDataClass;
import com.garnerex.core.faceauth.model.CaptureResponse;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Calendar;

public class FragmentDBTLink extends FragmentOnBoardBase implements FragmentFingerprintGeneric.OnFingerprintFragmentResultListener, DialogMpinDBT.OnMpinSubmittedListener, View.OnClickListener, FragmentFingerprintGeneric.OnFaceAuthFragmentResultListener {

    /**
     * Request code for SelectBankActivity; onActivityResult acts on it only when the result is
     * RESULT_OK and an Intent came back.
     */
    private static final int REQUEST_CODE_BANK_LIST = 1001;
    private String mCustomerMsisdn;
    private String mCustomerID;
    private String mDBTAction;
    /**
     * Set in onMPINSubmitted immediately before startDBT reads it.
     */
    private String mMPIN;
    /**
     * Created lazily by the first showMpinDialog call and reused afterwards; the startDBT
     * callbacks dismiss it or show errors on it.
     */
    private DialogMpinDBT mDialog;
    private TextView mDBTTitle;
    private DBTProvider mDBTProvider;
    private CardView mDbtLinkAPBView;
    private TextView mBankName;
    private View mBankNameContainer;
    private EditText mApbAccountNumET;
    /**
     * Holds the PID block from either capture path; convertFaceAuthData builds one from a face
     * capture, so it is not fingerprint-only despite the name.
     */
    private PIDDataClass mFingerPrintResult;
    private String mDbtRefToken;
    /**
     * Starts as the last linked bank's IIN from the arguments and is overwritten by a bank chosen
     * in SelectBankActivity; startDBT and the consent fragment send whichever value is current.
     */
    private String mPrevIIN;
    private GetBankListDBTResponseDTO.BankItem mDbtBankModel;
    private Boolean sweepAccountFlag;
    /**
     * Set by initView and stays null for actions without a case there; onActivityResult reuses it
     * when it reopens capture after a bank is chosen.
     */
    private String mConsentMsg = null;
    private String lastLinkedBankName;
    private Boolean isMitigation;
    /**
     * Null until the bank list request succeeds; onClick hands it to SelectBankActivity as it
     * stands.
     */
    private ArrayList<GetBankListDBTResponseDTO.BankItem> mBankItemArrayList;
    private boolean isFaceAuthPID; // true when the PID block comes from face authentication, false for fingerprint
    private FingerprintHandler mFingerprintHandler;

    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * The bundle keys here must match the ones onCreate reads; sendMitigationLegId also reads
     * lastLinkedBankIIN and lastLinkedBankName straight from these arguments.
     */
    public static FragmentDBTLink newInstance(String customerMsisdn, String customerID, String dbtAction, String dbtRefToken, String lastlinkedbankname, String lastlinkedbankIIN, Boolean sweepAccountFlag) {
        FragmentDBTLink dbtLinkFrag = new FragmentDBTLink();

        Bundle bundle = new Bundle();
        bundle.putString("customerMsisdn", customerMsisdn);
        bundle.putString("customerID", customerID);
        bundle.putString("dbtAction", dbtAction);
        bundle.putString("dbtRefToken", dbtRefToken);
        bundle.putString("lastLinkedBankName", lastlinkedbankname);
        bundle.putString("lastLinkedBankIIN", lastlinkedbankIIN);
        bundle.putBoolean("sweepAccountFlag", sweepAccountFlag);

        dbtLinkFrag.setArguments(bundle);

        return dbtLinkFrag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs on every creation, before any argument is read.
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());

        if (getArguments() != null) {
            mCustomerMsisdn = getArguments().getString("customerMsisdn");
            mCustomerID = getArguments().getString("customerID");
            mDBTAction = getArguments().getString("dbtAction");
            mDbtRefToken = getArguments().getString("dbtRefToken");
            lastLinkedBankName = getArguments().getString("lastLinkedBankName");
            mPrevIIN = getArguments().getString("lastLinkedBankIIN");
            sweepAccountFlag = getArguments().getBoolean("sweepAccountFlag");
        }

        mDBTProvider = new DBTProvider();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_dbt_link, container, false);
        initView(view);

        return view;
    }

    private void initView(View view) {
        mDBTTitle = view.findViewById(R.id.tv_frag_dbt_title);

        if (isLinkingFlow()) {
            mDBTTitle.setText(Resource.toString(R.string.dbt_title_link));
        } else {
            mDBTTitle.setText(Resource.toString(R.string.dbt_title_delink));
        }

        mFingerprintHandler = new FingerprintHandler(R.id.fragment_fingerprint_container, getChildFragmentManager());

        // Chooses the card and consent text; only FIRST_TIME_LINK, DELINK and the two DO_NOT_WANT
        // actions fall through to open capture immediately.
        switch (mDBTAction) {
            case "FIRST_TIME_LINK":
                showFirstLinkCardViewLayout(view);

                mConsentMsg = getString(R.string.first_time_linking_consent);
                break;

            case "DELINK":
                showDeLinkCardViewLayout(view);

                mConsentMsg = getString(R.string.delinking_consent);
                break;

            // Capture is deferred here: the early return skips it, and onActivityResult opens it
            // once a bank has been selected.
            case "DELINK_AND_LINK":
                showLinkAPBCardViewLayout(view);

                mConsentMsg = getString(R.string.dbt_link_apb_consent);
                return;

            // These two actions show no card; their consent text embeds the customer ID.
            case "DO_NOT_WANT_DBT_IN_APB":
                mConsentMsg = getString(R.string.dbt_other_bank_account_linked_consent, mCustomerID);
                break;

            case "DO_NOT_WANT_DBT_IN_ANY_BANK":
                mConsentMsg = getString(R.string.dbt_no_bank_account_linked_consent, mCustomerID);
                break;

            // Any other action, UNIFIED_LINK included, leaves the screen without a capture prompt.
            default:
                return;
        }

        // Both listener arguments are this fragment, so onFingerprintResult, onFaceAuthResult and
        // their error callbacks all arrive here.
        mFingerprintHandler.openFingerFaceAuthScreen(mConsentMsg, "", true, true, this, this);
    }

    /**
     * UNIFIED_LINK counts as linking for the title, analytics and the sweep-account branch,
     * although initView opens no capture for it.
     */
    private boolean isLinkingFlow() {
        return ("FIRST_TIME_LINK".equals(mDBTAction))
                || ("DELINK_AND_LINK".equals(mDBTAction))
                || ("UNIFIED_LINK".equals(mDBTAction));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_BANK_LIST && data != null) {
                // A wrong-bank selection records a mitigation leg and jumps straight to the error
                // screen; capture is never opened for it.
                if (data.getBooleanExtra("key_wrong_bank_selection", false)) {
                    mDbtBankModel = data.getParcelableExtra("key_header");
                    sendMitigationLegId(mDbtBankModel.getIinCode(), mDbtBankModel.getBankName());
                    showErrorResult(Resource.toString(R.string.dbt_wrong_bank_name_error_message));

                } else {
                    mDbtBankModel = data.getParcelableExtra("key_header");
                    // Replacing mPrevIIN makes the later request use the chosen bank; the field
                    // then reads, for example, "Bank Name (IIN)".
                    mPrevIIN = mDbtBankModel.getIinCode();

                    mBankName.setText(mDbtBankModel.getBankName() + " (" + mDbtBankModel.getIinCode() + ")");

                    mFingerprintHandler.openFingerFaceAuthScreen(mConsentMsg, "", true, true, this, this);
                }
            }
        } else {
            // Non-OK results with code 1 restart the location flow; 1 is also the target request
            // code given to the MPIN dialog.
            if (requestCode == 1) {  // Restart location
                initiateLocation(true);
            }
        }
    }

    /**
     * Reports the chosen bank against the current bank from the original arguments, not mPrevIIN.
     * It is submitted to a single-thread executor and its outcome is never observed here.
     */
    private void sendMitigationLegId(String iinCode, String bankName) {
        DBTLegIdRequest mitigationLegID = new DBTLegIdRequest();
        mitigationLegID.setCustMsisdn(mCustomerMsisdn);
        mitigationLegID.setSelectedBankIIN(iinCode);
        mitigationLegID.setSelectedBankName(bankName);
        mitigationLegID.setCurrentBankIIN(getArguments().getString("lastLinkedBankIIN"));
        mitigationLegID.setCurrentBankName(getArguments().getString("lastLinkedBankName"));
        mitigationLegID.setContentId(Util.sessionId());
        mitigationLegID.setDbtRefToken(mDbtRefToken);
        mitigationLegID.setChannel("ANDROID");
        mitigationLegID.setLegId("WRONG_BANK_SELECTED");

        ThreadUtils.getSingleThreadedExecutor().submit(new DBTLegIdTask(mitigationLegID));
    }

    @Override
    public void onFingerprintResult(PIDDataClass fingerPrintResult) {
        // Clearing the flag matters because an earlier face capture may have set it.
        isFaceAuthPID = false;
        mFingerPrintResult = fingerPrintResult;
        navigateToMpinScreen();
    }

    @Override
    public void onFingerprintError(String error) {

    }

    /**
     * Gate order: location permission, then location services, then the LocationUtil coordinate
     * checks; failing either of the first two calls initiateLocation(true) instead of continuing.
     */
    private void navigateToMpinScreen() {
        if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (Util.isLocationEnabled(getActivity())) {
                // Continues only when both LocationUtil checks return true; otherwise the
                // latlon_not_match alert is shown and the flow stops.
                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                    // When the sweep-account flag is set during a linking action, the MPIN dialog
                    // is skipped and the consent fragment submits instead.
                    if (sweepAccountFlag && isLinkingFlow()) {
                        proceedToDBTSSFBConsentPage();
                    } else {
                        showMpinDialog();
                    }
                } else {
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                }
            } else {
                initiateLocation(true);
            }
        } else {
            initiateLocation(true);
        }
    }

    /**
     * Passes the PID block, the current IIN and the face flag on without an MPIN. The top
     * back-stack entry is popped first, then the consent fragment replaces the container under the
     * "fingerprint" entry.
     */
    private void proceedToDBTSSFBConsentPage() {
        FragmentDBTSSFBConsent fragmentDBTSSFBConsent = FragmentDBTSSFBConsent.Companion.newInstance(mCustomerMsisdn, mPrevIIN, mDbtRefToken, mFingerPrintResult,
                mDBTAction, sweepAccountFlag, isFaceAuthPID);
        getActivity().getSupportFragmentManager().popBackStack();
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .addToBackStack("fingerprint")
                .replace(R.id.frag_container, fragmentDBTSSFBConsent)
                .commit();
    }

    @Override
    public void onMPINSubmitted(String mpin) {
        eventClick(FirebaseEventType.SUBMIT.name());
        // The MPIN is stored before startDBT runs because startDBT reads the field rather than
        // taking a parameter.
        mMPIN = mpin;
        startDBT();
    }

    @Override
    public void onMPINCancelled() {
        eventClick(FirebaseEventType.CANCEL.name());
        mDialog.dismiss();
        // Cancelling the MPIN leaves the whole screen, not just the dialog.
        getActivity().onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fl_bank_name_container) {
            Intent intent = new Intent(getContext(), SelectBankActivity.class);
            Bundle bundle = new Bundle();
            // The bank list goes through the static SelectBankActivity.DataHolder rather than the
            // bundle; it is null if the list request has not succeeded yet.
            SelectBankActivity.DataHolder.setData(mBankItemArrayList);
            bundle.putString("key_page_tag",getString(R.string.text_select));
            bundle.putBoolean("key_enable_search", true);
            bundle.putBoolean("key_show_group", false);
            bundle.putBoolean("key_show_keyboard", true);
            bundle.putString("key_last_linked_bank_name",lastLinkedBankName);
            bundle.putString("key_last_linked_bank_iin",mPrevIIN);

            intent.putExtras(bundle);
            startActivityForResult(intent, REQUEST_CODE_BANK_LIST);
        }
    }

    /**
     * Shares the view_dbt_link_first card with the delink layout; both show the customer ID in a
     * disabled field.
     */
    private void showFirstLinkCardViewLayout(View rootView) {
        CardView cardView = rootView.findViewById(R.id.view_dbt_link_first);
        cardView.setVisibility(View.VISIBLE);

        TextView apbAccountNumberTV = rootView.findViewById(R.id.tv_account_num_text);
        apbAccountNumberTV.setText(mCustomerID);
        mApbAccountNumET = rootView.findViewById(R.id.et_dbt_apb_acc_no);
        mApbAccountNumET.setText(mCustomerID);
        mApbAccountNumET.setEnabled(false);
    }

    /**
     * Differs from the first-link layout only by replacing the tv_first_time_lnk label with
     * delinking_label.
     */
    private void showDeLinkCardViewLayout(View rootView) {
        CardView cardView = rootView.findViewById(R.id.view_dbt_link_first);
        cardView.setVisibility(View.VISIBLE);

        TextView apbAccountNumberTV = rootView.findViewById(R.id.tv_account_num_text);
        apbAccountNumberTV.setText(mCustomerID);
        TextView tvFirstTimeLinking = rootView.findViewById(R.id.tv_first_time_lnk);
        tvFirstTimeLinking.setText(getString(R.string.delinking_label));

        mApbAccountNumET = rootView.findViewById(R.id.et_dbt_apb_acc_no);
        mApbAccountNumET.setText(mCustomerID);
        mApbAccountNumET.setEnabled(false);
    }

    /**
     * Keeps the card, bank name and container in fields because onActivityResult and the list
     * callbacks update them later.
     */
    private void showLinkAPBCardViewLayout(View rootView) {
        mDbtLinkAPBView = rootView.findViewById(R.id.view_dbt_link_apb);
        mDbtLinkAPBView.setVisibility(View.VISIBLE);

        mBankName = rootView.findViewById(R.id.et_bank_name);
        mBankNameContainer = rootView.findViewById(R.id.fl_bank_name_container);
        mBankNameContainer.setOnClickListener(this);

        // The loading dialog appears on subscribe and doFinally dismisses it after either success
        // or error.
        getBankList().doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) {
                DialogUtil.showLoadingDialog(getContext());
            }
        }).doFinally(new Action() {
            @Override public void run() {
                DialogUtil.dismissLoadingDialog();
            }
        }).subscribe(new SingleObserver<ArrayList<GetBankListDBTResponseDTO.BankItem>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onSuccess(ArrayList<GetBankListDBTResponseDTO.BankItem> bankItems) {
                mBankNameContainer.setEnabled(true);
                mBankItemArrayList = bankItems;
            }

            @Override
            public void onError(Throwable e) {
                // Disabling the container on failure stops the picker from opening; the toast
                // shows the message from getBankList, such as could_not_fetch_bank_list.
                mBankNameContainer.setEnabled(false);
                Util.showErrorToast(e.getMessage());
            }
        });
    }

    /**
     * Uses the saved list when it was saved on the same day-of-year number as today. For example,
     * saved 120 and today 120 returns the saved list with no request, while today 121 goes to the
     * network.
     */
    private Single<ArrayList<GetBankListDBTResponseDTO.BankItem>> getBankList() {
        int bankListSavedDate = APBSharedPrefrenceUtil.getDbtBankListSavedDate();
        int currentDate = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);

        if (bankListSavedDate == currentDate) {
            ArrayList<GetBankListDBTResponseDTO.BankItem> dbtBankList = APBSharedPrefrenceUtil.getSavedDbtBankList();

            if (dbtBankList != null) {
                return Single.just(dbtBankList);
            }
        }

        // On network failure any saved list is used regardless of its date; with none saved, the
        // Single fails with could_not_fetch_bank_list.
        return mDBTProvider.getBankListData().onErrorResumeNext(new Function<Throwable, SingleSource<? extends ArrayList<GetBankListDBTResponseDTO.BankItem>>>() {
            @Override
            public SingleSource<? extends ArrayList<GetBankListDBTResponseDTO.BankItem>> apply(Throwable throwable) {
                ArrayList<GetBankListDBTResponseDTO.BankItem> dbtBankList = APBSharedPrefrenceUtil.getSavedDbtBankList();

                if (dbtBankList != null) {
                    return Single.just(dbtBankList);
                }

                return Single.error(new Throwable(getString(R.string.could_not_fetch_bank_list)));
            }
        });
    }

    /**
     * Shows the loading dialog, sends the collected values through DBTProvider and branches on the
     * reply; doFinally dismisses the loader on both success and error.
     */
    private void startDBT() {
        DialogUtil.showLoadingDialog(getActivity());

        mDBTProvider.requestDBT(mCustomerMsisdn,
                mPrevIIN,
                mDbtRefToken,
                mFingerPrintResult,
                mMPIN,
                mDBTAction,
                isFaceAuthPID)
                .doFinally(new Action() {
                    @Override public void run() {
                        DialogUtil.dismissLoadingDialog();
                    }
                })
                .subscribe(new SingleObserver<APBCommonResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(APBCommonResponse commonResponse) {
                        // Runs for every server reply, successful or not, before the branches
                        // below.
                        DeviceUtil.deleteBMDData();

                        if (commonResponse.isSuccessful()) {
                            // CommonResponse Success
                            mDialog.dismiss();
                            showResultSuccess();

                        } else if (commonResponse.isNotOnlineError()) {
                            Util.showToastL(commonResponse.getErrorMessage());
                        } else if (commonResponse.isMPINError()) {
                            mDialog.showError(commonResponse.getErrorMessage());
                        } else {
                            mDialog.dismiss();
                            showErrorResult(commonResponse.getErrorMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport failure or other exception dismisses the dialog and shows
                        // the generic error_occured screen.
                        mDialog.dismiss();

                        showErrorResult(getString(R.string.error_occured));
                    }
                });
    }

    /**
     * Logs FAIL, clears the whole back stack inclusively, then shows the error fragment under the
     * "Result" entry so back navigation cannot return to this flow.
     */
    private void showErrorResult(String msg) {
        eventClick(FirebaseEventType.FAIL.name());
        FragmentDBTError fragmentDBTError = FragmentDBTError.newInstance(msg, mDBTAction);

        getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .addToBackStack("Result")
                .replace(R.id.frag_container, fragmentDBTError)
                .commit();
    }

    /**
     * Follows the same back-stack pattern as showErrorResult, logging SUCCESS and showing the
     * result fragment instead.
     */
    private void showResultSuccess() {
        eventClick(FirebaseEventType.SUCCESS.name());
        FragmentDBTResult fragmentDBTResult = FragmentDBTResult.newInstance(mDBTAction);

        getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .addToBackStack("Result")
                .replace(R.id.frag_container, fragmentDBTResult)
                .commit();
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        if (isLinkingFlow()) {
            return FirebaseJourneyName.DBT_LINK;
        } else {
            return FirebaseJourneyName.DBT_DELINK;
        }
    }

    /**
     * Any action not listed, including DELINK and UNIFIED_LINK, is reported as CONSENT_NO_BANK.
     */
    @Override
    public FirebaseScreenName getEventScreenName() {
        if ("FIRST_TIME_LINK".equals(mDBTAction)) {
            return FirebaseScreenName.CONSENT_FIRST;
        } else if ("DELINK_AND_LINK".equals(mDBTAction)) {
            return FirebaseScreenName.CONSENT_REPLACE;
        } else if ("DO_NOT_WANT_DBT_IN_APB".equals(mDBTAction)) {
            return FirebaseScreenName.CONSENT_APB;
        } else if ("DO_NOT_WANT_DBT_IN_ANY_BANK".equals(mDBTAction)) {
            return FirebaseScreenName.CONSENT_OTHER_BANK;
        } else {
            return FirebaseScreenName.CONSENT_NO_BANK;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void showMpinDialog() {
        showMpinDialog(null);
    }

    /**
     * Arguments are set only when errorMsg is non-null; the no-argument overload passes null, so
     * the dialog then gets no bundle from here.
     */
    private void showMpinDialog(String errorMsg) {
        if (mDialog == null) {
            mDialog = new DialogMpinDBT();
            // Request code 1 here matches the code onActivityResult treats as a location restart
            // on non-OK results.
            mDialog.setTargetFragment(this, 1);
            mDialog.setListener(this);
        }

        if (errorMsg != null) {
            Bundle bundle = new Bundle();
            bundle.putString("utilityMpinError", errorMsg);
            bundle.putString("dbtAction", mDBTAction);
            mDialog.setArguments(bundle);
        }

        // The same dialog instance is added into frag_container on each call, with
        // state-loss-tolerant commit.
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.frag_container, mDialog)
                .commitAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        // Clearing disposes the bank-list and DBT request subscriptions, so their callbacks cannot
        // touch views after the view is gone.
        mCompositeDisposable.clear();

        super.onDestroyView();
    }

    @Override
    public void onFaceAuthResult(CaptureResponse response) {
        eventClick(FirebaseEventType.BIOMETRIC_SUCCESS.name());
        // The face flag must be set before conversion because navigateToMpinScreen may forward it
        // straight to the consent fragment.
        isFaceAuthPID = true;
        convertFaceAuthData(response);
    }

    @Override
    public void onFaceAuthError(String error) {
        eventClick(FirebaseEventType.BIOMETRIC_FAIL.name());
        Util.showErrorAlert(getContext(), getString(R.string.something_went_wrong));
    }

    private void convertFaceAuthData(CaptureResponse response) {
        // Maps the capture's session key, data, hmac and device info into the constructor's
        // positional slots, with fixed literals filling the last ones; the result replaces any
        // earlier PID block before location and MPIN gating resume.
        mFingerPrintResult = new PIDDataClass(response.skey.value, response.data.value, response.hmac,
                response.deviceInfo.mi, response.deviceInfo.dpId, response.deviceInfo.rdsId,
                response.deviceInfo.rdsVer, response.deviceInfo.dc, response.deviceInfo.mc, response.deviceInfo.mi,
                response.skey.ci, "2", response.data.value, "FID");
        navigateToMpinScreen();
    }
}
