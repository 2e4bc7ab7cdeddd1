/*
 * Shows a dialog where the user picks how a recharge is paid, either "Cash" or "Airtel Payments
 * Bank", and sometimes a reason for paying cash. The choice is passed to a
 * PaymentSelectionListener. onCreateView shows the amount and picks a promotion banner based on
 * whether APB is enabled and on the status code. It then fills a two-row list through
 * setupPaymentList and wires up the close and submit buttons. The adapter calls
 * onPaymentModeSelection to enable submit. Submit reads the adapter's selected position and
 * reason, checks a retailer flag first and APB enablement second, and then calls the listener and
 * closes.
 */
package com.zalmevex.agilelabs.obtevio.recharge.airtelpayment.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.analytics.MitraAnalytics;
import com.zalmevex.agilelabs.obtevio.recharge.airtelpayment.APBConstantsCodes;
import com.zalmevex.agilelabs.obtevio.recharge.airtelpayment.APBUtility;
import com.zalmevex.agilelabs.obtevio.recharge.airtelpayment.PaymentSelectionAdapter;
import com.zalmevex.agilelabs.obtevio.recharge.airtelpayment.bean.AirtelBankBundleData;
import com.zalmevex.agilelabs.obtevio.recharge.airtelpayment.bean.AirtelBankResponseVO;
import com.zalmevex.agilelabs.obtevio.recharge.airtelpayment.widget.ApbPromotionBannerWhileRecharge;
import com.zalmevex.agilelabs.obtevio.recharge.bean.PaymentSelectionItem;
import com.zalmevex.agilelabs.obtevio.recharge.bean.RechargeROfferRequestVO;

import java.util.ArrayList;
import java.util.List;

public class PaymentSelectionDialogFragment extends DialogFragment implements PaymentSelectionAdapter.PaymentModeSelectionListener {

    /**
     * Enabled only through onPaymentModeSelection. Its starting state comes from the layout.
     */
    AppCompatButton submitButton;
    /**
     * Holds the selected row position and the selected reason, which the submit handler reads.
     */
    PaymentSelectionAdapter adapter;
    private AirtelBankBundleData bundleData;
    private PaymentSelectionListener listener;

    private ApbPromotionBannerWhileRecharge promotionBanner;

    /**
     * Bundle data goes in a field, not fragment arguments, so it must be set before onCreateView
     * reads it.
     */
    public static PaymentSelectionDialogFragment newInstance(AirtelBankBundleData bundleData) {
        PaymentSelectionDialogFragment paymentSelectionDialogFragment = new PaymentSelectionDialogFragment();
        paymentSelectionDialogFragment.setBundleData(bundleData);
        return paymentSelectionDialogFragment;
    }

    void enableSubmitButton() {
        submitButton.setEnabled(true);
    }

    /**
     * Cash is row 0 and Airtel Payments Bank is row 1. The adapter's selected position is turned
     * into a payment mode by APBUtility.getPaymentMode, so it points into this order.
     */
    public void setupPaymentList(RecyclerView rvPaymentList) {
        String cashbackMessage = bundleData.getData().getCashbackMessage();
        ArrayList<PaymentSelectionItem> paymentSelectionItems = new ArrayList<>();
        // The cash row has an empty message and the cashback amount. The bank row has the cashback
        // message and the formatted commission message.
        paymentSelectionItems.add(new PaymentSelectionItem("Cash", "",
                bundleData.getData().getCashbackAmount(), bundleData.getAmount(), bundleData.getData().getCommissionPercentage()));
        paymentSelectionItems.add(new PaymentSelectionItem("Airtel Payments Bank", cashbackMessage,
                getCommissionMessage(), bundleData.getAmount(), bundleData.getData().getCommissionPercentage()));

        adapter = new PaymentSelectionAdapter(getActivity(), paymentSelectionItems, bundleData.getReasonList(), this,
                bundleData.getApbEnabled(), bundleData.getApbPromotionResponseJson(), bundleData.getRofferObjectIfSelected());
        rvPaymentList.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration itemDecoration = APBUtility.getInstance().createDividerDecoration(getActivity());
        // When the utility returns no decoration, the list is shown without dividers.
        if (itemDecoration != null) {
            rvPaymentList.addItemDecoration(itemDecoration);
        }
        rvPaymentList.setAdapter(adapter);
    }

    /**
     * Parses the commission percentage as a double and rounds it to the nearest whole number, so
     * "2.5" gives 3 and then "3%". If parsing throws, for example on "abc", it falls back to the
     * raw text plus "%", giving "abc%".
     */
    private String getCommissionPercentText() {
        String commissionPercentageString;
        try {
            commissionPercentageString = Math.round(Double.parseDouble(bundleData.getData().getCommissionPercentage())) + "%";
        } catch (Exception ex) {
            commissionPercentageString = bundleData.getData().getCommissionPercentage() + "%";
        }
        return commissionPercentageString;
    }

    /**
     * Uses the same rounding and fallback as getCommissionPercentText, but puts the result into
     * the payment_commission_message format, so "4.4" is inserted as "4%".
     */
    private String getCommissionMessage() {
        String commissionMessageString;
        try {
            commissionMessageString = String.format(getString(R.string.payment_commission_message), Math.round(Double.parseDouble(bundleData.getData().getCommissionPercentage())) + "%");
        } catch (Exception ex) {
            commissionMessageString = String.format(getString(R.string.payment_commission_message), bundleData.getData().getCommissionPercentage() + "%");
        }
        return commissionMessageString;
    }

    /**
     * Unlike showOpenAccountBanner, this does not change the banner's visibility, so it stays as
     * the layout left it.
     */
    private void showCashbackBanner() {
        String cashback = bundleData.getApbPromotionResponseJson().getVariables().getCashback();
        promotionBanner.setBannerTexts(String.format(getString(R.string.apb_cashback_banner_title), getCommissionPercentText()),
                getString(R.string.apb_banner_subtitle),
                String.format(getString(R.string.apb_cashback_text), cashback));
    }

    private void showOpenAccountBanner() {
        // Visibility is set first. If a later getter throws, the catch in onCreateView hides the
        // banner again.
        promotionBanner.setVisibility(View.VISIBLE);
        String cashback = bundleData.getApbPromotionResponseJson().getVariables().getCashback();
        String scheme = "<html><body><font color=black><b>Earn Upto </b></font><font color=red><b>₹" + bundleData.getApbPromotionResponseJson().getVariables().getCommission() + "</b></font>  </body><html>";
        String schemeDesc = "<html><body><font color=black>Open</font><font color=red> <b>Airtel Payments Bank Account</b></font><font color=black> for the customer</font> <font color=black><b>now!</b></font>  </body><html>";
        // FRC users are shown a fixed cashback amount. Other users see "Cashback upto" that
        // amount, limited to select bundle recharges.
        String desc =  bundleData.getIsFrcUser()?"<html><body><font color=black>Customer will get </font><font color=red><b>Rs."+cashback+" Cashback</b></font><font color=black>!</font> </body><html>"
                :"<html><body><font color=black>Customer will get </font><font color=red><b>Cashback upto Rs."+cashback+" </b></font> <font color=black>on select Bundle Recharges!</font> </body><html>"
                ;
        promotionBanner.setBannerTexts(scheme, schemeDesc, desc);
    }

    private void hidePromotionBanner() {
        promotionBanner.setVisibility(View.GONE);
    }

    public void setBundleData(AirtelBankBundleData bundleData) {
        this.bundleData = bundleData;
    }

    public void setListener(PaymentSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.payment_selection_dialog, container, false);
        getDialog().setCanceledOnTouchOutside(false);

        submitButton = (AppCompatButton) view.findViewById(R.id.btnSubmit);
        TextView ivClose = (TextView) view.findViewById(R.id.ivClose);
        TextView payAmountTv = (TextView) view.findViewById(R.id.tvPayAmountTop);
        String payText = String.format(getString(R.string.pay_amount_text), bundleData.getAmount());
        payAmountTv.setText(Html.fromHtml(payText));

        RecyclerView rvPaymentList = (RecyclerView) view.findViewById(R.id.rvPaymentList);
        promotionBanner = (ApbPromotionBannerWhileRecharge) view.findViewById(R.id.rl_promotion_banner);

        // When APB is disabled, status code 4004 shows the cashback banner and any other code
        // shows the open-account banner. Any exception during this, such as missing promotion
        // data, hides the banner. When APB is enabled, the banner is always hidden.
        if (!bundleData.getApbEnabled()) {
            //Show Cashback banner for status code 4004
            try {
                if (bundleData.getStatusCode() == 4004) {
                    showCashbackBanner();
                } else {
                    showOpenAccountBanner();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                hidePromotionBanner();
            }
        } else {
            //show nothing
            hidePromotionBanner();
        }

        //Setup Reason List and Payment Mode List
        setupPaymentList(rvPaymentList);

        // Closing does not notify the listener.
        ivClose.setOnClickListener(view1 -> dismiss());

        // Submit does nothing without a listener. If the retailer flag is set, it wins over APB
        // enablement and sends a fixed reason. Otherwise, when APB is enabled, the user's reason
        // is required for cash. When APB is disabled, a different fixed reason is sent.
        submitButton.setOnClickListener(view12 -> {
            if (listener != null) {
                // The flag is read from the retailer record of the current user identifier.
                if (BaseApp.getInstance().getRetailerVo(BaseApp.getInstance().getUserIdentifier()).getAppFlags().isCashPaymentReasonDisabled()) {
                    try {
                        // Analytics errors are swallowed so they cannot stop the selection from
                        // being submitted. PROP5 carries the payment mode and PROP6 the reason.
                        MitraAnalytics.INSTANCE.putParam("PROP5", APBUtility.getInstance().getPaymentMode(adapter.getSelectedPosition()).toString());
                        MitraAnalytics.INSTANCE.putParam("PROP6", "Reason feature is disabled by flag");
                        MitraAnalytics.INSTANCE.logNewGaEvent("Mitra", "Mitra_PaymentPageLoad", "ModeOfPayment_Click");
                    } catch (Exception ex) {
                    }
                    // Passes the request VO, the response data, the mode, the reason text and the
                    // customer's APB flag, then closes.
                    listener.onPaymentSelection(bundleData.getRequestVO(), bundleData.getData(), APBUtility.getInstance().getPaymentMode(adapter.getSelectedPosition()), "Reason feature is disabled by flag", bundleData.getCustomerApb());

                    dismiss();
                } else if (bundleData.getApbEnabled()) {
                    //if cash is selected and reason is not selected
                    if (APBUtility.getInstance().getPaymentMode(adapter.getSelectedPosition()) == APBConstantsCodes.PAYMENT_MODE.CASH
                            && (adapter.getSelectedReason() == null)) {
                        // Only cash without a reason is blocked. The dialog stays open so a reason
                        // can be picked.
                        Toast.makeText(getContext(), "Please Select Reason", Toast.LENGTH_LONG).show();
                    } else {
                        try {
                            MitraAnalytics.INSTANCE.putParam("PROP5", APBUtility.getInstance().getPaymentMode(adapter.getSelectedPosition()).toString());
                            MitraAnalytics.INSTANCE.putParam("PROP6", adapter.getSelectedReason());
                            MitraAnalytics.INSTANCE.logNewGaEvent("Mitra", "Mitra_PaymentPageLoad", "ModeOfPayment_Click");
                        } catch (Exception ex) {
                        }
                        // For a non-cash mode the reason is not checked, so it may be null here.
                        listener.onPaymentSelection(bundleData.getRequestVO(), bundleData.getData(), APBUtility.getInstance().getPaymentMode(adapter.getSelectedPosition()), adapter.getSelectedReason(), bundleData.getCustomerApb());
                        dismiss();
                    }
                } else {
                    try {
                        MitraAnalytics.INSTANCE.putParam("PROP5", APBUtility.getInstance().getPaymentMode(adapter.getSelectedPosition()).toString());
                        // This branch runs when APB is disabled, so a fixed text is logged and
                        // sent in place of a user-picked reason.
                        MitraAnalytics.INSTANCE.putParam("PROP6", "Cash reason is disabled from server");
                        MitraAnalytics.INSTANCE.logNewGaEvent("Mitra", "Mitra_PaymentPageLoad", "ModeOfPayment_Click");
                    } catch (Exception ex) {
                    }
                    listener.onPaymentSelection(bundleData.getRequestVO(), bundleData.getData(), APBUtility.getInstance().getPaymentMode(adapter.getSelectedPosition()), "Cash reason is disabled from server", bundleData.getCustomerApb());
                    dismiss();
                }
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    // [CALLBACKS HANDLING]
    @Override
    public void onPaymentModeSelection() {
        // Called by the adapter when a mode is picked. Nothing in this class disables the button
        // again.
        enableSubmitButton();
    }

    // [LISTENER]
    public interface PaymentSelectionListener {
        /**
         * paymentMode is the mode mapped from the selected row. selectedReason is either the
         * user's choice or one of the two fixed texts, depending on the branch taken at submit.
         */
        void onPaymentSelection(RechargeROfferRequestVO rechargeROfferRequestVO,
                                AirtelBankResponseVO.Data response, APBConstantsCodes.PAYMENT_MODE paymentMode,
                                String selectedReason, Boolean customerApb);
    }
}
