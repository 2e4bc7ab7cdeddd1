/*
 * Drives a screen where a retailer pays a customer's postpaid bill from their own balance, in a
 * normal mode or in an FRC mode chosen by the rechargeType argument. Typing a 10-digit number
 * starts an offer lookup whose results fill offersList and can restrict which amounts are allowed;
 * the amount field filters those offers as it changes. On the recharge button, validateAndRecharge
 * builds an offer-based or a plain request and hands it to a PIN dialog, or in FRC mode straight
 * to submitWithMpin. Submission goes through the gateway controller, whose replies return through
 * onSuccess and onDataReceived, or through a shared view model, optionally after an integrity
 * token. Success opens an acknowledgement screen or reports to the FRC listener, and the
 * retailer's balance is fetched by either of the same two routes.
 */
package com.zalmevex.agilelabs.obtevio.recharge.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.playintegrity.Action;
import com.zalmevex.agilelabs.playintegrity.PlayIntegrityManagerWrapper;
import com.zalmevex.agilelabs.playintegrity.Result;
import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.base.BaseFragment;
import com.zalmevex.agilelabs.obtevio.base.bean.OtherAppResponseBean;
import com.zalmevex.agilelabs.obtevio.base.bean.RetailerApplicationVo;
import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource;
import com.zalmevex.agilelabs.obtevio.data.bean.RetailerLapuBalanceResponse;
import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse;
import com.zalmevex.agilelabs.obtevio.data.repository.LapuRepository;
import com.zalmevex.agilelabs.obtevio.home.BaseActivity;
import com.zalmevex.agilelabs.obtevio.myAccount.bean.RetailerBalanceVo;
import com.zalmevex.agilelabs.obtevio.myProduct.adapter.JK10BrowsePlanAdapter;
import com.zalmevex.agilelabs.obtevio.myProduct.bean.MyPlanBoosterBean;
import com.zalmevex.agilelabs.obtevio.myProduct.fragment.RetailerJK10ProductFragment;
import com.zalmevex.agilelabs.obtevio.networkController.GatewayNetworkController;
import com.zalmevex.agilelabs.obtevio.networkController.NetworkModule;
import com.zalmevex.agilelabs.obtevio.recharge.adapter.ROffersRecyclerViewAdapter;
import com.zalmevex.agilelabs.obtevio.recharge.bean.CustomerROffersResponseVO;
import com.zalmevex.agilelabs.obtevio.recharge.bean.FRCResponse;
import com.zalmevex.agilelabs.obtevio.recharge.bean.LapuRechargeRequestVO;
import com.zalmevex.agilelabs.obtevio.recharge.bean.LocationData;
import com.zalmevex.agilelabs.obtevio.recharge.bean.RechargeROfferRequestVO;
import com.zalmevex.agilelabs.obtevio.recharge.bean.RechargeROfferResponseVO;
import com.zalmevex.agilelabs.obtevio.recharge.utils.RechargeUtils;
import com.zalmevex.agilelabs.obtevio.utils.CommonUtilities;
import com.zalmevex.agilelabs.obtevio.utils.DialogUtil;
import com.zalmevex.agilelabs.obtevio.utils.LogUtils;
import com.zalmevex.agilelabs.obtevio.utils.OnwebServiceListener;
import com.zalmevex.agilelabs.obtevio.utils.RetailerDialogUtils;
import com.zalmevex.agilelabs.obtevio.utils.RetailerUtils;
import com.zalmevex.agilelabs.obtevio.utils.validator.OnNewWebServiceListener;
import com.zalmevex.agilelabs.obtevio.viewModel.SharedLapuViewModel;
import com.zalmevex.agilelabs.obtevio.viewModel.providerFactory.LapuViewModelProviderFactory;
import com.zalmevex.agilelabs.utils.NativeEncryptionUtils;
import com.zalmevex.apblib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the text watcher for the mobile field, the gateway listener, the offer-list listener and
 * the browse-plan pack listener, so callbacks from all of these land on this one instance and
 * share its fields.
 */
public class PostpaidPaymentsFragment extends BaseFragment implements TextWatcher, OnNewWebServiceListener, ROffersRecyclerViewAdapter.ROfferSelectedListner, JK10BrowsePlanAdapter.PackSelectedListner {


    /**
     * fseNumber is filled only from a 556 recharge reply and decides whether the low-balance
     * dialog offers a call; retailerNumber is the logged-in user's identifier, set in
     * setupInitialState and sent as the payer in every request.
     */
    String fseNumber="",retailerNumber="";

    private View containerView,offersContainer;
    private EditText mobileInput,amountInput,pinInput;
    private View balanceLayout,balanceFetchView;
    private Button rechargeButton;
    private RecyclerView offersRecyclerView;

    private TextView browsePlanView;
    /**
     * True when the last request built was offer-based; it decides which amount the
     * acknowledgement screen shows and is passed to the PIN dialog.
     */
    private boolean rofferRequest;
    private ROffersRecyclerViewAdapter offersAdapter;
    /**
     * Latest offer-lookup reply; null means no result is held, and fetchCustomerOffers treats a
     * non-null value as stale when arguments are present.
     */
    private CustomerROffersResponseVO customerOffers;
    /**
     * Offer picked by tapping the list; any edit of the amount field clears it, so it survives
     * only if assigned after the field text changes.
     */
    private CustomerROffersResponseVO.ProductList selectedProduct;
    /**
     * Raw lists of ProductList items: offersList holds every offer for the current number,
     * filteredOffers the subset whose price starts with the typed amount. Both are created in
     * setupInitialState and must exist before the watchers do real work.
     */
    private List offersList, filteredOffers;

    /**
     * Assigned only in getLayoutResId from the arguments; when it equals FRC ignoring case, the
     * screen uses the bill-details layout, skips the offer lookup and submits with the PIN typed
     * on the form.
     */
    String rechargeType;

    /**
     * Receives FRC-mode outcomes: code 1 with a message and amount on success, code 0 on back. It
     * is assigned only through setFrcResponseListener.
     */
    private FRCResponse frcResponseListener;
    /**
     * Location passed in the arguments and forwarded unchanged to the PIN dialog.
     */
    private LocationData locationData2;

    private String customerNumber;

    public static String RECHARGE_TYPE_FRC="FRC";

    public static String FRC_AMOUNT_KEY="KEY_FRC_AMOUNT";
    public static  String FRC_CUSTOMER_NUMBER_KEY="KEY_FRC_CUSTOMER_NUMBER";
    public static  String TRANSACTION_ID_KEY="KEY_RECHARGE_TRANSACTION_ID";
    public static  String RECHARGE_TYPE_KEY="rechargeType";

    /**
     * Set once a balance reply is shown, so onPackSelected can restore the balance bar after the
     * plan browser instead of the fetch button.
     */
    private boolean balanceLoaded = false;

    /**
     * Customer flag copied from the offer lookup: -1 when unknown, and isJkTenCustomer2 returns
     * true only for 1. It stays null until resetState first runs.
     */
    private Integer jkTenFlag;
    /**
     * Whether the lookup enforces paying the outstanding bill; when true, onClick accepts only
     * amounts matching an offer. Null means no lookup result applies.
     */
    private Boolean outstandingPay;
    /**
     * The outstanding-amount message last shown through showDialog; onClick reuses it when
     * refusing an amount.
     */
    private String dialogMessage;
    /**
     * Clears the per-customer lookup results; called before each lookup and after a successful
     * recharge so flags from one customer never carry over to the next.
     */
    private void resetState() {
        outstandingPay=null;
        dialogMessage=null;
        jkTenFlag=-1;

    }

    /**
     * Scoped to the activity by initViewModel and assigned only there, so fetchRetailerBalance and
     * submitLapuRecharge need initViewModel to have run.
     */
    private SharedLapuViewModel lapuViewModel;

    /**
     * One of two routes, picked by an app flag: the view model's LiveData, observed for the view's
     * lifetime, or the gateway controller, whose reply travels through onSuccess and
     * onDataReceived to handleBalanceUpdate.
     */
    private void fetchRetailerBalance() {
        if (BaseApp.getInstance().isMitraLapu2Enabled()) {
            lapuViewModel.getLapuBalance().observe(getViewLifecycleOwner(), new Observer<ResponseResource<BaseResponse<RetailerLapuBalanceResponse>>>() {
                @Override
                public void onChanged(ResponseResource<BaseResponse<RetailerLapuBalanceResponse>> resource) {
                    // The progress indicator is dismissed on every emission, before the status is
                    // looked at.
                    RetailerDialogUtils.dismissProgress();
                    // Only SUCCESS and ERROR are acted on; any other status returned by
                    // handleResponseStatus matches no case and leaves the screen as is.
                    switch (handleResponseStatus(resource.getStatus(), resource.getMessage())) {
                        case SUCCESS:
                            // A success without data is reported like an error, using the message
                            // or the fallback from orDefaultMessage.
                            if (resource.getData() == null) {
                                showMessageDialog(orDefaultMessage(resource.getMessage()));
                                break;
                            }
                            handleBalanceResponseBody(resource.getData());
                            break;
                        case ERROR:
                            showMessageDialog(orDefaultMessage(resource.getMessage()));
                            break;
                    }
                }
            });
        } else {
            GatewayNetworkController gatewayNetworkController = new GatewayNetworkController();
            gatewayNetworkController.getMyBalance(this);
        }
    }

    /**
     * With integrity checks on, the request goes out only after a token is produced for the
     * Recharge action bound to the customer number; onIntegrityResult attaches it and submits.
     * Otherwise the request is sent at once.
     */
    private void submitRechargeWithIntegrity(LapuRechargeRequestVO lapuRechargeRequestVO) {
        if (BaseApp.getInstance().isPlayIntegrityEnabled()) {

            PlayIntegrityManagerWrapper.INSTANCE.getToken(Action.Recharge.name(), lapuRechargeRequestVO.getCustomerNumber())
                    .observe(getViewLifecycleOwner(), result -> onIntegrityResult(lapuRechargeRequestVO, result));
        } else {
            submitLapuRecharge(lapuRechargeRequestVO);
        }
    }

    /**
     * Runs its checks in order and stops at the first failure with a toast, then picks one of
     * three request shapes: the tapped offer, an offer whose price equals the typed amount, or a
     * plain recharge. Each shape sets rofferRequest before launching its PIN dialog.
     */
    private void validateAndRecharge() {
        RechargeRequestController rechargeRequestController;
        // The currency prefix from R.string.Rs is removed and the rest trimmed, leaving only the
        // typed number.
        String amount = amountInput.getText().toString().trim().replace(getActivity().getResources().getString(R.string.Rs), "").trim();
        String mobileNo = mobileInput.getText().toString().trim();
        // Length is checked first; the pattern check below is skipped in FRC mode, where the
        // number comes from the arguments.
        if (mobileNo.length() != 10) {
            Toast.makeText(BaseApp.getInstance(), getActivity().getResources().getString(R.string.enter_valid_mobile), Toast.LENGTH_SHORT).show();
            return;
        }
        if (!RechargeUtils.INSTANCE.isValidCustomerMobile(mobileNo) && !RECHARGE_TYPE_FRC.equalsIgnoreCase(rechargeType)) {
            Toast.makeText(BaseApp.getInstance(), getActivity().getResources().getString(R.string.mobile_start_number), Toast.LENGTH_SHORT).show();
            return;
        }
        if (!CommonUtilities.isNotEmpty(amount)) {
            Toast.makeText(BaseApp.getInstance(), getActivity().getResources().getString(R.string.alert_invalid_topup_amount), Toast.LENGTH_SHORT).show();
            return;
        }

        if (amount.length() == 0 || amount.equalsIgnoreCase("0")) {
            Toast.makeText(BaseApp.getInstance(), getActivity().getResources().getString(R.string.select_valid_card), Toast.LENGTH_SHORT).show();
            return;
        }
        if (CommonUtilities.isNotEmpty(rechargeType) && rechargeType.equalsIgnoreCase(RECHARGE_TYPE_FRC)) {
            // In FRC mode the PIN typed on the form must have at least four characters, since it
            // is submitted directly without the PIN dialog.
            if (pinInput.getText().toString().length() <= 3) {
                Toast.makeText(BaseApp.getInstance(), "Please Enter valid Pin", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Rejects an amount ending in a bare decimal point: for 100. the length is 4 and the point
        // is at index 3, so (4 - 1) - 3 = 0 and the toast shows; 100.5 gives 1 and passes.
        if (amount.contains(".") && ((amount.length() - 1) - amount.indexOf('.')) <= 0) {
            Toast.makeText(BaseApp.getInstance(), getActivity().getResources().getString(R.string.alert_invalid_topup_amount), Toast.LENGTH_SHORT).show();
            return;
        }
        if (amount.length() > 0) {
            final RetailerApplicationVo retailerApplicationVo = BaseApp.getInstance().getRetailerVo(BaseApp.getInstance().getUserIdentifier());

            // A tapped offer wins; its own price is sent when present, otherwise the typed amount,
            // together with its GST and total price.
            if (selectedProduct != null) {
                rofferRequest = true;
                rechargeRequestController = new RechargeRequestController(retailerNumber,
                        mobileInput.getText().toString().trim(),
                        selectedProduct.getPrice() != null ? selectedProduct.getPrice() : amount,
                        retailerApplicationVo.getmCircleId(),
                        selectedProduct.getGst(),
                        selectedProduct.getTotalPrice(), false, rofferRequest, false, false);
                launchRofferPinDialog(rechargeRequestController.createProductRofferRequest(null, selectedProduct, false, null));
            } else if (offersList != null && offersList.size() > 0 && customerOffers != null) {
                // Without a tap, the typed amount is compared with every fetched offer, so typing
                // an offer's exact price counts as choosing it. This local shadows the field,
                // which stays null.
                CustomerROffersResponseVO.ProductList selectedProduct = findMatchingProduct(amount);
                if (selectedProduct != null) {
                    rofferRequest = true;
                    rechargeRequestController = new RechargeRequestController(retailerNumber,
                            mobileInput.getText().toString().trim(),
                            selectedProduct.getPrice() != null ? selectedProduct.getPrice() : amount,
                            retailerApplicationVo.getmCircleId(),
                            selectedProduct.getGst(),
                            selectedProduct.getTotalPrice(), false, rofferRequest, false, false);
                    launchRofferPinDialog(rechargeRequestController.createProductRofferRequest(null, selectedProduct, false, null));
                } else {
                    rofferRequest = false;
                    // No offer matches, so the plain request carries only retailer, customer,
                    // amount and circle.
                    rechargeRequestController = new RechargeRequestController(retailerNumber, mobileInput.getText().toString().trim(), amount, retailerApplicationVo.getmCircleId());
                    launchLapuPinDialog(rechargeRequestController.createLapuRechargeRequest(retailerApplicationVo.isUserAgent()));
                }
            } else {
                rofferRequest = false;
                rechargeRequestController = new RechargeRequestController(retailerNumber, mobileInput.getText().toString().trim(), amount, retailerApplicationVo.getmCircleId());
                launchLapuPinDialog(rechargeRequestController.createLapuRechargeRequest(retailerApplicationVo.isUserAgent()));
            }
        } else {
            Toast.makeText(BaseApp.getInstance(), getActivity().getResources().getString(R.string.alert_invalid_mobile_no), Toast.LENGTH_SHORT).show();
        }


    }


    /**
     * Called on every change of the mobile field and on retry. It clears the tapped offer and
     * per-customer state first, then in normal mode either starts a lookup for a valid 10-digit
     * number or, for any other length, empties the offers and resets the amount field to the bare
     * prefix.
     */
    private void fetchCustomerOffers(String number) {
        selectedProduct=null;
        resetState();
        // FRC mode never looks up offers; only the reset above applies.
        if (CommonUtilities.isNotEmpty(rechargeType) && rechargeType.equalsIgnoreCase(RECHARGE_TYPE_FRC))
            return;
        if (number.length() == 10) {
            if (RechargeUtils.INSTANCE.isValidCustomerMobile(mobileInput.getText().toString().trim()) || RECHARGE_TYPE_FRC.equalsIgnoreCase(rechargeType)) {
                // With arguments present, a result already held is treated as stale: it is dropped
                // and the method calls itself once, and because customerOffers is then null the
                // second pass takes the lookup branch.
                if (getArguments() != null && customerOffers != null) {
                    offersList.clear();
                    offersContainer.setVisibility(View.GONE);
                    customerOffers = null;
                    fetchCustomerOffers(number);
                    return;
                } else {
                    RetailerUtils.getInstance().hideKeyboard(getActivity());
                    // Focus moves to the amount field so typing can go on while the lookup runs;
                    // results arrive through serviceListener.
                    amountInput.requestFocus();
                    if (BaseApp.isNetworkConnected()) {
                        Toast.makeText(BaseApp.getInstance(), "Fetching Customer Offers...", Toast.LENGTH_SHORT).show();
                        gatewayController.getJkPostpaidRechargeOffers(number, serviceListener);
                        if (getView() != null) {
                            // The progress panel is shown and any earlier network warning hidden
                            // until serviceListener or handleCustomerOffers settles them.
                            getView().findViewById(R.id.progress_layout).setVisibility(View.VISIBLE);
                            getView().findViewById(R.id.id_view_warning_rofferNetworError).setVisibility(View.GONE);
                        }
                    } else {
                        CommonUtilities.showNoNetworkMessage(getActivity());
                    }
                }
            } else {
                Toast.makeText(BaseApp.getInstance(), getActivity().getResources().getString(R.string.mobile_start_number), Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            // The offer list is cleared here, when the number is not 10 digits, and before a new
            // lookup of a 10-digit number. handleCustomerOffers appends to it without clearing, so
            // these steps keep offers from piling up across customers.
            offersList.clear();
            offersContainer.setVisibility(View.GONE);
            // This setText fires the amount watcher again; with the list now empty its filtering
            // is skipped.
            amountInput.setText(String.format("%s ", getResources().getString(R.string.Rs)));
            amountInput.setSelection(2);
            customerOffers = null;
        }
        if (number.length() == 0) {
            mobileInput.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        } else {
            mobileInput.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        }

    }

    /**
     * Same prefix stripping as validateAndRecharge, but through requireActivity, which throws
     * rather than returning null when the fragment is detached.
     */
    private String getEnteredAmount() {
        return amountInput.getText().toString().trim().replace(requireActivity().getResources().getString(R.string.Rs), "").trim();
    }

    /**
     * Compares prices after formatting both sides with two decimals, so an offer priced 299 and a
     * typed 299.0 both become 299.00 and match. The first match in list order wins; null when
     * there is no lookup result, no offer or no match.
     */
    private CustomerROffersResponseVO.ProductList findMatchingProduct(String amount) {
        if (offersList != null && offersList.size() > 0 && customerOffers != null) {
            int offersSize = offersList.size();
            for (int i = 0; i < offersSize; i++) {
                String actualAmount;
                String inputAmount;
                if (offersList.get(i) != null && ((CustomerROffersResponseVO.ProductList) offersList.get(i)).getPrice() != null) {
                    actualAmount = null;
                    inputAmount = null;
                    // A price or amount that does not parse is logged and leaves a side null, so
                    // that offer simply does not match.
                    try {
                        actualAmount = String.format("%.2f", Double.parseDouble(((CustomerROffersResponseVO.ProductList) offersList.get(i)).getPrice()));
                        inputAmount = String.format("%.2f", Double.parseDouble(amount));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    actualAmount = null;
                    inputAmount = null;
                }
                if (actualAmount != null && actualAmount.equals(inputAmount)) {
                    return (CustomerROffersResponseVO.ProductList) offersList.get(i);
                }
            }
        }
        return null;
    }

    /**
     * The V2 flag picks both the view-model call and its handler; both handlers end in onResponse
     * or onError. Results are observed against the fragment's own lifecycle rather than its
     * view's.
     */
    private void submitLapuRecharge(LapuRechargeRequestVO requestVO) {
        if (BaseApp.getInstance().isPostpaidRechargeV2Enabled()) {
            lapuViewModel.rechargePostpaidV2(requestVO).observe(this, resource -> handleFrcResource(resource));
        } else {
            lapuViewModel.rechargePostpaid(requestVO).observe(this, resource -> handleRechargeResource(resource));
        }
    }

    /**
     * jkTenFlag is an Integer; while it is still null the unboxing in the comparison throws and
     * the catch turns that into false, so only a flag of exactly 1 returns true.
     */
    private boolean isJkTenCustomer2() {
        try {

            if (jkTenFlag == 1)
                return true;
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * Used by onClick when outstanding pay is enforced: the typed amount must equal some offer's
     * price.
     */
    private boolean hasMatchingProduct() {
        return findMatchingProduct(getEnteredAmount()) != null;
    }

    /**
     * Matches, ignoring case, two fixed timeout and server-down messages; these get the inline
     * warning panel instead of a dialog.
     */
    private boolean isKnownNetworkError(String message) {
        return message != null && (message.equalsIgnoreCase("1203 - timed out while connecting with server.")
                || message.equalsIgnoreCase("1202 - server down right now."));
    }

    /**
     * Assumes customerOffers is non-null; handleCustomerOffers calls it only after assigning the
     * reply.
     */
    private boolean hasCustomerInfo() {
        return customerOffers.getResponseObject() != null
                && customerOffers.getResponseObject().getCustomerInfo() != null;
    }

    /**
     * On success the token and request hash are set on the same request object before submitting;
     * any other result ends the attempt, dismissing the progress shown by submitWithMpin and
     * showing the verification-failed message.
     */
    private void onIntegrityResult(LapuRechargeRequestVO requestVO, Result result) {
        if (result instanceof Result.Success) {
            Result.Success success = (Result.Success) result;
            String token = success.getToken();
            String hash = success.getHash();
            requestVO.setIntegrityToken(token);
            requestVO.setRequestHash(hash);
            submitLapuRecharge(requestVO);
        } else {
            RetailerDialogUtils.dismissProgress();
            showMessageDialog(getString(com.zalmevex.agilelabs.playintegrity.R.string.security_verification_failed_long));
        }
    }

    /**
     * Handles V2 replies; a success whose data or body is missing goes to onError with the reply's
     * message or a generic fallback.
     */
    private void handleFrcResource(ResponseResource resource) {
        RetailerDialogUtils.dismissProgress();
        switch (handleResponseStatus(resource.getStatus(), resource.getMessage())) {
            case SUCCESS:
                if (resource.getData() != null && ((BaseResponse) resource.getData()).getBody() != null) {
                    onResponse(((BaseResponse) resource.getData()).getBody());
                } else {
                    String message = resource.getMessage() != null ? resource.getMessage() : "Something went wrong, please try again later.";
                    onError(message);
                }
                break;
            case ERROR:
                onError(orDefaultMessage(resource.getMessage()));
                break;
        }
    }

    /**
     * Same handling as handleFrcResource, for replies from the non-V2 call.
     */
    private void handleRechargeResource(ResponseResource resource) {
        RetailerDialogUtils.dismissProgress();
        switch (handleResponseStatus(resource.getStatus(), resource.getMessage())) {
            case SUCCESS:
                if (resource.getData() != null && ((BaseResponse) resource.getData()).getBody() != null) {
                    onResponse(((BaseResponse) resource.getData()).getBody());
                } else {
                    String message = resource.getMessage() != null ? resource.getMessage() : "Something went wrong, please try again later.";
                    onError(message);
                }
                break;
            case ERROR:
                onError(orDefaultMessage(resource.getMessage()));
                break;
        }
    }

    /**
     * Amount including GST as reported by the PIN dialog's callback; the acknowledgement screen
     * shows it instead of the typed amount only for offer requests while the GST-calculation flag
     * is on.
     */
    private String amountWithGst;

    /**
     * This and the next three setters all store into amountWithGst; each is wired to a different
     * combination of request kind and route in the two launch methods.
     */
    private void setAmountWithGst(String amount) {
        this.amountWithGst = amount;
    }

    private void setAmountWithGstFromPin(String amount) {
        this.amountWithGst = amount;
    }

    private void setAmountWithGstOnline(String amount) {
        this.amountWithGst = amount;
    }

    private void setAmountWithGstOffline(String amount) {
        this.amountWithGst = amount;
    }

    @Override
    public void onOfferSelected(CustomerROffersResponseVO.ProductList offer) {

    }

    /**
     * Gateway replies to the recharge call arrive here. A bare RechargeResponseVO is a finished
     * recharge and is handled directly; other types take the route described below.
     */
    @Override
    public void onSuccess(Object responseObj) {

        if (responseObj instanceof RechargeROfferResponseVO.RechargeResponseVO ) {
            handleRechargeSuccess(responseObj);
        } else {
            // the gateway's answers (the PIN dialog's legacy payment, the balance) go BaseFragment's way to onDataReceived
            super.onSuccess(responseObj);
        }
    }

    /**
     * Builds the repository on a NetworkModule for this activity and scopes the view model to the
     * activity, so fragments of the same activity asking for SharedLapuViewModel get the same
     * instance.
     */
    private void initViewModel() {
        NetworkModule networkModule2 = new NetworkModule(requireActivity());
        LapuViewModelProviderFactory factory2 = new LapuViewModelProviderFactory(new LapuRepository(networkModule2));
        lapuViewModel = new ViewModelProvider(requireActivity(), factory2).get(SharedLapuViewModel.class);
    }


    /**
     * Gateway balance route. Both figures arrive as doubles and pass through Double.toString, so
     * 1500 shows as 1500.0. A reply without a response object shows the try-again dialog; a reply
     * after the view or activity is gone is ignored.
     */
    private void handleBalanceUpdate(Object responseObj) {
        if (getView() != null && getActivity() != null) {
            RetailerBalanceVo retailerBalance = (RetailerBalanceVo) responseObj;
            if (retailerBalance != null) {
                if (retailerBalance.responseObject != null) {
                    getView().setVisibility(View.VISIBLE);
                    RetailerBalanceVo.ResponseObject responseObject = retailerBalance.getResponseObject();
                    balanceLayout.setVisibility(View.VISIBLE);
                    // Lets onPackSelected restore the balance bar after the plan browser closes.
                    balanceLoaded = true;
                    balanceFetchView.setVisibility(View.GONE);
                    ((BaseActivity) getActivity()).showAmount(Double.toString(responseObject.getCurrentBalance()));
                    ((BaseActivity) getActivity()).setBalanceText(Double.toString(responseObject.getThresholdBalance()));
                } else {
                    showMessageDialog(getResources().getString(R.string.alert_try_again));
                }
            }
        }
    }

    /**
     * Listener used only for the offer lookup, so its replies never reach the fragment's own
     * onSuccess or onDataReceived; replies of any other type are dropped.
     */
    private final OnwebServiceListener serviceListener = new OnwebServiceListener() {
        @Override
        public void onSuccess(Object serverResp) {
            if (serverResp instanceof CustomerROffersResponseVO) {
                handleCustomerOffers(serverResp);
            }
        }

        @Override
        public void onFailure(String errorMsg) {
            // A failure arriving after the view is gone is ignored.
            if (getView() == null) {
                return;
            }
            if (isKnownNetworkError(errorMsg)) {
                getView().findViewById(R.id.progress_layout).setVisibility(View.GONE);
                getView().findViewById(R.id.id_view_warning_rofferNetworError).setVisibility(View.VISIBLE);
            } else {
                // Any other failure shows its text in a dialog and clears both the inline progress
                // panel and the progress dialog.
                showMessageDialog(errorMsg);
                getView().findViewById(R.id.progress_layout).setVisibility(View.GONE);
                RetailerDialogUtils.dismissProgress();
            }
        }
    };

    /**
     * Stores the reply, then on HTTP status 200 derives the outstanding-pay state and the customer
     * flag and adds any offers to offersList before showing them. Any other status, or a 200
     * without offers, hides the progress and shows the network warning.
     */
    private void handleCustomerOffers(Object serverResp) {
        customerOffers = (CustomerROffersResponseVO) serverResp;
        if (customerOffers.getHttpStatus() != null && customerOffers.getHttpStatus().equalsIgnoreCase("200")) {
            CustomerROffersResponseVO.ProductList[] offers = customerOffers.getResponseObject() != null ? customerOffers.getResponseObject().getResult() : null;

            // The first argument is a primitive boolean boxed on the way in, so after any 200
            // reply outstandingPay is true or false, never null; it is true only when customer
            // info exists and enforces outstanding pay.
            updateOutstandingState(
                    hasCustomerInfo() && customerOffers.getResponseObject().getCustomerInfo().isEnforceOutstandingPay(),
                    hasCustomerInfo() ? customerOffers.getResponseObject().getCustomerInfo().getOutstandingAmountMsg() : null);

            // Falls back to -1 when the response object, the customer info or its flag is missing.
            jkTenFlag =customerOffers.getResponseObject() != null
                    && customerOffers.getResponseObject().getCustomerInfo() != null
                    && customerOffers.getResponseObject().getCustomerInfo().isJkTenCustomer() != null
                    ? customerOffers.getResponseObject().getCustomerInfo().isJkTenCustomer()
                    : -1;

            if (offers != null) {
                int offersSize = offers.length;
                for (int i = 0; i < offersSize; i++) {
                    offersList.add(offers[i]);
                }
                offersContainer.setVisibility(View.VISIBLE);
                // The adapter shows offersList itself, the same list the amount watcher filters
                // and findMatchingProduct scans.
                offersAdapter = new ROffersRecyclerViewAdapter(getActivity(), offersList, this);
                offersRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                offersRecyclerView.setAdapter(offersAdapter);
                if (getView() != null) {
                    getView().findViewById(R.id.progress_layout).setVisibility(View.GONE);
                    getView().findViewById(R.id.id_view_warning_rofferNetworError).setVisibility(View.GONE);
                }
                // Returning here skips the browse-plan check at the end, which therefore runs only
                // for replies that produced no offer list.
                return;
            } else {
                if (getView() != null) {
                    getView().findViewById(R.id.progress_layout).setVisibility(View.GONE);
                    getView().findViewById(R.id.id_view_warning_rofferNetworError).setVisibility(View.VISIBLE);
                }
            }
        } else if (customerOffers.getHttpStatus() != null) {
            if (getView() != null) {
                getView().findViewById(R.id.progress_layout).setVisibility(View.GONE);
                getView().findViewById(R.id.id_view_warning_rofferNetworError).setVisibility(View.VISIBLE);
            }
        } else {
            if (getView() != null) {
                getView().findViewById(R.id.progress_layout).setVisibility(View.GONE);
                getView().findViewById(R.id.id_view_warning_rofferNetworError).setVisibility(View.VISIBLE);
            }
        }
        if (BaseApp.getInstance().getAppFlags().isHideBrowsePlanInPostpaidForMitraGstFlow()) {
            browsePlanView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the message and hides the offer progress panel; ignored once the view is gone.
     */
    @Override
    public void onError2(String msg) {
        if (getView() == null) {
            return;
        }
        showMessageDialog(msg);
        getView().findViewById(R.id.progress_layout).setVisibility(View.GONE);
    }


    private GatewayNetworkController gatewayController;
    private DialogUtil dialogUtil1;

    @Override
    protected int getStatusContentId() {
        return R.id.connection_status;
    }

    /**
     * Also the only place rechargeType is read, so every FRC check elsewhere depends on this
     * having run; FRC gets the bill-details layout, anything else, including a missing argument,
     * the payment layout.
     */
    @Override
    protected int getLayoutResId() {
        if (getArguments() != null) {
            rechargeType = getArguments().getString(RECHARGE_TYPE_KEY);
        }
        if (CommonUtilities.isNotEmpty(rechargeType) && rechargeType.equalsIgnoreCase(RECHARGE_TYPE_FRC)) {
            return R.layout.fragment_bill_details;

        } else {
            return R.layout.fragment_postpaid_payment;
        }

    }

    /**
     * Sends a request with a PIN: shows progress, stores the PIN encrypted to Base64, then takes
     * the view-model route with optional integrity, or the gateway call whose reply comes back
     * through onSuccess. launchLapuPinDialog calls it directly in FRC mode.
     */
    void submitWithMpin( String mpin, LapuRechargeRequestVO requestVO) {

        RetailerDialogUtils.showProgress(getActivity());

        String encryptedMpin = NativeEncryptionUtils.encryptRechargeToBase64(mpin);
        requestVO.setMpin(encryptedMpin);

        if (BaseApp.getInstance().isMitraLapu2Enabled()) {
            submitRechargeWithIntegrity(requestVO);
        } else {
            gatewayController.lapuRecharge("https://payments.example:8443/MitraApp/jkPaymentServices/postpaidPayments/v1", requestVO, this);
        }
    }

    /**
     * Must run after initView and setListener. The lists, gateway controller and dialog helper are
     * created before the mobile field gets any text, because that setText fires the mobile
     * watcher, which reaches fetchCustomerOffers and showMessageDialog.
     */
    private void setupInitialState() {
        // The amount field is set before offersList exists; the amount watcher checks offersList
        // for null, so its filtering is skipped here.
        amountInput.setText(String.format("%s ", getResources().getString(R.string.Rs)));
        amountInput.setSelection(2);
        amountInput.setEnabled(false);
        fallbackToDialog = true;
        dialogUtil1 = new DialogUtil();

        offersList = new ArrayList();
        filteredOffers = new ArrayList();

        gatewayController = new GatewayNetworkController();
        gatewayController.setCallbacks(getActivity(), this);

        retailerNumber = BaseApp.getInstance().getUserIdentifier();
        cancelPendingRecharge();
        // In FRC mode the number and amount come from the arguments and both fields are locked;
        // the back image then reports a cancel to frcResponseListener through onClick.
        if (CommonUtilities.isNotEmpty(rechargeType) && rechargeType.equalsIgnoreCase(RECHARGE_TYPE_FRC)) {
            mobileInput.setEnabled(false);
            mobileInput.setClickable(false);
            amountInput.setEnabled(false);
            amountInput.setClickable(false);
            getView().findViewById(R.id.fop_back_img).setOnClickListener(this);
            if (CommonUtilities.isNotEmpty(customerNumber)) {
                mobileInput.setText(customerNumber);
                amountInput.setText(String.format("%s %s", getActivity().getResources().getString(R.string.Rs), getArguments().getString(FRC_AMOUNT_KEY)));
                amountInput.setSelection(amountInput.getText().length());
            }
        } else {

            // A number passed in normal mode is locked and its offers are fetched at once, while
            // the amount stays editable.
            if (CommonUtilities.isNotEmpty(customerNumber)) {
                mobileInput.setText(customerNumber);
                mobileInput.setEnabled(false);
                amountInput.setEnabled(true);
                fetchCustomerOffers(customerNumber);
            }
        }
    }

    /**
     * View-model balance route; the figures arrive as strings and go to the activity unchanged. A
     * reply without a body shows the try-again dialog.
     */
    private void handleBalanceResponseBody(BaseResponse<RetailerLapuBalanceResponse> body) {
        if (getView() != null && getActivity() != null) {
            if (body.getBody() == null) {
                showMessageDialog(getResources().getString(R.string.alert_try_again));
                return;
            }
            getView().setVisibility(View.VISIBLE);
            RetailerLapuBalanceResponse response = body.getBody();
            balanceLayout.setVisibility(View.VISIBLE);
            balanceLoaded = true;
            balanceFetchView.setVisibility(View.GONE);
            ((BaseActivity) getActivity()).showAmount(response.getCurrentBalance());
            ((BaseActivity) getActivity()).setBalanceText(response.getThresholdBalance());
        }
    }




    private void setListener() {
        mobileInput.addTextChangedListener(this);
        rechargeButton.setOnClickListener(this);
        browsePlanView.setOnClickListener(this);
        balanceFetchView.setEnabled(true);
        balanceFetchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is removed and the view disabled before fetching, so repeated taps
                // start only one fetch; setListener is the only place that arms it again.
                balanceFetchView.setOnClickListener(null);
                balanceFetchView.setEnabled(false);
                fetchRetailerBalance();
                Toast toast = Toast.makeText(BaseApp.getInstance(), "Please wait.. Fetching Balance", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });
        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                // keep at most two decimal places
                if (text.contains(".") && text.substring(text.indexOf(".") + 1).length() > 2) {
                    // Drops the last character, so 10.555 becomes 10.55; the setText fires this
                    // watcher again, which now sees two decimals and leaves the text alone.
                    amountInput.setText(text.substring(0, text.length() - 1));
                    amountInput.setSelection(amountInput.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String amountText = s.toString();
                // Filtering and prefix repair run only when the text has at most two decimals,
                // that is after onTextChanged has trimmed it.
                if (!amountText.contains(".") || amountText.substring(amountText.indexOf(".") + 1).length() <= 2) {
                    try {

                        // Any edit forgets the tapped offer, which is why onOfferClicked assigns
                        // selectedProduct after changing the text.
                        selectedProduct = null;
                        if (offersList != null && offersList.size() > 0) {
                            String amountInputText = s.toString().trim();
                            filteredOffers.clear();
                            // Only a fully cleared field gets here, since the text normally still
                            // holds the prefix; all offers are shown in a non-scrolling list and
                            // the method returns before the prefix repair below.
                            if (amountInputText.length() == 0) {
                                offersAdapter = new ROffersRecyclerViewAdapter(getActivity(), offersList, PostpaidPaymentsFragment.this);
                                offersRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false) {
                                    @Override
                                    public boolean canScrollVertically() {
                                        return false;
                                    }
                                });
                                offersRecyclerView.setAdapter(offersAdapter);
                                offersContainer.setVisibility(View.VISIBLE);
                                return;
                            }
                            int offersSize = offersList.size();
                            for (int i = 0; i < offersSize; i++) {
                                // Each offer price is formatted with two decimals and kept if it
                                // starts with the typed digits: typing 29 keeps offers priced 299
                                // (299.00) and 29 (29.00) but not 129. A price that fails to parse
                                // throws and ends the block through the empty catch.
                                if (String.format("%.2f", Double.parseDouble(((CustomerROffersResponseVO.ProductList) offersList.get(i)).getPrice())).toLowerCase().startsWith(amountInputText.replace(getActivity().getResources().getString(R.string.Rs), "").toLowerCase().trim())) {
                                    filteredOffers.add((CustomerROffersResponseVO.ProductList) offersList.get(i));
                                }
                            }
                            offersAdapter = new ROffersRecyclerViewAdapter(getActivity(), filteredOffers, PostpaidPaymentsFragment.this);
                            offersRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                            offersRecyclerView.setAdapter(offersAdapter);
                            if (filteredOffers.size() > 0) {
                                offersContainer.setVisibility(View.VISIBLE);
                            } else {
                                offersContainer.setVisibility(View.GONE);
                            }
                        }


                        // Prefix repair: text of length 0 or 1 that contains the prefix, or any
                        // text not starting with the prefix and a space, is replaced by the bare
                        // prefix. The setText re-enters this watcher with text that now starts
                        // correctly, so the repair does not repeat.
                        if ((s.length() == 0 || s.length() == 1) && s.toString().contains(getResources().getString(R.string.Rs))) {
                            amountInput.setText(String.format("%s ", getResources().getString(R.string.Rs)));
                            amountInput.setSelection(2);
                        }
                        if (!s.toString().startsWith(String.format("%s ", getResources().getString(R.string.Rs)))) {
                            amountInput.setText(String.format("%s ", getResources().getString(R.string.Rs)));
                            amountInput.setSelection(2);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    /**
     * Shows and remembers the message only when it is non-empty and the fragment is attached, so
     * an empty outstanding message leaves dialogMessage unchanged.
     */
    private void showDialog(String message) {
        if (getActivity() != null) {
            if (!TextUtils.isEmpty(message)) {
                dialogMessage = message;
                showMessageDialog(message);
            }
        }
    }

    /**
     * When outstanding pay is enforced, the amount field and the plan browser are disabled,
     * leaving a tap on the offer list as the way to set an amount; false or null enables both.
     */
    private void updateOutstandingState(Boolean outstandingPay, String message) {
        this.outstandingPay = outstandingPay;
        if (outstandingPay != null) {
            amountInput.setEnabled(!outstandingPay);
            browsePlanView.setEnabled(!outstandingPay);
        } else {
            amountInput.setEnabled(true);
            browsePlanView.setEnabled(true);
        }
        showDialog(message);
    }

    /**
     * Handles a gateway reply that is the recharge body itself. FRC mode reports code 1 to
     * frcResponseListener with a message built from the reply text, the typed amount, the number
     * and the transaction id; normal mode opens the acknowledgement screen with those values in
     * its arguments.
     */
    private void handleRechargeSuccess(Object responseObj) {
        RechargeROfferResponseVO.RechargeResponseVO body = (RechargeROfferResponseVO.RechargeResponseVO) responseObj;
        if (body != null) {
            resetState();
            RetailerApplicationVo retailerApplicationVo = BaseApp.getInstance().getRetailerVo(BaseApp.getInstance().getUserIdentifier());
            Fragment postPaidPaymentAcknowledgementFragment = new PostPaidPaymentAcknowledgementFragment();
            // The typed amount is read here, before any navigation, and is what both modes report.
            final String userInputAmount = amountInput.getText().toString().trim().replace(getActivity().getResources().getString(R.string.Rs), "").trim();
            try {
                balanceLayout.setVisibility(View.GONE);
                balanceFetchView.setVisibility(View.GONE);
            } catch (Exception e) {
            }

            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            if (RECHARGE_TYPE_FRC.equalsIgnoreCase(rechargeType)) {
                frcResponseListener.FRCResponse(1, body.getResponseMessage() + getActivity().getResources().getString(R.string.Rs) + userInputAmount + " on " + mobileInput.getText().toString() + ". Transaction Id : " + body.getTransactionId(), userInputAmount);
            } else {
                Bundle args = new Bundle();
                args.putString("rechargemessage", body.getResponseMessage());
                args.putString(TRANSACTION_ID_KEY, body.getTransactionId());
                args.putString("circleCode", retailerApplicationVo.getmCircleId());
                args.putString("userIdentifier", retailerNumber);
                args.putString("transactionId", body.getTransactionId());
                args.putString("mobileno", mobileInput.getText().toString().trim());
                // The GST-inclusive amount from the PIN dialog is shown only for offer requests
                // with the GST flag on; otherwise the typed amount.
                if (rofferRequest && BaseApp.getInstance().getAppFlags().isShowGSTCalculationInROffer()) {
                    args.putString("amount", amountWithGst);
                } else {
                    args.putString("amount", userInputAmount);
                }

                postPaidPaymentAcknowledgementFragment.setArguments(args);
                FragmentTransaction frgTransaction = fragmentManager.beginTransaction().replace(R.id.rechargeFragmentContainer, postPaidPaymentAcknowledgementFragment);
                // The pop is queued before the commit, so the top back-stack entry is removed
                // before the acknowledgement screen is added as a new entry.
                fragmentManager.popBackStack();
                frgTransaction.addToBackStack(null).commit();
            }
        } else {
            showMessageDialog(getResources().getString(R.string.alert_try_again));
        }
    }

    /**
     * Handles the wrapped reply that reaches onDataReceived. HTTP status 200 follows the same
     * steps as handleRechargeSuccess using the inner response object; otherwise the status code
     * chooses between the low-balance dialog and an error dialog.
     */
    private void handleRechargeVoResponse(Object responseObj) {
        RechargeROfferResponseVO body = (RechargeROfferResponseVO) responseObj;
        if (body.getHttpStatus() != null && body.getHttpStatus().equalsIgnoreCase("200")) {
            resetState();
            RetailerApplicationVo retailerApplicationVo = BaseApp.getInstance().getRetailerVo(BaseApp.getInstance().getUserIdentifier());
            Fragment postPaidPaymentAcknowledgementFragment = new PostPaidPaymentAcknowledgementFragment();
            final String userInputAmount = amountInput.getText().toString().trim().replace(getActivity().getResources().getString(R.string.Rs), "").trim();
            try {
                balanceLayout.setVisibility(View.GONE);
                balanceFetchView.setVisibility(View.GONE);
            } catch (Exception e) {
            }

            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            if (RECHARGE_TYPE_FRC.equalsIgnoreCase(rechargeType)) {
                frcResponseListener.FRCResponse(1, body.getResponseObject().getResponseMessage() + getActivity().getResources().getString(R.string.Rs) + userInputAmount + " on " + mobileInput.getText().toString() + ". Transaction Id : " + body.getResponseObject().getTransactionId(), userInputAmount);
            } else {
                Bundle args = new Bundle();
                if (body.getResponseObject() != null && body.getResponseObject() instanceof RechargeROfferResponseVO.RechargeResponseVO) {
                    args.putString("rechargemessage", body.getResponseObject().getResponseMessage());
                }

                args.putString(TRANSACTION_ID_KEY, body.getResponseObject().getTransactionId());
                args.putString("circleCode", retailerApplicationVo.getmCircleId());
                args.putString("userIdentifier", retailerNumber);
                args.putString("transactionId", body.getResponseObject().getTransactionId());
                args.putString("mobileno", mobileInput.getText().toString().trim());
                if (rofferRequest && BaseApp.getInstance().getAppFlags().isShowGSTCalculationInROffer()) {
                    args.putString("amount", amountWithGst);
                } else {
                    args.putString("amount", userInputAmount);
                }
                postPaidPaymentAcknowledgementFragment.setArguments(args);
                FragmentTransaction frgTransaction = fragmentManager.beginTransaction().replace(R.id.rechargeFragmentContainer, postPaidPaymentAcknowledgementFragment);
                fragmentManager.popBackStack();
                frgTransaction.addToBackStack(null).commit();
            }
        } else {
            if (body.getStatus() != null) {
                RechargeROfferResponseVO.Status status = body.getStatus();
                String statusCode = status.getStatus();
                String message = status.getMessage();
                // Code 556 opens the balance dialog: fseNumber is cleared, then the reported
                // balance and FSE number are read. A balance text of 150.5 updates the activity
                // and the dialog to 150.5; if any part is missing or unparseable the catch keeps
                // 0.0, and an empty fseNumber gives a plain Close button.
                if (statusCode.equalsIgnoreCase("556")) {
                    fseNumber="";
                    Double balanceStr=0.0;
                    try {
                        balanceStr=Double.parseDouble(body.getResponseObject().getRetailerAccountBalanceAndFSEDetails().getAccountBalance());
                        ((BaseActivity) getActivity()).showAmount(String.valueOf(balanceStr));
                        fseNumber=body.getResponseObject().getRetailerAccountBalanceAndFSEDetails().getFseNumber();
                    }
                    catch (Exception ex){
                    }
                    showBalanceDialog(String.valueOf(balanceStr));
                } else {
                    // Any other code shows as the code in brackets followed by the message, for
                    // example (Error : 500) Failed.
                    showMessageDialog("(Error : " + statusCode + ") " + message);
                }
            } else {
                showMessageDialog(getResources().getString(R.string.alert_try_again));
            }
        }
    }


    /**
     * Tags the plain request with rechargeType and a fixed channel id. FRC mode sends it straight
     * on with the PIN typed on the form; otherwise the PIN dialog gets this fragment as listener,
     * with a GST-amount callback only for offer requests while the GST flag is on.
     */
    private void launchLapuPinDialog(LapuRechargeRequestVO requestVO) {
        requestVO.setRechargeType(rechargeType);
        requestVO.setChannelId("Mitra");
        if (CommonUtilities.isNotEmpty(rechargeType) && rechargeType.equalsIgnoreCase(RECHARGE_TYPE_FRC)) {
            submitWithMpin( pinInput.getText().toString(), requestVO);
        } else {
            EnterPinDialogJK10Fragment dialogJK10Fragment = new EnterPinDialogJK10Fragment();
            if (rofferRequest && BaseApp.getInstance().getAppFlags().isShowGSTCalculationInROffer()) {
                // The app flag picks which listener setter the dialog receives; the callbacks
                // differ only in which setter of amountWithGst they call.
                if (BaseApp.getInstance().isMitraLapu2Enabled()) {
                    dialogJK10Fragment.setRofferListeners(PostpaidPaymentsFragment.this, amount -> setAmountWithGst(amount));
                } else {
                    dialogJK10Fragment.setLapuListeners(PostpaidPaymentsFragment.this, amount -> setAmountWithGstFromPin(amount));
                }
            } else {
                if (BaseApp.getInstance().isMitraLapu2Enabled()) {
                    dialogJK10Fragment.setRofferListeners(PostpaidPaymentsFragment.this, null);
                } else {
                    dialogJK10Fragment.setLapuListeners(PostpaidPaymentsFragment.this, null);
                }
            }

            Bundle args = new Bundle();
            // The request travels to the dialog as a Serializable under rechargeRequestLapu, with
            // the offer flag beside it.
            args.putSerializable("rechargeRequestLapu", requestVO);
            args.putBoolean("isRofferRequest", rofferRequest);
            dialogJK10Fragment.setArguments(args);
            args.putParcelable("rechargeLocationData", locationData2);
            dialogJK10Fragment.show(getActivity().getSupportFragmentManager(), "enterPinDialogFragment");
        }
    }

    /**
     * Like launchLapuPinDialog but for offer requests, and it always goes through the PIN dialog.
     * jkTenFlag is copied onto the request, and when it is 1 the retailer number and the typed
     * amount are replaced by Base64 encrypted forms; the customer number is encrypted only when
     * the view-model route is off.
     */
    private void launchRofferPinDialog(RechargeROfferRequestVO requestVO) {
        requestVO.setRechargeType(rechargeType);
        requestVO.setChannelId("Mitra");
        requestVO.setJkTenCustomer(jkTenFlag);
        boolean isJkTenCustomer = isJkTenCustomer2();
        if (isJkTenCustomer) {
            if (!BaseApp.getInstance().isMitraLapu2Enabled()) {
                requestVO.setCustomerNumber(NativeEncryptionUtils.encryptRechargeToBase64(mobileInput.getText().toString().trim()));

            } else {
                requestVO.setCustomerNumber(mobileInput.getText().toString().trim());

            }
            requestVO.setRetailerNumber(NativeEncryptionUtils.encryptRechargeToBase64(retailerNumber));
            // The price sent is the typed amount, not the offer's own price field.
            requestVO.setPrice(NativeEncryptionUtils.encryptRechargeToBase64(getEnteredAmount()));
        }
        EnterPinDialogJK10Fragment dialogJK10Fragment = new EnterPinDialogJK10Fragment();
        if (rofferRequest && BaseApp.getInstance().getAppFlags().isShowGSTCalculationInROffer()) {
            if (BaseApp.getInstance().isMitraLapu2Enabled()) {
                dialogJK10Fragment.setRofferListeners(PostpaidPaymentsFragment.this, amount -> setAmountWithGstOnline(amount));
            } else {
                dialogJK10Fragment.setLapuListeners(PostpaidPaymentsFragment.this, amount -> setAmountWithGstOffline(amount));
            }
        } else {
            if (BaseApp.getInstance().isMitraLapu2Enabled()) {
                dialogJK10Fragment.setRofferListeners(PostpaidPaymentsFragment.this, null);
            } else {
                dialogJK10Fragment.setLapuListeners(PostpaidPaymentsFragment.this, null);
            }
        }

        Bundle args = new Bundle();
        args.putSerializable("rechargeRequestRoffer", requestVO);
        args.putBoolean("isRofferRequest", rofferRequest);
        // Tells the dialog, under the customer key of EnterPinDialogFragment, whether jkTenFlag
        // was 1.
        args.putBoolean(EnterPinDialogFragment.CUSTOMER_KEY_ARG, isJkTenCustomer);
        dialogJK10Fragment.setArguments(args);
        args.putParcelable("rechargeLocationData", locationData2);
        dialogJK10Fragment.show(getActivity().getSupportFragmentManager(), "enterPinDialogFragment");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Watcher for the mobile field only. Outside FRC mode the amount field is enabled exactly when
     * the trimmed number has 10 characters; every change, in either mode, goes on to
     * fetchCustomerOffers.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (!CommonUtilities.isNotEmpty(rechargeType) || !rechargeType.equalsIgnoreCase(RECHARGE_TYPE_FRC)) {
            if (s.toString().trim().length() != 10) {
                amountInput.setEnabled(false);
            } else {
                amountInput.setEnabled(true);
            }
        }
        fetchCustomerOffers(s.toString().trim());
    }


    /**
     * During setup, turns any non-success response stored for a request from another app into a
     * failure with a cancellation message; a SUCCESS code is left as it is, and nothing happens
     * when no such request exists.
     */
    void cancelPendingRecharge() {
        if (BaseApp.getInstance().getOtherAppRequest() != null) {
            OtherAppResponseBean otherAppResponseBean = BaseApp.getInstance().getOtherAppResponse();
            if (!("SUCCESS").equalsIgnoreCase(otherAppResponseBean.getStatus().getStatusCode())) {
                otherAppResponseBean.getStatus().setStatusCode("FAILURE");
                otherAppResponseBean.getStatus().setStatusMessage("Recharge Cancelled.");
                BaseApp.getInstance().setOtherAppResponse(otherAppResponseBean);
            }
        }
    }


    /**
     * Puts the offer's price into the amount field, then records the offer. The order matters:
     * setText fires the amount watcher, which clears selectedProduct, so assigning it first would
     * lose it.
     */
    @Override
    public void onOfferClicked(CustomerROffersResponseVO.ProductList selectedOffer) {
        amountInput.setText(String.format("%s %s", getActivity().getResources().getString(R.string.Rs), selectedOffer.getPrice()));
        amountInput.setSelection(amountInput.getText().length());
        selectedProduct = selectedOffer;
    }

    /**
     * Error path of gateway calls: dismisses the progress dialog, shows the message and hides the
     * offer progress panel; ignored once the view is gone.
     */
    @Override
    protected void onErrorMessage(String e) {
        if (getView() == null) {
            return;
        }
        RetailerDialogUtils.dismissProgress();
        showMessageDialog(e);
        getView().findViewById(R.id.progress_layout).setVisibility(View.GONE);
    }

    /**
     * Gateway successes not taken by onSuccess arrive here and are routed by type; any other type
     * only dismisses the progress dialog.
     */
    @Override
    protected void onDataReceived(Object responseObj) {
        RetailerDialogUtils.dismissProgress();
        if (responseObj instanceof RetailerBalanceVo) {
            handleBalanceUpdate(responseObj);
        } else if (responseObj instanceof RechargeROfferResponseVO) {
            handleRechargeVoResponse(responseObj);
        }

    }

    /**
     * Order matters: arguments are read before setup uses customerNumber, views are found before
     * listeners attach, setup creates the lists and controllers the watchers need, and the view
     * model exists before the balance fetch. With automatic balance fetching off, only the fetch
     * button is shown.
     */
    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        fetchArguments();
        initView();
        setListener();
        setupInitialState();
        initViewModel();
        if (BaseApp.getInstance().isGetBalanceEnabled()) {
            fetchRetailerBalance();
        } else {
            balanceFetchView.setVisibility(View.VISIBLE);
        }

        ((BaseActivity) getActivity()).setToolbarTitle(BaseApp.getInstance().getPostpaidServiceName());
        if (CommonUtilities.isNotEmpty(rechargeType) && rechargeType.equalsIgnoreCase(RECHARGE_TYPE_FRC)) {
            amountInput.setEnabled(false);
            amountInput.setClickable(false);
        }
        if (BaseApp.getInstance().getAppFlags().isHideBrowsePlanInPostpaidForMitraGstFlow()) {
            browsePlanView.setVisibility(View.GONE);
        }

    }

    /**
     * Reads the preset customer number and location; both stay null when there are no arguments,
     * and setupInitialState then leaves the fields empty.
     */
    void fetchArguments() {
        if (getArguments() != null) {
            customerNumber = getArguments().getString(FRC_CUSTOMER_NUMBER_KEY);
            locationData2 = getArguments().getParcelable("rechargeLocationData");
        }

    }

    /**
     * Besides returning 0, reruns the offer lookup for the number currently typed; the try-again
     * case in onClick calls it for that side effect.
     */
    @Override
    protected int getActionButtonId() {
        fetchCustomerOffers(mobileInput.getText().toString().trim());
        return 0;
    }

    /**
     * Finds the views. The balance bar and fetch button are looked up in the activity rather than
     * in this fragment's view, so the fragment shows and hides activity-level views, and the
     * activity's notification bar and heading are hidden too.
     */
    public void initView() {
        containerView = getView().findViewById(R.id.dh_coordinator);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // The container is placed 320 dp down, centred horizontally, and starts hidden.
        layoutParams.setMargins(0, RetailerUtils.getInstance().dpToPx(getActivity(), 320), 0, 0);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        containerView.setLayoutParams(layoutParams);
        containerView.setVisibility(View.GONE);

        mobileInput = (EditText) getView().findViewById(R.id.mobile_input);
        amountInput = (EditText) getView().findViewById(R.id.amountInput);
        browsePlanView = (TextView) getView().findViewById(R.id.browse_plan_view);
        rechargeButton = (Button) getView().findViewById(R.id.recharge_button);
        offersRecyclerView = (RecyclerView) getView().findViewById(R.id.offers_recycler_view);
        offersContainer = getView().findViewById(R.id.offers_container);
        pinInput = (EditText) getView().findViewById(R.id.pin_input);

        balanceLayout = getActivity().findViewById(R.id.balance_layout);
        balanceFetchView = getActivity().findViewById(R.id.balance_fetch_view);
        balanceLayout.setVisibility(View.GONE);
        offersContainer.setVisibility(View.GONE);
        getActivity().findViewById(R.id.notification_bar).setVisibility(View.GONE);
        getActivity().findViewById(R.id.headingSection).setVisibility(View.GONE);

        // Decimal input is allowed only when the app flags exist and permit it; otherwise the
        // keyboard offers digits only.
        if(BaseApp.getInstance().getAppFlags()!=null&& BaseApp.getInstance().getAppFlags().isDecimalValueAllowedToEnter()){
            amountInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }else {
            amountInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

    }


    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.id_partner_connectv_tryagain:
                getActionButtonId();
                break;
            case R.id.recharge_button:
                // Any exception during validation or launch is logged, the progress dialog
                // dismissed and a generic toast shown.
                try {
                    // With outstanding pay enforced, the amount must match an offer's price; the
                    // refusal uses the stored outstanding message, or the fixed text when none was
                    // shown.
                    if (outstandingPay != null && outstandingPay) {
                        if (!hasMatchingProduct()) {
                            String message=dialogMessage;
                            if(dialogMessage == null)
                            {
                                message=  "You cannot perform this recharge value as number required to pay bill. Please select recharge  value from offer list";
                            }
                            showMessageDialog(message);
                            return;
                        } else {
                            validateAndRecharge();
                        }
                    } else {

                        validateAndRecharge();
                    }
                } catch (Exception e) {
                    LogUtils.logError("RetailerDebug", "RetailerDebug", e);
                    RetailerDialogUtils.dismissProgress();
                    Toast.makeText(BaseApp.getInstance(), getActivity().getResources().getString(R.string.alert_something_went_wrong), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.fop_back_img:
                // The back image in FRC mode reports code 0 with an empty message and amount 0.
                if (frcResponseListener != null) {
                    frcResponseListener.FRCResponse(0, "", "0");
                }
                break;

            case R.id.wifi:
                Intent wifiSettings = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivityForResult(wifiSettings, 0);
                break;
            case R.id.browse_plan_view:
                // The plan browser is added on top of this screen with a back-stack entry and
                // reports a chosen pack back through onPackSelected.
                RetailerJK10ProductFragment frg = new RetailerJK10ProductFragment();
                setToolbarTitle("Browse Plan");
                frg.setPackSelectedListener(this);

                getActivity().getSupportFragmentManager().beginTransaction().addToBackStack("retailerProductDetails").add(R.id.rechargeFragmentContainer, frg).commit();
                RetailerUtils.getInstance().hideKeyboard(getActivity());
                break;
        }

    }

    public void setFrcResponseListener(FRCResponse frcResponseListener) {
        this.frcResponseListener = frcResponseListener;
    }


    /**
     * Low-balance dialog showing the given balance text. Its single button dismisses the dialog
     * and then opens the dialer for fseNumber when one is known; without one the button is
     * relabelled Close.
     */
    public void showBalanceDialog(String balanceStr) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(requireActivity());
        final AlertDialog dialog = alertDialog.create();

        View repeat_layout = requireActivity().getLayoutInflater().inflate(R.layout.low_lapu_balance_alert, null);
        TextView balanceTextView = (TextView) repeat_layout.findViewById(R.id.id_retailer_balance);
        balanceTextView.setText(balanceStr);

        if(!CommonUtilities.isNotEmpty(fseNumber)) {
            Button btnCall=(Button) repeat_layout.findViewById(R.id.call_string1);
            btnCall.setText("Close");
        }


        dialog.setView(repeat_layout);

        repeat_layout.findViewById(R.id.call_string1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if(CommonUtilities.isNotEmpty(fseNumber)) {
                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                    callIntent.setData(Uri.parse("tel:" + fseNumber));
                    startActivity(callIntent);
                }
            }
        });

        dialog.show();
    }

    /**
     * Every message dialog goes through dialogUtil1 with a close button and cannot be cancelled by
     * back or outside taps; dialogUtil1 must already exist, which setupInitialState ensures.
     */
    private void showMessageDialog(String message) {
        dialogUtil1.showDialog(getActivity(), message, "close", "", false, R.color.dialogButtonColor, R.color.dialogColor, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogUtil1.dismiss();
            }
        });
        dialogUtil1.getDialog().setCancelable(false);
    }

    /**
     * Called when a plan is picked in the browser: restores the title and the balance area,
     * showing the bar if a balance was loaded or the fetch button when automatic fetching is off.
     * The pack's price point fills the amount field and any tapped offer is cleared, so submission
     * matches the amount against offers or goes as a plain recharge.
     */
    @Override
    public void onPackSelected(MyPlanBoosterBean productModel) {
        setToolbarTitle(BaseApp.getInstance().getPostpaidServiceName());
        if (balanceLoaded) {
            balanceLayout.setVisibility(View.VISIBLE);
            balanceFetchView.setVisibility(View.GONE);
        } else if (!BaseApp.getInstance().isGetBalanceEnabled()) {
            balanceFetchView.setVisibility(View.VISIBLE);
            balanceLayout.setVisibility(View.GONE);
        }
        if (productModel != null) {
            selectedProduct=null;
            amountInput.setText(String.format("%s %s", getActivity().getResources().getString(R.string.Rs), String.valueOf(productModel.getPricePoint())));
            amountInput.setSelection(amountInput.getText().length());
        }
    }
}
