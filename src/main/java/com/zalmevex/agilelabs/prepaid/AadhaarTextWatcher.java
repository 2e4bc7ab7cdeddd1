/*
 * Reformats an EditText's text into groups of four characters joined by dashes, each time the text
 * changes. afterTextChanged strips existing dashes, splits the rest into four groups plus any
 * overflow, and writes the result back with the cursor at the end. It detaches itself during that
 * write. A flag set through setSkipNextChange lets a key listener make it leave exactly one change
 * unformatted.
 */
package com.zalmevex.agilelabs.prepaid;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class AadhaarTextWatcher implements TextWatcher {

    private EditText editText;
    private boolean skipNextChange;

    public AadhaarTextWatcher() {
    }

    public AadhaarTextWatcher(EditText editText) {
        this.editText = editText;
    }

    /**
     * Called by AadhaarTextWatcherClosure when the delete key is pressed; the next
     * afterTextChanged call consumes the flag.
     */
    static void setSkipNextChange(AadhaarTextWatcher awt, boolean skip) {
        awt.skipNextChange = skip;
    }

    @Override
    public void onTextChanged(CharSequence aSequence, int aI, int aI1, int aI2) {
    }

    @Override
    public void beforeTextChanged(CharSequence aSequence, int aI, int aI1, int aI2) {
    }

    @Override
    public void afterTextChanged(Editable aEditable) {

        // Without this, deleting the dash from "1234-" leaves "1234", which would be reformatted
        // straight back to "1234-". The flag is cleared so later edits are formatted again.
        if (skipNextChange) {
            skipNextChange = false;
            return;
        }

        final String thisString = aEditable.toString();

        if (thisString != null && thisString.length() > 0) {
            final String initial = thisString.replace("-", "");

            String part1 = "";
            String part2 = "";
            String part3 = "";
            String part4 = "";
            String remaining = "";

            // For example, "123456789" splits into "1234", "5678" and "9", with part4 left empty.
            if (initial.length() >= 4)
                part1 = initial.substring(0, 4);
            else if (initial.length() < 4)
                part1 = initial;

            if (initial.length() >= 8)
                part2 = initial.substring(4, 8);
            else if (initial.length() > 4 && initial.length() < 8)
                part2 = initial.substring(4);

            if (initial.length() >= 12)
                part3 = initial.substring(8, 12);
            else if (initial.length() > 8 && initial.length() < 12)
                part3 = initial.substring(8);

            // Anything past 16 characters goes into remaining unsplit, so 18 digits end as
            // "...-3456-78".
            if (initial.length() >= 16) {
                part4 = initial.substring(12, 16);
                remaining = initial.substring(16);
            } else if (initial.length() > 12 && initial.length() < 16)
                part4 = initial.substring(12);

            final StringBuffer buffer = new StringBuffer();

            if (part1.length() > 0) {
                buffer.append(part1);

                // A full group always gets a dash, even with nothing after it, so "12345678"
                // becomes "1234-5678-".
                if (part1.length() == 4)
                    buffer.append("-");
            }
            if (part2.length() > 0) {
                buffer.append(part2);

                if (part2.length() == 4)
                    buffer.append("-");
            }
            if (part3.length() > 0) {
                buffer.append(part3);

                if (part3.length() == 4)
                    buffer.append("-");
            }
            if (part4.length() > 0) {
                buffer.append(part4);

                if (part4.length() == 4)
                    buffer.append("-");
            }
            if (remaining.length() > 0) {
                buffer.append(remaining);
            }


            // setText fires this watcher again, so it is detached first to avoid reformatting its
            // own output recursively.
            editText.removeTextChangedListener(this);
            editText.setText(buffer.toString());
            editText.setSelection(editText.getText().toString().length());
            editText.addTextChangedListener(this);

        } else {

            // Reached only when the text is empty.
            editText.removeTextChangedListener(this);
            editText.setText("");
            editText.addTextChangedListener(this);
        }
    }
}
