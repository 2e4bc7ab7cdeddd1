/*
 * Hosts the payment step of a policy purchase. It reads the customer, amount and purpose values
 * from its arguments, requests a payment reference ID in the background, and on success embeds an
 * APBPaymentFragment that performs the payment. The reference request goes to a single-threaded
 * executor, and its answer arrives as a PrGeneratorEvent on the Otto bus. For that reason the
 * fragment is registered on the bus only while its view exists. The embedded payment fragment
 * reports back through the InsuranceCallBack methods, which replace the activity back stack with a
 * FragmentFundTransferResult carrying a success, pending or error status.
 */
package com.zalmevex.apblib.pmjjby.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.pmjjby.InsuranceCallBack;
import com.zalmevex.apblib.pmjjby.dto.PrIdGeneratorDto;
import com.zalmevex.apblib.pmjjby.dto.RequestData;
import com.zalmevex.apblib.pmjjby.dto.ValidateCustResponseDto;
import com.zalmevex.apblib.pmjjby.event.PrGeneratorEvent;
import com.zalmevex.apblib.pmjjby.response.APBPaymentResponse;
import com.zalmevex.apblib.pmjjby.response.PrGeneratorResponse;
import com.zalmevex.apblib.pmjjby.task.PrIdGeneratorTask;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

/**
 * Acts both as the parent of the payment fragment and as that fragment's InsuranceCallBack
 * listener, so payment outcomes come back here to build the result screen.
 */
public class FragmentPaymentContainer extends Fragment implements View.OnClickListener, InsuranceCallBack {

    private View mView;
    private String customerNumber;
    private String purposeCode;
    private String purposeRefNumber;
    /**
     * Kept as a string. generatePrId parses it with Double.parseDouble, while the payment request
     * receives the string unchanged.
     */
    private String amount;
    /**
     * Stays null until onPrIdGenerated stores the ID from a response with code 0. It is passed to
     * the payment request and to each of the three result screens.
     */
    private String prId;
    /**
     * Policy type string from the PPJJBY_POLICY_TYPE argument, forwarded unchanged to the payment
     * fragment and to the result screen.
     */
    private String which;
    private ValidateCustResponseDto.DataBean.InsuranceDetailsBean insuranceDetails;
    private ValidateCustResponseDto.DataBean.CustomerDetailsBean customerDetails;
    /**
     * Raw lists read from the insurance_enquiry_config and payment_enquiry_config arguments. Their
     * contents are only forwarded to the success and pending result screens.
     */
    private ArrayList insuranceConfigArray;
    private ArrayList paymentConfigArray;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_pmjjby_payment_container, container, false);
        // Pairs with the unregister call in onDestroyView, so PrGeneratorEvent answers are
        // delivered only while the view exists.
        BusProvider.getInstance().register(this);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The summary area stays hidden until a payment reference ID arrives, and setError keeps
        // it hidden on failure.
        mView.findViewById(R.id.rlPmjjbySummaryParent).setVisibility(View.GONE);
        // Must run before onViewCreated, because generatePrId there reads the fields that
        // initViews fills from the arguments.
        initViews();
        mView.setOnClickListener(null);

        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts the reference request each time the view is created. The retailer ID comes from
        // the saved mobileNo preference, with an empty default, and the customer MSISDN comes from
        // the arguments.
        generatePrId(purposeCode, purposeRefNumber, amount, APBSharedPrefrenceUtil.getString("mobileNo", ""),
                customerNumber);
    }

    private void initViews() {
        // All values come from the Bundle given to newInstance. Without arguments every field
        // stays null.
        if (getArguments() != null) {
            customerNumber = getArguments().getString("custMsisdn");
            purposeCode = getArguments().getString("purposeCode");
            purposeRefNumber = getArguments().getString("purposeRefNumber");
            amount = getArguments().getString("amount");
            which = getArguments().getString("PPJJBY_POLICY_TYPE");
            customerDetails =  getArguments().getParcelable("customer_details");
            insuranceDetails =  getArguments().getParcelable("insurance_details");
            // Cast to the raw ArrayList type because getSerializable returns a Serializable.
            insuranceConfigArray= (ArrayList) getArguments().getSerializable("insurance_enquiry_config");
            paymentConfigArray= (ArrayList) getArguments().getSerializable("payment_enquiry_config");

        }

        // Proceed clicks go to onClick, which hands them to the embedded payment fragment.
        mView.findViewById(R.id.btnProceed).setOnClickListener(this);

        Typeface TND_REGULAR = Util.getTondoRegularTypeFace(getContext());
        ((Button) mView.findViewById(R.id.btnProceed)).setTypeface(TND_REGULAR);
        ((TextView) mView.findViewById(R.id.tvError)).setTypeface(TND_REGULAR);

    }

    /**
     * returns full name of the customer
     *
     * @return full name of the customer
     */
    private String getCustomerFullName() {
        String fullName = "";
        if (Util.isValidData(customerDetails.getName().getFirstName())) {
            fullName = customerDetails.getName().getFirstName().trim();
        }
        if (Util.isValidData(customerDetails.getName().getMidName())) {
            fullName = fullName + " " + customerDetails.getName().getMidName().trim();
        }
        if (Util.isValidData(customerDetails.getName().getLastName())) {
            fullName = fullName + " " + customerDetails.getName().getLastName().trim();
        }

        return fullName;
    }

    /**
     * sets text data into the view
     *
     * @param viewId   id of the view which needs to be set
     * @param msg      data which needs to be set
     * @param typeFace font type
     */
    private void setText(@IdRes int viewId, String msg, Typeface typeFace) {
        ((TextView) mView.findViewById(viewId)).setText(msg);
        ((TextView) mView.findViewById(viewId)).setTypeface(typeFace);
    }

    /**
     * shows or hides the given layout
     *
     * @param viewId  id of the layout
     * @param visible true to show it, false to hide it
     */
    private void setVisibility(int viewId, boolean visible) {
        if (visible) {
            ((LinearLayout) mView.findViewById(viewId)).setVisibility(View.VISIBLE);
        } else {
            ((LinearLayout) mView.findViewById(viewId)).setVisibility(View.GONE);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView. Otto rejects unregistering an object that
        // is not registered, so the two calls belong in these matching view callbacks.
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public boolean isPaymentAllowed() {
        // The payment fragment is allowed to proceed without any condition being checked here.
        return true;
    }

    @Override
    public void onPaymentSuccess(APBPaymentResponse response) {
        // The result screen gets the data object of the payment response under payment_result.
        // Status is fixed to success, while payment_status keeps the raw response code.
        Fragment fragment = new FragmentFundTransferResult();
        Bundle args = new Bundle();
        args.putParcelable("payment_result", response.pmjjByPaymentResponceDto().getData());
        args.putSerializable("insurance_enquiry_config", insuranceConfigArray);
        args.putSerializable("payment_enquiry_config", paymentConfigArray);
        args.putString("key_prid", prId);
        args.putString("status", "success");
        args.putInt("payment_status", response.getCode());
        args.putString("customer_number", customerNumber);
        args.putString("PPJJBY_POLICY_TYPE", which);
        fragment.setArguments(args);
        openPaymentStatusFragment(fragment, FragmentFundTransferResult.class.getSimpleName());
    }

    @Override
    public void onPaymentError(APBPaymentResponse response) {

        // Code 2 is shown as pending, with the message, code, config lists and customer number.
        // Any other code is shown as an error that carries only the message, reference ID and
        // policy type.
        if (response.getCode() == 2) {
            Fragment fragment = new FragmentFundTransferResult();
            Bundle args = new Bundle();
            args.putString("status", "pending");
            args.putInt("payment_status", response.getCode());
            args.putString("error_msg", response.getMessageText());
            args.putString("key_prid", prId);
            args.putSerializable("insurance_enquiry_config", insuranceConfigArray);
            args.putSerializable("payment_enquiry_config", paymentConfigArray);
            args.putString("customer_number", customerNumber);
            args.putString("PPJJBY_POLICY_TYPE", which);
            fragment.setArguments(args);
            openPaymentStatusFragment(fragment, FragmentFundTransferResult.class.getSimpleName());
        } else {
            Fragment fragment = new FragmentFundTransferResult();
            Bundle args = new Bundle();
            args.putString("status", "error");
            args.putString("error_msg", response.getMessageText());
            args.putString("key_prid", prId);
            args.putString("PPJJBY_POLICY_TYPE", which);
            fragment.setArguments(args);
            openPaymentStatusFragment(fragment, FragmentFundTransferResult.class.getSimpleName());
        }

    }

    /**
     * creates a {@link PrIdGeneratorDto}
     * and generates PRID
     *
     * @param purposeCode      purposeCode
     * @param purposeRefNumber purposeRefNumber
     * @param txnAmount        amount
     * @param retailerId       retailer id
     * @param msisdn           customer phone number
     */
    private void generatePrId(String purposeCode, String purposeRefNumber, String txnAmount, String retailerId, String msisdn) {
        // Builds the request body from the purpose fields, the amount as a double, retailer and
        // customer wrappers, and a session ID. For example an amount argument of "150" becomes
        // 150.0, and a null amount makes parseDouble throw before the dialog is shown.
        PrIdGeneratorDto prIdGeneratorDto = new PrIdGeneratorDto();
        prIdGeneratorDto.setPurposeCode(purposeCode);
        prIdGeneratorDto.setPurposeRefNumber(purposeRefNumber);
        prIdGeneratorDto.setTxnAmount(Double.parseDouble(txnAmount));

        PrIdGeneratorDto.Retailer retailer = new PrIdGeneratorDto.Retailer();
        retailer.setRetId(retailerId);
        prIdGeneratorDto.setRetailer(retailer);

        PrIdGeneratorDto.Customer customer = new PrIdGeneratorDto.Customer();
        customer.setMsisdn(msisdn);
        prIdGeneratorDto.setCustomer(customer);

        prIdGeneratorDto.setSessionId(Util.sessionId());

        // The dialog is dismissed in onPrIdGenerated, so it stays up until a PrGeneratorEvent
        // arrives.
        DialogUtil.showLoadingDialog(getContext());
        // The Future returned by submit is not read. The result comes back only as a bus event.
        ThreadUtils.getSingleThreadedExecutor().submit(new PrIdGeneratorTask(prIdGeneratorDto));
    }

    /**
     * handles {@link PrGeneratorEvent} and shows respective screen
     *
     * @param prGenResponse PrGeneratorResponse handled after prId generation
     */
    @Subscribe
    public void onPrIdGenerated(PrGeneratorEvent prGenResponse) {
        // Dismissed first, so every outcome, including a null response, clears the dialog.
        DialogUtil.dismissLoadingDialog();
        // A null response shows the generic server error string.
        if (prGenResponse.getResponse() == null) {
            setError(getResources().getString(R.string.server_error));
        } else {
            PrGeneratorResponse pmjjByPrGeneratorResponse = prGenResponse.getResponse();
            // Code 0 is success. The ID is stored before loadBiometricFragment copies it into the
            // payment request, so this order matters.
            if (pmjjByPrGeneratorResponse.getCode() == 0) {
                prId = pmjjByPrGeneratorResponse.prIdGeneratorResponceDto().getData().getPrId();
                loadBiometricFragment();
                mView.findViewById(R.id.rlPmjjbySummaryParent).setVisibility(View.VISIBLE);

            } else {
                // Shows the response message when Util.isValidString accepts it, and otherwise the
                // generic server error. The toast shows the raw message either way.
                setError(Util.isValidString(pmjjByPrGeneratorResponse.getMessageText()) ? pmjjByPrGeneratorResponse.getMessageText() :
                        getResources().getString(R.string.server_error));
                Util.showToastS(getActivity(), pmjjByPrGeneratorResponse.getMessageText());
            }
        }
    }

    /**
     * only the error will be shown here
     * main view will be hidden
     *
     * @param msg error message
     */
    private void setError(String msg) {
        // Replaces the summary area with tvError showing the message. Nothing in this class hides
        // tvError again.
        mView.findViewById(R.id.rlPmjjbySummaryParent).setVisibility(View.GONE);
        mView.findViewById(R.id.tvError).setVisibility(View.VISIBLE);
        ((TextView) mView.findViewById(R.id.tvError)).setText(msg);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * opens APBPaymentFragment
     */
    private void loadBiometricFragment() {
        // The retailer falls back to an empty string when Util.isValidString rejects the saved
        // mobileNo value.
        String retailerId = Util.isValidString(APBSharedPrefrenceUtil.getString("mobileNo", ""))
                ? APBSharedPrefrenceUtil.getString("mobileNo", "") : "";
        RequestData requestData = new RequestData();
        requestData.setCustMsisdn(customerNumber);
        requestData.setAmount(amount);
        requestData.setRetailer(retailerId);
        requestData.setPrId(prId);
        requestData.setPidType(3001);
        Fragment fragment = new APBPaymentFragment();
        ((APBPaymentFragment)fragment).setInsuranceListener(this);
        Bundle bundle = new Bundle();
        bundle.putParcelable("payment_data", requestData);
        bundle.putString("PPJJBY_POLICY_TYPE", which);
        fragment.setArguments(bundle);
        // The class simple name is the tag, and onClick looks the fragment up by that same tag, so
        // the two must match.
        getChildFragmentManager().beginTransaction().
                replace(R.id.frag_auth_container, fragment, APBPaymentFragment.class.getSimpleName()).commit();
    }

    /**
     * Attaches the bundle whose keys initViews reads, such as custMsisdn, purposeCode,
     * purposeRefNumber and amount.
     */
    public static FragmentPaymentContainer newInstance(Bundle bundle) {
        FragmentPaymentContainer fragment = new FragmentPaymentContainer();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        // The payment fragment is found by the tag used in loadBiometricFragment. It is present
        // only after a reference ID has been generated.
        APBPaymentFragment fragment = ((APBPaymentFragment) getChildFragmentManager().findFragmentByTag(APBPaymentFragment.class.getSimpleName()));
        if (v.getId() == R.id.btnProceed) {
            fragment.onButtonPressed(true);
        }
    }

    private void openPaymentStatusFragment(Fragment fragment, String tag) {
        ((APBActivity) getActivity()).setSelectedFragment(null);
        getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getActivity().getSupportFragmentManager().beginTransaction().addToBackStack("Result").replace(R.id.frag_container, fragment).commit();

    }

    private void addFragment(Fragment fragment, String tag) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.frag_container, fragment, tag);
        transaction.addToBackStack(tag);
        transaction.commit();
    }
}
