/*
 * Shows one radio-button row per entry of a radio-group field in a RecyclerView, with an extra
 * header row at adapter position 0 when a non-empty header string was passed and the list has
 * entries. getDataItemPosition turns adapter positions into list indices by subtracting one for
 * the header. The chosen entry is kept in the field object through setSelectedRadioIndex. The
 * adapter also remembers the adapter position of the last checked row, so that checking another
 * row can rebind both rows. Each row's text box writes its text back into its entry's label2.
 */
package com.zalmevex.apblib.formbuilder.adapter;

import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.formbuilder.dto.FieldRadioGroup;
import com.zalmevex.apblib.formbuilder.utils.FormConstants;

import java.util.List;

public class RadioGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stored as passed, not copied. The text watchers set up at bind time edit these entries in
     * place.
     */
    private List<FieldRadioGroup.RadioButtonData> lstRadioButtonData;
    private FieldRadioGroup mField;
    /**
     * Only decides whether a header row exists; the header text itself is read from
     * mField.getHeaders() at bind time.
     */
    private String headers = "";
    private final int VIEW_TYPE_HEADER = 1;
    private final int VIEW_TYPE_RADIO = 2;
    /**
     * An adapter position, not a list index, of the row last known to be checked; -1 until one is
     * seen. It is used to rebind the old row when another row is checked.
     */
    private int currentSelectedIndex = -1;

    public RadioGroupAdapter(List<FieldRadioGroup.RadioButtonData> lstRadioButtonData, FieldRadioGroup mField) {
        this.lstRadioButtonData = lstRadioButtonData;
        this.mField = mField;
    }

    public RadioGroupAdapter(List<FieldRadioGroup.RadioButtonData> lstRadioButtonData, String header, FieldRadioGroup mField) {
        this.lstRadioButtonData = lstRadioButtonData;
        this.mField = mField;
        this.headers = header;
    }

    @Override
    public int getItemCount() {
        // The header adds a row only when there is at least one entry. For example, 3 entries with
        // a header give 4 rows, and 0 entries give 0 rows even with a header.
        if (lstRadioButtonData.size() > 0 && !TextUtils.isEmpty(headers))
            return lstRadioButtonData.size() + 1;
        else
            return lstRadioButtonData.size();
    }

    /**
     * For example, with a header, position 3 maps to index 2 and position 1 to index 0; without a
     * header, 3 stays 3.
     */
    private int getDataItemPosition(int position) {
        //According to the given position this method returns the position of data item (which is populated based on given position)
        // if header is present then return the data to be displayed at given position - 1
        // else return the given position
        return (!TextUtils.isEmpty(headers) && position > 0) ? position - 1 : position;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 can be the header, and only when a header string is set; every other
        // position is a radio row.
        if (position == 0 && !TextUtils.isEmpty(headers))
            return VIEW_TYPE_HEADER;
        else
            return VIEW_TYPE_RADIO;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder type must agree with getItemViewType, because onBindViewHolder casts the
        // holder using the same test.
        if (viewType == VIEW_TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_form_headers, parent, false);
            return new ViewHolderHeaders(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_form_radio_button, parent, false);
            return new ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == VIEW_TYPE_HEADER) {
            ViewHolderHeaders headers = (ViewHolderHeaders) holder;
            // The text is split on "|". The first part goes to the left view and the second, if it
            // is the only other part and non-empty, to the right view. For example, "Item|Amount"
            // fills both, "Item" fills only the left, and "a|b|c" sets only the left. String.split
            // drops trailing empty parts, so "Item|" yields one part.
            String[] headersWord = mField.getHeaders().split("\\|");
            if (headersWord.length > 0) {
                headers.tvHeaderLeft.setText(headersWord[0]);
                if (headersWord.length == 2) {
                    if (!TextUtils.isEmpty(headersWord[1])) {
                        headers.tvHeaderRight.setText(headersWord[1]);
                    }
                }
            }
        } else if (getItemViewType(position) == VIEW_TYPE_RADIO) {
            int dataPosition = getDataItemPosition(position);
            ViewHolder holder1 = (ViewHolder) holder;
            // label1 becomes the radio button's text and label2 the text box content.
            FieldRadioGroup.RadioButtonData mRadioGroupData = lstRadioButtonData.get(dataPosition);
            holder1.radioButton.setText(mRadioGroupData.getLabel1());
            holder1.etInput.setText(mRadioGroupData.getLabel2());
            // Each row starts enabled and is disabled only when its entry says so, so a recycled
            // view does not keep a disabled state from an earlier row.
            holder1.radioButton.setEnabled(true);
            // Only the exact lowercase string "true" disables the row; null, "TRUE" or any other
            // value leaves it enabled.
            if (mRadioGroupData.getIsDisabled() != null) {
                if ("true".equals(mRadioGroupData.getIsDisabled())) {
                    holder1.radioButton.setEnabled(false);
                }
            }

            // With focus, clicks and long clicks off and no background, the user cannot type into
            // the box, and it shows as a plain label next to the radio.
            holder1.etInput.setFocusable(false);

            holder1.etInput.setFocusableInTouchMode(false);

            holder1.etInput.setBackgroundDrawable(null);

            holder1.etInput.setTextColor(ContextCompat.getColor(APBLibApp.context, R.color.text_label));

            holder1.etInput.setClickable(false);

            holder1.etInput.setLongClickable(false);

            // A numeric subtype gets number input; any other subtype gets multi-line text without
            // suggestions.
            if (mField.getSubType() == FormConstants.TYPE.NUMERIC) {
                holder1.etInput.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else {
                holder1.etInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE
                        | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            }
            holder1.radioButton.setOnCheckedChangeListener(null);
            // A row is checked when its list index equals the field's selected index. The first
            // such row bound also records its adapter position if nothing is recorded yet. For
            // example, with a header and selected index 1, the row at position 2 is checked and
            // currentSelectedIndex becomes 2.
            if (dataPosition == mField.getSelectedRadioIndex()) {
                if (currentSelectedIndex == -1) {
                    currentSelectedIndex = position;
                }
                holder1.radioButton.setChecked(true);
            } else {
                holder1.radioButton.setChecked(false);
            }
            // The watcher finds its entry from the holder's adapter position when the text
            // changes, not from the dataPosition captured here, and stores the trimmed text as
            // label2.
            holder1.etInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    lstRadioButtonData.get(getDataItemPosition(holder1.getAdapterPosition())).setLabel2(s.toString().trim());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // Replacing the listener before setChecked would stop that call from firing the old
            // row's listener. Here the old listener is cleared before setChecked, so that call
            // cannot trigger a listener left from the previous bind.
            holder1.radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Unchecking does nothing. Checking stores the row's index in the field,
                    // rebinds this row and the previously recorded row, then records this row's
                    // position. For example, with a header, if the recorded row is at 2 and the
                    // user checks position 4, the selected index becomes 3 and positions 4 and 2
                    // rebind. The rebind of 2 unchecks it because its index no longer matches, and
                    // currentSelectedIndex becomes 4.
                    if (isChecked) {
                        int positionIndex = getDataItemPosition(holder1.getAdapterPosition());
                        for (int index = 0; index < lstRadioButtonData.size(); index++) {
                            if (index == positionIndex) {
                                mField.setSelectedRadioIndex(index);
                                notifyItemChanged(holder1.getAdapterPosition());
                                if (currentSelectedIndex != -1) {
                                    notifyItemChanged(currentSelectedIndex);
                                }
                                currentSelectedIndex = holder1.getAdapterPosition();
                                break;
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Holder for a radio row; it looks up the radio button and text box once per inflated view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public AppCompatRadioButton radioButton;
        public EditText etInput;

        public ViewHolder(View itemView) {
            super(itemView);
            radioButton = (AppCompatRadioButton) itemView.findViewById(R.id.item_form_input_radio);
            etInput = (EditText) itemView.findViewById(R.id.item_form_input_edit);
        }
    }

    /**
     * Holder for the header row, with a left and a right text view.
     */
    public class ViewHolderHeaders extends RecyclerView.ViewHolder {
        public TextView tvHeaderLeft, tvHeaderRight;

        public ViewHolderHeaders(View itemView) {
            super(itemView);
            tvHeaderLeft = (TextView) itemView.findViewById(R.id.item_form_header_left);
            tvHeaderRight = (TextView) itemView.findViewById(R.id.item_form_header_right);
        }
    }
}
