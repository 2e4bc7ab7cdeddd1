package com.zalmevex.agilelabs.obtevio.recharge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.zalmevex.agilelabs.obtevio.R;
import java.util.ArrayList;
import java.util.List;

public class RofferCustomPagerAdapter extends PagerAdapter implements View.OnClickListener {
    private Context context;
    private ROffersRecyclerViewAdapter.ROfferSelectedListner listener;
    private LayoutInflater inflater;
    private ArrayList pages;

    public void onClick(View view) {
    }

    public int getCount() {
        return this.pages.size();
    }

    public boolean isViewFromObject(View view, Object obj) {
        return view.equals(obj);
    }

    public Object instantiateItem(ViewGroup viewGroup, int i) {
        View inflate = this.inflater.inflate(R.layout.product_list_custom_view, null);
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.product_list_custom_view_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context, 1, false));
        recyclerView.setHasFixedSize(true);
        // Both branches build the same adapter; FRC mode is never turned on here.
        RecyclerView.Adapter rOffersRecyclerViewAdapter = i == 0 ? new ROffersRecyclerViewAdapter(this.context, (List) this.pages.get(i), this.listener) : new ROffersRecyclerViewAdapter(this.context, (List) this.pages.get(i), this.listener);
        recyclerView.setAdapter(rOffersRecyclerViewAdapter);
        // The page must be added to the container here, and the same view returned so
        // isViewFromObject matches it.
        viewGroup.addView(inflate);
        return inflate;
    }

    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        // Removes exactly the view returned by instantiateItem.
        viewGroup.removeView((View) obj);
    }
}
