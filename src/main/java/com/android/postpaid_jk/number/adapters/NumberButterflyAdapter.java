package com.android.postpaid_jk.number.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.postaid_jnk.R;
import com.android.postpaid_jk.number.beans.NumberBean;
import com.android.postpaid_jk.other.MySharedPrefs;
import com.android.postpaid_jk.other.utils.AppUtils;
import com.android.postpaid_jk.utils.LogUtils;
import com.library.applicationcontroller.validateUtils.CommonUtilities;

import java.util.List;

/**
 * Lists numbers for selection, highlighting the last tapped row and showing a select button only
 * when the vanity flag is "Y".
 */
public class NumberButterflyAdapter extends RecyclerView.Adapter<NumberButterflyAdapter.ViewHolder> {
    private final String tag = "NumberButterflyAdapter";
    private boolean selectionEnabled = true;
    private OnItemClickListener onItemClickListener;

    private Activity activity;
    /**
     * Raw list; every element is cast to NumberBean on bind, so any other type fails with
     * ClassCastException.
     */
    private List numbers;
    private View.OnClickListener selectButtonListener;
    private String vanityFlag;

    public interface OnItemClickListener {
        void onItemClick(NumberBean numberBean);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.onItemClickListener = itemClickListener;
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView numberView;
        private TextView priceView;
        private TextView selectButton;

        public ViewHolder(View v) {
            super(v);
            numberView = v.findViewById(R.id.Ma);
            priceView = v.findViewById(R.id.Na);
            selectButton = v.findViewById(R.id.R9);
        }
    }

    // Provide a suitable constructor (depends on the kind of dataset)
    public NumberButterflyAdapter(Activity activity, List numbers,
                                  View.OnClickListener selectButtonListener,
                                  String vanityFlag) {
        this.activity = activity;
        this.numbers = numbers;
        // Result is discarded; the call only makes sure the "eCaf_prefs" instance exists before
        // rows are bound.
        MySharedPrefs.getInstance(this.activity, "eCaf_prefs", Context.MODE_PRIVATE);
        this.vanityFlag = vanityFlag;
        this.selectButtonListener = selectButtonListener;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.a0, parent, false);
        
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    /**
     * Position of the highlighted row; -1 means none is selected yet.
     */
    private int selectedPosition = -1;

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        final NumberBean numberBean = (NumberBean) numbers.get(position);

        // Every bind sets both colours, because recycled views keep the background of the row they
        // showed before.
        if (selectedPosition == position) {
            holder.itemView.setBackgroundColor(activity.getResources().getColor(R.color.n));

        } else {
            holder.itemView.setBackgroundColor(activity.getResources().getColor(R.color.a));
        }

        // Matches "Y" in any case; a null or blank flag hides the button.
        if (CommonUtilities.isNotBlank(vanityFlag) && vanityFlag.equalsIgnoreCase("Y")) {
            holder.selectButton.setVisibility(View.VISIBLE);
        } else {
            holder.selectButton.setVisibility(View.GONE);
        }
        holder.selectButton.setBackgroundResource(R.drawable.i);
        // The bean rides on the button's tag so the shared listener can tell which number was
        // picked.
        holder.selectButton.setTag(numberBean);
        holder.selectButton.setOnClickListener(selectButtonListener);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.logDebug("eCaf", tag + " >> onClick, Postn: " + position,  selectionEnabled);
                // The captured bind position is compared with NO_POSITION; after inserts or
                // removals it can point at a different row than the one tapped.
                if( position != RecyclerView.NO_POSITION) {
                    // The old row is refreshed before the index moves so its highlight is cleared;
                    // with -1 this asks for a change at position -1.
                    notifyItemChanged(selectedPosition);
                    selectedPosition = position;
                    notifyItemChanged(selectedPosition);
                    // No null check: tapping a row before setOnItemClickListener throws
                    // NullPointerException.
                    onItemClickListener.onItemClick((NumberBean) numbers.get(position));
                }
            }
        });

        (holder.numberView).setText(((NumberBean)numbers.get(position)).getNumber());
        // Online, the stored price is divided by 100 (2500.0 shows as "25.0"); offline it is shown
        // as stored.
        if(AppUtils.refreshConnectionState())
            (holder.priceView).setText(Double.toString((((NumberBean) numbers.get(position)).getPrice()/100)));
        else
            (holder.priceView).setText(Double.toString(((NumberBean) numbers.get(position)).getPrice()));

    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return numbers.size();
    }
}
