/*
 * RecyclerView adapter that shows each partner data pack as a checkable row and keeps one selected
 * index. A tap stores the row's position and redraws the whole list, so only that row shows as
 * checked. getSelectedPack turns the index back into a pack for the caller, and replacing the list
 * through setDataPacks clears the selection.
 */
package com.zalmevex.agilelabs.obtevio.facebookXWF.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.facebookXWF.bean.GetDataXWFListResponseVO;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-choice list of the partner data packs; a tap selects the pack, and the selected pack is
 * the one the fragment subscribes.
 */
public class GetDataPacksListAdapter extends RecyclerView.Adapter<GetDataPacksListAdapter.ViewHolder> {

    private final Context context;
    private List<GetDataXWFListResponseVO.DataPack> dataPacks;
    /**
     * Index into dataPacks, or NO_POSITION (-1) when nothing is chosen.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    public GetDataPacksListAdapter(List<GetDataXWFListResponseVO.DataPack> dataPacks, Context context) {
        // A null list becomes an empty one, so getItemCount and getSelectedPack never see null.
        this.dataPacks = dataPacks != null ? dataPacks : new ArrayList<>();
        this.context = context;
    }

    public void setDataPacks(List<GetDataXWFListResponseVO.DataPack> dataPacks) {
        this.dataPacks = dataPacks != null ? dataPacks : new ArrayList<>();
        // Reset because an index into the old list could point at a different pack in the new one.
        selectedPosition = RecyclerView.NO_POSITION;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // The whole list is redrawn so that the row checked before is unchecked as well.
        notifyDataSetChanged();
    }

    /** The selected pack, or null when none is selected. */
    public GetDataXWFListResponseVO.DataPack getSelectedPack() {
        // Covers NO_POSITION and any index past the end of the list; for example, index 3 with 2
        // packs returns null.
        if (selectedPosition < 0 || selectedPosition >= dataPacks.size()) {
            return null;
        }
        return dataPacks.get(selectedPosition);
    }

    /** Price and description of a pack as one line, e.g. "₹ 49 - 1 GB for 28 days". */
    public String getPackDescription(GetDataXWFListResponseVO.DataPack pack) {
        if (pack == null) {
            return "";
        }
        // The price text is the format argument of amount_with_rupees; a missing description
        // leaves just the price.
        String price = context.getString(R.string.amount_with_rupees, pack.getPrice_amount());
        return pack.getDescription() != null ? price + " - " + pack.getDescription() : price;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_single_choice, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.textView.setText(getPackDescription(dataPacks.get(position)));
        holder.textView.setChecked(position == selectedPosition);
        // The position is read at tap time rather than bound now, so it still matches after rows
        // move.
        holder.textView.setOnClickListener(v -> setSelectedPosition(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return dataPacks.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final CheckedTextView textView;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = (CheckedTextView) itemView;
        }
    }
}
