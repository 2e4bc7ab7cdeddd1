/*
 * Spinner that builds its own adapter from a list of strings and tracks whether a selection has
 * been made through setSelection. setDropdown resets that flag, either setSelection overload sets
 * it, and isValidSelection combines it with a non-null selected item.
 */
package com.zalmevex.apblib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import java.util.List;

/**
 * A spinner filled from a list of texts; a selection is valid once one of them is chosen.
 */
public class DropdownView extends AppCompatSpinner {

    private static final String EMPTY_MESSAGE = "Please select a value";

    /**
     * True once setSelection has been called since the last setDropdown.
     */
    private boolean selectionChosen;

    public DropdownView(Context context) {
        super(context);
    }

    public DropdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDropdown(List<String> values) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, values);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(adapter);
        // A fresh list needs a fresh selection before it counts as valid.
        selectionChosen = false;
    }

    @Override
    public void setSelection(int position) {
        super.setSelection(position);
        // Every call through this overload counts as a choice, whatever the position.
        selectionChosen = true;
    }

    @Override
    public void setSelection(int position, boolean animate) {
        super.setSelection(position, animate);
        selectionChosen = true;
    }

    public boolean isValidSelection() {
        // Also false while the list is empty, because no item is selected then.
        return selectionChosen && getSelectedItem() != null;
    }

    /**
     * The chosen text via toString, or null when nothing is selected.
     */
    public String getSelectedValue() {
        Object selected = getSelectedItem();
        return selected != null ? selected.toString() : null;
    }

    /**
     * Fixed text for callers to show when isValidSelection is false.
     */
    public String getEmptyMessage() {
        return EMPTY_MESSAGE;
    }
}
