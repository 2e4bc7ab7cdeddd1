/*
 * RecyclerView adapter that shows a single header row with a title, followed by one row per search
 * location, and passes a tapped location's country and code to a CountrySelectionListener.
 * getItemViewType marks position 0 as the header, and onCreateViewHolder inflates the matching
 * layout. onBindViewHolder offsets later positions by one to read the location list.
 */
package com.zalmevex.agilelabs.obtevio.internationalroaming.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.internationalroaming.beans.SearchCountryResponse;
import com.zalmevex.agilelabs.obtevio.internationalroaming.listener.CountrySelectionListener;

import java.util.List;

public class SearchCountriesCityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private List locations;
    private String headerTitle;
    private CountrySelectionListener listener;

    public SearchCountriesCityAdapter(List locations, String headerTitle, CountrySelectionListener listener) {
        this.locations = locations;
        this.headerTitle = headerTitle;
        this.listener = listener;
    }

    // position 0 is the header, so list entries are shifted by one
    private SearchCountryResponse.Location getLocation(int position) {
        return (SearchCountryResponse.Location) locations.get(position - 1);
    }

    @Override
    public int getItemCount() {
        // One extra row is counted for the header, so an empty list still shows the title; e.g. 3
        // locations give 4 rows, and position 2 binds locations.get(1).
        return locations.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position))
            return TYPE_HEADER;
        else {
            return TYPE_ITEM;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VHItem) {
            final SearchCountryResponse.Location location = getLocation(position);

            VHItem vhItem = (VHItem) holder;
            vhItem.valueView.setText(location.getValue());

            // The listener is set on every bind and captures this row's location; with a null
            // listener, taps do nothing.
            vhItem.valueView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onCountrySelected(location.getCountry(), location.getCode());
                    }
                }
            });
        } else if (holder instanceof VHHeader) {
            VHHeader vhHeader = (VHHeader) holder;
            // The header shows the title given at construction, and setData leaves it unchanged.
            vhHeader.titleView.setText(headerTitle);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_location, parent, false);
            return new VHItem(itemView);
        } else if (viewType == TYPE_HEADER) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_location_header, parent, false);
            return new VHHeader(v);
        }

        // Reached only for a type that getItemViewType never returns.
        throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
    }

    /**
     * Empties and refills the list given to the constructor, so that list must be mutable and the
     * caller sees the change; passing that same list as data would clear it before copying.
     */
    public void setData(List data) {
        locations.clear();
        locations.addAll(data);
        notifyDataSetChanged();
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    class VHHeader extends RecyclerView.ViewHolder {
        TextView titleView;

        VHHeader(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.header_title);
        }
    }

    class VHItem extends RecyclerView.ViewHolder {
        TextView valueView;

        VHItem(View itemView) {
            super(itemView);
            valueView = (TextView) itemView.findViewById(R.id.name);
        }
    }
}
