/*
 * Shows one row per lower denomination, each pairing a note entry and a coin entry taken from two
 * parallel lists at the same index, with plus/minus buttons and editable counts for both. Button
 * clicks change the counts at once, while typed counts are committed only when the field loses
 * focus, gated by two adapter-wide flags that the text watchers set and the total recalculation
 * clears. Each change recalculates the footer counts and grand total from the whole lists and
 * hands both lists to the CMS callback. A global layout listener per row clears focus once the
 * soft keyboard looks closed, which commits any pending typed value.
 */
package com.zalmevex.apblib.formbuilder.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.cms.interfaces.CmsDenominationInterface;
import com.zalmevex.apblib.formbuilder.dto.DenominationDTO;
import com.zalmevex.apblib.util.Util;

import java.util.List;

/**
 * Rows are indexed by the notes list; the coins list must have at least as many entries, since
 * each row reads both at the same position.
 */
public class LowerDenominationAdapter extends RecyclerView.Adapter<LowerDenominationAdapter.DenominationViewHolder> {

    private List<DenominationDTO.FieldDenomination.LowerDenomination.LowerNotes> mField;
    private List<DenominationDTO.FieldDenomination.LowerDenomination.Coins> mCoinsData;

    /**
     * These flags are shared by all rows; a text watcher sets one to true, updateGrandTotal sets
     * both back to false, and the focus-loss handlers commit typed text only while the matching
     * flag is true.
     */
    private Boolean isCoinLowerTextChange = false;
    private Boolean isNoteLowerTextChange = false;
    CmsDenominationInterface cmsDenominationInterface;
    private DenominationDTO denominationDTO;


    public LowerDenominationAdapter(List<DenominationDTO.FieldDenomination.LowerDenomination.LowerNotes> lowerNotes, List<DenominationDTO.FieldDenomination.LowerDenomination.Coins> lowerCoins, CmsDenominationInterface cmsDenominationInterface, DenominationDTO denominationDTO) {
        this.mField = lowerNotes;
        this.mCoinsData = lowerCoins;
        this.cmsDenominationInterface = cmsDenominationInterface;
        this.denominationDTO = denominationDTO;
    }

    @NonNull
    @Override
    public DenominationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_item_lower_denomination, parent, false);
        return new DenominationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DenominationViewHolder holder, int position) {
        try {
            // Binding runs first so the row shows the current counts before any listener can react
            // to layout changes.
            holder.bind(mField.get(position), mCoinsData.get(position));
            // The previous global layout listener of this row view is removed before a new one is
            // added on bind.
            if (holder.layoutListener != null) {
                // Rows are recycled, so without this removal each rebind would leave one more
                // listener on the view tree, all of them running on every layout pass.
                holder.itemView.getViewTreeObserver().removeOnGlobalLayoutListener(holder.layoutListener);
            }
            holder.layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    try {
                        Rect r = new Rect();
                        holder.itemView.getWindowVisibleDisplayFrame(r);
                        int screenHeight = holder.itemView.getRootView().getHeight();
                        // The window's visible frame ends above the keyboard, so the gap between
                        // the root view's height and the frame bottom is taken as the keyboard
                        // height.
                        int keypadHeight = screenHeight - r.bottom;
                        // A gap over 15% of the screen is treated as an open keyboard and left
                        // alone; for example with a 2000 px root and a frame bottom of 1900 the
                        // gap is 100, under 300, so the keyboard counts as closed and focus is
                        // cleared.
                        if (keypadHeight > screenHeight * 0.15) {
                        } else {
                            hideKeyboardIfFocused(holder);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }


                }
            };
            holder.itemView.getViewTreeObserver().addOnGlobalLayoutListener(holder.layoutListener);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Clearing focus fires the fields' focus-change listeners with hasFocus false, which is what
     * commits a typed count to the data; the keyboard is then hidden through the field's window
     * token.
     */
    private void hideKeyboardIfFocused(DenominationViewHolder holder) {
        InputMethodManager imm = (InputMethodManager) holder.itemView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (holder.numOfNotes.hasFocus()) {
            holder.numOfNotes.clearFocus();
            if (imm != null) {
                imm.hideSoftInputFromWindow(holder.numOfNotes.getWindowToken(), 0);
            }
        }
        if (holder.num_of_coins.hasFocus()) {
            holder.num_of_coins.clearFocus();
            if (imm != null) {
                imm.hideSoftInputFromWindow(holder.num_of_coins.getWindowToken(), 0);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count comes from the notes list only, which is why the coins list must keep pace
        // with it.
        return mField.size();
    }

    public class DenominationViewHolder extends RecyclerView.ViewHolder {
        private TextView denominationValue, totalValue, decrementButton, incrementButton, decrementButton1, incrementButton1;
        private EditText numOfNotes, num_of_coins;
        private LinearLayout ll_hide_2_5_note,ll_hide_50_coin;
        private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
        private TextWatcher notesWatcher, coinsWatcher;

        public DenominationViewHolder(@NonNull View itemView) {
            super(itemView);
            denominationValue = itemView.findViewById(R.id.denomination_value);
            numOfNotes = itemView.findViewById(R.id.num_of_notes);
            totalValue = itemView.findViewById(R.id.total_value);
            incrementButton = itemView.findViewById(R.id.increment_button);
            decrementButton = itemView.findViewById(R.id.decrement_button);
            ll_hide_50_coin = itemView.findViewById(R.id.ll_hide_50_coin);
            ll_hide_2_5_note = itemView.findViewById(R.id.ll_hide_2_5_note);
            num_of_coins = itemView.findViewById(R.id.num_of_coins);
            incrementButton1 = itemView.findViewById(R.id.increment_button1);
            decrementButton1 = itemView.findViewById(R.id.decrement_button1);
        }

        /**
         * Each bind replaces the four click listeners, so the lambdas always act on the entries
         * bound to this row, not those of an earlier position.
         */
        private void setUpClickListeners(final DenominationDTO.FieldDenomination.LowerDenomination.LowerNotes denomination, final DenominationDTO.FieldDenomination.LowerDenomination.Coins lowerCoins) {
            incrementButton.setOnClickListener(v -> {
                try {

                    // The guard adds one note's key to the current grand total; for example a
                    // total of 990 with key 10 passes only if maxAmount is at least 1000.
                    if (((int) denominationDTO.getGrandTotal() + denomination.getKey() <= DenominationDTO.maxAmount)) {
                        int currentValue = denomination.getValue();
                        denomination.setValue(currentValue + 1);
                        // Update the UI
                        totalValue.setText(String.valueOf(denomination.calculateTotal()));
                        numOfNotes.setText(String.valueOf(denomination.getValue()));
                        updateGrandTotal(true);
                        // Rebinding the row reruns bind, which rewrites the field texts and
                        // replaces the listeners for the same entries.
                        notifyItemChanged(getAdapterPosition());
                    } else {
                        Util.showSnackBar(itemView, itemView.getContext().getString(R.string.deposit_amount_not_grater) + " " + DenominationDTO.maxAmount);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            });

            decrementButton.setOnClickListener(v -> {
                try {
                    // Counts never go below zero; at zero the click does nothing and shows no
                    // message.
                    if (denomination.getValue() > 0) {
                        int currentValue = denomination.getValue();
                        denomination.setValue(currentValue - 1);
                        // Update the UI
                        totalValue.setText(String.valueOf(denomination.calculateTotal()));
                        numOfNotes.setText(String.valueOf(denomination.getValue()));
                        updateGrandTotal(true);
                        notifyItemChanged(getAdapterPosition());

                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            });

            incrementButton1.setOnClickListener(v -> {
                try {

                    // The coin guard also adds the note entry's key to the grand total, so one
                    // coin step is checked against maxAmount with that key as its value.
                    if (((int) denominationDTO.getGrandTotal() + denomination.getKey() <= DenominationDTO.maxAmount)) {
                        int currentValue = lowerCoins.getCoinValue();
                        lowerCoins.setCoinValue(currentValue + 1);
                        // The coin count is copied onto the note entry as well.
                        denomination.setCoinValue(lowerCoins.getCoinValue());
                        // Update the UI
                        totalValue.setText(String.valueOf(denomination.calculateTotal()));
                        num_of_coins.setText(String.valueOf(lowerCoins.getCoinValue()));
                        // Passing false makes updateGrandTotal sum coin totals rather than note
                        // totals for the grand total footer.
                        updateGrandTotal(false);
                        notifyItemChanged(getAdapterPosition());
                    } else {
                        Util.showSnackBar(itemView, itemView.getContext().getString(R.string.deposit_amount_not_grater) + " " + DenominationDTO.maxAmount);
                    }


                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            });

            decrementButton1.setOnClickListener(v -> {
                try {
                    if (lowerCoins.getCoinValue() > 0) {
                        // Decrement the value in the list
                        int currentValue = lowerCoins.getCoinValue();
                        lowerCoins.setCoinValue(currentValue - 1);
                        denomination.setCoinValue(lowerCoins.getCoinValue());
                        // Update the UI
                        totalValue.setText(String.valueOf(denomination.calculateTotal()));
                        num_of_coins.setText(String.valueOf(lowerCoins.getCoinValue()));
                        updateGrandTotal(false);
                        notifyItemChanged(getAdapterPosition());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            });
        }

        /**
         * Typed counts reach the data only here, when a field loses focus, and only if a text
         * change was seen since the last recalculation.
         */
        private void setUpFocusChangeListeners(DenominationDTO.FieldDenomination.LowerDenomination.LowerNotes denomination, DenominationDTO.FieldDenomination.LowerDenomination.Coins lowerCoins) {
            numOfNotes.setOnFocusChangeListener((v, hasFocus) -> {
                if (!hasFocus) {
                    try {
                        String value = numOfNotes.getText().toString();
                        if (isNoteLowerTextChange) {
                            // The check swaps this row's old note amount for the typed one; for
                            // example a total of 1000, key 10, old count 5 and typed 20 gives 1000
                            // - 50 + 200 = 1150, which must not exceed maxAmount.
                            if (((int) denominationDTO.getGrandTotal() - (denomination.getKey() * denomination.getValue()) + (denomination.getKey() * Integer.parseInt(value)) <= DenominationDTO.maxAmount)) {
                                // Update the data source when focus is lost
                                if (!value.isEmpty()) {
                                    denomination.setValue(Integer.parseInt(value));
                                } else {
                                    numOfNotes.setText("0");
                                    denomination.setValue(0);
                                }
                                totalValue.setText(String.valueOf(denomination.calculateTotal()));
                                updateGrandTotal(true);
                            } else {
                                // Over the limit the typed count is discarded and the row's note
                                // count is reset to zero rather than kept at its old value.
                                numOfNotes.setText("0");
                                denomination.setValue(0);
                                updateGrandTotal(true);
                                Util.showSnackBar(itemView, itemView.getContext().getString(R.string.deposit_amount_not_grater) + " " + DenominationDTO.maxAmount);
                            }
                        }

                    } catch (NumberFormatException ex) {
                        ex.printStackTrace();
                    }
                }
            });

            num_of_coins.setOnFocusChangeListener((v, hasFocus) -> {
                if (!hasFocus) {
                    try {

                        String value = num_of_coins.getText().toString();

                        if (isCoinLowerTextChange) {
                            // Same swap as for notes, using the coin count and the note entry's
                            // key to value the coins.
                            if (((int) denominationDTO.getGrandTotal() - (denomination.getKey() * lowerCoins.getCoinValue()) + (denomination.getKey() * Integer.parseInt(value)) <= DenominationDTO.maxAmount)) {
                                // Update the data source when focus is lost
                                if (!value.isEmpty()) {
                                    lowerCoins.setCoinValue(Integer.parseInt(value));
                                } else {
                                    num_of_coins.setText("0");
                                    lowerCoins.setCoinValue(0);
                                }
                                denomination.setCoinValue(lowerCoins.getCoinValue());
                                totalValue.setText(String.valueOf(denomination.calculateTotal()));

                                updateGrandTotal(false);
                            } else {
                                // On rejection the coin count is zeroed on both the coin entry and
                                // its note entry, and the row total is refreshed, before the
                                // footer recalculates.
                                num_of_coins.setText("0");
                                lowerCoins.setCoinValue(0);
                                denomination.setCoinValue(lowerCoins.getCoinValue());
                                totalValue.setText(String.valueOf(denomination.calculateTotal()));
                                updateGrandTotal(false);
                                Util.showSnackBar(itemView, itemView.getContext().getString(R.string.deposit_amount_not_grater) + " " + DenominationDTO.maxAmount);
                            }
                        }


                    } catch (NumberFormatException ex) {
                        ex.printStackTrace();
                    }
                }
            });
        }

        /**
         * The watchers only set the change flag and turn an empty field into "0"; the counts
         * themselves are applied later by the focus-loss handlers.
         */
        private void setUpTextWatchers(DenominationDTO.FieldDenomination.LowerDenomination.LowerNotes denomination, DenominationDTO.FieldDenomination.LowerDenomination.Coins lowerCoins) {
            // The watchers of the previous bind are removed before new ones are added.
            if (notesWatcher != null) {
                // Without this removal each rebind of a recycled row would stack another watcher
                // on the same field.
                numOfNotes.removeTextChangedListener(notesWatcher);
            }
            notesWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // Not needed
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Not needed
                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        isNoteLowerTextChange = true;
                        if (s.toString().trim().isEmpty()) {
                            // Writing "0" fires this watcher again, but the second pass sees
                            // non-empty text and stops.
                            numOfNotes.setText("0");
                            denomination.setValue(0);
                        }
                    } catch (Exception e) {
                        Log.e("DenominationViewHolder", "Error in notes text watcher: " + e.getMessage());
                    }
                }
            };
            numOfNotes.addTextChangedListener(notesWatcher);

            if (coinsWatcher != null) {
                num_of_coins.removeTextChangedListener(coinsWatcher);
            }
            coinsWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // Not needed
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Not needed
                }

                @Override
                public void afterTextChanged(Editable s) {

                    try {
                        isCoinLowerTextChange = true;
                        if (s.toString().trim().isEmpty()) {
                            num_of_coins.setText("0");
                            lowerCoins.setCoinValue(0);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            num_of_coins.addTextChangedListener(coinsWatcher);
        }

        /**
         * Recomputes the footers from every entry in both lists, not from a running total, so any
         * row's change is reflected even for rows scrolled off screen.
         */
        private void updateGrandTotal(Boolean isNote) {
            try {
                // Clearing both flags here means a focus loss after a button press does not
                // re-commit text the button already wrote.
                isNoteLowerTextChange = false;
                isCoinLowerTextChange = false;

                int grandTotal = 0, totalNotes = 0, totalCoins = 0;
                for (int i = 0; i < mField.size(); i++) {
                    DenominationDTO.FieldDenomination.LowerDenomination.LowerNotes field = mField.get(i);
                    DenominationDTO.FieldDenomination.LowerDenomination.Coins coins = mCoinsData.get(i);
                    // Only one kind of total feeds the grand total per call; for example note
                    // totals 50 and 30 with coin totals 4 and 6 give 80 when isNote is true and 10
                    // when false.
                    grandTotal += isNote ? field.calculateTotal() : coins.calculateTotal();
                    totalNotes += field.getValue();
                    totalCoins += mCoinsData.get(i).getCoinValue();
                }
                // Update the footer views
                TextView totalNotesFooter = itemView.getRootView().findViewById(R.id.total_notes_lower);
                TextView totalCoinsFooter = itemView.getRootView().findViewById(R.id.total_coins_lower);
                TextView grandTotalFooter = itemView.getRootView().findViewById(R.id.grand_total_lower);
                totalNotesFooter.setText(String.valueOf(totalNotes));
                totalCoinsFooter.setText(String.valueOf(totalCoins));
                grandTotalFooter.setText(String.valueOf(grandTotal));
                // The callback receives the adapter's own lists, not copies, so the receiver sees
                // later edits as well.
                cmsDenominationInterface.denominationLowerAndHigher(mField);
                cmsDenominationInterface.denominationLowerCoin(mCoinsData);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        public void bind(DenominationDTO.FieldDenomination.LowerDenomination.LowerNotes denomination, DenominationDTO.FieldDenomination.LowerDenomination.Coins lowerCoins) {
            try {
                denominationValue.setText(String.valueOf(denomination.getKey()));

                numOfNotes.setText(String.valueOf(denomination.getValue()));
                totalValue.setText(String.valueOf(denomination.calculateTotal()));
                num_of_coins.setText(String.valueOf(lowerCoins.getCoinValue()));
                // The key decides which inputs a row shows: key 10 shows both, key 50 hides
                // ll_hide_50_coin, and key 2 hides ll_hide_2_5_note.
                ll_hide_50_coin.setVisibility(denomination.getKey() <= 20 ? View.VISIBLE : View.GONE);
                ll_hide_2_5_note.setVisibility(denomination.getKey() >= 5 ? View.VISIBLE : View.GONE);

                // Listeners are attached after the texts are set, so the setText calls above reach
                // only the watchers left from the previous bind.
                setUpClickListeners(denomination, lowerCoins);
                setUpFocusChangeListeners(denomination, lowerCoins);
                setUpTextWatchers(denomination, lowerCoins);
            } catch (Exception ex) {
                ex.printStackTrace();
            }


        }
    }

}
