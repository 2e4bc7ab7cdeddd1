/*
 * Confirmation screen that inflates its layout and shows, after a label, the CAF number passed in
 * its arguments.
 */
package com.zalmevex.agilelabs.prepaid.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalmevex.agilelabs.prepaid.R;

public class SubmitCAFFragment extends BaseFragment {
    private TextView cafNumberView;

    private void initView(View v) {
        cafNumberView = (TextView) v.findViewById(R.id.r5);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.b, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A missing cafNumber key falls back to an empty string, so only the label shows.
        // getArguments() must be non-null, so the fragment has to be created with a Bundle.
        String caf = getArguments().getString("cafNumber", "");
        initView(view);
        cafNumberView.setText("CAF Number : " + caf);
    }
}
