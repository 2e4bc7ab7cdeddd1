/*
 * Runs the biometric step of a cash withdrawal: it opens a fingerprint capture screen in its child
 * container, and once a scan arrives it optionally performs a sweep-in first, then fetches a
 * server timestamp, submits the withdrawal with the captured data and shows a result screen.
 * Background work runs on executors and comes back as bus events to the @Subscribe methods, so the
 * fragment stays registered on the bus only while its view exists. mFingerPrintResult holds the
 * latest scan between the capture callback and the request build, and mSweepInFlow decides whether
 * a scan goes to sweep-in or straight to the timestamp request.
 */
package com.zalmevex.apblib.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.zalmevex.apblib.FingerprintHandler;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.dto.RetTransactionRequestDTO;
import com.zalmevex.apblib.dto.RetTransactionResponseDTO;
import com.zalmevex.apblib.event.CashoutTimeStampEvent;
import com.zalmevex.apblib.event.RetTransactionEvent;
import com.zalmevex.apblib.merchant.fragment.FragmentResult;
import com.zalmevex.apblib.response.RetTransactionResponse;
import com.zalmevex.apblib.sweepin.dto.SweepInResponseDTO;
import com.zalmevex.apblib.sweepin.viewmodel.SweepInViewModel;
import com.zalmevex.apblib.task.CashoutTimeStampTask;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DeviceUtil;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.garnerex.core.biometric.pidblock.PIDDataClass;
import com.garnerex.retailer.feature.cashwithdrawal.RetTransactionTask;
import com.garnerex.retailer.feature.login.response.TimeStampResponse;
import com.squareup.otto.Subscribe;

/**
 * Gets scan results and capture errors from the fingerprint screen through
 * OnFingerprintFragmentResultListener. A timeout or mismatch reply from the server reopens that
 * screen, so the same instance can receive several results in one flow.
 */
public class FragmentFingerprintWithdrawal extends Fragment implements FragmentFingerprintGeneric.OnFingerprintFragmentResultListener {
    private View mView;
    private String mWithDrawalCharges;
    private String mAmountToWithdraw;
    private String mSweepInAmount;
    private String mCustomerId;
    private PIDDataClass mFingerPrintResult;
    private String TAG = "FragmentFingerprintWithdrawal";
    /**
     * Set in init when a positive sweep-in amount was passed, and cleared once the sweep-in
     * succeeds. While it is set, a new scan goes to sweepInAmount instead of the timestamp
     * request.
     */
    private boolean mSweepInFlow;
    private FingerprintHandler mFingerprintHandler;
    private SweepInViewModel mSweepInViewModel;
    private int lenCharge;
    private boolean mNewLibBio = false;

    /**
     * Packs the arguments that onCreate reads back. sweepinAmount may be null, which init treats
     * as no sweep-in.
     */
    public static FragmentFingerprintWithdrawal newInstance(String withdrawalCharges, String amountToWithdraw, String customerId, String sweepinAmount) {
        FragmentFingerprintWithdrawal fragment = new FragmentFingerprintWithdrawal();
        Bundle args = new Bundle();
        args.putString("charges", withdrawalCharges);
        args.putString("amount", amountToWithdraw);
        args.putString("customerID", customerId);
        args.putInt("whichFragmentToLoad", 2);
        args.putString("sweepInAmount", sweepinAmount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
        if (getArguments() != null) {
            mAmountToWithdraw = getArguments().getString("amount");
            mWithDrawalCharges = getArguments().getString("charges");
            mCustomerId = getArguments().getString("customerID");
            mSweepInAmount = getArguments().getString("sweepInAmount");
        }
        // ViewModelProvider(this) scopes the view model to this fragment, so it and its live data
        // survive configuration changes along with the fragment.
        mSweepInViewModel = new ViewModelProvider(this).get(SweepInViewModel.class);
        if (mSweepInViewModel.getSweepInLiveData() != null) {
            // On sweep-in success the timestamp fetch starts while mSweepInFlow is still true, so
            // getTimeStamp does not open a second loading dialog over the one sweepInAmount
            // already showed. The flag is cleared only afterwards, so a later rescan (after a
            // timeout or mismatch) goes straight to the timestamp path without repeating the
            // sweep-in.
            mSweepInViewModel.getSweepInLiveData().observe(this, new Observer<SweepInResponseDTO.DataDTO>() {

                @Override
                public void onChanged(@Nullable SweepInResponseDTO.DataDTO dto) {
                    getTimeStamp();
                    mSweepInFlow = false;
                }
            });
        }
        // A sweep-in failure only closes the dialog and shows a toast. The fingerprint screen
        // stays and mSweepInFlow stays true, so the next scan retries the sweep-in.
        mSweepInViewModel.getSweepInErrorLiveData().observe(this, new Observer<String>() {

            @Override
            public void onChanged(@Nullable String s) {
                DialogUtil.dismissLoadingDialog();
                Util.showToastS(s);
            }
        });

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_fingerprint_withdrawal, container, false);
        // Registered here and unregistered in onDestroyView, so bus events reach the subscribers
        // only while the view exists.
        BusProvider.getInstance().register(this);
        init();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    private void init() {
        Typeface tfTondoBold = Util.getTondoBoldTypeFace(getContext());
        TextView mTvTitle = mView.findViewById(R.id.tv_frag_withdraw_fingerprint_title);
        mTvTitle.setTypeface(tfTondoBold);

        // The handler places the fingerprint screen in frame_container through the child fragment
        // manager, with this fragment as its result listener.
        mFingerprintHandler = new FingerprintHandler(R.id.frame_container, getChildFragmentManager());
        // A null amount means no sweep-in. "0" or any negative value also takes the plain
        // declaration, and a non-numeric string makes parseDouble throw NumberFormatException.
        if (mSweepInAmount != null && Double.parseDouble(mSweepInAmount) > 0) {//if sweepin condition is true
            mSweepInFlow = true;
            mFingerprintHandler.openFingerprintScreen(getString(R.string.aadhaar_declaration_sweep_cashwithdrawal), true, this);
        } else {
            mFingerprintHandler.openFingerprintScreen(getString(R.string.aadhaar_declaration_cash_withdrawal), true, this);
        }

    }

    @Subscribe
    public void onTimeStampReceived(CashoutTimeStampEvent event) {
        TimeStampResponse response = event.getResponse();

        // Any missing piece ends the flow with code -1: a null response, a null DTO, or a
        // timestamp that fails Util.isValidString. A null response gets the generic connection
        // message because there is no server text to show.
        if (response == null || response.getResponseDTO() == null || !Util.isValidString(response.getResponseDTO().getTimestamp())) {
            DialogUtil.dismissLoadingDialog();
            showResultScreen(-1, "", response == null ? getString(R.string.unable_to_connect_servers) : response.getMessageText());
        } else {
            doAuthentication(response.getResponseDTO().getTimestamp());
        }
    }

    /**
     * Builds the withdrawal request from the arguments and the scan that onFingerprintResult
     * stored, stamped with the server timestamp. RetTransactionTask runs off the main thread, and
     * onCashWithdrawalComplete handles its RetTransactionEvent.
     */
    private void doAuthentication(String timeStamp) {
        RetTransactionRequestDTO dto = new RetTransactionRequestDTO();
        dto.setAmount(mAmountToWithdraw);
        dto.setCustMsisdn(mCustomerId);
        dto.setFeSessionId(Util.sessionId());
        dto.setChannel("RAPP");
        dto.setLangId("001");
        dto.setVer(Constants.DEFAULT_VERSION);
        dto.setTxnType("Aadhaar");
        dto.setBiometricType("FMR,FIR");
        dto.setPIDData(mFingerPrintResult, 3001);
        dto.setTimestamp(timeStamp);

        ThreadUtils.getDefaultExecutorService().submit(new RetTransactionTask(dto));
    }

    @Subscribe
    public void onCashWithdrawalComplete(RetTransactionEvent event) {
        DialogUtil.dismissLoadingDialog();
        DeviceUtil.deleteBMDData();
        RetTransactionResponse response = event.getResponse();
        if (response != null && response.getCode() == 0) {
            RetTransactionResponseDTO responseDTO = response.getResponseDTO();
            if (responseDTO != null) {
                showResultScreen(response.getCode(), responseDTO.getTxnId(), "");
                return;
            }
        } else if (response != null && response.getCode() == 2) {
            String errorcode = response.getErrorCode();
            if (errorcode != null && (errorcode.equalsIgnoreCase("4501-V") || errorcode.equalsIgnoreCase("2502-F") || errorcode.equalsIgnoreCase("2501-F"))) {
                mFingerprintHandler.biometricError("Request has been timed out. Please try again.", getString(R.string.aadhaar_declaration), this);
                return;
            } else if (errorcode != null && errorcode.equalsIgnoreCase("3501-E")) {
                mFingerprintHandler.biometricError("Aadhaar number and biometric scan did not match. Please Try again. Please clean device surface. Inform customer to clean hands or try different finger.", getString(R.string.aadhaar_declaration), this);
                return;
            }
        }
        // This is the fallthrough for every unhandled case. A null response gets a generic
        // message; otherwise the server's message text is shown.
        showResultScreen(-1, "", response == null ? getString(R.string.something_went_wrong) : response.getMessageText());
    }

    /**
     * Opens FragmentResult with the outcome: -1 plus a message for failure, or the server code
     * plus the transaction id. It does nothing once the fragment is detached or the activity is
     * finishing, because a bus reply can arrive after the user has left.
     */
    public void showResultScreen(int code, String txnResponse, String message) {
        if (getActivity() != null && isAdded() && !getActivity().isFinishing()) {
            FragmentResult fragment = new FragmentResult();
            Bundle mBundle = new Bundle();
            mBundle.putInt("whichFragmentToLoad", 2);
            mBundle.putString("withdrawalCustomerID", mCustomerId);
            mBundle.putString("withdrawalamount", mAmountToWithdraw);
            mBundle.putString("withdrawalTxnID", txnResponse);
            mBundle.putString("withdrawalType", "aadhaar");
            mBundle.putInt("code", code);
            mBundle.putString("withdrawalErrMsg", message);
            mBundle.putInt("code", code);
            fragment.setArguments(mBundle);

            try {
                // popBackStack with a null name and POP_BACK_STACK_INCLUSIVE clears the whole
                // activity back stack, so pressing back on the result does not return to the scan.
                // A failure here is only logged, and the result is still shown.
                getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } catch (RuntimeException e)
            {
                LogUtils.debugLog(TAG,e.getMessage());
            }

            // commitAllowingStateLoss lets the replace go through even after the activity state
            // has been saved, where a plain commit would throw.
            getActivity().getSupportFragmentManager().beginTransaction().addToBackStack("Result").replace(R.id.frag_container, fragment).commitAllowingStateLoss();
        }
    }

    private void setChargesText() {
        TextView mTvCharges = mView.findViewById(R.id.tv_withdrawal_charges);
        mTvCharges.setVisibility(View.VISIBLE);

        String mChargesText = getString(R.string.charges, mAmountToWithdraw, mWithDrawalCharges);
        int lenAmount = 0;
        if (mAmountToWithdraw != null) {
            lenAmount = mAmountToWithdraw.length();
            if (mWithDrawalCharges != null)
                lenCharge = mWithDrawalCharges.length();

            Spannable spannable = new SpannableString(mChargesText);
            spannable.setSpan(new StyleSpan(Typeface.BOLD), 20, 22 + lenAmount, 0);
            spannable.setSpan(new StyleSpan(Typeface.BOLD), 31 + lenAmount, 33 + lenAmount + lenCharge, 0);

            spannable.setSpan(new RelativeSizeSpan((float) 1.2), 20, 22 + lenAmount, 0);
            spannable.setSpan(new RelativeSizeSpan((float) 1.2), 31 + lenAmount, 33 + lenAmount + lenCharge, 0);
            mTvCharges.setText(spannable);
        }

        mTvCharges.setTypeface(Util.getTondoBoldTypeFace(getContext()));
    }

    @Override
    public void onFingerprintResult(PIDDataClass result) {
        mFingerPrintResult = result;
        if (mSweepInFlow) {
            sweepInAmount(result);
        } else
            getTimeStamp();
    }

    /**
     * Shows a loading dialog only outside the sweep-in path, and onTimeStampReceived handles the
     * reply. The single-threaded executor runs timestamp requests one at a time, in the order they
     * were submitted.
     */
    private void getTimeStamp() {
        if (!mSweepInFlow) {
            DialogUtil.showLoadingDialog(getActivity());
        }
        ThreadUtils.getSingleThreadedExecutor().submit(new CashoutTimeStampTask());
    }

    /**
     * The outcome comes back through the two live-data observers set up in onCreate.
     */
    private void sweepInAmount(PIDDataClass result) {
        DialogUtil.showLoadingDialog(getContext());
        mSweepInViewModel.sweepInAmount(mCustomerId, getString(R.string.here_by_declare), mSweepInAmount, result);

    }

    @Override
    public void onFingerprintError(String message) {
        showResultScreen(-1, "", message);
    }
}
