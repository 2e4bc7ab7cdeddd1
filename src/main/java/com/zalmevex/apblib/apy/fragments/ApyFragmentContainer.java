/*
 * Hosts a step-by-step APY enrollment flow in child fragments: OTP, user details, profile, pension
 * plan and payment, followed by a result screen. Each child reports back through one of the
 * callback interfaces this class implements. The container keeps the values that later steps need,
 * such as the mobile number, the server's customer data and the completed profile request. It then
 * pushes the next child with addFragment, which also advances the step bar. Back presses pop the
 * child stack and move the bar back. Each payment outcome clears the whole stack and shows
 * ApyFundTransferResult. The host activity must implement ApyCallback.
 */
package com.zalmevex.apblib.apy.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.apy.callback.ICallBackPaymentHub;
import com.zalmevex.apblib.apy.dto.ApyAddressDto;
import com.zalmevex.apblib.apy.dto.ApyConsentDto;
import com.zalmevex.apblib.apy.dto.ApyCustomerValidateResponseDto;
import com.zalmevex.apblib.apy.dto.ApyProfileUpdateRequestDto;
import com.zalmevex.apblib.apy.dto.ApyProfileUpdateResponseDto;
import com.zalmevex.apblib.apy.response.PaymentHubResponse;
import com.zalmevex.apblib.pmjjby.dto.RequestData;
import com.zalmevex.apblib.pmjjby.dto.VerifyOtpRequestDto;
import com.zalmevex.apblib.pmjjby.fragment.BackHandeledFragment;
import com.zalmevex.apblib.pmjjby.fragment.FragmentPMJJBYOtpGenVer;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DeviceUtil;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.view.APBHorizontalStepBar;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.garnerex.retailer.feature.helpsupport.fragment.FragmentWebView;

public class ApyFragmentContainer extends BackHandeledFragment implements FragmentPMJJBYOtpGenVer.OtpCallback,
        FragmentApyProfile.ApyProfileFilledCallback, FragmentApyPensionInfo.ProfileUpdateCallback,
        ApyPaymentFragment.OnApyPaymentCallback, FragmentApyUserDetails.ApyUserDetailCallback, ICallBackPaymentHub {

    private static String TAG= "ApyFragmentContainer";
    private static final String APY_PAYMENT_FRAGMENT = "APY_PAYMENT_FRAGMENT";
    private static final String APY_USER_DETAILS_FRAGMENT= "APY_USER_DETAIL_FRAGMENT";
    private static final String APY_PROFILE_FRAGMENT="APY_PROFILE_FRAGMENT";
    private static final String APY_PENSION_FRAGMENT = "APY_PENSION_FRAGMENT";

    /**
     * Both are filled from arguments in onCreate. Bundle.getString returns null for a missing key,
     * so with newInstance's empty bundle both become null.
     */
    public String fromUseCase = "";
    public String mobileNumberFromBharosa = "";
    private FrameLayout mChildFragmentContainer;
    private APBHorizontalStepBar mStepBar;
    private View mView;
    /**
     * Set by onOtpSuccess and onUserDetailsIntact. onProfileFilled needs it before it can open the
     * pension step.
     */
    private ApyCustomerValidateResponseDto.Data mCustomerDataFromServer;
    private ApyConsentDto customerConsent;
    private ApyAddressDto customerSelectedAddress;
    private String customerMobileNo;
    /**
     * Saved by onProfileFilled and passed on to the payment fragment in onProfileUpdated, so the
     * two calls must come in that order.
     */
    private ApyProfileUpdateRequestDto mCustomerCompleteData;
    private ApyCallback mApyCallback;

    public static ApyFragmentContainer newInstance() {
        ApyFragmentContainer fragment = new ApyFragmentContainer();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!(getActivity() instanceof ApyCallback)) {
            throw new RuntimeException("Parent fragment should implement ProfileUpdateCallback");
        } else {
            mApyCallback = (ApyCallback) getActivity();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
        if (getArguments() != null) {
            fromUseCase = getArguments().getString("callUseCaseLabel");
            mobileNumberFromBharosa = getArguments().getString("callMobileNumberLable");
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_apb_apy_container, container, false);
        init();
        // Registers after init, and onDestroyView unregisters, so bus events are handled only
        // while the view exists.
        BusProvider.getInstance().register(this);
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onLoadCashClicked() {
        // Passes the child's load-cash request straight up to the host activity.
        mApyCallback.onLoadCashClicked();
    }

    @Override
    public void onOtpSuccess(Bundle bundle, String apyCode) {

        FragmentApyUserDetails profileFragment = FragmentApyUserDetails.newInstance(bundle);
        if (bundle != null && bundle.getString("mobile_no") != null && bundle.getParcelable("customer_details")!=null) {
            customerMobileNo = bundle.getString("mobile_no");
            mCustomerDataFromServer = bundle.getParcelable("customer_details");
            addFragment(profileFragment, APY_USER_DETAILS_FRAGMENT, true, true);
        }
    }

    @Override
    public void onProfileFilled(ApyProfileUpdateRequestDto mCustomerCompleteData) {

        this.mCustomerCompleteData = mCustomerCompleteData;
        FragmentApyPensionInfo pensionFragment;
        // If no customer data has arrived from an earlier step, the profile is stored but no
        // pension screen opens.
        if (mCustomerDataFromServer != null) {
            pensionFragment = FragmentApyPensionInfo.newInstance(mCustomerDataFromServer.getMinGauranteedPensions(), mCustomerCompleteData);
            addFragment(pensionFragment, APY_PENSION_FRAGMENT, true, true);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only a fresh start adds the OTP step. After recreation, the child fragment manager
        // restores its own stack.
        if (savedInstanceState == null) {
            addOTPFragment(true);
        }
        mStepBar.setVisibility(View.VISIBLE);
    }

    private void init() {
        mStepBar = mView.findViewById(R.id.hsb_step_bar);
        mChildFragmentContainer = mView.findViewById(R.id.childFragmentContainer);
    }

    /**
     * Uses the customerMobileNo and mCustomerCompleteData saved by earlier callbacks.
     */
    @Override
    public void onProfileUpdated(ApyProfileUpdateResponseDto.Data data) {
        addFragment(ApyPaymentFragment.newInstance(data.getTxnAmount(),customerMobileNo, data.getPurposeCode(), data.getPurposeRefNumber(), data.getUsePHFlow(),mCustomerCompleteData), APY_PAYMENT_FRAGMENT, true, true);
    }

    /**
     * Returns true, consuming the press, whenever the child stack holds more than one entry. A web
     * view gets first chance to handle the press itself; otherwise it is popped without moving the
     * bar, because addFragment never advanced the bar for it. Any other child is popped and the
     * bar steps back. With one entry or none, for example the result screen alone, this returns
     * false so the host handles the press.
     */
    @Override
    public boolean onBackPressed() {
        FragmentManager fragmentManager = getChildFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 1) {
            if (fragmentManager.getFragments() != null) {
                Fragment file_manager_fragment = fragmentManager.getFragments().get(fragmentManager.getBackStackEntryCount() - 1);
                if (file_manager_fragment instanceof FragmentWebView) {
                    if (((FragmentWebView) file_manager_fragment).onBackPressed()) {
                        return true;
                    }
                    fragmentManager.popBackStack();
                } else {
                    fragmentManager.popBackStack();
                    mStepBar.prevStep();
                }
            }
            return true;
        }
        return false;
    }

    /**
     * With add true the OTP screen goes through addFragment and gets a back-stack entry. Otherwise
     * it replaces the container content without one, and is skipped if the activity is finishing.
     */
    private void addOTPFragment(boolean add){
        mStepBar.setVisibility(View.VISIBLE);
        Fragment otpFragment = FragmentPMJJBYOtpGenVer.newInstance("APY");
        if (add) {
            addFragment(otpFragment, "OtpGen", true, true);
        } else if(!getActivity().isFinishing()) {
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.childFragmentContainer, otpFragment, "OtpGen");
            fragmentTransaction.commitAllowingStateLoss();
        }
    }


    /**
     * Each added child gets a back-stack entry under its tag, so onBackPressed can pop it.
     * commitAllowingStateLoss lets the transaction go through even after state is saved, and
     * nothing is done while the activity is finishing.
     */
    private void addFragment(Fragment fragment, String tag, boolean doAddition, boolean handleStepBar) {
        if (!getActivity().isFinishing()) {
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(R.id.childFragmentContainer, fragment, tag);
            ft.addToBackStack(tag);
            ft.commitAllowingStateLoss();
            // The terms web view is not a flow step, so it never advances the bar.
            if(!(fragment instanceof FragmentWebView)){
                // The count is read before this commit runs, so OTP and user details share the
                // first of the bar's four steps (OTP, customer details, pension plan, payment).
                if(fragmentManager.getBackStackEntryCount() > 1){
                    mStepBar.nextStep();
                }
            }
        }
    }

    private void addFinalScreen() {

        ApyFundTransferResult fragment = new ApyFundTransferResult();
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.childFragmentContainer, fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Implemented by the host activity and checked in onAttach.
     */
    public interface ApyCallback {

        void onLoadCashClicked();
    }

    @Override
    public void onUserDetailsIntact(Bundle bundle) {

        FragmentApyProfile profileFragment = FragmentApyProfile.newInstance(bundle);
        // Also stores the chosen address and consent. As in onOtpSuccess, nothing opens unless
        // mobile_no and customer_details are both present.
        if (bundle !=null && bundle.getString("mobile_no") !=null && bundle.getParcelable("customer_details")!=null) {
            customerMobileNo = bundle.getString("mobile_no");
            mCustomerDataFromServer = bundle.getParcelable("customer_details");
            customerSelectedAddress = bundle.getParcelable("customer_address");
            customerConsent = bundle.getParcelable("customer_consent");
            addFragment(profileFragment, APY_PROFILE_FRAGMENT, true, true);
        }

    }

    @Override
    public void onUserDetailChanged() {
        // The dialog's only action, OK, ends the whole activity through okButtonClickListener.
        DialogUtil.showStandardCancelableDialog(getActivity(), false, getString(R.string.error), Html.fromHtml(getString(R.string.apb_message_apy_address_change_error)), getString(R.string.btn_ok), "", okButtonClickListener, null);
    }

    DialogInterface.OnClickListener okButtonClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Guards against a detached fragment or an activity that is already closing.
            if (getActivity() != null && !getActivity().isFinishing()) {
                getActivity().finish();
            }
        }
    };

    @Override
    public void onTermsConditionClicked() {
        // Opens the terms page as a web view child, reading its address from the url argument.
        Fragment fragment = new FragmentWebView();
        Bundle bundle = new Bundle();
        bundle.putString("url", getString(R.string.apy_term_condition_url));
        fragment.setArguments(bundle);
        addFragment(fragment, FragmentWebView.class.getSimpleName(), true, true);
    }

    @Override
    public void onApyPaymentResponse(Boolean isUsePhFlow, VerifyOtpRequestDto.PmjjByPaymentResponceDto.Data paymentData, String prId, int statusCode, String statusDescription) {
        // The bar is hidden because the result screen is not one of its steps.
        mStepBar.setVisibility(View.GONE);
        ApyFundTransferResult fragment = ApyFundTransferResult.getInstance(isUsePhFlow, paymentData, prId, statusCode, statusDescription,customerMobileNo);
        // POP_BACK_STACK_INCLUSIVE with a null name removes every child entry. The result is then
        // left as the single "Result" entry, so onBackPressed returns false on it.
        getChildFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getChildFragmentManager().beginTransaction().addToBackStack("Result").replace(R.id.childFragmentContainer, fragment).commit();
    }

    @Override
    public void onPaymentHubSuccess(RequestData requestData, @NonNull PaymentHubResponse response) {

        mStepBar.setVisibility(View.GONE);
        // deleteBMDData is called in both payment hub outcomes before the result is shown.
        DeviceUtil.deleteBMDData();
        String prId = response.getData().getPrId();
        LogUtils.infoLog(TAG,prId);
        ApyFundTransferResult fragment = ApyFundTransferResult.getInstance(requestData.getUsePHFlow(), requestData.getPurposeRefNumber(), prId, response.getStatus(), response.getErrorMessage(),customerMobileNo);
        getChildFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getChildFragmentManager().beginTransaction().addToBackStack("Result").replace(R.id.childFragmentContainer, fragment).commit();

    }

    @Override
    public void onPaymentHubFailed(RequestData requestData, @NonNull PaymentHubResponse response) {

        mStepBar.setVisibility(View.GONE);
        DeviceUtil.deleteBMDData();
        LogUtils.infoLog(TAG,response.getErrorMessage());
        // A status of 1 with status code 403 shows the response's meta description; any other
        // failure shows its error message. No prId is passed for a failure.
        String msg = (response.getStatus() == 1 && response.getStatusCode() == 403) ? response.getMetaDescription() :
                response.getErrorMessage();

        ApyFundTransferResult fragment = ApyFundTransferResult.getInstance(requestData.getUsePHFlow(), requestData.getPurposeRefNumber(), null, response.getStatus(), msg,customerMobileNo);
        getChildFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getChildFragmentManager().beginTransaction().addToBackStack("Result").replace(R.id.childFragmentContainer, fragment).commit();

    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }
}
