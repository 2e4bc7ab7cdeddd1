/*
 * Lists a customer's saved beneficiaries, shows how much the customer can still send, and sends a
 * tapped row either to the send-money screen or into a paid account-verification flow. A tap
 * stores the row index and request kind, passes a location gate, then asks the server whether the
 * row's IFSC takes IMPS; that answer is handled in doDataCollection. Verification then runs in
 * this order: MPIN dialog, split transaction, deduction dialog, verify call, optional status
 * enquiry, beneficiary update, and a limit refresh. Server replies come back as Otto bus events,
 * which reach this fragment only between onResume and onPause. Endpoint overrides come from an
 * activity-scoped shared view model.
 */
package com.zalmevex.apblib.sendmoney.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.analytics.firebase.FirebaseUtil;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.dialog.DialogGeneric;
import com.zalmevex.apblib.dialog.DialogMpin;
import com.zalmevex.apblib.event.ProfileFetchEvent;
import com.zalmevex.apblib.pmjjby.adapter.SpinnerAdapterRelation;
import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.response.ProfileResponse;
import com.zalmevex.apblib.sendmoney.adapter.BeneficiaryListAdapter;
import com.zalmevex.apblib.sendmoney.adapter.SimpleDividerDecoration;
import com.zalmevex.apblib.sendmoney.dialog.DialogDeleteBeneficiary;
import com.zalmevex.apblib.sendmoney.dialog.DialogKYCOption;
import com.zalmevex.apblib.sendmoney.dialog.DialogMaximumBeneficiaryAlert;
import com.zalmevex.apblib.sendmoney.dialog.DialogVerificationDeduction;
import com.zalmevex.apblib.sendmoney.dto.CustomerKycRequestDTO;
import com.zalmevex.apblib.sendmoney.dto.EnquirySendMoneyRequestDTO;
import com.zalmevex.apblib.sendmoney.dto.EnquirySendMoneyResponseDTO;
import com.zalmevex.apblib.sendmoney.dto.FetchBeneResponseDTO;
import com.zalmevex.apblib.sendmoney.dto.IfscImpsCheckRequestDTO;
import com.zalmevex.apblib.sendmoney.dto.IfscImpsCheckResponseDTO;
import com.zalmevex.apblib.sendmoney.dto.RetailerResponse;
import com.zalmevex.apblib.sendmoney.dto.SendMoneyBlock;
import com.zalmevex.apblib.sendmoney.dto.SplitTxnRequestDTO;
import com.zalmevex.apblib.sendmoney.dto.SplitTxnResponseDTO;
import com.zalmevex.apblib.sendmoney.dto.TxnLimitRequestDTO;
import com.zalmevex.apblib.sendmoney.dto.TxnLimitResponseDTO;
import com.zalmevex.apblib.sendmoney.dto.UpdateBeniRequestDTO;
import com.zalmevex.apblib.sendmoney.dto.VerifyBeniAccountRequestDTO;
import com.zalmevex.apblib.sendmoney.event.EnquirySendMoneyEvent;
import com.zalmevex.apblib.sendmoney.event.IfscImpsCheckEvent;
import com.zalmevex.apblib.sendmoney.event.SplitTxnEvent;
import com.zalmevex.apblib.sendmoney.event.TxnLimitEvent;
import com.zalmevex.apblib.sendmoney.event.UpdateBeneEvent;
import com.zalmevex.apblib.sendmoney.event.VerifyBeniAccountEvent;
import com.zalmevex.apblib.sendmoney.response.EnquirySendMoneyResponse;
import com.zalmevex.apblib.sendmoney.response.IfscImpsCheckResponse;
import com.zalmevex.apblib.sendmoney.response.SplitTxnResponse;
import com.zalmevex.apblib.sendmoney.response.TxnLimitResponse;
import com.zalmevex.apblib.sendmoney.response.VerifyBeniAccountResponse;
import com.zalmevex.apblib.sendmoney.task.CustomerKycTask;
import com.zalmevex.apblib.sendmoney.task.EnquirySendMoneyTask;
import com.zalmevex.apblib.sendmoney.task.IfscImpsCheckTask;
import com.zalmevex.apblib.sendmoney.task.SplitTxnTask;
import com.zalmevex.apblib.sendmoney.task.TxnLimitTask;
import com.zalmevex.apblib.sendmoney.task.UpdateBeneTask;
import com.zalmevex.apblib.sendmoney.task.VerifyBeniAccountTask;
import com.zalmevex.apblib.sendmoney.viewmodel.FetchBeneViewModel;
import com.zalmevex.apblib.sendmoney.viewmodel.SharedRetailerViewModel;
import com.zalmevex.apblib.sendmoney.viewmodel.ValidateCustomerViewModel;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DeviceUtil;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.aeps.feature.microatm.api.MAtmResult;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.garnerex.retailer.feature.myprofile.model.dto.ProfileRequestDTO;
import com.garnerex.retailer.feature.myprofile.model.response.ProfileResponseDTO;
import com.garnerex.retailer.feature.myprofile.task.ProfileFetchTask;
import com.squareup.otto.Subscribe;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nullable;

public class FragmentFavourites extends FragmentAPBBase implements View.OnClickListener, AdapterView.OnItemSelectedListener, BeneficiaryListAdapter.BeneEventsListener, DialogDeleteBeneficiary.OnDeleteCompleteListener, DialogGeneric.GenericDialogCallBack, DialogVerificationDeduction.OnVerificationDeductionResponse {

    /**
     * Request kinds kept in WHICH. onBeneItemSelected and onVerifyClicked assign the literals 1001
     * and 1002, so these constants must keep those values for doDataCollection to match them.
     */
    private static final int IMPS_OPTION = 1001;
    private static final int VERIFY_OPTION = 1002;
    /**
     * Stops its own indicator on refresh and triggers no reload.
     */
    SwipeRefreshLayout mSwipeRefreshLayout;
    private View mView;
    /**
     * Rows read from the fragment arguments. Deletions remove rows from this list, and
     * verification writes names and the verified flag into its entries.
     */
    private ArrayList<FetchBeneResponseDTO.BeneData> favList;
    private RecyclerView mRecyclerView;
    /**
     * Replaced by a new adapter after each delete, so it always holds the adapter the RecyclerView
     * is showing.
     */
    private RecyclerView.Adapter mAdapter;
    /**
     * Index into favList of the row being acted on, or -1 before any tap. Each request builder
     * reads favList.get(mPosition), so those builders may run only after a row has been tapped.
     */
    private int mPosition = -1;
    /**
     * Holds -1, 1001 or 1002. doDataCollection does nothing while it is still -1.
     */
    private int WHICH = -1;
    private String customerID;
    private FetchBeneViewModel mFetchBeneViewModel;
    private ValidateCustomerViewModel mValidateCustomerViewModel;
    /**
     * Child transactions from the split response. verifyBeneficiary reads only the first entry,
     * and the split handler stores the list only when it is non-empty.
     */
    private ArrayList<SplitTxnResponseDTO.Txns> txns;
    /**
     * The split session id is reused as the verify request's session id, so both calls share one
     * id. The second field is the transaction id returned by verify and sent with each enquiry.
     */
    private String splitTxnFeSessionId, voltTransId;
    /**
     * Set only by the bene-list observer, and 0 until that observer first fires. The add button is
     * blocked only on exactly 0, so negative values do not block it.
     */
    private int beneAdditionLeft;
    /**
     * MPIN entered in the dialog and kept for the verify call after the deduction prompt. onCancel
     * clears it.
     */
    public String mPin;
    /**
     * Balance as a string. The add check matches the exact text "0", so "0.00" would not block
     * adding.
     */
    private String retBalance;
    /**
     * Set on every verify response. The next limit response clears it and refreshes the retailer
     * balance through fetchProfile.
     */
    private boolean isVerified;
    private Spinner spinnerAvailbleLimit;
    /**
     * Remaining amounts worked out in onTxnLimitFetched from Mcmv/Dcmv/Ycmv minus Mcv/Dcv/Ycv.
     * Spinner position 0 shows mcmvLimit, 1 shows dcmvLimit, and any other position shows
     * ycmvLimit.
     */
    int mcmvLimit = 0, dcmvLimit = 0, ycmvLimit = 0;
    int selectedPosition = 0;
    /**
     * Counts enquiry retries. A pending status "2" is retried only while this is 0, so at most one
     * retry follows each verify.
     */
    private int timeOutCount = 0;
    private SharedRetailerViewModel sharedRetailerViewModel;
    /**
     * Endpoint overrides filled by observeFetchRetailerUrl. While one is null, its request uses
     * the default endpoint name.
     */
    private RetailerResponse impsUrl;
    private RetailerResponse enquiryUrl;
    private RetailerResponse verifyBeneUrl;
    private RetailerResponse splitxnUrl;
    private RetailerResponse sendOtpUrl;


    private RetailerResponse deleteBeneUrl;

    /**
     * Sets a value the add-button check can compare before onCreate loads the cached balance.
     */
    public FragmentFavourites() {
        retBalance = "0";
    }


    /**
     * Binds the limit spinner to the string array resource and routes selections to
     * onItemSelected, which picks which of the three limits is stored and displayed.
     */
    private void fetchSpinnerData() {
        spinnerAvailbleLimit = mView.findViewById(R.id.sp_Beneficiary_Available_Limit);
        spinnerAvailbleLimit.setLongClickable(false);
        String[] data = getResources().getStringArray(R.array.spinner_Available_Limit);
        spinnerAvailbleLimit.setEnabled(true);
        SpinnerAdapterRelation adapterRelation = new SpinnerAdapterRelation(getActivity(), data);
        spinnerAvailbleLimit.setAdapter(adapterRelation);
        spinnerAvailbleLimit.setOnItemSelectedListener(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any customer data is shown.
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
        // The bene-list observers and the event handlers dismiss this dialog.
        DialogUtil.showLoadingDialog(getActivity());
        // getArguments() must not be null here. A missing id gives "", and every request then
        // carries the empty id.
        customerID = getArguments().getString("sendMoneyCustomerID", "");
        CustomerKycRequestDTO customerKycRequestDTO = new CustomerKycRequestDTO(customerID);
        customerKycRequestDTO.setCustomerId(customerID);
        // Starts the KYC task with only the customer id.
        ThreadUtils.getDefaultExecutorService().submit(new CustomerKycTask(customerID));

        // Same preference key that onProfileFetched writes, defaulting to "0" when nothing is
        // cached.
        retBalance = APBSharedPrefrenceUtil.getString("Retailer Balance", "0");

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_send_money_favlist, container, false);
        // These two models are scoped to this fragment, so they are recreated along with it.
        mFetchBeneViewModel = new ViewModelProvider(this).get(FetchBeneViewModel.class);
        mValidateCustomerViewModel = new ViewModelProvider(this).get(ValidateCustomerViewModel.class);
        // Scoped to the activity, so endpoint data fetched by other screens of the activity
        // reaches this fragment.
        sharedRetailerViewModel = new ViewModelProvider(requireActivity()).get(SharedRetailerViewModel.class);
        // Both observers are registered before init() starts the bene fetch, whose results they
        // consume.
        observeFetchRetailerUrl();
        observeFetchBeneList();
        init();
        fetchAvailableLimit();
        fetchSpinnerData();
        ((APBActivity) requireActivity()).handleBankDownVisibility(false);
        // Location is requested up front because every server call from a row tap is gated on
        // permission, enabled location and the LocationUtil checks.
        initiateLocation(true);
        return mView;
    }

    /**
     * Swaps the container to the given screen and adds a back-stack entry under the tag, so Back
     * returns to this list.
     */
    private void openFragment(Fragment fragment, String tag) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.addToBackStack(tag);
        ft.replace(R.id.frag_container, fragment);
        ft.commit();
    }

    /**
     * Wraps the customer id, IMPS status and the tapped row into a parcelable block for the detail
     * screen. mPosition must point at a valid row.
     */
    private void openSendMoneyFragment(String impsStatus) {
        SendMoneyBlock block = new SendMoneyBlock();
        block.customerID = customerID;
        block.impsStatus = impsStatus;
        block.mFav = favList.get(mPosition);
        Bundle bundle = new Bundle();
        bundle.putParcelable("sendMoneyBlock", block);
        Fragment fragment = new FragmentSendMoneyDetail();
        fragment.setArguments(bundle);
        openFragment(fragment, "Cash Remittance - Money Transfer [DMT]");

    }

    /**
     * Starts the bene fetch, styles the static views, hides every KYC view until something else
     * shows it, and builds the list from the arguments.
     */
    private void init() {
        mFetchBeneViewModel.fetchBeneList(customerID);
        Typeface titleTypeface = Util.getTondoBoldTypeFace(getContext());
        ((TextView) mView.findViewById(R.id.tv_frag_sendmoney_fav_title)).setTypeface(titleTypeface);
        ((TextView) mView.findViewById(R.id.tv_frag_sendmoney_fav_title)).setText("Cash Remittance - Select Beneficiary");
        ((Button) mView.findViewById(R.id.btn_frag_sendmoney_fav_add_bene)).setTypeface(titleTypeface);
        ((TextView) mView.findViewById(R.id.tv_frag_sendmoney_fav_limit)).setTypeface(titleTypeface);
        ((TextView) mView.findViewById(R.id.tv_frag_no_addition_left_data)).setTypeface(titleTypeface);
        ((TextView) mView.findViewById(R.id.tv_kyc_customer)).setTypeface(titleTypeface);
        ((TextView) mView.findViewById(R.id.tv_update_kyc)).setTypeface(titleTypeface);
        ((TextView) mView.findViewById(R.id.tv_click_here)).setTypeface(titleTypeface);

        mView.findViewById(R.id.btn_frag_sendmoney_fav_add_bene).setOnClickListener(this);
        mView.findViewById(R.id.tv_update_kyc).setVisibility(View.GONE);
        mView.findViewById(R.id.tv_click_here).setVisibility(View.GONE);
        mView.findViewById(R.id.tv_click_here).setOnClickListener(this);
        mView.findViewById(R.id.tv_kyc_customer).setVisibility(View.GONE);
        mView.findViewById(R.id.ll_kyc_customer).setVisibility(View.GONE);
        mView.findViewById(R.id.ll_kyc_require).setVisibility(View.GONE);
        mView.findViewById(R.id.ll_spinner_view).setOnClickListener(this);
        mView.findViewById(R.id.tv_frag_sendmoney_fav_limit_title).setOnClickListener(this);

        mSwipeRefreshLayout =
                (SwipeRefreshLayout) mView.findViewById(R.id.swipeToRefresh);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        // No data is reloaded on swipe.
        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }
        );

        //Setup the recycler view
        Bundle b = getArguments();
        // Reads the same argument key as onCreate, so a missing key again gives "".
        customerID = b.getString("sendMoneyCustomerID", "");
        // Any failure while reading the list or wiring the RecyclerView shows a toast and closes
        // the host activity instead of leaving a half-built screen.
        try {
            favList = b.getParcelableArrayList("sendMoneyFavList");
            mRecyclerView = mView.findViewById(R.id.rv_sendmoney_fav);
            mAdapter = new BeneficiaryListAdapter(getContext(), favList, this);
            // Added once per init call. Running init again would stack another divider.
            mRecyclerView.addItemDecoration(new SimpleDividerDecoration(getActivity()));
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            ((LinearLayoutManager) mLayoutManager).setOrientation(RecyclerView.VERTICAL);
            mRecyclerView.setLayoutManager(mLayoutManager);
            mRecyclerView.setAdapter(mAdapter);
        } catch (Exception e) {
            Toast.makeText(getContext(), "Something Went wrong!!", Toast.LENGTH_SHORT).show();
            getActivity().finish();
        }
        fetchAvailableLimit();
        fetchSpinnerData();
    }

    /**
     * 1002 equals VERIFY_OPTION. The IMPS check result then decides between the verify flow and
     * the NEFT error.
     */
    @Override
    public void onVerifyClicked(int pos) {
        mPosition = pos;
        WHICH = 1002;
        checkImpsCheckRequestLocation();
    }

    /**
     * 1001 equals IMPS_OPTION, so a successful IMPS check opens the send screen for this row.
     */
    @Override
    public void onBeneItemSelected(int pos) {
        mPosition = pos;
        WHICH = 1001;
        checkImpsCheckRequestLocation();
    }

    /**
     * Carries only the customer id, so the add screen starts empty for that customer.
     */
    private void openAddBeneficiaryFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("sendMoneyCustomerID", customerID);
        Fragment fragment = new FragmentAddBeneficiary();
        fragment.setArguments(bundle);
        openFragment(fragment, "Cash Remittance - Add Beneficiary");
    }

    /**
     * The add button runs three gates in order, each showing the limit dialog and stopping. Gate
     * one stops when no additions are left, for example beneLimit 10 and beneCount 10. Gate two
     * stops when the mcmv or ycmv limit is 0; dcmvLimit is not checked. Gate three stops when the
     * balance text is "0". When favList is null all three gates are skipped.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_frag_sendmoney_fav_add_bene) {
            if (favList != null) {
                if (beneAdditionLeft == 0) {
                    showBeneLimitDialog("BENE_ADDITION_RESTRICTED", "Your beneficiary limit is exhausted. Please delete the existing beneficiary to proceed.");
                    return;
                }
                if (mcmvLimit == 0 || ycmvLimit == 0) {
                    showBeneLimitDialog("BENE_ADDITION_RESTRICTED", "Customer doesn't have sufficient limit");
                    return;
                }
                if (retBalance.equals("0")) {
                    showBeneLimitDialog("BENE_ADDITION_RESTRICTED", "Retailer doesn't have sufficient balance");
                    return;
                }
            }
            // Logged only after every gate passes.
            FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.SEND_MONEY_favourites_add_bene_clicked);

            openAddBeneficiaryFragment();
        }
        // Opens the KYC options dialog for this customer.
        if (v.getId() == R.id.tv_click_here) {
            DialogKYCOption dialogKYCOption = new DialogKYCOption();
            Bundle bundle = new Bundle();
            bundle.putString("sendMoneyCustomerID", customerID);
            dialogKYCOption.setArguments(bundle);
            dialogKYCOption.show(getActivity().getSupportFragmentManager(), "DialogKYCOption");
        }

        // Both the spinner row and the limit title open the spinner's dropdown.
        if (v.getId() == R.id.ll_spinner_view || v.getId() == R.id.tv_frag_sendmoney_fav_limit_title) {
            spinnerAvailbleLimit.performClick();
        }
    }

    /**
     * The title string is used as the bundle key and desc as its value, so the dialog must look up
     * the same key that was passed.
     */
    private void showBeneLimitDialog(String title, String desc) {
        Bundle bundle = new Bundle();
        bundle.putString(title, desc);
        DialogMaximumBeneficiaryAlert maxLimitDialog = new DialogMaximumBeneficiaryAlert();
        maxLimitDialog.setArguments(bundle);
        maxLimitDialog.show(getActivity().getSupportFragmentManager(), "DialogMaximumBeneficiaryAlert");
    }

    /**
     * Uses a fresh session id. The answer arrives in onProfileFetched, which dismisses the loading
     * dialog shown here.
     */
    private void fetchProfile() {
        DialogUtil.showLoadingDialog(getActivity());
        ProfileRequestDTO reqProfile = new ProfileRequestDTO();
        reqProfile.setFeSessionId(Util.sessionId());
        reqProfile.setLanguageId("001");
        reqProfile.setChannel("RAPP");

        ThreadUtils.getDefaultExecutorService().submit(new ProfileFetchTask(reqProfile));
    }

    /**
     * On a current balance it updates the field, the shared cache and the toolbar. The activity
     * cast is wrapped in try so a failure becomes a toast instead of a crash. A missing response,
     * DTO or balance leaves the old value in place and shows a toast.
     */
    @Subscribe
    public void onProfileFetched(ProfileFetchEvent event) {
        DialogUtil.dismissLoadingDialog();
        ProfileResponse response = event.getResponse();
        if (response != null) {
            ProfileResponseDTO responseDTO = response.getResponseDTO();
            if (responseDTO != null && responseDTO.getCurrentBal() != null) {
                retBalance = responseDTO.getCurrentBal();
                APBSharedPrefrenceUtil.putString("Retailer Balance", responseDTO.getCurrentBal());
                try {
                    ((APBActivity) getActivity()).setToolBarBalance();
                } catch (Exception e) {
                    Toast.makeText(getContext(), "Some Problem Occur.Retailer Balance Not Updated", Toast.LENGTH_SHORT).show();
                }


            } else {
                Toast.makeText(getContext(), "Retailer Balance Not Updated", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getContext(), "Retailer Balance Not Updated", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Hides the limit text until onTxnLimitFetched decides whether to show it again. The request
     * uses the caf/mode value "C2A", the same as the verify and split calls.
     */
    private void fetchAvailableLimit() {
        TxnLimitRequestDTO mTxnLimitRequestDTO = new TxnLimitRequestDTO();
        mTxnLimitRequestDTO.setAppVersion(DeviceUtil.getAppVersionName(getContext()));
        mTxnLimitRequestDTO.setCaf("C2A");
        mTxnLimitRequestDTO.setCustomerId(customerID);
        mTxnLimitRequestDTO.setChannel("RAPP");
        mTxnLimitRequestDTO.setFeSessionId(Util.sessionId());
        mTxnLimitRequestDTO.setVer(Constants.DEFAULT_VERSION);
        mTxnLimitRequestDTO.setLangId("001");
        mView.findViewById(R.id.tv_frag_sendmoney_fav_limit).setVisibility(View.GONE);
        DialogUtil.showLoadingDialog(getContext());
        ThreadUtils.getSingleThreadedExecutor().submit(new TxnLimitTask(mTxnLimitRequestDTO));
    }

    /**
     * Called only with the server's "IMPS" or "NEFT" answer. A send opens the detail screen with
     * status "IMPS". A verify is refused for NEFT with an error dialog and otherwise starts the
     * MPIN step.
     */
    private void doDataCollection(String type) {
        switch (WHICH) {
            case IMPS_OPTION:
                openSendMoneyFragment("IMPS");
                break;
            case VERIFY_OPTION: {
                if (type.equalsIgnoreCase("NEFT")) {
                    showErrorDialog(getString(R.string.imps_message));
                } else {
                    openVerifyBeneficiaryFlow("IMPS");
                }
            }
            break;
        }
    }

    /**
     * Asks for the MPIN. Proceed stores it in mPin and starts the split call, and the later
     * deduction confirmation reads that stored PIN. Forget MPIN does nothing.
     */
    private void openVerifyBeneficiaryFlow(String impsStatus) {
        DialogMpin mDialogMpin = new DialogMpin();
        mDialogMpin.setListener(new DialogMpin.OnMpinDialogButtonClicked() {
            @Override
            public void onProceedClick(String mpin) {
                mPin = mpin;
                splitTxn();
            }

            @Override
            public void onForgetMPinClick() {

            }

        });
        mDialogMpin.show(getActivity().getSupportFragmentManager(), "DialogMpin");
    }

    /**
     * Handles the enquiry status. "0" resets the retry count and updates the beneficiary using the
     * API name. "1" ends with a limit refresh and a toast. The first "2" retries after 3 seconds.
     * A second "2" or any other result ends with a refresh and a toast. The loading dialog stays
     * up through the retry.
     */
    @Subscribe
    public void doEnguaryAddBene(EnquirySendMoneyEvent event) {
        EnquirySendMoneyResponse response = event.getResponse();
        EnquirySendMoneyResponseDTO responseDTO = response.getResponseDTO();
        if (response.isSuccessful() && responseDTO.getTxn_status().equalsIgnoreCase("0")) {
            timeOutCount = 0;
            updateBeneficiary(null, "Y", responseDTO.getBeneName());
        } else if (response.isSuccessful() && responseDTO.getTxn_status().equalsIgnoreCase("1")) {
            DialogUtil.dismissLoadingDialog();
            fetchAvailableLimit();
            Toast.makeText(getContext(), responseDTO.getMessageText() != null && responseDTO.getMessageText().length() > 0 ? responseDTO.getMessageText() : "Something Went Wrong!!", Toast.LENGTH_SHORT).show();
        } else if (response.isSuccessful() && responseDTO.getTxn_status().equalsIgnoreCase("2") && timeOutCount == 0) {
            // Still pending: repeat the enquiry once after a short delay
            timeOutCount++;
            // Handler() binds to the calling thread's looper, so the delayed enquiry runs on that
            // thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    checkDoInquerytLocation();
                }
            }, 3000);
        } else {
            DialogUtil.dismissLoadingDialog();
            // Both result codes dismiss the dialog, refresh limits and show the server message, or
            // a generic text when the message is null or empty.
            if (response.getCode() == 1) {
                DialogUtil.dismissLoadingDialog();
                fetchAvailableLimit();
                Toast.makeText(getContext(), responseDTO != null && responseDTO.getMessageText() != null && responseDTO.getMessageText().length() > 0 ? responseDTO.getMessageText() : "Something Went Wrong!!", Toast.LENGTH_SHORT).show();
            } else {
                DialogUtil.dismissLoadingDialog();
                fetchAvailableLimit();
                Toast.makeText(getContext(), responseDTO != null && responseDTO.getMessageText() != null && responseDTO.getMessageText().length() > 0 ? responseDTO.getMessageText() : "Something Went Wrong!!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Gate before each enquiry. With permission granted and location on, the call goes out only
     * when both LocationUtil checks return true; otherwise an error alert appears. Without
     * permission or location it only requests location and does not send the enquiry.
     */
    public void checkDoInquerytLocation() {

        if (PermissionUtil.checkPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
            if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                doEnquaryApiCall();
            } else {
                Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
            }
        } else {
            initiateLocation(true);
        }
    }


    /**
     * Same location gate as the enquiry, in front of the IMPS capability check for the tapped row.
     */
    public void checkImpsCheckRequestLocation() {

        if (PermissionUtil.checkPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
            if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                makeImpsCheckRequest();
            } else {
                Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
            }
        } else {
            initiateLocation(true);
        }
    }

    /**
     * Sends the verify's transaction id with fixed channel and origin fields. Endpoint choice:
     * when the override's current URL equals the default "enquiryDmtTransaction", its new URL is
     * used. For example, current "enquiryDmtTransaction" with new "x" sends to "x". A null
     * override or any other current URL sends to the default.
     */
    private void doEnquaryApiCall() {
        EnquirySendMoneyRequestDTO enquirySendMoneyRequestDTO = new EnquirySendMoneyRequestDTO();
        enquirySendMoneyRequestDTO.setFeSessionId(Util.sessionId());
        enquirySendMoneyRequestDTO.setChannel("RAPP");
        enquirySendMoneyRequestDTO.setLangId("001");
        enquirySendMoneyRequestDTO.setCustomerId(customerID);
        enquirySendMoneyRequestDTO.setVer(DeviceUtil.getAppVersionName(getContext()));
        enquirySendMoneyRequestDTO.setOrigFeSessionId("");
        enquirySendMoneyRequestDTO.setOrigUcId("IMPS");
        enquirySendMoneyRequestDTO.setVoltTxnId(voltTransId);

        if (enquiryUrl != null) {
            if (Objects.equals(enquiryUrl.getCurrentUrl(), "enquiryDmtTransaction")) {
                ThreadUtils.getDefaultExecutorService().submit(new EnquirySendMoneyTask(enquirySendMoneyRequestDTO,this.enquiryUrl.getNewUrl()));
            } else {
                ThreadUtils.getDefaultExecutorService().submit(new EnquirySendMoneyTask(enquirySendMoneyRequestDTO,"enquiryDmtTransaction"));
            }
        } else {

            ThreadUtils.getDefaultExecutorService().submit(new EnquirySendMoneyTask(enquirySendMoneyRequestDTO,"enquiryDmtTransaction"));

        }
    }

    /**
     * Marks the tapped row as validated on the server and picks the name to send. Status "Y" uses
     * apiBeneName unless it is null, blank after trim, "NA" or "UNREGISTERED" (any case). Status
     * "N" uses the verify response's name with the same fallbacks except the blank check. Any
     * other status uses the stored name. An accepted API name is also written into the row so the
     * redrawn list shows it.
     */
    private void updateBeneficiary(VerifyBeniAccountResponse response, String status, String apiBeneName) {
        UpdateBeniRequestDTO updateBeniRequestDTO = new UpdateBeniRequestDTO();
        updateBeniRequestDTO.setChannel("RAPP");
        updateBeniRequestDTO.setAppVersion(DeviceUtil.getAppVersionName(getActivity()));
        updateBeniRequestDTO.setFeSessionId(Util.sessionId());
        updateBeniRequestDTO.setLanguageId("001");
        updateBeniRequestDTO.setCustomerId(customerID);
        // Identifies the row by its favourite id, biller/customer id, IFSC and account. mPosition
        // must still be the row that was verified.
        updateBeniRequestDTO.setFavoriteId(favList.get(mPosition).getBeneId());
        updateBeniRequestDTO.setMode("VARIFY");
        updateBeniRequestDTO.setCategory("P2B");
        updateBeniRequestDTO.setBiller(favList.get(mPosition).getCustomerId());
        updateBeniRequestDTO.setReference1(favList.get(mPosition).getBeneIfscCode());
        updateBeniRequestDTO.setReference2(favList.get(mPosition).getBeneAccount());
        if (status.equalsIgnoreCase("Y")) {
            // With status "Y" and a null name, the stored name is used.
            if (apiBeneName == null) {
                updateBeniRequestDTO.setReference3(favList.get(mPosition).getBeneName());
            } else {
                // Example: " " trims to "", so the stored name is sent instead.
                if (apiBeneName.trim().equalsIgnoreCase("")) {
                    updateBeniRequestDTO.setReference3(favList.get(mPosition).getBeneName());

                } else if (apiBeneName.equalsIgnoreCase("NA") || apiBeneName.equalsIgnoreCase("UNREGISTERED")) {
                    updateBeniRequestDTO.setReference3(favList.get(mPosition).getBeneName());
                } else {
                    favList.get(mPosition).setBeneName(apiBeneName);
                    updateBeniRequestDTO.setReference3(apiBeneName);
                }
            }
        } else if (status.equalsIgnoreCase("N")) {
            // The "N" path needs a non-null response; only its DTO may be null.
            if (response.getResponseDTO() != null) {
                if (response.getResponseDTO().getBeneName() != null && (response.getResponseDTO().getBeneName().equalsIgnoreCase("NA") || response.getResponseDTO().getBeneName().equalsIgnoreCase("UNREGISTERED"))) {
                    updateBeniRequestDTO.setReference3(favList.get(mPosition).getBeneName());
                } else if (response.getResponseDTO().getBeneName() == null) {
                    updateBeniRequestDTO.setReference3(favList.get(mPosition).getBeneName());
                } else {
                    favList.get(mPosition).setBeneName(response.getResponseDTO().getBeneName());
                    updateBeniRequestDTO.setReference3(response.getResponseDTO().getBeneName());
                }
            } else {
                updateBeniRequestDTO.setReference3(favList.get(mPosition).getBeneName());
            }
        } else {
            updateBeniRequestDTO.setReference3(favList.get(mPosition).getBeneName());
        }
        updateBeniRequestDTO.setReference4(favList.get(mPosition).getBeneBankName());
        updateBeniRequestDTO.setReference5("100");
        updateBeniRequestDTO.setReference16("1");
        updateBeniRequestDTO.setValidate("1");
        // The result arrives in onUpdateBeneficiary.
        ThreadUtils.getSingleThreadedExecutor().submit(new UpdateBeneTask(updateBeniRequestDTO));
    }

    /**
     * Null or empty messages become a generic text. "OK" only dismisses, and "Retry" reruns the
     * IMPS check for the same row and request kind.
     */
    private void showErrorDialog(String message) {
        DialogGeneric mDialogGeneric = new DialogGeneric();
        String msg = "Something went wrong!!";
        if (message != null && message.length() > 0)
            msg = message;
        mDialogGeneric.config(msg, "OK", "Retry",
                true, getActivity().getResources().getColor(R.color.error_dialog_textcolor), getActivity().getResources().getColor(R.color.error_dialog_bgcolor), this);
        mDialogGeneric.show(getActivity().getSupportFragmentManager(), "ErrDialog");
    }

    /**
     * Works out the three remaining limits only for code 0 with a DTO. Any parse failure, such as
     * a null Mcmv or text that is not a number, hides the limit text and keeps the old limit
     * values. Another example: Dcmv "10,000" with an empty Dcv leaves dcmvLimit at 10000.
     */
    @Subscribe
    public void onTxnLimitFetched(TxnLimitEvent event) {
        DialogUtil.dismissLoadingDialog();
        TxnLimitResponse response = event.getResponse();
        if (response.getCode() == 0) {
            TxnLimitResponseDTO responseDTO = response.getResponseDTO();
            if (responseDTO != null) {
                try {
                    // Available monthly limit is the maximum minus what has been used, e.g. Mcmv
                    // "25,000" and Mcv "4999.6" give 25000 - 5000 = 20000. The "0" format rounds
                    // the used amount to a whole number
                    // before Integer.parseInt reads it.
                    mcmvLimit = Integer.parseInt(responseDTO.getMcmv().trim().replaceAll(",", "")) - (responseDTO.getMcv() != null && responseDTO.getMcv().length() > 0 ? Integer.parseInt(new DecimalFormat("0").format(Double.parseDouble(responseDTO.getMcv()))) : 0);
                    dcmvLimit = Integer.parseInt(responseDTO.getDcmv().trim().replaceAll(",", ""));
                    if (responseDTO.getDcv() != null && responseDTO.getDcv().length() > 0) {
                        dcmvLimit = dcmvLimit - Integer.parseInt(new DecimalFormat("0").format(Double.parseDouble(responseDTO.getDcv())));
                    }

                    ycmvLimit = Integer.parseInt(responseDTO.getYcmv().trim().replaceAll(",", ""));
                    if (responseDTO.getYcv() != null && responseDTO.getYcv().length() > 0) {
                        ycmvLimit = ycmvLimit - Integer.parseInt(new DecimalFormat("0").format(Double.parseDouble(responseDTO.getYcv())));
                    }
                    // Saves the limit for the current spinner choice so the text shown below and
                    // later screens read the same preference value.
                    if (selectedPosition == 0) {
                        APBSharedPrefrenceUtil.putString("sendMoneyAvailableLimit", "" + mcmvLimit);
                    } else if (selectedPosition == 1) {
                        APBSharedPrefrenceUtil.putString("sendMoneyAvailableLimit", "" + dcmvLimit);
                    } else {
                        APBSharedPrefrenceUtil.putString("sendMoneyAvailableLimit", "" + ycmvLimit);
                    }
                    mView.findViewById(R.id.tv_frag_sendmoney_fav_limit).setVisibility(View.VISIBLE);
                    ((TextView) mView.findViewById(R.id.tv_frag_sendmoney_fav_limit)).setText(getString(R.string.availablelimit, APBSharedPrefrenceUtil.getString("sendMoneyAvailableLimit", "")));
                } catch (Exception ex) {
                    mView.findViewById(R.id.tv_frag_sendmoney_fav_limit).setVisibility(View.GONE);
                }
            } else {
                mView.findViewById(R.id.tv_frag_sendmoney_fav_limit).setVisibility(View.GONE);
            }
        } else {
            mView.findViewById(R.id.tv_frag_sendmoney_fav_limit).setVisibility(View.GONE);
        }


        // Cleared before the checks, so each verify response triggers at most one balance refresh,
        // and only after the limit reply that follows it.
        if (isVerified) {
            isVerified = false;
            if (PermissionUtil.checkPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                    fetchProfile();
                } else {
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                }
            } else {
                initiateLocation(true);
            }
        }
    }

    /**
     * The server puts the channel in the error-message field. Code 0 with "IMPS" or code 3 with
     * "NEFT" continue into doDataCollection. Any other combination, or a missing response or DTO,
     * shows the retry dialog.
     */
    @Subscribe
    public void onImpsStatusFetched(IfscImpsCheckEvent event) {
        DialogUtil.dismissLoadingDialog();
        IfscImpsCheckResponse response = event.getResponse();
        if (response != null && response.getResponseDTO() != null) {
            IfscImpsCheckResponseDTO responseDTO = response.getResponseDTO();
            if (response.getCode() == 0 && responseDTO.getErrorMessage() != null && responseDTO.getErrorMessage().equalsIgnoreCase("IMPS")) {
                doDataCollection(responseDTO.getErrorMessage());
            } else if (response.getCode() == 3 && responseDTO.getErrorMessage() != null && responseDTO.getErrorMessage().equalsIgnoreCase("NEFT")) {
                doDataCollection(responseDTO.getErrorMessage());
            } else {
                showErrorDialog(response.getMessageText());
            }
        } else {
            showErrorDialog("Something went wrong. Try Again!!");
        }
    }


    /**
     * After unregistering, Otto no longer delivers events to this fragment, so replies that arrive
     * while it is paused are missed, along with the flow steps they would start.
     */
    @Override
    public void onPause() {
        super.onPause();
        DialogUtil.dismissLoadingDialog();
        BusProvider.getInstance().unregister(this);
    }


    /**
     * Registering here pairs with the unregister in onPause, so the fragment receives events only
     * while it is resumed.
     */
    @Override
    public void onResume() {
        super.onResume();
        BusProvider.getInstance().register(this);
    }


    /**
     * After the user confirms the deduction, the verify call goes through the same location gate
     * and sends an empty OTP with the stored MPIN.
     */
    @Override
    public void onYesClick() {

        if (PermissionUtil.checkPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
            if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                verifyBeneficiary("", mPin);
            } else {
                Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
            }
        } else {
            initiateLocation(true);
        }


    }

    /**
     * Builds the verify request from the tapped row and the first split child. The split session
     * id is reused when present. Load amount is amount plus charge as a float, so amount "1" and
     * charge "2.5" give loadAmount "3.5", txnCharges "2.5" and totalTxnAmt "1.0". Non-numeric
     * amounts make parseFloat throw.
     */
    private void verifyBeneficiary(String OTP, String mpin) {
        VerifyBeniAccountRequestDTO verifyBeniAccountRequestDTO = new VerifyBeniAccountRequestDTO();
        verifyBeniAccountRequestDTO.setChannel("RAPP");
        verifyBeniAccountRequestDTO.setAppVersion(DeviceUtil.getAppVersionName(getActivity()));
        if (splitTxnFeSessionId != null) {
            verifyBeniAccountRequestDTO.setFeSessionId(splitTxnFeSessionId);
        } else {
            verifyBeniAccountRequestDTO.setFeSessionId(Util.sessionId());
        }
        verifyBeniAccountRequestDTO.setLanguageId("001");
        verifyBeniAccountRequestDTO.setCustomerId(customerID);
        verifyBeniAccountRequestDTO.setBeneMobNo(favList.get(mPosition).getBeneMobileNumber());
        verifyBeniAccountRequestDTO.setBeneAccNo(favList.get(mPosition).getBeneAccount());
        verifyBeniAccountRequestDTO.setIfsc(favList.get(mPosition).getBeneIfscCode());
        verifyBeniAccountRequestDTO.setBeneName(favList.get(mPosition).getBeneName());
        verifyBeniAccountRequestDTO.setBankName(favList.get(mPosition).getBeneBankName());
        verifyBeniAccountRequestDTO.setAmount(txns.get(0).getTxnAmount());
        float txnAmount = Float.parseFloat(txns.get(0).getTxnAmount());
        float txnCharge = Float.parseFloat(txns.get(0).getTxnCharge());
        verifyBeniAccountRequestDTO.setLoadAmount("" + (txnAmount + txnCharge));
        verifyBeniAccountRequestDTO.setMpin(mpin);
        verifyBeniAccountRequestDTO.setReqType("New");
        verifyBeniAccountRequestDTO.setTxnType("imps");
        verifyBeniAccountRequestDTO.setTxnCharges("" + txnCharge);
        verifyBeniAccountRequestDTO.setTotalTxnAmt("" + txnAmount);
        verifyBeniAccountRequestDTO.setMode("C2A");
        verifyBeniAccountRequestDTO.setOtp(OTP);
        verifyBeniAccountRequestDTO.setOtpReq("N");
        verifyBeniAccountRequestDTO.setNewCustomer("false");
        DialogUtil.showLoadingDialog(getContext());

        // Same override rule as the enquiry: the override's new URL is used only when its current
        // URL is "verifyBeneRet".
        if (verifyBeneUrl != null) {
            if (Objects.equals(verifyBeneUrl.getCurrentUrl(), "verifyBeneRet")) {
                ThreadUtils.getDefaultExecutorService().submit(new VerifyBeniAccountTask(verifyBeniAccountRequestDTO,this.verifyBeneUrl.getNewUrl()));
            } else {
                ThreadUtils.getDefaultExecutorService().submit(new VerifyBeniAccountTask(verifyBeniAccountRequestDTO,"verifyBeneRet"));
            }
        } else {
            ThreadUtils.getDefaultExecutorService().submit(new VerifyBeniAccountTask(verifyBeniAccountRequestDTO,"verifyBeneRet"));

        }
    }

    /**
     * Codes 0 and 2 continue. An enquiry flag of "Y" saves the transaction id, resets the retry
     * count and queries again after 3 seconds. Otherwise it updates directly with status "N".
     * Other codes end with a limit refresh and a toast. The loading dialog stays up through both
     * follow-ups.
     */
    @Subscribe
    public void onVerifyBeneficiary(VerifyBeniAccountEvent event) {
        VerifyBeniAccountResponse response = event.getResponse();
        isVerified = true;
        if (response.getCode() == 0 || response.getCode() == 2) {
            if (response.getResponseDTO() != null && "Y".equalsIgnoreCase(response.getResponseDTO().getEnquiryFlag())) {
                voltTransId = response.getResponseDTO().getVoltTxnId();
                timeOutCount = 0;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        checkDoInquerytLocation();
                    }
                }, 3000);

            } else {
                updateBeneficiary(response, "N", null);
            }
        } else {
            DialogUtil.dismissLoadingDialog();
            fetchAvailableLimit();
            Toast.makeText(getContext(), response.getMessageText() != null && response.getMessageText().length() > 0 ? response.getMessageText() : "Something Went Wrong!!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * On code 0 it flags the row as verified and redraws only that item. Every outcome then
     * refreshes limits, and that refresh is where a pending isVerified triggers the balance
     * update.
     */
    @Subscribe
    public void onUpdateBeneficiary(UpdateBeneEvent event) {
        DialogUtil.dismissLoadingDialog();
        APBResponse response = event.getResponse();
        if (response.getCode() == 0) {
            Toast.makeText(getContext(), "Verified", Toast.LENGTH_SHORT).show();
            favList.get(mPosition).setVerified(true);
            mAdapter.notifyItemChanged(mPosition);
        } else {
            Toast.makeText(getContext(), response.getMessageText() != null && response.getMessageText().length() > 0 ? response.getMessageText() : "Something Went Wrong!!", Toast.LENGTH_SHORT).show();
        }
        fetchAvailableLimit();


    }


    /**
     * Clears the PIN kept for the pending verification so a later confirmation cannot reuse it.
     */
    @Override
    public void onCancel() {
        mPin = "";

    }

    @Override
    public void oneFirstButtonClick(DialogGeneric dialogGeneric) {
        dialogGeneric.dismiss();
    }

    /**
     * Retries the IMPS check with the current mPosition and WHICH.
     */
    @Override
    public void onSecondButtonClick(DialogGeneric dialogGeneric) {
        checkImpsCheckRequestLocation();
        dialogGeneric.dismiss();
    }

    /**
     * Passes the customer, the row and its index, plus the OTP and delete endpoint overrides,
     * which may still be null. The dialog reports back through onDeleteSuccess.
     */
    @Override
    public void onDeleteBeneClicked(int pos) {
        DialogDeleteBeneficiary deleteBene = new DialogDeleteBeneficiary();
        deleteBene.setListener(this);
        Bundle bundle = new Bundle();
        bundle.putString("sendMoneyCustomerID", customerID);
        bundle.putInt("sendMoneyFavDeletePosition", pos);
        bundle.putParcelable("sendMoneyFavDelete", favList.get(pos));
        bundle.putParcelable("sendOtpUrl", sendOtpUrl);
        bundle.putParcelable("deleteBeneUrl", deleteBeneUrl);
        deleteBene.setArguments(bundle);
        deleteBene.show(getActivity().getSupportFragmentManager(), "DialogDeleteBeneficiary");
    }

    /**
     * A new adapter renumbers the rows after removal. An empty list replaces the whole stack with
     * the add screen. Otherwise the bene list is fetched again so the observer recomputes how many
     * additions are left.
     */
    @Override
    public void onDeleteSuccess(int pos) {
        favList.remove(pos);
        mRecyclerView.setAdapter(mAdapter = new BeneficiaryListAdapter(getContext(), favList, this));
        if (favList.size() == 0) {
            replaceAddBeneficiaryFragment();
        } else {
            mFetchBeneViewModel.fetchBeneList(customerID);
        }
    }

    /**
     * Pops every back-stack entry, then opens the add screen as the only entry.
     * commitAllowingStateLoss keeps the commit from throwing when state has already been saved.
     */
    private void replaceAddBeneficiaryFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("sendMoneyCustomerID", customerID);
        Fragment fragment = new FragmentAddBeneficiary();
        fragment.setArguments(bundle);

        requireActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        requireActivity().getSupportFragmentManager().beginTransaction()
                .addToBackStack("Cash Remittance - Add Beneficiary")
                .replace(R.id.frag_container, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }

    /**
     * Asks the server to price the verification with total amount "1". The new session id is kept
     * in a field so verifyBeneficiary can send the same one. Endpoint choice follows the same
     * current-URL rule as the other calls, here with "splitTxnRet".
     */
    public void splitTxn() {
        SplitTxnRequestDTO splitTxnRequestDTO = new SplitTxnRequestDTO();
        splitTxnFeSessionId = Util.sessionId();
        splitTxnRequestDTO.setFeSessionId(splitTxnFeSessionId);
        splitTxnRequestDTO.setAppVersion(DeviceUtil.getAppVersionName(getContext()));
        splitTxnRequestDTO.setLangId("001");
        splitTxnRequestDTO.setCustomerId(customerID);
        splitTxnRequestDTO.setChannel("RAPP");
        splitTxnRequestDTO.setTxnType("IMPS");
        splitTxnRequestDTO.setTotalTxnAmount("1");
        splitTxnRequestDTO.setOpMode("C2A");
        DialogUtil.showLoadingDialog(getContext());
        if (splitxnUrl != null) {
            if (Objects.equals(splitxnUrl.getCurrentUrl(), "splitTxnRet")) {
                ThreadUtils.getDefaultExecutorService().submit(new SplitTxnTask(splitTxnRequestDTO,this.splitxnUrl.getNewUrl()));
            } else {
                ThreadUtils.getDefaultExecutorService().submit(new SplitTxnTask(splitTxnRequestDTO,"splitTxnRet"));
            }
        } else {
            ThreadUtils.getDefaultExecutorService().submit(new SplitTxnTask(splitTxnRequestDTO,"splitTxnRet"));
        }
    }

    /**
     * A reply with at least one child transaction stores the list and shows the deduction dialog
     * with the first child's charge. Any other reply shows the server message as a toast.
     */
    @Subscribe
    public void onSplitTxnResponse(SplitTxnEvent event) {
        DialogUtil.dismissLoadingDialog();
        SplitTxnResponse response = event.getResponse();
        if (response.getCode() == 0) {
            SplitTxnResponseDTO responseDTO = response.getResponseDTO();
            if (responseDTO != null && responseDTO.getChildTxns() != null && responseDTO.getChildTxns().getTxns() != null && responseDTO.getChildTxns().getTxns().size() > 0) {
                txns = responseDTO.getChildTxns().getTxns();
                DialogVerificationDeduction deductionDialog = new DialogVerificationDeduction();
                deductionDialog.setListener(this);
                Bundle bundle = new Bundle();
                bundle.putString("verificationTxnCharge", txns.get(0).getTxnCharge());
                deductionDialog.setArguments(bundle);
                deductionDialog.show(getActivity().getSupportFragmentManager(), "DialogVerificationDeduction");
            } else {
                Toast.makeText(getActivity(), response.getMessageText(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getActivity(), response.getMessageText(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the tapped row's IFSC. The reply comes to onImpsStatusFetched, and the override is
     * used only when its current URL is "ifscCheckForImpsRet".
     */
    private void makeImpsCheckRequest() {
        IfscImpsCheckRequestDTO ifscImpsCheckRequestDTO = new IfscImpsCheckRequestDTO();
        ifscImpsCheckRequestDTO.setChannel("RAPP");
        ifscImpsCheckRequestDTO.setCustomerId(customerID);
        ifscImpsCheckRequestDTO.setFeSessionId(Util.sessionId());
        ifscImpsCheckRequestDTO.setAppVersion(DeviceUtil.getAppVersionName(getContext()));
        ifscImpsCheckRequestDTO.setLangId("001");
        ifscImpsCheckRequestDTO.setIfsc(favList.get(mPosition).getBeneIfscCode());
        DialogUtil.showLoadingDialog(getContext());

        if (impsUrl != null) {
            if (Objects.equals(impsUrl.getCurrentUrl(), "ifscCheckForImpsRet")) {
                ThreadUtils.getDefaultExecutorService().submit(new IfscImpsCheckTask(ifscImpsCheckRequestDTO,this.impsUrl.getNewUrl()));
            } else {
                ThreadUtils.getDefaultExecutorService().submit(new IfscImpsCheckTask(ifscImpsCheckRequestDTO,"ifscCheckForImpsRet"));
            }
        } else {
            ThreadUtils.getDefaultExecutorService().submit(new IfscImpsCheckTask(ifscImpsCheckRequestDTO,"ifscCheckForImpsRet"));
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Stores the chosen position so later limit replies save the matching limit. Position 0 shows
     * mcmvLimit, 1 shows dcmvLimit, and anything else shows ycmvLimit, written to the shared
     * preference before display.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        if (parent.getId() == R.id.sp_Beneficiary_Available_Limit) {
            spinnerAvailbleLimit.setSelection(pos);
            spinnerAvailbleLimit.setVisibility(View.VISIBLE);
            selectedPosition = pos;

            if (pos == 0) {
                APBSharedPrefrenceUtil.putString("sendMoneyAvailableLimit", "" + mcmvLimit);
                ((TextView) mView.findViewById(R.id.tv_frag_sendmoney_fav_limit)).setText(getString(R.string.availablelimit, APBSharedPrefrenceUtil.getString("sendMoneyAvailableLimit", "")));
            } else if (pos == 1) {
                APBSharedPrefrenceUtil.putString("sendMoneyAvailableLimit", "" + dcmvLimit);
                ((TextView) mView.findViewById(R.id.tv_frag_sendmoney_fav_limit)).setText(getString(R.string.availablelimit, APBSharedPrefrenceUtil.getString("sendMoneyAvailableLimit", "")));
            } else {
                APBSharedPrefrenceUtil.putString("sendMoneyAvailableLimit", "" + ycmvLimit);
                ((TextView) mView.findViewById(R.id.tv_frag_sendmoney_fav_limit)).setText(getString(R.string.availablelimit, APBSharedPrefrenceUtil.getString("sendMoneyAvailableLimit", "")));
            }

            Typeface mTondoBoldTypeface = Util.getTondoBoldTypeFace(getContext());
        }
    }

    /**
     * The success observer does not read the delivered list. It shows beneLimit minus beneCount
     * from preferences, for example 5 − 3 = 2, and that value gates the add button. The error
     * observer dismisses the dialog and shows the message as a toast.
     */
    public void observeFetchBeneList() {
        mFetchBeneViewModel.getBeneLivedata().observe(getViewLifecycleOwner(), new Observer<ArrayList<FetchBeneResponseDTO.BeneData>>() {
            @Override
            public void onChanged(@Nullable ArrayList<FetchBeneResponseDTO.BeneData> allFavouriteListResponse) {
                DialogUtil.dismissLoadingDialog();
                beneAdditionLeft = APBSharedPrefrenceUtil.getInteger("beneLimit", 0) - APBSharedPrefrenceUtil.getInteger("beneCount", 0);

                ((TextView) mView.findViewById(R.id.tv_frag_no_addition_left_data)).setText(Integer.toString(beneAdditionLeft));
            }
        });
        mFetchBeneViewModel.getBeneFetchException().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                DialogUtil.dismissLoadingDialog();
                Util.showToastS(s);

            }
        });
    }

    /**
     * Observes with the activity as lifecycle owner, so updates keep arriving while the activity
     * is alive. Keys missing from the map leave their field null, which means the default
     * endpoint, and a null map leaves every field as it was.
     */
    public void observeFetchRetailerUrl() {
        sharedRetailerViewModel.getFetchURLResponse().observe(requireActivity(), new Observer<MAtmResult<Map<String, RetailerResponse>>>() {
            @Override
            public void onChanged(MAtmResult<Map<String, RetailerResponse>> mapMAtmResult) {
                Map<String, RetailerResponse> data = mapMAtmResult.getData();

                if (data != null) {
                    impsUrl = data.get("IFSC_CHECK_FOR_IMPS_MITRA");
                    enquiryUrl = data.get("ENQUIRY_MITRA");
                    verifyBeneUrl = data.get("VERIFY_BENE_MITRA");
                    splitxnUrl = data.get("SPLIT_TXN_BENE_MITRA");
                    sendOtpUrl = data.get("SEND_OTP_MITRA");
                    deleteBeneUrl = data.get("DELETE_BENE_MITRA");

                }


            }
        });
    }
}
