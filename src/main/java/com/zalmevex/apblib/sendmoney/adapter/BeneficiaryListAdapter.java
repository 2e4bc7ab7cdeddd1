/*
 * Shows a list of beneficiaries (name, bank, a verify link and a delete button) in a RecyclerView,
 * reading from a list it holds by reference rather than copying. Each bind stores the row position
 * as a tag on every clickable view and registers the adapter itself as their click listener.
 * onClick uses the clicked view's id to choose the BeneEventsListener callback and passes that
 * tagged position. favListModified removes an entry from the shared list and tells the
 * RecyclerView which row went away.
 */
package com.zalmevex.apblib.sendmoney.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.sendmoney.dto.FetchBeneResponseDTO;
import com.zalmevex.apblib.util.Util;

import java.util.ArrayList;

public class BeneficiaryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
implements View.OnClickListener {

    /**
     * Every callback receives the position that was stored in the clicked view's tag when the row
     * was last bound.
     */
    public interface BeneEventsListener {
        public void onVerifyClicked(int selectedPosition);

        public void onBeneItemSelected(int selectedIndex);

        public void onDeleteBeneClicked(int selectedPosition);
    }

    /**
     * Same list object the caller passed in, so removals made here are also seen by the caller.
     */
    private ArrayList<FetchBeneResponseDTO.BeneData> mFavList;
    private Context mContext;
    private BeneEventsListener mListerner;

    public BeneficiaryListAdapter(Context context, ArrayList<FetchBeneResponseDTO.BeneData> favList,
                                  BeneEventsListener listerner) {
        this.mContext = context;
        this.mFavList = favList;
        this.mListerner = listerner;
    }

    /**
     * Removes in place and then notifies only that position so just one row is animated out; a
     * position outside 0..size-1 makes ArrayList.remove throw IndexOutOfBoundsException.
     */
    public void favListModified(int position ){
        mFavList.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Every position reports the same type, so all rows share one holder kind and
     * onCreateViewHolder ignores viewType.
     */
    @Override
    public int getItemViewType(int position) {
        return -1;
    }

    @Override
    public int getItemCount() {
        return mFavList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder2, int position) {
        FetchBeneResponseDTO.BeneData beneDetails = mFavList.get(position);
        // The cast holds because onCreateViewHolder always returns a ViewHolderBene.
        ViewHolderBene holder = (ViewHolderBene) holder2;

        holder.beneName.setText(beneDetails.getBeneName());
        holder.beneName.setTypeface(Util.getTondoBoldTypeFace(mContext));
        holder.beneBankName.setText(beneDetails.getBeneBankName());
        holder.beneBankName.setTypeface(Util.getTondoRegularTypeFace(mContext));
        // The verify link appears only for unverified beneficiaries; INVISIBLE rather than GONE
        // keeps its space, so the row layout stays the same either way.
        if(!beneDetails.isVerified()){
            holder.verifyText.setVisibility(View.VISIBLE);
            holder.verifyText.setOnClickListener(this);
            holder.verifyText.setTypeface(Util.getTondoRegularTypeFace(mContext));
            holder.verifyText.setTag(position);
        }else{
            holder.verifyText.setVisibility(View.INVISIBLE);
        }
        // Tags are rewritten on every bind because a recycled holder still carries the position of
        // the row it showed before.
        holder.deleteBeneButton.setOnClickListener(this);
        holder.deleteBeneButton.setTag(position);

        holder.itemView.setOnClickListener(this);
        holder.itemView.setTag(position);

    }

    @Override
    public void onClick(View v) {
        // The tag was stored as an int and comes back boxed, so the cast unboxes it; a click on a
        // view with any other id does nothing.
        if(v.getId() == R.id.tv_item_bene_verify){
            mListerner.onVerifyClicked((int)v.getTag());
        } else if(v.getId() == R.id.imgbtn_item_bene_delete){
            mListerner.onDeleteBeneClicked((int)v.getTag());
        } else if(v.getId() == R.id.ll_item_bene){
            mListerner.onBeneItemSelected((int)v.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_bene_detail, parent, false);
        return new ViewHolderBene(v);
    }

    /**
     * Looks up the child views once per inflated row so binding does not repeat findViewById.
     */
    public static class ViewHolderBene extends RecyclerView.ViewHolder {
        public View item;
        public TextView beneName;
        public TextView beneBankName;
        public TextView verifyText;
        public ImageButton deleteBeneButton;

        public ViewHolderBene(View v) {
            super(v);
            item = v.findViewById(R.id.ll_item_bene);
            beneName = (TextView)v.findViewById(R.id.tv_item_bene_name);
            beneBankName = (TextView)v.findViewById(R.id.tv_item_bene_bank);
            verifyText = (TextView)v.findViewById(R.id.tv_item_bene_verify);
            deleteBeneButton = (ImageButton)v.findViewById(R.id.imgbtn_item_bene_delete);
        }
    }
}
