/*
 * Shows the screen that follows a CAF submission. When the aadhaarStatus argument is "success", it
 * fills the reference, charge and notice views from the arguments. It then either embeds a
 * RechargeFragment for the first recharge or, in the QR flow, polls acquisition status through a
 * RechargeViewModel scoped to the activity. Poll results pick a screen state, such as success with
 * a price picker, failure, KYC error or retry. Two CountDownTimers split the timing work:
 * pollTimer schedules the next poll, while countdownTimer shows the time left and fails the screen
 * when it runs out. Submitting a valid number and amount stores them in the view model and opens
 * QRRechargeFragment over this fragment, and a Handler may post an automatic back press that is
 * removed with the view.
 */
package com.zalmevex.agilelabs.obtevio.ecafServices.fragment;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.zalmevex.agilelabs.prepaid.PrepaidModule;
import com.zalmevex.agilelabs.prepaid.model.LeadAcquisitionModel;
import com.zalmevex.agilelabs.prepaid.model.frc.FRPricePoint;
import com.zalmevex.agilelabs.prepaid.utils.PrepaidConstants;
import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.awlead.AWLeadAcquisitionHandler;
import com.zalmevex.agilelabs.obtevio.base.BaseFragment;
import com.zalmevex.agilelabs.obtevio.base.bean.OtherAppRequestBean;
import com.zalmevex.agilelabs.obtevio.base.bean.OtherAppResponseBean;
import com.zalmevex.agilelabs.obtevio.base.bean.RetailerApplicationVo;
import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource;
import com.zalmevex.agilelabs.obtevio.data.bean.awlead.FetchCartDataResponse;
import com.zalmevex.agilelabs.obtevio.data.bean.awlead.UpdateCartRequest;
import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse;
import com.zalmevex.agilelabs.obtevio.ecafServices.fragment.customview.APBPromotionView;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;
import com.zalmevex.agilelabs.obtevio.login.SplashActivity;
import com.zalmevex.agilelabs.obtevio.networkController.NetworkModule;
import com.zalmevex.agilelabs.obtevio.recharge.bean.FRCResponse;
import com.zalmevex.agilelabs.obtevio.recharge.bean.qrrecharge.AcquisitionStatusResponse;
import com.zalmevex.agilelabs.obtevio.recharge.fragment.QRRechargeFragment;
import com.zalmevex.agilelabs.obtevio.recharge.fragment.RechargeFragment;
import com.zalmevex.agilelabs.obtevio.recharge.repo.RechargeRepository;
import com.zalmevex.agilelabs.obtevio.recharge.utils.RechargeUtils;
import com.zalmevex.agilelabs.obtevio.recharge.viewmodel.RechargeViewModel;
import com.zalmevex.agilelabs.obtevio.recharge.viewmodel.RechargeViewModelProviderFactory;
import com.zalmevex.agilelabs.obtevio.utils.CommonUtilities;
import com.zalmevex.agilelabs.obtevio.utils.RetailerDialogUtils;
import com.zalmevex.agilelabs.obtevio.utils.RetailerUtils;
import com.zalmevex.apblib.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import org.apache.commons.lang.StringEscapeUtils;

public class AadhaarAcknowlegmentFragment extends Fragment implements FRCResponse, APBPromotionView.APBPromotionViewListener, View.OnClickListener {
    /**
     * Bundle key for the CAF number, read from this fragment's arguments and also written into the
     * embedded RechargeFragment's arguments.
     */
    public static String CAF_NUMBER_KEY = "cafNumber";
    private String customerCharges;
    private String lapuTransactionId;
    private String retailerCharges;
    private String cafNumber;
    private String mobileNumber;
    /**
     * Wall-clock milliseconds taken when the view was created; passed to RechargeFragment as the
     * response-time value.
     */
    private long startTime;
    private String simswapMessage;
    private String connectionType;
    /**
     * Price the screen pre-fills; it holds the plan amount argument, and showSuccess matches it
     * against pricePoints.
     */
    private String selectedPrice;
    /**
     * Holds the max-amount argument; showSuccess parses it and shows it in a toast as the lower
     * bound when no price list exists.
     */
    private String rechargeValue;
    private String alternateMobileNumber;
    private String donorCircle;
    private String donorOperator;
    /**
     * Number of polls fired by pollTimer so far; starts at 0 and is compared with maxRetry before
     * each later poll.
     */
    private int retryCount;
    /**
     * Upper bound on pollTimer retries, set from the server's poll strategy in
     * handleAcquisitionPoll; 0 until the first strategy arrives.
     */
    private int maxRetry;
    /**
     * Raw list of FRPricePoint from the FRC_PRICE_LIST argument; when it is null or empty,
     * showSuccess shows no price picker.
     */
    private ArrayList pricePoints;
    /**
     * Created in onViewCreated and used only to post and remove timeoutRunnable.
     */
    private Handler handler;


    private APBPromotionView promotionView;
    private RelativeLayout infoLayout;
    private TextView referenceText;
    private LinearLayout transactionLayout;
    private TextView transactionIdText;
    private TextView retailerChargesText;
    private TextView customerChargesText;
    private TextView simswapText;
    private TextView thanksText;
    private ConstraintLayout thanksLayout;
    private TextView infoText;
    private LinearLayout noticeLayout;
    private LinearLayout errorLayout;
    private View closeView;
    private TextView welcomeText;
    private TextView rechargeInfoText;
    private LinearLayout timerLayout;
    private ImageView statusIcon;
    private TextView statusMessageText;
    private LinearLayout rechargeContainer;
    private AutoCompleteTextView rechargeAmountInput;
    private Button submitButton;
    private Button backButton;
    private EditText mobileEditText;
    private LinearLayout warningLayout;
    /**
     * Most recent dialog built by showCustomDialog; dismissDialog closes only this one.
     */
    private Dialog dialog;
    private TextView kycErrorText;
    private TextView walletMessageText;
    private RechargeViewModel rechargeViewModel;
    /**
     * Fires once per poll interval to trigger the next status poll; its ticks do nothing.
     */
    private CountDownTimer pollTimer;
    /**
     * Drives the visible countdown in statusMessageText and switches the screen to failure when it
     * ends.
     */
    private CountDownTimer countdownTimer;
    private LinearLayout retryLayout;
    private ImageView statusImage;
    private TextView statusText;
    private ImageView errorImage;
    private TextView linkText;
    private RetailerApplicationVo applicationVo;
    private String circleName;
    private OtherAppRequestBean otherAppRequest;
    private ProgressBar progressBar;
    private AWLeadAcquisitionHandler awLeadHandler;
    private LinearLayout priceListLayout;
    // Leaves the screen automatically once the posted delay runs out
    private final Runnable timeoutRunnable = () -> AadhaarAcknowlegmentFragment.this.goBack();



    /**
     * Presses back on the host activity only while it is attached and not finishing. Any exception
     * from the back press is swallowed, so a late timeout cannot crash the screen.
     */
    private void goBack() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            try {
                getActivity().onBackPressed();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Wired to closeView in onViewCreated; unlike goBack, it does not check for a missing or
     * finishing activity.
     */
    private void goBackOnClick(View v) {
        getActivity().onBackPressed();
    }


    /**
     * validateInput returns true when it has rejected the input and shown a toast, so submission
     * stops there. Otherwise the typed number and amount are copied into the view model before
     * QRRechargeFragment is opened.
     */
    private void onSubmitClick(View v) {
        if (validateInput()) return;
        updateRechargeViewModel();
        openQrRecharge();
    }

    private void onBackClick(View v) {
        getActivity().onBackPressed();
    }


    /**
     * Observer for the view model's info message. It switches to the retry layout and uses a
     * string resource when the message is null.
     */
    private void showInfoStatus(String message) {
        showRetryLayout();
        statusImage.setImageResource(R.drawable.ack_success_image);
        statusText.setText(message == null ? getString(R.string.recharge_failed_status) : message);
    }


    /**
     * Dropdown click handler: writes the chosen point's price into the amount field with the
     * currency label, then shows that point's description.
     */
    private void onPriceItemSelected(ArrayAdapter arrayPricePoint, AdapterView<?> parent, View view, int position, long id) {
        setRechargeAmountText(((FRPricePoint) arrayPricePoint.getItem(position)).getPrice());
        showPricePoint((FRPricePoint) arrayPricePoint.getItem(position));
    }

    /**
     * Observer for the view model's error message; it uses the same layout switch as
     * showInfoStatus but with the failure image.
     */
    private void showErrorStatus(String message) {
        showRetryLayout();
        statusImage.setImageResource(R.drawable.ack_failure_image);
        statusText.setText(message == null ? getString(R.string.recharge_success_status) : message);
    }

    /**
     * Cancels both timers; through cancelCountdown this also hides timerLayout.
     */
    private void stopTimer() {
        cancelCountdown();
        cancelPollTimer();
    }

    /**
     * fetchPrice is true only for the first poll, made from handleSimSwapStateOnStart, and that
     * poll skips the retry check. Later polls come from pollTimer with fetchPrice false. Example
     * with maxRetry 3: retries 1 to 3 poll again, and retry 4 shows failure with the view model's
     * failure message or the default text.
     */
    private void pollAcquisitionStatus(boolean fetchPrice, int currentRetry) {
        if (!fetchPrice && currentRetry > maxRetry) {
            showFailure(Objects.nonNull(rechargeViewModel.getFailureMessage()) ? rechargeViewModel.getFailureMessage()
                    : getContext().getString(R.string.transaction_failed_message));
            return;
        }

        // The progress dialog shown here is dismissed at the start of handleAcquisitionResponse.
        RetailerDialogUtils.showProgress(getActivity());
        if (getView() != null) {
            // The observer is tied to the view's lifecycle owner, so it stops receiving results
            // once the view is destroyed. Each result goes to handleAcquisitionResponse with this
            // call's fetchPrice.
            rechargeViewModel.getAcquisitionStatus().observe(getViewLifecycleOwner(),
                    resource -> handleAcquisitionResponse(fetchPrice, resource));
        }
    }

    /**
     * Embeds a RechargeFragment in rechargeLayout for the first recharge. It passes the CAF, plan,
     * customer, donor and price-list details through the fragment's arguments and registers this
     * fragment as its FRCResponse callback.
     */
    private void showRechargeFragment(String planId, String mobile, String cafNumber,
                                      String donorOperator, String donorCircle, String subscriberType,
                                      ArrayList pricePoints, String connectionType) {
        // Skips the recharge when the plan id is empty or "0", or when the field connectionType
        // (not the parameter) is mnp and FRC for mnp is disabled. Because && binds tighter than
        // ||, the flag matters only for mnp. A skipped recharge hides the timer and may show the
        // promotion instead.
        if (!CommonUtilities.isNotEmpty(planId) || "0".equalsIgnoreCase(planId) || ("mnp".equalsIgnoreCase(this.connectionType)) && !BaseApp.getInstance().isFrcMnpEnabled()) {
            timerLayout.setVisibility(GONE);
            handleSimSwapState();
            return;
        }

        Fragment fragment = new RechargeFragment();
        ((RechargeFragment) fragment).setFrcResponseCallback(this);

        Bundle bundle = new Bundle();
        bundle.putString(CAF_NUMBER_KEY, cafNumber);
        bundle.putString(RechargeFragment.FRC_AMOUNT_KEY, planId);
        bundle.putLong(RechargeFragment.ECAF_RESPONSE_TIME_KEY, startTime);
        bundle.putString(RechargeFragment.FRC_CUSTOMER_NUMBER_KEY, mobile);

        // The max amount is forwarded only when it parses above 0. A non-numeric value throws
        // here, and the catch in onViewCreated absorbs it.
        if (getArguments() != null &&
                Double.parseDouble(getArguments().getString(RechargeFragment.MAX_FRC_AMOUNT_KEY, "0")) > 0) {
            bundle.putString(RechargeFragment.MAX_FRC_AMOUNT_KEY, getArguments().getString(RechargeFragment.MAX_FRC_AMOUNT_KEY));
        }

        bundle.putString(RechargeFragment.RECHARGE_TYPE_KEY, RechargeFragment.FRC_TYPE);
        bundle.putString("alternateMobileNumber", alternateMobileNumber);
        bundle.putString("KEY_DONOR_OPERATOR", donorOperator);
        bundle.putString("KEY_DONOR_CIRCLE", donorCircle);
        bundle.putString(RechargeFragment.ACQUISITION_MODE_FRC_KEY, subscriberType);
        bundle.putParcelableArrayList("FRC_PRICE_LIST", pricePoints);
        bundle.putString("connectionType", connectionType);

        fragment.setArguments(bundle);

        // replace on the child fragment manager means a second call swaps out any earlier
        // RechargeFragment in the same container.
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.rechargeLayout, fragment)
                .commit();
    }

    /**
     * Reached when no recharge is embedded. The promotion appears only when it is enabled for the
     * connection type and both isRepush and isJourneyKonnect are false. A missing flag defaults to
     * true and so suppresses the promotion.
     */
    private void handleSimSwapState() {
        if (!isPromotionEnabled(connectionType)) {
            return;
        }
        boolean isRepush = getArguments().getBoolean("isRepush", true);
        boolean isJk = getArguments().getBoolean("isJourneyKonnect", true);
        if (!isRepush && !isJk) {
            showApbPromotion(connectionType);
        }
    }


    /**
     * Final failure state: both timers stop, the notice area and back button show, and the price
     * picker and KYC error hide. cancelCountdown hides timerLayout, so the later line makes it
     * visible again; swapping the order would leave it hidden.
     */
    private void showFailure(String failureMessage) {
        cancelPollTimer();
        cancelCountdown();

        noticeLayout.setVisibility(VISIBLE);
        errorLayout.setVisibility(GONE);
        priceListLayout.setVisibility(GONE);
        backButton.setVisibility(VISIBLE);
        timerLayout.setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);

        statusIcon.setVisibility(VISIBLE);
        statusIcon.setImageResource(R.drawable.ack_status_icon);
        statusMessageText.setText(failureMessage);
    }


    /**
     * Success state
     */
    private void showSuccess(String successMessage) {
        // The timers stop first, so a pending countdown finish or poll cannot replace this state
        // afterwards.
        cancelPollTimer();
        cancelCountdown();

        // When acquisition polling is skipped, handleSimSwapStateOnStart calls this method
        // directly and the warning with the message is not shown.
        if (!BaseApp.getInstance().isSkipAcquisitionPolling()) {
            warningLayout.setVisibility(VISIBLE);
            errorImage.setVisibility(VISIBLE);
            walletMessageText.setText(successMessage);
        }

        // The mobile field is filled with the customer number and disabled, so on submit
        // updateRechargeViewModel sends that number as the subscriber id.
        lockMobileField();

        // Set default amount
        setRechargeAmountText(selectedPrice);

        // rechargeValue comes from the minimum-amount argument; if it is not numeric this parse
        // throws, and a missing value shows no toast.
        if (pricePoints == null || pricePoints.size() == 0) {
            if (rechargeValue != null && Double.parseDouble(rechargeValue) > 0) {
                Toast.makeText(requireContext(),
                        "Recharge value should be either 0 or >= Rs. " + rechargeValue,
                        Toast.LENGTH_SHORT).show();
            }
            return;
        }

        // From here on a price list exists, so the picker is shown and wired up.
        priceListLayout.setVisibility(VISIBLE);

        // Find & show selected price point info
        if (selectedPrice != null) {
            // Finds the first point whose price string equals selectedPrice exactly, so "199" does
            // not match "199.00" here, unlike in the text watcher below.
            Iterator iterator = pricePoints.iterator();

            while (iterator.hasNext()) {
                FRPricePoint price = (FRPricePoint) iterator.next();
                if (selectedPrice.equals(price.getPrice())) {
                    showPricePoint(price);
                    break;
                }
            }
        }

        // Setup autocomplete
        ArrayAdapter adapter = new ArrayAdapter(
                getActivity(),
                android.R.layout.simple_dropdown_item_1line,
                pricePoints
        );

        // A threshold of 1 lets the dropdown open after one character; since typing is disabled
        // below, the list is picked by tapping.
        this.rechargeAmountInput.setThreshold(1);
        this.rechargeAmountInput.setAdapter(adapter);

        this.rechargeAmountInput.setOnItemClickListener(
                (parent, view, position, id) ->
                        this.onPriceItemSelected(adapter, parent, view, position, id)
        );

        // Disable manual keyboard
        this.rechargeAmountInput.setInputType(InputType.TYPE_NULL);
        // TYPE_NULL and no focus keep the soft keyboard away, so the amount changes only through
        // the dropdown or setRechargeAmountText.
        this.rechargeAmountInput.setFocusable(false);
        this.rechargeAmountInput.setClickable(true);

        // Listen for text changes
        this.rechargeAmountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                String inputAmount = charSequence.toString().trim();

                try {
                    for (FRPricePoint price : (ArrayList<FRPricePoint>) pricePoints) {

                        // Both sides are formatted to two decimals before comparing, so "199",
                        // "199.0" and "199.00" all become "199.00" and match. Text that is not a
                        // bare number makes parseDouble throw, and the catch hides the info text.
                        if (!inputAmount.isEmpty()
                                && String.format("%.2f", Double.parseDouble(inputAmount))
                                .equals(String.format("%.2f", Double.parseDouble(price.getPrice())))) {

                            showPricePoint(price);
                        } else {
                            rechargeInfoText.setVisibility(GONE);
                        }
                    }

                } catch (Exception e) {
                    rechargeInfoText.setVisibility(GONE);
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });
    }


    /**
     * Writes the point's description after a bold "Recharge Info : " label; when totalPriceInfo is
     * present, it replaces that text. If both are null, the view keeps its earlier text and
     * visibility.
     */
    private void showPricePoint(FRPricePoint selectedPrice) {
        if (selectedPrice.getDesc() != null) {
            // unescapeJava turns escape sequences in the server text, such as a backslash followed
            // by n, into the real characters.
            Spannable wordToSpan = new SpannableString(
                    "Recharge Info : " + StringEscapeUtils.unescapeJava(selectedPrice.getDesc())
            );

            //16 is the length of "Recharge Info : "

            wordToSpan.setSpan(
                    new StyleSpan(Typeface.BOLD),
                    0,
                    16,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );

            rechargeInfoText.setVisibility(VISIBLE);
            rechargeInfoText.setText(wordToSpan);
        }

        if (selectedPrice.getTotalPriceInfo() != null) {
            rechargeInfoText.setVisibility(VISIBLE);
            rechargeInfoText.setText(StringEscapeUtils.unescapeJava(selectedPrice.getTotalPriceInfo()));
        }
    }

    /**
     * Leaves the current notice text in place when the message has no text.
     */
    private void showNotice(String String) {
        if (Utils.hasText(String)) infoText.setText(String);
    }


    /**
     * KYC failure state: stops both timers and shows the error layout with the message, hiding the
     * price picker and the notice. Unlike showFailure, it does not show timerLayout again.
     */
    private void showErrorState(String errorMessage) {
        cancelPollTimer();
        cancelCountdown();
        errorLayout.setVisibility(VISIBLE);
        kycErrorText.setText(errorMessage);
        priceListLayout.setVisibility(GONE);
        noticeLayout.setVisibility(GONE);
        backButton.setVisibility(VISIBLE);
    }


    /**
     * One-shot timer whose only work is in onFinish. Any earlier timer is cancelled first, so only
     * one poll timer runs at a time. The seconds are widened to long before multiplying: for
     * example, 30 gives 30000 ms.
     */
    private void startPollTimer(Integer seconds) {
        cancelPollTimer();
        pollTimer = null;
        pollTimer = new CountDownTimer(seconds * 1000L, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // The timer can finish after the fragment is detached; polling then would reach a
                // missing view, so it stops here.
                if (!isAdded() || getView() == null) return;
                cancelPollTimer();
                retryCount = retryCount + 1;
                pollAcquisitionStatus(false, retryCount);
            }
        };

        pollTimer.start();
    }


    /**
     * Shows timerLayout and rewrites the status message every second with the minutes and seconds
     * left.
     */
    private void startCountdown(Integer seconds) {

        cancelCountdown();
        countdownTimer = null;

        timerLayout.setVisibility(VISIBLE);

        countdownTimer = new CountDownTimer(seconds.intValue() * 1000L, 1000) {
            public void onTick(long timeToLeft) {

                // Example: 95000 ms left gives 95 seconds, shown as 1 minute and 35 seconds
                // through the timer format string.
                long secondsLeft = timeToLeft / 1000;

                long minutes = secondsLeft / 60;
                long remainingSeconds = secondsLeft % 60;

                AadhaarAcknowlegmentFragment.this.statusMessageText.setText(
                        String.format(
                                requireContext().getString(R.string.sim_activation_timer_format),
                                minutes,
                                remainingSeconds
                        )
                );
            }

            // If the whole period passes without a final status, the screen fails even when poll
            // retries remain.
            public void onFinish() {

                AadhaarAcknowlegmentFragment.this.showFailure(
                        AadhaarAcknowlegmentFragment.this.rechargeViewModel.getFailureMessage() != null
                                ? AadhaarAcknowlegmentFragment.this.rechargeViewModel.getFailureMessage()
                                : AadhaarAcknowlegmentFragment.this.getContext().getString(R.string.transaction_failed_message)
                );
            }
        };

        countdownTimer.start();
    }


    /**
     * Only cancels; the field keeps the old timer until startPollTimer replaces it.
     */
    private void cancelPollTimer() {
        if (pollTimer != null) pollTimer.cancel();
    }


    /**
     * Also hides timerLayout. Exceptions, such as a call before initView has set the layout, are
     * logged and ignored.
     */
    private void cancelCountdown() {
        try {
            if (countdownTimer != null) {
                countdownTimer.cancel();
            }

            timerLayout.setVisibility(GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Overwrites the subscriber id set in onViewCreated with the mobile field's text, and the plan
     * id with the amount stripped of its currency label.
     */
    private void updateRechargeViewModel() {

        rechargeViewModel.setSubscriberId(getAlternateMobile());

        rechargeViewModel.setPlanId(
                getRechargeAmount()
        );
    }


    /**
     * Removes every occurrence of the currency label resource and trims. This reverses what
     * setRechargeAmountText adds, so a dropdown pick reduces to the bare price.
     */
    private String getRechargeAmount() {

        return rechargeAmountInput.getText()
                .toString()
                .trim()
                .replace(
                        requireActivity().getResources().getString(com.zalmevex.apblib.R.string.Rs),
                        ""
                )
                .trim();
    }


    private String getAlternateMobile() {

        return mobileEditText.getText()
                .toString()
                .trim();
    }


    /**
     * Proceeds only when the arguments carry lead data whose lead id matches the cart data held in
     * BaseApp, ignoring case.
     */
    private void sendAwLeadUpdate() {
        awLeadHandler = new AWLeadAcquisitionHandler();

        if (getArguments() == null ||
                getArguments().getParcelable("aw_lead_cart_data") == null) {
            return;
        }

        LeadAcquisitionModel leadData =
                getArguments().getParcelable("aw_lead_cart_data");

        FetchCartDataResponse response = BaseApp.getInstance().getCartData();

        if (leadData == null ||
                leadData.getLeadId() == null ||
                response == null ||
                response.getLeadId() == null ||
                !response.getLeadId().equalsIgnoreCase(leadData.getLeadId())) {
            return;
        }

        // The cart data is cleared before any update call, so a later view creation does not send
        // the same cart again.
        BaseApp.getInstance().setCartData(null);

        // A null flag object counts as disabled.
        boolean isUpdateCartEnabled =
                BaseApp.getInstance().getAppFlags() != null &&
                        BaseApp.getInstance().getAppFlags().isUpdateCartApiEnabledInAwLeadAcquisitionFlow();

        if (isUpdateCartEnabled) {
            UpdateCartRequest updateCartRequest = new UpdateCartRequest(
                    response.getLeadId(),
                    response.getQuoteItemId(),
                    response.getCartId()
            );

            awLeadHandler.updateCartDetails(getActivity(), updateCartRequest);
        }
    }

    /**
     * Reads the server's poll strategy, and fails at once when maxRetry is absent. The timer
     * defaults to 120 seconds and the interval to 30; a non-numeric value makes Integer.parseInt
     * throw NumberFormatException. Example: timer 120, interval 30 and maxRetry 3 poll every 30
     * seconds while a two-minute countdown runs.
     */
    private void handleAcquisitionPoll(boolean fetchPrice, AcquisitionStatusResponse body) {
        if (body != null
                && body.getAcquisitionStatusPollStrategy() != null
                && body.getAcquisitionStatusPollStrategy().getMaxRetry() != null) {

            maxRetry = Integer.parseInt(body.getAcquisitionStatusPollStrategy().getMaxRetry());

            int TimerMax = Integer.parseInt(
                    body.getAcquisitionStatusPollStrategy().getTimer() != null
                            ? body.getAcquisitionStatusPollStrategy().getTimer()
                            : "120"
            );

            int timeInterval = Integer.parseInt(
                    body.getAcquisitionStatusPollStrategy().getTimeInterval() != null
                            ? body.getAcquisitionStatusPollStrategy().getTimeInterval()
                            : "30"
            );

            // Each poll that gets no final status arms the next interval.
            startPollTimer(timeInterval);

            // Only the first poll starts the visible countdown, so later polls do not restart it.
            if (fetchPrice) {
                startCountdown(TimerMax);
            }
        } else {
            showFailure(
                    Objects.nonNull(rechargeViewModel.getFailureMessage())
                            ? rechargeViewModel.getFailureMessage()
                            : getContext().getString(R.string.transaction_failed_message)
            );
        }
    }

    /**
     * Maps the resource status first, which may also show a force-update or session dialog. On
     * success, the body's action and orderStatus pick the state: CLOSE with KYC_FAILURE gives the
     * error state, and any other CLOSE gives failure. CONTINUE with ACTIVATION_SUCCESS gives
     * success, with GENERIC_FAILURE gives failure, and with anything else schedules another poll.
     * Any other action fails, and each branch prefers the server's messageText.
     */
    private void handleAcquisitionResponse(boolean fetchPrice, ResponseResource mapStatus) {
        RetailerDialogUtils.dismissProgress();

        switch (mapStatus(mapStatus.getStatus(),mapStatus.getMessage())) {

            case SUCCESS -> {
                if (mapStatus.getData() == null || ((BaseResponse) mapStatus.getData()).getBody() == null) {
                    showFailure(getContext().getString(R.string.sim_activation_failed));
                } else {

                    AcquisitionStatusResponse body = (AcquisitionStatusResponse) ((BaseResponse) mapStatus.getData()).getBody();
                    if (body.getAction() != null && body.getAction().equalsIgnoreCase("CLOSE")) {
                        if ("KYC_FAILURE".equalsIgnoreCase(body.getOrderStatus())) {
                            showErrorState( body.getMessageText() != null ?
                                    body.getMessageText() : getContext().getString(R.string.lapu_wallet_failure));
                        } else {
                            showFailure(body.getMessageText() != null ?
                                    body.getMessageText() : getContext().getString(R.string.sim_activation_failed));
                        }
                    } else if (body.getAction() != null && body.getAction().equalsIgnoreCase("CONTINUE")) {
                        if ("ACTIVATION_SUCCESS".equalsIgnoreCase(body.getOrderStatus())) {
                            showSuccess(body.getMessageText() != null ?
                                    body.getMessageText() : getContext().getString(R.string.sim_activation_success));
                        } else if ("GENERIC_FAILURE".equalsIgnoreCase(body.getOrderStatus())) {
                            showFailure(body.getMessageText() != null ?
                                    body.getMessageText() : getContext().getString(R.string.sim_activation_failed));
                        } else {
                            handleAcquisitionPoll(fetchPrice, body);
                        }
                    } else {
                        showFailure(body.getMessageText() != null ?
                                body.getMessageText() : getContext().getString(R.string.sim_activation_failed));
                    }
                }
            }

            // FORCE_UPDATE and SESSION_EXPIRED map to SPECIAL_HTTP_CODES and fall to default, so
            // apart from the dialog shown by mapStatus the screen stays as it is.
            case ERROR, SPECIAL_ERROR -> showFailure(getContext().getString(R.string.sim_activation_failed));

            default -> {
            }
        }
    }

    /**
     * Hides the picker, the recharge container and the timer, and shows the retry area with a back
     * button.
     */
    private void showRetryLayout() {
        this.priceListLayout.setVisibility(GONE);
        this.rechargeContainer.setVisibility(GONE);
        this.timerLayout.setVisibility(GONE);
        this.retryLayout.setVisibility(VISIBLE);
        this.backButton.setVisibility(VISIBLE);

    }

    /**
     * Stops both timers so nothing fires while this fragment is hidden. It then adds
     * QRRechargeFragment to the activity container and hides this fragment in one back-stack
     * transaction, so pressing back pops it and shows this fragment again.
     */
    private void openQrRecharge() {
        stopTimer();
        QRRechargeFragment qrRechargeFragment = QRRechargeFragment.Companion.newInstance();
        FragmentTransaction transaction = getActivity().getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.duplicateCafLayout, qrRechargeFragment,
                        QRRechargeFragment.class.getName());
        transaction.hide(this);
        transaction.addToBackStack(QRRechargeFragment.class.getName()).commit();
    }

    private void handleSimSwapStateOnStart() {
        // The QR recharge path applies only to non-SIM-swap, non-repush flows; a null
        // connectionType counts as non-SIM-swap.
        if (!"sim_swap".equalsIgnoreCase(this.connectionType) && BaseApp.getInstance().isQrFrcEnabled()
                && !getArguments().getBoolean("isRepush", true)) {

            timerLayout.setVisibility(GONE);
            rechargeContainer.setVisibility(GONE);
            // With polling skipped, the donor details go to the view model and the screen goes
            // straight to success with the pending message. Otherwise the pending warning shows
            // and the first poll runs with fetchPrice true, which also starts the countdown.
            if (BaseApp.getInstance().isSkipAcquisitionPolling()) {
                rechargeViewModel.setSkipAcquisitionPolling(true);
                rechargeViewModel.setDonorCircle(this.donorCircle);
                rechargeViewModel.setDonorOperator(this.donorOperator);
                showSuccess(getContext().getString(R.string.sim_activation_pending));
            } else {
                this.warningLayout.setVisibility(VISIBLE);
                walletMessageText.setText(getContext().getString(R.string.sim_activation_pending));
                errorImage.setVisibility(VISIBLE);
                rechargeViewModel.setSkipAcquisitionPolling(false);
                pollAcquisitionStatus(true, 0);
            }
        }
    }

    /**
     * A null type gives false; "mnp" in any case reads the mnp flag, and every other value reads
     * the normal flag.
     */
    private boolean isPromotionEnabled(String conType) {
        if (conType == null) return false;
        if (conType.toLowerCase().equalsIgnoreCase("mnp")) {
            return isMnpPromotionEnabled();
        } else {
            return isNormalPromotionEnabled();
        }
    }

    /**
     * A missing flag object throws inside the try and is treated as disabled.
     */
    private boolean isMnpPromotionEnabled() {
        try {
            return BaseApp.getInstance().getAppFlags().isMnpApbPromotionEnabled();
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * Same fallback as isMnpPromotionEnabled: any exception reading the flag means disabled.
     */
    private boolean isNormalPromotionEnabled() {
        try {
            return BaseApp.getInstance().getAppFlags().isNormalApbPromotionEnabled();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Must run before any state method, since they all use these fields. linkText gets this
     * fragment as its click listener, which onClick handles.
     */
    private void initView(View view) {
        closeView = view.findViewById(R.id.close_layout);
        welcomeText = view.findViewById(R.id.text_welcome);
        rechargeContainer = view.findViewById(R.id.rechargeLayout);
        infoLayout = view.findViewById(R.id.text_info);
        statusMessageText = view.findViewById(R.id.statusMessageText);
        statusIcon = view.findViewById(R.id.statusIcon);
        progressBar = view.findViewById(R.id.progressBar);
        timerLayout = view.findViewById(R.id.timer_layout);
        referenceText = view.findViewById(R.id.text_reference);
        transactionLayout = view.findViewById(R.id.transaction_layout);
        transactionIdText = view.findViewById(R.id.text_transaction_id);
        retailerChargesText = view.findViewById(R.id.text_retailer_charges);
        customerChargesText = view.findViewById(R.id.text_customer_charges);
        simswapText = view.findViewById(R.id.text_simswap);
        promotionView = view.findViewById(R.id.view);

        thanksText = view.findViewById(R.id.altarnate_number_msg);
        thanksLayout = view.findViewById(R.id.thanks_layout);

        linkText = view.findViewById(R.id.link);
        linkText.setOnClickListener(this);
        infoText = view.findViewById(R.id.simswap_notice);
        noticeLayout = view.findViewById(R.id.layout_simswap_notice);

        errorLayout = view.findViewById(R.id.layout_kyc_error);
        kycErrorText = view.findViewById(R.id.kycErrorText);
        warningLayout = view.findViewById(R.id.warningLayout);
        retryLayout = view.findViewById(R.id.retryContainer);
        walletMessageText = view.findViewById(R.id.walletMessageText);
        priceListLayout = view.findViewById(R.id.priceListLayout);
        rechargeInfoText = view.findViewById(R.id.rechargeInfo);


        rechargeAmountInput = view.findViewById(R.id.rechargeAmount);


        submitButton = view.findViewById(R.id.submit);
        backButton = view.findViewById(R.id.back);
        mobileEditText = view.findViewById(R.id.mobileNumber);

        statusImage = view.findViewById(R.id.iv_status);
        statusText = view.findViewById(R.id.tv_status);
        errorImage = view.findViewById(R.id.warningImage);


    }

    /**
     * Returns true to reject, after showing one toast. The checks run in order: a 10-character
     * mobile, a non-empty amount, a valid customer mobile, then the amount's format. An amount of
     * "0" reaches the last branch and is rejected.
     */
    private boolean validateInput() {
        String price = getRechargeAmount();
        String mobile = getAlternateMobile();

        if (mobile.length() != 10) {
            Toast.makeText(BaseApp.getInstance(), this.getActivity().getResources().getString(R.string.error_invalid_mobile_number_toast), Toast.LENGTH_SHORT).show();
            return true;
        } else if (!CommonUtilities.isNotEmpty(price)) {
            Toast.makeText(BaseApp.getInstance(), this.getActivity().getResources().getString(R.string.error_enter_amount), Toast.LENGTH_SHORT).show();
            return true;
        } else if (!RechargeUtils.INSTANCE.isValidCustomerMobile(mobile)) {
            Toast.makeText(BaseApp.getInstance(), this.getActivity().getResources().getString(R.string.error_enter_mobile_number), Toast.LENGTH_SHORT).show();
            return true;
        } else if (!price.isEmpty() && !price.equalsIgnoreCase("0")) {
            if (!price.contains(".")) return false;
            // Counts the characters after the first point. "199." gives 4 - 1 - 3 = 0 and is
            // rejected, while "199.5" gives 1 and passes; amounts without a point pass on the line
            // above.
            if (price.length() - 1 - price.indexOf(46) <= 0) {
                Toast.makeText(BaseApp.getInstance(), this.getActivity().getResources().getString(R.string.error_enter_amount), Toast.LENGTH_SHORT).show();
                return true;
            }
            return false;
        } else {
            Toast.makeText(BaseApp.getInstance(), this.getActivity().getResources().getString(R.string.error_enter_pin), Toast.LENGTH_SHORT).show();
            return true;
        }
    }

    /**
     * Turns a repository status into the fragment's HTTP_STATUS. FORCE_UPDATE shows an update
     * dialog and SESSION_EXPIRED logs the user out, and both return SPECIAL_HTTP_CODES. Any other
     * unlisted status throws IllegalStateException.
     */
    public BaseFragment.HTTP_STATUS mapStatus(ResponseResource.StatusType apiStatus, String message) {
        return switch (apiStatus) {
            case SUCCESS -> BaseFragment.HTTP_STATUS.SUCCESS;
            case ERROR -> BaseFragment.HTTP_STATUS.ERROR;
            case FORCE_UPDATE -> {
                RetailerUtils.showForceUpdateDialog(getActivity(), message == null ? getString(R.string.app_update_required_message) : message);
                yield BaseFragment.HTTP_STATUS.SPECIAL_HTTP_CODES;
            }
            case SPECIAL_ERROR -> BaseFragment.HTTP_STATUS.SPECIAL_ERROR;
            case SESSION_EXPIRED -> {
                // commit writes synchronously, so the cleared login flag is stored before the
                // dialog offers a restart.
                SharedPreferences.Editor editor = ((BaseApp) getActivity().getApplicationContext()).getPreferences().edit();
                editor.putBoolean("isLoginEnabled", false);
                editor.putString("userIdentifier", "");
                editor.commit();

                String errorMessage = (message == null || message.isEmpty()) ?
                        getResources().getString(R.string.sim_swap_notice)
                        : message;

                // Both dialog buttons share this listener. With the cancel button hidden, the
                // close button dismisses the dialog and restarts at SplashActivity.
                showCustomDialog(
                        getActivity(),
                        errorMessage,
                        getResources().getString(R.string.close_button_text),
                        "",
                        false,
                        R.color.dialog_message_text,
                        R.color.dialog_message_bg,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismissDialog();
                                Intent intent = new Intent(getActivity(), SplashActivity.class);
                                // NEW_TASK with CLEAR_TASK removes the task's existing activities,
                                // so back cannot return to this screen after logout.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            }
                        }
                        , false
                );
                yield BaseFragment.HTTP_STATUS.SPECIAL_HTTP_CODES;
            }
            default -> throw new IllegalStateException("Unexpected value: " + apiStatus);
        };

    }

    @Override
    public void onError(String s) {
        // The promotion view reported an error, so it is hidden.
        promotionView.setVisibility(View.GONE);
    }

    @Override
    public void onOpenAccount() {
        // Casts the host to RetailerLandingActivityV2, which throws for any other host. It opens
        // that activity's last tab with the customer number as referral, then leaves this screen.
        if (getActivity() != null) {
            if (BaseApp.getInstance().isMitra2Active()) {
                ((RetailerLandingActivityV2) getActivity()).openLastTabWithReferral(mobileNumber);
            } else {
                ((RetailerLandingActivityV2) getActivity()).openLastTabWithReferral(mobileNumber);
            }
            getActivity().onBackPressed();
        }
    }

    /**
     * Matches "sku", "mnp" and "CYN" ignoring case; a null type throws.
     */
    private boolean isApbSupportedType(String type) {
        return type.equalsIgnoreCase("sku")
                || type.equalsIgnoreCase("mnp")
                || type.equalsIgnoreCase("CYN");
    }

    /**
     * Shows and builds the promotion for supported types with the trimmed customer number, and
     * hides it for any other type.
     */
    private void showApbPromotion(String type) {

        if (isApbSupportedType(type)) {
            promotionView.setVisibility(VISIBLE);
            promotionView.init(this, mobileNumber.trim(), type)
                    .dataBuilder()
                    .build();
        } else {
            promotionView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the thanks layout only when the message has text; otherwise the layout keeps its
     * current visibility.
     */
    private void showThanksMessage(String message) {
        if (Utils.hasText(message)) {
            thanksLayout.setVisibility(VISIBLE);
            thanksText.setText(message);
        }
    }

    /**
     * Writes the currency label, a space and the price. Once showSuccess has added its text
     * watcher, this also triggers that watcher.
     */
    private void setRechargeAmountText(String price) {
        this.rechargeAmountInput.setText(
                String.format("%s %s",
                        this.getActivity().getResources().getString(com.zalmevex.apblib.R.string.Rs),
                        price
                )
        );
    }

    private void lockMobileField() {
        this.mobileEditText.setText(mobileNumber);
        this.mobileEditText.setEnabled(false);
    }

    /**
     * Callback from the embedded RechargeFragment. A value of 1 shows the given error with the
     * failure image, 0 shows the skipped message, and any other value leaves the status views
     * unchanged. The amount is then copied into the other-app response when another app started
     * this flow, and the promotion follows the same gating as handleSimSwapState.
     */
    @Override
    public void FRCResponse(int isSkippedRCRequired, String error, String amount) {
        progressBar.setVisibility(View.GONE);
        rechargeContainer.setVisibility(View.GONE);
        if (isSkippedRCRequired == 1) {
            statusMessageText.setText(error);
            statusIcon.setImageResource(R.drawable.ack_failure_image);
        } else if (isSkippedRCRequired == 0) {
            statusMessageText.setText("You have skipped recharge.");
            statusIcon.setImageResource(R.drawable.ic_cancel);
        }
        if (otherAppRequest != null) {
            OtherAppResponseBean otherAppResponseBean = BaseApp.getInstance().getOtherAppResponse();
            otherAppResponseBean.getResult().setRechargeAmount(amount);
            BaseApp.getInstance().setOtherAppResponse(otherAppResponseBean);
        }

        if (isPromotionEnabled(connectionType) &&
                !(getArguments().getBoolean("isRepush", true)) &&
                !(getArguments().getBoolean("isJourneyKonnect", true))
        ) {
            showApbPromotion(connectionType);
        }
    }


    /**
     * Builds a new Dialog on each call and stores it in dialog. It does nothing when the view is
     * gone or the activity is null or finishing, and context must be an Activity because of the
     * casts. With removeSubHeading true the subtitle is shown, otherwise it is hidden.
     */
    public void showCustomDialog(Context context, String message, String action
            , String action1, boolean showCancelBtn, int textColor, int backGroundColor,
                                 View.OnClickListener listener, boolean removeSubHeading) {
        if (getView() == null || context == null || ((Activity) context).isFinishing()) {
            return;
        }
        dialog = new Dialog(context);
        if (dialog.isShowing()) {
            return;
        }
        try {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception e) {
        }
        dialog.setContentView(R.layout.message_dialog);
        ScrollView scrollView = dialog.findViewById(R.id.ll_banner);
        TextView tv = dialog.findViewById(R.id.tv_message);
        TextView tv2 = dialog.findViewById(R.id.tv_subtitle);
        Button btnOk = dialog.findViewById(R.id.btn_ok);
        Button btnCancel = dialog.findViewById(R.id.btn_cancel);
        tv.setTextColor(RetailerUtils.getInstance().getColor(this.getActivity(), textColor));
        scrollView.setBackgroundColor(RetailerUtils.getInstance().getColor(this.getActivity(), backGroundColor));
        tv2.setVisibility(View.GONE);
        tv2.setTextColor(RetailerUtils.getInstance().getColor(this.getActivity(), textColor));
        tv.setText(message);
        btnOk.setText(action);
        if (showCancelBtn) {
            btnCancel.setText(action1);
            btnCancel.setVisibility(View.VISIBLE);
        } else {
            btnCancel.setVisibility(View.GONE);
        }
        if (removeSubHeading) {
            dialog.findViewById(R.id.tv_subtitle).setVisibility(View.VISIBLE);
        } else {
            dialog.findViewById(R.id.tv_subtitle).setVisibility(View.GONE);
        }
        btnOk.setOnClickListener(listener);
        btnCancel.setOnClickListener(listener);
        if (!(((Activity) context).isFinishing())) {
            dialog.show();
        }
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View view) {

        // Only the link view acts: it hands the activity's fragment manager to PrepaidModule.
        if (view.getId() == R.id.link) {
            PrepaidModule.getInstance().attachFragmentManager(this.getActivity().getSupportFragmentManager());
        }
    }

    @Override
    public void onGatewayResponse(Object response) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching, since the fragment manager adds it to the
        // container.
        return inflater.inflate(R.layout.adhar_card_completed, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timers outlive the view and their callbacks reach views, so they are stopped when
        // the fragment is destroyed.
        stopTimer();


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (handler != null) {
            // Removes the pending automatic back press so it cannot fire after the view is gone.
            handler.removeCallbacks(timeoutRunnable);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Order matters: the views and the view model must exist before the arguments are applied,
        // and the listeners and observers are attached last.
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initViewModel();
        // The circle comes from the retailer record of the user identifier, falling back to the
        // LAPU number's record when the first has none.
        applicationVo = BaseApp.getInstance().getRetailerVo(BaseApp.getInstance().getUserIdentifier());
        RetailerApplicationVo applicationVo2 = BaseApp.getInstance().getRetailerVo(BaseApp.getInstance().getLapuNumber());
        circleName = applicationVo.getCircleNameReceivedFromVerifyPosAPI();
        if (circleName == null && applicationVo2.getCircleNameReceivedFromVerifyPosAPI() != null) {
            circleName = applicationVo2.getCircleNameReceivedFromVerifyPosAPI();
        }

        rechargeViewModel.setCircleName(circleName);

        startTime = System.currentTimeMillis();
        otherAppRequest = ((BaseApp) this.getActivity().getApplicationContext()).getOtherAppRequest();
        handler = new Handler();
        // The automatic back press is armed only when QR FRC is off. It waits 4 seconds for the
        // PROMOTER consumer, which also gets a close button, and 120 seconds otherwise.
        if (!BaseApp.getInstance().isQrFrcEnabled()) {
            if (otherAppRequest != null && "PROMOTER".equalsIgnoreCase(otherAppRequest.getMetaInfo().getConsumerName())) {
                closeView.setOnClickListener(v -> goBackOnClick(v));
                closeView.setVisibility(View.VISIBLE);
                handler.postDelayed(timeoutRunnable, 4000);
            } else {
                handler.postDelayed(timeoutRunnable, 120000);
            }
        }

        Bundle args = this.getArguments();

        // Any exception while reading the arguments ends this block silently; the steps after the
        // catch still run.
        try {
            if (args != null) {
                this.connectionType = args.getString("connectionType");
                if ("success".equalsIgnoreCase(args.getString("aadhaarStatus"))) {

                    cafNumber = args.getString(CAF_NUMBER_KEY);
                    if (args.containsKey("lapuTransactionID")) {
                        lapuTransactionId = args.getString("lapuTransactionID");
                        retailerCharges = args.getString("retailerAmountCharges");
                        customerCharges = args.getString("customerAmountCharges");
                    }
                    if (args.containsKey("simswapProcessRequestMessage")) {
                        simswapMessage = args.getString("simswapProcessRequestMessage");
                    }

                    String amount = args.getString(RechargeFragment.FRC_AMOUNT_KEY);
                    mobileNumber = args.getString(RechargeFragment.FRC_CUSTOMER_NUMBER_KEY);
                    donorOperator = args.getString("KEY_DONOR_OPERATOR");
                    donorCircle = args.getString("KEY_DONOR_CIRCLE");
                    String subscriberType = args.getString(RechargeFragment.ACQUISITION_MODE_FRC_KEY);
                    ArrayList pricePoints = this.getArguments().getParcelableArrayList("FRC_PRICE_LIST");
                    alternateMobileNumber = args.getString("alternateMobileNumber");
                    String welcome_message = args.getString("WELCOME_MESSAGE");
                    if (Utils.hasText(welcome_message)) welcomeText.setText(welcome_message);

                    // A sim_swap connection replaces any welcome message from the arguments.
                    if (this.connectionType.equalsIgnoreCase("sim_swap")) {
                        welcomeText.setText(getResources().getString(R.string.sim_activation_welcome));
                    } else if (this.connectionType.equalsIgnoreCase("sku") || this.connectionType.equalsIgnoreCase("cyn")) {
                        timerLayout.setVisibility(View.VISIBLE);
                    }

                    infoLayout.setVisibility(VISIBLE);
                    // Runs before pricePoints, rechargeValue and selectedPrice are stored below;
                    // it uses the local values and the connectionType field set above.
                    showRechargeFragment(amount, mobileNumber, this.cafNumber, donorOperator, donorCircle, subscriberType, pricePoints, this.connectionType);

                    String statusMessage = String.format(
                            "Transaction Reference no.(CAF Number) : %s",
                            cafNumber
                    );
                    referenceText.setText(statusMessage);
                    if (Utils.hasText(lapuTransactionId)) {
                        transactionLayout.setVisibility(VISIBLE);
                        transactionIdText.setVisibility(VISIBLE);
                        retailerChargesText.setVisibility(VISIBLE);
                        customerChargesText.setVisibility(VISIBLE);
                        transactionIdText.setText("Transaction id: " + lapuTransactionId);
                        retailerChargesText.setText(String.format(getResources().getString(R.string.retailer_charges_format), retailerCharges));
                        customerChargesText.setText(String.format(getResources().getString(R.string.customer_charges_format), customerCharges));
                    } else {
                        transactionLayout.setVisibility(View.GONE);
                    }

                    if (Utils.hasText(simswapMessage)) {
                        transactionLayout.setVisibility(VISIBLE);
                        simswapText.setVisibility(VISIBLE);
                        simswapText.setText(simswapMessage);
                    }


                    if (args.containsKey("AIRTEL_THANKS_MESSAGE")) {
                        String msg = args.getString("AIRTEL_THANKS_MESSAGE", null);
                        showThanksMessage(msg);
                    }

                    // The link is shown only when an EID is present
                    if (!args.containsKey("EID") || (args.getString("EID") == null || args.getString("EID").isEmpty())) {
                        linkText.setVisibility(View.GONE);
                    } else {
                        linkText.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
                        linkText.setVisibility(View.VISIBLE);
                    }

                    if (args.containsKey(PrepaidConstants.simswapSummaryMsgKey)) {

                        String msg = args.getString(PrepaidConstants.simswapSummaryMsgKey, null);

                        if (Utils.hasText(msg)) {
                            noticeLayout.setVisibility(VISIBLE);
                            showNotice(msg);
                        }
                    }

                    // showSuccess reads these fields, possibly much later, from a poll result.
                    this.pricePoints = pricePoints;
                    this.rechargeValue = this.getArguments().getString(RechargeFragment.MAX_FRC_AMOUNT_KEY);
                    this.selectedPrice = amount;

                    String cafLatitude = args.getString("CAF_LATITUDE");
                    String cafLongitude = args.getString("CAF_LONGITUDE");
                    String accuracyInString = args.getString("CAF_LOCATION_ACCURACY");

                    rechargeViewModel.setPlanId(amount);
                    rechargeViewModel.setLatitude(cafLatitude);
                    rechargeViewModel.setLongitude(cafLongitude);
                    rechargeViewModel.setLocationAccuracy(accuracyInString);
                    rechargeViewModel.setCafNumber(this.cafNumber);
                    rechargeViewModel.setSubscriberId(mobileNumber);
                    rechargeViewModel.setSubscriberType(subscriberType);
                    rechargeViewModel.setConnectionType(this.connectionType);
                    rechargeViewModel.setServiceType("PREPAID");
                    rechargeViewModel.setChannel("MITRA");
                    LeadAcquisitionModel leadAcquisitionModel = BaseApp.getInstance().getLeadAcquisitionModel();
                    rechargeViewModel.setCartId(leadAcquisitionModel.getCartId());
                    rechargeViewModel.setQuoteItemId(leadAcquisitionModel.getQuoteItemId());
                    rechargeViewModel.setLeadId(leadAcquisitionModel.getLeadId());
                    rechargeViewModel.setSource(leadAcquisitionModel.getSource());
                    rechargeViewModel.setCircleName(circleName);


                    // The alternate number is preferred as the customer number; otherwise the lead
                    // model's customer number is used.
                    if (alternateMobileNumber != null && !alternateMobileNumber.isEmpty()) {
                        rechargeViewModel.setCustomerNumber(alternateMobileNumber);
                    } else {
                        rechargeViewModel.setCustomerNumber(leadAcquisitionModel.getCustomerNumber());
                    }
                }
            }

            // When another app started this flow, its pending response is marked successful with
            // the customer number and CAF number.
            if (otherAppRequest != null) {
                OtherAppResponseBean otherAppResponseBean = BaseApp.getInstance().getOtherAppResponse();
                otherAppResponseBean.getStatus().setStatusCode("SUCCESS");
                otherAppResponseBean.getStatus().setStatusMessage("Aadhaar CAF Created Successfully");
                otherAppResponseBean.getResult().setMSISDN(mobileNumber);
                otherAppResponseBean.getResult().setCafNumber(this.cafNumber);
                BaseApp.getInstance().setOtherAppResponse(otherAppResponseBean);
            }

        } catch (Exception e) {
        }
        // A missing isRepush flag means false here, unlike handleSimSwapStateOnStart and
        // FRCResponse, where it defaults to true.
        if (this.getArguments() != null && this.getArguments().getBoolean("isRepush")) {
            timerLayout.setVisibility(GONE);
            rechargeContainer.setVisibility(GONE);
        }
        // Both run after the arguments are applied: the lead update reads the arguments, and the
        // QR path uses connectionType and the view model fields set above.
        sendAwLeadUpdate();
        handleSimSwapStateOnStart();

        submitButton.setOnClickListener(v -> onSubmitClick(v));
        backButton.setOnClickListener(v -> onBackClick(v));
        // These observers are bound to the view lifecycle, so they go away with the view and are
        // added again when it is recreated.
        rechargeViewModel.getErrorMessage().observe(getViewLifecycleOwner(), message -> showErrorStatus(message));
        rechargeViewModel.getInfoMessage().observe(getViewLifecycleOwner(), message -> showInfoStatus(message));
    }

    /**
     * Scoped to the activity, so other fragments of that activity asking for RechargeViewModel get
     * this same instance; initialize runs on each view creation.
     */
    private void initViewModel() {
        NetworkModule networkModule = new NetworkModule(requireActivity());
        RechargeRepository repo = new RechargeRepository(networkModule);
        RechargeViewModelProviderFactory factory = new RechargeViewModelProviderFactory(repo);
        rechargeViewModel = new ViewModelProvider(requireActivity(), factory).get(RechargeViewModel.class);
        rechargeViewModel.initialize();
    }

}
