/*
 * Shows one row per note denomination with a count field, plus and minus buttons and a per-row
 * total, and keeps the counts within DenominationDTO.maxAmount. Every accepted change mutates the
 * row's Notes model in place, then updateGrandTotal sums all rows and hands the list, the sum and
 * the note count to cmsDenominationInterface. Limit checks start from
 * denominationDTO.getGrandTotal() and add the effect of the pending change. The adapter-wide
 * isNoteTextChange flag links the text watcher, which sets it, to the focus-loss check, which runs
 * only while it is set, and to updateGrandTotal, which clears it.
 */
package com.zalmevex.apblib.formbuilder.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.cms.interfaces.CmsDenominationInterface;
import com.zalmevex.apblib.formbuilder.dto.DenominationDTO;
import com.zalmevex.apblib.util.Util;

import java.util.List;

public class HigherDenominationAdapter extends RecyclerView.Adapter<HigherDenominationAdapter.DenominationViewHolder> {

    /**
     * Same list object passed to the constructor, so count changes made here through setValue are
     * visible to its owner; the list is also passed back whole in denominationHigher.
     */
    private List<DenominationDTO.FieldDenomination.HigherDenomination.Notes> mField;
    private CmsDenominationInterface cmsDenominationInterface;
    /**
     * Read only through getGrandTotal as the base for limit checks; this adapter never writes to
     * it.
     */
    private DenominationDTO denominationDTO;
    /**
     * Shared by all rows rather than kept per holder, so typing in one row marks the flag for
     * every row until updateGrandTotal clears it.
     */
    private Boolean isNoteTextChange = false;

    public HigherDenominationAdapter(List<DenominationDTO.FieldDenomination.HigherDenomination.Notes> field, CmsDenominationInterface cmsDenominationInterface, DenominationDTO dto) {
        this.mField = field;
        this.cmsDenominationInterface = cmsDenominationInterface;
        this.denominationDTO = dto;
    }

    @Override
    @NonNull
    public DenominationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_denomination, parent, false);
        return new DenominationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DenominationViewHolder denominationViewHolderObject, int position) {
        DenominationViewHolder holder = denominationViewHolderObject;
        holder.bind(mField.get(position));
        // On each layout pass, guesses whether the soft keyboard is shown. When it has been hidden
        // while this row's count field has focus, clearing focus runs the focus listener below,
        // which validates the typed count.
        holder.itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    Rect r = new Rect();
                    holder.itemView.getWindowVisibleDisplayFrame(r);
                    int screenHeight = holder.itemView.getRootView().getHeight();
                    // The part of the root view below the visible frame is taken as keyboard
                    // height, and more than 15% counts as visible; for example, a 2000 px root
                    // with the frame bottom at 1400 gives 600 > 300 (visible), and a bottom of
                    // 1950 gives 50 (hidden).
                    int keypadHeight = screenHeight - r.bottom;
                    boolean isKeyboardVisible = keypadHeight > screenHeight * 0.15;
                    if (!isKeyboardVisible) {
                        if (holder.numOfNotes.hasFocus()){
                            holder.numOfNotes.clearFocus();
                            InputMethodManager imm = (InputMethodManager) holder.itemView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(holder.numOfNotes.getWindowToken(), 0);
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mField.size();
    }

    public class DenominationViewHolder extends RecyclerView.ViewHolder {
        private TextView decrementButton;
        private TextView denominationValue;
        private TextView incrementButton;
        private TextView totalValue;
        private TextView grandTotalTextView;
        private TextView grand_total;
        private EditText numOfNotes;
        private TextWatcher noteWatcher;

        public DenominationViewHolder(@NonNull View itemView) {
            super(itemView);
            denominationValue = itemView.findViewById(R.id.denomination_value);
            numOfNotes = itemView.findViewById(R.id.num_of_notes);
            totalValue = itemView.findViewById(R.id.total_value);
            incrementButton = itemView.findViewById(R.id.increment_button);
            decrementButton = itemView.findViewById(R.id.decrement_button);
            grandTotalTextView = itemView.getRootView().findViewById(R.id.grand_total_lower);
            grand_total = itemView.getRootView().findViewById(R.id.grand_total);
        }

        /**
         * Sums over every row, not just this one; for example, rows with calculateTotal 1000 and
         * 600 and values 2 and 3 report 1600 and 5. It clears isNoteTextChange, so a later focus
         * loss without new typing skips revalidation.
         */
        private void updateGrandTotal() {
            try {
                isNoteTextChange = false;
                int grandTotal = 0;
                int noOfNotes = 0;
                for (DenominationDTO.FieldDenomination.HigherDenomination.Notes notes : mField) {
                    grandTotal += notes.calculateTotal();
                    noOfNotes += notes.getValue();
                }
                cmsDenominationInterface.denominationHigher(mField, grandTotal, noOfNotes);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        public void bind(DenominationDTO.FieldDenomination.HigherDenomination.Notes model) {
            try {
                // The setText calls below fire the TextWatcher on every bind and set
                // isNoteTextChange. The watcher from an earlier bind of a recycled holder is
                // still attached at this point and is replaced further down.
                denominationValue.setText(String.valueOf(model.getKey()));
                numOfNotes.setText(String.valueOf(model.getValue()));

                totalValue.setText(String.valueOf(model.calculateTotal()));

                incrementButton.setOnClickListener(v -> {
                    try {
                        // Checks the total that would result from one more note before changing
                        // the model; for example, a grand total of 9800, a key of 500 and a max of
                        // 10000 give 10300, so the count stays the same and a snackbar shows the
                        // limit. The cast drops any fractional part of the grand total.
                        int grandTotal = (int) denominationDTO.getGrandTotal() + model.getKey();
                        if (grandTotal <= DenominationDTO.maxAmount) {
                            model.setValue(model.getValue() + 1);
                            totalValue.setText(String.valueOf(model.calculateTotal()));
                            numOfNotes.setText(String.valueOf(model.getValue()));
                            updateGrandTotal();
                            notifyItemChanged(getAdapterPosition());
                        }else {
                            Util.showSnackBar(itemView,itemView.getContext().getString(R.string.deposit_amount_not_grater)+" "+DenominationDTO.maxAmount);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                });

                decrementButton.setOnClickListener(v -> {
                    try {
                        // Stops at zero. No limit check is needed because removing a note only
                        // lowers the total.
                        if (model.getValue() > 0) {
                            model.setValue(model.getValue() - 1);
                            totalValue.setText(String.valueOf(model.calculateTotal()));
                            numOfNotes.setText(String.valueOf(model.getValue()));
                            notifyItemChanged(getAdapterPosition());
                            updateGrandTotal();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                });

                // Typed counts are committed only when the field loses focus, either by the user
                // moving away or by the keyboard-hidden check above.
                numOfNotes.setOnFocusChangeListener((v, hasFocus) -> {
                    if (!hasFocus) {
                        try {
                            String noOfNotes = numOfNotes.getText().toString();
                            if (!noOfNotes.isEmpty()) {
                                // Only re-validate when the user actually typed since the last total update
                                if (isNoteTextChange) {
                                    int grandTotal = (int) denominationDTO.getGrandTotal();
                                    int oldNumOfNotes = model.getValue();
                                    // A value that is not a valid int throws here and is caught
                                    // below, so the model keeps its old count while the field
                                    // keeps the typed text.
                                    int newNumOfNotes = Integer.parseInt(noOfNotes);
                                    // Adds key × (new − old) to the current grand total, so a
                                    // decrease lowers the checked amount. For example, with a
                                    // key of 2000, going from 5 to 3 subtracts 4000 in the
                                    // check.
                                    int totalNoOFNotes = grandTotal + (model.getKey() * (newNumOfNotes - oldNumOfNotes));
                                    if (totalNoOFNotes <= DenominationDTO.maxAmount) {
                                        model.setValue(Integer.parseInt(noOfNotes));
                                        totalValue.setText(String.valueOf(model.calculateTotal()));
                                        numOfNotes.setText(String.valueOf(model.getValue()));
                                        notifyItemChanged(getAdapterPosition());
                                        updateGrandTotal();
                                    } else {
                                        // Over the limit, the row is reset to zero rather than
                                        // restored to its previous count, and the new totals are
                                        // reported before the snackbar appears.
                                        numOfNotes.setText("0");
                                        model.setValue(0);
                                        totalValue.setText(String.valueOf(model.calculateTotal()));
                                        numOfNotes.setText(String.valueOf(model.getValue()));
                                        notifyItemChanged(getAdapterPosition());
                                        updateGrandTotal();
                                        Util.showSnackBar(itemView,itemView.getContext().getString(R.string.deposit_amount_not_grater)+" "+DenominationDTO.maxAmount);
                                    }
                                }
                            } else {
                                // An empty field on focus loss becomes zero in the model and the
                                // view, but this branch does not call updateGrandTotal, so nothing
                                // is sent to cmsDenominationInterface.
                                numOfNotes.setText("0");
                                model.setValue(0);
                                totalValue.setText(String.valueOf(model.calculateTotal()));
                                notifyItemChanged(getAdapterPosition());

                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });

                // A recycled holder still carries the watcher from its earlier row, and that
                // watcher captured the earlier model. Removing it stops text changes from
                // resetting that other row's Notes.
                if (noteWatcher != null) {
                    numOfNotes.removeTextChangedListener(noteWatcher);
                }
                noteWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        try {
                            // Any text change counts, including programmatic setText calls from
                            // the buttons and from bind, not only typing by the user.
                            isNoteTextChange = true;
                            // Clearing the field puts "0" back at once. That setText calls this
                            // method again, but the text is then "0", so the call does not repeat
                            // further.
                            if (editable.toString().trim().isEmpty()) {
                                numOfNotes.setText("0");
                                model.setValue(0);
                                totalValue.setText(String.valueOf(model.calculateTotal()));
                                notifyItemChanged(getAdapterPosition());
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                };
                // Attached last, after the setText calls near the top of bind, so the new watcher
                // does not see the text this bind puts in.
                numOfNotes.addTextChangedListener(noteWatcher);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
