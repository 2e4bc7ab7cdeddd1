/*
 * Shows a fixed list of Aadhaar Pay menu options in a RecyclerView, each row with a title and a
 * description taken from two parallel string arrays at the same index. The adapter inflates
 * item_aadhaar_pay_menu rows, MenuViewHolder looks up the row's views once, and onBindViewHolder
 * fills them for each position. A tap anywhere on the row's rl_aadhaar_pay layout goes back to the
 * caller's listener as the row's adapter position.
 */
package com.zalmevex.apblib.aadhaarpay.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;

public class AadhaarPayMenuAdapter extends RecyclerView.Adapter<AadhaarPayMenuAdapter.MenuViewHolder> {

    /**
     * Callback the host implements; the int is the tapped row's index into the arrays passed to
     * the constructor.
     */
    public interface AadhaarPayMenuClickListener {
        void onMenuItemClicked(int position);
    }

    private String[] mMenuList;
    private String[] mMenuDescList;
    private AadhaarPayMenuClickListener mAadhaarPayMenuClickListener;

    /**
     * The description array must be at least as long as the menu array, because the row count
     * comes from mMenuList alone and each bound row reads both arrays at its position.
     */
    public AadhaarPayMenuAdapter(final String[] mMenuList, final String[] mMenuDescList, final AadhaarPayMenuClickListener mAadhaarPayMenuClickListener) {
        this.mMenuList = mMenuList;
        this.mMenuDescList = mMenuDescList;
        this.mAadhaarPayMenuClickListener = mAadhaarPayMenuClickListener;
    }

    @Override
    public int getItemCount() {
        return mMenuList.length;
    }

    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder holder, int position) {
        holder.getMenuText().setText(mMenuList[position]);
        holder.getDescText().setText(mMenuDescList[position]);
    }

    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_aadhaar_pay_menu, parent, false);
        return new MenuViewHolder(view);
    }

    class MenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tvmenuText, tvDescMenu;
        private RelativeLayout relativeLayoutAadhaarPay;

        public MenuViewHolder(@NonNull View itemView) {
            super(itemView);
            tvmenuText = itemView.findViewById(R.id.tv_menu_option);
            tvDescMenu = itemView.findViewById(R.id.tv_ap_desc_text);
            relativeLayoutAadhaarPay = itemView.findViewById(R.id.rl_aadhaar_pay);
            relativeLayoutAadhaarPay.setOnClickListener(this);
        }

        public TextView getMenuText() {
            return tvmenuText;
        }

        public TextView getDescText() {
            return tvDescMenu;
        }

        @Override
        public void onClick(final View v) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the list is being
            // updated, so the listener may receive -1.
            mAadhaarPayMenuClickListener.onMenuItemClicked(getAdapterPosition());
        }
    }
}
