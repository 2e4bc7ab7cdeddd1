/*
 * Shows one header row in a RecyclerView and uses it to switch the recharge screen between
 * fragments. When the row is created, its holder fills a three-column grid with the names from the
 * recharge_category string array. It passes itself to RechargeCategoryAdapter as the click
 * listener and commits FragmentMobileRecharge. A later category click replaces the fragment in
 * frag_container_recharge, and oldFragPosition, shared by holder and adapter, stops a click on the
 * category already shown from committing again. A tap on the row itself goes to the listener set
 * through setOnItemClickListener.
 */
package com.zalmevex.apblib.recharge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.recharge.fragment.FragmentMobileRecharge;
import com.zalmevex.apblib.recharge.fragment.FragmentRechargeDthData;

import java.util.ArrayList;
import java.util.Arrays;

public class RechargeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private onItemClickListener itemClickListener;
    /**
     * Index of the category whose fragment was last committed; it is -1 until the header holder is
     * built, which sets it to 0.
     */
    int oldFragPosition = -1;
    private FragmentManager fragmentManager;

    public RechargeAdapter(Context context, FragmentManager fragmentManager){
        this.context = context;
        this.fragmentManager = fragmentManager;

    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemCount is 1 and getItemViewType maps position 0 to type 0, so this branch builds
        // the only row.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_apb_recharge_header, parent, false);
            return new ViewHolderRecharge(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Only the header row gets a click handler; it forwards to itemClickListener, which must
        // be set through setOnItemClickListener before the row is tapped.
        if (position == 0) {
            ((ViewHolderRecharge) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick();
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        itemClickListener = listener;
    }

    public interface onItemClickListener {
        void onItemClick();
    }

    class ViewHolderOffer extends RecyclerView.ViewHolder  {

        public ViewHolderOffer(View itemView) {
            super(itemView);
        }

    }

    class ViewHolderRecharge extends RecyclerView.ViewHolder implements RechargeCategoryAdapter.onItemClickListener {
        RecyclerView rvRechargeCategoryItems;

        /**
         * Building the holder commits FragmentMobileRecharge and marks category 0 as shown, so the
         * first category is on screen before any click. Each time RecyclerView creates this
         * holder, that transaction runs again.
         */
        public ViewHolderRecharge(View itemView) {
            super(itemView);
            ArrayList<String> rechargeCategoryList = new ArrayList<String>(
                    Arrays.asList(context.getResources().getStringArray(
                            R.array.recharge_category)));
            rvRechargeCategoryItems=(RecyclerView)itemView.findViewById(R.id.rv_recharge_category_items);
            rvRechargeCategoryItems.setLayoutManager(new GridLayoutManager(context,3));
            RechargeCategoryAdapter rechargeCategoryAdapter = new RechargeCategoryAdapter(context, rechargeCategoryList, this);
            rvRechargeCategoryItems.setAdapter(rechargeCategoryAdapter);
            addFragment(new FragmentMobileRecharge());
            oldFragPosition=0;
        }

        @Override
        public void onRechargeCategoryClick(int position) {
                // Example: starting at 0, tapping cell 1 commits a FragmentRechargeDthData and
                // sets oldFragPosition to 1. Tapping 1 again does nothing. Tapping 2 commits a new
                // FragmentRechargeDthData instance, even though the class is the same.
                if(oldFragPosition!=position) {
                    if (position == 0) {
                        addFragment(new FragmentMobileRecharge());
                    } else if (position == 1) {
                        addFragment(new FragmentRechargeDthData());
                    } else if (position == 2){
                        addFragment(new FragmentRechargeDthData());
                    }
                    oldFragPosition = position;
                }
        }

    }

    /**
     * Each call replaces what frag_container_recharge holds and adds a back-stack entry under the
     * same name, so Back returns to the previous category fragment. The FragmentManager given to
     * the constructor must host a view with that id.
     */
    private void addFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.addToBackStack("Recharge Category");
        fragmentTransaction.replace(R.id.frag_container_recharge, fragment, "Recharge Category");
        fragmentTransaction.commit();
    }

}
