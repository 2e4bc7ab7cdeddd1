/*
 * Keeps its own copy of the items given to setItems, and on each tap builds their labels, in the
 * same order, for an AlertDialog, so the index the dialog returns maps straight back to an item. A
 * pick from the dialog and the automatic pick of a one-item list both go through select, which
 * sets the text and tells the listener.
 */
package com.android.postpaid_jk.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * A read-only text field that opens a list of items when tapped and shows the one picked. Items
 * that are {@link ClickToSelectEditTextView.Listable} show their label, others their text. A list
 * of one item picks it at once, as a default selection.
 */
public class ClickToSelectEditTextBtr<T> extends TextInputEditText {

    /**
     * isDefaultSelection is true only for the automatic pick of a one-item list, and false for a
     * pick from the dialog.
     */
    public interface OnItemSelectedListener<T> {
        void onItemSelected(T item, int position, boolean isDefaultSelection);
    }

    private final List<T> items = new ArrayList<>();
    private OnItemSelectedListener<T> onItemSelectedListener;

    public ClickToSelectEditTextBtr(Context context) {
        this(context, null);
    }

    public ClickToSelectEditTextBtr(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Not focusable, so a tap runs the click listener rather than putting the field in focus
        // for typing.
        setFocusable(false);
        setClickable(true);
        setOnClickListener(v -> showItems());
    }

    public void setItems(List<T> newItems) {
        items.clear();
        if (newItems != null) items.addAll(newItems);
        // Set the listener first: with one item, select runs here, and a listener added later
        // never hears of this pick.
        if (items.size() == 1) select(0, true);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener<T> listener) {
        onItemSelectedListener = listener;
    }

    private static String labelOf(Object item) {
        return item instanceof ClickToSelectEditTextView.Listable
                ? ((ClickToSelectEditTextView.Listable) item).getLabel() : String.valueOf(item);
    }

    private void showItems() {
        // An empty list or a disabled field opens no dialog.
        if (items.isEmpty() || !isEnabled()) return;
        CharSequence[] labels = new CharSequence[items.size()];
        for (int i = 0; i < labels.length; i++) labels[i] = labelOf(items.get(i));
        new AlertDialog.Builder(getContext())
                .setTitle(getHint())
                .setItems(labels, (dialog, which) -> select(which, false))
                .show();
    }

    private void select(int position, boolean isDefaultSelection) {
        T item = items.get(position);
        setText(labelOf(item));
        if (onItemSelectedListener != null) onItemSelectedListener.onItemSelected(item, position, isDefaultSelection);
    }
}
