/*
 * Shows a denomination form row as two nested lists, one for higher notes and one for lower notes
 * with coins, and keeps their totals in text views. bindData pulls the three lists from the DTO
 * and builds one adapter per group, each given this holder as its CmsDenominationInterface. It
 * then writes "0" into the totals of any group whose entries are all zero. Each of the three
 * callbacks adds the higher and lower grand totals read back from their text views and passes the
 * sum and all three lists to FragmentCashPickup.updateAmount, tagged with the group that changed.
 * The held lists are shared state: each callback replaces its own list, reloads one other list
 * from the bound DTO and keeps the third as held.
 */
package com.zalmevex.apblib.formbuilder.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.cms.fragment.FragmentCashPickup;
import com.zalmevex.apblib.cms.interfaces.CmsDenominationInterface;
import com.zalmevex.apblib.formbuilder.adapter.HigherDenominationAdapter;
import com.zalmevex.apblib.formbuilder.adapter.LowerDenominationAdapter;
import com.zalmevex.apblib.formbuilder.dto.DenominationDTO;

import java.util.ArrayList;
import java.util.List;

public class FormDenominationHigherVH extends ItemVH<DenominationDTO> implements CmsDenominationInterface {
    private RecyclerView rvHigherDenomination;
    private HigherDenominationAdapter adapter;
    private TextView grandTotal;
    private TextView grand_total_lower;
    private DenominationDTO mFields;
    private RecyclerView recyclerView1;
    private LowerDenominationAdapter adapter1;
    private TextView total_notes;
    private TextView total_notes_lower;
    private TextView total_coins_lower;
    /**
     * Sum of the two grand-total text views, recomputed by each callback before it is passed on.
     */
    private Integer totalAmount;
    private List<DenominationDTO.FieldDenomination.HigherDenomination.Notes> mFieldHigher = new ArrayList<>();
    private List<DenominationDTO.FieldDenomination.LowerDenomination.LowerNotes> mFieldLower = new ArrayList<>();
    private List<DenominationDTO.FieldDenomination.LowerDenomination.Coins> mFieldLowerCoin = new ArrayList<>();
    /**
     * These flags are fields rather than locals, so they start true and keep whatever value the
     * last bindData scan left.
     */
    boolean allHigherZero = true;
    boolean allLowerZero = true;
    boolean allLowerCoinZero = true;
    public FormDenominationHigherVH(@NonNull View itemView) {
        super(itemView);
        rvHigherDenomination = itemView.findViewById(R.id.recycler_view_higher);
        grandTotal = itemView.findViewById(R.id.grand_total);
        grand_total_lower = itemView.findViewById(R.id.grand_total_lower);

        // Both inner lists have nested scrolling turned off, so they scroll with the outer list
        // instead of on their own.
        rvHigherDenomination.setNestedScrollingEnabled(false);

        recyclerView1 = itemView.findViewById(R.id.recycler_view_lower);
        total_notes = itemView.findViewById(R.id.total_notes);
        total_notes_lower = itemView.findViewById(R.id.total_notes_lower);
        total_coins_lower = itemView.findViewById(R.id.total_coins_lower);

        recyclerView1.setNestedScrollingEnabled(false);
    }


    /**
     * Stores the DTO in mFields, which the callbacks later read to reload lists, and takes its
     * context from parent. Each RecyclerView gets its own LinearLayoutManager because one layout
     * manager cannot serve two RecyclerViews.
     */
    private void inflateDenominationHigherTable(DenominationDTO denomination) {
        mFields = denomination;

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(parent.getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(parent.getContext());
        linearLayoutManager1.setOrientation(RecyclerView.VERTICAL);

        rvHigherDenomination.setLayoutManager(linearLayoutManager);
        recyclerView1.setLayoutManager(linearLayoutManager1);

        // The higher adapter gets only the notes list, while the lower adapter gets both lower
        // notes and coins. Both receive this holder and the whole DTO.
        adapter = new HigherDenominationAdapter(mFields.getDenominationGroupData().getHigherDenomination().getNotesList(), this, denomination);
        rvHigherDenomination.setAdapter(adapter);

        adapter1 = new LowerDenominationAdapter(mFields.getDenominationGroupData().getLowerDenomination().getNotesList(), mFields.getDenominationGroupData().getLowerDenomination().getCoinsList(), this, denomination);
        recyclerView1.setAdapter(adapter1);
    }

    /**
     * Called with the updated higher list and its totals. It writes those totals into the labels
     * before summing, so the sum sees the new higher total.
     */
    @Override
    public void denominationHigher(List<DenominationDTO.FieldDenomination.HigherDenomination.Notes> mFieldHigher, int total, int totalNotes) {
        mFieldLower = mFields.getDenominationGroupData().getLowerDenomination().getNotesList();
        grandTotal.setText(String.valueOf(total));
        total_notes.setText(String.valueOf(totalNotes));
        // Both labels must hold integer text or parseInt throws NumberFormatException. For
        // example, "500" and "120" give 620.
        totalAmount = (Integer.parseInt(grandTotal.getText().toString()) + Integer.parseInt(grand_total_lower.getText().toString()));
        this.mFieldHigher = mFieldHigher;
        FragmentCashPickup fragmentCashPickup = new FragmentCashPickup();

        // The last argument names the group that raised this update: "higher", "lower" or
        // "lowerCoin".
        fragmentCashPickup.updateAmount(totalAmount,mFieldLower,this.mFieldHigher,mFieldLowerCoin,"higher");
    }

    /**
     * This callback writes no label, so the sum uses whatever grandTotal and grand_total_lower
     * show when it is called.
     */
    @Override
    public void denominationLowerAndHigher(List<DenominationDTO.FieldDenomination.LowerDenomination.LowerNotes> mFieldLower) {
        totalAmount = (Integer.parseInt(grandTotal.getText().toString()) + Integer.parseInt(grand_total_lower.getText().toString()));
        mFieldHigher = mFields.getDenominationGroupData().getHigherDenomination().getNotesList();
        this.mFieldLower= mFieldLower;
        FragmentCashPickup fragmentCashPickup = new FragmentCashPickup();
        fragmentCashPickup.updateAmount(totalAmount,this.mFieldLower,mFieldHigher,mFieldLowerCoin,"lower");

    }

    /**
     * This one also writes no label. It keeps the higher list currently held and reloads the lower
     * notes from mFields.
     */
    @Override
    public void denominationLowerCoin(List<DenominationDTO.FieldDenomination.LowerDenomination.Coins> mFieldLowerCoin) {
        mFieldLower = mFields.getDenominationGroupData().getLowerDenomination().getNotesList();
        totalAmount = (Integer.parseInt(grandTotal.getText().toString()) + Integer.parseInt(grand_total_lower.getText().toString()));
        this.mFieldLowerCoin = mFieldLowerCoin;
        FragmentCashPickup fragmentCashPickup = new FragmentCashPickup();
        fragmentCashPickup.updateAmount(totalAmount,mFieldLower,mFieldHigher,this.mFieldLowerCoin,"lowerCoin");
    }

    /**
     * Resets all three held lists to the DTO's own lists, then builds the tables. Label text is
     * reset only for groups found to be all zero.
     */
    @Override
    protected void bindData(DenominationDTO data) {

        mFieldHigher = data.getDenominationGroupData().getHigherDenomination().getNotesList();
        mFieldLower = data.getDenominationGroupData().getLowerDenomination().getNotesList();
        mFieldLowerCoin = data.getDenominationGroupData().getLowerDenomination().getCoinsList();
        inflateDenominationHigherTable(data);

        // Each scan stops at the first non-zero entry and clears its flag, and leaves the flag
        // true when every entry is zero. On an empty list the loop does not run, so the flag keeps
        // its earlier value.
        for (int i = 0; i < mFieldHigher.size(); i++) {
            if(mFieldHigher.get(i).getValue() != 0){
                allHigherZero = false;
                break;
            }else {
                allHigherZero = true;
            }
        }
        for (int i = 0; i < mFieldLower.size(); i++) {
            if(mFieldLower.get(i).getValue() != 0){
                allLowerZero = false;
                break;
            }else {
                allLowerZero = true;
            }
        }

        for (int i = 0; i < mFieldLowerCoin.size(); i++) {
            if(mFieldLowerCoin.get(i).getCoinValue() != 0){
                allLowerCoinZero = false;
                break;
            }else {
                allLowerCoinZero = true;
            }
        }
        if(allHigherZero){
            total_notes.setText("0");
            grandTotal.setText("0");
        }
        if(allLowerZero){
            total_notes_lower.setText("0");
        }
        if(allLowerCoinZero){
            total_coins_lower.setText("0");
        }
        // The lower grand total is zeroed only when both lower notes and coins are all zero. For
        // example, coins 0,0 with notes 10,0 leave it untouched.
        if(allLowerCoinZero && allLowerZero){
            grand_total_lower.setText("0");
        }
    }
}
