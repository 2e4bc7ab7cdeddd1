/*
 * RecyclerView adapter that shows one country name per row from a list of
 * RecentCountriesResponse.Data entries and reports a tapped row's name and code to a
 * CountrySelectionListener. The caller chooses the row layout, which must contain a TextView with
 * id name. The list is kept by reference, so the caller's later changes appear once the adapter is
 * notified.
 */
package com.zalmevex.agilelabs.obtevio.internationalroaming.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.internationalroaming.beans.RecentCountriesResponse;
import com.zalmevex.agilelabs.obtevio.internationalroaming.listener.CountrySelectionListener;

import java.util.List;

public class CountriesListAdapter extends RecyclerView.Adapter<CountriesListAdapter.ViewHolder> {

    private int layoutResId;
    /**
     * Raw list whose elements must be RecentCountriesResponse.Data, or binding and clicks fail
     * with a ClassCastException.
     */
    private List items;
    private CountrySelectionListener listener;

    public CountriesListAdapter(List items, CountrySelectionListener listener, int layoutResId) {
        this.items = items;
        this.listener = listener;
        this.layoutResId = layoutResId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(layoutResId, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.nameView.setText(((RecentCountriesResponse.Data) items.get(position)).getCountryName());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;

        public ViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.name);
            // The handler is set once per holder and reads getAdapterPosition at click time, so a
            // recycled holder reports the row it currently shows.
            nameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onCountrySelected(((RecentCountriesResponse.Data)
                            items.get(getAdapterPosition())).getCountryName(), ((RecentCountriesResponse.Data)
                            items.get(getAdapterPosition())).getCountryCode());
                    // Rebinds every row after the listener has been told of the selection.
                    notifyDataSetChanged();
                }
            });
        }
    }
}
