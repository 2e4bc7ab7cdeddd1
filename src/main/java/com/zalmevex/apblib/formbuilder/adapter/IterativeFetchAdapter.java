/*
 * Drives a repeating group of fetch entries in a list: each row takes a search value, checks it,
 * calls a remote fetch, and then shows the returned result fields. Rows read and write the shared
 * entry list of the group field, so edits, deletes and cancels change that list before the adapter
 * is notified. A blank entry shows the search box and fetch button. A fetched entry shows its
 * results with edit and delete controls. Amount fields with order id 2 are summed across entries
 * by one shared runnable on the handler, and the total goes to the value-change listener. When
 * only one entry remains, the whole form is invalidated in place of a row notification.
 */
package com.zalmevex.apblib.formbuilder.adapter;

import android.content.DialogInterface;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.cms.dto.CmsFetchResponseDto;
import com.zalmevex.apblib.cms.dto.EditTextTagData;
import com.zalmevex.apblib.cms.task.CmsFetchTask;
import com.zalmevex.apblib.formbuilder.FormBuilder;
import com.zalmevex.apblib.formbuilder.dto.FieldIterativeFetchGroup;
import com.zalmevex.apblib.formbuilder.dto.FieldText;
import com.zalmevex.apblib.formbuilder.dto.FieldValidation;
import com.zalmevex.apblib.formbuilder.utils.FormBuilderUtils;
import com.zalmevex.apblib.formbuilder.utils.FormConstants;
import com.zalmevex.apblib.recylerview.interfaces.VHValueChangeListener;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.Util;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Each list position maps to the entry at the same index of the group field's entry list, so the
 * item count and all removals follow that list.
 */
public class IterativeFetchAdapter extends RecyclerView.Adapter<IterativeFetchAdapter.IterativeFetchViewHolder> {

    /**
     * Group field that owns the entry list, the label, the lookup URL and the validation rules
     * used by every row.
     */
    private FieldIterativeFetchGroup mField;
    /**
     * Holds the last order-id-2 result field visited by the amount runnable. It is set there and
     * nowhere else in this class.
     */
    private FieldIterativeFetchGroup.IterativeFetchFieldData amountField;
    /**
     * Receives the formatted total amount and whether the add-another control should show.
     */
    private VHValueChangeListener vhValueChangeListener;
    /**
     * Created on the thread that builds the adapter, so the posted amount recomputations run on
     * that thread's looper.
     */
    private Handler handler = new Handler();

    public IterativeFetchAdapter(FieldIterativeFetchGroup pField, VHValueChangeListener listener) {
        mField = pField;
        vhValueChangeListener = listener;
    }

    /**
     * Resets a row to its input state: fetch button shown, result sections and edit/delete hidden,
     * search box editable and focused. It also hides the add-another control, so a new entry can't
     * be added while this one is unfilled.
     */
    private void designBlankEntry(IterativeFetchViewHolder itemHolder) {
        itemHolder.textInputSearchField.setHint(mField.getLabel());
        itemHolder.tvFetch.setVisibility(View.VISIBLE);
        itemHolder.rlViewDetails.setVisibility(View.GONE);
        itemHolder.llVisibleSection.setVisibility(View.GONE);
        itemHolder.llHiddenSection.setVisibility(View.GONE);
        makeEditTextEditable(itemHolder.etSearch, true);
        itemHolder.rlEditDelete.setVisibility(View.GONE);
        vhValueChangeListener.isAnotherButtonVisible(false);
        itemHolder.etSearch.requestFocus();
    }

    /**
     * Validates the typed value only when the field has validation. Otherwise it returns true
     * without even checking for empty text. Checks run in a fixed order, and the first failure
     * shows its message and stops.
     */
    private boolean isValidTextField(FieldText pField, View view) {
        FieldValidation validation = pField.getValidation();
        if (validation.isValidationAvailable()) {
            // Reads the value stored on the field, so the caller must store the typed text on the
            // field before calling.
            String thisStr = pField.getRefFieldValue();
            //Checking for Fixed length
            int len = thisStr.length();
            if (len == 0) {
                return showErrorMessage(view, view.getContext().getString(R.string.message_empty_data) + FormBuilderUtils.toTitleCase(pField.getLabel()));
            }
            // A value of -1 means a limit is unset. With a fixed length of 10, a 9-character value
            // fails here. Any min or max that is also set is still checked after this.
            if (validation.getFixedValue() != -1 && len != validation.getFixedValue()) {
                return showErrorMessage(view, MessageFormat.format(view.getContext().getString(R.string.number_of_char_should_be), FormBuilderUtils.toTitleCase(pField.getLabel()), validation.getFixedValue()));
            }
            if (validation.getMin() != -1 && len < validation.getMin()) {
                return showErrorMessage(view, MessageFormat.format(view.getContext().getString(R.string.number_of_char_should_be_greater_then), FormBuilderUtils.toTitleCase(pField.getLabel()), validation.getMin()));
            }
            if (validation.getMax() != -1 && len > validation.getMax()) {
                return showErrorMessage(view, MessageFormat.format(view.getContext().getString(R.string.number_of_char_should_be_less_then), FormBuilderUtils.toTitleCase(pField.getLabel()), validation.getMax()));
            }
            //Checking the Regular Expression
            Pattern pattern = Pattern.compile(validation.getRegex());
            Matcher matcher = pattern.matcher(pField.getRefFieldValue());
            if (!matcher.find()) {
                // A server-supplied error message takes the place of the generic "enter valid"
                // text when it is not empty.
                return showErrorMessage(view, pField.getServerErrorMessage().isEmpty() ? view.getContext().getString(R.string.message_enter_valid_data) + FormBuilderUtils.toTitleCase(pField.getLabel()) : pField.getServerErrorMessage());
            }
        }
        return true;
    }

    /**
     * Returns false so validation methods can return its result directly as their failure value.
     */
    private boolean showErrorMessage(View view, String pMessage) {
        Util.showSnackBar(view, pMessage);
        return false;
    }

    /**
     * Entries are compared upper-cased, so "abc1" and "ABC1" count as the same value. The list
     * includes the entry being fetched, so a repeat of any other entry's text fails.
     */
    private boolean duplicateCheck(FieldIterativeFetchGroup pField, View view) {
        Set<String> stringSet = new HashSet<>();
        for (FieldIterativeFetchGroup.IterativeFetchField string : pField.getFieldList()) {
            if (!stringSet.add(string.getSearchField().toUpperCase())) {
                return showErrorMessage(view, view.getContext().getString(R.string.apb_cms_this) + " " + FormBuilderUtils.toTitleCase(pField.getLabel()) + " " + view.getContext().getString(R.string.apb_cms_already_added));
            }
        }
        return true;
    }

    /**
     * Places each result field into the row by its order id: 1 and 2 go to the visible section, 3
     * and 4 to the collapsible hidden section. Order id 2 is the amount, and it can be editable.
     */
    private void setDataFields(IterativeFetchViewHolder itemHolder, FieldIterativeFetchGroup.IterativeFetchField pData) {
        for (FieldIterativeFetchGroup.IterativeFetchFieldData field : pData.getResultFields()) {
            switch (field.getOrderId()) {
                case 1:
                    itemHolder.tvVisibleHeader1.setText(field.getLabel());
                    itemHolder.tvVisibleData1.setText(field.getRefFieldValue());
                    break;
                case 2:
                    // Views are recycled: the amount watcher of this view's earlier bind is detached
                    // before the amount is set, so that row's field does not take this row's amount.
                    if (itemHolder.etVisibleData2.getTag() instanceof EditTextTagData) {
                        itemHolder.etVisibleData2.removeTextChangedListener(((EditTextTagData) itemHolder.etVisibleData2.getTag()).getTextWatcher());
                    }
                    itemHolder.tvVisibleHeader2.setText(field.getLabel());
                    if (!TextUtils.isEmpty(field.getRefFieldValue())) {
                        // Whole-digit amounts are shown as received. Any other value is rewritten
                        // to two decimals on the field itself, so "12.5" becomes "12.50" and "500"
                        // stays "500".
                        if (field.getRefFieldValue().matches("^\\d{1,}$")) {
                            itemHolder.etVisibleData2.setText(field.getRefFieldValue());
                        } else {
                            field.setRefValue(String.format("%.2f", Double.parseDouble(field.getRefFieldValue())));
                            itemHolder.etVisibleData2.setText(field.getRefFieldValue());
                        }
                    } else {
                        itemHolder.etVisibleData2.setText(field.getRefFieldValue());
                    }
                    // Editable amounts get the field's length cap, where fixed length wins over
                    // max. An empty filter array removes any cap left by an earlier bind.
                    if (field.isEditable()) {
                        makeEditTextEditable(itemHolder.etVisibleData2, true);
                        if (field.getValidation().isValidationAvailable()) {
                            if (field.getValidation().getFixedValue() != -1) {
                                itemHolder.etVisibleData2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(field.getValidation().getFixedValue())});
                            } else if (field.getValidation().getMax() != -1) {
                                itemHolder.etVisibleData2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(field.getValidation().getMax())});
                            } else {
                                itemHolder.etVisibleData2.setFilters(new InputFilter[0]);
                            }
                        } else {
                            itemHolder.etVisibleData2.setFilters(new InputFilter[0]);
                        }
                    } else {
                        makeEditTextEditable(itemHolder.etVisibleData2, false);
                    }
                    // The input type is reset on every bind, so a recycled view never keeps the
                    // numeric or text mode of another row.
                    if (field.getInputType() == FormConstants.TYPE.NUMERIC) {
                        itemHolder.etVisibleData2.setInputType(InputType.TYPE_CLASS_NUMBER);
                    } else {
                        itemHolder.etVisibleData2.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_CLASS_TEXT);
                    }

                    // Only editable amounts get a watcher; a read-only amount keeps none, as the
                    // watcher of the earlier bind was detached above.
                    if (field.isEditable()) {
                        EditTextTagData data;
                        if (itemHolder.etVisibleData2.getTag() instanceof EditTextTagData) {
                            data = (EditTextTagData) itemHolder.etVisibleData2.getTag();
                        } else {
                            data = new EditTextTagData();
                        }
                        // The watcher from an earlier bind was removed above, so edits write
                        // only into this row's field.
                        data.setTextWatcher(new AmountTextWatcher(field));
                        itemHolder.etVisibleData2.addTextChangedListener(data.getTextWatcher());
                        itemHolder.etVisibleData2.setTag(data);
                    }
                    break;
                case 3:
                    itemHolder.tvHiddenHeader1.setText(field.getLabel());
                    itemHolder.tvHiddenData1.setText(field.getValue());
                    break;
                case 4:
                    itemHolder.llHiddenColumn2.setVisibility(View.VISIBLE);
                    itemHolder.tvHiddenHeader2.setText(field.getLabel());
                    itemHolder.tvHiddenData2.setText(field.getValue());
                    break;
            }
        }
        // Moves the cursor to the end of any amount shown, so typing continues after the existing
        // digits.
        if (!TextUtils.isEmpty(itemHolder.etVisibleData2.getText().toString())) {
            itemHolder.etVisibleData2.setSelection(itemHolder.etVisibleData2.getText().toString().length());
        }

    }

    /**
     * Counts result fields flagged visible. The bind step uses this count to decide whether the
     * details toggle is offered.
     */
    private int isVisibleCount(List<FieldIterativeFetchGroup.IterativeFetchFieldData> list) {
        int c = 0;
        for (FieldIterativeFetchGroup.IterativeFetchFieldData data : list) {
            if (data.isVisible()) {
                c++;
            }
        }
        return c;
    }

    /**
     * Toggles an edit text between input and read-only display. Editable mode restores the
     * original background saved in the tag data. Read-only mode clears the background and switches
     * to the label colour.
     */
    private void makeEditTextEditable(EditText etText, boolean isEditable) {
        if (isEditable) {
            etText.setFocusable(true);
            etText.setFocusableInTouchMode(true);
            if (etText.getTag() instanceof EditTextTagData) {
                etText.setBackgroundDrawable(((EditTextTagData) etText.getTag()).getDrawable());
            }
            etText.setTextColor(ContextCompat.getColor(APBLibApp.context, R.color.text_label_value));
            etText.setClickable(true);
            etText.setLongClickable(true);
        } else {
            etText.setFocusable(false);
            etText.setFocusableInTouchMode(false);
            etText.setTextColor(ContextCompat.getColor(APBLibApp.context, R.color.text_label));
            etText.setBackgroundDrawable(null);
            etText.setClickable(false);
            etText.setLongClickable(false);
        }
    }

    /**
     * With only one entry there is nothing to cancel back to, so cancel and its divider are
     * hidden. With two or more they are shown.
     */
    private void makeCancelVisible(IterativeFetchViewHolder itemHolder) {
        if (mField.getFieldList().size() == 1) {
            itemHolder.tvCancel.setVisibility(View.GONE);
            itemHolder.viewDivider.setVisibility(View.GONE);
        } else {
            itemHolder.tvCancel.setVisibility(View.VISIBLE);
            itemHolder.viewDivider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mField.getFieldList().size();
    }

    @Override
    public IterativeFetchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_form_iterative_fetch, parent, false);
        return new IterativeFetchViewHolder(layoutView);
    }

    /**
     * Recomputes the total from scratch over every entry, adding each parseable order-id-2 value,
     * and skips entries whose result list is blank. Values that fail to parse are skipped without
     * stopping the sum.
     */
    private Runnable amountRunnable = new Runnable() {
        @Override
        public void run() {
            // calculate your total amount
            double totalAmount = 0;
            for (int i = 0; i < mField.getFieldList().size(); i++) {
                List<FieldIterativeFetchGroup.IterativeFetchFieldData> list = mField.getFieldList().get(i).getResultFields();
                if (!mField.isFieldListBlank(list)) {
                    for (FieldIterativeFetchGroup.IterativeFetchFieldData data : list) {
                        if (data.getOrderId() == 2) {
                            try {
                                amountField = data;
                                if (!TextUtils.isEmpty(amountField.getRefFieldValue())) {
                                    totalAmount += Double.parseDouble(amountField.getRefFieldValue());
                                }
                            } catch (Exception ex) {
                                //ignore
                            }
                        }
                    }
                }
            }
            // Whole totals are shown without decimals and others with two. For example, amounts
            // 100 and 50 give "150", while 100 and 50.5 give "150.50".
            if (totalAmount % 1. == 0) {
                vhValueChangeListener.valueChanged(String.format("%.0f", totalAmount));
            } else {
                vhValueChangeListener.valueChanged(String.format("%.2f", totalAmount));
            }
        }
    };

    @Override
    public void onBindViewHolder(final IterativeFetchViewHolder itemHolder, int i) {
        final FieldIterativeFetchGroup.IterativeFetchField currentField = mField.getFieldList().get(i);
        EditTextTagData data;
        if (itemHolder.etSearch.getTag() instanceof EditTextTagData) {
            data = (EditTextTagData) itemHolder.etSearch.getTag();
        } else {
            data = new EditTextTagData();
        }
        // The first background seen is kept in the tag data so it can be put back after read-only
        // mode clears it.
        if (data.getDrawable() == null)
            data.setDrawable(itemHolder.etSearch.getBackground());
        if (data.getTextWatcher() == null) {
            // The watcher holds the entry itself, so a row shifted by a removal above it still
            // writes into its own entry.
            data.setTextWatcher(new ItemTextWatcher(currentField));
        } else {
            // Without this removal, a recycled row would keep the watcher of its earlier entry,
            // and typing would update both entries.
            itemHolder.etSearch.removeTextChangedListener(data.getTextWatcher());
            data.setTextWatcher(new ItemTextWatcher(currentField));
        }
        itemHolder.etSearch.addTextChangedListener(data.getTextWatcher());
        itemHolder.etSearch.setTag(data);
        // The amount box gets tag data with its original background once, the first time this view
        // holder is bound. Later binds reuse it.
        if (itemHolder.etVisibleData2.getTag() == null) {
            data = new EditTextTagData();
            data.setDrawable(itemHolder.etVisibleData2.getBackground());
            itemHolder.etVisibleData2.setTag(data);
        }

        itemHolder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the result list turns the row back into a blank entry. Posting the
                // runnable then drops this entry's amount from the total, since an empty list
                // holds no order-id-2 field.
                currentField.setResultFields(new ArrayList<>()); //Will Make all data blank
                designBlankEntry(itemHolder);
                itemHolder.etSearch.requestFocus();
                makeCancelVisible(itemHolder);
                handler.post(amountRunnable);
                // With a single entry the form is rebuilt as a whole, in place of a row update.
                if (mField.getFieldList().size() == 1) {
                    FormBuilder.getInstance().invalidateForm();
                }
            }
        });

        itemHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder1 = new AlertDialog.Builder(v.getContext());
                builder1.setMessage(v.getContext().getString(R.string.cms_sure_to_delete));
                builder1.setPositiveButton(
                        v.getContext().getString(R.string.btn_yes),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // The position is read when the user confirms, so it reflects any
                                // rows removed since this view was bound.
                                mField.getFieldList().remove(itemHolder.getAdapterPosition());
                                // Recomputes the total so the deleted entry's amount no longer
                                // counts.
                                handler.post(amountRunnable);
                                if (mField.getFieldList().size() == 1) {
                                    FormBuilder.getInstance().invalidateForm();
                                } else {
                                    notifyItemRemoved(itemHolder.getAdapterPosition());
                                    vhValueChangeListener.isAnotherButtonVisible(true);
                                }
                            }
                        });
                builder1.setNegativeButton(
                        v.getContext().getString(R.string.btn_no),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });
                AlertDialog alertDialog = builder1.create();
                alertDialog.show();
            }
        });

        itemHolder.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel is shown only on blank rows, so no amount is lost and the total is not
                // recomputed. The entry is removed without confirmation.
                mField.getFieldList().remove(itemHolder.getAdapterPosition());
                vhValueChangeListener.isAnotherButtonVisible(true);
                if (mField.getFieldList().size() == 1) {
                    FormBuilder.getInstance().invalidateForm();
                } else {
                    notifyItemRemoved(itemHolder.getAdapterPosition());
                }
            }
        });

        itemHolder.tvFetch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the typed text on the group field first, because validation reads the
                // stored value, not the edit text.
                mField.setRefValue(itemHolder.etSearch.getText().toString());
                // The duplicate check runs only after validation passes, because &&
                // short-circuits. The loading dialog is shown only when both pass.
                if (isValidTextField(mField, v) && duplicateCheck(mField, v)) {
                    DialogUtil.showLoadingDialog(v.getContext());
                    // The search value is sent upper-cased, which matches the case-insensitive
                    // duplicate check. The label goes in title case.
                    new CmsFetchTask(mField.getUrl(), currentField.getSearchField().toUpperCase(), FormBuilderUtils.toTitleCase(mField.getLabel())).requestRx().subscribe(new SingleObserver<CmsFetchResponseDto>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed request shows a fixed generic message rather than the
                            // error's own text.
                            DialogUtil.dismissLoadingDialog();
                            Util.showSnackBar(v, "Something Went Wrong.");
                        }

                        @Override
                        public void onSuccess(CmsFetchResponseDto mData) {
                            DialogUtil.dismissLoadingDialog();
                            if (mData.isSuccessful() && mData.getData() != null) {
                                // A token in the response metadata is saved for later requests. A
                                // response without one leaves the stored token as it was.
                                if (mData.getMeta().getToken() != null) {
                                    APBSharedPrefrenceUtil.putToken(mData.getMeta().getToken());
                                }
                                // Backslashes are stripped from the data group string before
                                // parsing, so escaped quotes in the embedded JSON become plain
                                // quotes Gson can read.
                                String dataGroupJson = mData.getData().getDataGroup().replaceAll("\\\\", "");
                                Type itemsListType = new TypeToken<List<FieldIterativeFetchGroup.IterativeFetchFieldData>>() {
                                }.getType();
                                List<FieldIterativeFetchGroup.IterativeFetchFieldData> dataList = new Gson().fromJson(dataGroupJson, itemsListType);
                                currentField.setResultFields(dataList);
                                // Posting the runnable counts the fetched amount in the total. The
                                // row refresh then redraws this entry in its fetched layout.
                                handler.post(amountRunnable);
                                if (mField.getFieldList().size() == 1) {
                                    FormBuilder.getInstance().invalidateForm();
                                } else {
                                    notifyItemChanged(itemHolder.getAdapterPosition());
                                }
                            } else {
                                // Also covers a successful status with no data, in which case the
                                // response's own error message is shown.
                                Util.showSnackBar(v, mData.getErrorMessage());
                            }
                        }
                    });

                }
            }
        });

        // This fires the watcher attached above, which writes the same text back into the entry
        // and leaves it unchanged.
        itemHolder.etSearch.setText(mField.getFieldList().get(i).getSearchField());
        // Fixed length wins over max for the input cap. With validation on but neither set, no
        // length filter is applied.
        if (mField.getValidation().isValidationAvailable()) {
            if (mField.getValidation().getFixedValue() != -1) {
                itemHolder.etSearch.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mField.getValidation().getFixedValue())});
            } else if (mField.getValidation().getMax() != -1) {
                itemHolder.etSearch.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mField.getValidation().getMax())});
            } else {
                itemHolder.etSearch.setFilters(new InputFilter[0]);
            }
        } else {
            itemHolder.etSearch.setFilters(new InputFilter[0]);
        }
        if (mField.getFieldList() != null) {
            if (mField.isFieldListBlank(currentField.getResultFields())) {
                designBlankEntry(itemHolder);
                makeCancelVisible(itemHolder);
            } else {
                // Fewer than three visible fields fit in the visible section, so the details
                // toggle is hidden and its click listener cleared. For example, two visible fields
                // hide it and three show it.
                if (isVisibleCount(currentField.getResultFields()) < 3) {
                    itemHolder.rlViewDetails.setVisibility(View.GONE);
                    itemHolder.rlViewDetails.setOnClickListener(null);
                } else {
                    itemHolder.rlViewDetails.setVisibility(View.VISIBLE);
                    itemHolder.rlViewDetails.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each click flips the hidden section and swaps the arrow to match: up
                            // when expanded, down when collapsed.
                            if (itemHolder.llHiddenSection.getVisibility() != View.VISIBLE) {
                                itemHolder.llHiddenSection.setVisibility(View.VISIBLE);
                                itemHolder.arrowImage.setImageDrawable(ContextCompat.getDrawable(APBLibApp.context, R.drawable.up_arrow));
                            } else {
                                itemHolder.llHiddenSection.setVisibility(View.GONE);
                                itemHolder.arrowImage.setImageDrawable(ContextCompat.getDrawable(APBLibApp.context, R.drawable.down_arrow));
                            }
                        }
                    });
                }
                setDataFields(itemHolder, mField.getFieldList().get(itemHolder.getAdapterPosition()));
                itemHolder.textInputSearchField.setHint(mField.getLabel());
                itemHolder.tvFetch.setVisibility(View.GONE);
                itemHolder.rlEditDelete.setVisibility(View.VISIBLE);
                itemHolder.llVisibleSection.setVisibility(View.VISIBLE);
                // Add-another appears only on the last fetched row and only while there are fewer
                // than five entries. With four entries, row index 3 shows it; with five, no row
                // does.
                if (i == mField.getFieldList().size() - 1 && mField.getFieldList().size() < 5) {
                    vhValueChangeListener.isAnotherButtonVisible(true);
                }
                // A fetched entry's search value is locked so it can't drift from the results it
                // produced. Only edit unlocks it, by blanking the results.
                makeEditTextEditable(itemHolder.etSearch, false);
                itemHolder.tvCancel.setVisibility(View.GONE);
                itemHolder.viewDivider.setVisibility(View.GONE);
                // Read-only mode greys the text, so the value colour is put back here so the
                // fetched search value reads as data.
                itemHolder.etSearch.setTextColor(ContextCompat.getColor(APBLibApp.context, R.color.text_label_value));
            }
        }
    }

    /**
     * Caches the row's views once per inflation, so each bind reads the fields instead of
     * searching the layout again.
     */
    public class IterativeFetchViewHolder extends RecyclerView.ViewHolder {
        EditText etSearch;
        TextView tvEdit, tvDelete, tvFetch, tvCancel;
        TextInputLayout textInputSearchField;
        LinearLayout llVisibleSection;
        TextView tvVisibleHeader1;
        TextView tvVisibleData1;
        TextView tvVisibleHeader2;
        EditText etVisibleData2;
        TextView tvHiddenHeader1;
        TextView tvHiddenData1;
        TextView tvHiddenHeader2;
        TextView tvHiddenData2;
        LinearLayout llHiddenColumn2;
        ImageView arrowImage;
        LinearLayout llHiddenSection;
        RelativeLayout rlViewDetails, rlEditDelete;
        View viewDivider;

        public IterativeFetchViewHolder(View itemView) {
            super(itemView);
            etSearch = itemView.findViewById(R.id.enterData);
            tvEdit = itemView.findViewById(R.id.tvEdit);
            tvDelete = itemView.findViewById(R.id.tvDelete);
            tvFetch = itemView.findViewById(R.id.tvFetch);
            tvCancel = itemView.findViewById(R.id.tvCancel);
            textInputSearchField = itemView.findViewById(R.id.inputLayoutSearchField);
            llVisibleSection = itemView.findViewById(R.id.visibleSection);
            tvVisibleHeader1 = itemView.findViewById(R.id.visibleHeader1);
            tvVisibleData1 = itemView.findViewById(R.id.visibleData1);
            tvVisibleHeader2 = itemView.findViewById(R.id.visibleHeader2);
            etVisibleData2 = itemView.findViewById(R.id.visibleData2);
            tvHiddenHeader1 = itemView.findViewById(R.id.hiddenHeader1);
            tvHiddenData1 = itemView.findViewById(R.id.hiddenTextField1);
            tvHiddenHeader2 = itemView.findViewById(R.id.hiddenHeader2);
            tvHiddenData2 = itemView.findViewById(R.id.hiddenTextField2);
            llHiddenColumn2 = itemView.findViewById(R.id.hiddenColumn2);
            arrowImage = itemView.findViewById(R.id.toggle_arrow);
            llHiddenSection = itemView.findViewById(R.id.hiddenSection);
            rlViewDetails = itemView.findViewById(R.id.viewDetails);
            rlEditDelete = itemView.findViewById(R.id.rlEditDelete);
            viewDivider = itemView.findViewById(R.id.vwDivider2);
        }
    }

    /**
     * Writes typed search text back into the entry the row was bound to.
     */
    private class ItemTextWatcher implements android.text.TextWatcher {

        private FieldIterativeFetchGroup.IterativeFetchField entry;

        public ItemTextWatcher(FieldIterativeFetchGroup.IterativeFetchField entry) {
            this.entry = entry;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {
            entry.setSearchField(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

    }

    /**
     * Copies each amount edit into the result field it was created for, then schedules a total
     * recomputation.
     */
    private class AmountTextWatcher implements TextWatcher {

        private FieldIterativeFetchGroup.IterativeFetchFieldData fieldText;

        AmountTextWatcher(FieldIterativeFetchGroup.IterativeFetchFieldData pField) {
            fieldText = pField;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            fieldText.setRefValue(s.toString());
            // Cancelling before reposting debounces the recompute. A burst of keystrokes less than
            // 600 ms apart causes one recompute, 600 ms after the last keystroke.
            handler.removeCallbacks(amountRunnable);
            handler.postDelayed(amountRunnable, 600);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
