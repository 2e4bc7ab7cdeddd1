/*
 * Feeds a ListView from a list of MainScreenFeatureItemModel kept without copying. getCount and
 * each getView read the list when they are called, so a redraw shows its contents at that moment.
 * Each home_list_item row shows the item's product name and icon, and a recycled convertView is
 * rebound instead of inflated.
 */
package com.zalmevex.apblib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalmevex.apblib.databinding.HomeListItemBinding;
import com.zalmevex.apblib.model.MainScreenFeatureItemModel;

import java.util.List;

/**
 * The rows of the bank main-screen product list: each product's name and icon (home_list_item).
 */
public class APBMainScreenListAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final List<MainScreenFeatureItemModel> products;

    public APBMainScreenListAdapter(Context context, List<MainScreenFeatureItemModel> products) {
        this.inflater = LayoutInflater.from(context);
        this.products = products;
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public MainScreenFeatureItemModel getItem(int position) {
        // The model itself is returned, so a click handler can get the product from the adapter by
        // position.
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is rebound; a new one is inflated unattached for the ListView to place.
        HomeListItemBinding binding = convertView != null
                ? HomeListItemBinding.bind(convertView) : HomeListItemBinding.inflate(inflater, parent, false);
        MainScreenFeatureItemModel item = products.get(position);
        binding.tvItemTitle.setText(item.getProductName());
        // getIcon must hold a drawable resource ID, since it is passed straight to
        // setImageResource.
        binding.homeIcon.setImageResource(item.getIcon());
        return binding.getRoot();
    }
}
