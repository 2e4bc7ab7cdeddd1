/*
 * Runs the screen where a retailer recharges a customer's mobile number, covering normal, looping
 * and FRC recharges. Entering a 10-digit number fetches the customer's offers;
 * handleOffersResponse stores them with customer flags, contextual and upgrade data, and the
 * amount field then filters that list as the user types. A recharge tap goes through onClick and
 * validateAndRecharge, which can stop at a popup (upgrade, BYB, caricature, contextual, upsell)
 * whose callback later resumes the flow. proceedRecharge may check APB eligibility and offer a
 * payment choice, and submitPayment and submitRecharge then finish the request and hand it to the
 * PIN dialog, or for FRC post it directly. Results come back through onSuccess or onDataReceived
 * and end in a success, acknowledgement or FRC callback screen; offersResponse, selectedProduct,
 * isRofferRequest, fromBrowsePlans and userPaymentData are the state shared along this path.
 */
package com.zalmevex.agilelabs.obtevio.recharge.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.prepaid.model.frc.FRPricePoint;
import com.zalmevex.agilelabs.prepaid.model.frc.FrcPricePointsDialogFragment;
import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.analytics.MitraAnalytics;
import com.zalmevex.agilelabs.obtevio.base.BaseFragment;
import com.zalmevex.agilelabs.obtevio.base.bean.OtherAppRequestBean;
import com.zalmevex.agilelabs.obtevio.base.bean.OtherAppResponseBean;
import com.zalmevex.agilelabs.obtevio.base.bean.RetailerApplicationVo;
import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource;
import com.zalmevex.agilelabs.obtevio.data.bean.RetailerLapuBalanceResponse;
import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse;
import com.zalmevex.agilelabs.obtevio.data.bean.recharge.PromotionOfferData;
import com.zalmevex.agilelabs.obtevio.data.bean.recharge.RechargeMetadataResponse;
import com.zalmevex.agilelabs.obtevio.data.bean.recharge.RechargeUpgradeRequest;
import com.zalmevex.agilelabs.obtevio.data.repository.LapuRepository;
import com.zalmevex.agilelabs.obtevio.ecafServices.fragment.AadhaarAcknowlegmentFragment;
import com.zalmevex.agilelabs.obtevio.home.BaseActivity;
import com.zalmevex.agilelabs.obtevio.login.SplashActivity;
import com.zalmevex.agilelabs.obtevio.myAccount.bean.RetailerBalanceVo;
import com.zalmevex.agilelabs.obtevio.myProduct.adapter.JK10BrowsePlanAdapter;
import com.zalmevex.agilelabs.obtevio.myProduct.bean.MyPlanBoosterBean;
import com.zalmevex.agilelabs.obtevio.myProduct.bean.RetailerProductsVo;
import com.zalmevex.agilelabs.obtevio.myProduct.fragment.RetailerProductDetailsFragment;
import com.zalmevex.agilelabs.obtevio.networkController.GatewayNetworkController;
import com.zalmevex.agilelabs.obtevio.networkController.NetworkModule;
import com.zalmevex.agilelabs.obtevio.recharge.BundleType;
import com.zalmevex.agilelabs.obtevio.recharge.RechargeMetadataNetworkController;
import com.zalmevex.agilelabs.obtevio.recharge.adapter.BundleOfferRecyclerViewAdapter;
import com.zalmevex.agilelabs.obtevio.recharge.adapter.MitraRecyclerItemDecoration;
import com.zalmevex.agilelabs.obtevio.recharge.adapter.ROfferGridViewAdapter;
import com.zalmevex.agilelabs.obtevio.recharge.adapter.ROffersRecyclerViewAdapter;
import com.zalmevex.agilelabs.obtevio.recharge.airtelpayment.APBConstantsCodes;
import com.zalmevex.agilelabs.obtevio.recharge.airtelpayment.APBUtility;
import com.zalmevex.agilelabs.obtevio.recharge.airtelpayment.bean.APBInfo;
import com.zalmevex.agilelabs.obtevio.recharge.airtelpayment.bean.APBPriceList;
import com.zalmevex.agilelabs.obtevio.recharge.airtelpayment.bean.APBValidateRequestVO;
import com.zalmevex.agilelabs.obtevio.recharge.airtelpayment.bean.AirtelBankBundleData;
import com.zalmevex.agilelabs.obtevio.recharge.airtelpayment.bean.AirtelBankResponseVO;
import com.zalmevex.agilelabs.obtevio.recharge.airtelpayment.bean.ApbItems;
import com.zalmevex.agilelabs.obtevio.recharge.airtelpayment.bean.ApbPromotionResponseJson;
import com.zalmevex.agilelabs.obtevio.recharge.airtelpayment.bean.UserPaymentData;
import com.zalmevex.agilelabs.obtevio.recharge.airtelpayment.fragment.PaymentBankTransactionFragment;
import com.zalmevex.agilelabs.obtevio.recharge.airtelpayment.fragment.PaymentSelectionDialogFragment;
import com.zalmevex.agilelabs.obtevio.recharge.airtelpayment.fragment.RechargeSuccessfulFragment;
import com.zalmevex.agilelabs.obtevio.recharge.bean.CustomerBundleOffer;
import com.zalmevex.agilelabs.obtevio.recharge.bean.CustomerROffersResponseVO;
import com.zalmevex.agilelabs.obtevio.recharge.bean.FRCResponse;
import com.zalmevex.agilelabs.obtevio.recharge.bean.LocationData;
import com.zalmevex.agilelabs.obtevio.recharge.bean.RechargeInfo;
import com.zalmevex.agilelabs.obtevio.recharge.bean.RechargeROfferRequestVO;
import com.zalmevex.agilelabs.obtevio.recharge.bean.RechargeROfferResponseVO;
import com.zalmevex.agilelabs.obtevio.recharge.bean.UpsellBean;
import com.zalmevex.agilelabs.obtevio.recharge.bean.UpsellTypes;
import com.zalmevex.agilelabs.obtevio.recharge.customview.SkipAlert;
import com.zalmevex.agilelabs.obtevio.recharge.utils.RechargeUtils;
import com.zalmevex.agilelabs.obtevio.utils.CommonUtilities;
import com.zalmevex.agilelabs.obtevio.utils.DialogUtil;
import com.zalmevex.agilelabs.obtevio.utils.LogUtils;
import com.zalmevex.agilelabs.obtevio.utils.OnwebServiceListener;
import com.zalmevex.agilelabs.obtevio.utils.RetailerDialogUtils;
import com.zalmevex.agilelabs.obtevio.utils.RetailerUtils;
import com.zalmevex.agilelabs.obtevio.utils.SharedPref;
import com.zalmevex.agilelabs.obtevio.utils.anim.ShowCaricature;
import com.zalmevex.agilelabs.obtevio.utils.anim.ShowCaricatureVideo;
import com.zalmevex.agilelabs.obtevio.utils.customview.RetailerTypefaceView;
import com.zalmevex.agilelabs.obtevio.utils.validator.OnNewWebServiceListener;
import com.zalmevex.agilelabs.obtevio.viewModel.SharedLapuViewModel;
import com.zalmevex.agilelabs.obtevio.viewModel.providerFactory.LapuViewModelProviderFactory;
import com.zalmevex.agilelabs.utils.NativeEncryptionUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.apache.commons.lang.StringEscapeUtils;
import org.json.JSONObject;

/**
 * One instance serves as the callback target for the offer adapters, the bundle, BYB, upsell,
 * contextual, payment and PIN dialogs, the plan browser and the gateway, so every resumed step
 * lands back in this fragment's state. Its own TextWatcher methods are attached to the mobile
 * number field in setListener; the amount field uses a separate anonymous watcher.
 */
public class RechargeFragment extends BaseFragment implements OnNewWebServiceListener, TextWatcher,
        ROffersRecyclerViewAdapter.ROfferSelectedListner, BundleOfferRecyclerViewAdapter.BundleSelectedListener,
        RetailerProductDetailsFragment.ProductSelectedListner, ShowCaricature.ShowCaricatureListener,
        ShowByBPopUp.PopUpListener, PaymentSelectionDialogFragment.PaymentSelectionListener,
        PaymentBankTransactionFragment.PaymentBankTransactionListener, JK10BrowsePlanAdapter.PackSelectedListner,
        UpsellDialogFragment.UpsellSelectionListener, ContextualPopupDialogFragment.ContextualPopUpListener {

    /**
     * Compared case-insensitively with rechargeType. It selects the FRC layout in getLayoutResId,
     * locks the number field in setupViews, turns off grid mode, skips the BYB, upsell and APB
     * screens, and routes submission to submitFrcRecharge instead of the PIN dialog.
     */
    public static String FRC_TYPE = "FRC";
    /**
     * Sent as the request's recharge type in place of rechargeType whenever the offers response
     * marked the customer as FRC-mandatory (see submitRecharge and buildRechargeRequest).
     */
    public static String RC_FRC_TYPE = "RC_FRC";
    /**
     * For looping recharges the bundle offer dialog is suppressed, and each completed recharge
     * increments loopingCount and passes it to the next screen under LOOPING_COUNT_KEY.
     */
    public static String LOOPING_TYPE = "Looping";
    public static String NORMAL_TYPE = "Normal";
    /**
     * The keys below are argument keys read in fetchArguments and getLayoutResId, or keys written
     * into the bundles handed to the result screens.
     */
    public static String RECHARGE_TYPE_KEY = "rechargeType";
    public static String FRC_AMOUNT_KEY = "KEY_FRC_AMOUNT";
    public static String FRC_CUSTOMER_NUMBER_KEY = "KEY_FRC_CUSTOMER_NUMBER";
    public static String LOOPING_COUNT_KEY = "KEY_LOOPING_COUNT";
    public static String RECHARGE_TRANSACTION_ID_KEY = "KEY_RECHARGE_TRANSACTION_ID";
    public static String INSUFFICIENT_BALANCE_APB_KEY = "KEY_IS_INSUFFICIENT_BALANCE_APB_CUSTOMER";
    public static String FRC_RECHARGE_KEY = "FRC_RECHARGE";
    /**
     * fetchArguments reads this value into minRechargeValueHolder, with "0" as the default. The
     * value is then used as a lower bound: validateAndRecharge rejects positive amounts below it,
     * and setupFrcInput shows it as a hint.
     */
    public static String MAX_FRC_AMOUNT_KEY = "KEY_MAX_FRC_AMOUNT";
    /**
     * Looked up in the offers response's additionalParams to choose which offer the bundle dialog
     * highlights; getContextualOfferIndex falls back to 0.
     */
    public static String CONTEXTUAL_OFFER_INDEX_KEY = "contextualOfferIndex";
    /**
     * Holds a millisecond timestamp that submitFrcRecharge compares against the current time and
     * COMPLETE_ECAF_TIME_OUT.
     */
    public static String ECAF_RESPONSE_TIME_KEY = "ecaf_response_time_in_millis";
    public static String ACQUISITION_MODE_FRC_KEY = "ACQUISITION_MODE_FRC";

    // FRC recharges must be completed within two minutes of the eCAF response
    private static final long COMPLETE_ECAF_TIME_OUT = 2 * 60 * 1000;

    private EditText mobileNumberField;
    private EditText amountField;
    private View balanceRefreshView;
    private EditText pinField;
    private TextView commissionText;
    /**
     * Obtained with the activity as ViewModel owner in initViewModel, so the balance and LAPU
     * recharge LiveData are shared with other fragments of the same activity.
     */
    private SharedLapuViewModel sharedLapuViewModel;
    /**
     * Parsed with Double.parseDouble in setupFrcInput and validateAndRecharge, so it must hold a
     * numeric string; fetchArguments supplies "0" when the argument is absent.
     */
    private String minRechargeValueHolder;
    /**
     * Set in getLayoutResId to true only when the card flow flag is on and the type is not FRC. It
     * decides between the grid and list adapters, between the two button pairs, and the title
     * colour.
     */
    private boolean useGridLayout;
    /**
     * caricatureShown, thanksShown and bundleDialogShown are sent to the server as "true"/"false"
     * strings by buildRechargeParams, and afterTextChanged resets all three whenever the mobile
     * number changes.
     */
    private boolean caricatureShown;
    private boolean thanksShown;
    private LocationData locationData;
    private boolean isRofferRequest;
    private boolean bundleDialogShown;
    /**
     * Maps an amount string, exactly as returned by getAmount, to RechargeUpgradeMetaData; it is
     * filled from the offers response and is never cleared on number change.
     */
    private HashMap upgradeMetaData;
    private String circleId;
    private String customerType;
    private String caricatureVideoPath;
    /**
     * Upper bound on how many times the caricature video may play, compared with the count kept in
     * SharedPref.
     */
    private int caricatureDisplayCount;
    /**
     * Value 1 marks an FRC alert customer, for whom isUpgradeEligible returns false.
     */
    private Integer frcCustomerForAlert;
    private String alternateNumber;
    private TextView browsePlanButton;
    private BundleOfferDialogFragment bundleOfferDialog;
    /**
     * Created lazily by getApbInteractionId and cleared by resetPaymentData, so APB validation and
     * the matching submission share one ID.
     */
    private String apbInteractionId;
    private TextView gridBrowsePlanButton;
    /**
     * Holds APBPriceList entries parsed from the offers response; isApbPriceEligible matches an
     * amount by building a new APBPriceList, so matching relies on that class's equals.
     */
    ArrayList apbPriceList;
    private Button rechargeButton;
    ArrayList apbReasonList;
    /**
     * Rebuilt by submitPayment before every submission. The result screens read its payment mode,
     * so it must be set before a recharge response is handled.
     */
    private UserPaymentData userPaymentData;
    private boolean apbRetailer;
    /**
     * Three states: null means no offers response yet, or resetRechargeState has run; true forces
     * RC_FRC requests and blocks amounts that are not in the offer list.
     */
    private Boolean frcMandatory;
    private Button gridRechargeButton;
    /**
     * Set from the outstanding-pay enforcement flag. When true, onClick only allows amounts that
     * appear in the offer list and shows payMessage otherwise.
     */
    private Boolean billPayMandatory;
    private RecyclerView offersRecycler;
    private LinkedHashMap appFlagsData;
    private ROffersRecyclerViewAdapter offersAdapter;
    /**
     * -1 means unknown (reset on each number change or missing in the response), and 1 means a
     * JK10 customer, whose request fields are encrypted in submitRecharge.
     */
    private Integer jkTenStatus;
    private RadioGroup paymentRadioGroup;
    private TextInputLayout frcInputLayout;
    private TextView frcInfoText;
    private String donorUpcPrefix;
    private String donorCircle;
    /**
     * List of FRPricePoint from the FRC_PRICE_LIST argument; when it is non-empty, setupFrcInput
     * shows a dropdown of these prices.
     */
    private ArrayList frcPricePoints;
    private String connectionType;
    private String frcAmount;
    private TextView priceHintText;
    private String payMessage;
    private AutoCompleteTextView frcAmountInput;
    /**
     * Built lazily from the retailer's stored product list, with keys that are pack amounts
     * truncated to two decimals, such as "199.00".
     */
    private HashMap<String, RetailerProductsVo.ResponseObject.Pack> packByAmount;
    private ROfferGridViewAdapter offersGridAdapter;
    /**
     * True when the last APB validation code on the request was 4004; it is passed to the result
     * screens.
     */
    private boolean insufficientBalanceApb;
    private View offersContainer;
    /**
     * The latest customer offers response. It is set to null in onNumberChanged when the number is
     * not 10 digits, and several helpers dereference it without checking.
     */
    private CustomerROffersResponseVO offersResponse;
    private LinearLayout infoLayout;
    /**
     * The offer the user tapped. It is cleared whenever the amount text changes, a plan is picked,
     * or the number changes, so it only counts when it was chosen last.
     */
    private CustomerROffersResponseVO.ProductList selectedProduct;
    private TextView infoTitleText;
    /**
     * offerList holds every offer from the response plus an optional banner tile; filteredOffers
     * holds the subset whose price starts with the typed amount.
     */
    private List<CustomerROffersResponseVO.ProductList> offerList;
    private TextView infoMessageText;
    private List<CustomerROffersResponseVO.ProductList> filteredOffers;
    private CustomerROffersResponseVO.Contextual contextualOffer;
    private GatewayNetworkController networkController;
    private String wifiBannerUrl;
    private DialogUtil dialogUtil;
    private Boolean wifiTileRofferToBeShown;
    /**
     * Read from arguments in both getLayoutResId and fetchArguments; null or empty means a normal
     * recharge.
     */
    String rechargeType;
    /**
     * Set by the host through setFrcResponseCallback. FRC recharges report here instead of
     * navigating, with status 1 for success and 0 for skip.
     */
    private FRCResponse frcResponseCallback;
    private RetailerTypefaceView frcPriceInfoView;
    private String customerNumberArg;
    /**
     * Filled by the PIN dialog callbacks only when GST calculation is shown. The result bundles
     * then use it as "amount" in place of the field text.
     */
    private String enteredAmount;
    private View loadingContainer;
    private String selectedOfferDesc = "";
    /**
     * Taken from the bundle dialog in onClick (null when it has none) and copied onto every
     * request that buildRechargeRequest or submitPayment creates.
     */
    private String productAddon = "";
    /**
     * Filled from the 556 error response. When it is non-empty, the low-balance dialog's button
     * opens the dialer with this number.
     */
    String supportNumber = "";
    String userIdentifier = "";
    /**
     * Starts from LOOPING_COUNT_KEY (0 when the argument is absent) and is incremented once per
     * successful looping recharge before being passed on.
     */
    private int loopingCount = 0;
    /**
     * Becomes true once at least one offer is loaded, and from then on the result screens receive
     * the offers response.
     */
    private boolean hasOffersLoaded = false;
    private boolean balanceShown = false;
    /**
     * Whole-rupee threshold from app flags. An amount below it, together with a starred top offer,
     * triggers the caricature in validateAndRecharge.
     */
    private int caricatureAmount = 0;
    /**
     * Set from the BYB popup callback and passed to the result screens as isBYBRecharge.
     */
    private boolean isBybRecharge = false;
    private String commissionPercentage = "";
    private String cashbackAmount = "";
    private String cashbackMessage = "";
    /**
     * Request code used to match the result of the FRC price points dialog in onActivityResult.
     */
    private final int requestCode = 10012;
    /**
     * Entries of the form "number-amount", such as "9xxxxxxxxx-199"; each upsell dialog is shown
     * at most once per number and amount for the life of this fragment.
     */
    private final HashSet<String> shownUpsellKeys = new HashSet<>();
    /**
     * Sent on the request by submitPayment. It is true while an upsell was shown or accepted, and
     * false after the user closes or continues.
     */
    private boolean upsellFlag = false;
    /**
     * A price and description pair; buildRechargeRequest uses the description as the plan
     * description when the amount equals the price exactly. It is set by FRC price selection and
     * by browse-plan selection.
     */
    private Pair<String, String> selectedFrcPoint = new Pair<>(null, null);
    /**
     * Millisecond timestamp from the arguments; getLong returns 0 when it is missing.
     */
    private long ecafResponseTime = 0L;
    /**
     * Set to true when a browse-plan pack matches the amount (in findPackByAmount) and reset when
     * an offer is used. It picks which GST flag applies and is passed to the PIN dialog and result
     * screens.
     */
    private boolean fromBrowsePlans = false;
    private String acquisitionMode = null;
    public final int decimalPlaces = 4;
    /**
     * A single decoration instance. Grid rebuilds remove it before adding it again so that spacing
     * does not accumulate on each adapter swap.
     */
    private final MitraRecyclerItemDecoration offersItemDecoration = new MitraRecyclerItemDecoration(2, 4, true);
    /**
     * Amount of the last plan chosen in the plan browser. When the current amount equals it, the
     * upgrade popup is skipped.
     */
    private String lastPackAmount = null;
    /**
     * Maps a customer number to the prices whose 5G upsell image has already been shown; it is
     * cleared in onDestroy.
     */
    private HashMap<String, Set<String>> shownImagePopups = new HashMap<>();

    /**
     * Receives the result of getCustomerRechargeOffers started in onNumberChanged.
     */
    private final OnwebServiceListener offersListener = new OnwebServiceListener() {
        @Override
        public void onSuccess(Object o) {
            // Responses of any other type are ignored, leaving the progress indicator visible.
            if (o instanceof CustomerROffersResponseVO) {
                handleOffersResponse(o);
            }
        }

        @Override
        public void onFailure(String errorMessage) {
            // The request may finish after the view is destroyed, and the UI updates below need
            // the view.
            if (getView() == null) {
                return;
            }
            // Connection timeout and server-down messages show the retry layout instead of an
            // error dialog, so the user can fetch again with btnRetry.
            if (isTimeoutError(errorMessage)) {
                getView().findViewById(R.id.upsellProgress).setVisibility(View.GONE);
                getView().findViewById(R.id.retryLayout).setVisibility(View.VISIBLE);
                return;
            }
            showDialog(errorMessage);
            getView().findViewById(R.id.upsellProgress).setVisibility(View.GONE);
            RetailerDialogUtils.dismissProgress();
        }
    };

    /**
     * Strips the rupee prefix and spaces that the amount field always carries; for example, a
     * field reading "<Rs> 199" gives "199", and a bare prefix gives "".
     */
    private String getAmount() {
        return amountField.getText().toString().trim()
                .replace(requireActivity().getResources().getString(com.zalmevex.apblib.R.string.Rs), "").trim();
    }

    private void onFrcPricesClick(View view) {
        showFrcPricePointsDialog();
    }

    /**
     * Called before a new recharge in validateAndRecharge so that commission, cashback,
     * interaction ID and payment data from an earlier attempt do not carry over.
     */
    private void resetPaymentData() {
        cashbackAmount = "";
        apbInteractionId = null;
        userPaymentData = null;
        commissionPercentage = "";
    }

    /**
     * Example: a value of "2" gives 2; a missing, null or non-numeric value gives 0. The caller
     * additionally clamps the result to the offer list size.
     */
    private int getContextualOfferIndex(HashMap params) {
        try {
            if (params.containsKey(CONTEXTUAL_OFFER_INDEX_KEY) && params.get(CONTEXTUAL_OFFER_INDEX_KEY) != null) {
                return Integer.parseInt(params.get(CONTEXTUAL_OFFER_INDEX_KEY).toString());
            }
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Both PIN-dialog callbacks store the amount the dialog reports; the stored amount replaces
     * the field text in the result bundles when isGstCalculationShown is true.
     */
    private void setEnteredAmount(String amount) {
        this.enteredAmount = amount;
    }

    /**
     * Reads the logged-in retailer's circle from the app's stored retailer data; it assumes that
     * record exists.
     */
    private String getCircleId() {
        return BaseApp.getInstance().getRetailerVo(BaseApp.getInstance().getUserIdentifier()).getmCircleId();
    }

    private void setEnteredAmountFromPin(String amount) {
        this.enteredAmount = amount;
    }

    private String getCustomerNumber() {
        return mobileNumberField.getText().toString().trim();
    }

    /**
     * Reports a skipped FRC recharge with status 0, an empty message and amount "0". It is called
     * from the skip alert and does nothing when no callback was set.
     */
    private void reportFrcFailure() {
        FRCResponse callback = this.frcResponseCallback;
        if (callback != null) {
            callback.FRCResponse(0, "", "0");
        }
    }

    /**
     * Donor and connection details from the arguments; String.valueOf turns a missing alternate
     * number into the text "null". submitFrcRecharge uses this map as the whole params map.
     */
    private HashMap buildDonorParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("alternateNo", String.valueOf(alternateNumber));
        params.put("connectionType", connectionType);
        params.put("donorCircleCode", donorCircle);
        params.put("donorUpcCodePrefix", donorUpcPrefix);
        return params;
    }

    /**
     * Runs when the USIM dialog finishes and continues to the bundle dialog, using the same
     * looping check that handleOffersResponse uses when no USIM dialog is needed.
     */
    private void onUsimDone() {
        if (!CommonUtilities.isNotEmpty(rechargeType) || !LOOPING_TYPE.equalsIgnoreCase(rechargeType)) {
            showBundleOfferDialog();
        }
    }

    /**
     * Maps the APB validation status to an APBInfo and sets apbRetailer as a side effect. For
     * example, 4004 gives a retailer flag of true, a customer flag of true and
     * INSUFFICIENT_BALANCE; 4005 and 4007 give NOT_APBL_RETAILER; an unknown code or missing
     * status gives TECHNICAL_ERROR.
     */
    private APBInfo buildApbInfo(AirtelBankResponseVO response) {
        if (response != null && response.getStatus() != null) {
            switch (response.getStatus().getStatus()) {
                case 4004:
                    apbRetailer = true;
                    return new APBInfo(true, APBUtility.CashReason.INSUFFICIENT_BALANCE.name());
                case 4005:
                    apbRetailer = false;
                    return new APBInfo(false, APBUtility.CashReason.NOT_APBL_RETAILER.name());
                case 4006:
                    apbRetailer = true;
                    return new APBInfo(false, APBUtility.CashReason.NOT_APBL_CUSTOMER.name());
                case 4007:
                    apbRetailer = false;
                    return new APBInfo(false, APBUtility.CashReason.NOT_APBL_RETAILER.name());
                case 4008:
                    apbRetailer = true;
                    return new APBInfo(false, APBUtility.CashReason.NOT_APBL_CUSTOMER.name());
                default:
                    return new APBInfo(false, APBUtility.CashReason.TECHNICAL_ERROR.name());
            }
        }
        return new APBInfo(false, APBUtility.CashReason.TECHNICAL_ERROR.name());
    }

    /**
     * Removes the full-screen overlay added by showNon5GUpsellImage; it is attached to the tapped
     * image.
     */
    private void removeImageOverlay(FrameLayout frameLayout, View view) {
        if (getView() != null) {
            ((ViewGroup) getView()).removeView(frameLayout);
        }
    }

    // Looks the amount up as given, then formatted to two decimals, then without decimals
    private RetailerProductsVo.ResponseObject.Pack findPackByAmount(String amount) {
        // The map is built on first use and then reused, so later changes to the stored product
        // list are not picked up during this fragment's life.
        if (packByAmount == null) {
            packByAmount = buildPackMap();
        }
        RetailerProductsVo.ResponseObject.Pack pack = packByAmount.get(amount);
        if (pack == null) {
            String newAmount;
            try {
                // Second attempt with two decimals: "199" becomes "199.00", which matches how
                // buildPackMap formats its keys. A non-numeric amount returns null here.
                newAmount = String.format("%.2f", Double.parseDouble(amount));
                pack = packByAmount.get(newAmount);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            if (pack == null) {
                String integerAmount;
                try {
                    // Third attempt drops the decimal part: "199.50" becomes "199", for packs
                    // whose key has no decimal part.
                    integerAmount = newAmount.contains(".") ? newAmount.substring(0, newAmount.indexOf(".")) : newAmount;
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
                pack = packByAmount.get(integerAmount);
                if (pack == null) {
                    return null;
                }
            }
        }
        try {
            // Side effect: finding a pack marks the recharge as coming from browse plans, which
            // changes the GST flag in isGstCalculationShown and the isFromBrowsePlans value passed
            // on.
            fromBrowsePlans = true;
            return pack;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Used for status 4001; the dialog button restarts the app at the splash screen with a cleared
     * task.
     */
    private void showAlertWithAction(String message) {
        new RetailerUtils().showAlertDialog(getActivity(), message, view -> openSplash(view));
    }

    /**
     * Flattens every pack in every group of the stored product list into one map. Each amount is
     * truncated, not rounded, to two decimals: "199.999" gives 19999.9, then 19999, then 199.99,
     * then "199.99". Packs whose amount does not parse are skipped, and a wider failure returns
     * whatever was collected.
     */
    private HashMap<String, RetailerProductsVo.ResponseObject.Pack> buildPackMap() {
        HashMap<String, RetailerProductsVo.ResponseObject.Pack> tempPackMap = new HashMap<>();
        try {
            BaseApp app = (BaseApp) getActivity().getApplicationContext();
            RetailerApplicationVo obteVioVo = app.getRetailerVo(app.getUserIdentifier());
            JSONObject responseObject = new JSONObject(obteVioVo.getmProductList());
            RetailerProductsVo productsVo = new Gson().fromJson(responseObject.toString(), RetailerProductsVo.class);
            for (int i = 0; i < productsVo.responseObject.size(); i++) {
                for (RetailerProductsVo.ResponseObject.Pack pack : productsVo.responseObject.get(i).packs) {
                    try {
                        tempPackMap.put(String.format("%.2f",
                                (long) (Double.parseDouble(pack.getAmount()) * 100.0) / 100.0), pack);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tempPackMap;
    }

    /**
     * Used by the upgrade popup, the price picker and the upsell listener; it writes the amount
     * and goes straight to proceedRecharge, skipping the checks and popups in validateAndRecharge.
     */
    private void applySelectedAmount(String amount) {
        amountField.setText(String.format("%s %s",
                getActivity().getResources().getString(com.zalmevex.apblib.R.string.Rs), amount));
        proceedRecharge(buildRechargeRequest());
    }

    /**
     * Returns LiveData at once; a value (possibly null) is posted once the stored metadata is read
     * and parsed for this amount.
     */
    private MutableLiveData<PromotionOfferData> fetchRechargeMetadata(String amount) {
        MutableLiveData<PromotionOfferData> promotionOfferLiveData = new MutableLiveData<>();
        new RechargeMetadataNetworkController().getRechargeMetadataFromDB()
                .observe(this, result -> parseRechargeMetadata(promotionOfferLiveData, amount, result));
        return promotionOfferLiveData;
    }

    /**
     * The amount matches smartPp as typed, with ".00" appended, or with a zero decimal part
     * dropped, so "199", "199.00" and a list entry of "199" all match. The customer must also be a
     * star customer or have the expired flag set.
     */
    private boolean shouldShowContextualPopup() {
        CustomerROffersResponseVO.Contextual contextual = this.contextualOffer;
        return contextual != null && (contextual.getSmartPp().contains(getAmount())
                || contextual.getSmartPp().contains(getAmount() + ".00")
                || containsAmount(contextual.getSmartPp(), getAmount()))
                && (contextual.getStarCustomer() || contextual.isConsiderExpired());
    }

    /**
     * Compares both prices after formatting to two decimals, so "199" matches an offer priced
     * "199.0". Offers with null or non-numeric prices never match, and the first match in list
     * order wins.
     */
    private CustomerROffersResponseVO.ProductList findProductByPrice(String price) {
        for (int i = 0; i < offerList.size(); i++) {
            String itemPrice = null;
            String comparePrice = null;
            if (offerList.get(i) != null && offerList.get(i).getPrice() != null) {
                try {
                    itemPrice = String.format("%.2f", Double.parseDouble(offerList.get(i).getPrice()));
                    comparePrice = String.format("%.2f", Double.parseDouble(price));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (itemPrice != null && itemPrice.equals(comparePrice)) {
                return offerList.get(i);
            }
        }
        return null;
    }

    /**
     * Success path used when promotion metadata exists for the amount; the promotion data travels
     * to the new screen with the customer number attached.
     */
    private void openRechargeSuccessFragment(RetailerApplicationVo retailerApplicationVo,
            RechargeROfferResponseVO.RechargeResponseVO rechargeResponse, PromotionOfferData promotionOfferData) {
        // The loading and refresh views belong to the activity and may be missing, so failures
        // here are ignored.
        try {
            loadingContainer.setVisibility(View.GONE);
            balanceRefreshView.setVisibility(View.GONE);
        } catch (Exception e) {
        }
        NewRechargeSuccessFragment paymentSuccessFragment = NewRechargeSuccessFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putSerializable("apbMessages", rechargeResponse.getApblAppMessage());
        bundle.putSerializable("userdata", userPaymentData);
        bundle.putString("transactionId", rechargeResponse.getTransactionId());
        bundle.putString("customerNumber", getCustomerNumber());
        // With GST shown, the amount reported by the PIN dialog (enteredAmount) replaces the field
        // amount.
        if (isGstCalculationShown()) {
            bundle.putString("amount", enteredAmount);
        } else {
            bundle.putString("amount", getAmount());
        }
        bundle.putString("commissionPercentage", commissionPercentage);
        bundle.putString("rechargemessage", rechargeResponse.getResponseMessage());
        if (rechargeResponse.getGstText() != null) {
            bundle.putString("gstText", rechargeResponse.getGstText());
        }
        bundle.putString("rechargemessage", rechargeResponse.getResponseMessage());
        bundle.putString(RECHARGE_TRANSACTION_ID_KEY, rechargeResponse.getTransactionId());
        bundle.putString("chillarAmount", rechargeResponse.getChillarAmount());
        bundle.putBoolean("isBYBRecharge", isBybRecharge);
        bundle.putString("circleCode", retailerApplicationVo.getmCircleId());
        bundle.putString("userIdentifier", userIdentifier);
        bundle.putString("transactionId", rechargeResponse.getTransactionId());
        bundle.putBoolean("isRofferRequest", isRofferRequest);
        bundle.putBoolean("isFromBrowsePlans", fromBrowsePlans);
        bundle.putString("refTransactionNumber", rechargeResponse.getRefTransactionNumber());
        bundle.putString("usimUpgradationMessage", rechargeResponse.getUsimUpgradationMessage());
        bundle.putParcelable("rechargeLocationData", locationData);
        bundle.putString("mobileno", mobileNumberField.getText().toString());
        // With APBL payment, the cashback amount overwrites commissionPercentage in the bundle,
        // and the cashback message is added.
        if (userPaymentData.getPaymentMode().equalsIgnoreCase(APBUtility.PaymentMode.APBL.name())) {
            bundle.putString("commissionPercentage", cashbackAmount);
            bundle.putString("cashBackMessage", cashbackMessage);
        }
        // Copies selected flags from the offers response; any failure, including a null
        // offersResponse, leaves them out without an error.
        try {
            HashMap adPrm = offersResponse.getResponseObject().getAdditionalParams();
            if (adPrm != null) {
                if (adPrm.get("USIM_FLAG") != null) {
                    bundle.putString("uSim", adPrm.get("USIM_FLAG").toString());
                }
                if (adPrm.get("message") != null) {
                    bundle.putString("message", adPrm.get("message").toString());
                }
                if (adPrm.get("ATV_FLAG") != null) {
                    bundle.putString("ATV_FLAG", adPrm.get("ATV_FLAG").toString());
                }
                if (adPrm.get("AIRTELAPP_FLAG") != null) {
                    bundle.putString("AIRTELAPP_FLAG", adPrm.get("AIRTELAPP_FLAG").toString());
                }
            }
        } catch (Exception e) {
        }
        if (hasOffersLoaded) {
            paymentSuccessFragment.setCustomerOffers(offersResponse);
        }
        bundle.putString(RECHARGE_TYPE_KEY, rechargeType);
        // Looping recharges increment the counter here, so each success passes the next sequence
        // number forward.
        if (CommonUtilities.isNotEmpty(rechargeType) && rechargeType.equalsIgnoreCase(LOOPING_TYPE)) {
            loopingCount += 1;
            bundle.putInt(LOOPING_COUNT_KEY, loopingCount);
        }
        bundle.putBoolean(INSUFFICIENT_BALANCE_APB_KEY, insufficientBalanceApb);
        promotionOfferData.setCustomerMobileNumber(getCustomerNumber());
        bundle.putParcelable("PROMOTION_OFFER_DATA", promotionOfferData);
        paymentSuccessFragment.setArguments(bundle);
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        // The top back-stack entry is popped before the commit, so the result screen takes that
        // entry's place instead of stacking on top of it.
        FragmentTransaction transaction = fragmentManager.beginTransaction().replace(R.id.rechargeFragmentContainer, paymentSuccessFragment);
        fragmentManager.popBackStack();
        transaction.addToBackStack(null).commit();
    }

    /**
     * Example of the generated form: a random UUID with its dashes removed gives 32 hex
     * characters. The value stays fixed until resetPaymentData clears it, so validation and
     * submission carry the same ID.
     */
    private String getApbInteractionId() {
        String interactionId = apbInteractionId;
        if (interactionId == null) {
            interactionId = UUID.randomUUID().toString().replaceAll("-", "");
            apbInteractionId = interactionId;
        }
        return interactionId;
    }

    /**
     * Chooses among three result screens: the APB success screen, the FRC callback, or the
     * acknowledgement screen.
     */
    private void showRechargeResult(RechargeROfferResponseVO.RechargeResponseVO rechargeResponse,
            RetailerApplicationVo retailerApplicationVo) {
        // APB success screen: the retailer is APB, the amount is in the APB price list, the
        // recharge is not FRC, and the payment mode is not APBL.
        if (apbRetailer && isApbPriceEligible(getAmount()) && !FRC_TYPE.equalsIgnoreCase(rechargeType)) {
            UserPaymentData paymentData = userPaymentData;
            if (paymentData == null || !paymentData.getPaymentMode().equalsIgnoreCase(APBUtility.PaymentMode.APBL.name())) {
                RechargeSuccessfulFragment paymentSuccessFragment = new RechargeSuccessfulFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("apbMessages", rechargeResponse.getApblAppMessage());
                bundle.putSerializable("userdata", userPaymentData);
                bundle.putString("transactionId", rechargeResponse.getTransactionId());
                bundle.putString("customerNumber", getCustomerNumber());
                if (isGstCalculationShown()) {
                    bundle.putString("amount", enteredAmount);
                } else {
                    bundle.putString("amount", getAmount());
                }
                bundle.putString("commissionPercentage", commissionPercentage);
                bundle.putString("rechargemessage", rechargeResponse.getResponseMessage());
                if (rechargeResponse.getGstText() != null) {
                    bundle.putString("gstText", rechargeResponse.getGstText());
                }
                bundle.putString("rechargemessage", rechargeResponse.getResponseMessage());
                bundle.putString(RECHARGE_TRANSACTION_ID_KEY, rechargeResponse.getTransactionId());
                bundle.putString("chillarAmount", rechargeResponse.getChillarAmount());
                bundle.putBoolean("isBYBRecharge", isBybRecharge);
                bundle.putString("circleCode", retailerApplicationVo.getmCircleId());
                bundle.putString("userIdentifier", userIdentifier);
                bundle.putString("transactionId", rechargeResponse.getTransactionId());
                bundle.putBoolean("isRofferRequest", isRofferRequest);
                bundle.putBoolean("isFromBrowsePlans", fromBrowsePlans);
                bundle.putString("refTransactionNumber", rechargeResponse.getRefTransactionNumber());
                bundle.putString("usimUpgradationMessage", rechargeResponse.getUsimUpgradationMessage());
                bundle.putParcelable("rechargeLocationData", locationData);
                bundle.putString("mobileno", mobileNumberField.getText().toString());
                if (userPaymentData.getPaymentMode().equalsIgnoreCase(APBUtility.PaymentMode.APBL.name())) {
                    bundle.putString("commissionPercentage", cashbackAmount);
                    bundle.putString("cashBackMessage", cashbackMessage);
                }
                try {
                    HashMap adPrm = offersResponse.getResponseObject().getAdditionalParams();
                    if (adPrm != null) {
                        if (adPrm.get("USIM_FLAG") != null) {
                            bundle.putString("uSim", adPrm.get("USIM_FLAG").toString());
                        }
                        if (adPrm.get("message") != null) {
                            bundle.putString("message", adPrm.get("message").toString());
                        }
                        if (adPrm.get("ATV_FLAG") != null) {
                            bundle.putString("ATV_FLAG", adPrm.get("ATV_FLAG").toString());
                        }
                        if (adPrm.get("AIRTELAPP_FLAG") != null) {
                            bundle.putString("AIRTELAPP_FLAG", adPrm.get("AIRTELAPP_FLAG").toString());
                        }
                    }
                } catch (Exception e) {
                }
                if (hasOffersLoaded) {
                    paymentSuccessFragment.setCustomerOffersResponse(offersResponse);
                }
                bundle.putString(RECHARGE_TYPE_KEY, rechargeType);
                if (CommonUtilities.isNotEmpty(rechargeType) && rechargeType.equalsIgnoreCase(LOOPING_TYPE)) {
                    loopingCount += 1;
                    bundle.putInt(LOOPING_COUNT_KEY, loopingCount);
                }
                bundle.putBoolean(INSUFFICIENT_BALANCE_APB_KEY, insufficientBalanceApb);
                paymentSuccessFragment.setArguments(bundle);
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction().replace(R.id.rechargeFragmentContainer, paymentSuccessFragment);
                fragmentManager.popBackStack();
                transaction.addToBackStack(null).commit();
                return;
            }
        }
        // All other cases reach this point, including APBL payments and recharges of amounts
        // outside the APB price list.
        RechargeAcknowlegmentFragment rechargeAcknowlegmentFragment = new RechargeAcknowlegmentFragment();
        String amount = amountField.getText().toString().trim()
                .replace(getActivity().getResources().getString(com.zalmevex.apblib.R.string.Rs), "").trim();
        try {
            loadingContainer.setVisibility(View.GONE);
            balanceRefreshView.setVisibility(View.GONE);
        } catch (Exception e) {
        }
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        // FRC recharges do not navigate; they report status 1 and a composed message to the host.
        // With amount "199", the message ends with "Rs199 on <number>. Transaction Id : <id>",
        // using the rupee string resource.
        if (FRC_TYPE.equalsIgnoreCase(rechargeType)) {
            frcResponseCallback.FRCResponse(1,
                    rechargeResponse.getResponseMessage() + " "
                            + getActivity().getResources().getString(com.zalmevex.apblib.R.string.Rs) + amount + " on "
                            + mobileNumberField.getText().toString() + ". Transaction Id : "
                            + rechargeResponse.getTransactionId(), amount);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("rechargemessage", rechargeResponse.getResponseMessage());
        bundle.putString(RECHARGE_TRANSACTION_ID_KEY, rechargeResponse.getTransactionId());
        bundle.putString("chillarAmount", rechargeResponse.getChillarAmount());
        // userPaymentData is set by submitPayment, which every submission in this class passes
        // through, so it is available when the response comes back.
        bundle.putString("paymentMode", userPaymentData.getPaymentMode());
        bundle.putBoolean("isBYBRecharge", isBybRecharge);
        bundle.putString("circleCode", retailerApplicationVo.getmCircleId());
        bundle.putString("userIdentifier", userIdentifier);
        bundle.putString("transactionId", rechargeResponse.getTransactionId());
        bundle.putBoolean("isRofferRequest", isRofferRequest);
        bundle.putBoolean("isFromBrowsePlans", fromBrowsePlans);
        bundle.putString("refTransactionNumber", rechargeResponse.getRefTransactionNumber());
        bundle.putString("usimUpgradationMessage", rechargeResponse.getUsimUpgradationMessage());
        bundle.putParcelable("rechargeLocationData", locationData);
        bundle.putString("mobileno", mobileNumberField.getText().toString());
        if (isGstCalculationShown()) {
            bundle.putString("amount", enteredAmount);
        } else {
            bundle.putString("amount", amount);
        }
        bundle.putSerializable("appFlags", appFlagsData);
        if (rechargeResponse.getGstText() != null) {
            bundle.putString("gstText", rechargeResponse.getGstText());
        }
        if (userPaymentData.getPaymentMode().equalsIgnoreCase(APBUtility.PaymentMode.APBL.name())) {
            bundle.putString("commissionPercentage", cashbackAmount);
            bundle.putString("cashBackMessage", cashbackMessage);
        }
        try {
            HashMap adPrm = offersResponse.getResponseObject().getAdditionalParams();
            if (adPrm != null) {
                if (adPrm.get("USIM_FLAG") != null) {
                    bundle.putString("uSim", adPrm.get("USIM_FLAG").toString());
                }
                if (adPrm.get("message") != null) {
                    bundle.putString("message", adPrm.get("message").toString());
                }
                if (adPrm.get("ATV_FLAG") != null) {
                    bundle.putString("ATV_FLAG", adPrm.get("ATV_FLAG").toString());
                }
                if (adPrm.get("AIRTELAPP_FLAG") != null) {
                    bundle.putString("AIRTELAPP_FLAG", adPrm.get("AIRTELAPP_FLAG").toString());
                }
            }
        } catch (Exception e) {
        }
        if (hasOffersLoaded) {
            rechargeAcknowlegmentFragment.setCustomerOffers(offersResponse);
        }
        bundle.putString(RECHARGE_TYPE_KEY, rechargeType);
        if (CommonUtilities.isNotEmpty(rechargeType) && rechargeType.equalsIgnoreCase(LOOPING_TYPE)) {
            loopingCount += 1;
            bundle.putInt(LOOPING_COUNT_KEY, loopingCount);
        }
        // Tells the acknowledgement screen whether this customer was FRC-mandatory.
        bundle.putBoolean(FRC_RECHARGE_KEY, isFrcMandatory());
        rechargeAcknowlegmentFragment.setArguments(bundle);
        FragmentTransaction transaction = fragmentManager.beginTransaction().replace(R.id.rechargeFragmentContainer, rechargeAcknowlegmentFragment);
        fragmentManager.popBackStack();
        transaction.addToBackStack(null).commit();
    }

    /**
     * Builds the repository chain by hand and scopes the ViewModel to the activity.
     */
    private void initViewModel() {
        NetworkModule networkModule = new NetworkModule(requireActivity());
        LapuViewModelProviderFactory factory = new LapuViewModelProviderFactory(new LapuRepository(networkModule));
        sharedLapuViewModel = new ViewModelProvider(requireActivity(), factory).get(SharedLapuViewModel.class);
    }

    /**
     * Needs a non-null offersResponse; it is only reached from showContextualPopup, which requires
     * a contextual offer taken from that response.
     */
    private CustomerROffersResponseVO.ProductList getFirstProduct() {
        CustomerROffersResponseVO.ProductList[] topOffers = offersResponse.getResponseObject().getResult();
        if (topOffers != null && topOffers.length > 0) {
            return topOffers[0];
        }
        return null;
    }

    /**
     * Runs on every change of the number so that the previous customer's flags, messages,
     * contextual offer and banner do not apply to the next number.
     */
    private void resetRechargeState() {
        jkTenStatus = -1;
        frcMandatory = null;
        appFlagsData = null;
        billPayMandatory = null;
        payMessage = null;
        contextualOffer = null;
        wifiBannerUrl = null;
    }

    /**
     * Exact string comparison, unlike findProductByPrice: "199" does not match "199.00". The
     * payment dialogs receive its result as the selected offer.
     */
    private CustomerROffersResponseVO.ProductList findExactProductByPrice(String price) {
        for (CustomerROffersResponseVO.ProductList product : offerList) {
            if (price.equals(product.getPrice())) {
                return product;
            }
        }
        return null;
    }

    /**
     * Three outcomes. Status 0 with data opens the payment choice with APB enabled. 4004 or 4008
     * with data and the promo flag opens it with APB disabled, and the customer flag is true only
     * for 4004. Anything else submits as cash with the reason from buildApbInfo.
     */
    private void handleApbResponse(AirtelBankResponseVO airtelBankResponse, RechargeROfferRequestVO offerRequestVO) {
        if (airtelBankResponse != null && airtelBankResponse.getStatus() != null) {
            // The code is stored on the request so that submitPayment can later set
            // insufficientBalanceApb when it equals 4004.
            offerRequestVO.setApb_error_code(airtelBankResponse.getStatus().getStatus());
        }
        if (airtelBankResponse != null && airtelBankResponse.getResponseObject() != null
                && airtelBankResponse.getResponseObject().getData() != null
                && airtelBankResponse.getStatus().getStatus() == 0) {
            apbRetailer = true;
            ApbPromotionResponseJson apbPromotionResponseJson = new Gson()
                    .fromJson(airtelBankResponse.getResponseObject().getJson(), ApbPromotionResponseJson.class);
            showPaymentSelection(airtelBankResponse.getResponseObject().getData(), offerRequestVO, Boolean.TRUE,
                    apbPromotionResponseJson, Boolean.TRUE, airtelBankResponse.getStatus().getStatus());
        } else if (airtelBankResponse != null && airtelBankResponse.getResponseObject() != null
                && airtelBankResponse.getResponseObject().getData() != null && isApbPromoEnabled()
                && (airtelBankResponse.getStatus().getStatus() == 4008
                || airtelBankResponse.getStatus().getStatus() == 4004)) {
            apbRetailer = true;
            ApbPromotionResponseJson apbPromotionResponseJson = new Gson()
                    .fromJson(airtelBankResponse.getResponseObject().getJson(), ApbPromotionResponseJson.class);
            showPaymentSelection(airtelBankResponse.getResponseObject().getData(), offerRequestVO, Boolean.FALSE,
                    apbPromotionResponseJson, airtelBankResponse.getStatus().getStatus() == 4004,
                    airtelBankResponse.getStatus().getStatus());
        } else {
            APBInfo apbInfo = buildApbInfo(airtelBankResponse);
            submitPayment(offerRequestVO, APBUtility.PaymentMode.CASH, apbInfo.isAPBCustomer(), apbInfo.getReason());
        }
    }

    /**
     * Searches the whole result (hasStarredTopOffer checks only the first three) and returns the
     * first offer whose offer text, short or long description starts with "*".
     */
    private CustomerROffersResponseVO.ProductList findStarredProduct() {
        CustomerROffersResponseVO response = this.offersResponse;
        if (response != null && response.getResponseObject() != null && response.getResponseObject().getResult() != null) {
            CustomerROffersResponseVO.ProductList[] topOffers = response.getResponseObject().getResult();
            if (topOffers.length > 0) {
                for (CustomerROffersResponseVO.ProductList offer : topOffers) {
                    if (offer.getOfferText() != null && offer.getOfferText().startsWith("*")
                            || offer.getShortDesc() != null && offer.getShortDesc().startsWith("*")
                            || offer.getLongDesc() != null && offer.getLongDesc().startsWith("*")) {
                        return offer;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Both lists are set to null when the data cannot be converted, which turns off APB
     * eligibility for every amount.
     */
    private void parseApbItems(Object apbItemsObject) {
        ApbItems apbItems = APBUtility.getInstance().toApbItems(apbItemsObject);
        if (apbItems != null) {
            apbPriceList = apbItems.getOffersList();
            apbReasonList = apbItems.getReasonList();
        } else {
            apbPriceList = null;
            apbReasonList = null;
        }
    }

    /**
     * Fills the USIM dialog text with the commission from app flags; when the flag is missing,
     * invalid or unreadable, it uses "100".
     */
    private String showPlanPriceText() {
        try {
            String simCommission4g = appVo.getAppFlags().getSimCommission4g();
            if (CommonUtilities.isValidString(simCommission4g)) {
                return String.format(getString(R.string.extra_4g_sim_commission), simCommission4g);
            }
            return String.format(getString(R.string.extra_4g_sim_commission), "100");
        } catch (Exception e) {
            return String.format(getString(R.string.extra_4g_sim_commission), "100");
        }
    }

    /**
     * Passing false to setText on the dropdown stops it from filtering and reopening its list for
     * the new text. addNumberToInput is false when the change came from the dropdown itself.
     */
    private void setAmountText(String amount, boolean addNumberToInput) {
        if (getActivity() != null && amount != null) {
            AutoCompleteTextView input = this.frcAmountInput;
            if (input != null && addNumberToInput) {
                input.setText(amount, false);
            }
            amountField.setText(String.format("%s %s",
                    getActivity().getResources().getString(com.zalmevex.apblib.R.string.Rs), amount));
        }
    }

    /**
     * Exact key lookup, so the price must already be in the two-decimal form ("199.00"). It needs
     * packByAmount to be built, which happens in findPackByAmount before any caller here.
     */
    private RetailerProductsVo.ResponseObject.Pack findPackByPriceKey(String price) {
        return packByAmount.get(price);
    }

    /**
     * Balance response from the gateway path; a null body shows the low-balance message, and a
     * valid one displays the balances and hides the refresh control.
     */
    private void handleBalanceResponse(Object object) {
        if (getView() == null) {
            return;
        }
        RetailerBalanceVo retailerBalanceVo = (RetailerBalanceVo) object;
        if (retailerBalanceVo == null) {
            return;
        }
        if (retailerBalanceVo.responseObject == null) {
            showDialog(getResources().getString(R.string.low_balance_message));
            return;
        }
        getView().setVisibility(View.VISIBLE);
        RetailerBalanceVo.ResponseObject responseObject = retailerBalanceVo.getResponseObject();
        loadingContainer.setVisibility(View.VISIBLE);
        balanceShown = true;
        balanceRefreshView.setVisibility(View.GONE);
        ((BaseActivity) getActivity()).setCurrentBalance(Double.toString(responseObject.getCurrentBalance()));
        ((BaseActivity) getActivity()).setThresholdBalance(Double.toString(responseObject.getThresholdBalance()));
    }

    /**
     * Copies the USIM, KYC and bundle-type flags only when present, and always adds the three
     * popup flags as "true" or "false".
     */
    private HashMap buildRechargeParams() {
        HashMap<String, String> params = new HashMap<>();
        CustomerROffersResponseVO response = this.offersResponse;
        if (response != null && response.getResponseObject() != null
                && response.getResponseObject().getAdditionalParams() != null
                && response.getResponseObject().getAdditionalParams().get("USIM_FLAG") != null) {
            params.put("USIM_FLAG", response.getResponseObject().getAdditionalParams().get("USIM_FLAG").toString());
        }
        if (response != null && response.getResponseObject() != null
                && response.getResponseObject().getAdditionalParams() != null
                && response.getResponseObject().getAdditionalParams().get("KYC_FLAG") != null) {
            params.put("KYC_FLAG", response.getResponseObject().getAdditionalParams().get("KYC_FLAG").toString());
        }
        if (response != null && response.getResponseObject() != null
                && response.getResponseObject().getAdditionalParams() != null
                && response.getResponseObject().getAdditionalParams().get("BUNDLE_TYPE") != null) {
            params.put("bundleType", response.getResponseObject().getAdditionalParams().get("BUNDLE_TYPE").toString());
        }
        params.put("caricature", String.valueOf(caricatureShown));
        params.put("thanks", String.valueOf(thanksShown));
        params.put("bundledialog", String.valueOf(bundleDialogShown));
        return params;
    }

    private void setContextualOffer(CustomerROffersResponseVO.Contextual contextualOffer) {
        this.contextualOffer = contextualOffer;
    }

    /**
     * Stores the response, then derives every customer flag from it before building the offer
     * list. Each field falls back to null or -1 when its part of the response is missing, so
     * values from an older response never stay behind.
     */
    private void handleOffersResponse(Object object) {
        if (getActivity() == null) {
            return;
        }
        offersResponse = (CustomerROffersResponseVO) object;
        if (offersResponse.getResponseObject() != null && offersResponse.getResponseObject().getCustomerInfo() != null
                && offersResponse.getResponseObject().getCustomerInfo().getRechargeUpgradeMetaData() != null) {
            upgradeMetaData = offersResponse.getResponseObject().getCustomerInfo().getRechargeUpgradeMetaData();
        }
        customerType = offersResponse.getResponseObject() != null
                && offersResponse.getResponseObject().getCustomerInfo() != null
                && offersResponse.getResponseObject().getCustomerInfo().getCustomerType() != null
                ? offersResponse.getResponseObject().getCustomerInfo().getCustomerType() : null;
        frcCustomerForAlert = offersResponse.getResponseObject() != null
                && offersResponse.getResponseObject().getCustomerInfo() != null
                && offersResponse.getResponseObject().getCustomerInfo().getFrcCustomerForAlert() != null
                ? offersResponse.getResponseObject().getCustomerInfo().getFrcCustomerForAlert() : null;
        appFlagsData = offersResponse.getResponseObject() == null ? null
                : offersResponse.getResponseObject().getFlagsData();
        jkTenStatus = offersResponse.getResponseObject() != null
                && offersResponse.getResponseObject().getCustomerInfo() != null
                && offersResponse.getResponseObject().getCustomerInfo().isJkTenCustomer() != null
                ? offersResponse.getResponseObject().getCustomerInfo().isJkTenCustomer().intValue() : -1;
        // Sets frcMandatory from isFrcCustomer() == 1 and shows the FRC message. setJkTenFlag runs
        // next and sets the same amount field and browse button, so their final enabled state
        // follows the outstanding-pay flag.
        setFrcMandatoryFlag(hasCustomerInfo()
                        ? Boolean.valueOf(offersResponse.getResponseObject().getCustomerInfo().isFrcCustomer().intValue() == 1)
                        : null,
                hasCustomerInfo() ? offersResponse.getResponseObject().getCustomerInfo().getFrcMsg() : null);
        setJkTenFlag(hasCustomerInfo() && offersResponse.getResponseObject().getCustomerInfo().isEnforceOutstandingPay(),
                hasCustomerInfo() ? offersResponse.getResponseObject().getCustomerInfo().getOutstandingAmountMsg() : null);
        showOutstandingInfo(
                hasCustomerInfo() ? offersResponse.getResponseObject().getCustomerInfo().getOutstandingInfoMsg() : null,
                hasCustomerInfo() ? offersResponse.getResponseObject().getCustomerInfo().getOutstandingBalanceWarning() : null);
        // The banner URL and the tile flag are both reset when customer info is absent.
        if (offersResponse.getResponseObject() != null && offersResponse.getResponseObject().getCustomerInfo() != null) {
            if (offersResponse.getResponseObject().getCustomerInfo().getWifiBannerTileImageUrl() != null) {
                wifiBannerUrl = offersResponse.getResponseObject().getCustomerInfo().getWifiBannerTileImageUrl();
            } else {
                wifiBannerUrl = null;
            }
            wifiTileRofferToBeShown = offersResponse.getResponseObject().getCustomerInfo().getWifiTileRofferToBeShown();
        } else {
            wifiBannerUrl = null;
            wifiTileRofferToBeShown = Boolean.FALSE;
        }
        if (offersResponse.getResponseObject() != null && offersResponse.getResponseObject().getContextual() != null) {
            setContextualOffer(offersResponse.getResponseObject().getContextual());
        }
        // Only an HTTP status of "200" builds the offer list; any other status shows the retry
        // layout.
        if (offersResponse.getHttpStatus() != null && offersResponse.getHttpStatus().equalsIgnoreCase("200")) {
            if (offersResponse.getResponseObject() != null
                    && offersResponse.getResponseObject().getAdditionalParams() != null) {
                parseApbItems(offersResponse.getResponseObject().getAdditionalParams().get(APBConstantsCodes.apbItems));
            } else {
                apbPriceList = null;
            }
            // A 200 response without a result array is treated like a failure and shows the retry
            // layout.
            CustomerROffersResponseVO.ProductList[] prodList = offersResponse.getResponseObject().getResult();
            if (prodList == null) {
                if (getView() != null) {
                    getView().findViewById(R.id.upsellProgress).setVisibility(View.GONE);
                    getView().findViewById(R.id.retryLayout).setVisibility(View.VISIBLE);
                }
                return;
            }
            // The whole array is copied, because the sublist covers its full length, and replaces
            // the previous customer's offers.
            int itemCountToBeFetched = prodList.length;
            offerList.clear();
            offerList.addAll(Arrays.asList(prodList).subList(0, itemCountToBeFetched));
            Boolean showWifiTile = this.wifiTileRofferToBeShown;
            // The banner becomes an extra tile priced "0" at the end of the list, and only when
            // both the flag and a non-empty URL are present.
            if (showWifiTile != null && showWifiTile) {
                String bannerUrl = this.wifiBannerUrl;
                if (bannerUrl != null && !bannerUrl.isEmpty()) {
                    CustomerROffersResponseVO.ProductList wifiBannerRoffer = new CustomerROffersResponseVO.ProductList("0");
                    wifiBannerRoffer.setTileType("BANNER");
                    wifiBannerRoffer.setBannerImageUrl(this.wifiBannerUrl);
                    offerList.add(wifiBannerRoffer);
                }
            }
            offersContainer.setVisibility(View.VISIBLE);
            // A new adapter is created for every response; the grid removes its decoration first
            // so spacing does not stack.
            if (useGridLayout) {
                offersRecycler.removeItemDecoration(offersItemDecoration);
                offersGridAdapter = new ROfferGridViewAdapter(getActivity(), false, offerList, this);
                offersRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                offersRecycler.addItemDecoration(offersItemDecoration);
                offersRecycler.setAdapter(offersGridAdapter);
            } else {
                offersAdapter = new ROffersRecyclerViewAdapter(getActivity(), offerList, this, isJkTenOrFrcOverridden());
                offersRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                offersRecycler.setAdapter(offersAdapter);
            }
            if (offerList.size() > 0) {
                hasOffersLoaded = true;
            }
            if (getView() != null) {
                getView().findViewById(R.id.upsellProgress).setVisibility(View.GONE);
                getView().findViewById(R.id.retryLayout).setVisibility(View.GONE);
            }
            // When the USIM flag is "false" and USIM handling is enabled, the USIM dialog opens,
            // and the bundle dialog follows from onUsimDone; otherwise the bundle dialog opens now
            // unless this is a looping recharge. A non-string flag makes the cast fail, and both
            // dialogs are then skipped.
            try {
                if ("false".equalsIgnoreCase((String) offersResponse.getResponseObject().getAdditionalParams().get("USIM_FLAG"))
                        && BaseApp.getInstance().isUsim1Enabled()) {
                    showUsimDialog();
                } else if (!CommonUtilities.isNotEmpty(rechargeType) || !LOOPING_TYPE.equalsIgnoreCase(rechargeType)) {
                    showBundleOfferDialog();
                }
            } catch (Exception e) {
            }
            // The MNP commission message is shown in a plain dialog whose OK button only dismisses
            // it.
            if (hasMnpCommissionInfo() && BaseApp.getInstance().isMnpOtfCommissionEnabled()) {
                new AlertDialog.Builder(requireContext())
                        .setMessage(offersResponse.getResponseObject().getCustomerInfo().getMnpOTFCommissionInfoMessage())
                        .setPositiveButton("Ok", (dialog, which) -> dismissDialog(dialog, which)).show();
            }
            return;
        }
        // Both branches show the retry layout, whatever the status value.
        if (offersResponse.getHttpStatus() != null) {
            if (getView() != null) {
                getView().findViewById(R.id.upsellProgress).setVisibility(View.GONE);
                getView().findViewById(R.id.retryLayout).setVisibility(View.VISIBLE);
            }
        } else if (getView() != null) {
            getView().findViewById(R.id.upsellProgress).setVisibility(View.GONE);
            getView().findViewById(R.id.retryLayout).setVisibility(View.VISIBLE);
        }
        // APB items and the BYB price list are still read from a failed response, so APB
        // eligibility and the BYB check reflect it.
        try {
            if (offersResponse.getResponseObject() != null
                    && offersResponse.getResponseObject().getAdditionalParams() != null) {
                parseApbItems(offersResponse.getResponseObject().getAdditionalParams().get(APBConstantsCodes.apbItems));
            } else {
                apbPriceList = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (offersResponse.getResponseObject().getAdditionalParams().get("bybPriceList") != null) {
                Utils.logLongDebug("bybPriceList->"
                        + offersResponse.getResponseObject().getAdditionalParams().get("bybPriceList").toString());
                SharedPref.getInstance().setBybPriceList(
                        offersResponse.getResponseObject().getAdditionalParams().get("bybPriceList").toString());
            }
        } catch (Exception e) {
        }
    }

    /**
     * Null lists (no APB data) make every amount ineligible.
     */
    private boolean isApbPriceEligible(String amount) {
        ArrayList priceList = apbPriceList;
        return priceList != null && priceList.contains(new APBPriceList(amount));
    }

    /**
     * Prepares the initial UI: the amount field shows only the rupee prefix with the cursor after
     * it, and stays disabled until a 10-digit number is entered. It needs the views from initView
     * and the arguments from fetchArguments.
     */
    private void setupViews() {
        amountField.setText(String.format("%s ", getResources().getString(com.zalmevex.apblib.R.string.Rs)));
        amountField.setSelection(2);
        amountField.setEnabled(false);
        fallbackToDialog = true;
        dialogUtil = new DialogUtil();
        offerList = new ArrayList<>();
        filteredOffers = new ArrayList<>();
        networkController = new GatewayNetworkController();
        networkController.setCallbacks(getActivity(), this);
        userIdentifier = BaseApp.getInstance().getUserIdentifier();
        RetailerApplicationVo retailerApplicationVo = BaseApp.getInstance()
                .getRetailerVo(BaseApp.getInstance().getUserIdentifier());
        if (retailerApplicationVo.getAppFlags() != null) {
            circleId = retailerApplicationVo.getmCircleId();
            if (retailerApplicationVo.getAppFlags().getCaricatureAmount() != null) {
                // The caricature amount from app flags must be an integer string, or parseInt
                // throws.
                caricatureAmount = Integer.parseInt(retailerApplicationVo.getAppFlags().getCaricatureAmount());
            }
            if (retailerApplicationVo.getAppFlags().getCaricatureVideo() != null) {
                caricatureVideoPath = retailerApplicationVo.getAppFlags().getCaricatureVideo();
            }
            if (retailerApplicationVo.getAppFlags().getDisplayCount() != 0) {
                caricatureDisplayCount = retailerApplicationVo.getAppFlags().getDisplayCount();
            }
        }
        // Opening this screen marks any pending request from another app as cancelled until a
        // recharge succeeds.
        markRechargeCancelled();
        if (!useGridLayout && commissionText != null && appVo.getAppFlags() != null
                && CommonUtilities.isNotEmpty(appVo.getAppFlags().getInnerCommissionPercentage())) {
            commissionText.setText(appVo.getAppFlags().getInnerCommissionPercentage());
            // Starts the endless blink of the commission text; this happens only in list mode with
            // a commission value set.
            startBalanceRefresh();
        }
        // FRC: the number is fixed and the amount is prefilled from the arguments, and the Skip
        // button reports a skipped recharge through showSkipAlert.
        if (CommonUtilities.isNotEmpty(rechargeType) && rechargeType.equalsIgnoreCase(FRC_TYPE)) {
            mobileNumberField.setEnabled(false);
            mobileNumberField.setClickable(false);
            amountField.setEnabled(true);
            amountField.setClickable(true);
            getView().findViewById(R.id.btnSkip).setOnClickListener(this);
            if (CommonUtilities.isNotEmpty(customerNumberArg)) {
                mobileNumberField.setText(customerNumberArg);
                amountField.setText(String.format("%s %s",
                        getActivity().getResources().getString(com.zalmevex.apblib.R.string.Rs), frcAmount));
                amountField.setSelection(amountField.getText().length());
            }
        } else if (CommonUtilities.isNotEmpty(rechargeType) && rechargeType.equalsIgnoreCase(LOOPING_TYPE)) {
            mobileNumberField.setEnabled(false);
            if (CommonUtilities.isNotEmpty(customerNumberArg)) {
                mobileNumberField.setText(customerNumberArg);
                amountField.setEnabled(true);
            }
        } else if (CommonUtilities.isNotEmpty(customerNumberArg)) {
            mobileNumberField.setText(customerNumberArg);
            mobileNumberField.setEnabled(false);
            amountField.setEnabled(true);
        }
        // Grid mode shows the grid button pair. List mode shows the list pair only for non-FRC
        // recharges, because the FRC layout keeps its own setup.
        if (useGridLayout) {
            gridBrowsePlanButton.setVisibility(View.VISIBLE);
            gridRechargeButton.setVisibility(View.VISIBLE);
            browsePlanButton.setVisibility(View.GONE);
            rechargeButton.setVisibility(View.GONE);
            commissionText.setVisibility(View.GONE);
        } else if (!FRC_TYPE.equalsIgnoreCase(rechargeType)) {
            gridBrowsePlanButton.setVisibility(View.GONE);
            gridRechargeButton.setVisibility(View.GONE);
            browsePlanButton.setVisibility(View.VISIBLE);
            rechargeButton.setVisibility(View.VISIBLE);
            commissionText.setVisibility(View.VISIBLE);
        }
    }

    private boolean isApbEnabled() {
        return BaseApp.getInstance().isApbEnabled();
    }

    /**
     * Exact string match against the response list, so "199" and "199.00" are different price
     * points. A missing list or missing response gives false.
     */
    private boolean isNon5GUpsellPrice(String amount) {
        try {
            List<String> pricePoints = offersResponse.getResponseObject().getCustomerInfo().getNon5GUpsellPricePoints();
            if (pricePoints != null && !pricePoints.isEmpty()) {
                return pricePoints.contains(amount);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * null re-enables the amount field and browse button; true disables them so that only list
     * offers can be chosen. The FRC message, if any, is shown in a dialog.
     */
    private void setFrcMandatoryFlag(Boolean isMandatory, String message) {
        frcMandatory = isMandatory;
        if (isMandatory != null) {
            amountField.setEnabled(!isMandatory);
            if (useGridLayout) {
                gridBrowsePlanButton.setEnabled(!isMandatory);
            } else {
                browsePlanButton.setEnabled(!isMandatory);
            }
        } else {
            amountField.setEnabled(true);
            if (useGridLayout) {
                gridBrowsePlanButton.setEnabled(true);
            } else {
                browsePlanButton.setEnabled(true);
            }
        }
        showMessageIfNotEmpty(message);
    }

    private boolean isApbPromoEnabled() {
        return BaseApp.getInstance().getRetailerVo(BaseApp.getInstance().getUserIdentifier())
                .getAppFlags().isApbPromoEnabledWhileRc();
    }

    /**
     * Result of the LAPU balance call; a missing body shows the low-balance message instead of
     * updating the balance.
     */
    private void handleLapuBalance(BaseResponse baseResponse) {
        if (getView() != null && getActivity() != null) {
            if (baseResponse != null && baseResponse.getBody() != null) {
                getView().setVisibility(View.VISIBLE);
                loadingContainer.setVisibility(View.VISIBLE);
                balanceShown = true;
                balanceRefreshView.setVisibility(View.GONE);
                ((BaseActivity) getActivity())
                        .setCurrentBalance(((RetailerLapuBalanceResponse) baseResponse.getBody()).getCurrentBalance());
                ((BaseActivity) getActivity())
                        .setThresholdBalance(((RetailerLapuBalanceResponse) baseResponse.getBody()).getThresholdBalance());
                return;
            }
            showDialog(getResources().getString(R.string.low_balance_message));
        }
    }

    private boolean isFrcMandatory() {
        Boolean mandatory = frcMandatory;
        return mandatory != null && mandatory;
    }

    /**
     * Handles a recharge result delivered directly as a RechargeResponseVO. When the metadata
     * offer flow is on and the recharge is not FRC, the result screen waits for the stored
     * promotion data for this amount.
     */
    private void handleRechargeResponse(Object object) {
        RechargeROfferResponseVO.RechargeResponseVO rechargeResponse = (RechargeROfferResponseVO.RechargeResponseVO) object;
        if (rechargeResponse == null) {
            showDialog(getResources().getString(R.string.low_balance_message));
            return;
        }
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        RetailerApplicationVo retailerApplicationVo = BaseApp.getInstance()
                .getRetailerVo(BaseApp.getInstance().getUserIdentifier());
        MitraAnalytics.INSTANCE.logNewGaEvent("Mitra", "Mitra_RechargePageLoad", "Recharge_Success");
        if (!FRC_TYPE.equalsIgnoreCase(rechargeType) && BaseApp.getInstance().getAppFlags() != null
                && BaseApp.getInstance().getAppFlags().isRechargeMetadataOfferFlowEnabled()) {
            fetchRechargeMetadata(getAmount()).observe(this,
                    promotionOfferData -> handleMetadataResult(retailerApplicationVo, rechargeResponse, promotionOfferData));
        } else {
            showRechargeResult(rechargeResponse, retailerApplicationVo);
        }
    }

    /**
     * Only the value 1 counts; null and every other value mean no alert.
     */
    private boolean isFrcAlertCustomer() {
        Integer forAlert = frcCustomerForAlert;
        return forAlert != null && forAlert == 1;
    }

    /**
     * The panel appears only when a balance warning exists, and the title is replaced only when a
     * message is also given.
     */
    private void showOutstandingInfo(String outstandingMsg, String outstandingBalanceWarning) {
        if (outstandingBalanceWarning != null) {
            infoLayout.setVisibility(View.VISIBLE);
            infoMessageText.setText(outstandingBalanceWarning);
            if (outstandingMsg != null) {
                infoTitleText.setText(outstandingMsg);
            }
        } else {
            infoLayout.setVisibility(View.GONE);
        }
    }

    /**
     * True when an offer was tapped, or when the amount matches an offer price after two-decimal
     * formatting. isUpgradeEligible uses this to keep the upgrade popup off offer amounts.
     */
    private boolean hasProductFor(String price) {
        if (selectedProduct != null) {
            return true;
        }
        List<CustomerROffersResponseVO.ProductList> offers = this.offerList;
        if (offers != null && offers.size() > 0 && offersResponse != null) {
            return findProductByPrice(price) != null;
        }
        return false;
    }

    /**
     * Same view rules as setFrcMandatoryFlag; the message is stored for onClick instead of being
     * shown.
     */
    private void setJkTenFlag(Boolean isMandatory, String message) {
        billPayMandatory = isMandatory;
        if (isMandatory != null) {
            amountField.setEnabled(!isMandatory);
            if (useGridLayout) {
                gridBrowsePlanButton.setEnabled(!isMandatory);
            } else {
                browsePlanButton.setEnabled(!isMandatory);
            }
        } else {
            amountField.setEnabled(true);
            if (useGridLayout) {
                gridBrowsePlanButton.setEnabled(true);
            } else {
                browsePlanButton.setEnabled(true);
            }
        }
        this.payMessage = message;
    }

    /**
     * Exact string comparison; an amount picked in browse plans and then left unchanged suppresses
     * the upgrade popup.
     */
    private boolean isLastPackAmount() {
        String packAmount = lastPackAmount;
        if (packAmount == null) {
            return false;
        }
        return packAmount.equals(getAmount());
    }

    /**
     * The first 16 characters, "Recharge Info : ", are set in bold. Java escapes in the server
     * text are decoded, so a literal backslash-n becomes a line break.
     */
    private void showFrcPoint(FRPricePoint point) {
        if (point.getDesc() != null) {
            SpannableString spannableString = new SpannableString("Recharge Info : "
                    + StringEscapeUtils.unescapeJava(point.getDesc()));
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            frcInfoText.setText(spannableString);
        }
        if (point.getTotalPriceInfo() != null) {
            frcPriceInfoView.setVisibility(View.VISIBLE);
            frcPriceInfoView.setText(StringEscapeUtils.unescapeJava(point.getTotalPriceInfo()));
        }
    }

    /**
     * True when outstanding payment is enforced or FRC is mandatory. With a null offersResponse,
     * hasCustomerInfo throws, and the result is false even if frcMandatory is true.
     */
    private boolean isJkTenOrFrcOverridden() {
        try {
            if ((!hasCustomerInfo() || !offersResponse.getResponseObject().getCustomerInfo().isEnforceOutstandingPay())
                    && !isFrcMandatory()) {
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Handles gateway recharge results. Status "200" with a body completes as in
     * handleRechargeResponse; otherwise the status code picks the error dialog.
     */
    private void handleRechargeOfferResponse(Object object) {
        RechargeROfferResponseVO rechargeROfferResponse = (RechargeROfferResponseVO) object;
        RechargeROfferResponseVO.RechargeResponseVO rechargeResponse = rechargeROfferResponse.getResponseObject();
        if (rechargeROfferResponse.getHttpStatus() != null
                && rechargeROfferResponse.getHttpStatus().equalsIgnoreCase("200")) {
            if (rechargeResponse == null) {
                showDialog(getResources().getString(R.string.low_balance_message));
                return;
            }
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            RetailerApplicationVo retailerApplicationVo = BaseApp.getInstance()
                    .getRetailerVo(BaseApp.getInstance().getUserIdentifier());
            MitraAnalytics.INSTANCE.logNewGaEvent("Mitra", "Mitra_RechargePageLoad", "Recharge_Success");
            if (!FRC_TYPE.equalsIgnoreCase(rechargeType) && BaseApp.getInstance().getAppFlags() != null
                    && BaseApp.getInstance().getAppFlags().isRechargeMetadataOfferFlowEnabled()) {
                fetchRechargeMetadata(getAmount()).observe(this, promotionOfferData -> handleOfferMetadataResult(
                        retailerApplicationVo, rechargeROfferResponse, rechargeResponse, promotionOfferData));
            } else {
                showRechargeResult(rechargeResponse, retailerApplicationVo);
            }
            return;
        }
        if (rechargeROfferResponse.getStatus() == null) {
            showDialog(getResources().getString(R.string.low_balance_message));
            return;
        }
        RechargeROfferResponseVO.Status status = rechargeROfferResponse.getStatus();
        String statusCode = status.getStatus();
        String message = status.getMessage();
        // 556 shows the low-balance dialog with the reported balance and support number. When they
        // cannot be read, the balance shows 0.0 and the button only closes.
        if ("556".equalsIgnoreCase(statusCode)) {
            supportNumber = "";
            Double commissionBal = 0.0;
            try {
                commissionBal = Double.parseDouble(rechargeResponse.getRetailerAccountBalanceAndFSEDetails().getAccountBalance());
                ((BaseActivity) getActivity()).setCurrentBalance(String.valueOf(commissionBal));
                supportNumber = rechargeResponse.getRetailerAccountBalanceAndFSEDetails().getFseNumber();
            } catch (Exception e) {
            }
            showRechargeErrorDialog(String.valueOf(commissionBal));
        } else if ("4001".equalsIgnoreCase(statusCode)) {
            // 4001 shows an alert whose button restarts the app from the splash screen.
            showAlertWithAction(message);
        } else {
            showDialog("(Error : " + statusCode + ") " + message);
        }
    }

    /**
     * Unboxing a null jkTenStatus throws, and the exception is caught, so null counts as not JK10.
     */
    private boolean isJkTenCustomer() {
        boolean isJkTen = false;
        try {
            if (jkTenStatus == 1) {
                isJkTen = true;
            }
        } catch (Exception e) {
        }
        return isJkTen;
    }

    private boolean isFrcRechargeType() {
        return CommonUtilities.isNotEmpty(rechargeType) && rechargeType.equalsIgnoreCase(FRC_TYPE);
    }

    /**
     * FRC only. With price points, a dropdown of prices replaces the plain input. Without them,
     * the minimum amount is shown as a hint and the payment and price hint views are hidden.
     */
    private void setupFrcInput() {
        if (CommonUtilities.isNotEmpty(rechargeType) && rechargeType.equalsIgnoreCase(FRC_TYPE) && getActivity() != null) {
            TextView frcPriceInfoAlt = getView().findViewById(R.id.frcPriceInfoAlt);
            TextInputLayout frcInputContainer = getView().findViewById(R.id.frcInputContainer);
            frcAmountInput = getView().findViewById(R.id.frcAmountInput);
            frcPriceInfoView = getView().findViewById(R.id.frcPriceInfoView);
            setAmountText(frcAmount, true);
            ArrayList pricePoints = this.frcPricePoints;
            if (pricePoints != null && pricePoints.size() != 0) {
                if (frcAmount != null) {
                    // Preselects the point whose price equals the prefilled FRC amount exactly and
                    // shows its description.
                    for (FRPricePoint pricePoint : (ArrayList<FRPricePoint>) this.frcPricePoints) {
                        if (frcAmount.equals(pricePoint.getPrice())) {
                            selectedFrcPoint = new Pair<>(pricePoint.getPrice(), pricePoint.getDesc());
                            showFrcPoint(pricePoint);
                            break;
                        }
                    }
                }
                frcInputLayout.setVisibility(View.GONE);
                frcInputContainer.setVisibility(View.VISIBLE);
                frcPriceInfoAlt.setVisibility(View.GONE);
                ArrayAdapter<FRPricePoint> frcPriceAdapter = new ArrayAdapter<>(getActivity(),
                        android.R.layout.simple_dropdown_item_1line, (ArrayList<FRPricePoint>) this.frcPricePoints);
                // A threshold of 1 opens the suggestions after the first typed character.
                frcAmountInput.setThreshold(1);
                frcAmountInput.setAdapter(frcPriceAdapter);
                frcAmountInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        selectedFrcPoint = new Pair<>(frcPriceAdapter.getItem(position).getPrice(),
                                frcPriceAdapter.getItem(position).getDesc());
                        setAmountText(frcPriceAdapter.getItem(position).getPrice(), false);
                        showFrcPoint(frcPriceAdapter.getItem(position));
                    }
                });
                frcAmountInput.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                        // The amount field is emptied on every keystroke and refilled only when
                        // the typed value equals a price point after two-decimal formatting. For
                        // example, typing "49" matches a point priced "49.00"; an unmatched value
                        // leaves the amount empty.
                        amountField.setText("");
                        String typed = sequence.toString().trim();
                        try {
                            for (FRPricePoint pricePoint : (ArrayList<FRPricePoint>) frcPricePoints) {
                                if (!typed.isEmpty() && String.format("%.2f", Double.parseDouble(typed))
                                        .equals(String.format("%.2f", Double.parseDouble(pricePoint.getPrice())))) {
                                    selectedFrcPoint = new Pair<>(pricePoint.getPrice(), pricePoint.getDesc());
                                    setAmountText(pricePoint.getPrice(), false);
                                    showFrcPoint(pricePoint);
                                    continue;
                                }
                                frcPriceInfoView.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            frcPriceInfoView.setVisibility(View.GONE);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                    }

                    @Override
                    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
                    }
                });
                frcPriceInfoAlt.setOnClickListener(view -> onFrcPricesClick(view));
                return;
            }
            // Positive minimum: shows that the amount must be 0 or at least this value, which
            // matches the check in validateAndRecharge.
            if (Double.parseDouble(minRechargeValueHolder) > 0.0) {
                frcInfoText.setText("Recharge value should be either 0 or >= Rs. " + minRechargeValueHolder);
                frcInfoText.setVisibility(View.VISIBLE);
            }
            paymentRadioGroup.setVisibility(View.GONE);
            priceHintText.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a probe ProductList from the amount and relies on that class's equals to find it in
     * the list.
     */
    private boolean isProductInOffers() {
        List<CustomerROffersResponseVO.ProductList> offers = this.offerList;
        return offers != null && offers.contains(new CustomerROffersResponseVO.ProductList(getAmount()));
    }

    // True when a 5G upsell image exists for this price and has not yet been shown for this customer
    private boolean shouldShowUpsellPopup(String amount) {
        // The string "null" from the server counts as no image. FRC recharges never show the
        // popup, and the image is shown once per customer and price.
        CustomerROffersResponseVO response = this.offersResponse;
        boolean show = false;
        if (response != null && response.getResponseObject() != null
                && response.getResponseObject().getCustomerInfo() != null) {
            String imageUrl = response.getResponseObject().getCustomerInfo().getNon5GUpsellPopupImageUrl();
            if (imageUrl != null && !imageUrl.equals("null") && !imageUrl.isEmpty() && isNon5GUpsellPrice(amount)
                    && (!shownImagePopups.containsKey(getCustomerNumber())
                    || !shownImagePopups.get(getCustomerNumber()).contains(amount))
                    && !FRC_TYPE.equalsIgnoreCase(rechargeType)) {
                show = true;
            }
        }
        return show;
    }

    /**
     * The upgrade popup needs all of the following: the feature flag is on, the recharge is not
     * FRC, the customer is not an FRC alert customer, the amount is not the last browsed pack, the
     * amount is not an offer, and upgrade data exists for this exact amount.
     */
    private boolean isUpgradeEligible() {
        return BaseApp.getInstance().getAppFlags() != null
                && BaseApp.getInstance().getAppFlags().isRechargeUpgradeChangeEnabled() && !isFrcRechargeType()
                && !isFrcAlertCustomer() && !isLastPackAmount() && !hasProductFor(getAmount())
                && hasUpgradeMeta(getAmount());
    }

    /**
     * Uses the amount string exactly, so upgrade data stored under "199" does not match "199.00".
     */
    private boolean hasUpgradeMeta(String amount) {
        HashMap metaData = upgradeMetaData;
        return metaData != null && metaData.containsKey(amount);
    }

    /**
     * Compares the amount without the rupee prefix against the comma-separated list stored from
     * the offers response. With a list "99, 199", the field "<Rs> 199" matches. The check is off
     * when BYB is disabled in app flags.
     */
    private boolean isBybAmount(String amount) {
        if (!BaseApp.getInstance().getRetailerVo(BaseApp.getInstance().getUserIdentifier())
                .getAppFlags().isBYBEnabled()) {
            return false;
        }
        String plainAmount = amount.replaceAll(getActivity().getResources().getString(com.zalmevex.apblib.R.string.Rs), "")
                .trim();
        String[] splitAmounts = SharedPref.getInstance().getBybPriceList().split(",");
        for (String splitAmount : splitAmounts) {
            if (splitAmount.trim().equalsIgnoreCase(plainAmount)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fills the shared contextual offer with the current price and with the upgrade price and
     * commission of the starred offer, or for non-star customers of the first offer, before
     * opening the popup.
     */
    private void showContextualPopup() {
        contextualOffer.setPrice(getAmount());
        CustomerROffersResponseVO.ProductList offer;
        if (contextualOffer.getStarCustomer()) {
            offer = findStarredProduct();
        } else {
            offer = getFirstProduct();
        }
        if (offer != null) {
            contextualOffer.setUpgradePrice(offer.getPrice());
            contextualOffer.setCommission(offer.getCommissionAmount());
            contextualOffer.setCommissionType(offer.getCommissionUnit());
        }
        Bundle args = new Bundle();
        args.putSerializable("contextual_key", contextualOffer);
        ContextualPopupDialogFragment popupDialog = ContextualPopupDialogFragment.Companion.newInstance(args);
        popupDialog.setContextualPopUpListener(this);
        popupDialog.show(getChildFragmentManager(), "contextual_popup");
    }

    // Checks whether any of the first three offers is starred
    private boolean hasStarredTopOffer() {
        CustomerROffersResponseVO response = this.offersResponse;
        if (response != null && response.getResponseObject() != null && response.getResponseObject().getResult() != null) {
            CustomerROffersResponseVO.ProductList[] topOffers = response.getResponseObject().getResult();
            if (topOffers.length > 0) {
                // Only the first three offers are checked; for example, with five offers, indexes
                // 0 to 2.
                int length = topOffers.length < 3 ? topOffers.length : 3;
                for (int i = 0; i < length; i++) {
                    if (topOffers[i].getOfferText() != null && topOffers[i].getOfferText().startsWith("*")
                            || topOffers[i].getShortDesc() != null && topOffers[i].getShortDesc().startsWith("*")
                            || topOffers[i].getLongDesc() != null && topOffers[i].getLongDesc().startsWith("*")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Last step before sending. It may detour to the BYB popup, then fills the common request
     * fields, and either submits FRC directly or opens the PIN dialog that performs the call.
     */
    private void submitRecharge(RechargeROfferRequestVO rechargeROfferRequestVO, boolean isShowByBpopUp) {
        if (getActivity() == null) {
            return;
        }
        // Requests built with the BYB flag set pass through the BYB popup; its onRofferSelected
        // callback re-enters proceedRecharge with a request from buildRechargeRequest.
        if (isShowByBpopUp && isBybAmount(amountField.getText().toString().trim()) && !FRC_TYPE.equalsIgnoreCase(rechargeType)) {
            new ShowByBPopUp(getActivity(), amountField.getText().toString().trim(),
                    mobileNumberField.getText().toString().trim(), buildRechargeRequest(), this).show();
            return;
        }
        // Mandatory FRC customers are always sent as RC_FRC, whatever this screen's recharge type
        // is.
        if (isFrcMandatory()) {
            rechargeROfferRequestVO.setRechargeType(RC_FRC_TYPE);
        } else {
            rechargeROfferRequestVO.setRechargeType(rechargeType);
        }
        rechargeROfferRequestVO.setChannelId("Mitra");
        rechargeROfferRequestVO.setParams(buildRechargeParams());
        rechargeROfferRequestVO.setApbInteractionId(getApbInteractionId());
        rechargeROfferRequestVO.setJkTenCustomer(jkTenStatus);
        rechargeROfferRequestVO.setCustomerType(customerType);
        UserPaymentData paymentData = userPaymentData;
        if (paymentData != null) {
            rechargeROfferRequestVO.setCustomerApbl(paymentData.isAPBCustomer());
            rechargeROfferRequestVO.setRetailerApbl(userPaymentData.isAPBRetailer());
            rechargeROfferRequestVO.setRechargePaymentMode(userPaymentData.getPaymentMode());
            rechargeROfferRequestVO.setApblSkipToCashReason(userPaymentData.getReason());
        }
        // A transaction ID passed in the arguments links this recharge to an earlier one.
        if (getArguments() != null && getArguments().getString(RECHARGE_TRANSACTION_ID_KEY) != null) {
            rechargeROfferRequestVO.setRefTransactionId(getArguments().getString(RECHARGE_TRANSACTION_ID_KEY));
        }
        if (getArguments() != null) {
            rechargeROfferRequestVO.setCafNumber(getArguments().getString(AadhaarAcknowlegmentFragment.CAF_NUMBER_KEY));
        }
        // FRC recharges use the PIN typed on this screen and skip the PIN dialog.
        if (CommonUtilities.isNotEmpty(rechargeType) && rechargeType.equalsIgnoreCase(FRC_TYPE)) {
            submitFrcRecharge(pinField.getText().toString(), rechargeROfferRequestVO);
            return;
        }
        // JK10 requests carry encrypted retailer number and price; the customer number stays plain
        // when LAPU2 is on. When the request has no price, the field amount is encrypted instead.
        boolean isJk10Customer = isJkTenCustomer();
        if (isJk10Customer) {
            if (BaseApp.getInstance().isMitraLapu2Enabled()) {
                rechargeROfferRequestVO.setCustomerNumber(mobileNumberField.getText().toString().trim());
            } else {
                rechargeROfferRequestVO.setCustomerNumber(
                        NativeEncryptionUtils.encryptRechargeToBase64(mobileNumberField.getText().toString().trim()));
            }
            rechargeROfferRequestVO.setRetailerNumber(NativeEncryptionUtils.encryptRechargeToBase64(userIdentifier));
            if (rechargeROfferRequestVO.getPrice() != null) {
                rechargeROfferRequestVO.setPrice(NativeEncryptionUtils.encryptRechargeToBase64(rechargeROfferRequestVO.getPrice()));
            } else {
                rechargeROfferRequestVO.setPrice(NativeEncryptionUtils.encryptRechargeToBase64(getAmount()));
            }
        }
        // The PIN dialog sends the request and reports back through this fragment's listeners. The
        // amount callbacks are attached only when GST is shown, so enteredAmount is set only then.
        EnterPinDialogFragment enterPinDialogFragment = new EnterPinDialogFragment();
        if (isGstCalculationShown()) {
            enterPinDialogFragment.setNewWebServiceListener(this, amount -> setEnteredAmount(amount));
            enterPinDialogFragment.setWebServiceListener(this, amount -> setEnteredAmountFromPin(amount));
        } else {
            enterPinDialogFragment.setNewWebServiceListener(this, null);
            enterPinDialogFragment.setWebServiceListener(this, null);
        }
        Bundle arguments = new Bundle();
        arguments.putSerializable("rechargeRequest", rechargeROfferRequestVO);
        arguments.putBoolean("isRofferRequest", isRofferRequest);
        arguments.putBoolean("isFromBrowsePlans", fromBrowsePlans);
        arguments.putBoolean("isJK10orFRCOverridden", isJkTenOrFrcOverridden());
        arguments.putBoolean(EnterPinDialogFragment.CUSTOMER_KEY_ARG, isJk10Customer);
        arguments.putParcelable("rechargeLocationData", locationData);
        arguments.putBoolean(EnterPinDialogFragment.FROM_MAMO_CARDS_FLOW_ARG, useGridLayout);
        enterPinDialogFragment.setArguments(arguments);
        if (getActivity().getSupportFragmentManager() != null) {
            enterPinDialogFragment.show(getActivity().getSupportFragmentManager(), "enterPinDialogFragment");
        }
    }

    /**
     * Exact, case-insensitive matches on two gateway messages; any other wording shows the error
     * dialog instead of the retry layout.
     */
    private boolean isTimeoutError(String errorMessage) {
        return errorMessage != null && (errorMessage.equalsIgnoreCase("1203 - timed out while connecting with server.")
                || errorMessage.equalsIgnoreCase("1202 - server down right now."));
    }

    private void showMessageIfNotEmpty(String message) {
        if (getActivity() != null && !TextUtils.isEmpty(message)) {
            showDialog(message);
        }
    }

    private boolean isUpsellEnabled() {
        return BaseApp.getInstance().getRetailerVo(BaseApp.getInstance().getUserIdentifier())
                .getAppFlags().isUpsellEnabled();
    }

    /**
     * Uses the same "number-amount" key that showUpsellDialog adds.
     */
    private boolean isUpsellShown() {
        return shownUpsellKeys.contains(mobileNumberField.getText().toString().trim() + "-" + getAmount());
    }

    /**
     * Needs a non-null offersResponse.
     */
    private boolean hasCustomerInfo() {
        return offersResponse.getResponseObject() != null && offersResponse.getResponseObject().getCustomerInfo() != null;
    }

    /**
     * The dialog returns its choice through onActivityResult, matched by this fragment as target
     * and by requestCode.
     */
    private void showFrcPricePointsDialog() {
        if (getFragmentManager() != null) {
            FrcPricePointsDialogFragment fragment = FrcPricePointsDialogFragment.newInstance(frcPricePoints);
            fragment.setTargetFragment(this, requestCode);
            fragment.show(getFragmentManager(), null);
        }
    }

    private boolean hasMnpCommissionInfo() {
        CustomerROffersResponseVO response = this.offersResponse;
        return response != null && response.getResponseObject() != null
                && response.getResponseObject().getCustomerInfo() != null
                && response.getResponseObject().getCustomerInfo().getMnpOTFCommissionInfoMessage() != null;
    }

    /**
     * The plan browser is added on top of this fragment, not replacing it, so this view and its
     * state survive. onProductSelected and onPackSelected restore the title and balance views when
     * a plan comes back.
     */
    private void openBrowsePlans() {
        if (getActivity() != null) {
            RetailerProductDetailsFragment fragment = new RetailerProductDetailsFragment();
            setToolbarTitle("Browse Plan");
            fragment.setProductSelectedListener(this);
            getActivity().getSupportFragmentManager().beginTransaction().addToBackStack("retailerProductDetails").add(R.id.rechargeFragmentContainer, fragment).commit();
            RetailerUtils.getInstance().hideKeyboard(getActivity());
        }
    }

    // Blinks the commission text every 500 ms
    private void startBalanceRefresh() {
        // The Handler binds to the calling thread's looper, the main thread here. The worker
        // thread sleeps 500 ms and posts the toggle back to it.
        Handler handler = new Handler();
        new Thread(() -> delayedCommissionBlink(handler)).start();
    }

    private void toggleCommissionVisibility() {
        if (getView() == null) {
            return;
        }
        if (commissionText.getVisibility() == View.VISIBLE) {
            commissionText.setVisibility(View.INVISIBLE);
        } else {
            commissionText.setVisibility(View.VISIBLE);
        }
        // Every toggle schedules the next one, so the text blinks every 500 ms with a new thread
        // per cycle, until the fragment's view is gone.
        startBalanceRefresh();
    }

    private void showSkipAlert() {
        new SkipAlert(getContext(), () -> reportFrcFailure()).show();
    }

    /**
     * Checks the number (FRC is exempt), then either validates the recharge with APB or submits as
     * cash. The cash path records whether APB is enabled globally as apbRetailer.
     */
    private void proceedRecharge(RechargeROfferRequestVO offerRequestVO) {
        if (getActivity() == null) {
            return;
        }
        if (!RechargeUtils.INSTANCE.isValidCustomerMobile(mobileNumberField.getText().toString().trim())
                && !FRC_TYPE.equalsIgnoreCase(rechargeType)) {
            Toast.makeText(BaseApp.getInstance(), getActivity().getResources().getString(R.string.error_enter_mobile_number), Toast.LENGTH_SHORT).show();
            return;
        }
        // APB validation runs only when APB is enabled and the amount is in the APB price list
        // from the offers response.
        if (isApbEnabled() && isApbPriceEligible(getAmount())) {
            validateApbAndPay(getCustomerNumber(), getAmount(), getCircleId(), offerRequestVO);
        } else {
            apbRetailer = isApbEnabled();
            submitPayment(offerRequestVO, APBUtility.PaymentMode.CASH, false, null);
        }
    }

    /**
     * Runs on a worker thread; the toggle is posted to the main thread because views may only be
     * changed there.
     */
    private void delayedCommissionBlink(Handler handler) {
        try {
            Thread.sleep(500);
        } catch (Exception e) {
        }
        handler.post(() -> toggleCommissionVisibility());
    }

    /**
     * The first matching condition picks the flag: an FRC or outstanding-pay override, then a
     * recharge from an offer, then one from browse plans. Any other recharge never shows GST.
     */
    private boolean isGstCalculationShown() {
        if (isJkTenOrFrcOverridden()) {
            return BaseApp.getInstance().getAppFlags().isShowGSTCalculationInFRCRoffer();
        }
        if (isRofferRequest) {
            return BaseApp.getInstance().getAppFlags().isShowGSTCalculationInROffer();
        }
        if (fromBrowsePlans) {
            return BaseApp.getInstance().getAppFlags().isShowGSTCalculationInBrowseAllPlan();
        }
        return false;
    }

    /**
     * The progress indicator stays up until validation answers. A failed validation still lets the
     * recharge go through, as cash with TECHNICAL_ERROR as the reason.
     */
    private void validateApbAndPay(String customerNumber, String amount, String circleId,
            RechargeROfferRequestVO rechargeROfferRequestVO) {
        RetailerDialogUtils.showProgress(getActivity());
        networkController.validateApbTransaction(new APBValidateRequestVO(customerNumber, BaseApp.getInstance().getUserIdentifier(),
                getApbInteractionId(), amount, circleId, frcMandatory), new OnwebServiceListener() {
            @Override
            public void onSuccess(Object object) {
                RetailerDialogUtils.dismissProgress();
                if (object instanceof AirtelBankResponseVO) {
                    handleApbResponse((AirtelBankResponseVO) object, rechargeROfferRequestVO);
                } else {
                    // Responses that are not APB validation results go through this fragment's
                    // normal success handling.
                    RechargeFragment.this.onSuccess(object);
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                RetailerDialogUtils.dismissProgress();
                submitPayment(rechargeROfferRequestVO, APBUtility.PaymentMode.CASH, false,
                        APBUtility.CashReason.TECHNICAL_ERROR.name());
            }
        });
    }

    /**
     * Result of the v2 LAPU recharge. A success body goes through onSuccess like a gateway
     * response, and a success without a body is shown as an error.
     */
    private void handleUpgradeResource(ResponseResource resource) {
        RetailerDialogUtils.dismissProgress();
        switch (handleResponseStatus(resource.getStatus(), resource.getMessage())) {
            case SUCCESS:
                if (resource.getData() != null && ((BaseResponse) resource.getData()).getBody() != null) {
                    onSuccess(((BaseResponse) resource.getData()).getBody());
                    break;
                }
                onError2(resource.getMessage() != null ? resource.getMessage()
                        : "Something went wrong, please try again later.");
                return;
            case ERROR:
                onError2(orDefaultMessage(resource.getMessage()));
                break;
            default:
                break;
        }
    }

    /**
     * setData is called after show, so the dialog receives its finish callback and text after the
     * transaction is scheduled; failures here skip the dialog silently.
     */
    private void showUsimDialog() {
        try {
            USIMDialogFragment usimDialogFragment = new USIMDialogFragment();
            usimDialogFragment.show(getActivity().getSupportFragmentManager(), "USIMFragment");
            usimDialogFragment.setData(() -> onUsimDone(), showPlanPriceText());
        } catch (Exception e) {
        }
    }

    // Matches the amount against the list, dropping a zero decimal part ("199.00" -> "199")
    private boolean containsAmount(List prices, String amount) {
        String formattedAmount;
        try {
            // "199.00" becomes "199", and "199.5" stays as it is because "5" is not zero. For
            // "199.", split returns only one part, so reading index 1 throws and the method
            // returns false.
            formattedAmount = amount.contains(".") && Integer.parseInt(amount.split("\\.")[1]) == 0
                    ? amount.substring(0, amount.indexOf(".")) : amount;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return prices.contains(formattedAmount);
    }

    /**
     * LAPU recharge result; handled the same way as the v2 result in handleUpgradeResource.
     */
    private void handleRechargeResource(ResponseResource resource) {
        RetailerDialogUtils.dismissProgress();
        switch (handleResponseStatus(resource.getStatus(), resource.getMessage())) {
            case SUCCESS:
                if (resource.getData() != null && ((BaseResponse) resource.getData()).getBody() != null) {
                    onSuccess(((BaseResponse) resource.getData()).getBody());
                    break;
                }
                onError2(resource.getMessage() != null ? resource.getMessage()
                        : "Something went wrong, please try again later.");
                return;
            case ERROR:
                onError2(orDefaultMessage(resource.getMessage()));
                break;
            default:
                break;
        }
    }

    /**
     * Adds a dimmed full-screen overlay holding the image at 75% of the screen size; tapping the
     * image removes it. The price is recorded as shown right away, before the image finishes
     * loading.
     */
    private void showNon5GUpsellImage(String selectedPrice) {
        ImageView imageView = new ImageView(getContext());
        String imageUrl = offersResponse.getResponseObject().getCustomerInfo().getNon5GUpsellPopupImageUrl();
        if (getView() != null) {
            getView().findViewById(R.id.upsellProgress).setVisibility(View.VISIBLE);
        }
        Glide.with(getContext()).load(imageUrl).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                    DataSource dataSource, boolean isFirstResource) {
                if (getView() != null) {
                    getView().findViewById(R.id.upsellProgress).setVisibility(View.GONE);
                }
                return false;
            }

            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                if (getView() != null) {
                    getView().findViewById(R.id.upsellProgress).setVisibility(View.GONE);
                }
                return false;
            }
        }).into(imageView);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                (int) (getResources().getDisplayMetrics().widthPixels * 0.75),
                (int) (getResources().getDisplayMetrics().heightPixels * 0.75));
        layoutParams.gravity = Gravity.CENTER;
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        FrameLayout frameLayout = new FrameLayout(getContext());
        imageView.setOnClickListener(view -> removeImageOverlay(frameLayout, view));
        frameLayout.addView(imageView);
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        frameLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.upsell_overlay_bg));
        if (getView() != null) {
            ((ViewGroup) getView()).addView(frameLayout);
        }
        if (!shownImagePopups.containsKey(getCustomerNumber())) {
            shownImagePopups.put(getCustomerNumber(), new HashSet<>());
        }
        shownImagePopups.get(getCustomerNumber()).add(selectedPrice);
    }

    /**
     * The LAPU2 flag chooses between the ViewModel balance call and the gateway call; their
     * results arrive in observeBalance or in onDataReceived.
     */
    private void fetchBalance() {
        if (BaseApp.getInstance().isMitraLapu2Enabled()) {
            observeBalance();
        } else {
            new GatewayNetworkController().getMyBalance(this);
        }
    }

    /**
     * Looks up the promotion for this exact amount string in the stored metadata map. A missing
     * store, missing map or missing amount posts null, which lets the caller fall back to the
     * normal result screen.
     */
    private static void parseRechargeMetadata(MutableLiveData<PromotionOfferData> promotionOfferLiveData,
            String amount, String result) {
        if (result == null) {
            promotionOfferLiveData.postValue(null);
            return;
        }
        RechargeMetadataResponse rechargeMetadataResponse = new Gson().fromJson(result, RechargeMetadataResponse.class);
        if (rechargeMetadataResponse != null && rechargeMetadataResponse.getRechargeMap() != null
                && rechargeMetadataResponse.getRechargeMap().containsKey(amount)) {
            promotionOfferLiveData.postValue((PromotionOfferData) rechargeMetadataResponse.getRechargeMap().get(amount));
        } else {
            promotionOfferLiveData.postValue(null);
        }
    }

    /**
     * The pack stored under the upgrade's price provides the "old" validity, calls and data, with
     * "--" when there is none. The upsell is marked as shown for this number and amount once the
     * dialog is displayed.
     */
    private void showUpsellDialog(RetailerProductsVo.ResponseObject.Pack pack) {
        RetailerProductsVo.ResponseObject.Pack oldPack = findPackByPriceKey(pack.getUpgrade().getPackPrice());
        String oldValidity;
        String oldCalls;
        String oldData;
        if (oldPack != null) {
            oldValidity = oldPack.validity;
            oldCalls = oldPack.calls;
            oldData = oldPack.data;
        } else {
            oldValidity = "--";
            oldCalls = "--";
            oldData = "--";
        }
        FragmentManager fragmentManager = getChildFragmentManager();
        Bundle args = new Bundle();
        UpsellDialogFragment.Companion companion = UpsellDialogFragment.Companion;
        args.putParcelable(companion.getArgumentKey(),
                new UpsellBean(mobileNumberField.getText().toString().trim(), UpsellTypes.ONE, getAmount(),
                        pack.getUpgrade().getPackPrice(), "" + pack.getUpgrade().getCommission(),
                        pack.getUpgrade().getTitle(), pack.getUpgrade().getSubTitle(), oldValidity, oldCalls, oldData,
                        pack.data, pack.calls, pack.validity, Double.parseDouble(pack.amount)));
        UpsellDialogFragment upsellDialogFragment = companion.newInstance(args);
        upsellDialogFragment.setUpsellListener(this);
        try {
            MitraAnalytics analytics = MitraAnalytics.INSTANCE;
            // Reading the amount of a null pack throws, and the catch then skips the analytics
            // event.
            analytics.putParam("PROP10", String.valueOf(oldPack.amount));
            analytics.logNewGaEvent("Mitra", "Mitra_RechargePageLoad", "Upsell_Popup");
        } catch (Exception e) {
        }
        upsellDialogFragment.show(fragmentManager, "upsell");
        shownUpsellKeys.add(mobileNumberField.getText().toString().trim() + "-" + getAmount());
    }

    /**
     * The number field uses this fragment's own watcher. The balance refresh control is enabled
     * and wired only once here; onRefreshBalanceClick then disables it.
     */
    private void setListener() {
        mobileNumberField.addTextChangedListener(this);
        rechargeButton.setOnClickListener(this);
        gridRechargeButton.setOnClickListener(this);
        browsePlanButton.setOnClickListener(this);
        gridBrowsePlanButton.setOnClickListener(this);
        balanceRefreshView.setEnabled(true);
        balanceRefreshView.setOnClickListener(view -> onRefreshBalanceClick(view));
        amountField.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // The text still carries the rupee prefix here; it is removed only for the price
                // comparison below.
                String amount = editable.toString().trim();
                // More than two decimals: onTextChanged is already trimming the text, so this pass
                // is ignored.
                if (amount.contains(".") && amount.substring(amount.indexOf(".") + 1).length() > 2) {
                    return;
                }
                try {
                    selectedProduct = null;
                    if (offerList != null && offerList.size() > 0) {
                        filteredOffers.clear();
                        // An empty field shows the full offer list again; the list layout in this
                        // branch cannot scroll vertically.
                        if (amount.length() == 0) {
                            if (useGridLayout) {
                                offersRecycler.removeItemDecoration(offersItemDecoration);
                                offersGridAdapter = new ROfferGridViewAdapter(getActivity(), false, offerList,
                                        RechargeFragment.this);
                                offersRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                                offersRecycler.addItemDecoration(offersItemDecoration);
                                offersRecycler.setAdapter(offersGridAdapter);
                            } else {
                                offersAdapter = new ROffersRecyclerViewAdapter(getActivity(), offerList,
                                        RechargeFragment.this, isJkTenOrFrcOverridden());
                                offersRecycler.setLayoutManager(new LinearLayoutManager(getActivity(),
                                        LinearLayoutManager.VERTICAL, false) {
                                    @Override
                                    public boolean canScrollVertically() {
                                        return false;
                                    }
                                });
                                offersRecycler.setAdapter(offersAdapter);
                            }
                            offersContainer.setVisibility(View.VISIBLE);
                            return;
                        }
                        String rupee = getActivity().getResources().getString(com.zalmevex.apblib.R.string.Rs);
                        int offerListSize = offerList.size();
                        for (int i = 0; i < offerListSize; i++) {
                            // Prefix match on the two-decimal price: typing "19" keeps offers
                            // priced 19.00 and 199.00 and drops 249.00. In grid mode, a tile is
                            // marked selected only when its price string equals the typed amount
                            // exactly.
                            if (String.format("%.2f", Double.parseDouble(offerList.get(i).getPrice())).toLowerCase()
                                    .startsWith(amount.replace(rupee, "").toLowerCase().trim())) {
                                if (useGridLayout) {
                                    offerList.get(i).setSelected(offerList.get(i).getPrice()
                                            .equalsIgnoreCase(amount.replace(rupee, "").toLowerCase().trim()));
                                }
                                filteredOffers.add(offerList.get(i));
                            }
                        }
                        if (useGridLayout) {
                            offersRecycler.removeItemDecoration(offersItemDecoration);
                            offersGridAdapter = new ROfferGridViewAdapter(getActivity(), true, filteredOffers,
                                    RechargeFragment.this);
                            offersRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                            offersRecycler.addItemDecoration(offersItemDecoration);
                            offersRecycler.setAdapter(offersGridAdapter);
                        } else {
                            offersAdapter = new ROffersRecyclerViewAdapter(getActivity(), filteredOffers,
                                    RechargeFragment.this, isJkTenOrFrcOverridden());
                            offersRecycler.setLayoutManager(new LinearLayoutManager(getActivity(),
                                    LinearLayoutManager.VERTICAL, false));
                            offersRecycler.setAdapter(offersAdapter);
                        }
                        // The offer panel is hidden when nothing matches the typed amount.
                        if (filteredOffers.size() > 0) {
                            offersContainer.setVisibility(View.VISIBLE);
                        } else {
                            offersContainer.setVisibility(View.GONE);
                        }
                    }
                    // Keeps the rupee prefix in front of the entered amount
                    if ((editable.length() == 0 || editable.length() == 1) && editable.toString()
                            .contains(getResources().getString(com.zalmevex.apblib.R.string.Rs))) {
                        // Restores the "<Rs> " prefix with the cursor after it, whether the user
                        // deleted part of it or the field was cleared.
                        amountField.setText(String.format("%s ", getResources().getString(com.zalmevex.apblib.R.string.Rs)));
                        amountField.setSelection(2);
                    }
                    if (!editable.toString().startsWith(String.format("%s ",
                            getResources().getString(com.zalmevex.apblib.R.string.Rs)))) {
                        amountField.setText(String.format("%s ", getResources().getString(com.zalmevex.apblib.R.string.Rs)));
                        amountField.setSelection(2);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                String text = sequence.toString();
                // Allows at most two decimal places
                if (text.contains(".") && text.substring(text.indexOf(".") + 1).length() > 2) {
                    // For example, "1.234" becomes "1.23", and the cursor moves to the end.
                    amountField.setText(text.substring(0, text.length() - 1));
                    amountField.setSelection(amountField.getText().length());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }
        });
    }

    /**
     * Handles the LAPU balance; a success without data is ignored, and errors show a dialog.
     */
    private void observeBalance() {
        sharedLapuViewModel.getLapuBalance().observe(this,
                new Observer<ResponseResource<BaseResponse<RetailerLapuBalanceResponse>>>() {
                    @Override
                    public void onChanged(ResponseResource<BaseResponse<RetailerLapuBalanceResponse>> resource) {
                        RetailerDialogUtils.dismissProgress();
                        switch (handleResponseStatus(resource.getStatus(), resource.getMessage())) {
                            case SUCCESS:
                                if (resource.getData() == null) {
                                    return;
                                }
                                handleLapuBalance(resource.getData());
                                break;
                            case ERROR:
                                showDialog(orDefaultMessage(resource.getMessage()));
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * Grid mode resizes the window for the keyboard; list mode pans it.
     */
    private void setSoftInputForClick(View view) {
        if (useGridLayout) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        } else {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
    }

    /**
     * The v2 flag chooses between the two ViewModel recharge calls. Each returns fresh LiveData
     * observed for this fragment's lifetime.
     */
    private void submitLapuOffer(RechargeROfferRequestVO rechargeROfferRequestVO) {
        if (BaseApp.getInstance().isRechargeV2Enabled()) {
            sharedLapuViewModel.mfrcRechargeV2(rechargeROfferRequestVO).observe(this,
                    resource -> handleUpgradeResource(resource));
        } else {
            sharedLapuViewModel.mfrcRecharge(rechargeROfferRequestVO).observe(this,
                    resource -> handleRechargeResource(resource));
        }
    }

    /**
     * The new-task and clear-task flags replace the whole back stack with the splash screen.
     */
    private void openSplash(View view) {
        Intent splashActivity = new Intent(getActivity(), SplashActivity.class);
        splashActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(splashActivity);
    }

    /**
     * Records the payment choice in a new userPaymentData, then submits. A prepared request goes
     * straight to submitRecharge with its own BYB flag. Without one, a request is built from the
     * tapped offer, then from an offer matching the amount, then from a browse-plan pack or the
     * plain amount.
     */
    private void submitPayment(RechargeROfferRequestVO rechargeROfferRequestVO, APBUtility.PaymentMode paymentMode,
            boolean isCustomerAPB, String apbPreCheckReason) {
        if (getActivity() == null) {
            return;
        }
        if (rechargeROfferRequestVO != null) {
            rechargeROfferRequestVO.setUpsellFlag(upsellFlag);
            // A 4004 code, written by handleApbResponse, is shown on the result screens as an APB
            // insufficient-balance case.
            insufficientBalanceApb = rechargeROfferRequestVO.getApb_error_code() == 4004;
        }
        RetailerApplicationVo retailerApplicationVo = BaseApp.getInstance()
                .getRetailerVo(BaseApp.getInstance().getUserIdentifier());
        String amount = getAmount();
        userPaymentData = new UserPaymentData();
        userPaymentData.setAPBCustomer(isCustomerAPB);
        userPaymentData.setAPBRetailer(apbRetailer);
        userPaymentData.setPaymentMode(paymentMode.name());
        userPaymentData.setReason(apbPreCheckReason);
        if (rechargeROfferRequestVO != null) {
            submitRecharge(rechargeROfferRequestVO, rechargeROfferRequestVO.isIsshowByBpopUp());
            return;
        }
        // The pack lookup runs before the branches because it also sets fromBrowsePlans, which the
        // request builders below read.
        RetailerProductsVo.ResponseObject.Pack pack = findPackByAmount(getAmount());
        if (selectedProduct != null) {
            isRofferRequest = true;
            fromBrowsePlans = false;
            RechargeRequestController helper = new RechargeRequestController(userIdentifier,
                    mobileNumberField.getText().toString().trim(),
                    selectedProduct.getPrice() != null ? selectedProduct.getPrice() : amount,
                    retailerApplicationVo.getmCircleId(),
                    selectedProduct != null && selectedProduct.getGst() != null ? selectedProduct.getGst() : null,
                    selectedProduct != null && selectedProduct.getTotalPrice() != null ? selectedProduct.getTotalPrice() : null,
                    false, isRofferRequest, fromBrowsePlans, isJkTenOrFrcOverridden());
            RechargeROfferRequestVO requestVO = helper.createProductRofferRequest(null, selectedProduct, false, buildRechargeParams());
            requestVO.setProductAddon(productAddon);
            requestVO.setConnectionType(selectedProduct.getConnectionType());
            submitRecharge(requestVO, true);
            return;
        }
        List<CustomerROffersResponseVO.ProductList> offers = this.offerList;
        if (offers != null && offers.size() > 0 && offersResponse != null) {
            CustomerROffersResponseVO.ProductList productFromOffers = findProductByPrice(amount);
            if (productFromOffers != null) {
                isRofferRequest = true;
                fromBrowsePlans = false;
                RechargeRequestController helper = new RechargeRequestController(userIdentifier,
                        mobileNumberField.getText().toString().trim(),
                        productFromOffers.getPrice() != null ? productFromOffers.getPrice() : amount,
                        retailerApplicationVo.getmCircleId(), productFromOffers.getGst(),
                        productFromOffers.getTotalPrice(), false, isRofferRequest, fromBrowsePlans, isJkTenOrFrcOverridden());
                RechargeROfferRequestVO requestVO = helper.createProductRofferRequest(null, productFromOffers, false,
                        buildRechargeParams());
                requestVO.setProductAddon(productAddon);
                requestVO.setConnectionType(productFromOffers.getConnectionType());
                submitRecharge(requestVO, true);
                return;
            }
            isRofferRequest = false;
            RechargeRequestController helper = new RechargeRequestController(userIdentifier,
                    mobileNumberField.getText().toString().trim(), pack != null ? pack.amount : amount,
                    retailerApplicationVo.getmCircleId(),
                    pack != null && pack.getGst() != null ? pack.getGst() : null,
                    pack != null && pack.getTotalAmount() != null ? pack.getTotalAmount() : null, pack == null,
                    isRofferRequest, fromBrowsePlans, isJkTenOrFrcOverridden());
            RechargeROfferRequestVO requestVO = helper.createRofferRequest(null, false, null, pack.getBenefit());
            requestVO.setProductAddon(productAddon);
            submitRecharge(requestVO, true);
        } else {
            isRofferRequest = false;
            RechargeRequestController helper = new RechargeRequestController(userIdentifier,
                    mobileNumberField.getText().toString().trim(), pack != null ? pack.amount : amount,
                    retailerApplicationVo.getmCircleId(),
                    pack != null && pack.getGst() != null ? pack.getGst() : null,
                    pack != null && pack.getTotalAmount() != null ? pack.getTotalAmount() : null, pack == null,
                    isRofferRequest, fromBrowsePlans, isJkTenOrFrcOverridden());
            RechargeROfferRequestVO requestVO = helper.createRofferRequest(null, false, null, pack.benefit);
            requestVO.setProductAddon(productAddon);
            submitRecharge(requestVO, true);
        }
    }

    /**
     * Used as the OK handler of the MNP info dialog.
     */
    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Checks the input in order and then either shows one interrupting popup and returns, or
     * continues to proceedRecharge. Each popup's callback resumes the flow later with the amount
     * it chose.
     */
    private void validateAndRecharge() {
        String amount = amountField.getText().toString().trim()
                .replace(getActivity().getResources().getString(com.zalmevex.apblib.R.string.Rs), "").trim();
        String customerNumber = mobileNumberField.getText().toString().trim();
        // The raw number must have exactly 10 characters before the validity check runs.
        if (customerNumber.length() != 10) {
            Toast.makeText(BaseApp.getInstance(), getActivity().getResources().getString(R.string.error_invalid_mobile_number_toast), Toast.LENGTH_SHORT).show();
            return;
        }
        if (!RechargeUtils.INSTANCE.isValidCustomerMobile(customerNumber) && !FRC_TYPE.equalsIgnoreCase(rechargeType)) {
            Toast.makeText(BaseApp.getInstance(), getActivity().getResources().getString(R.string.error_enter_mobile_number), Toast.LENGTH_SHORT).show();
            return;
        }
        if (!CommonUtilities.isNotEmpty(amount)) {
            Toast.makeText(BaseApp.getInstance(), getActivity().getResources().getString(R.string.error_enter_amount), Toast.LENGTH_SHORT).show();
            return;
        }
        // An amount of exactly "0" skips this whole block and ends in the toast at the bottom.
        if (amount.length() != 0 && !amount.equalsIgnoreCase("0")) {
            // FRC recharges need a PIN of at least four characters.
            if (CommonUtilities.isNotEmpty(rechargeType) && rechargeType.equalsIgnoreCase(FRC_TYPE)
                    && pinField.getText().toString().length() <= 3) {
                Toast.makeText(BaseApp.getInstance(), "Please Enter valid Pin", Toast.LENGTH_SHORT).show();
                return;
            }
            // Rejects only positive amounts below a positive minimum: with a minimum of "50", "30"
            // is rejected and "50" passes.
            if (Double.parseDouble(minRechargeValueHolder) > 0.0 && Double.parseDouble(amount) > 0.0
                    && Double.parseDouble(amount) < Double.parseDouble(minRechargeValueHolder)) {
                Toast.makeText(BaseApp.getInstance(), "Please enter valid frc amount", Toast.LENGTH_SHORT).show();
                return;
            }
            if (amount.length() <= 0) {
                Toast.makeText(BaseApp.getInstance(), getActivity().getResources().getString(R.string.select_payment_mode_message), Toast.LENGTH_SHORT).show();
                return;
            }
            // A trailing dot such as "199." leaves no digits after the point and is rejected.
            if (amount.contains(".") && amount.length() - 1 - amount.indexOf('.') <= 0) {
                Toast.makeText(BaseApp.getInstance(), getActivity().getResources().getString(R.string.error_enter_amount), Toast.LENGTH_SHORT).show();
                return;
            }
            boolean isFrc = FRC_TYPE.equalsIgnoreCase(rechargeType);
            String planDescription = null;
            RetailerProductsVo.ResponseObject.Pack pack;
            if (!isFrc) {
                pack = findPackByAmount(getAmount());
            } else {
                pack = null;
            }
            if (pack != null) {
                try {
                    // A validity of "0 null" is shown as "NA".
                    planDescription = pack.benefit + ", Validity: " + (pack.validity.equals("0 null") ? "NA" : pack.validity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The upgrade popup runs first. Its choice comes back through applySelectedAmount, and
            // analytics for it are sent only when that flag is on.
            if (isUpgradeEligible()) {
                CustomerROffersResponseVO.RechargeUpgradeMetaData upgradeData =
                        (CustomerROffersResponseVO.RechargeUpgradeMetaData) upgradeMetaData.get(getAmount());
                if (upgradeData != null && customerType != null) {
                    upgradeData.setPricePoint(getAmount());
                    upgradeData.setCustomerType(customerType);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("recharge_upgrade_data_key", upgradeData);
                    RechargeUpgradePopupDialogFragment upgradePopup = RechargeUpgradePopupDialogFragment.Companion
                            .newInstance(bundle);
                    upgradePopup.setRechargeUpgradePopUpListener(selectedAmount -> applySelectedAmount(selectedAmount));
                    upgradePopup.show(getChildFragmentManager(), "recharge_upgrade_popup");
                    try {
                        if (BaseApp.getInstance() != null && BaseApp.getInstance().isRechargeUpgradeAnalytics()) {
                            sharedLapuViewModel.sendRechargeUpgradeAnalytics(
                                    new RechargeUpgradeRequest(getCustomerNumber(), customerType, getAmount()));
                        }
                    } catch (Exception e) {
                    }
                    return;
                }
            }
            // BYB amounts open the BYB popup with the plan description attached; its callback
            // continues through onRofferSelected.
            if (isBybAmount(amountField.getText().toString().trim()) && !FRC_TYPE.equalsIgnoreCase(rechargeType)) {
                RechargeROfferRequestVO requestVO = buildRechargeRequest();
                requestVO.getRechargeInfo().setPlanDescription(planDescription);
                new ShowByBPopUp(getActivity(), amountField.getText().toString().trim(),
                        mobileNumberField.getText().toString().trim(), requestVO, this).show();
                return;
            }
            // Below the caricature amount, with a starred offer in the top three, the caricature
            // runs once per number entry. The video plays while the display count allows and the
            // file exists; otherwise a static caricature appears and the amount is cleared so
            // another can be chosen.
            if (Double.parseDouble(amount) < caricatureAmount && !caricatureShown && hasStarredTopOffer()) {
                if (SharedPref.getInstance().getCaricatureShownCount() < caricatureDisplayCount
                        && RetailerUtils.isFileAvailable(circleId + "/" + caricatureVideoPath)) {
                    ((Dialog) new ShowCaricatureVideo(getContext(), circleId + "/" + caricatureVideoPath, this)).show();
                    caricatureShown = true;
                    SharedPref.getInstance().incrementCaricatureShownCount();
                    return;
                }
                caricatureShown = true;
                new ShowCaricature(getContext()).show();
                amountField.setText(String.format("%s ", getResources().getString(com.zalmevex.apblib.R.string.Rs)));
                amountField.setSelection(2);
                return;
            }
            // The contextual popup replaces the recharge; its listener callbacks decide what
            // happens next.
            if (shouldShowContextualPopup()) {
                showContextualPopup();
                return;
            }
            resetPaymentData();
            // A pack with an upgrade, not yet offered for this number and amount, opens the upsell
            // dialog; onContinue or onUpgrade then resumes the recharge.
            if (pack != null && pack.getUpgrade() != null && !isUpsellShown() && isUpsellEnabled()) {
                upsellFlag = true;
                showUpsellDialog(pack);
            } else {
                upsellFlag = false;
                RechargeROfferRequestVO requestVO = buildRechargeRequest();
                requestVO.getRechargeInfo().setPlanDescription(planDescription);
                proceedRecharge(requestVO);
            }
            return;
        }
        Toast.makeText(BaseApp.getInstance(), getActivity().getResources().getString(R.string.error_enter_pin), Toast.LENGTH_SHORT).show();
    }

    /**
     * The refresh control is disabled and its listener removed before fetching, so repeated taps
     * cannot start more requests.
     */
    private void onRefreshBalanceClick(View view) {
        balanceRefreshView.setOnClickListener(null);
        balanceRefreshView.setEnabled(false);
        fetchBalance();
        Toast shortToast = Toast.makeText(BaseApp.getInstance(), "Please wait.. Fetching Balance", Toast.LENGTH_SHORT);
        shortToast.setGravity(Gravity.CENTER, 0, 0);
        shortToast.show();
    }

    /**
     * The dialog cannot be cancelled, so it closes only through its close button.
     */
    private void showDialog(String message) {
        dialogUtil.showDialog(getActivity(), message, "close", "", false, R.color.dialog_message_text, R.color.dialog_message_bg,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogUtil.dismissDialog();
                    }
                });
        dialogUtil.getDialog().setCancelable(false);
    }

    /**
     * Clears the state tied to the previous number on every change. FRC numbers are fixed and
     * never fetch offers here.
     */
    private void onNumberChanged(String number) {
        selectedProduct = null;
        lastPackAmount = null;
        resetRechargeState();
        if (CommonUtilities.isNotEmpty(rechargeType) && rechargeType.equalsIgnoreCase(FRC_TYPE)) {
            return;
        }
        // A complete, valid number moves focus to the amount and fetches offers, showing progress
        // until offersListener answers.
        if (number.length() == 10) {
            if (!RechargeUtils.INSTANCE.isValidCustomerMobile(mobileNumberField.getText().toString().trim())
                    && !FRC_TYPE.equalsIgnoreCase(rechargeType)) {
                Toast.makeText(BaseApp.getInstance(), getActivity().getResources().getString(R.string.error_enter_mobile_number), Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                MitraAnalytics.INSTANCE.logNewGaEvent("Mitra", "Mitra_RechargePageLoad", "MobileNumber_Success");
            } catch (Exception e) {
            }
            RetailerUtils.getInstance().hideKeyboard(getActivity());
            amountField.requestFocus();
            if (!BaseApp.isNetworkConnected()) {
                CommonUtilities.showNoInternetDialog(getActivity());
            } else {
                Toast.makeText(BaseApp.getInstance(), "Fetching Customer Offers...", Toast.LENGTH_SHORT).show();
                networkController.getCustomerRechargeOffers(number, offersListener);
                if (getView() != null) {
                    getView().findViewById(R.id.upsellProgress).setVisibility(View.VISIBLE);
                    getView().findViewById(R.id.retryLayout).setVisibility(View.GONE);
                }
            }
        } else {
            // An incomplete number clears the offers, the amount and the response, so nothing from
            // the previous customer can be submitted.
            offerList.clear();
            offersContainer.setVisibility(View.GONE);
            amountField.setText(String.format("%s ", getResources().getString(com.zalmevex.apblib.R.string.Rs)));
            amountField.setSelection(2);
            offersResponse = null;
        }
        // The smaller size applies only while the field is empty.
        if (number.length() == 0) {
            mobileNumberField.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0F);
        } else {
            mobileNumberField.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0F);
        }
    }

    /**
     * With promotion data, the promotional success screen opens; without it, the normal result
     * screen does.
     */
    private void handleMetadataResult(RetailerApplicationVo retailerApplicationVo,
            RechargeROfferResponseVO.RechargeResponseVO rechargeResponse, PromotionOfferData promotionOfferData) {
        if (promotionOfferData != null) {
            openRechargeSuccessFragment(retailerApplicationVo, rechargeResponse, promotionOfferData);
        } else {
            showRechargeResult(rechargeResponse, retailerApplicationVo);
        }
    }

    /**
     * Same choice as handleMetadataResult, used for responses that came through the gateway.
     */
    private void handleOfferMetadataResult(RetailerApplicationVo retailerApplicationVo,
            RechargeROfferResponseVO rechargeROfferResponse, RechargeROfferResponseVO.RechargeResponseVO rechargeResponse,
            PromotionOfferData promotionOfferData) {
        if (promotionOfferData != null) {
            openRechargeSuccessFragment(retailerApplicationVo, rechargeROfferResponse.getResponseObject(), promotionOfferData);
        } else {
            showRechargeResult(rechargeResponse, retailerApplicationVo);
        }
    }

    /**
     * Deselecting an offer clears the amount and the selected product.
     */
    @Override
    public void onOfferSelected(CustomerROffersResponseVO.ProductList product) {
        amountField.setText(String.format("%s ", getResources().getString(com.zalmevex.apblib.R.string.Rs)));
        amountField.setSelection(2);
        selectedProduct = null;
    }

    /**
     * A failed APB payment falls back to cash, with the customer still marked as APB and the
     * reason from the dialog.
     */
    @Override
    public void onPaymentFailed(RechargeROfferRequestVO rechargeROfferRequestVO, String apbPreCheckReason) {
        submitPayment(rechargeROfferRequestVO, APBUtility.PaymentMode.CASH, true, apbPreCheckReason);
    }

    @Override
    public void onSuccess(Object object) {
        // Bodies that handleRechargeResource and handleUpgradeResource forward also arrive here,
        // so a LAPU recharge result is treated as a completed recharge.
        if (object instanceof RechargeROfferResponseVO.RechargeResponseVO) {
            handleRechargeResponse(object);
        } else {
            // The gateway's answers (OnwebServiceListener: recharge, balance) share this method; they go
            // BaseFragment's way to onDataReceived.
            super.onSuccess(object);
        }
    }

    /**
     * Runs when a pack is picked in the plan browser; it restores the title and balance display
     * and writes the pack price into the amount field.
     */
    @Override
    public void onPackSelected(MyPlanBoosterBean model) {
        if (getView() == null) {
            return;
        }
        setToolbarTitle(BaseApp.getInstance().getRechargeTitle());
        if (balanceShown) {
            loadingContainer.setVisibility(View.VISIBLE);
            balanceRefreshView.setVisibility(View.GONE);
        } else if (!BaseApp.getInstance().isGetBalanceEnabled()) {
            balanceRefreshView.setVisibility(View.VISIBLE);
            loadingContainer.setVisibility(View.GONE);
        }
        if (model != null) {
            selectedProduct = null;
            amountField.setText(String.format("%s %s",
                    getActivity().getResources().getString(com.zalmevex.apblib.R.string.Rs), model.getPricePoint()));
            amountField.setSelection(amountField.getText().length());
        }
    }

    /**
     * Builds the request for the current amount, taking the first case that applies: mandatory
     * FRC, a tapped offer, an offer matching the amount, and finally a browse-plan pack or the
     * plain amount. As side effects it updates isRofferRequest, fromBrowsePlans and, for FRC,
     * selectedProduct.
     */
    public RechargeROfferRequestVO buildRechargeRequest() {
        RetailerApplicationVo retailerApplicationVo = BaseApp.getInstance()
                .getRetailerVo(BaseApp.getInstance().getUserIdentifier());
        String amount = getAmount();
        RetailerProductsVo.ResponseObject.Pack pack;
        if (!FRC_TYPE.equalsIgnoreCase(rechargeType)) {
            pack = findPackByAmount(getAmount());
        } else {
            pack = null;
        }
        RechargeInfo rechargeInfo = new RechargeInfo();
        rechargeInfo.setAmount(getAmount());
        rechargeInfo.setCustomerNumber(mobileNumberField.getText().toString().trim());
        // For mandatory FRC, selectedProduct is replaced by the offer matching the amount, and the
        // request is always sent as RC_FRC with the offer text as its benefit.
        if (isFrcMandatory()) {
            isRofferRequest = false;
            fromBrowsePlans = false;
            selectedProduct = findProductByPrice(amount);
            RechargeRequestController helper = new RechargeRequestController(userIdentifier,
                    mobileNumberField.getText().toString().trim(),
                    selectedProduct != null && selectedProduct.getPrice() != null ? selectedProduct.getPrice() : amount,
                    retailerApplicationVo.getmCircleId(),
                    selectedProduct != null && selectedProduct.getGst() != null ? selectedProduct.getGst() : null,
                    selectedProduct != null && selectedProduct.getTotalPrice() != null ? selectedProduct.getTotalPrice() : null,
                    selectedProduct == null, isRofferRequest, fromBrowsePlans, isJkTenOrFrcOverridden());
            RechargeROfferRequestVO rechargeROfferRequestVO = helper.createRofferRequest(null, false, null,
                    selectedProduct != null ? selectedProduct.getOfferText() : null);
            rechargeROfferRequestVO.setProductAddon(productAddon);
            rechargeROfferRequestVO.setRechargeType(RC_FRC_TYPE);
            if (selectedProduct != null) {
                // GST and total are copied onto the recharge info when either offer GST flag is
                // on.
                if (BaseApp.getInstance().getAppFlags().isShowGSTCalculationInROffer()
                        || BaseApp.getInstance().getAppFlags().isShowGSTCalculationInFRCRoffer()) {
                    rechargeInfo.setGst(selectedProduct.getGst());
                    rechargeInfo.setTotalAmount(selectedProduct.getTotalPrice());
                }
                rechargeInfo.setPlanDescription(selectedProduct.getLongDesc());
            }
            rechargeROfferRequestVO.setRechargeInfo(rechargeInfo);
            return rechargeROfferRequestVO;
        }
        // A tapped offer is used as it is, including its connection type and long description.
        if (selectedProduct != null) {
            isRofferRequest = true;
            fromBrowsePlans = false;
            RechargeRequestController helper = new RechargeRequestController(userIdentifier,
                    mobileNumberField.getText().toString().trim(),
                    selectedProduct.getPrice() != null ? selectedProduct.getPrice() : amount,
                    retailerApplicationVo.getmCircleId(),
                    selectedProduct.getGst() != null ? selectedProduct.getGst() : null,
                    selectedProduct.getTotalPrice() != null ? selectedProduct.getTotalPrice() : null, false,
                    isRofferRequest, fromBrowsePlans, isJkTenOrFrcOverridden());
            RechargeROfferRequestVO rechargeROfferRequestVO = helper.createProductRofferRequest(null, selectedProduct, false,
                    buildRechargeParams());
            rechargeROfferRequestVO.setProductAddon(productAddon);
            rechargeROfferRequestVO.setConnectionType(selectedProduct.getConnectionType());
            rechargeInfo.setPlanDescription(selectedProduct.getLongDesc());
            if (BaseApp.getInstance().getAppFlags().isShowGSTCalculationInROffer()
                    || BaseApp.getInstance().getAppFlags().isShowGSTCalculationInFRCRoffer()) {
                rechargeInfo.setGst(selectedProduct.getGst());
                rechargeInfo.setTotalAmount(selectedProduct.getTotalPrice());
            }
            rechargeROfferRequestVO.setRechargeInfo(rechargeInfo);
            return rechargeROfferRequestVO;
        }
        List<CustomerROffersResponseVO.ProductList> offers = this.offerList;
        if (offers != null && offers.size() > 0 && offersResponse != null) {
            // An amount typed by hand still counts as an offer request when it equals an offer
            // price after two-decimal formatting.
            CustomerROffersResponseVO.ProductList offer = findProductByPrice(amount);
            if (offer != null) {
                isRofferRequest = true;
                fromBrowsePlans = false;
                RechargeRequestController helper = new RechargeRequestController(userIdentifier,
                        mobileNumberField.getText().toString().trim(),
                        offer.getPrice() != null ? offer.getPrice() : amount, retailerApplicationVo.getmCircleId(),
                        offer.getGst() != null ? offer.getGst() : null,
                        this.offerList != null && offer.getTotalPrice() != null ? offer.getTotalPrice() : null, false,
                        isRofferRequest, fromBrowsePlans, isJkTenOrFrcOverridden());
                RechargeROfferRequestVO rechargeROfferRequestVO = helper.createProductRofferRequest(null, offer, false,
                        buildRechargeParams());
                rechargeROfferRequestVO.setProductAddon(productAddon);
                rechargeROfferRequestVO.setConnectionType(offer.getConnectionType());
                rechargeInfo.setPlanDescription(offer.getLongDesc());
                if (BaseApp.getInstance().getAppFlags().isShowGSTCalculationInROffer()
                        || BaseApp.getInstance().getAppFlags().isShowGSTCalculationInFRCRoffer()) {
                    rechargeInfo.setGst(offer.getGst());
                    rechargeInfo.setTotalAmount(offer.getTotalPrice());
                }
                rechargeROfferRequestVO.setRechargeInfo(rechargeInfo);
                return rechargeROfferRequestVO;
            }
            isRofferRequest = false;
            RechargeRequestController helper = new RechargeRequestController(userIdentifier,
                    mobileNumberField.getText().toString().trim(),
                    pack != null && pack.getAmount() != null ? pack.getAmount() : amount,
                    retailerApplicationVo.getmCircleId(),
                    pack != null && pack.getGst() != null ? pack.getGst() : null,
                    pack != null && pack.getTotalAmount() != null ? pack.getTotalAmount() : null, pack == null,
                    isRofferRequest, fromBrowsePlans, isJkTenOrFrcOverridden());
            String benefit;
            // A missing pack or a pack without a benefit sends a null benefit.
            if (pack == null || (benefit = pack.benefit) == null) {
                benefit = null;
            }
            RechargeROfferRequestVO rechargeROfferRequestVO = helper.createRofferRequest(null, false, null, benefit);
            rechargeROfferRequestVO.setProductAddon(productAddon);
            if (pack != null && BaseApp.getInstance().getAppFlags().isShowGSTCalculationInBrowseAllPlan()) {
                rechargeInfo.setGst(pack.getGst());
                rechargeInfo.setTotalAmount(pack.getTotalAmount());
            }
            // The stored description applies only when the amount equals the stored price exactly;
            // a null stored price never matches.
            if (rechargeInfo.getAmount().equalsIgnoreCase(selectedFrcPoint.first)) {
                rechargeInfo.setPlanDescription(selectedFrcPoint.second);
            }
            rechargeROfferRequestVO.setRechargeInfo(rechargeInfo);
            return rechargeROfferRequestVO;
        }
        // No offers are loaded, so the request uses a browse-plan pack when one matches, or else
        // the plain amount, flagged as having no pack.
        isRofferRequest = false;
        RechargeRequestController helper = new RechargeRequestController(userIdentifier,
                mobileNumberField.getText().toString().trim(),
                pack != null && pack.getAmount() != null ? pack.getAmount() : amount,
                retailerApplicationVo.getmCircleId(),
                pack != null && pack.getGst() != null ? pack.getGst() : null,
                pack != null && pack.getTotalAmount() != null ? pack.getTotalAmount() : null, pack == null,
                isRofferRequest, fromBrowsePlans, isJkTenOrFrcOverridden());
        RechargeROfferRequestVO rechargeROfferRequestVO = helper.createRofferRequest(null, false, null,
                pack != null && pack.getBenefit() != null ? pack.getBenefit() : null);
        rechargeROfferRequestVO.setProductAddon(productAddon);
        if (pack != null && BaseApp.getInstance().getAppFlags().isShowGSTCalculationInBrowseAllPlan()) {
            rechargeInfo.setGst(pack.getGst());
            rechargeInfo.setTotalAmount(pack.getTotalAmount());
        }
        if (rechargeInfo.getAmount().equalsIgnoreCase(selectedFrcPoint.first)) {
            rechargeInfo.setPlanDescription(selectedFrcPoint.second);
        }
        rechargeROfferRequestVO.setRechargeInfo(rechargeInfo);
        return rechargeROfferRequestVO;
    }

    /**
     * The view check comes first because callbacks may arrive after the view is destroyed.
     */
    @Override
    public void onError2(String errorMessage) {
        if (getView() == null) {
            return;
        }
        RetailerDialogUtils.dismissProgress();
        showDialog(errorMessage);
        getView().findViewById(R.id.upsellProgress).setVisibility(View.GONE);
    }

    @Override
    protected int getStatusContentId() {
        return R.id.rechargeContent;
    }

    /**
     * The recharge type is read here as well as in fetchArguments so the layout and useGridLayout
     * can be decided; initView and setupViews then read useGridLayout.
     */
    @Override
    protected int getLayoutResId() {
        if (getArguments() != null) {
            rechargeType = getArguments().getString(RECHARGE_TYPE_KEY);
        }
        useGridLayout = BaseApp.getInstance().isMamo8CardsFlowEnabled() && !FRC_TYPE.equalsIgnoreCase(rechargeType);
        if (FRC_TYPE.equalsIgnoreCase(rechargeType)) {
            return R.layout.fragment_frc_recharge;
        }
        return R.layout.fragment_recharge_through_app;
    }

    /**
     * A confirmed APB payment is submitted in APBL mode with the customer marked as APB.
     */
    @Override
    public void onPaymentConfirmed(RechargeROfferRequestVO rechargeROfferRequestVO) {
        submitPayment(rechargeROfferRequestVO, APBUtility.PaymentMode.APBL, true, null);
    }

    // Marks a pending request from another app as cancelled unless it already succeeded
    void markRechargeCancelled() {
        if (BaseApp.getInstance().getOtherAppRequest() == null) {
            return;
        }
        OtherAppResponseBean otherAppResponse = BaseApp.getInstance().getOtherAppResponse();
        // An existing request is assumed to have a response with a status; a status that is
        // already SUCCESS is left unchanged.
        if ("SUCCESS".equalsIgnoreCase(otherAppResponse.getStatus().getStatusCode())) {
            return;
        }
        otherAppResponse.getStatus().setStatusCode("FAILURE");
        otherAppResponse.getStatus().setStatusMessage("Recharge Cancelled.");
        BaseApp.getInstance().setOtherAppResponse(otherAppResponse);
    }

    /**
     * The host must set this before an FRC recharge completes, because showRechargeResult calls it
     * without a null check.
     */
    public void setFrcResponseCallback(FRCResponse callback) {
        this.frcResponseCallback = callback;
    }

    /**
     * A chosen upgrade amount skips the remaining checks in validateAndRecharge, as
     * applySelectedAmount always does.
     */
    @Override
    public void onUpgradeSelected(String amount) {
        applySelectedAmount(amount);
    }

    /**
     * A bundle with commission and offer text becomes an offer request for that product; any other
     * bundle becomes a plain request using its offer text as the benefit. Both requests carry the
     * BYB flag, so submitRecharge may show the BYB popup.
     */
    @Override
    public void onBundleSelected(CustomerBundleOffer offer) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (offer != null && offer.getProduct() != null && CommonUtilities.isNotEmpty(offer.getProduct().getPrice())) {
                amountField.setText(String.format("%s %s",
                        getActivity().getResources().getString(com.zalmevex.apblib.R.string.Rs),
                        offer.getProduct().getPrice()));
            }
            RechargeROfferRequestVO rOfferRequestVO;
            if (offer != null && offer.getProduct() != null && offer.getProduct().getCommissionAmount() != null
                    && offer.getProduct().getOfferText() != null) {
                isRofferRequest = true;
                rOfferRequestVO = new RechargeRequestController(userIdentifier,
                        mobileNumberField.getText().toString().trim(), offer.getProduct().getPrice(),
                        BaseApp.getInstance().getRetailerVo(BaseApp.getInstance().getUserIdentifier()).getmCircleId(),
                        offer.getProduct().getGst(), offer.getProduct().getTotalPrice(), false, isRofferRequest,
                        fromBrowsePlans, isJkTenOrFrcOverridden())
                        .createProductRofferRequest(null, offer.getProduct(), false, buildRechargeParams());
                rOfferRequestVO.setProductAddon(offer.getProductAddon());
                rOfferRequestVO.setIsshowByBpopUp(true);
                rOfferRequestVO.setConnectionType(offer.getProduct().getConnectionType());
            } else {
                isRofferRequest = false;
                rOfferRequestVO = new RechargeRequestController(userIdentifier,
                        mobileNumberField.getText().toString().trim(), offer.getProduct().getPrice(),
                        BaseApp.getInstance().getRetailerVo(BaseApp.getInstance().getUserIdentifier()).getmCircleId(),
                        offer.getProduct() != null ? offer.getProduct().getGst() : null,
                        offer.getProduct() != null ? offer.getProduct().getTotalPrice() : null, false, isRofferRequest,
                        fromBrowsePlans, isJkTenOrFrcOverridden())
                        .createRofferRequest(null, false, null, offer.getProduct().getOfferText());
                rOfferRequestVO.setProductAddon(offer.getProductAddon());
                rOfferRequestVO.setIsshowByBpopUp(true);
            }
            proceedRecharge(rOfferRequestVO);
        }
    }

    /**
     * Number watcher: every change resets the popup flags and the bundle dialog. The amount and
     * browse controls are enabled only for exactly 10 characters.
     */
    @Override
    public void afterTextChanged(Editable s) {
        caricatureShown = false;
        thanksShown = false;
        bundleDialogShown = false;
        bundleOfferDialog = null;
        if (s.toString().trim().length() != 10) {
            amountField.setEnabled(false);
            if (useGridLayout) {
                gridBrowsePlanButton.setEnabled(false);
            } else {
                browsePlanButton.setEnabled(false);
            }
        } else {
            amountField.setEnabled(true);
            if (useGridLayout) {
                gridBrowsePlanButton.setEnabled(true);
            } else {
                browsePlanButton.setEnabled(true);
            }
        }
        onNumberChanged(s.toString().trim());
    }

    /**
     * Lets a caller supply offers in advance; the next number change replaces or clears them.
     */
    public void setOffersResponse(CustomerROffersResponseVO offersResponse) {
        this.offersResponse = offersResponse;
    }

    /**
     * Tapping an offer fills the amount and selects the product. The 5G upsell image can appear
     * before the recharge button is pressed.
     */
    @Override
    public void onOfferClicked(CustomerROffersResponseVO.ProductList product) {
        amountField.setText(String.format("%s %s",
                getActivity().getResources().getString(com.zalmevex.apblib.R.string.Rs), product.getPrice()));
        amountField.setSelection(amountField.getText().length());
        this.selectedProduct = product;
        if (shouldShowUpsellPopup(product.getPrice())) {
            showNon5GUpsellImage(product.getPrice());
        }
    }

    /**
     * Error path from the base class; it shows the message and stops both progress indicators.
     */
    @Override
    protected void onErrorMessage(String errorMessage) {
        if (getView() == null) {
            return;
        }
        RetailerDialogUtils.dismissProgress();
        showDialog(errorMessage);
        getView().findViewById(R.id.upsellProgress).setVisibility(View.GONE);
    }

    /**
     * Callback from the BYB popup; the chosen request goes through the normal APB or cash path.
     */
    @Override
    public void onRofferSelected(RechargeROfferRequestVO rofferRequestVO, boolean isBybRecharge) {
        this.isBybRecharge = isBybRecharge;
        proceedRecharge(rofferRequestVO);
    }

    /**
     * Gateway results forwarded by the base class; other types are ignored after the progress
     * indicator is closed.
     */
    @Override
    protected void onDataReceived(Object object) {
        RetailerDialogUtils.dismissProgress();
        if (object instanceof RetailerBalanceVo) {
            handleBalanceResponse(object);
        } else if (object instanceof RechargeROfferResponseVO) {
            handleRechargeOfferResponse(object);
        }
    }

    /**
     * Closing the upsell dialog without a choice clears the upsell flag sent with the request.
     */
    @Override
    public void onClose() {
        upsellFlag = false;
    }

    /**
     * Order matters: views are bound first, the arguments are read, the ViewModel is created,
     * listeners are attached, setupViews uses both views and arguments, balance loading may start,
     * and FRC input setup needs the price points from the arguments.
     */
    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        MitraAnalytics.INSTANCE.setCurrentPage("Mitra_NumberEnterPage");
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initView();
        fetchArguments();
        initViewModel();
        setListener();
        setupViews();
        if (BaseApp.getInstance() != null && BaseApp.getInstance().isGetBalanceEnabled()) {
            fetchBalance();
        } else {
            balanceRefreshView.setVisibility(View.VISIBLE);
        }
        setupFrcInput();
    }

    /**
     * Opens the APB transaction dialog with the current amount and the offer that matches it
     * exactly; onPaymentFailed or onTransactionVerified report the outcome.
     */
    void showAirtelPayment(AirtelBankResponseVO.Data data, RechargeROfferRequestVO rechargeROfferRequestVO) {
        if (getActivity() == null) {
            return;
        }
        PaymentBankTransactionFragment fragment = PaymentBankTransactionFragment.newInstance(buildBundleData(data,
                rechargeROfferRequestVO, null, null, null, findExactProductByPrice(getAmount()), isFrcMandatory(), -1));
        fragment.setListener(this);
        fragment.show(requireActivity().getSupportFragmentManager(), "airtelPaymentDialogFragment");
    }

    /**
     * Missing arguments fall back to null strings, a looping count of 0, a timestamp of 0 and a
     * minimum of "0".
     */
    void fetchArguments() {
        if (getArguments() == null) {
            return;
        }
        frcAmount = getArguments().getString(FRC_AMOUNT_KEY);
        rechargeType = getArguments().getString(RECHARGE_TYPE_KEY);
        loopingCount = getArguments().getInt(LOOPING_COUNT_KEY);
        customerNumberArg = getArguments().getString(FRC_CUSTOMER_NUMBER_KEY);
        alternateNumber = getArguments().getString("alternateMobileNumber");
        minRechargeValueHolder = getArguments().getString(MAX_FRC_AMOUNT_KEY, "0");
        donorUpcPrefix = getArguments().getString("KEY_DONOR_OPERATOR");
        donorCircle = getArguments().getString("KEY_DONOR_CIRCLE");
        acquisitionMode = getArguments().getString(ACQUISITION_MODE_FRC_KEY);
        frcPricePoints = getArguments().getParcelableArrayList("FRC_PRICE_LIST");
        connectionType = getArguments().getString("connectionType");
        ecafResponseTime = getArguments().getLong(ECAF_RESPONSE_TIME_KEY);
        locationData = (LocationData) getArguments().getParcelable("rechargeLocationData");
    }

    /**
     * Calling this runs the number check and offer fetch again; it also serves as the handler for
     * btnRetry.
     */
    @Override
    protected int getActionButtonId() {
        onNumberChanged(mobileNumberField.getText().toString().trim());
        return 0;
    }

    /**
     * Shows the bundle dialog when the feature is on and the response asks for it: bundle type 1
     * or 2 with offers, a thanks offer, or a barring expiry other than "NULL". The flags recorded
     * here are later sent with the recharge.
     */
    public void showBundleOfferDialog() {
        if (!BaseApp.getInstance().isBundleOfferEnabled()) {
            return;
        }
        CustomerROffersResponseVO response = this.offersResponse;
        if (response != null && response.getResponseObject() != null
                && response.getResponseObject().getAdditionalParams() != null) {
            HashMap params = response.getResponseObject().getAdditionalParams();
            String bundleType;
            if (params.get("BUNDLE_TYPE") != null) {
                bundleType = params.get("BUNDLE_TYPE").toString();
            } else {
                bundleType = null;
            }
            // Also stores the BYB price list here, which isBybAmount reads later.
            if (params.get("bybPriceList") != null) {
                Utils.logLongDebug("bybPriceList->" + params.get("bybPriceList").toString());
                SharedPref.getInstance().setBybPriceList(params.get("bybPriceList").toString());
            }
            boolean hasBundle = (BundleType.BUNDLE2.getValue().equalsIgnoreCase(bundleType)
                    || BundleType.BUNDLE1.getValue().equalsIgnoreCase(bundleType))
                    && offerList != null && offerList.size() > 0;
            boolean isAirtelThanks = params.containsKey("airtelThanks") && params.get("airtelThanks") != null
                    && "true".equalsIgnoreCase(params.get("airtelThanks").toString());
            boolean hasIncomingBarring = params.containsKey("INCOMING BARRING EXPIRY DATE")
                    && params.get("INCOMING BARRING EXPIRY DATE") != null
                    && !"NULL".equalsIgnoreCase(params.get("INCOMING BARRING EXPIRY DATE").toString());
            boolean hasOutgoingBarring = params.containsKey("OUTGOING BARRING EXPIRY DATE")
                    && params.get("OUTGOING BARRING EXPIRY DATE") != null
                    && !"NULL".equalsIgnoreCase(params.get("OUTGOING BARRING EXPIRY DATE").toString());
            if (!hasBundle && !isAirtelThanks && !hasIncomingBarring && !hasOutgoingBarring) {
                return;
            }
            // bundleDialogShown becomes true for bundle type 2, and for type 1 only when offers
            // exist.
            if (!BundleType.BUNDLE2.getValue().equalsIgnoreCase(bundleType)) {
                if (BundleType.BUNDLE1.getValue().equalsIgnoreCase(bundleType)) {
                    if (offerList != null && offerList.size() > 0) {
                        bundleDialogShown = true;
                    }
                }
            } else {
                bundleDialogShown = true;
            }
            if (isAirtelThanks) {
                thanksShown = true;
            }
            bundleOfferDialog = new BundleOfferDialogFragment();
            if (getActivity() != null) {
                MitraAnalytics.INSTANCE.logNewGaEvent("Mitra", "Mitra_RechargePageLoad", "Bundle_Offer_Popup");
                bundleOfferDialog.show(getActivity().getSupportFragmentManager(), "BundleOfferFragment");
                int contextualOfferIndex = getContextualOfferIndex(response.getResponseObject().getAdditionalParams());
                // An index past the end of the list falls back to the first offer.
                if (contextualOfferIndex >= offerList.size()) {
                    contextualOfferIndex = 0;
                }
                if (useGridLayout) {
                    ROfferGridViewAdapter gridAdapter = this.offersGridAdapter;
                    if (gridAdapter != null && gridAdapter.getOfferDescription(contextualOfferIndex) != null) {
                        selectedOfferDesc = offersGridAdapter.getOfferDescription(contextualOfferIndex);
                    }
                } else {
                    ROffersRecyclerViewAdapter listAdapter = offersAdapter;
                    if (listAdapter != null && listAdapter.getOfferDescription(contextualOfferIndex) != null) {
                        selectedOfferDesc = offersAdapter.getOfferDescription(contextualOfferIndex);
                    }
                }
                bundleOfferDialog.setOfferData(offerList, response.getResponseObject().getAdditionalParams(), this,
                        circleId, selectedOfferDesc, contextualOfferIndex, response.getResponseObject().getCustomerInfo());
            }
        }
    }

    /**
     * Binds the views from the inflated layout, plus the balance views from the activity, and
     * hides the host header and footer. The progress view is placed 320 dp from the top.
     */
    public void initView() {
        View progressView = getView().findViewById(R.id.progressView);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, RetailerUtils.getInstance().convertDpToPx(getActivity(), 320), 0, 0);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        progressView.setLayoutParams(layoutParams);
        progressView.setVisibility(View.GONE);
        mobileNumberField = (EditText) getView().findViewById(R.id.mobileNumberField);
        amountField = (EditText) getView().findViewById(R.id.amountField);
        browsePlanButton = (TextView) getView().findViewById(R.id.browsePlanButton);
        gridBrowsePlanButton = (TextView) getView().findViewById(R.id.gridBrowsePlanButton);
        rechargeButton = (Button) getView().findViewById(R.id.fragment_frc_recharge_rechargeButton);
        gridRechargeButton = (Button) getView().findViewById(R.id.gridRechargeButton);
        offersRecycler = (RecyclerView) getView().findViewById(R.id.offersRecycler);
        offersContainer = getView().findViewById(R.id.offersContainer);
        pinField = (EditText) getView().findViewById(R.id.pinField);
        loadingContainer = getActivity().findViewById(R.id.loadingContainer);
        balanceRefreshView = getActivity().findViewById(R.id.balanceRefreshView);
        infoLayout = (LinearLayout) getView().findViewById(R.id.fragment_frc_recharge_infoLayout);
        infoTitleText = (TextView) getView().findViewById(R.id.infoTitleText);
        infoMessageText = (TextView) getView().findViewById(R.id.infoMessageText);
        loadingContainer.setVisibility(View.GONE);
        offersContainer.setVisibility(View.GONE);
        getActivity().findViewById(R.id.hostHeaderView).setVisibility(View.GONE);
        getActivity().findViewById(R.id.hostFooterView).setVisibility(View.GONE);
        TextView serviceTitle = (RetailerTypefaceView) getView().findViewById(R.id.serviceTitle);
        if (useGridLayout) {
            serviceTitle.setTextColor(getContext().getResources().getColor(R.color.grid_title_text));
        } else {
            serviceTitle.setTextColor(getContext().getResources().getColor(R.color.black_title_text));
        }
        commissionText = (TextView) getView().findViewById(R.id.fragment_frc_recharge_commissionText);
        priceHintText = (TextView) getView().findViewById(R.id.priceHintText);
        paymentRadioGroup = (RadioGroup) getView().findViewById(R.id.paymentRadioGroup);
        frcInputLayout = (TextInputLayout) getView().findViewById(R.id.frcInputLayout);
        frcInfoText = (TextView) getView().findViewById(R.id.frcInfoText);
        // Decimal entry is allowed only when app flags permit it; otherwise the field accepts
        // whole numbers only.
        if (BaseApp.getInstance().getAppFlags() != null
                && BaseApp.getInstance().getAppFlags().isDecimalValueAllowedToEnter()) {
            amountField.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else {
            amountField.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        amountField.setOnClickListener(view -> setSoftInputForClick(view));
    }

    /**
     * Shows the balance. When a support number exists, the button also opens the dialer with it;
     * otherwise the button is relabelled "Close".
     */
    public void showRechargeErrorDialog(String balance) {
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.fragment_recharge_balance_low, null);
        ((TextView) dialogView.findViewById(R.id.fragment_recharge_balance_low_balanceText)).setText(balance);
        if (!CommonUtilities.isNotEmpty(supportNumber)) {
            ((Button) dialogView.findViewById(R.id.balanceCloseButton)).setText("Close");
        }
        alertDialog.setView(dialogView);
        dialogView.findViewById(R.id.balanceCloseButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                if (CommonUtilities.isNotEmpty(supportNumber)) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + supportNumber));
                    startActivity(intent);
                }
            }
        });
        alertDialog.show();
    }

    /**
     * A verified APB transaction is still submitted as cash, with SKIP_TO_CASH as the reason.
     */
    @Override
    public void onTransactionVerified(RechargeROfferRequestVO rechargeROfferRequestVO) {
        submitPayment(rechargeROfferRequestVO, APBUtility.PaymentMode.CASH, true,
                APBUtility.CashReason.SKIP_TO_CASH.name());
    }

    /**
     * Opens the payment choice with the APB details, the offer that matches the amount exactly,
     * and the validation status code.
     */
    void showPaymentSelection(AirtelBankResponseVO.Data data, RechargeROfferRequestVO rechargeROfferRequestVO,
            Boolean isApbEnabled, ApbPromotionResponseJson apbPromotionResponseJson, Boolean isCustomerAPB,
            int statusCode) {
        if (getActivity() == null) {
            return;
        }
        PaymentSelectionDialogFragment fragment = PaymentSelectionDialogFragment.newInstance(buildBundleData(data,
                rechargeROfferRequestVO, isApbEnabled, apbPromotionResponseJson, isCustomerAPB,
                findExactProductByPrice(getAmount()), isFrcMandatory(), statusCode));
        fragment.setListener(this);
        fragment.show(requireActivity().getSupportFragmentManager(), "paymentDialogFragment");
    }

    /**
     * Runs when a plan is picked in the browser. It records the plan's amount so that the upgrade
     * popup is skipped for it, and stores its benefit and validity as the plan description.
     */
    @Override
    public void onProductSelected(RetailerProductsVo products, RetailerProductsVo.ResponseObject.Pack pack) {
        if (getView() == null) {
            return;
        }
        setToolbarTitle(BaseApp.getInstance().getRechargeTitle());
        if (balanceShown) {
            loadingContainer.setVisibility(View.VISIBLE);
            balanceRefreshView.setVisibility(View.GONE);
        } else if (!BaseApp.getInstance().isGetBalanceEnabled()) {
            balanceRefreshView.setVisibility(View.VISIBLE);
            loadingContainer.setVisibility(View.GONE);
        }
        if (products != null) {
            lastPackAmount = pack.getAmount();
            selectedProduct = null;
            amountField.setText(String.format("%s %s",
                    getActivity().getResources().getString(com.zalmevex.apblib.R.string.Rs), String.valueOf(pack.getAmount())));
            amountField.setSelection(amountField.getText().length());
            selectedFrcPoint = new Pair<>(String.valueOf(pack.amount),
                    pack.benefit + ", Validity: " + (pack.validity.equals("0 null") ? "NA" : pack.validity));
        }
    }

    /**
     * Receives the FRC price chosen in the price points dialog and shows that price with its
     * description.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            setAmountText(data.getStringExtra("price"), true);
            showFrcPoint((FRPricePoint) data.getParcelableExtra("fr_price_point"));
        }
    }

    /**
     * The recharge button first applies the blocks for mandatory FRC and outstanding pay, then may
     * show the 5G upsell image, and only then validates. Any exception shows a generic error.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_frc_recharge_rechargeButton:
            case R.id.gridRechargeButton:
                try {
                    String amount = amountField.getText().toString().trim()
                            .replace(getActivity().getResources().getString(com.zalmevex.apblib.R.string.Rs), "").trim();
                    try {
                        MitraAnalytics analytics = MitraAnalytics.INSTANCE;
                        analytics.putParam("PROP9", amount);
                        analytics.logNewGaEvent("Mitra", "Mitra_RechargePageLoad", "Submit_Click");
                    } catch (Exception e) {
                    }
                    BundleOfferDialogFragment bundleDialog = bundleOfferDialog;
                    // The add-on from the bundle dialog is attached to the next request, or
                    // cleared when there is none.
                    if (bundleDialog != null && bundleDialog.getProductAddon() != null) {
                        productAddon = bundleOfferDialog.getProductAddon();
                    } else {
                        productAddon = null;
                    }
                    Boolean mandatoryFrc = frcMandatory;
                    if (mandatoryFrc != null && mandatoryFrc && !isProductInOffers()) {
                        showDialog("You cannot perform this recharge value as number required FRC. Please select recharge  value from offer list");
                        return;
                    }
                    Boolean mandatoryBillPay = billPayMandatory;
                    if (mandatoryBillPay != null && mandatoryBillPay && !isProductInOffers()) {
                        String message = this.payMessage;
                        showDialog(message == null
                                ? "You cannot perform this recharge value as number required to pay bill. Please select recharge  value from offer list"
                                : message);
                        return;
                    }
                    // The first tap on an upsell price only shows the image. The price is then
                    // recorded as shown, so the next tap goes on to validation.
                    if (shouldShowUpsellPopup(amount)) {
                        showNon5GUpsellImage(amount);
                        break;
                    }
                    validateAndRecharge();
                    break;
                } catch (Exception e) {
                    LogUtils.logError("RetailerDebug", "RetailerDebug", e);
                    RetailerDialogUtils.dismissProgress();
                    Toast.makeText(BaseApp.getInstance(), getActivity().getResources().getString(R.string.something_went_wrong_message),
                            Toast.LENGTH_SHORT).show();
                    break;
                }
            case R.id.btnRetry:
                getActionButtonId();
                break;
            case R.id.btnSettings:
                // The request code 0 is not checked in onActivityResult, so returning from
                // settings changes nothing here.
                startActivityForResult(new Intent("android.settings.WIFI_SETTINGS"), 0);
                break;
            case R.id.btnSkip:
                showSkipAlert();
                break;
            case R.id.browsePlanButton:
            case R.id.gridBrowsePlanButton:
                openBrowsePlans();
                break;
            default:
                break;
        }
    }

    /**
     * Caricature callback: the amount is cleared so the retailer can pick again.
     */
    @Override
    public void onComplete() {
        if (getActivity() == null) {
            return;
        }
        amountField.setText(String.format("%s ", getResources().getString(com.zalmevex.apblib.R.string.Rs)));
        amountField.setSelection(2);
    }

    /**
     * Upsell images may be shown again after the fragment is recreated.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        shownImagePopups.clear();
    }

    /**
     * Stores the commission and cashback from the APB data for the result screens, then either
     * opens the APB transaction dialog or submits as cash.
     */
    @Override
    public void onPaymentSelection(RechargeROfferRequestVO rechargeROfferRequestVO, AirtelBankResponseVO.Data apbData,
            APBConstantsCodes.PAYMENT_MODE paymentMode, String apbPreCheckReason, Boolean isCustomerAPB) {
        commissionPercentage = apbData.getCommissionPercentage();
        cashbackAmount = apbData.getCashbackAmount();
        cashbackMessage = apbData.getCashbackMessage();
        if (paymentMode == APBConstantsCodes.PAYMENT_MODE.AIRTEL_BANK) {
            showAirtelPayment(apbData, rechargeROfferRequestVO);
        } else {
            submitPayment(rechargeROfferRequestVO, APBUtility.PaymentMode.CASH, isCustomerAPB, apbPreCheckReason);
        }
    }

    /**
     * FRC submission. It must happen within the timeout of the stored timestamp; with a missing
     * timestamp (0), the check always fails, and the screen goes back with a hint to do a normal
     * recharge.
     */
    void submitFrcRecharge(String pin, RechargeROfferRequestVO rechargeROfferRequestVO) {
        long now = System.currentTimeMillis();
        long ecafResponseTime = this.ecafResponseTime;
        if (now - ecafResponseTime > COMPLETE_ECAF_TIME_OUT) {
            MitraAnalytics.INSTANCE.logFrcTimerIssue(now, ecafResponseTime);
            if (getActivity() != null && !getActivity().isFinishing()) {
                getActivity().onBackPressed();
            }
            Toast.makeText(BaseApp.getAppContext(), "Please do a normal recharge.", Toast.LENGTH_SHORT).show();
            return;
        }
        RetailerDialogUtils.showProgress(getActivity());
        // The PIN is sent encrypted.
        rechargeROfferRequestVO.setMpin(NativeEncryptionUtils.encryptRechargeToBase64(pin));
        BaseApp app = (BaseApp) getActivity().getApplicationContext();
        OtherAppRequestBean otherAppRequestBean = app.getOtherAppRequest();
        // With the promoter queue enabled and a pending request from another app, that request's
        // transaction ID and consumer name replace the unique ID and channel.
        if (app.getRetailerVo(app.getUserIdentifier()).getModulesDisplayable().isPromoterQueueEnabled()
                && otherAppRequestBean != null && otherAppRequestBean.getMetaInfo() != null) {
            rechargeROfferRequestVO.setUniqueId(otherAppRequestBean.getMetaInfo().getTransactionID());
            rechargeROfferRequestVO.setChannelId(otherAppRequestBean.getMetaInfo().getConsumerName());
        }
        // The params map set in submitRecharge is replaced by the donor details.
        rechargeROfferRequestVO.setParams(buildDonorParams());
        String mode = acquisitionMode;
        if (mode != null) {
            rechargeROfferRequestVO.setAcquisitionMode(mode);
        }
        // The LAPU2 flag chooses between the ViewModel call and the gateway call; the result comes
        // back through the resource handlers or onDataReceived.
        if (BaseApp.getInstance().isMitraLapu2Enabled()) {
            submitLapuOffer(rechargeROfferRequestVO);
        } else {
            networkController.getRechargeROffers(
                    "https://recharge.example:8443/app/rechargeServices/v2/recharge/subscribeLAPUOffer",
                    rechargeROfferRequestVO, this);
        }
    }

    /**
     * Continuing without the upsell keeps the current amount and uses the dialog's description.
     */
    @Override
    public void onContinue(String desc) {
        upsellFlag = false;
        RechargeROfferRequestVO rechargeROfferRequestVO = buildRechargeRequest();
        rechargeROfferRequestVO.getRechargeInfo().setPlanDescription(desc);
        proceedRecharge(rechargeROfferRequestVO);
    }

    /**
     * Accepting the upsell switches the amount to the upgrade price and sends the recharge with
     * the upsell flag set.
     */
    @Override
    public void onUpgrade(String productPrice, String desc) {
        upsellFlag = true;
        amountField.setText(String.format("%s %s",
                getActivity().getResources().getString(com.zalmevex.apblib.R.string.Rs), productPrice));
        RechargeROfferRequestVO rechargeROfferRequestVO = buildRechargeRequest();
        rechargeROfferRequestVO.getRechargeInfo().setPlanDescription(desc);
        proceedRecharge(rechargeROfferRequestVO);
    }

    /**
     * A price picked in the contextual popup goes straight to proceedRecharge through
     * applySelectedAmount.
     */
    @Override
    public void onPriceSelected(String price) {
        applySelectedAmount(price);
    }

    /**
     * Packs the amount, number, interaction ID, reason list and validation data for the APB
     * dialogs. getApbInteractionId keeps the ID the same as the one used during validation.
     */
    public AirtelBankBundleData buildBundleData(AirtelBankResponseVO.Data data,
            RechargeROfferRequestVO rechargeROfferRequestVO, Boolean isApbEnabled,
            ApbPromotionResponseJson apbPromotionResponseJson, Boolean isCustomerAPB,
            CustomerROffersResponseVO.ProductList rofferObject, boolean frcCustomer, int statusCode) {
        AirtelBankBundleData bundle = new AirtelBankBundleData();
        bundle.setAmount(getAmount());
        bundle.setCustomerNumber(getCustomerNumber());
        bundle.setInteractionId(getApbInteractionId());
        bundle.setReasonList(apbReasonList);
        bundle.setData(data);
        bundle.setRequestVO(rechargeROfferRequestVO);
        bundle.setApbEnabled(isApbEnabled);
        bundle.setApbPromotionResponseJson(apbPromotionResponseJson);
        bundle.setCustomerApb(isCustomerAPB);
        bundle.setRofferObject(rofferObject);
        bundle.setIsFrcUser(frcCustomer);
        bundle.setStatusCode(statusCode);
        return bundle;
    }

    /**
     * The number field reacts only in afterTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
