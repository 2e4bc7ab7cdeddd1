/*
 * Shows category name strings as clickable cells and reports the tapped cell's index to one
 * listener. RechargeAdapter builds it with the recharge_category array and its header holder as
 * listener, then uses the index to pick a fragment. Each bind gives the cell a new click handler
 * that captures that position.
 */
package com.zalmevex.apblib.recharge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;

import java.util.ArrayList;

public class RechargeCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The constructor replaces this empty list with the caller's list object, so the item count
     * and labels follow that list.
     */
    ArrayList<String> catg=new ArrayList<String>();
    public onItemClickListener itemClickListener;
    public RechargeCategoryAdapter(Context context, ArrayList<String> catg, onItemClickListener itemClickListener){
        this.context = context;
        this.catg = catg;
        this.itemClickListener=itemClickListener;

    }

    @Override
    public int getItemCount() {
        System.out.println("size is : "+catg.size());
        return catg.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The label is taken from catg at this index, and the listener gets the same index, so
        // index 0 is the first string in the caller's list.
        System.out.println("inside onbind  is : "+catg.get(position));

        ((ViewHolderRechargeCategory) holder).tvCatgName.setText(catg.get(position));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onRechargeCategoryClick(position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_apb_recharge_category, parent, false);
        return new ViewHolderRechargeCategory(view);
    }


    class ViewHolderRechargeCategory extends RecyclerView.ViewHolder {
        TextView tvCatgName;
        public ViewHolderRechargeCategory(View itemView) {
            super(itemView);
            System.out.println("inside view holder : "+catg.size());
            tvCatgName = (TextView) itemView.findViewById(R.id.tv_recharge_catg_name);
        }
    }

    public interface onItemClickListener {
        void onRechargeCategoryClick(int position);
    }

}
