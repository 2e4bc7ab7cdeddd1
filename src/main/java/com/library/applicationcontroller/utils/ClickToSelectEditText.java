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
    private final CharSequence hint;

    public ClickToSelectEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(false);
        hint = getHint();
    }

    public void clearSelection() {
        setText(null);
    }

    public void setItems(List<T> items) {
        this.items = items;
        labels = new CharSequence[items.size()];
        for (int i = 0; i < items.size(); i++) {
            labels[i] = items.get(i).getLabel();
        }
        setOnClickListener(view -> new AlertDialog.Builder(view.getContext())
                .setTitle(hint)
                .setItems(labels, (dialog, index) -> {
                    setText(labels[index]);
                    if (itemSelectedListener != null) {
                        itemSelectedListener.onItemSelected(this.items.get(index), index, false);
                    }
                })
                .setNegativeButton("Close", null)
                .show());
    }

    public void setOnItemSelectedListener(OnItemSelectedListener<T> listener) {
        itemSelectedListener = listener;
    }
}
