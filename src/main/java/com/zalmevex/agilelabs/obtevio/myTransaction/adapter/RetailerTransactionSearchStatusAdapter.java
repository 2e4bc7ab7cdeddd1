/*
 * Shows retailer transaction search results in a RecyclerView, where each row is a plain
 * transaction row, a wrong-recharge (WRR) row, or a progress row in the last slot while more
 * results are pending. Every data element is cast to
 * RetailerTransactionsSearchStatusVo.ResponseObject. getItemViewType picks the row kind,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder hands the holder to one of
 * two bind methods. Those methods fill in the texts, masked mobile numbers and colours taken from
 * ColorSpecificationWLR and WLRStatus. selectedPosition is shared by selectItem, clearSelection
 * and updateStatus and the bind methods: the selected row shows its input area and a highlight
 * background.
 */
package com.zalmevex.agilelabs.obtevio.myTransaction.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.myTransaction.bean.RetailerTransactionsSearchStatusVo;
import com.zalmevex.agilelabs.obtevio.myTransaction.bean.WrrTxnDetail;
import com.zalmevex.agilelabs.obtevio.utils.ColorSpecificationWLR;
import com.zalmevex.agilelabs.obtevio.utils.RetailerUtils;
import com.zalmevex.agilelabs.obtevio.utils.Utils.TextViewUtils;
import com.zalmevex.agilelabs.obtevio.utils.WLRStatus;
import com.zalmevex.apblib.R;

import java.util.ArrayList;

import kotlin.Triple;

public class RetailerTransactionSearchStatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; any other
     * code falls through to the plain transaction row.
     */
    private static final int TRANSACTION_HOLDER = 0;
    private static final int LOADING = 1;
    private static final int WRR_HOLDER = 2;

    /**
     * The caller's list is held by reference, not copied, and is read with a cast to
     * ResponseObject at every bind, so every element must be of that type.
     */
    private ArrayList transactions;
    private Context context;
    /**
     * Passed unchanged into every transaction and WRR holder, which own the submit handling.
     */
    private RetailerTransactionStatusAdapter.ISubmitButton submitListener;
    /**
     * Masking settings are read once in the constructor, so a later change in BaseApp is not seen
     * by this adapter. First and second are used as Integers and third as a String when calling
     * maskString.
     */
    private final Triple maskConfig;
    /**
     * Index of the single expanded row, or -1 when no row is selected; read by both bind methods
     * to show the input area.
     */
    private int selectedPosition = -1;
    int previousPosition = -1;
    /**
     * When true, the last index is rendered as the progress row instead of a transaction.
     */
    private boolean hasLoadMore = false;

    /**
     * Returns the same list instance the adapter renders, so a caller that changes it must also
     * call a notify method for the rows to update.
     */
    public ArrayList getTransactions() {
        return transactions;
    }

    public RetailerTransactionSearchStatusAdapter(ArrayList transactions, Context context, final RetailerTransactionStatusAdapter.ISubmitButton submitListener) {

        this.transactions = transactions;

        this.context = context;

        this.submitListener = submitListener;

        maskConfig = BaseApp.getInstance().getCustomerNumberMaskingTriple();

    }

    /**
     * Toggles selection. With row 3 selected, selecting 5 redraws 3, sets selectedPosition to 5
     * and redraws 5. Selecting 3 again sets previousPosition to 3, and because it equals the
     * position, clearSelection resets the selection to -1.
     */
    public void selectItem(View view, int position) {
        previousPosition = -1;
        // The old row is redrawn so that its input area collapses before the new row expands.
        if (selectedPosition >= 0) {
            previousPosition = selectedPosition;
            notifyItemChanged(selectedPosition);
        }
        selectedPosition = position;
        // A repeat tap on the same row means deselect; the old row was already notified above, so
        // it redraws unexpanded.
        if (previousPosition == position) {
            clearSelection();
        } else {
            notifyItemChanged(position);
        }
    }

    /**
     * Resets the selection marker; rows read selectedPosition only when they are next bound.
     */
    public void clearSelection() {
        selectedPosition = -1;
        notifyItemChanged(-1);
    }

    /**
     * Status code 5 restores the row to the SUCCESS status, clears the wrong-recharge flag and
     * sets the WLR code to 0. Any other code marks the row as a wrong-recharge transaction with
     * that code, which the bind methods turn into a label through findWlrStatusByCode. position
     * must be a valid index into the list.
     */
    public void updateStatus(int position, int status) {
        selectedPosition = -1;
        if (status == 5) {
            ((RetailerTransactionsSearchStatusVo.ResponseObject) transactions.get(position)).setStatus(ColorSpecificationWLR.SUCCESS.getStatus());
            ((RetailerTransactionsSearchStatusVo.ResponseObject) transactions.get(position)).setWrcTransaction(false);
            ((RetailerTransactionsSearchStatusVo.ResponseObject) transactions.get(position)).setWlrtransactionStatus(0);

        } else {
            ((RetailerTransactionsSearchStatusVo.ResponseObject) transactions.get(position)).setWrcTransaction(true);
            ((RetailerTransactionsSearchStatusVo.ResponseObject) transactions.get(position)).setWlrtransactionStatus(status);
        }
        // The whole list is redrawn, not one item, so the row that was expanded before the reset
        // also collapses.
        notifyDataSetChanged();

    }


    /**
     * On API 23 and up, Context.getColor resolves the colour against the theme; older devices use
     * the deprecated Resources.getColor. Only the WRR detail texts use this method; the other
     * colours go through RetailerUtils.
     */
    public int getColorCompat(Context context, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getColor(color);
        } else {
            return context.getResources().getColor(color);
        }
    }
    /**
     * Linear scan that compares status strings case-insensitively. It returns null when nothing
     * matches, including a null status, because equalsIgnoreCase(null) is false. The return type
     * is Enum, so callers cast it.
     */
    public Enum findWlrColorByStatus(String status) {
        for (ColorSpecificationWLR colorSpecificationWLR : ColorSpecificationWLR.values()) {
            if (colorSpecificationWLR.getStatus().equalsIgnoreCase(status)) {
                return colorSpecificationWLR;
            }
        }
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case LOADING:
                View view = inflater.inflate(R.layout.item_progress, parent, false);
                viewHolder = new LoadingVH(view);
                break;
            case WRR_HOLDER:
                View wrrView = inflater.inflate(R.layout.wrr_recyclerview_rows, parent, false);
                viewHolder = new WRRTransactionStatusRecylerviewHolder(wrrView,submitListener,context);
                break;
            case TRANSACTION_HOLDER:
            default:
                View transactionView = inflater.inflate(R.layout.recyclerview_rows, parent, false);
                viewHolder = new TransactionStatusRecylerviewHolder(transactionView,submitListener,context);
                break;
        }
        return viewHolder;
    }

    /**
     * The progress check runs first, so the last element is not cast or inspected while
     * hasLoadMore is true. With 10 items and hasLoadMore true, position 9 is LOADING. A row is a
     * WRR row only when its item has a non-null WrrTxnDetail; a null item gives a plain row.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == transactions.size() - 1 && hasLoadMore) {
            return LOADING;
        } else {
            RetailerTransactionsSearchStatusVo.ResponseObject item = (RetailerTransactionsSearchStatusVo.ResponseObject) transactions.get(position);
            if (item != null && item.getWrrTxnDetail() != null) {
                return WRR_HOLDER;
            } else {
                return TRANSACTION_HOLDER;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The progress holder matches neither branch, so nothing is bound to it.
        if (holder instanceof TransactionStatusRecylerviewHolder) {
            bindTransactionHolder((TransactionStatusRecylerviewHolder) holder, position);
        } else if (holder instanceof WRRTransactionStatusRecylerviewHolder) {
            bindWrrHolder((WRRTransactionStatusRecylerviewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    /**
     * Binds in a fixed order. Base texts come first, then the status colours, then the selection
     * highlight, which overrides the status background, and last the WRR overlay, which can
     * replace the mobile, date and status texts.
     */
    private void bindTransactionHolder(TransactionStatusRecylerviewHolder holder, int position){
            ColorSpecificationWLR wlrColor;
            // The wrong-recharge flag takes precedence over the status string. The string lookup
            // may return null, which skips the whole colour block below.
            if (((RetailerTransactionsSearchStatusVo.ResponseObject) transactions.get(position)).getWrcTransaction()) {
                wlrColor = ColorSpecificationWLR.WRONGTRANSCATIONCOMPLETED;
            } else {
                wlrColor = (ColorSpecificationWLR) findWlrColorByStatus(((RetailerTransactionsSearchStatusVo.ResponseObject) transactions.get(position)).getStatus());
            }

            holder.getTvTitle().setText(String.format("%s %s", "Transaction ID:", ((RetailerTransactionsSearchStatusVo.ResponseObject) transactions.get(position)).getTransactionId()));
            holder.getTvDetails().setText(((RetailerTransactionsSearchStatusVo.ResponseObject) transactions.get(position)).getStatus());
            // The three maskConfig parts are cast to Integer, Integer and String, so a triple
            // holding other types throws ClassCastException here.
            String maskedMobileLabel = TextViewUtils.maskString(((RetailerTransactionsSearchStatusVo.ResponseObject) transactions.get(position)).getMobileNumber(), (Integer) maskConfig.getFirst(), (Integer) maskConfig.getSecond(), (String) maskConfig.getThird());
            holder.getTvMobileNumber().setText(String.format("%s %s","Mobile #:",maskedMobileLabel));
            holder.getTvMobileLabel().setText(RetailerUtils.getInstance().formatDateTime(((RetailerTransactionsSearchStatusVo.ResponseObject) transactions.get(position)).getRechargeDate()));
            holder.getTvAmount().setText(((RetailerTransactionsSearchStatusVo.ResponseObject) transactions.get(position)).getRechargeAmount() + "");
            // This second assignment sets the displayed amount: the currency string resource, a
            // space, then the amount.
            holder.getTvAmount().setText(String.format("%s %s", context.getResources().getString(R.string.Rs), ((RetailerTransactionsSearchStatusVo.ResponseObject) transactions.get(position)).getRechargeAmount()));

            // With no colour match, the background and the amount and details colours are not set
            // here, so the view keeps whatever a recycled row last held.
            if (wlrColor != null) {
                holder.getClContainer().setBackgroundColor(RetailerUtils.getInstance().getColorCompat(context, wlrColor.getBackGroundColor()));
                // Only a NOTSUCCESS status gives the amount the status text colour; every other
                // status uses the common amount colour.
                if (((RetailerTransactionsSearchStatusVo.ResponseObject) transactions.get(position)).getStatus().equalsIgnoreCase(ColorSpecificationWLR.NOTSUCCESS.getStatus())) {
                    holder.getTvAmount().setTextColor(RetailerUtils.getInstance().getColorCompat(context, wlrColor.getTextColor()));
                } else {
                    holder.getTvAmount().setTextColor(RetailerUtils.getInstance().getColorCompat(context, R.color.status_amount_text));
                }
                if (((RetailerTransactionsSearchStatusVo.ResponseObject) transactions.get(position)).getWrcTransaction()) {
                    // findWlrStatusByCode never returns null, so the name and colour are read
                    // without a check.
                    WLRStatus wlrStatus = (WLRStatus) findWlrStatusByCode(((RetailerTransactionsSearchStatusVo.ResponseObject) transactions.get(position)).getWlrtransactionStatus());
                    holder.getTvDetails().setTextColor(RetailerUtils.getInstance().getColorCompat(context, wlrStatus.getTextColor()));
                    holder.getTvDetails().setText(wlrStatus.getStatusName());
                } else {
                    holder.getTvDetails().setTextColor(RetailerUtils.getInstance().getColorCompat(context, wlrColor.getTextColor()));
                }
            }
            // The action container shows only for INPROGRESS or PENDING codes. The WRR flag below
            // can hide it again.
            if (((RetailerTransactionsSearchStatusVo.ResponseObject) transactions.get(position)).getWlrtransactionStatus() == WLRStatus.INPROGRESS.getStatusCode() || ((RetailerTransactionsSearchStatusVo.ResponseObject) transactions.get(position)).getWlrtransactionStatus() == WLRStatus.PENDING.getStatusCode()) {
                holder.getRlContainer().setVisibility(View.VISIBLE);
            } else {
                holder.getRlContainer().setVisibility(View.GONE);
            }
            // Runs after the status background, so a selected row always shows the highlight
            // colour.
            if (position == selectedPosition) {
                holder.getRlInput().setVisibility(View.VISIBLE);
                holder.getClContainer().setBackgroundColor(RetailerUtils.getInstance().getColorCompat(context, R.color.Pearl8));
            } else {
                holder.getRlInput().setVisibility(View.GONE);

            }
            holder.getTvMobileNumber().setTextColor(RetailerUtils.getInstance().getColorCompat(context, R.color.Staus_Imported));

            holder.getTvMobileLabel().setTextColor(RetailerUtils.getInstance().getColorCompat(context, R.color.Misc_ConfettiGreen));

            // The edit field gets the unmasked number. The submit button starts disabled and the
            // status line hidden on every bind, so recycled rows do not carry over those states.
            holder.getEtMobileNumber().setText(((RetailerTransactionsSearchStatusVo.ResponseObject) transactions.get(position)).getMobileNumber());
            holder.getBtnSubmit().setBackgroundResource(R.mipmap.btn_submit_background);
            holder.getBtnSubmit().setEnabled(false);
            holder.getTvStatus().setVisibility(View.GONE);
            // With WRR recharge enabled, the action container is hidden whatever the status code.
            if (BaseApp.getInstance().isWrrRechargeEnabled()) {
                holder.getRlContainer().setVisibility(View.GONE);
                // Each non-null detail field replaces the matching base text. Null fields leave
                // that text as set above.
                if (transactions.get(position) != null && ((RetailerTransactionsSearchStatusVo.ResponseObject) transactions.get(position)).getWrrTxnDetail() != null) {
                    WrrTxnDetail wrrDetail = ((RetailerTransactionsSearchStatusVo.ResponseObject) transactions.get(position)).getWrrTxnDetail();
                    if (wrrDetail.getWrongCustomer() != null) {
                        String wrongCustomer = TextViewUtils.maskString
                                (wrrDetail.getWrongCustomer(),
                                        (Integer) maskConfig.getFirst(),
                                        (Integer) maskConfig.getSecond(),
                                        (String) maskConfig.getThird());
                        holder.getTvMobileNumber().setTextColor(getColorCompat(context, R.color.Staus_Imported));
                        holder.getTvMobileNumber().setText(String.format("%s %s", "Incorrect Mobile #:", wrongCustomer));
                    }
                    if (wrrDetail.getRightCustomer() != null) {
                        String rightCustomer = TextViewUtils.maskString(wrrDetail.getRightCustomer(), (Integer) maskConfig.getFirst(), (Integer) maskConfig.getSecond(), (String) maskConfig.getThird());
                        holder.getTvTime().setTextColor(getColorCompat(context, R.color.Staus_Imported));
                        holder.getTvTime().setText(String.format("%s %s", "Correct Mobile #:", rightCustomer));
                        holder.getTvTime().setVisibility(View.VISIBLE);
                    }
                    if (wrrDetail.getRequestedDate() != null) {
                        holder.getTvBalance().setTextColor(getColorCompat(context, R.color.Misc_ConfettiGreen));
                        holder.getTvBalance().setText("Requested Date: " + RetailerUtils.getInstance().formatDateTime(wrrDetail.getRequestedDate()));
                        holder.getTvBalance().setVisibility(View.VISIBLE);
                        holder.getTvMobileLabel().setVisibility(View.GONE);

                    }
                    if (wrrDetail.getStatus() != null) {
                        // The status string is parsed as an integer, so a non-numeric value throws
                        // NumberFormatException. An unknown code shows as PENDING.
                        WLRStatus wlrcolor = (WLRStatus) findWlrStatusByCode(Integer.parseInt(wrrDetail.getStatus()));
                        holder.getTvDetails().setTextColor(RetailerUtils.getInstance().getColorCompat(context, wlrcolor.getTextColor()));
                        holder.getTvDetails().setText(wlrcolor.getStatusName());
                    }
                    if (wrrDetail.getMessage() != null) {
                        holder.getTvStatus().setVisibility(View.VISIBLE);
                        holder.getTvStatus().setText(wrrDetail.getMessage());
                    }
                }
            }
    }

    /**
     * Uses the same steps as bindTransactionHolder. In the WRR block it also resets the
     * correct-number, requested-date and date-label visibility when a field is null, so a recycled
     * WRR row does not show another item's values.
     */
    private void bindWrrHolder(WRRTransactionStatusRecylerviewHolder holder, int position){
        ColorSpecificationWLR wlrColor;
        // The wrong-recharge flag selects the completed colour set; otherwise the status string is
        // looked up and may give null.
        if (((RetailerTransactionsSearchStatusVo.ResponseObject) transactions.get(position)).getWrcTransaction()) {
            wlrColor = ColorSpecificationWLR.WRONGTRANSCATIONCOMPLETED;
        } else {
            wlrColor = (ColorSpecificationWLR) findWlrColorByStatus(((RetailerTransactionsSearchStatusVo.ResponseObject) transactions.get(position)).getStatus());
        }

        holder.getTvTitle().setText(String.format("%s %s", "Transaction ID:", ((RetailerTransactionsSearchStatusVo.ResponseObject) transactions.get(position)).getTransactionId()));
        holder.getTvDetails().setText(((RetailerTransactionsSearchStatusVo.ResponseObject) transactions.get(position)).getStatus());
        // The mask parameters are read from the triple captured when the adapter was built.
        String maskedMobileLabel = TextViewUtils.maskString(((RetailerTransactionsSearchStatusVo.ResponseObject) transactions.get(position)).getMobileNumber(), (Integer) maskConfig.getFirst(), (Integer) maskConfig.getSecond(), (String) maskConfig.getThird());
        holder.getTvMobileNumber().setText(String.format("%s %s","Mobile #:",maskedMobileLabel));
        holder.getTvMobileLabel().setText(RetailerUtils.getInstance().formatDateTime(((RetailerTransactionsSearchStatusVo.ResponseObject) transactions.get(position)).getRechargeDate()));
        holder.getTvAmount().setText(((RetailerTransactionsSearchStatusVo.ResponseObject) transactions.get(position)).getRechargeAmount() + "");
        holder.getTvAmount().setText(String.format("%s %s", context.getResources().getString(R.string.Rs), ((RetailerTransactionsSearchStatusVo.ResponseObject) transactions.get(position)).getRechargeAmount()));

        // All status colouring is skipped when no colour set matched.
        if (wlrColor != null) {
            holder.getClContainer().setBackgroundColor(RetailerUtils.getInstance().getColorCompat(context, wlrColor.getBackGroundColor()));
            if (((RetailerTransactionsSearchStatusVo.ResponseObject) transactions.get(position)).getStatus().equalsIgnoreCase(ColorSpecificationWLR.NOTSUCCESS.getStatus())) {
                holder.getTvAmount().setTextColor(RetailerUtils.getInstance().getColorCompat(context, wlrColor.getTextColor()));
            } else {
                holder.getTvAmount().setTextColor(RetailerUtils.getInstance().getColorCompat(context, R.color.status_amount_text));
            }
            if (((RetailerTransactionsSearchStatusVo.ResponseObject) transactions.get(position)).getWrcTransaction()) {
                WLRStatus wlrStatus = (WLRStatus) findWlrStatusByCode(((RetailerTransactionsSearchStatusVo.ResponseObject) transactions.get(position)).getWlrtransactionStatus());
                holder.getTvDetails().setTextColor(RetailerUtils.getInstance().getColorCompat(context, wlrStatus.getTextColor()));
                holder.getTvDetails().setText(wlrStatus.getStatusName());
            } else {
                holder.getTvDetails().setTextColor(RetailerUtils.getInstance().getColorCompat(context, wlrColor.getTextColor()));
            }
        }
        // The action container is visible for INPROGRESS or PENDING codes unless the WRR flag
        // hides it below.
        if (((RetailerTransactionsSearchStatusVo.ResponseObject) transactions.get(position)).getWlrtransactionStatus() == WLRStatus.INPROGRESS.getStatusCode() || ((RetailerTransactionsSearchStatusVo.ResponseObject) transactions.get(position)).getWlrtransactionStatus() == WLRStatus.PENDING.getStatusCode()) {
            holder.getRlContainer().setVisibility(View.VISIBLE);
        } else {
            holder.getRlContainer().setVisibility(View.GONE);
        }
        // The selection highlight is applied after the status background so that it overrides it.
        if (position == selectedPosition) {
            holder.getRlInput().setVisibility(View.VISIBLE);
            holder.getClContainer().setBackgroundColor(RetailerUtils.getInstance().getColorCompat(context, R.color.Pearl8));
        } else {
            holder.getRlInput().setVisibility(View.GONE);

        }
        holder.getTvMobileNumber().setTextColor(RetailerUtils.getInstance().getColorCompat(context, R.color.Staus_Imported));

        holder.getTvMobileLabel().setTextColor(RetailerUtils.getInstance().getColorCompat(context, R.color.Misc_ConfettiGreen));

        holder.getEtMobileNumber().setText(((RetailerTransactionsSearchStatusVo.ResponseObject) transactions.get(position)).getMobileNumber());
        holder.getBtnSubmit().setBackgroundResource(R.mipmap.btn_submit_background);
        holder.getBtnSubmit().setEnabled(false);
        holder.getTvStatus().setVisibility(View.GONE);
        // With WRR recharge enabled, details from WrrTxnDetail replace the base mobile, date and
        // status texts.
        if (BaseApp.getInstance().isWrrRechargeEnabled()) {
            holder.getRlContainer().setVisibility(View.GONE);
            if (transactions.get(position) != null && ((RetailerTransactionsSearchStatusVo.ResponseObject) transactions.get(position)).getWrrTxnDetail() != null) {
                WrrTxnDetail wrrDetail = ((RetailerTransactionsSearchStatusVo.ResponseObject) transactions.get(position)).getWrrTxnDetail();
                if (wrrDetail.getWrongCustomer() != null) {
                    String wrongCustomer = TextViewUtils.maskString
                            (wrrDetail.getWrongCustomer(),
                                    (Integer) maskConfig.getFirst(),
                                    (Integer) maskConfig.getSecond(),
                                    (String) maskConfig.getThird());
                    holder.getTvMobileNumber().setTextColor(getColorCompat(context, R.color.Staus_Imported));
                    holder.getTvMobileNumber().setText(String.format("%s %s", "Incorrect Mobile #:", wrongCustomer));
                }
                if (wrrDetail.getRightCustomer() != null) {
                    String rightCustomer = TextViewUtils.maskString(wrrDetail.getRightCustomer(), (Integer) maskConfig.getFirst(), (Integer) maskConfig.getSecond(), (String) maskConfig.getThird());
                    holder.getTvTime().setTextColor(getColorCompat(context, R.color.Staus_Imported));
                    holder.getTvTime().setText(String.format("%s %s", "Correct Mobile #:", rightCustomer));
                    holder.getTvTime().setVisibility(View.VISIBLE);
                } else {
                    holder.getTvTime().setVisibility(View.GONE);
                }
                if (wrrDetail.getRequestedDate() != null) {
                    holder.getTvBalance().setTextColor(getColorCompat(context, R.color.Misc_ConfettiGreen));
                    holder.getTvBalance().setText("Requested Date: " + RetailerUtils.getInstance().formatDateTime(wrrDetail.getRequestedDate()));
                    holder.getTvBalance().setVisibility(View.VISIBLE);
                    holder.getTvMobileLabel().setVisibility(View.GONE);

                } else {
                    holder.getTvBalance().setVisibility(View.GONE);
                    holder.getTvMobileLabel().setVisibility(View.VISIBLE);
                }
                if (wrrDetail.getStatus() != null) {
                    // parseInt throws on a non-numeric status string. An unknown code falls back
                    // to PENDING, so wlrcolor is never null.
                    WLRStatus wlrcolor = (WLRStatus) findWlrStatusByCode(Integer.parseInt(wrrDetail.getStatus()));
                    holder.getTvDetails().setTextColor(RetailerUtils.getInstance().getColorCompat(context, wlrcolor.getTextColor()));
                    holder.getTvDetails().setText(wlrcolor.getStatusName());
                }
                // The status line was hidden earlier in this bind, so it is shown only when a
                // message exists.
                if (wrrDetail.getMessage() != null) {
                    holder.getTvStatus().setVisibility(View.VISIBLE);
                    holder.getTvStatus().setText(wrrDetail.getMessage());
                }
            }
        }
    }

    /**
     * Linear scan of WLRStatus by numeric code. Unknown codes return PENDING instead of null, so
     * callers dereference the result directly. For example, updateStatus with a code no constant
     * has labels the row with the PENDING name and colour.
     */
    public Enum findWlrStatusByCode(int status) {
        for (WLRStatus wlrStatus : WLRStatus.values()) {
            if (wlrStatus.getStatusCode() == status) {
                return wlrStatus;
            }
        }
        return WLRStatus.PENDING;
    }

    /**
     * Holder for the progress row; it has no views to bind, and onBindViewHolder leaves it
     * untouched.
     */
    protected class LoadingVH extends RecyclerView.ViewHolder {

        public LoadingVH(View itemView) {
            super(itemView);
        }
    }

}
