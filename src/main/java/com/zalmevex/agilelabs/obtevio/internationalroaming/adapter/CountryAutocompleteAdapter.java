/*
 * ArrayAdapter for an autocomplete field that replaces its country rows with the result of a
 * filter pass and renders each row with the country name. The Filter runs performFiltering off the
 * main thread and publishResults on it. Only publishResults writes the items list that getCount,
 * getItem and getView read. Before any non-empty filter pass items is null, so the adapter reports
 * no rows.
 */
package com.zalmevex.agilelabs.obtevio.internationalroaming.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.zalmevex.agilelabs.obtevio.internationalroaming.beans.CountryDetail;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class CountryAutocompleteAdapter extends ArrayAdapter<CountryDetail> implements Filterable {

    protected CountryAutocompleteAdapter() {
        super (null, 0);


    }

    /**
     * Current suggestions, replaced wholesale by publishResults and not edited in place.
     */
    private ArrayList<CountryDetail> items;

    private ArrayList<CountryDetail> searchCountries(CharSequence constraint) {
        try {
            // no search task is supplied here, so the wait fails and no list is ever returned
            Tasks.await(null, 15L, TimeUnit.SECONDS);
        } catch (ExecutionException | InterruptedException | TimeoutException e) {
            e.printStackTrace();
        }
        throw null;
    }

    @Override
    public CountryDetail getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        // The null check covers the time before the first non-empty result arrives.
        return items == null ? 0 : items.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // The returned text is what the autocomplete widget puts into the field when a
                // suggestion is picked.
                if (resultValue instanceof CountryDetail) {
                    CountryDetail city = (CountryDetail) resultValue;
                    return city.toString();
                }
                return super.convertResultToString(resultValue);
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                ArrayList<CountryDetail> filterData = new ArrayList<>();

                // A null constraint skips the search and leaves an empty list with count 0.
                if (constraint != null) {
                    filterData = searchCountries(constraint);
                }

                filterResults.values = filterData;

                if (filterData != null) {
                    filterResults.count = filterData.size();
                } else {
                    filterResults.count = 0;
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence contraint, FilterResults results) {
                // Empty or missing results keep the previous items and only invalidate the data
                // set; e.g. a null constraint gives count 0, so items stays as it was.
                if (results != null && results.count > 0) {
                    items = (ArrayList<CountryDetail>) results.values;
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The superclass inflates or reuses the row view, and its text1 is then overwritten with
        // the country name, or with an empty string for a null entry.
        View rowView = super.getView(position, convertView, parent);

        CountryDetail city = getItem(position);
        ((TextView)rowView.findViewById(android.R.id.text1))
                .setText(city != null ? city.getName() : "");

        return rowView;
    }
}
