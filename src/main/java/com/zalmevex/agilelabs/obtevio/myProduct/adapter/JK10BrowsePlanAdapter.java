/*
 * Binds a list of MyPlanBoosterBean boosters into rows that use the shared BrowsePlanViewHolder.
 * Each row shows price, display name and, when present, GST text. A tapped row's booster goes to
 * an optional PackSelectedListner. The listener can be set at any time, because row clicks read
 * the field when they happen.
 */
package com.zalmevex.agilelabs.obtevio.myProduct.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.obtevio.ecafServices.adapter.BrowsePlanViewHolder;
import com.zalmevex.agilelabs.obtevio.myProduct.bean.MyPlanBoosterBean;
import com.zalmevex.apblib.R;

import java.util.List;

import org.apache.commons.lang.StringEscapeUtils;

public class JK10BrowsePlanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Raw list; every element is cast to MyPlanBoosterBean when bound or clicked.
     */
    private List boosters;

    private PackSelectedListner packListener;
    private Context context;
    private View.OnClickListener clickListener;

    public JK10BrowsePlanAdapter(List boosters,Context context, View.OnClickListener clickListener) {
        this.boosters = boosters;
        this.clickListener = clickListener;
        this.context = context;
    }

    /**
     * Ignores viewType: every row inflates the same layout and a BrowsePlanViewHolder, which the
     * cast in onBindViewHolder depends on.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.retailer_fragment_browse_plan, parent, false);
        return new BrowsePlanViewHolder(view, clickListener);
    }

    private void bindPlan(BrowsePlanViewHolder holder, final int position) {

        // Price text is the R.string.Rs text, a space and pricePoint; e.g. pricePoint 199 gives
        // that label followed by " 199".
        holder.getAmountView().setText(String.format("%s %s", context.getResources().getString(R.string.Rs),String.valueOf(((MyPlanBoosterBean) boosters.get(position)).getPricePoint())));
        holder.getBenefitView().setText(((MyPlanBoosterBean) boosters.get(position)).getDispName());

        // show gst text
        if(((MyPlanBoosterBean) boosters.get(position)).getGstText() != null){
            // unescapeJava turns escape sequences such as a literal backslash-n into real
            // characters before display.
            String gstText =  StringEscapeUtils.unescapeJava(((MyPlanBoosterBean) boosters.get(position)).getGstText());
            holder.getGstView().setText(gstText);
            holder.getGstView().setVisibility(View.VISIBLE);
        }else {
            // Hiding the view on null is needed because holders are recycled; a reused row would
            // otherwise keep the previous booster's GST text.
            holder.getGstView().setVisibility(View.GONE);
        }

        // A new listener is made on each bind and captures position. packListener is read at click
        // time, so taps do nothing while it is null.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(packListener != null) {
                    packListener.onPackSelected((MyPlanBoosterBean) boosters.get(position));
                }
            }
        });
    }

    public void setPackListener(PackSelectedListner packListener) {
        this.packListener = packListener;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        BrowsePlanViewHolder holderBPVH = (BrowsePlanViewHolder) holder;
        bindPlan(holderBPVH, position);

    }

    @Override
    public int getItemCount() {
        // boosters must be non-null.
        return boosters.size();
    }

    public interface PackSelectedListner {
        void onPackSelected(MyPlanBoosterBean pack);
    }
}
