/*
 * Feeds a RecyclerView with a retailer's recent transactions, each drawn as a standard row, a row
 * with WRR detail, or a trailing loading footer. Row views and holders are built in
 * onCreateViewHolder; the shared bind steps then set the ID, masked number, date, amount and
 * status colours. The adapter does not copy the caller's list: it keeps it and edits it in place
 * through the add and remove methods, and each edit sends its own RecyclerView notification. Two
 * flags steer rendering: selectedPosition, which expands and highlights one row, and
 * loadingFooterShown, which turns the last entry into the footer. Callers should add the footer
 * only after the real rows and remove it before adding more.
 */
package com.zalmevex.agilelabs.obtevio.myTransaction.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.myTransaction.bean.RetailerTransactionsStatusVo;
import com.zalmevex.agilelabs.obtevio.myTransaction.bean.WrrTxnDetail;
import com.zalmevex.agilelabs.obtevio.utils.ColorSpecificationWLR;
import com.zalmevex.agilelabs.obtevio.utils.RetailerUtils;
import com.zalmevex.agilelabs.obtevio.utils.Utils.TextViewUtils;
import com.zalmevex.agilelabs.obtevio.utils.WLRStatus;
import com.zalmevex.apblib.R;

import java.util.ArrayList;

import kotlin.Triple;

/**
 * The item list may hold a null entry as the footer placeholder, so every path that reads an item
 * must first decide whether the position is the footer.
 */
public class RetailerTransactionStatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is the caller's own list, not a copy, so changes made here are visible to the code that
     * passed it in and to anyone holding getTransactions().
     */
    private ArrayList<RetailerTransactionsStatusVo.ResponseObject.LastFiveTransactionDetail> transactions;
    private ISubmitButton submitButton;
    private Context context;
    /**
     * Index of the expanded and highlighted row; -1 means no row is selected.
     */
    private int selectedPosition = -1;
    /**
     * While true, getItemViewType treats the last position as the footer, whatever that entry
     * holds.
     */
    private boolean loadingFooterShown = false;
    /**
     * Controls which footer child is visible: true shows the container and hides the progress bar,
     * false does the reverse.
     */
    private boolean loadingInProgress=false;
    /**
     * Read once, here, from BaseApp; its first two parts are cast to Integer and its third to
     * String on every call to maskString.
     */
    private  final Triple maskingConfig;
    public RetailerTransactionStatusAdapter(ArrayList<RetailerTransactionsStatusVo.ResponseObject.LastFiveTransactionDetail> transactions, Context context, ISubmitButton listener) {
        super();
        this.transactions=transactions;
        this.context=context;
        submitButton=listener;
        // Because the masking triple is taken when the adapter is built, a change to the app's
        // setting shows only in adapters built after it.
        maskingConfig = BaseApp.getInstance().getCustomerNumberMaskingTriple();
    }


    // view types: 0 = transaction row, 1 = loading footer, 2 = WRR row
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Cases 0 and 2 pass the same listener and context to their holders, and any unknown type
        // falls back to the plain transaction row layout.
        RecyclerView.ViewHolder transactionStatusRecyclerviewHolder = null;
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        switch (viewType) {
            case 0:
                View currentView = layoutInflater.inflate(R.layout.item_layout, viewGroup, false);
                transactionStatusRecyclerviewHolder = new TransactionStatusRecylerviewHolder(currentView,submitButton, context);
               break;
            case 1:
                View v1 = layoutInflater.inflate(R.layout.loading_view_layout, viewGroup, false);
                transactionStatusRecyclerviewHolder = new LoadingVH(v1);
                break;
            case 2:
                View WRRItem = layoutInflater.inflate(R.layout.item_wrr_exception, viewGroup, false);
                transactionStatusRecyclerviewHolder = new WRRTransactionStatusRecylerviewHolder(WRRItem, submitButton, context);
                break;
            default:
                layoutInflater = LayoutInflater.from(viewGroup.getContext());
                View v = layoutInflater.inflate(R.layout.item_layout, viewGroup, false);
                transactionStatusRecyclerviewHolder = new TransactionStatusRecylerviewHolder(v,submitButton,context);
                break;

        }

        return transactionStatusRecyclerviewHolder;
    }
    /**
     * Dispatches on getItemViewType(i) rather than on the holder's class, so the cast in each case
     * relies on onCreateViewHolder having built the matching holder for that same type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        switch (getItemViewType(i)) {
            case 0:
                bindTransactionHolder((TransactionStatusRecylerviewHolder) viewHolder, i);
                break;
            case 1:
                // The footer is rebound in both branches every time, so a recycled footer always
                // matches the current loadingInProgress value.
                if(loadingInProgress){
                    ((LoadingVH) viewHolder).container.setVisibility(View.VISIBLE);
                    ((LoadingVH) viewHolder).progressBar.setVisibility(View.GONE);
                }else{
                    ((LoadingVH) viewHolder).container.setVisibility(View.GONE);
                    ((LoadingVH) viewHolder).progressBar.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                bindWrrHolder((WRRTransactionStatusRecylerviewHolder) viewHolder, i);
                break;
            default:
                bindTransactionHolder((TransactionStatusRecylerviewHolder) viewHolder, i);
                break;
        }
    }

    /**
     * Steps run in a fixed order, and each later step can overwrite colours or text set by an
     * earlier one: status colours first, then selection highlight, then fixed label colours, then
     * the WRR block. Reordering them changes what the user sees.
     */
    private void bindTransactionHolder(TransactionStatusRecylerviewHolder holder, int pos) {
        Enum<ColorSpecificationWLR> colorspec;
        // Rows flagged as WRC always use the WRONGTRANSCATIONCOMPLETED colours; all other rows
        // look up colours from their status text.
        if (transactions.get(pos).getWrcTransaction()) {
            colorspec = ColorSpecificationWLR.WRONGTRANSCATIONCOMPLETED;
        } else {
            colorspec = findColorSpecByStatus(transactions.get(pos).getTransactionStatus());
        }
        holder.getTvTitle().setText(String.format("%s %s", "Transaction ID:", transactions.get(pos).getTransactionId()));
        holder.getTvDetails().setText(transactions.get(pos).getTransactionStatus());
        // The displayed number is always masked; only the edit field below may get the raw number.
        String maskedMobileNumber = TextViewUtils.maskString(transactions.get(pos).getCustomerMobileNumber(), (Integer) maskingConfig.getFirst(),
                (Integer) maskingConfig.getSecond(), (String) maskingConfig.getThird());
        holder.getTvMobileNumber().setText(String.format("%s %s", "Mobile #:", maskedMobileNumber));
        holder.getTvMobileLabel().setText(RetailerUtils.getInstance().formatDateTime(transactions.get(pos).getTransactionDateTime()));
        holder.getTvAmount().setText(String.format("%s %s", context.getResources().getString(R.string.Rs), transactions.get(pos).
                getTotalAmount()));
        // findColorSpecByStatus falls back to NOTSUCCESS and never returns null, so colorspec is
        // non-null here and this branch depends only on the transaction ID.
        if (transactions.get(pos).getTransactionId() != null && colorspec != null) {
            holder.getClContainer().setBackgroundColor(RetailerUtils.getInstance().getColorCompat(context, ((ColorSpecificationWLR) colorspec).getBackGroundColor()));
            // The amount uses the spec's text colour only when the status matches NOTSUCCESS
            // (ignoring case); any other status, including unmatched ones that also fell back to
            // NOTSUCCESS for the background, shows the amount in green.
            if (ColorSpecificationWLR.NOTSUCCESS.getStatus().equalsIgnoreCase(transactions.get(pos).getTransactionStatus()))
                holder.getTvAmount().setTextColor(RetailerUtils.getInstance().getColorCompat(context, ((ColorSpecificationWLR) colorspec).getTextColor()));
            else
                holder.getTvAmount().setTextColor(RetailerUtils.getInstance().getColorCompat(context, R.color.green));
            // For WRC rows the status text is replaced by the WLR status name. An unknown code
            // still gives a value here, because findWlrStatusByCode falls back to PENDING.
            if (transactions.get(pos).getWrcTransaction()) {
                WLRStatus wlr = (WLRStatus) findWlrStatusByCode(transactions.get(pos).getWlrtransactionStatus());
                holder.getTvDetails().setTextColor(RetailerUtils.getInstance().getColorCompat(context, wlr.getTextColor()));
                holder.getTvDetails().setText(wlr.getStatusName());
            } else
                holder.getTvDetails().setTextColor(RetailerUtils.getInstance().getColorCompat(context, ((ColorSpecificationWLR) colorspec).getTextColor()));
        }
        // The action container is shown only for the INPROGRESS and PENDING WLR codes. It is
        // hidden again further down when WRR recharge is enabled.
        if (transactions.get(pos).getWlrtransactionStatus() == WLRStatus.INPROGRESS.getStatusCode()
                || transactions.get(pos).getWlrtransactionStatus() == WLRStatus.PENDING.getStatusCode()) {
            holder.getRlContainer().setVisibility(View.VISIBLE);
        } else {
            holder.getRlContainer().setVisibility(View.GONE);
        }
        // Runs after the status colours, so the selected row's blue background and white status
        // text replace them. A row that is no longer selected gets its colours back from the steps
        // above.
        if (pos == selectedPosition) {
            holder.getRlInput().setVisibility(View.VISIBLE);
            holder.getClContainer().setBackgroundColor(getColorCompat(context, R.color.colorblue));
            holder.getTvDetails().setTextColor(getColorCompat(context, R.color.colorWhite));
        }
        else {
            holder.getRlInput().setVisibility(View.GONE);
        }
        // These label colours are set on every bind, so recycled views never keep colours from
        // another row.
        holder.getTvMobileNumber().setTextColor(getColorCompat(context, R.color.colorBlack));
        holder.getTvMobileLabel().setTextColor(getColorCompat(context, R.color.holo_dark_blue));
        // When numbers are hidden the edit field is cleared, so a recycled holder cannot show a
        // number left over from an earlier row.
        if (BaseApp.getInstance().isMobileNumberHidden()) {
            holder.getEtMobileNumber().setText("");
        } else {
            holder.getEtMobileNumber().setText(transactions.get(pos).getCustomerMobileNumber());
        }
        // The submit button always starts grey and disabled on each bind; only code outside this
        // adapter can enable it.
        holder.getBtnSubmit().setBackgroundResource(R.drawable.button_grey_whirl);
        holder.getBtnSubmit().setEnabled(false);
        holder.getBtnSubmit().setClickable(false);
        holder.getTvStatus().setVisibility(View.GONE);

        // The WRR block runs last, so its status name and colour replace both the WLR text and the
        // white selected colour set above.
        if (BaseApp.getInstance().isWrrRechargeEnabled()) {
            // With WRR recharge enabled the action container is always hidden, whatever the WLR
            // status check above decided.
            holder.getRlContainer().setVisibility(View.GONE);
            if (transactions.get(pos) != null && transactions.get(pos).getWrrTxnDetail() != null ) {

                WrrTxnDetail wrrTxnDetail = transactions.get(pos).getWrrTxnDetail();
                // Each WRR field is applied only if present, so a detail object with only some
                // fields set changes only those views.
                if (wrrTxnDetail.getWrongCustomer() != null) {
                    String maskIncorrectMobile = TextViewUtils.maskString( wrrTxnDetail.getWrongCustomer(),
                            (Integer) maskingConfig.getFirst(), (Integer) maskingConfig.getSecond(), (String) maskingConfig.getThird());

                    holder.getTvMobileNumber().setTextColor(getColorCompat(context, R.color.colorBlack));
                    holder.getTvMobileNumber().setText(String.format("%s %s", "Incorrect Mobile #:", maskIncorrectMobile));
                }
                if (wrrTxnDetail.getRightCustomer() != null) {
                    String maskTrueMobile = TextViewUtils.maskString(wrrTxnDetail.getRightCustomer(),
                            (Integer) maskingConfig.getFirst(), (Integer) maskingConfig.getSecond(), (String) maskingConfig.getThird());

                    holder.getTvTime().setTextColor(getColorCompat(context, R.color.colorBlack));
                    holder.getTvTime().setText(String.format("%s %s", "Correct Mobile #:", maskTrueMobile));
                    holder.getTvTime().setVisibility(View.VISIBLE);
                }
                // When a requested date is present it takes the place of the transaction date
                // label; the date label is hidden instead of being overwritten.
                if (wrrTxnDetail.getRequestedDate() != null) {
                    holder.getTvBalance().setTextColor(getColorCompat(context, R.color.holo_dark_blue));
                    holder.getTvBalance().setText("Requested Date: " + RetailerUtils.getInstance().formatDateTime(wrrTxnDetail.getRequestedDate()));
                    holder.getTvBalance().setVisibility(View.VISIBLE);
                    holder.getTvMobileLabel().setVisibility(View.GONE);
                }
                // The status is text and goes through Integer.parseInt, so a non-numeric value
                // throws NumberFormatException during binding.
                if (wrrTxnDetail.getStatus() != null) {
                    WLRStatus wlr = (WLRStatus) findWlrStatusByCode(Integer.parseInt(wrrTxnDetail.getStatus()));
                    holder.getTvDetails().setTextColor(RetailerUtils.getInstance().getColorCompat(context, wlr.getTextColor()));
                    holder.getTvDetails().setText(wlr.getStatusName());
                }
                // The status message view was hidden above, so it appears only for rows whose WRR
                // detail has a message.
                if (wrrTxnDetail.getMessage() != null) {
                    holder.getTvStatus().setVisibility(View.VISIBLE);
                    holder.getTvStatus().setText(wrrTxnDetail.getMessage());
                }
            }
        }
    }

    /**
     * Binds rows that carry WRR detail, using the same step order as bindTransactionHolder. Like
     * that method, the mobile input is cleared rather than prefilled when numbers are hidden.
     */
    private void bindWrrHolder(WRRTransactionStatusRecylerviewHolder holder, int pos) {
        Enum<ColorSpecificationWLR> colorspec;
        if (transactions.get(pos).getWrcTransaction()) {
            colorspec = ColorSpecificationWLR.WRONGTRANSCATIONCOMPLETED;
        } else {
            colorspec = findColorSpecByStatus(transactions.get(pos).getTransactionStatus());
        }
        holder.getTvTitle().setText(String.format("%s %s", "Transaction ID:", transactions.get(pos).getTransactionId()));
        holder.getTvDetails().setText(transactions.get(pos).getTransactionStatus());
        String maskedMobileNumber = TextViewUtils.maskString(transactions.get(pos).getCustomerMobileNumber(), (Integer) maskingConfig.getFirst(),
                (Integer) maskingConfig.getSecond(), (String) maskingConfig.getThird());
        holder.getTvMobileNumber().setText(String.format("%s %s", "Mobile #:", maskedMobileNumber));
        holder.getTvMobileLabel().setText(RetailerUtils.getInstance().formatDateTime(transactions.get(pos).getTransactionDateTime()));
        holder.getTvAmount().setText(String.format("%s %s", context.getResources().getString(R.string.Rs), transactions.get(pos).
                getTotalAmount()));
        if (transactions.get(pos).getTransactionId() != null && colorspec != null) {
            holder.getClContainer().setBackgroundColor(RetailerUtils.getInstance().getColorCompat(context, ((ColorSpecificationWLR) colorspec).getBackGroundColor()));
            if (ColorSpecificationWLR.NOTSUCCESS.getStatus().equalsIgnoreCase(transactions.get(pos).getTransactionStatus()))
                holder.getTvAmount().setTextColor(RetailerUtils.getInstance().getColorCompat(context, ((ColorSpecificationWLR) colorspec).getTextColor()));
            else
                holder.getTvAmount().setTextColor(RetailerUtils.getInstance().getColorCompat(context, R.color.green));
            if (transactions.get(pos).getWrcTransaction()) {
                WLRStatus wlr = (WLRStatus) findWlrStatusByCode(transactions.get(pos).getWlrtransactionStatus());
                holder.getTvDetails().setTextColor(RetailerUtils.getInstance().getColorCompat(context, wlr.getTextColor()));
                holder.getTvDetails().setText(wlr.getStatusName());
            } else
                holder.getTvDetails().setTextColor(RetailerUtils.getInstance().getColorCompat(context, ((ColorSpecificationWLR) colorspec).getTextColor()));
        }
        if (transactions.get(pos).getWlrtransactionStatus() == WLRStatus.INPROGRESS.getStatusCode()
                || transactions.get(pos).getWlrtransactionStatus() == WLRStatus.PENDING.getStatusCode()) {
            holder.getRlContainer().setVisibility(View.VISIBLE);
        } else {
            holder.getRlContainer().setVisibility(View.GONE);
        }
        if (pos == selectedPosition) {
            holder.getRlInput().setVisibility(View.VISIBLE);
            holder.getClContainer().setBackgroundColor(getColorCompat(context, R.color.colorblue));
            holder.getTvDetails().setTextColor(getColorCompat(context, R.color.colorWhite));
        }
        else {
            holder.getRlInput().setVisibility(View.GONE);
        }
        // Unlike bindTransactionHolder, this method also resets the date label, the correct-number
        // line and the requested-date line to their defaults before the WRR block. A recycled WRR
        // holder therefore shows none of them unless this row's detail sets them.
        holder.getTvMobileNumber().setTextColor(getColorCompat(context, R.color.colorBlack));
        holder.getTvMobileLabel().setTextColor(getColorCompat(context, R.color.holo_dark_blue));
        holder.getTvMobileLabel().setVisibility(View.VISIBLE);
        holder.getTvTime().setVisibility(View.GONE);
        holder.getTvBalance().setVisibility(View.GONE);
        if (BaseApp.getInstance().isMobileNumberHidden()) {
            holder.getEtMobileNumber().setText("");
        } else {
            holder.getEtMobileNumber().setText(transactions.get(pos).getCustomerMobileNumber());
        }
        holder.getBtnSubmit().setBackgroundResource(R.drawable.button_grey_whirl);
        holder.getBtnSubmit().setEnabled(false);
        holder.getBtnSubmit().setClickable(false);
        holder.getTvStatus().setVisibility(View.GONE);

        // The WRR block follows the same rules as in bindTransactionHolder: it hides the action
        // container, then fills each present field and overrides the status text and colour.
        if (BaseApp.getInstance().isWrrRechargeEnabled()) {
            holder.getRlContainer().setVisibility(View.GONE);
            if (transactions.get(pos) != null && transactions.get(pos).getWrrTxnDetail() != null ) {

                WrrTxnDetail wrrTxnDetail = transactions.get(pos).getWrrTxnDetail();
                if (wrrTxnDetail.getWrongCustomer() != null) {
                    String maskIncorrectMobile = TextViewUtils.maskString( wrrTxnDetail.getWrongCustomer(),
                            (Integer) maskingConfig.getFirst(), (Integer) maskingConfig.getSecond(), (String) maskingConfig.getThird());

                    holder.getTvMobileNumber().setTextColor(getColorCompat(context, R.color.colorBlack));
                    holder.getTvMobileNumber().setText(String.format("%s %s", "Incorrect Mobile #:", maskIncorrectMobile));
                }
                if (wrrTxnDetail.getRightCustomer() != null) {
                    String maskTrueMobile = TextViewUtils.maskString(wrrTxnDetail.getRightCustomer(),
                            (Integer) maskingConfig.getFirst(), (Integer) maskingConfig.getSecond(), (String) maskingConfig.getThird());

                    holder.getTvTime().setTextColor(getColorCompat(context, R.color.colorBlack));
                    holder.getTvTime().setText(String.format("%s %s", "Correct Mobile #:", maskTrueMobile));
                    holder.getTvTime().setVisibility(View.VISIBLE);
                }
                if (wrrTxnDetail.getRequestedDate() != null) {
                    holder.getTvBalance().setTextColor(getColorCompat(context, R.color.holo_dark_blue));
                    holder.getTvBalance().setText("Requested Date: " + RetailerUtils.getInstance().formatDateTime(wrrTxnDetail.getRequestedDate()));
                    holder.getTvBalance().setVisibility(View.VISIBLE);
                    holder.getTvMobileLabel().setVisibility(View.GONE);
                }
                if (wrrTxnDetail.getStatus() != null) {
                    WLRStatus wlr = (WLRStatus) findWlrStatusByCode(Integer.parseInt(wrrTxnDetail.getStatus()));
                    holder.getTvDetails().setTextColor(RetailerUtils.getInstance().getColorCompat(context, wlr.getTextColor()));
                    holder.getTvDetails().setText(wlr.getStatusName());
                }
                if (wrrTxnDetail.getMessage() != null) {
                    holder.getTvStatus().setVisibility(View.VISIBLE);
                    holder.getTvStatus().setText(wrrTxnDetail.getMessage());
                }
            }
        }
    }



    /**
     * Matches the status text against each ColorSpecificationWLR status, ignoring case, and
     * returns the first match. For example, "success" in any case returns the entry whose status
     * equals it. No match returns NOTSUCCESS, so the result is never null.
     */
    private Enum findColorSpecByStatus(String transactionStatus) {
        Enum actualEnum = ColorSpecificationWLR.NOTSUCCESS;
        for (ColorSpecificationWLR e : ColorSpecificationWLR.values())
        {
            if(e.getStatus().equalsIgnoreCase(transactionStatus)){
                return e;
            }
        }
        return actualEnum;
    }

    /**
     * Returns the first WLRStatus whose code equals the argument. An unknown code, such as one no
     * entry uses, returns PENDING, so callers can always cast and dereference the result.
     */
    private Enum findWlrStatusByCode(int wlrtransactionStatus) {
        Enum actualEnum = WLRStatus.PENDING;
        for (WLRStatus e : WLRStatus.values())
        {
            if(e.getStatusCode()==wlrtransactionStatus){
                return e;
            }
        }
        return actualEnum;
    }


    /**
     * Appends to the end and notifies only that position. This also appends the null footer
     * placeholder, so rows added while the footer is present would land after it.
     */
    public void addTransaction(RetailerTransactionsStatusVo.ResponseObject.LastFiveTransactionDetail transaction) {
        transactions.add(transaction);
        notifyItemInserted(transactions.size() - 1);
    }


    /**
     * Resets selection and the footer flag before removing anything, so getItemViewType does not
     * treat the shrinking last position as the footer while items are removed.
     */
    public void clear(){
        loadingFooterShown=false;
        selectedPosition=-1;
        // Removes one item per loop, each with its own notifyItemRemoved. removeTransaction finds
        // the item with indexOf, so a null entry is matched by the first null in the list.
        while (getItemCount() > 0) {
            removeTransaction(getTransaction(0));
        }
    }

    /**
     * Adds each item through addTransaction, so an insert is notified for every element. An empty
     * list changes nothing.
     */
    public void addTransactions(ArrayList<RetailerTransactionsStatusVo.ResponseObject.LastFiveTransactionDetail> transactionList) {

        for (RetailerTransactionsStatusVo.ResponseObject.LastFiveTransactionDetail lastFiveTransactionDetail : transactionList) {
            addTransaction(lastFiveTransactionDetail);
        }
    }

    /**
     * Sets the flag and appends a null entry. Together they make getItemViewType report type 1 for
     * the new last position.
     */
    public void addLoadingFooter() {
        loadingFooterShown=true;
        addTransaction(null);
    }

    /**
     * Clears any selection, updates the item in place, then rebinds everything. A status of 5
     * turns the row into a plain SUCCESS row, with the WRC flag cleared and the WLR code set to 0.
     * Any other value marks the row WRC and stores that code for findWlrStatusByCode to look up at
     * bind time.
     */
    public void updateTransactionStatus(int position,int status) {
        selectedPosition=-1;
        if(status==5){
            transactions.get(position).setTransactionStatus(ColorSpecificationWLR.SUCCESS.getStatus());
            transactions.get(position).setWrcTransaction(false);
            transactions.get(position).setWlrtransactionStatus(0);
        }else{
            transactions.get(position).setWrcTransaction(true);
            transactions.get(position).setWlrtransactionStatus(status);
        }
        notifyDataSetChanged();
    }


    public void clearSelection() {
        this.selectedPosition = -1;
        notifyItemChanged(-1);
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    /**
     * The footer check comes first, so with loadingFooterShown set the last position is type 1
     * whatever it holds. Otherwise, a null entry or one without WRR detail is type 0, and one with
     * WRR detail is type 2. For example, with four items and the footer flag set, position 3 gives
     * 1, and position 0 holding WRR detail gives 2.
     */
    @Override
    public int getItemViewType(int position) {
        return (position == transactions.size() - 1 && loadingFooterShown == true) ? 1
                : transactions.get(position) == null
                || transactions.get(position).getWrrTxnDetail() == null
                ? 0 : 2;
    }

    /**
     * Uses Context.getColor from API 23 on, and the deprecated Resources.getColor below that; both
     * return a resolved colour int for the resource id.
     */
    @SuppressWarnings("deprecation")
    public int getColorCompat(Context context,int id) {
        if(Build.VERSION.SDK_INT >= 23) {
            return context.getColor(id);
        }else{
            return context.getResources().getColor(id);
        }
    }



    public RetailerTransactionsStatusVo.ResponseObject.LastFiveTransactionDetail getTransaction(int position) {
        return transactions.get(position);
    }

    /**
     * Returns the live backing list, so changes made through it are not notified to the
     * RecyclerView.
     */
    public ArrayList<RetailerTransactionsStatusVo.ResponseObject.LastFiveTransactionDetail> getTransactions() {
        return transactions;
    }


    /**
     * LoadingVH calls onRetryClicked when the footer is tapped; the other two methods and the
     * listener are passed to the row holders.
     */
    public interface ISubmitButton {
        void onSubmitItem(View v, int selectedPos);
        void onClick(View view,int selectedPos);
        void onRetryClicked();
    }



    /**
     * Rebinds the old selected row, if any, and the new one. Selecting the already selected row
     * clears the selection instead: with selectedPosition 2 and pos 2, row 2 is rebound,
     * selectedPosition becomes 2, then clearSelection resets it to -1.
     */
    public void onItemSelected(View v, int pos) {
        int previousSelection=-1;
        if(selectedPosition>=0){
            previousSelection=selectedPosition;
            notifyItemChanged(previousSelection);
        }
        selectedPosition=pos;
        if(previousSelection==pos){
            clearSelection();
        }else{
            notifyItemChanged(pos);
        }

    }



    /**
     * Holder for the footer row; onBindViewHolder toggles its container and progressBar from
     * loadingInProgress.
     */
    protected class LoadingVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ProgressBar progressBar;
        private ImageButton retryButton;
        private TextView messageText;
        private LinearLayout container;

        public LoadingVH(View itemView) {
            super(itemView);
            progressBar=itemView.findViewById(R.id.loadmore_progress);
            retryButton=itemView.findViewById(R.id.loadmore_retry);
            messageText=itemView.findViewById(R.id.loadmore_errortxt);
            container=itemView.findViewById(R.id.loading_progress_bar);
            retryButton.setOnClickListener(this);
            container.setOnClickListener(this);
        }

        /**
         * A tap on either the retry button or the container first sets the footer back to the
         * progress state, then hands the retry to the listener.
         */
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if(id==R.id.loading_progress_bar||id==R.id.loadmore_retry){
                setLoadingState(false, null);
                submitButton.onRetryClicked();
            }
        }
    }

    /**
     * Only the flag is stored, and then the last position is rebound, which assumes the footer is
     * still the last item.
     */
    public void setLoadingState(boolean loadingState, String message) {
        loadingInProgress=loadingState;
        notifyItemChanged(transactions.size() - 1);
    }

    /**
     * Uses indexOf, so the first entry equal to the argument is removed. An item not in the list
     * changes nothing and sends no notification.
     */
    public void removeTransaction(RetailerTransactionsStatusVo.ResponseObject.LastFiveTransactionDetail lastFiveTransactionDetail) {
        int position = transactions.indexOf(lastFiveTransactionDetail);
        if (position > -1) {
            transactions.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Clears the flag first, then removes the last entry only if it is null. If the last entry is
     * a real item, only the flag changes, and that position is drawn as a normal row again on its
     * next bind.
     */
    public void removeLoadingFooter() {
        loadingFooterShown=false;
        int position = transactions.size() - 1;
        if (position >= 0) {
            RetailerTransactionsStatusVo.ResponseObject.LastFiveTransactionDetail result = getTransaction(position);
            if (result == null) {
                transactions.remove(position);
                notifyItemRemoved(position);
            }
        }
    }
}
