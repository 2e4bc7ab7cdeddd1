/*
 * Shows each SIResponse entry of a list as a card. onBindViewHolder turns one entry into eight
 * label/value rows for a SummaryListView and wires the card's send-SMS button to the caller's
 * OnItemClickLisetner. The list, listener and company name are all fixed at construction. The
 * adapter keeps the caller's list reference, so changes to that list appear only after the usual
 * RecyclerView notify calls.
 */
package com.zalmevex.apblib.debitmandate.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.debitmandate.dto.SIListResponseDto;
import com.zalmevex.apblib.model.SummaryItemModel;
import com.zalmevex.apblib.util.DateUtils;
import com.zalmevex.apblib.view.SummaryListView;

import java.util.ArrayList;
import java.util.List;

public class DebitMandateListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context context;
    private List<SIListResponseDto.DataBean.SIResponse> siList;
    private OnItemClickLisetner onItemClickListener;
    /**
     * Shown as the first row of every card; no entry's own data ever supplies it.
     */
    private String companyName;

    public DebitMandateListAdapter(Context context, List<SIListResponseDto.DataBean.SIResponse> siList, OnItemClickLisetner onItemClickListener, String companyName) {
        this.context = context;
        this.siList = siList;
        this.onItemClickListener = onItemClickListener;
        this.companyName = companyName;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, or this throws NullPointerException.
        return siList.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final SIListResponseDto.DataBean.SIResponse siResponse = siList.get(position);
        // The cast holds because onCreateViewHolder is the only source of holders and always
        // returns this type.
        DebitMandateItemViewHolder itemViewHolder = (DebitMandateItemViewHolder) holder;
        // A fresh row list is built on each bind, in the fixed order company, registration date,
        // purpose, reference number, loan number, amount, start date, end date.
        List<SummaryItemModel> itemModelList = new ArrayList<>();
        itemModelList.add(new SummaryItemModel(context.getString(R.string.mandate_company_name), companyName));

        // A null or empty date shows "-" and skips DateUtils; otherwise the value is converted
        // from the date_time_format_5 pattern to date_format_1. The start and end dates below
        // follow the same rule.
        if(!TextUtils.isEmpty(siResponse.getCreationDate())){
            itemModelList.add(new SummaryItemModel(context.getString(R.string.mandate_registration_date),
                    DateUtils.changeDateFormat(siResponse.getCreationDate(), context.getString(R.string.date_time_format_5), context.getString(R.string.date_format_1))));
        } else {
            itemModelList.add(new SummaryItemModel(context.getString(R.string.mandate_registration_date),
                    "-"));
        }
        // These four values go in as received, with no empty check, so a null field reaches
        // SummaryItemModel unchanged.
        itemModelList.add(new SummaryItemModel(context.getString(R.string.mandate_purpose), siResponse.getUseCase()));
        itemModelList.add(new SummaryItemModel(context.getString(R.string.mandate_ref_no), siResponse.getSiRegNo()));
        itemModelList.add(new SummaryItemModel(context.getString(R.string.mandate_loan_no), siResponse.getPurposeRefNo()));
        itemModelList.add(new SummaryItemModel(context.getString(R.string.mandate_amount), siResponse.getAmount()));

        if(!TextUtils.isEmpty(siResponse.getStartDate())){
            itemModelList.add(new SummaryItemModel(context.getString(R.string.mandate_start_date),
                    DateUtils.changeDateFormat(siResponse.getStartDate(), context.getString(R.string.date_time_format_5),context.getString(R.string.date_format_1))));
        } else {
            itemModelList.add(new SummaryItemModel(context.getString(R.string.mandate_start_date),
                    "-"));
        }

        if(!TextUtils.isEmpty(siResponse.getEndDate())){
            itemModelList.add(new SummaryItemModel(context.getString(R.string.mandate_end_date),
                    DateUtils.changeDateFormat(siResponse.getEndDate(), context.getString(R.string.date_time_format_5),context.getString(R.string.date_format_1) )));
        } else {
            itemModelList.add(new SummaryItemModel(context.getString(R.string.mandate_end_date),
                    "-"));
        }
        itemViewHolder.viewMandateList.setList(itemModelList);
        // Setting a new listener on every bind replaces the one left on a recycled view, so a tap
        // always reports the entry bound last.
        itemViewHolder.btnSendSMS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               onItemClickListener.sendSMS(siResponse);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_debit_mandate, parent, false);
        return new DebitMandateItemViewHolder(itemView);
    }

    static class DebitMandateItemViewHolder extends RecyclerView.ViewHolder{
        private SummaryListView viewMandateList;
        private Button btnSendSMS;

        DebitMandateItemViewHolder(View itemView) {
            super(itemView);
            viewMandateList = itemView.findViewById(R.id.viewMandateList);
            btnSendSMS = itemView.findViewById(R.id.btnSendSMS);
        }
    }

    /**
     * Implemented by the caller; sendSMS receives the entry whose card button was tapped.
     */
    public interface OnItemClickLisetner {
        public void sendSMS(SIListResponseDto.DataBean.SIResponse siResponse);
    }

}
