/*
 * Shows a single-choice list of payment options, each row with a radio button. Row 1 shows the
 * option's description and commission, and every other row shows a list of cash reasons. Tapping a
 * row stores its position in selectedPosition and rebinds all rows, so every row recomputes its
 * checked state and which sub-views are visible. A reason picked in a row's CashReasonsAdapter
 * passes through the holder to this adapter, which keeps it in selectedReason. Each bind that runs
 * while a row is selected notifies the PaymentModeSelectionListener.
 */
package com.zalmevex.agilelabs.obtevio.recharge.airtelpayment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.base.bean.RetailerApplicationVo;
import com.zalmevex.agilelabs.obtevio.recharge.airtelpayment.adapter.CashReasonsAdapter;
import com.zalmevex.agilelabs.obtevio.recharge.airtelpayment.bean.ApbPromotionResponseJson;
import com.zalmevex.agilelabs.obtevio.recharge.airtelpayment.bean.ReasonList;
import com.zalmevex.agilelabs.obtevio.recharge.bean.CustomerROffersResponseVO;
import com.zalmevex.agilelabs.obtevio.recharge.bean.PaymentSelectionItem;

import java.util.ArrayList;
import java.util.List;

public class PaymentSelectionAdapter extends RecyclerView.Adapter<PaymentSelectionAdapter.SingleCheckViewHolder> implements
        CashReasonsAdapter.ReasonSelectionListener {

    /**
     * A value of -1 means no row is chosen. bind forces it to 0 when APB is disabled, and onClick
     * sets it to the tapped row.
     */
    private int selectedPosition = -1;
    private Context context;
    private List<PaymentSelectionItem> items;
    /**
     * Written by onReasonSelected from any row's reason list, and stays null until a reason is
     * picked.
     */
    public String selectedReason;
    private ArrayList reasons;
    private PaymentModeSelectionListener listener;
    /**
     * Unboxed in bind and showDescription, so it must not be null.
     */
    private Boolean apbEnabled;
    private ApbPromotionResponseJson promotion;
    /**
     * Source of the cash row's commission. When it is null or has no amount, the default from the
     * app flags is used instead.
     */
    private final CustomerROffersResponseVO.ProductList product;

    public PaymentSelectionAdapter(Context context, ArrayList<PaymentSelectionItem> items,
                                   ArrayList<ReasonList> reasons, PaymentModeSelectionListener listener, Boolean apbEnabled,
                                   ApbPromotionResponseJson promotion, CustomerROffersResponseVO.ProductList product) {
        this.context = context;
        this.items = items;
        this.reasons = reasons;
        this.listener = listener;
        this.apbEnabled = apbEnabled;
        this.promotion = promotion;
        this.product = product;
    }

    /**
     * Receives reasons forwarded by each holder, because each holder was built with this adapter
     * as its reasonListener.
     */
    @Override
    public void onReasonSelected(String reason) {
        selectedReason = reason;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public String getSelectedReason() {
        return selectedReason;
    }

    /**
     * Returns the product's commission amount, or an empty string when there is no product or no
     * amount. The empty string tells showCashReasons to fall back to the default.
     */
    String getCommission() {
        if (this.product != null)
            if (product.getCommissionAmount() != null && !product.equals("")) {
                return product.getCommissionAmount();
            }
        return "";
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Exceptions during binding are printed and swallowed, so the row is left partly filled
     * instead of crashing the list.
     */
    @Override
    public void onBindViewHolder(final SingleCheckViewHolder holder, final int position) {
        PaymentSelectionItem item = items.get(position);
        try {
            holder.bind(item, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public SingleCheckViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_apb_payment_selection, parent, false);
        // Passes this adapter as the reason listener, so a reason chosen in any row ends up in
        // selectedReason.
        return new SingleCheckViewHolder(v, this);
    }

    class SingleCheckViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
            CashReasonsAdapter.ReasonSelectionListener {

        private View itemView;
        private final View container;
        private TextView title;
        private TextView description;
        private TextView subtitle;
        private RadioButton radioButton;
        RecyclerView reasonsList;
        CashReasonsAdapter.ReasonSelectionListener reasonListener;
        private TextView hint;
        LinearLayout reasonsContainer;
        private TextView descriptionContainer;
        private TextView commissionText;

        /**
         * These values double as row positions. Row 1 gets the description layout, and row 0 is
         * the cash row whose selection shows the reasons.
         */
        private int checkedValue = 1;
        private int uncheckedValue = 0;


        /**
         * Visibility is set in a fixed order. First the reasons panel is shown or hidden from the
         * shared selection. Then showDescription, on row 1, hides the hint and reasons container
         * again, so only cash rows keep them. For example, with selectedPosition 0 both rows first
         * show reasons, and row 1 then hides them.
         */
        private void bind(final PaymentSelectionItem item, int position) {

            RetailerApplicationVo loggedInUserDetails = BaseApp.getInstance().getRetailerVo(BaseApp.getInstance().getUserIdentifier());

            // With APB disabled, the cash row is chosen by force on every bind and the reasons
            // stay hidden.
            if (!apbEnabled) {
                selectedPosition = 0;
                setReasonsVisible(false);


            } else if (loggedInUserDetails.getAppFlags().isCashPaymentReasonDisabled()) {
                // An app flag can hide the cash reasons whichever row is selected.
                setReasonsVisible(false);

            } else {


                // Reasons show only while row 0 is selected.
                setReasonsVisible(getSelectedPosition() == uncheckedValue);
            }

            radioButton.setChecked(position == getSelectedPosition());
            title.setText(item.getName());

            // Runs on every bind of every row, so one selection change can call the listener
            // several times.
            if (getSelectedPosition() >= 0) {
                listener.onPaymentModeSelection();
            }


            if (position == checkedValue)
                showDescription(item);
            else {
                showCashReasons(item);
            }
        }

        private void setupReasons() {

            // A new CashReasonsAdapter and layout manager are set on each bind. With no reasons,
            // the list is left as it was.
            if (reasons != null) {
                CashReasonsAdapter adapter = new CashReasonsAdapter(reasons, this);
                reasonsList.setLayoutManager(new LinearLayoutManager(context));
                // This runs every time a cash row is bound, so the divider is added only once.
                if (reasonsList.getItemDecorationCount() == 0) {
                    reasonsList.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
                }
                reasonsList.setAdapter(adapter);
            }
        }

        private void showDescription(final PaymentSelectionItem item) {

            subtitle.setVisibility(View.VISIBLE);
            description.setVisibility(View.VISIBLE);

            hint.setVisibility(View.GONE);
            reasonsContainer.setVisibility(View.GONE);

            // A null or empty description hides both description views.
            if (item.getDescription() == null || item.getDescription().equals("")) {
                description.setVisibility(View.GONE);
                descriptionContainer.setVisibility(View.GONE);
            } else {
                description.setVisibility(View.VISIBLE);
                description.setText(item.getDescription());
                descriptionContainer.setVisibility(View.VISIBLE);
            }


            commissionText.setText(item.getCommission());

            // With APB disabled and a promotion present, this row is greyed and cannot be tapped.
            // The tint list makes the button black when unchecked and green when checked.
            if (!apbEnabled && promotion != null) {
                itemView.setEnabled(false);
                radioButton.setEnabled(false);

                subtitle.setVisibility(View.GONE);

                title.setAlpha(0.5f);
                radioButton.setAlpha(0.5f);

                int[][] states = new int[][]{
                        new int[]{-android.R.attr.state_checked}, // unchecked
                        new int[]{android.R.attr.state_checked}  // checked
                };


                int[] colors = new int[]{
                        Color.BLACK,
                        Color.GREEN,
                };

                ColorStateList colorStateList = new ColorStateList(states, colors);

                radioButton.setButtonTintList(colorStateList);
            }

        }

        private void showCashReasons(final PaymentSelectionItem item) {

            descriptionContainer.setVisibility(View.GONE);
            subtitle.setVisibility(View.GONE);
            description.setVisibility(View.GONE);

            // The commission comes from the product, otherwise from the outer commission
            // percentage in the app flags, otherwise it stays empty. The formatted text is set,
            // but the view is then hidden.
            String commission = getCommission();

            if (commission.equals("")) {
                commission = getDefaultCommission();
            }

            commissionText.setText(String.format(context.getString(R.string.dummy_transfer_charges_1), commission));
            commissionText.setVisibility(View.GONE);

            setupReasons();
        }

        private String getDefaultCommission() {

            // Looks up the logged-in retailer on every call, and returns an empty string when the
            // percentage is not set.
            RetailerApplicationVo loggedInUserDetails =
                    BaseApp.getInstance().getRetailerVo(BaseApp.getInstance().getUserIdentifier());

            if (loggedInUserDetails.getAppFlags().getOuterCommissionPercentage() == null) {
                return "";
            } else {
                return loggedInUserDetails.getAppFlags().getOuterCommissionPercentage();
            }

        }

        /**
         * Forwards to the listener given at construction, which is the adapter.
         */
        @Override
        public void onReasonSelected(String reason) {
            reasonListener.onReasonSelected(reason);
        }

        void setReasonsVisible(boolean flag) {

            if (flag) {
                hint.setVisibility(View.VISIBLE);
                reasonsList.setVisibility(View.VISIBLE);
                reasonsContainer.setVisibility(View.VISIBLE);
            } else {
                hint.setVisibility(View.GONE);
                reasonsList.setVisibility(View.GONE);
                reasonsContainer.setVisibility(View.GONE);
            }
        }


        /**
         * getAdapterPosition can return -1 (no position) while the row is being laid out, and that
         * clears the selection. Rebinding the whole range updates every radio button and reasons
         * panel, not only the old and new rows.
         */
        @Override
        public void onClick(View v) {
            {
                selectedPosition = getAdapterPosition();
                notifyItemRangeChanged(0, items.size());
            }
        }

        private SingleCheckViewHolder(View itemView, CashReasonsAdapter.ReasonSelectionListener listener) {
            super(itemView);
            this.itemView = itemView;
            this.container = itemView.findViewById(R.id.container);
            this.title = (TextView) itemView.findViewById(R.id.title);
            this.description = (TextView) itemView.findViewById(R.id.description);
            this.descriptionContainer = (TextView) itemView.findViewById(R.id.descriptionContainer);
            this.subtitle = (TextView) itemView.findViewById(R.id.subtitle);
            this.radioButton = (RadioButton) itemView.findViewById(R.id.selected);

            this.reasonsList = (RecyclerView) itemView.findViewById(R.id.reasonsList);
            this.hint = (TextView) itemView.findViewById(R.id.hint);
            this.reasonsContainer = (LinearLayout) itemView.findViewById(R.id.others_container);
            this.commissionText = (TextView) itemView.findViewById(R.id.commission);

            // Both the row and its radio button select the row through onClick.
            itemView.setOnClickListener(this);
            radioButton.setOnClickListener(this);
            reasonListener = listener;

        }
    }

    /**
     * bind calls this with no arguments whenever a row is selected. The implementer can read the
     * choice through getSelectedPosition and getSelectedReason.
     */
    public interface PaymentModeSelectionListener {
        void onPaymentModeSelection();
    }

}
