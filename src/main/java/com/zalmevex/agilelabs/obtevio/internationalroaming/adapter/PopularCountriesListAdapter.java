/*
 * RecyclerView adapter that shows one trending country name per row, inflated from
 * layout_trending_countries, and reports a tapped country's name and code to a
 * CountrySelectionListener. Every element of the list must be a TrendingCountry.
 */
package com.zalmevex.agilelabs.obtevio.internationalroaming.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.internationalroaming.beans.TrendingCountry;
import com.zalmevex.agilelabs.obtevio.internationalroaming.listener.CountrySelectionListener;

import java.util.List;

public class PopularCountriesListAdapter extends RecyclerView.Adapter<PopularCountriesListAdapter.ViewHolder> {

    /**
     * Held by reference, not copied, so the caller's changes show after a notify call.
     */
    private List countries;
    private CountrySelectionListener listener;

    public PopularCountriesListAdapter(List items, CountrySelectionListener listener) {
        this.countries = items;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_trending_countries, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.countryView.setText(((TrendingCountry)countries.get(position)).getCountry());
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView countryView;

        public ViewHolder(View view) {
            super(view);
            countryView = (TextView) view.findViewById(R.id.name);
            // The handler is created once per holder and looks up getAdapterPosition on each
            // click, so after recycling it reports the row now shown rather than the one first
            // bound.
            countryView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onCountrySelected(((TrendingCountry)
                            countries.get(getAdapterPosition())).getCountry(), ((TrendingCountry)
                            countries.get(getAdapterPosition())).getCode());
                    // Every row is rebound once the listener has handled the selection.
                    notifyDataSetChanged();
                }
            });
        }
    }
}
