package com.library.applicationcontroller.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputEditText;

import java.util.List;

/**
 * Read-only text field whose value is picked from a dialog list of items instead of typed.
 */
public class ClickToSelectEditText<T extends ClickToSelectEditText.Listable> extends TextInputEditText {

    public interface Listable {
        CharSequence getLabel();
    }

    public interface OnItemSelectedListener<T> {
        void onItemSelected(T item, int index, boolean isSimulation);
    }

    private OnItemSelectedListener<T> itemSelectedListener;
    private List<T> items;
    private CharSequence[] labels;
    private int selectedIndex = -1;
    private final CharSequence hint;

    public ClickToSelectEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(false);
        hint = getHint();
    }

    /** Empties the field without calling the listener. */
    public void clearSelection() {
        setText(null);
        selectedIndex = -1;
    }

    /** Selects the item at index as if picked, and tells the listener (as a simulated pick). */
    public void selectItem(int index) {
        select(index, true);
    }

    public void selectIndex(int index) {
        select(index, true);
    }

    private void select(int index, boolean isSimulation) {
        setText(labels[index]);
        selectedIndex = index;
        if (itemSelectedListener != null) {
            itemSelectedListener.onItemSelected(items.get(index), index, isSimulation);
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public List<T> getmItems() {
        return items;
    }

    /** Drops the list and the selection; the field no longer opens a list. */
    public void clearItems() {
        clearSelection();
        items = null;
        labels = null;
        setOnClickListener(null);
    }

    public void setItems(List<T> items) {
        this.items = items;
        if (items == null) {
            clearItems();
            return;
        }
        labels = new CharSequence[items.size()];
        for (int i = 0; i < items.size(); i++) {
            labels[i] = items.get(i).getLabel();
        }
        setOnClickListener(view -> new AlertDialog.Builder(view.getContext())
                .setTitle(hint)
                .setItems(labels, (dialog, index) -> select(index, false))
                .setNegativeButton("Close", null)
                .show());
    }

    public void setOnItemSelectedListener(OnItemSelectedListener<T> listener) {
        itemSelectedListener = listener;
    }
}
