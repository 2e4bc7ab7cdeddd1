/*
 * Supplies ViewPager pages, one per RetailerProductsVo.ResponseObject, and each page holds a
 * vertical list of that object's packs in a BrowsePlanAdapter. instantiateItem builds and attaches
 * a page and returns the page view itself as its key. isViewFromObject and destroyItem rely on
 * that key. The optional pack listener is given to each page adapter.
 */
package com.zalmevex.agilelabs.obtevio.myProduct.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.zalmevex.apblib.R;
import com.zalmevex.agilelabs.obtevio.ecafServices.adapter.BrowsePlanAdapter;
import com.zalmevex.agilelabs.obtevio.myProduct.bean.RetailerProductsVo;

import java.util.ArrayList;

public class CustomPagerAdapter extends PagerAdapter implements View.OnClickListener {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Raw list; instantiateItem casts each element to RetailerProductsVo.ResponseObject, so any
     * other type throws ClassCastException there.
     */
    private ArrayList responseObjects;
    private BrowsePlanAdapter.PackSelectedListner packListener;

    public BrowsePlanAdapter.PackSelectedListner getPackListener() {
        return packListener;
    }

    /**
     * objects must be non-null, because getCount reads its size.
     */
    public CustomPagerAdapter(final Context context, ArrayList objects, BrowsePlanAdapter.PackSelectedListner listener) {
        this.context = context;
        this.responseObjects = objects;
        this.packListener = listener;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return responseObjects.size();
    }

    /**
     * The page view is its own key, so the check is plain equality.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = inflater.inflate(R.layout.retailer_pager_layout, null);
        RecyclerView recyclerView = itemView.findViewById(R.id.planRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        RetailerProductsVo.ResponseObject object = (RetailerProductsVo.ResponseObject)responseObjects.get(position);
        // Passes this adapter as the click handler, and its onClick is empty.
        BrowsePlanAdapter planAdapter = new BrowsePlanAdapter(object.getPacks(), context, this);
        // A null listener is never passed on to the page adapter.
        if(getPackListener() != null)
            planAdapter.setPackSelectedListener(getPackListener());
        recyclerView.setAdapter(planAdapter);
        container.addView(itemView);
        return itemView;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem returned as this page's key.
        container.removeView((View) object);
    }

    @Override
    public void onClick(View view) {

    }
}
