/*
 * Pages a list of offer lists in a ViewPager. Each page is a vertical RecyclerView whose
 * ROffersRecyclerViewAdapter shows one inner list, and every page shares the same offer listener.
 * instantiateItem inflates the page, attaches it to the container and returns the page view itself
 * as the page key. isViewFromObject matches by equality, and destroyItem detaches that same view.
 */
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
    /**
     * Each element must be a List of ProductList items. It is cast to List when its page is built.
     */
    private ArrayList pages;

    public RofferCustomPagerAdapter(Context context, ArrayList pages, ROffersRecyclerViewAdapter.ROfferSelectedListner listener) {
        this.context = context;
        this.pages = pages;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    public void onClick(View view) {
    }

    public int getCount() {
        return this.pages.size();
    }

    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    public Object instantiateItem(ViewGroup viewGroup, int position) {
        View page = this.inflater.inflate(R.layout.product_list_custom_view, null);
        RecyclerView recyclerView = (RecyclerView) page.findViewById(R.id.product_list_custom_view_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false));
        // Tells RecyclerView that adapter content changes do not change its own size, so it can
        // skip full relayouts.
        recyclerView.setHasFixedSize(true);
        // The page's adapter uses the three-argument constructor, so frcMode stays false for every
        // page.
        RecyclerView.Adapter rOffersRecyclerViewAdapter = position == 0 ? new ROffersRecyclerViewAdapter(this.context, (List) this.pages.get(position), this.listener) : new ROffersRecyclerViewAdapter(this.context, (List) this.pages.get(position), this.listener);
        recyclerView.setAdapter(rOffersRecyclerViewAdapter);
        viewGroup.addView(page);
        return page;
    }

    public void destroyItem(ViewGroup viewGroup, int position, Object object) {
        viewGroup.removeView((View) object);
    }
}
