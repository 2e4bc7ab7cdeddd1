/*
 * Text field used as a pick-list. Focus is turned off, and a click opens an AlertDialog titled
 * with the field's hint that lists the current items' labels. setItems must run first: it builds
 * the labels and installs the click listener. Picking a row calls selectIndex, which shows that
 * label, stores the index and reports the item to the listener if one is set. Long-press and the
 * text-selection menu are suppressed on every draw.
 */
package com.zalmevex.reverification.ui.widgets;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputEditText;

import java.util.List;

public class ClickToSelectEditTextReverification<T extends ClickToSelectEditTextReverification.Listable> extends TextInputEditText {

    /**
     * Raw type. It is called after each selection and may be null.
     */
    OnItemSelectedListener itemSelectedListener;
    protected View.OnClickListener clickListener;
    /**
     * Most recently shown dialog, kept so dismissDialog can close it. It is replaced on each
     * click.
     */
    private AlertDialog dialog;

     List<T> items;
    /**
     * Parallel to items by index.
     */
    CharSequence[] labels;
    /**
     * Starts at 0, not -1, until clearSelection runs.
     */
    int selectedIndex;
    /**
     * Read once in the constructor, so later setHint calls do not change the dialog title.
     */
    CharSequence hint;

    public interface Listable {
        CharSequence getLabel();
    }

    public interface OnItemSelectedListener<T> {
        void onItemSelected(T item, int index, boolean isSimulation);
    }


    public ClickToSelectEditTextReverification(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Keeps the keyboard from opening. Clicks still arrive because onDraw marks the field
        // clickable.
        this.disableFocus();
        hint = getHint();
    }


    private void disableFocus() {
        this.setFocusable(false);
    }

    public void removeClickListener() {
        // After this the field opens no dialog until setItems runs again.
        this.setOnClickListener((View.OnClickListener)null);
    }

    public void clearSelection() {
        // Does not notify the listener.
        this.setText((CharSequence)null);
        this.selectedIndex = -1;
    }

    public void selectIndex(int index) {
        this.selectIndexAndNotify(index, false);
    }

    public void selectIndexAndNotify(int index, boolean isSimulation) {
        // Needs labels built by setItems and an index in range. If labels is null, this throws
        // NullPointerException; if the index is too large, it throws
        // ArrayIndexOutOfBoundsException. Text and index are set before the listener runs, so the
        // listener can read getSelectedIndex. Example: with items [A,B,C], index 2 shows C's label
        // and reports (C, 2, isSimulation).
        this.setText(this.labels[index]);
        this.selectedIndex = index;
        if (this.itemSelectedListener != null) {
            this.itemSelectedListener.onItemSelected(items.get(index), index, isSimulation);
        }

    }

    public int getSelectedIndex() {
        return this.selectedIndex;
    }

    public List<T> getmItems() {
        // Returns the list reference given to setItems.
        return this.items;
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Re-applied on every draw, so the field stays clickable and the selection menu stays
        // suppressed.
        this.setClickable(true);
        setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                // Returning false cancels the action mode, so no copy or paste menu appears.
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }
        });

// prevent long click events, which would trigger the action mode
        setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long click.
                return true;
            }
        });
    }

    public void setEditable(boolean editable) {
        // True lets the field take focus and keyboard input; false turns all three off.
        this.setFocusableInTouchMode(editable);
        this.setFocusable(editable);
        this.setClickable(editable);
        // Forces a redraw, which runs onDraw again.
        this.invalidate();
    }

    /**
     * A null list drops the labels and the click listener, so the field no longer opens a list.
     */
    public void dismissDialog() {
        // Null until the first dialog is shown.
        if (dialog != null) dialog.dismiss();
    }

    public void setItems(List<T> items) {
        this.items = items;
        if (this.items == null) {
            this.labels = null;
            this.setOnClickListener(null);
            return;
        }
        // Filled in list order, so labels[i] is the label of items.get(i).
        this.labels = new CharSequence[this.items.size()];
        int i = 0;

        for (Listable listable:this.items) {
            labels[i] = listable.getLabel();

            ++i;
        }

        this.clickListener = new View.OnClickListener() {
            public void onClick(View view) {
                // Builds a new dialog on each click, reading labels and hint at that moment.
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                builder.setTitle
                        (ClickToSelectEditTextReverification
                                .this.hint
                        );
                builder.setItems
                        (ClickToSelectEditTextReverification
                                        .this.labels
                                , new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // The row index the dialog passes is the same index into
                                        // labels and items; selectIndex reports it with
                                        // isSimulation false.
                                        ClickToSelectEditTextReverification.this.selectIndex(i);
                                    }
                                }
                        );
                // A null listener still closes the dialog, because AlertDialog buttons dismiss it.
                builder.setNegativeButton("Close", (DialogInterface.OnClickListener) null);
                dialog = builder.create();
                dialog.show();
            }
        };
        this.setOnClickListener(this.clickListener);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener<T> onItemSelectedListener) {
        // Replaces any earlier listener. Passing null stops notifications.
        this.itemSelectedListener = onItemSelectedListener;
    }
}
