package com.android.postpaid_jk.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * A read-only text field that opens a list of labelled items when tapped and shows the label of
 * the one picked. A list of one item picks it at once, as a default selection.
 */
public class ClickToSelectEditTextView extends TextInputEditText {

    /** An item that the list shows by its label. */
    public interface Listable {
        String getLabel();
    }

    public interface OnItemSelectedListener<T> {
        void onItemSelected(T item, int position, boolean isDefaultSelection);
    }

    private final List<Listable> items = new ArrayList<>();
    private OnItemSelectedListener<Listable> onItemSelectedListener;

    public ClickToSelectEditTextView(Context context) {
        this(context, null);
    }

    public ClickToSelectEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(false);
        setClickable(true);
        setOnClickListener(v -> showItems());
    }

    public void setItems(List<? extends Listable> newItems) {
        items.clear();
        if (newItems != null) items.addAll(newItems);
        if (items.size() == 1) select(0, true);
    }

    @SuppressWarnings("unchecked")
    public void setOnItemSelectedListener(OnItemSelectedListener<? extends Listable> listener) {
        onItemSelectedListener = (OnItemSelectedListener<Listable>) listener;
    }

    private void showItems() {
        if (items.isEmpty() || !isEnabled()) return;
        CharSequence[] labels = new CharSequence[items.size()];
        for (int i = 0; i < labels.length; i++) labels[i] = items.get(i).getLabel();
        new AlertDialog.Builder(getContext())
                .setTitle(getHint())
                .setItems(labels, (dialog, which) -> select(which, false))
                .show();
    }

    private void select(int position, boolean isDefaultSelection) {
        Listable item = items.get(position);
        setText(item.getLabel());
        if (onItemSelectedListener != null) onItemSelectedListener.onItemSelected(item, position, isDefaultSelection);
    }
}
