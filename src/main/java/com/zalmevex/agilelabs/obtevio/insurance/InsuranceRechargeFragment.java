/*
 * Runs an insurance-tagged prepaid recharge screen. It takes the customer number and amounts from
 * fragment arguments, fetches recharge offers once the number has 10 digits, lets the retailer
 * pick an offer or a browsed pack, and submits the recharge with an MPIN. initViews calls
 * fetchArguments, initView, setListener, initViewModel and initializeState in that order, because
 * the later steps use the views and listeners the earlier steps set up. Depending on app flags,
 * results return through onDataReceived from the gateway controller or through LiveData observers
 * on the shared view model. The fields offersResponse, offerProducts and selectedProduct carry the
 * offers data into request building and the acknowledgement screen.
 */
package com.zalmevex.agilelabs.obtevio.insurance;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.playintegrity.Action;
import com.zalmevex.agilelabs.playintegrity.PlayIntegrityManagerWrapper;
import com.zalmevex.agilelabs.playintegrity.Result;
import com.zalmevex.agilelabs.prepaid.model.UpdateHeaderEvent;
import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.base.BaseFragment;
import com.zalmevex.agilelabs.obtevio.base.bean.OtherAppRequestBean;
import com.zalmevex.agilelabs.obtevio.base.bean.OtherAppResponseBean;
import com.zalmevex.agilelabs.obtevio.base.bean.RetailerApplicationVo;
import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource;
import com.zalmevex.agilelabs.obtevio.data.bean.RetailerLapuBalanceResponse;
import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse;
import com.zalmevex.agilelabs.obtevio.data.repository.LapuRepository;
import com.zalmevex.agilelabs.obtevio.home.BaseActivity;
import com.zalmevex.agilelabs.obtevio.login.SplashActivity;
import com.zalmevex.agilelabs.obtevio.myAccount.bean.RetailerBalanceVo;
import com.zalmevex.agilelabs.obtevio.myProduct.bean.RetailerProductsVo;
import com.zalmevex.agilelabs.obtevio.myProduct.fragment.RetailerProductDetailsFragment;
import com.zalmevex.agilelabs.obtevio.networkController.GatewayNetworkController;
import com.zalmevex.agilelabs.obtevio.networkController.NetworkModule;
import com.zalmevex.agilelabs.obtevio.recharge.adapter.ROffersRecyclerViewAdapter;
import com.zalmevex.agilelabs.obtevio.recharge.bean.CustomerROffersResponseVO;
import com.zalmevex.agilelabs.obtevio.recharge.bean.FRCResponse;
import com.zalmevex.agilelabs.obtevio.recharge.bean.RechargeROfferRequestVO;
import com.zalmevex.agilelabs.obtevio.recharge.bean.RechargeROfferResponseVO;
import com.zalmevex.agilelabs.obtevio.recharge.fragment.RechargeAcknowlegmentFragment;
import com.zalmevex.agilelabs.obtevio.recharge.fragment.RechargeFragment;
import com.zalmevex.agilelabs.obtevio.recharge.fragment.RechargeRequestController;
import com.zalmevex.agilelabs.obtevio.utils.CommonUtilities;
import com.zalmevex.agilelabs.obtevio.utils.DialogUtil;
import com.zalmevex.agilelabs.obtevio.utils.LogUtils;
import com.zalmevex.agilelabs.obtevio.utils.RetailerDialogUtils;
import com.zalmevex.agilelabs.obtevio.utils.RetailerUtils;
import com.zalmevex.agilelabs.obtevio.utils.SharedPref;
import com.zalmevex.agilelabs.obtevio.viewModel.SharedLapuViewModel;
import com.zalmevex.agilelabs.obtevio.viewModel.providerFactory.LapuViewModelProviderFactory;
import com.zalmevex.agilelabs.utils.NativeEncryptionUtils;
import com.library.applicationcontroller.utils.BusProvider;
import com.zalmevex.apblib.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Recharge screen for the insurance LOB; recharge requests are tagged with the "Insurance_lob" product addon.
 */
public class InsuranceRechargeFragment extends BaseFragment implements TextWatcher, ROffersRecyclerViewAdapter.ROfferSelectedListner, RetailerProductDetailsFragment.ProductSelectedListner {

    /**
     * Created in initializeState. showMessageDialog dereferences it, so a message dialog can only
     * be shown after setup has run.
     */
    private DialogUtil dialogUtil;
    /**
     * balanceLayout and fetchBalanceView are looked up on the host activity, not on this
     * fragment's view. This screen therefore shows and hides views that belong to the activity's
     * header.
     */
    private View balanceLayout, fetchBalanceView, offersLayout, offersContainer;
    private EditText mobileEditText, amountEditText, pinEditText;
    private TextView commissionView, browsePlanView;
    private Button rechargeButton;
    private GatewayNetworkController networkController;

    private RecyclerView offersRecyclerView;
    private ROffersRecyclerViewAdapter offersAdapter;
    /**
     * Raw lists that hold CustomerROffersResponseVO.ProductList items and are cast on every read.
     * offerProducts holds the offers from the latest offers response. filteredProducts holds the
     * offers whose price equals the typed amount.
     */
    private List offerProducts;
    private List filteredProducts;

    private int offerCount = 0;
    String rechargeType;
    /**
     * Bundle key under which the acknowledgement fragment receives the transaction id.
     */
    public static String rechargeTransactionIdKey = "KEY_RECHARGE_TRANSACTION_ID";
    public static String rechargeTypeKey = "rechargeType";
    /**
     * dispatchRecharge sets this as the product addon on every recharge request, on all routes.
     */
    public static String insuranceLob = "Insurance_lob";

    /**
     * The last offers response. While it is non-null and arguments exist, re-entering a 10-digit
     * number replays it instead of calling the network. buildRechargeParams and the
     * acknowledgement read its additional params.
     */
    private CustomerROffersResponseVO offersResponse;
    /**
     * Set to true when an offers response yields at least one product. On success it decides
     * whether the acknowledgement fragment receives offersResponse.
     */
    private boolean hasOffers = false;
    /**
     * Holds MAX_FRC_AMOUNT_KEY only when that value parses above zero. performRecharge rejects
     * positive amounts below it.
     */
    private String minimumRechargeAmount;
    private SharedLapuViewModel lapuViewModel;
    /**
     * Set once a balance has been shown. onProductSelected uses it to bring the balance header
     * back after browsing plans.
     */
    private boolean balanceLoaded = false;
    String fseNumber = "", userIdentifier = "";
    private boolean isBybRecharge = false;
    private String presetMobileNumber;
    /**
     * Records whether the last submitted request was built from an offer. The acknowledgement
     * receives it as isRofferRequest.
     */
    private boolean rofferRequest;
    /**
     * Reset to false on every mobile-number edit, then sent as "true"/"false" strings by
     * buildRechargeParams.
     */
    private boolean caricatureFlag, thanksFlag, bundleDialogFlag;
    /**
     * The offer chosen from the list. Any amount edit, any mobile edit and any browsed-pack
     * selection clear it. So it is non-null only when onOfferClicked set the amount and the amount
     * has not changed since.
     */
    private CustomerROffersResponseVO.ProductList selectedProduct;
    /**
     * Set through setFrcResponseListener. In FRC mode the success paths call it without a null
     * check, so a caller using FRC_TYPE must set it before any recharge completes.
     */
    private FRCResponse frcResponseListener;

    /**
     * Returns 0 rather than a view id. Its real effect is to rerun the mobile-number handling on
     * the current text, which re-fetches offers or replays the cached ones. The recheck button
     * reaches it through onClick.
     */
    @Override
    protected int getActionButtonId() {
        onMobileInputChanged(mobileEditText.getText().toString().trim());
        return 0;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // ADJUST_PAN keeps the layout fixed while the keyboard pans it. The success paths switch
        // to ADJUST_RESIZE before leaving for the acknowledgement.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        fetchArguments();
        initView();

        setListener();
        initViewModel();
        initializeState();
        // The balance loads automatically only when the app enables it. Otherwise the tap-to-fetch
        // view is shown and loadBalance runs on tap.
        if (BaseApp.getInstance() != null && BaseApp.getInstance().isGetBalanceEnabled()) {
            loadBalance();
        } else {
            fetchBalanceView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutResId() {
        // Reads rechargeType here as well, so the field is set whenever the layout is requested.
        // fetchArguments reads it again later.
        if (getArguments() != null) {
            rechargeType = getArguments().getString(rechargeTypeKey);
        }
        return R.layout.recharge_prepaid_lapu_rcom_v2;
    }

    @Override
    protected int getStatusContentId() {
        return R.id.containerView;
    }

    /**
     * Reads the recharge type, the preset customer number and the optional FRC minimum from the
     * arguments. For example, MAX_FRC_AMOUNT_KEY "49" sets minimumRechargeAmount to "49" and shows
     * the banner "Recharge value should be either 0 or >= Rs. 49". A missing key defaults to "0",
     * which leaves the field null and the banner hidden. A non-numeric value makes parseDouble
     * throw NumberFormatException.
     */
    void fetchArguments() {
        if (getArguments() != null) {
            rechargeType = getArguments().getString(rechargeTypeKey);
            presetMobileNumber = getArguments().getString(RechargeFragment.FRC_CUSTOMER_NUMBER_KEY);
        }
        // Uses getView(), so it requires the fragment's view to exist, which holds inside
        // initViews.
        if (getArguments() != null && Double.parseDouble(getArguments().getString(RechargeFragment.MAX_FRC_AMOUNT_KEY, "0")) > 0) {
            minimumRechargeAmount = getArguments().getString(RechargeFragment.MAX_FRC_AMOUNT_KEY, "0");
            if (Double.parseDouble(minimumRechargeAmount) > 0) {
                ((TextView) getView().findViewById(R.id.totalBalTextView)).setText("Recharge value should be either 0 or >= Rs. " + minimumRechargeAmount);
                ((TextView) getView().findViewById(R.id.totalBalTextView)).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * TextWatcher
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Clears the three dialog flags on every number edit, so buildRechargeParams never sends
        // flags recorded for a previous number.
        caricatureFlag = false;
        thanksFlag = false;
        bundleDialogFlag = false;
        onMobileInputChanged(s.toString().trim());
    }

    @Override
    protected void onDataReceived(Object data) {
        RetailerDialogUtils.dismissProgress();
        if (data instanceof RetailerBalanceVo) {
            applyRetailerBalance(data);
        } else if (data instanceof CustomerROffersResponseVO) {
            handleOffersResponse(data);
        } else if (data instanceof RechargeROfferResponseVO) {
            handleRechargeResponse(data);
        } else if (data instanceof RechargeROfferResponseVO.RechargeResponseVO) {
            openAcknowledgement(data);
        }

    }

    /**
     * Shows the balance from a RetailerBalanceVo response.
     */
    private void applyRetailerBalance(Object data) {
        if (getView() == null) {
            return;
        }
        RetailerBalanceVo balanceVo = (RetailerBalanceVo) data;
        if (balanceVo == null) {
            return;
        }
        if (balanceVo.responseObject == null) {
            showMessageDialog(getResources().getString(R.string.dp_err_msg_server));
            return;
        }
        getView().setVisibility(View.VISIBLE);
        RetailerBalanceVo.ResponseObject responseData = balanceVo.getResponseObject();
        balanceLayout.setVisibility(View.VISIBLE);
        balanceLoaded = true;
        fetchBalanceView.setVisibility(View.GONE);
        ((BaseActivity) getActivity()).showAmount(Double.toString(responseData.getCurrentBalance()));
        ((BaseActivity) getActivity()).setBalanceText(Double.toString(responseData.getThresholdBalance()));
    }

    /**
     * A number of exactly 10 characters fetches offers, or replays the cached response. Any other
     * length clears the offers, hides the offer list and resets the amount to the currency prefix
     * plus a space with the cursor at index 2. Each call hides the filtered plan layout and clears
     * selectedProduct.
     */
    private void onMobileInputChanged(String mobileInput) {
        getView().findViewById(R.id.filteredPlanLayout).setVisibility(View.GONE);
        selectedProduct = null;
        if (mobileInput.length() == 10) {
            // Replaying the cached response through onDataReceived reuses handleOffersResponse
            // without another network call.
            if (getArguments() != null && offersResponse != null) {
                onDataReceived(offersResponse);
                return;
            } else {
                RetailerUtils.getInstance().hideKeyboardFromActivity(getActivity());
                // Moves focus to the amount field before the request is sent, so focus is set even
                // when the network check fails.
                amountEditText.requestFocus();
                if (!BaseApp.isNetworkConnected()) {
                    CommonUtilities.showNoNetworkDialog(getActivity());
                } else {
                    RetailerDialogUtils.showProgress(getActivity());
                    // The fragment is the callback. The result returns to onDataReceived as a
                    // CustomerROffersResponseVO, and a failure returns to onErrorMessage.
                    networkController.getCustomerRechargeOffers(mobileInput, this);
                    if (getView() != null) {
                        getView().findViewById(R.id.selectOffersTextView).setVisibility(View.VISIBLE);
                        getView().findViewById(R.id.noOffersTextView).setVisibility(View.GONE);
                    }
                }

            }

        } else {
            offerProducts.clear();
            offersLayout.setVisibility(View.GONE);
            amountEditText.setText(String.format("%s ", getResources().getString(R.string.Rs)));
            amountEditText.setSelection(2);
            offersResponse = null;
        }

        // An empty field uses 12dp text and a filled field uses 18dp.
        if (mobileInput.length() == 0) {
            mobileEditText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        } else {
            mobileEditText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        }

    }

    /**
     * Scopes the view model to the activity, so fragments of the same activity share one
     * SharedLapuViewModel and its repository.
     */
    private void initViewModel() {
        NetworkModule networkModule = new NetworkModule(requireActivity());
        LapuRepository repository = new LapuRepository(networkModule);
        LapuViewModelProviderFactory viewModelProviderFactory = new LapuViewModelProviderFactory(repository);
        lapuViewModel = new ViewModelProvider(requireActivity(), viewModelProviderFactory).get(SharedLapuViewModel.class);
    }

    public void initView() {
        // Places the browse-plan container 320dp below the top, centered horizontally, and hides
        // it initially.
        offersContainer = getView().findViewById(R.id.browsePlanLayout);
        FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params1.setMargins(0, RetailerUtils.getInstance().convertDpToPx(getActivity(), 320), 0, 0);
        params1.gravity = Gravity.CENTER_HORIZONTAL;
        offersContainer.setLayoutParams(params1);
        offersContainer.setVisibility(View.GONE);

        mobileEditText = (EditText) getView().findViewById(R.id.mobileNumberEditText);

        amountEditText = getView().findViewById(R.id.amountEditText);

        browsePlanView = getView().findViewById(R.id.browsePlanTextView);

        rechargeButton = getView().findViewById(R.id.rechargeButton);

        offersRecyclerView = getView().findViewById(R.id.offersRecyclerView);
        offersLayout = getView().findViewById(R.id.offersLayout);
        pinEditText = getView().findViewById(R.id.pinNumberEditText);
        balanceLayout = getActivity().findViewById(R.id.balanceLayout);
        fetchBalanceView = getActivity().findViewById(R.id.fetchBalTextView);

        balanceLayout.setVisibility(View.GONE);
        offersLayout.setVisibility(View.GONE);


        getActivity().findViewById(R.id.planFilterView).setVisibility(View.GONE);
        getActivity().findViewById(R.id.emptyView).setVisibility(View.GONE);

        commissionView = (TextView) getView().findViewById(R.id.tvCommission);
        // The Done action on the PIN keyboard hides the keyboard and runs the same recharge as the
        // button. Any exception thrown while building or sending is logged, the progress dialog is
        // closed and a generic error toast is shown.
        pinEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    try {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                        performRecharge();
                    } catch (Exception e) {
                        LogUtils.logError("RetailerDebug", "RetailerDebug", e);
                        RetailerDialogUtils.dismissProgress();
                        Toast.makeText(BaseApp.getInstance(), getActivity().getResources().getString(R.string.err_msg), Toast.LENGTH_SHORT).show();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onOfferClicked(CustomerROffersResponseVO.ProductList product) {
        amountEditText.setText(String.format("%s %s", getActivity().getResources().getString(R.string.Rs), product.getPrice()));
        amountEditText.setSelection(amountEditText.getText().length());
        // This must follow setText. setText fires the amount watcher, which nulls selectedProduct,
        // so assigning before setText would lose the selection.
        this.selectedProduct = product;
    }

    @Override
    protected void onErrorMessage(String errorMessage) {
        if (getView() == null) {
            return;
        }
        getView().findViewById(R.id.filteredPlanLayout).setVisibility(View.VISIBLE);
        pinEditText.requestFocus();
        RetailerDialogUtils.dismissProgress();
        this.showMessageDialog(errorMessage);
        getView().findViewById(R.id.selectOffersTextView).setVisibility(View.GONE);
    }

    /**
     * Fills in the request and routes it. Offer requests send the encrypted PIN plus "$$$$" and
     * the current time in milliseconds when the timestamp flag is on, or the plain PIN when it is
     * off. Plain requests always send the encrypted PIN with no timestamp. With the lapu2 flag,
     * requests go through the view model, optionally after an integrity token. Without it, they go
     * through the gateway controller, with this fragment as callback.
     */
    void dispatchRecharge(String pin, RechargeROfferRequestVO request, boolean rofferRequest) {
        // The progress dialog opened here is closed by whichever response handler runs.
        RetailerDialogUtils.showProgress(getActivity());
        BaseApp applicationContext = (BaseApp) getActivity().getApplicationContext();
        OtherAppRequestBean bean = applicationContext.getOtherAppRequest();
        request.setProductAddon(this.insuranceLob);

        // Only when the promoter queue is enabled and another app's request carries meta info. Its
        // transaction ID and consumer name then become the request's unique id and channel id.
        if (applicationContext.getRetailerVo(applicationContext.getUserIdentifier()).getModulesDisplayable().isPromoterQueueEnabled() && bean != null && bean.getMetaInfo() != null) {
            request.setUniqueId(bean.getMetaInfo().getTransactionID());
            request.setChannelId(bean.getMetaInfo().getConsumerName());
        }

        if (rofferRequest) {
            if (BaseApp.getInstance().isMpinTimestampEnabled()) {
                request.setMpin(NativeEncryptionUtils.encryptRechargeToBase64(pin) + "$$$$" + System.currentTimeMillis());
            } else {
                request.setMpin(pin);
            }
            if (BaseApp.getInstance().isMitraLapu2Enabled()) {
                requestIntegrityThenRecharge(request);
            } else {
                networkController.getRechargeROffers("https://retailer.example:8443/ObteVio/rechargeServices/recharge/subscribeROffer/v1", request, this);
            }

        } else {
            request.setMpin(NativeEncryptionUtils.encryptRechargeToBase64(pin));
            if (BaseApp.getInstance().isMitraLapu2Enabled()) {
                if (BaseApp.getInstance().isPlayIntegrityEnabled()) {
                    // The token request is tied to the Recharge action and the customer number.
                    // The callback attaches the token before submitting the plain recharge.
                    PlayIntegrityManagerWrapper.INSTANCE.getToken(Action.Recharge.name(), request.getCustomerNumber())
                            .observe(getViewLifecycleOwner(),
                                    result -> handleIntegrityForLapu(request, result));
                } else {
                    submitLapuRecharge(request);
                }
            } else {
                networkController.getRechargeROffers("https://retailer.example:8443/ObteVio/rechargeServices/v2/recharge/subscribeLAPUOffer", request, this);
            }

        }
    }

    /**
     * With the lapu2 flag, observes the view model's balance LiveData against the view lifecycle,
     * so updates stop when the view is destroyed. Otherwise a gateway call returns a
     * RetailerBalanceVo through onDataReceived.
     */
    private void loadBalance() {
        if (BaseApp.getInstance().isMitraLapu2Enabled()) {
            lapuViewModel.getLapuBalance().observe(getViewLifecycleOwner(), lapuBalanceResponseRR -> {
                RetailerDialogUtils.dismissProgress();

                switch (handleResponseStatus(lapuBalanceResponseRR.getStatus(), lapuBalanceResponseRR.getMessage())) {
                    case SUCCESS:
                        // A success without data closes the progress dialog and shows nothing
                        // else.
                        if (lapuBalanceResponseRR.getData() == null) return;
                        showBalance(lapuBalanceResponseRR.getData());
                        break;
                    case ERROR:
                        showMessageDialog(orDefaultMessage(lapuBalanceResponseRR.getMessage()));
                        break;
                    default:
                        break;
                }
            });
        } else {
            new GatewayNetworkController().getMyBalance(InsuranceRechargeFragment.this);
        }
    }

    /**
     * With integrity checks enabled, fetches a token for the Recharge action and the customer
     * number before submitting. Otherwise it submits at once.
     */
    private void requestIntegrityThenRecharge(RechargeROfferRequestVO request) {
        if (BaseApp.getInstance().isPlayIntegrityEnabled()) {
            PlayIntegrityManagerWrapper.INSTANCE.getToken(
                    Action.Recharge.name(),
                    request.getCustomerNumber()
            ).observe(getViewLifecycleOwner(), result ->
                    handleIntegrityForRecharge(request, result)
            );
        } else {
            submitRechargeRequest(request);
        }
    }

    /**
     * View-model counterpart of applyRetailerBalance. Here the balance and threshold are strings
     * shown exactly as received. A missing view or body leaves the header unchanged.
     */
    private void showBalance(BaseResponse<RetailerLapuBalanceResponse> response) {
        if (getView() == null) return;
        if (response.getBody() == null) return;
        RetailerLapuBalanceResponse lapuBalanceResponse = response.getBody();
        String balance = lapuBalanceResponse.getCurrentBalance();
        String threshold = lapuBalanceResponse.getThresholdBalance();
        getView().setVisibility(View.VISIBLE);
        balanceLayout.setVisibility(View.VISIBLE);
        balanceLoaded = true;
        fetchBalanceView.setVisibility(View.GONE);
        ((BaseActivity) getActivity()).showAmount(balance);
        ((BaseActivity) getActivity()).setBalanceText(threshold);

    }

    /**
     * Validates in a fixed order: a 10-character number, a non-empty amount other than "0", a PIN
     * of 4 or more characters, then the FRC minimum. It then chooses between an offer request and
     * a plain request. The amount is the field text with the currency prefix removed and trimmed.
     */
    private void performRecharge() {
        String amount = amountEditText.getText().toString().trim().replace(getActivity().getResources().getString(R.string.Rs), "").trim();
        if (mobileEditText.getText().toString().trim().length() != 10) {
            Toast.makeText(BaseApp.getInstance(), getActivity().getResources().getString(R.string.mob_no_len_invalid_msg), Toast.LENGTH_SHORT).show();
        } else if (!CommonUtilities.isNotEmpty(amount)) {
            Toast.makeText(BaseApp.getInstance(), getActivity().getResources().getString(R.string.rc_err_empty_number), Toast.LENGTH_SHORT).show();
        } else if (amount.length() == 0 || amount.equalsIgnoreCase("0")) {
            Toast.makeText(BaseApp.getInstance(), getActivity().getResources().getString(R.string.rc_err_empty_amount), Toast.LENGTH_SHORT).show();
        } else if (pinEditText.getText().toString().length() > 3) {

            // Applies only to positive amounts. With minimum 49, an amount of 20 is rejected and
            // 0.0 passes. A non-numeric amount makes parseDouble throw, and the caller's catch
            // then shows the generic error toast.
            if (minimumRechargeAmount != null && Double.parseDouble(minimumRechargeAmount) > 0 && Double.parseDouble(amount) > 0 && Double.parseDouble(amount) < Double.parseDouble(minimumRechargeAmount)) {
                Toast.makeText(BaseApp.getInstance(), "Please enter valid frc amount", Toast.LENGTH_SHORT).show();
                return;
            }

            if (amount.length() > 0) {

                RetailerApplicationVo applicationVO = BaseApp.getInstance().getRetailerVo(BaseApp.getInstance().getUserIdentifier());
                RechargeROfferRequestVO request = null;

                // An offer clicked and left unchanged produces an offer request that carries that
                // product and buildRechargeParams.
                if (this.selectedProduct != null) {
                    rofferRequest = true;
                    request = new RechargeRequestController(userIdentifier, mobileEditText.getText().toString().trim(), amount, applicationVO.getmCircleId()).createProductRofferRequest(null, this.selectedProduct, false, buildRechargeParams());
                    dispatchRecharge(pinEditText.getText().toString(), request, true);
                } else {// If the entered amount matches an roffer price, still go with the roffer case
                    // With no selection, the amount text is compared by exact string equality with
                    // each offer price, so "199" matches "199" but not "199.0". The first matching
                    // offer is sent as an offer request.
                    if (this.offerProducts != null && this.offerProducts.size() > 0 && this.offersResponse != null) {
                        for (int i = 0, l = this.offerProducts.size(); i < l; i++) {
                            if (this.offerProducts.get(i) != null && ((CustomerROffersResponseVO.ProductList) this.offerProducts.get(i)).getPrice() != null) {
                                if (((CustomerROffersResponseVO.ProductList) this.offerProducts.get(i)).getPrice().equals(amount)) {
                                    rofferRequest = true;
                                    request = new RechargeRequestController(userIdentifier, mobileEditText.getText().toString().trim(), amount, applicationVO.getmCircleId()).createProductRofferRequest(null, (CustomerROffersResponseVO.ProductList) this.offerProducts.get(i), false, buildRechargeParams());
                                    dispatchRecharge(pinEditText.getText().toString(), request, true);
                                    return;
                                }
                            }
                        }
                        // No offer matched, so a plain request is sent without the extra params,
                        // and rofferRequest is set to false for the acknowledgement.
                        rofferRequest = false;
                        request = new RechargeRequestController(userIdentifier, mobileEditText.getText().toString().trim(), amount, applicationVO.getmCircleId()).createRofferRequest(null, false, null);
                        dispatchRecharge(pinEditText.getText().toString(), request, false);

                    } else {
                        rofferRequest = false;
                        request = new RechargeRequestController(userIdentifier, mobileEditText.getText().toString().trim(), amount, applicationVO.getmCircleId()).createRofferRequest(null, false, null);
                        dispatchRecharge(pinEditText.getText().toString(), request, false);
                    }
                }

            } else {
                Toast.makeText(BaseApp.getInstance(), getActivity().getResources().getString(R.string.minamount_msg), Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(BaseApp.getInstance(), "Please Enter valid Pin", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Copies USIM_FLAG, KYC_FLAG and BUNDLE_TYPE from the offers response's additional params when
     * they are present. BUNDLE_TYPE is stored under the key "bundleType". The three dialog flags
     * are always added, so even without offers the map has exactly those three entries.
     */
    private HashMap buildRechargeParams() {
        HashMap params = new HashMap();
        if (this.offersResponse != null && this.offersResponse.getResponseObject() != null && this.offersResponse.getResponseObject().getAdditionalParams() != null && this.offersResponse.getResponseObject().getAdditionalParams().get("USIM_FLAG") != null) {
            params.put("USIM_FLAG", offersResponse.getResponseObject().getAdditionalParams().get("USIM_FLAG").toString());
        }

        if (this.offersResponse != null && this.offersResponse.getResponseObject() != null && this.offersResponse.getResponseObject().getAdditionalParams() != null && this.offersResponse.getResponseObject().getAdditionalParams().get("KYC_FLAG") != null) {
            params.put("KYC_FLAG", offersResponse.getResponseObject().getAdditionalParams().get("KYC_FLAG").toString());
        }

        if (this.offersResponse != null && this.offersResponse.getResponseObject() != null && this.offersResponse.getResponseObject().getAdditionalParams() != null && this.offersResponse.getResponseObject().getAdditionalParams().get("BUNDLE_TYPE") != null) {
            params.put("bundleType", offersResponse.getResponseObject().getAdditionalParams().get("BUNDLE_TYPE").toString());
        }

        params.put("caricature", String.valueOf(caricatureFlag));
        params.put("thanks", String.valueOf(thanksFlag));
        params.put("bundledialog", String.valueOf(bundleDialogFlag));

        return params;
    }

    /**
     * The v2 and legacy endpoints share one response handler shape. The observer is tied to the
     * fragment's lifecycle, not to the view's.
     */
    private void submitRechargeRequest(RechargeROfferRequestVO request) {
        if (BaseApp.getInstance().isRechargeV2Enabled()) {
            lapuViewModel.subscribeROfferV2(request).observe(this,
                    res -> handleSubscribeResponse(res));
        } else {
            lapuViewModel.subscribeROffer(request).observe(this,
                    res -> handleSubscribeLegacyResponse(res));
        }
    }

    /**
     * The same v2-or-legacy choice for the non-offer path.
     */
    private void submitLapuRecharge(RechargeROfferRequestVO request) {
        if (BaseApp.getInstance().isRechargeV2Enabled()) {
            lapuViewModel.subscribeLapuOfferV2(request).observe(this,
                    this::handleLapuResponse);
        } else {
            lapuViewModel.subscribeLapuOffer(request).observe(this,
                    this::handleLapuLegacyResponse);
        }
    }

    /**
     * On success, stores the token and request hash on the same request object and submits it. On
     * failure, shows the exception's message. Any other Result type does nothing.
     */
    private void handleIntegrityForRecharge(RechargeROfferRequestVO request, Result result) {

        if (result instanceof Result.Success) {
            Result.Success success = (Result.Success) result;

            String token = success.getToken();
            String hash = success.getHash();

            request.setIntegrityToken(token);
            request.setRequestHash(hash);

            submitRechargeRequest(request);
        }

        if (result instanceof Result.Failure) {
            Result.Failure failure = (Result.Failure) result;

            showMessageDialog(failure.getException().getMessage());
        }
    }

    /**
     * Same as handleIntegrityForRecharge, but submits on the non-offer path.
     */
    private void handleIntegrityForLapu(RechargeROfferRequestVO request, Result result) {
        if (result instanceof Result.Success) {
            Result.Success success = (Result.Success) result;

            String token = success.getToken();
            String hash = success.getHash();

            request.setIntegrityToken(token);
            request.setRequestHash(hash);

            submitLapuRecharge(request);
        }

        if (result instanceof Result.Failure) {
            Result.Failure failure = (Result.Failure) result;

            showMessageDialog(failure.getException().getMessage());
        }
    }

    /**
     * Closes the progress dialog, then checks the status. A success whose data or body is missing
     * shows the server message, or a fixed fallback when there is none. Otherwise the body goes to
     * onSuccess. An error shows the message or a default. Any other status is ignored. The three
     * handlers below follow the same steps.
     */
    private void handleSubscribeResponse(ResponseResource res) {
        RetailerDialogUtils.dismissProgress();

        switch (handleResponseStatus(res.getStatus(), res.getMessage())) {
            case SUCCESS:
                if (res.getData() == null || ((BaseResponse) res.getData()).getBody() == null) {
                    showErrorMessage(
                            res.getMessage() != null ? res.getMessage() : "Something went wrong, please try again later.");
                    return;
                }
                onSuccess(((BaseResponse) res.getData()).getBody());
                break;

            case ERROR:
                showErrorMessage(orDefaultMessage(res.getMessage()));
                break;
        }
    }

    private void handleSubscribeLegacyResponse(ResponseResource res) {
        RetailerDialogUtils.dismissProgress();

        switch (handleResponseStatus(res.getStatus(), res.getMessage())) {
            case SUCCESS:
                if (res.getData() == null || ((BaseResponse) res.getData()).getBody() == null) {
                    showErrorMessage(
                            res.getMessage() != null ? res.getMessage() : "Something went wrong, please try again later.");
                    return;
                }
                onSuccess(((BaseResponse) res.getData()).getBody());
                break;
            case ERROR:
                showErrorMessage(orDefaultMessage(res.getMessage()));
                break;
        }
    }

    private void handleLapuResponse(ResponseResource res) {
        RetailerDialogUtils.dismissProgress();

        switch (handleResponseStatus(res.getStatus(), res.getMessage())) {
            case SUCCESS:
                if (res.getData() == null || ((BaseResponse) res.getData()).getBody() == null) {
                    showErrorMessage(
                            res.getMessage() != null ? res.getMessage() : "Something went wrong, please try again later.");
                    return;
                }
                onSuccess(((BaseResponse) res.getData()).getBody());
                break;
            case ERROR:
                showErrorMessage(orDefaultMessage(res.getMessage()));
                break;
            default:
                break;
        }
    }

    private void handleLapuLegacyResponse(ResponseResource res) {
        RetailerDialogUtils.dismissProgress();

        switch (handleResponseStatus(res.getStatus(), res.getMessage())) {
            case SUCCESS:
                if (res.getData() == null || ((BaseResponse) res.getData()).getBody() == null) {
                    showErrorMessage(
                            res.getMessage() != null ? res.getMessage() : "Something went wrong, please try again later.");
                    return;
                }
                onSuccess(((BaseResponse) res.getData()).getBody());
                break;
            case ERROR:
                showErrorMessage(orDefaultMessage(res.getMessage()));
                break;
            default:
                break;
        }
    }

    /**
     * Shown for status 4001. Tapping OK starts the splash screen with NEW_TASK and CLEAR_TASK,
     * which discards the current task's back stack.
     */
    private void showLoginRedirect(String message) {
        new RetailerUtils().showOkDialog(getActivity(), message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SplashActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
    }

    /**
     * Sets up the initial screen. The amount field shows only the prefix and is disabled, so
     * amounts come from arguments, offers or browsed packs. The gateway controller gets its
     * callbacks and any pending request from another app is marked cancelled. The commission blink
     * starts when a commission percentage exists. The amount is then filled from the arguments and
     * the preset number is entered.
     */
    private void initializeState() {
        this.amountEditText.setText(String.format("%s ", getResources().getString(R.string.Rs)));
        this.amountEditText.setSelection(2);
        this.amountEditText.setEnabled(false);

        this.fallbackToDialog = true;

        dialogUtil = new DialogUtil();

        offerProducts = new ArrayList();
        filteredProducts = new ArrayList();

        networkController = new GatewayNetworkController();
        networkController.setCallbacks(getActivity(), this);
        userIdentifier = BaseApp.getInstance().getUserIdentifier();

        BaseApp applicationContext = (BaseApp) getActivity().getApplicationContext();
        applicationContext.getRetailerVo(applicationContext.getUserIdentifier());

        // Runs during setup, so from this point the stored response from another app reads FAILURE
        // unless it was already SUCCESS.
        cancelPendingRecharge();

        // Shows the commission text and starts it blinking only when a non-empty percentage
        // exists.
        if (commissionView != null && appVo.getAppFlags() != null) {
            if (CommonUtilities.isNotEmpty(appVo.getAppFlags().getInnerCommissionPercentage())) {
                commissionView.setText(appVo.getAppFlags().getInnerCommissionPercentage());
                blinkCommission();
            }
        }

        // Overwrites the prefix-only amount with the FRC_AMOUNT_KEY argument. This expects arguments
        // to be present.
        amountEditText.setText(String.format("%s %s", getActivity().getResources().getString(R.string.Rs), this.getArguments().getString(RechargeFragment.FRC_AMOUNT_KEY)));
        // The number cannot be edited. Setting the preset number fires the mobile watcher added in
        // setListener, so a 10-digit preset starts the offers fetch at once.
        mobileEditText.setEnabled(false);
        mobileEditText.setClickable(false);
        if (CommonUtilities.isNotEmpty(presetMobileNumber)) {
            mobileEditText.setText(presetMobileNumber);
            mobileEditText.setEnabled(false);
        }
    }

    /**
     * Marks a pending request from another app as cancelled unless it already succeeded.
     */
    void cancelPendingRecharge() {
        if (BaseApp.getInstance().getOtherAppRequest() == null) return;
        OtherAppResponseBean bean = BaseApp.getInstance().getOtherAppResponse();
        // The comparison ignores case, so a status code of "success" is also left untouched.
        if (!"SUCCESS".equalsIgnoreCase(bean.getStatus().getStatusCode())) {
            bean.getStatus().setStatusCode("FAILURE");
            bean.getStatus().setStatusMessage("Recharge Cancelled.");
            BaseApp.getInstance().setOtherAppResponse(bean);
        }
    }

    /**
     * Focuses the PIN and forces the keyboard open. On HTTP "200" with results, it fills
     * offerProducts with every returned product, builds the offer list and resets the amount to
     * the argument FRC amount. A null result, or any non-200 response, shows the no-offers label
     * instead.
     */
    private void handleOffersResponse(Object data) {
        pinEditText.requestFocus();

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        getView().findViewById(R.id.filteredPlanLayout).setVisibility(View.VISIBLE);

        RetailerDialogUtils.dismissProgress();
        offersResponse = ((CustomerROffersResponseVO) data);

        if (offersResponse.getHttpStatus() != null && offersResponse.getHttpStatus().equalsIgnoreCase("200")) {

            CustomerROffersResponseVO.ProductList[] products = offersResponse.getResponseObject().getResult();
            if (products == null) {
                if (getView() != null) {
                    getView().findViewById(R.id.selectOffersTextView).setVisibility(View.GONE);
                    getView().findViewById(R.id.noOffersTextView).setVisibility(View.VISIBLE);
                }
                return;
            }
            int noOfProducts = products.length;
            // The subList covers the whole array. Products are appended to whatever offerProducts
            // already holds.
            offerProducts.addAll(Arrays.asList(products).subList(0, noOfProducts));

            offersLayout.setVisibility(View.VISIBLE);
            offersAdapter = new ROffersRecyclerViewAdapter(getActivity(), offerProducts, InsuranceRechargeFragment.this);
            RecyclerView.LayoutManager layoutManager =
                    new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
            offersRecyclerView.setLayoutManager(layoutManager);
            offersRecyclerView.setAdapter(offersAdapter);
            if (offerProducts.size() > 0) {
                hasOffers = true;
            }
            if (getView() != null) {
                getView().findViewById(R.id.selectOffersTextView).setVisibility(View.GONE);
                getView().findViewById(R.id.noOffersTextView).setVisibility(View.GONE);
            }

            // setText fires the amount watcher. That filters the list down to offers priced at the
            // FRC amount and clears selectedProduct.
            amountEditText.setText(String.format("%s %s", getActivity().getResources().getString(R.string.Rs), this.getArguments().getString(RechargeFragment.FRC_AMOUNT_KEY)));
        } else {
            if(offersResponse.getHttpStatus()!=null) {
                if (getView() != null) {
                    getView().findViewById(R.id.selectOffersTextView).setVisibility(View.GONE);
                    getView().findViewById(R.id.noOffersTextView).setVisibility(View.VISIBLE);
                }

            }else if (getView() != null) {
                getView().findViewById(R.id.selectOffersTextView).setVisibility(View.GONE);
                getView().findViewById(R.id.noOffersTextView).setVisibility(View.VISIBLE);
            }
            // On a failed offers response, stores any bybPriceList param in shared preferences. A
            // missing response object or params map throws, and the empty catch ignores it.
            try {
                if (this.offersResponse.getResponseObject().getAdditionalParams().get("bybPriceList") != null) {
                    Utils.logLongDebug("bybPriceList->" + this.offersResponse.getResponseObject().getAdditionalParams().get("bybPriceList").toString());
                    SharedPref.getInstance().setBybPriceList(this.offersResponse.getResponseObject().getAdditionalParams().get("bybPriceList").toString());
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Left empty. Taps on offers on this screen arrive through onOfferClicked.
     */
    @Override
    public void onOfferSelected(CustomerROffersResponseVO.ProductList product) {
    }

    /**
     * Handles the gateway recharge result. HTTP "200" with a response object goes to the FRC
     * listener, or to the acknowledgement screen. A non-200 response branches on the status code:
     * "556" shows a contact dialog, "4001" shows the login redirect and any other code shows
     * "(Error : code) message". A response without a status shows the server-error dialog.
     */
    private void handleRechargeResponse(Object data) {
        RechargeROfferResponseVO responseVO = ((RechargeROfferResponseVO) data);
        RechargeROfferResponseVO.RechargeResponseVO responseObject = responseVO.getResponseObject();
        if (responseVO.getHttpStatus() != null && responseVO.getHttpStatus().equalsIgnoreCase("200")) {
            if (responseObject == null) {
                showMessageDialog(getResources().getString(R.string.dp_err_msg_server));
                return;
            }
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            RetailerApplicationVo applicationVO = BaseApp.getInstance().getRetailerVo(BaseApp.getInstance().getUserIdentifier());
            RechargeAcknowlegmentFragment fragment = new RechargeAcknowlegmentFragment();
            String amount = amountEditText.getText().toString().trim().replace(getActivity().getResources().getString(R.string.Rs), "").trim();
            try {
                balanceLayout.setVisibility(View.GONE);
                fetchBalanceView.setVisibility(View.GONE);
            } catch (Exception e) {
            }
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            if (RechargeFragment.FRC_TYPE.equalsIgnoreCase(this.rechargeType)) {
                // Result code 1 with a message built as response message, space, prefix, amount, "
                // on ", number, ". Transaction Id : " and the id. The amount is also passed on its
                // own.
                frcResponseListener.FRCResponse(1, responseObject.getResponseMessage() + " " + getActivity().getResources().getString(R.string.Rs) + amount + " on " + mobileEditText.getText().toString() + ". Transaction Id : " + responseObject.getTransactionId(), amount);
            } else {
                Bundle args = new Bundle();
                args.putString("rechargemessage", responseObject.getResponseMessage());
                args.putString(rechargeTransactionIdKey, responseObject.getTransactionId());
                args.putString("chillarAmount", responseObject.getChillarAmount());
                args.putBoolean("isBYBRecharge", isBybRecharge);
                args.putString("circleCode", applicationVO.getmCircleId());
                args.putString("userIdentifier", userIdentifier);
                args.putString("transactionId", responseObject.getTransactionId());
                args.putBoolean("isRofferRequest", rofferRequest);
                args.putString("refTransactionNumber", responseObject.getRefTransactionNumber());
                args.putString("usimUpgradationMessage", responseObject.getUsimUpgradationMessage());
                args.putString("mobileno", mobileEditText.getText().toString());
                args.putString("amount", amount);
                // The extra flags for the acknowledgement come from the offers response. The empty
                // catch ignores a response with no response object.
                try {
                    HashMap additionalParams = null;
                    if (offersResponse != null) {
                        additionalParams = offersResponse.getResponseObject().getAdditionalParams();
                    }
                    if (additionalParams != null) {
                        if (additionalParams.get("USIM_FLAG") != null) {
                            args.putString("uSim", additionalParams.get("USIM_FLAG").toString());
                        }
                        if (additionalParams.get("message") != null) {
                            args.putString("message", additionalParams.get("message").toString());
                        }
                        if (additionalParams.get("ATV_FLAG") != null) {
                            args.putString("ATV_FLAG", additionalParams.get("ATV_FLAG").toString());
                        }
                        if (additionalParams.get("AIRTELAPP_FLAG") != null) {
                            args.putString("AIRTELAPP_FLAG", additionalParams.get("AIRTELAPP_FLAG").toString());
                        }
                    }
                } catch (Exception e) {
                }
                if (hasOffers) {
                    fragment.setCustomerOffers(offersResponse);
                }

                args.putString(rechargeTypeKey, this.rechargeType);
                fragment.setArguments(args);
                // Pops this screen's back-stack entry, then replaces the secondary container with
                // the acknowledgement on a new entry, so Back does not return to the filled form.
                getFragmentManager().popBackStack();
                fragmentManager.beginTransaction().replace(R.id.secondaryContainerView, fragment).addToBackStack(null).commit();
            }

            return;
        } else if (responseVO.getStatus() != null) {
            RechargeROfferResponseVO.Status status = responseVO.getStatus();
            String statusCode = status.getStatus();
            String message = status.getMessage();
            // Status 556 shows the account balance and the FSE number from the response in the
            // contact dialog. If the response object or balance is missing or unparsable, the
            // catch leaves the balance at 0.0 and the FSE number empty, and the dialog shows "0.0"
            // with a Close button.
            if ("556".equalsIgnoreCase(statusCode)) {
                fseNumber = "";
                Double accountBalance = Double.valueOf(0);
                try {
                    accountBalance = Double.parseDouble(responseObject.getRetailerAccountBalanceAndFSEDetails().getAccountBalance());
                    ((BaseActivity) getActivity()).showAmount(String.valueOf(accountBalance));
                    fseNumber = responseObject.getRetailerAccountBalanceAndFSEDetails().getFseNumber();
                } catch (Exception e) {
                }
                this.showContactDialog(String.valueOf(accountBalance));
            } else if ("4001".equalsIgnoreCase(statusCode)) {
                showLoginRedirect(message);
            } else {
                showMessageDialog("(Error : " + statusCode + ") " + message);
            }
        } else {
            this.showMessageDialog(getResources().getString(R.string.dp_err_msg_server));
        }
    }

    /**
     * Receives the inner response object directly, so no HTTP status check applies. Otherwise it
     * follows the same success steps as handleRechargeResponse, including the FRC listener call
     * and the back-stack replacement.
     */
    private void openAcknowledgement(Object data) {
        RechargeROfferResponseVO.RechargeResponseVO responseObject = ((RechargeROfferResponseVO.RechargeResponseVO) data);
        if (responseObject == null) {
            showMessageDialog(getResources().getString(R.string.dp_err_msg_server));
        } else {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            RetailerApplicationVo applicationVO = BaseApp.getInstance().getRetailerVo(BaseApp.getInstance().getUserIdentifier());
            RechargeAcknowlegmentFragment fragment = new RechargeAcknowlegmentFragment();
            String amount = amountEditText.getText().toString().trim().replace(getActivity().getResources().getString(R.string.Rs), "").trim();
            try {
                balanceLayout.setVisibility(View.GONE);
                fetchBalanceView.setVisibility(View.GONE);
            } catch (Exception e) {
            }
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            if (RechargeFragment.FRC_TYPE.equalsIgnoreCase(this.rechargeType)) {
                frcResponseListener.FRCResponse(1, responseObject.getResponseMessage() + " " + getActivity().getResources().getString(R.string.Rs) + amount + " on " + mobileEditText.getText().toString() + ". Transaction Id : " + responseObject.getTransactionId(), amount);
            } else {
                Bundle args = new Bundle();
                args.putString("rechargemessage", responseObject.getResponseMessage());
                args.putString(rechargeTransactionIdKey, responseObject.getTransactionId());
                args.putString("chillarAmount", responseObject.getChillarAmount());
                args.putBoolean("isBYBRecharge", isBybRecharge);
                args.putString("circleCode", applicationVO.getmCircleId());
                args.putString("userIdentifier", userIdentifier);
                args.putString("transactionId", responseObject.getTransactionId());
                args.putBoolean("isRofferRequest", rofferRequest);
                args.putString("refTransactionNumber", responseObject.getRefTransactionNumber());
                args.putString("usimUpgradationMessage", responseObject.getUsimUpgradationMessage());
                args.putString("mobileno", mobileEditText.getText().toString());
                args.putString("amount", amount);
                try {
                    HashMap additionalParams = null;
                    if (offersResponse != null) {
                        additionalParams = offersResponse.getResponseObject().getAdditionalParams();
                    }
                    if (additionalParams != null) {
                        if (additionalParams.get("USIM_FLAG") != null) {
                            args.putString("uSim", additionalParams.get("USIM_FLAG").toString());
                        }
                        if (additionalParams.get("message") != null) {
                            args.putString("message", additionalParams.get("message").toString());
                        }
                        if (additionalParams.get("ATV_FLAG") != null) {
                            args.putString("ATV_FLAG", additionalParams.get("ATV_FLAG").toString());
                        }
                        if (additionalParams.get("AIRTELAPP_FLAG") != null) {
                            args.putString("AIRTELAPP_FLAG", additionalParams.get("AIRTELAPP_FLAG").toString());
                        }
                    }
                } catch (Exception e) {
                }
                if (hasOffers) {
                    fragment.setCustomerOffers(offersResponse);
                }

                args.putString(rechargeTypeKey, this.rechargeType);
                fragment.setArguments(args);
                getFragmentManager().popBackStack();
                fragmentManager.beginTransaction().replace(R.id.secondaryContainerView, fragment).addToBackStack(null).commit();
            }
        }
    }

    /**
     * Attaches the mobile watcher and the click handlers, the one-shot balance fetch and the
     * amount watcher. The amount watcher filters offers and keeps the currency prefix in place.
     */
    private void setListener() {
        mobileEditText.addTextChangedListener(this);

        rechargeButton.setOnClickListener(this);
        browsePlanView.setOnClickListener(this);
        fetchBalanceView.setEnabled(true);
        fetchBalanceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes the listener and disables the view before fetching, so repeated taps
                // cannot send more balance requests.
                fetchBalanceView.setOnClickListener(null);
                fetchBalanceView.setEnabled(false);
                loadBalance();
                Toast toast = Toast.makeText(BaseApp.getInstance(), "Please wait.. Fetching Balance", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });
        amountEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Any amount edit, including programmatic setText, drops the selected offer,
                    // so a stale offer is never sent with a different amount.
                    selectedProduct = null;
                    if (s != null && offerProducts != null && offerProducts.size() > 0) {
                        String filterText = s.toString().trim();
                        filteredProducts.clear();
                        // Kept for the case where the amount text is empty. That case shows every
                        // offer with a layout manager that does not scroll vertically, then
                        // returns before the prefix checks.
                        if (filterText.length() == 0)
                        // show all offers
                        {
                            offersAdapter = new ROffersRecyclerViewAdapter(getActivity(), offerProducts, InsuranceRechargeFragment.this);
                            offersRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
                                @Override
                                public boolean canScrollVertically() {
                                    return false;
                                }
                            });
                            offersRecyclerView.setAdapter(offersAdapter);
                            offersLayout.setVisibility(View.VISIBLE);
                            return;
                        } else {
                            int l = offerProducts.size();
                            for (int i = 0; i < l; i++) {
                                // Keeps offers whose price equals the typed amount without the
                                // prefix, ignoring case. For example, typing the prefix and "199"
                                // keeps only offers priced "199". No match hides the offer list.
                                if (((CustomerROffersResponseVO.ProductList) offerProducts.get(i)).getPrice().toLowerCase().equalsIgnoreCase(filterText.replace(getActivity().getResources().getString(R.string.Rs), "").toLowerCase().trim())) {
                                    filteredProducts.add(offerProducts.get(i));
                                }
                            }

                            offersAdapter = new ROffersRecyclerViewAdapter(getActivity(), filteredProducts, InsuranceRechargeFragment.this);

                            offersRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                            offersRecyclerView.setAdapter(offersAdapter);
                            if (filteredProducts.size() > 0) {
                                offersLayout.setVisibility(View.VISIBLE);
                            } else {
                                offersLayout.setVisibility(View.GONE);
                            }
                        }
                    }
                    if ((s.length() == 0 || s.length() == 1) && s.toString().contains(getResources().getString(R.string.Rs))) {
                        amountEditText.setText(String.format("%s ", getResources().getString(R.string.Rs)));
                        amountEditText.setSelection(2);
                    }
                    // Any text that lacks the prefix plus a space is reset to exactly that. The
                    // rewritten text passes this check when the watcher runs again, so the
                    // recursion stops after one extra pass.
                    if (!s.toString().startsWith(String.format("%s ", getResources().getString(R.string.Rs)))) {
                        amountEditText.setText(String.format("%s ", getResources().getString(R.string.Rs)));
                        amountEditText.setSelection(2);
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public void onProductSelected(RetailerProductsVo retailerProduct, RetailerProductsVo.ResponseObject.Pack pack) {
        if (getView() == null) {
            return;
        }
        // The home screen puts the tile's own name (id 26) back in the header.
        BusProvider.getBus().post(new UpdateHeaderEvent(26));
        if (balanceLoaded) {
            balanceLayout.setVisibility(View.VISIBLE);
            fetchBalanceView.setVisibility(View.GONE);
        } else {
            if (!BaseApp.getInstance().isGetBalanceEnabled()) {
                fetchBalanceView.setVisibility(View.VISIBLE);
                balanceLayout.setVisibility(View.GONE);
            }
        }
        if (retailerProduct != null) {
            selectedProduct = null;

            // String.valueOf renders a numeric pack amount as Java prints it, so a double 199
            // becomes "199.0". That text then fails the exact match against an offer price of
            // "199".
            amountEditText.setText(String.format("%s %s", getActivity().getResources().getString(R.string.Rs), String.valueOf(pack.getAmount())));
            amountEditText.setSelection(amountEditText.getText().length());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Exceptions from validation or request building are logged, the progress dialog is
            // closed and a generic error toast is shown.
            case R.id.rechargeButton:
                try {
                    performRecharge();
                } catch (Exception e) {
                    LogUtils.logError("RetailerDebug", "RetailerDebug", e);
                    RetailerDialogUtils.dismissProgress();
                    Toast.makeText(BaseApp.getInstance(), getActivity().getResources().getString(R.string.err_msg), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.recheckButton:
                this.getActionButtonId();
                break;
            case R.id.backButton:
                if (frcResponseListener != null) {
                    // Result code 0 with an empty message and amount "0" tells the FRC caller that
                    // the user went back without recharging.
                    frcResponseListener.FRCResponse(0, "", "0");//Set Amount to 0
                }
                break;
            case R.id.switchButton:
                startActivityForResult(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS), 0);
                break;
            case R.id.browsePlanTextView:
                RetailerProductDetailsFragment fragment = new RetailerProductDetailsFragment();
                setToolbarTitle("Browse Plan");
                fragment.setProductSelectedListener(this);
                // Adds the browse-plans screen on top instead of replacing this one, so this
                // fragment keeps its views and state. The pack chosen there comes back through
                // onProductSelected.
                getActivity().getSupportFragmentManager().beginTransaction().addToBackStack("retailerProductDetails").add(R.id.secondaryContainerView, fragment).commit();
                RetailerUtils.getInstance().hideKeyboardFromActivity(getActivity());
                break;
        }
    }

    /**
     * Must be called before an FRC-type recharge can succeed, because the success paths call the
     * listener directly.
     */
    public void setFrcResponseListener(FRCResponse frcResponseListener) {
        this.frcResponseListener = frcResponseListener;
    }

    //Handles FSE contact dialog in case of no balance for recharge.
    public void showContactDialog(String message) {
        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.dialog_contact, null);

        ((TextView) dialogLayout.findViewById(R.id.balanceTextView)).setText(message);

        if (!CommonUtilities.isNotEmpty(fseNumber)) {
            ((Button) dialogLayout.findViewById(R.id.closeButton)).setText("Close");
        }

        alertDialog.setView(dialogLayout);

        dialogLayout.findViewById(R.id.closeButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                if (CommonUtilities.isNotEmpty(fseNumber)) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + fseNumber));
                    startActivity(intent);
                }
            }
        });
        alertDialog.show();
    }

    /**
     * Shows a non-cancelable alert whose close button dismisses it. It requires dialogUtil, which
     * initializeState creates.
     */
    private void showMessageDialog(String errorMessage) {
        dialogUtil.showAlertDialog(getActivity(), errorMessage, "close", "", false, R.color.dialog_message_text, R.color.dialog_message_bg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogUtil.dismissDialog();
            }
        });
        dialogUtil.getDialog().setCancelable(false);
    }

    /**
     * Posts to the main looper, so the runnable may touch commissionView directly.
     */
    private final Handler blinkHandler = new Handler(Looper.getMainLooper());
    private final Runnable blinkRunnable = new Runnable() {
        public void run() {
            // INVISIBLE keeps the view's space in the layout, so the blinking does not shift the
            // views around it.
            if (commissionView.getVisibility() == View.VISIBLE) {
                commissionView.setVisibility(View.INVISIBLE);
            } else {
                commissionView.setVisibility(View.VISIBLE);
            }
            // Reposts itself every 500 ms until its callbacks are removed.
            blinkHandler.postDelayed(this, 500);
        }
    };

    // Toggles the commission view's visibility every 500 ms.
    private void blinkCommission() {
        // Removing pending callbacks first keeps repeated calls from starting a second loop that
        // would toggle twice as often.
        blinkHandler.removeCallbacks(blinkRunnable);
        blinkHandler.postDelayed(blinkRunnable, 500);
    }

    @Override
    public void onDestroyView() {
        // Stops the blink loop before the view goes away. Otherwise the handler keeps changing
        // commissionView and keeps this fragment referenced.
        blinkHandler.removeCallbacks(blinkRunnable);
        super.onDestroyView();
    }
}
