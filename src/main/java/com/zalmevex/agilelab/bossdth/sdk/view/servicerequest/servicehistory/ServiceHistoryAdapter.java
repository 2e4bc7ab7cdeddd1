/*
 * Binds service-request history records to collapsible list rows. Each row shows the request
 * number, creation date and a colour-coded status. The category, sub-category and description
 * lines stay hidden until the request number is tapped. Items arrive as a raw List and are cast to
 * ServiceHistoryDataModel at bind time, so any other element type fails there. Expansion is held
 * only in view visibility and not per item, so every bind collapses the row again. This includes
 * rebinding a recycled holder. The arrow drawable on the request-number view switches with each
 * toggle.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.servicerequest.servicehistory;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelab.bossdth.sdk.R;
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.servicerequest.ServiceHistoryDataModel;

import java.util.List;

public class ServiceHistoryAdapter extends RecyclerView.Adapter<ServiceHistoryAdapter.CustomViewHolder>{
    private Context context;
    /**
     * Kept as a raw list; getItemCount treats null as empty, but onBindViewHolder expects each
     * element to be a ServiceHistoryDataModel.
     */
    private List items;


    public ServiceHistoryAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }


    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder holder, int position) {
        ServiceHistoryDataModel data = (ServiceHistoryDataModel) items.get(position);

        // The label text comes from string resources and is joined to the record value directly,
        // with no separator added here.
        holder.srNumberView.setText(context.getResources().getString(R.string.F0) + data.getSrNumber());
        holder.creationDateView.setText(data.getSrCreationDate());
        holder.statusLabel.setText(context.getResources().getString(R.string.G0));
        holder.statusView.setText(data.getStatus());
        applyStatusColor(data.getStatus(),holder.statusView);
        holder.categoryView.setText(context.getResources().getString(R.string.E0) + data.getCategory());
        holder.subCategoryView.setText(context.getResources().getString(R.string.L0) + data.getSubCategory());
        holder.descriptionView.setText( data.getDescription() );
        // Hiding the details on every bind resets rows reused from the recycler, whose views may
        // still be expanded from another item.
        holder.categoryView.setVisibility(View.GONE);
        holder.subCategoryView.setVisibility(View.GONE);
        holder.descriptionView.setVisibility(View.GONE);
        holder.srNumberView.setCompoundDrawablesWithIntrinsicBounds(null,null,context.getResources().getDrawable(R.drawable.v),null);

        // The listener is set again on each bind and replaces the one left by the holder's
        // previous item, so taps always act on this holder's views.
        holder.srNumberView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The category view's visibility alone decides whether the row counts as
                // collapsed, so the toggle flips all three detail views together.
                if(holder.categoryView.getVisibility() == View.GONE) {
                    holder.categoryView.setVisibility(View.VISIBLE);
                    holder.subCategoryView.setVisibility(View.VISIBLE);
                    holder.categoryView.setVisibility(View.VISIBLE);
                    holder.descriptionView.setVisibility(View.VISIBLE);
                    Drawable drawable = context.getResources().getDrawable(R.drawable.c);
                    holder.srNumberView.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
                }
                else {

                    holder.subCategoryView.setVisibility(View.GONE);
                    holder.categoryView.setVisibility(View.GONE);
                    holder.descriptionView.setVisibility(View.GONE);
                    holder.descriptionView.setVisibility(View.GONE);
                    Drawable drawable = context.getResources().getDrawable(R.drawable.v);
                    holder.srNumberView.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
                }


            }
        });
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.g1, parent, false);
        return new CustomViewHolder(view);
    }

    /**
     * The status is compared case-insensitively: "Open" becomes green, "IN PROGRESS" becomes
     * #FF4500, and any other value becomes black. A status is expected to be present, since
     * equalsIgnoreCase is called on it.
     */
    public void applyStatusColor(String status, TextView statusView) {
        if (status.equalsIgnoreCase("open")){
            statusView.setTextColor(Color.GREEN);
        }
        else if(status.equalsIgnoreCase("in progress")) {
            statusView.setTextColor(Color.parseColor("#FF4500"));
        }
        else{
            statusView.setTextColor(Color.parseColor("#000000"));
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return items != null ? items.size(): 0;
    }

    /**
     * Looks up every row view once at creation, so binds reuse the references and avoid repeated
     * findViewById calls.
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder {
        protected TextView srNumberView;
        protected TextView creationDateView;
        protected TextView statusView;
        protected TextView categoryView;
        protected TextView subCategoryView;
        protected TextView descriptionView;
        protected TextView statusLabel;



        CustomViewHolder(View view) {
            super(view);
            srNumberView = view.findViewById(R.id.z8);
            categoryView = view.findViewById(R.id.t8);
            subCategoryView = view.findViewById(R.id.B8);
            statusView = view.findViewById(R.id.A8);
            creationDateView = view.findViewById(R.id.u8);
            statusLabel = view.findViewById(R.id.C8);
            descriptionView = view.findViewById(R.id.v8);


        }
    }
}
