/*
 * Lists scheme-related commission entries in a RecyclerView, one row per item, with scheme name,
 * amount and date. onCreateViewHolder inflates a row into a NavIncomeCommissionViewHolder.
 * onBindViewHolder fills its views through the holder's getters and shades the row by position.
 */
package com.zalmevex.agilelabs.obtevio.myIncome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.obtevio.data.bean.SchemeRelatedCommissionResponse;
import com.zalmevex.agilelabs.obtevio.utils.RetailerUtils;
import com.zalmevex.apblib.R;

import java.util.ArrayList;

public class NewNavIncomeCommissionViewAdapter extends RecyclerView.Adapter<NavIncomeCommissionViewHolder> {

    /**
     * Raw list. Each element is cast to the SchemeRelatedCommissionResponse type from the
     * data.bean package when its row binds.
     */
    private ArrayList commissionItems;
    private Context context;

    public NewNavIncomeCommissionViewAdapter(Context context,ArrayList commissionItems){

        this.context = context;
        this.commissionItems = commissionItems;

    }
    @Override
    public void onBindViewHolder(NavIncomeCommissionViewHolder holder, int i) {

        holder.getSchemeNameView().setText(((SchemeRelatedCommissionResponse)commissionItems.get(i)).getSchemeName());
        holder.getAmountView().setText(((SchemeRelatedCommissionResponse)commissionItems.get(i)).getAmount());
        holder.getDateView().setText(((SchemeRelatedCommissionResponse)commissionItems.get(i)).getDate());

        // Even positions (0, 2, 4...) get the dullWhite background and odd ones white. Both
        // branches set a colour, so a recycled row never keeps the shade of its previous position.
        if(i % 2 == 0){
            holder.getRowLayout().setBackgroundColor(RetailerUtils.getInstance().getColor(context,R.color.dullWhite));
        } else {
            holder.getRowLayout().setBackgroundColor(RetailerUtils.getInstance().getColor(context,R.color.white));
        }

    }

    @Override
    public NavIncomeCommissionViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Inflating against the parent without attaching keeps the layout params of the item's root,
        // so its width and height attributes are applied inside the RecyclerView.
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.nav_income_commission_item_view, viewGroup, false);

        return new NavIncomeCommissionViewHolder(itemView);
    }

    @Override
    public int getItemCount() {

        return commissionItems.size();
    }
}
