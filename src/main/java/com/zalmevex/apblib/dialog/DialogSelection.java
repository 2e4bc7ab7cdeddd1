/*
 * Holds the option list until onStart, when it is pushed into the adapter built in onCreate, so
 * the list is set each time the dialog starts. A tapped row reports only its position to the
 * listener, which then decides whether to dismiss. With no listener, a tap simply closes the
 * dialog.
 */
package com.zalmevex.apblib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.adapter.TextAdapter;

import java.util.ArrayList;

/**
 * Full-screen list dialog showing the given options through a {@link TextAdapter}.
 */

public class DialogSelection extends Dialog implements AdapterView.OnItemClickListener {

    private OnDialogSelectionListener mOnDialogSelectionListener;
    private TextAdapter mTextAdapter;
    private ArrayList<String> mOptionList;

    public DialogSelection(Context context, ArrayList<String> list, OnDialogSelectionListener onDialogSelectionListener) {
        super(context, android.R.style.Theme_Black_NoTitleBar);
        mOnDialogSelectionListener = onDialogSelectionListener;
        mOptionList = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_field_dropdown_selection);

        mTextAdapter = new TextAdapter(getContext());
        ListView listView = (ListView) findViewById(R.id.dialog_field_dropdown_selection_listView);
        listView.setAdapter(mTextAdapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mOnDialogSelectionListener != null) {
            // Only the index is reported, so the caller maps it back into its own list; tapping
            // the third row passes 2.
            mOnDialogSelectionListener.onDialogSelectionItemSelected(this, position);
        } else {
            dismiss();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onCreate runs before onStart, so mTextAdapter already exists when this line runs.
        mTextAdapter.setTextArrayList(mOptionList);
    }

    public interface OnDialogSelectionListener {

        void onDialogSelectionItemSelected(Dialog _dialog, int selectedItem);
    }
}
