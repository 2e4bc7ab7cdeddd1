/*
 * Decides where the user goes next, based on the "optionSelected" argument read when the view is
 * created. For option 1 it first fetches the merchant profile: non-retailer merchants go to an
 * onboarding web view, while for retailers the balance is stored and an Aadhaar validation check
 * is requested. Any other option skips the profile and goes straight to that check. The validation
 * result opens the target screen, starts a fingerprint capture whose result feeds merchant
 * authentication, or hands over to a separate authentication screen. All three view models get
 * their observers in onCreate, before onCreateView issues the first request, and every observer
 * dismisses the loading dialog each request shows.
 */
package com.zalmevex.apblib.aadhaarpay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.zalmevex.apblib.FingerprintHandler;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.aadhaarpay.dto.AadhaarValidatedResponseDTO;
import com.zalmevex.apblib.aadhaarpay.dto.MerchantAuthResponseDTO;
import com.zalmevex.apblib.aadhaarpay.model.FetchMerchantProfileModel;
import com.zalmevex.apblib.aadhaarpay.viewmodels.AadhaarValidateViewModel;
import com.zalmevex.apblib.aadhaarpay.viewmodels.FetchMerchantProfileViewModel;
import com.zalmevex.apblib.aadhaarpay.viewmodels.MerchantAuthViewModel;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.fragment.FragmentFingerprintGeneric;
import com.zalmevex.apblib.pmjjby.fragment.BackHandeledFragment;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.DeviceUtil;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.garnerex.core.biometric.pidblock.PIDDataClass;

/**
 * Also acts as the fingerprint listener, so the capture screen opened by openFingerPrintScreen
 * reports back to onFingerprintResult or onFingerprintError.
 */
public class FragmentAadhaarPayLanding extends BackHandeledFragment implements View.OnClickListener, FragmentFingerprintGeneric.OnFingerprintFragmentResultListener {


    private FetchMerchantProfileViewModel mFetchMerchantViewModel;

    /**
     * The routing code compares mOptionSelected against the literal 1, not this constant, so
     * AADHAAR_PAY_SELECTED has to remain 1 for the two to agree.
     */
    public final static int AADHAAR_PAY_SELECTED = 1;
    public final static int AEPS_SELECTED = 2;
    /**
     * Stays 0 when no arguments are supplied, and 0 routes like option 2 because only the value 1
     * takes the profile path.
     */
    private int mOptionSelected;

    @Override
    public boolean onBackPressed() {
        return false;
    }

    private AadhaarValidateViewModel mAadhaarValidateViewModel;
    private FrameLayout mErrorView;

    private Button mBtnRetry;
    private TextView mTvErrorMessage;
    private TextView mTvTitle;

    private MerchantAuthViewModel mMerchantAuthViewModel;

    /**
     * The result comes back through the observers registered in observeAadhaarValidateData, which
     * also dismiss the dialog shown here.
     */
    private void checkIfAadhaarNeeded() {
        DialogUtil.showLoadingDialog(getActivity());
        mAadhaarValidateViewModel.isAadhaarValidated();
    }

    /**
     * The result comes back through observeFetchMerchantData, whose observers dismiss this dialog.
     */
    private void checkIfRetailerMerchant() {
        DialogUtil.showLoadingDialog(getActivity());
        mFetchMerchantViewModel.fetchMerchantProfile();
    }

    /**
     * Must run after init because the non-1 branch writes to mTvTitle. Example: optionSelected=2
     * sets the title to the AEPS string and requests validation directly, while optionSelected=1
     * keeps the layout's title and starts with the profile fetch.
     */
    private void checkNavigation() {
        if (getArguments() != null) {
            mOptionSelected = getArguments().getInt("optionSelected");
        }
        if (mOptionSelected == 1) {
            checkIfRetailerMerchant();
        } else {
            mTvTitle.setText(getString(R.string.aeps_top_title));
            checkIfAadhaarNeeded();
        }
    }

    /**
     * @return FragmentTransactionWebView
     */
    private FragmentTransactionWebView getWebViewFragment() {
        final FragmentTransactionWebView fragment = new FragmentTransactionWebView();
        final Bundle bundle = new Bundle();
        bundle.putString("url", Util.getAadhaarSelectedOptionUrl("AEPS"));
        fragment.setArguments(bundle);
        // The option is written to preferences while the fragment is being built, so it is already
        // set before the web view is attached.
        APBSharedPrefrenceUtil.putString("selectedOption", "AEPS");
        return fragment;
    }

    /**
     * Binds the error panel views that the observers show and hide, and routes retry taps to
     * onClick.
     */
    private void init(View view) {
        mTvErrorMessage = view.findViewById(R.id.tv_error_message);
        mErrorView = view.findViewById(R.id.error_view);
        mBtnRetry = view.findViewById(R.id.btn_retry);
        mTvTitle = view.findViewById(R.id.tv_title);

        mBtnRetry.setOnClickListener(this);
    }

    private void observeAadhaarValidateData() {
        // Uses the fragment as lifecycle owner, so callbacks arrive only while it is at least
        // started.
        mAadhaarValidateViewModel.getAadhaarValidateData().observe(this, new Observer<AadhaarValidatedResponseDTO.DataDTO>() {
            @Override
            public void onChanged(@Nullable AadhaarValidatedResponseDTO.DataDTO dataDTO) {
                mErrorView.setVisibility(View.GONE);
                DialogUtil.dismissLoadingDialog();

                // The three outcomes are checked in order. The validate flag opens the target
                // screen for the selected option. IsValidated without the flag starts fingerprint
                // capture on this screen. Otherwise the option is forwarded to the authentication
                // screen so it can route the same way.
                if (dataDTO.IsAadhaarValidateFlag()) {
                    if (mOptionSelected == 1) {
                        openFragment(new FragmentAadhaarPayMenu(), "BHIM Aadhaar Pay");
                    } else {
                        openFragment(getWebViewFragment(), "transaction_web_view");
                    }
                } else if (dataDTO.IsValidated()) {
                    openFingerPrintScreen();
                } else {
                    final Bundle bundle = new Bundle();
                    bundle.putInt("optionSelected", mOptionSelected);
                    replaceFragment(new FragmentMerchantAuthentication(), bundle, "Retailer Aadhaar Pay Login");
                }
            }
        });

        // Shows the server message in the error panel; the retry button then restarts the flow
        // through onClick.
        mAadhaarValidateViewModel.getAadhaarValidateErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                mErrorView.setVisibility(View.VISIBLE);
                DialogUtil.dismissLoadingDialog();
                mTvErrorMessage.setText(s);
            }
        });
    }

    private void observeFetchMerchantData() {
        mFetchMerchantViewModel.getMerchantProfileLivedata().observe(this, new Observer<FetchMerchantProfileModel>() {
            @Override
            public void onChanged(@Nullable FetchMerchantProfileModel fetchMerchantProfileModel) {
                mErrorView.setVisibility(View.GONE);
                DialogUtil.dismissLoadingDialog();
                // A non-null profile that is not a retailer merchant is sent to onboarding; a null
                // profile shows the error view so the user can retry.
                if (fetchMerchantProfileModel == null) {
                    mErrorView.setVisibility(View.VISIBLE);
                    return;
                }
                if (fetchMerchantProfileModel != null && !fetchMerchantProfileModel.isRetailerMerchant()) {
                    final String url = Util.getAadhaarSelectedOptionUrl("ONBRD");
                    final Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    bundle.putBoolean("fetchMerchantProfile", false);
                    APBSharedPrefrenceUtil.putString("selectedOption", "ONBRD");
                    replaceFragment(new FragmentTransactionWebView(), bundle, "Merchant Onboard");
                } else {
                    // Only retailer merchants get past this point. The cast requires the host
                    // activity to be an APBActivity.
                    APBSharedPrefrenceUtil.putString("Merchant Balance", fetchMerchantProfileModel.getMerchantBalance());
                    ((APBActivity) getActivity()).setMerchantBalance();
                    checkIfAadhaarNeeded();
                }
            }
        });

        mFetchMerchantViewModel.getErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                mErrorView.setVisibility(View.VISIBLE);
                DialogUtil.dismissLoadingDialog();
                mTvErrorMessage.setText(s);
            }
        });
    }

    private void observeMerchantAuthData() {
        mMerchantAuthViewModel.getMerchantAuthLiveData().observe(this, new Observer<MerchantAuthResponseDTO.DataDTO>() {
            @Override
            public void onChanged(@Nullable MerchantAuthResponseDTO.DataDTO merchantAuthData) {
                mErrorView.setVisibility(View.GONE);
                DialogUtil.dismissLoadingDialog();
                // Called on both the success and the error path of authentication.
                DeviceUtil.deleteBMDData();

                if (getActivity() != null) {
                    // The pop is queued before the replace in openFragment, and both run in that
                    // order on the activity's fragment manager.
                    getActivity().getSupportFragmentManager().popBackStack();
                }

                if (mOptionSelected == 1) {
                    openFragment(new FragmentAadhaarPayMenu(), "BHIM Aadhaar Pay");
                } else {
                    openFragment(getWebViewFragment(), "transaction_web_view");
                }
            }
        });

        // Failure is reported as a toast, while the error panel becomes visible with whatever text
        // mTvErrorMessage last held.
        mMerchantAuthViewModel.getMerchantAuthErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                DeviceUtil.deleteBMDData();
                mErrorView.setVisibility(View.VISIBLE);
                DialogUtil.dismissLoadingDialog();
                Util.showToastS(s);
            }
        });
    }

    private void openFingerPrintScreen() {
        // Registers this fragment as the callback, so capture results come back to
        // onFingerprintResult.
        FingerprintHandler handler = new FingerprintHandler(R.id.frag_container, getFragmentManager());
        handler.openFingerprintScreen("I agree to use my own Aadhaar number as a Retailer/Merchant to avail AEPS services. Demo Money Services has informed me that my Aadhaar number will be stored with Demo Money Services used for login in future only", false, FragmentAadhaarPayLanding.this);
    }

    /**
     * Replaces the container without adding a back-stack entry, and allows state loss so a commit
     * after the state is saved does not throw. Nothing happens when the fragment is detached.
     */
    private void openFragment(Fragment fragment, String tag) {

        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frag_container, fragment, tag).commitAllowingStateLoss();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_retry) {
            // Retry restarts at the first check of the selected flow, even when the error came
            // from a later call.
            if (mOptionSelected == 1) {
                checkIfRetailerMerchant();
            } else {
                checkIfAadhaarNeeded();
            }
        }
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
        // Observers are attached here, before checkNavigation in onCreateView sends the first
        // request.
        mFetchMerchantViewModel = new ViewModelProvider(this).get(FetchMerchantProfileViewModel.class);
        observeFetchMerchantData();

        mAadhaarValidateViewModel = new ViewModelProvider(this).get(AadhaarValidateViewModel.class);
        observeAadhaarValidateData();

        mMerchantAuthViewModel = new ViewModelProvider(this).get(MerchantAuthViewModel.class);
        observeMerchantAuthData();
        // Logs the AEPS deep link event each time the fragment is created.
        trackDeepLinkEvent("AEPS", FirebaseEventType.DEEPLINK_AePS.toString());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout_* attributes are not applied.
        View view = inflater.inflate(R.layout.frag_aadhar_pay_landing, null);
        init(view);
        // Runs on every view creation, so returning to this fragment from the back stack sends the
        // first request again.
        checkNavigation();
        return view;
    }

    @Override
    public void onFingerprintError(String message) {
        Util.showToastS(message);
    }

    @Override
    public void onFingerprintResult(PIDDataClass piddc) {
        DialogUtil.showLoadingDialog(getActivity());
        // Sends the captured PID data with an empty first argument and the "FMR,FIR" string. The
        // response arrives in observeMerchantAuthData.
        mMerchantAuthViewModel.authenticateMerchant("", piddc, "FMR,FIR");
    }

    /**
     * Attaches the bundle if one is given, then replaces the container without a back-stack entry.
     * A null fragment is ignored.
     */
    public void replaceFragment(Fragment fragment, Bundle bundle, String tag) {
        if (fragment != null) {
            if (bundle != null) {
                fragment.setArguments(bundle);
            }
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.frag_container, fragment, tag);
            transaction.commitAllowingStateLoss();
        }
    }
}
