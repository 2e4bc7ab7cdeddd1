/*
 * Binds a header row followed by one row per activation status entry in a RecyclerView, and tracks
 * a single selected row whose rejection reason is expanded. Adapter position 0 is always the
 * header, and later positions map to list entries shifted by one. Row taps arrive from
 * ApefActivationListHolder through ISubmitButton. select takes an adapter position in that same
 * numbering and refreshes the old and new rows, so that bindRow can show or hide the reason.
 * selectedPosition is the only selection state and holds -1 when nothing is selected.
 */
package com.zalmevex.agilelabs.obtevio.myActivation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.myActivation.bean.RetailerActivationAPEFVO;
import com.zalmevex.agilelabs.obtevio.utils.RetailerUtils;

import java.util.ArrayList;

public class ApefActiviationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Raw list: bindRow casts every element to APEFResponse, so any other element type throws
     * ClassCastException when its row is bound.
     */
    private ArrayList items;
    private Context context;
    private ISubmitButton submitListener;
    private String headerTitle,headerSubtitle;

    /**
     * Parameter order puts headerSubtitle before headerTitle, so positional callers must pass the
     * subtitle first.
     */
    public ApefActiviationListAdapter(ArrayList items, Context context, ISubmitButton submitListener, String headerSubtitle, String headerTitle) {
        this.items=items;
        this.context=context;
        this.submitListener=submitListener;
        this.headerSubtitle=headerSubtitle;
        this.headerTitle=headerTitle;
    }

    private void bindRow(ApefActivationListHolder holder,int position){
        RetailerActivationAPEFVO.ResponseObject.APEFResponse apefResponse= (RetailerActivationAPEFVO.ResponseObject.APEFResponse) items.get(position);
        // Appending " - " means the argument is never null, so the type view is always shown,
        // unlike the date, value and reason views.
        setTextOrHide(apefResponse.getStatusType()+" - ",holder.getTypeView());
        setTextOrHide(apefResponse.getStatusDate(),holder.getDateView());
        setTextOrHide(apefResponse.getStatusValue(),holder.getValueView());
        setTextOrHide(apefResponse.getRejectionReason(),holder.getReasonView());
        // Success picks the success icon and green value text; anything else picks the alert icon
        // and red text.
        if(apefResponse.isSucceess())
        {
            holder.getStatusIcon().setImageResource(R.drawable.icon_success);
            holder.getValueView().setTextColor(RetailerUtils.getInstance().getColorCompat(context,R.color.status_success_green));
        }
        else
        {
            holder.getStatusIcon().setImageResource(R.drawable.icon_alert);
            holder.getValueView().setTextColor(RetailerUtils.getInstance().getColorCompat(context,R.color.status_failed_red));
        }

        // Striping uses the data index, so the first data row (index 0) gets the even-row colour
        // and the next one white.
        if(position%2==0)
            holder.getRowLayout().setBackgroundColor(RetailerUtils.getInstance().getColorCompat(context,R.color.status_even_row));
        else
            holder.getRowLayout().setBackgroundColor(RetailerUtils.getInstance().getColorCompat(context,android.R.color.white));


        // position is a data index and selectedPosition an adapter position, hence the +1. For
        // example, selecting adapter position 3 expands data index 2, and only if its rejection
        // reason is non-null and non-empty.
        if(((position+1)==selectedPosition) && apefResponse.getRejectionReason()!=null && !apefResponse.getRejectionReason().equalsIgnoreCase("")) {
            holder.getReasonLayout().setVisibility(View.VISIBLE);
            holder.getExpandLayout().setVisibility(View.VISIBLE);
        }
        else {
            // The expand layout stays visible in both branches; only the reason layout is toggled.
            holder.getExpandLayout().setVisibility(View.VISIBLE);
            holder.getReasonLayout().setVisibility(View.GONE);
        }

    }

    public void clearSelection() {
        // -1 never equals position+1, which is at least 1, so after this no row expands.
        selectedPosition = -1;
        notifyItemChanged(-1);
    }


    /**
     * Reset at the start of every select call and only meaningful within that call.
     */
    int previousPosition = -1;
    private int selectedPosition = -1;

    /**
     * Toggle behaviour, traced: with 2 selected, select(v, 2) refreshes row 2, sees previous and
     * new both equal 2, and clears the selection to -1. With 2 selected, select(v, 4) refreshes
     * row 2 so it collapses, stores 4, and refreshes row 4 so it expands.
     */
    public void select(View layout ,int position) {
        previousPosition = -1;
        if (selectedPosition >= 0) {
            previousPosition = selectedPosition;
            notifyItemChanged(selectedPosition);
        }

        selectedPosition=position;

        if (previousPosition == selectedPosition) {
            clearSelection();
            return;
        }
        else
            notifyItemChanged(selectedPosition);

    }

    /**
     * A null text hides the view; any non-null value, including an empty string, is set and made
     * visible.
     */
    public void setTextOrHide(String text, TextView view){
        if(text==null)
        {
            view.setVisibility(View.GONE);
        }
        else
        {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the header, so an empty list still shows the header alone.
        return items.size()+1;
    }

    @Override
    public int getItemViewType(int position) {
        // 0 means header and 1 means status row; onCreateViewHolder branches on these same values.
        if (isPositionHeader(position)) {
            return 0;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Dispatches on the holder's class rather than on the view type.
        if (holder instanceof ApefActivitonListHeader) {
            ((ApefActivitonListHeader)holder).getTitleView().setText(headerTitle);
            ((ApefActivitonListHeader)holder).getSubtitleView().setText(headerSubtitle);
        } else if (holder instanceof ApefActivationListHolder) {
            // Subtracts one to skip the header: adapter position 1 binds items.get(0).
            bindRow((ApefActivationListHolder) holder, position-1);
        }
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // Any non-zero type gets a status row holder wired to the shared submitListener.
        if(i==0)
        {
            view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.apef_header_list, viewGroup, false);
            return new ApefActivitonListHeader(view);
        }
        else
        {
            if(i==1)
                view = inflater.inflate(R.layout.apef_status_row, viewGroup, false);
            else
                view = inflater.inflate(R.layout.apef_status_row, viewGroup, false);
            return new ApefActivationListHolder(view, submitListener,context);
        }
    }

    /**
     * Callback for expand-layout taps; position is the holder's adapter position, with the header
     * counted.
     */
    public interface ISubmitButton{
        void onClick(View view, int position);
    }
}
