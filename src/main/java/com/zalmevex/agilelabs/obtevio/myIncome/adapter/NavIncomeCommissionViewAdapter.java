/*
 * Binds a list of scheme commission entries, each cast to
 * RetailerIncomeVo.ResponseObject.SchemeRelatedCommissionResponse, into rows showing scheme name,
 * amount and date. NavIncomeCommissionViewHolder holds the row views. Rows alternate background
 * colours by position, and the item count is the size of the list passed to the constructor.
 */
package com.zalmevex.agilelabs.obtevio.myIncome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.obtevio.myIncome.bean.RetailerIncomeVo;
import com.zalmevex.agilelabs.obtevio.utils.RetailerUtils;
import com.zalmevex.apblib.R;

import java.util.ArrayList;

public class NavIncomeCommissionViewAdapter extends RecyclerView.Adapter<NavIncomeCommissionViewHolder> {

    private Context context;
    private ArrayList items;

    public NavIncomeCommissionViewAdapter(Context context, ArrayList mList) {
        this.context = context;
        this.items = mList;
    }

    @Override
    public void onBindViewHolder(NavIncomeCommissionViewHolder holder, int position) {
        // Each element is cast when it is bound, so an element of another type fails at bind time.
        holder.getSchemeNameView().setText(((RetailerIncomeVo.ResponseObject.SchemeRelatedCommissionResponse) items.get(position)).getSchemeName());
        holder.getAmountView().setText(((RetailerIncomeVo.ResponseObject.SchemeRelatedCommissionResponse) items.get(position)).getAmount());
        holder.getDateView().setText(((RetailerIncomeVo.ResponseObject.SchemeRelatedCommissionResponse) items.get(position)).getDate());
        // Even positions are light yellow and odd ones white, so rows 0 and 2 are yellow and row 1
        // is white. Both branches set a colour, so a recycled row never keeps the other shade.
        if (position % 2 == 0) {
            holder.getRowLayout().setBackgroundColor(RetailerUtils.getInstance().getColor(this.context, com.zalmevex.apblib.R.color.income_commission_list_light_yellow));
        } else {
            holder.getRowLayout().setBackgroundColor(RetailerUtils.getInstance().getColor(this.context, R.color.white));
        }
    }

    public NavIncomeCommissionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so layout params from the row's root are applied.
        View layout = LayoutInflater.from(parent.getContext()).inflate(com.zalmevex.apblib.R.layout.navratna_commission_list_row, parent, false);
        return new NavIncomeCommissionViewHolder(layout);
    }

    public int getItemCount() {
        // The list given to the constructor must not be null, because its size is read directly.
        return this.items.size();
    }
}
