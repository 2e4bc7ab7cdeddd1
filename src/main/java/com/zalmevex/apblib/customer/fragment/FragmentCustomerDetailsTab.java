/*
 * Shows a single mobile-number field and a proceed button. On tap it validates the number and
 * passes it to CustomerActivity, asking it to load the screen with code 3002. Layout setup runs in
 * init right after inflation. The fragment is registered with the event bus from onCreateView
 * until onDestroyView, and screen recording is blocked for the host activity as soon as the
 * fragment is created.
 */
package com.zalmevex.apblib.customer.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.CustomerActivity;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.google.android.material.textfield.TextInputLayout;

public class FragmentCustomerDetailsTab extends Fragment implements View.OnClickListener {
    private View mView;
    private TextInputLayout customerLayout;

    /**
     * Input must first pass the shared validator's 10-digit rule and then start with 6, 7, 8 or 9.
     * For example, 9876543210 passes, while 5123456789 gets an error on the field and nothing is
     * launched.
     */
    private void doProceedTask() {
        if (!Util.isValidInputTextFieldValue(customerLayout,
                "enter customer number",
                "enter 10 digit customer number",
                10)) return;

        String mobile= customerLayout.getEditText().getText().toString();

        if (!mobile.startsWith("6") && !mobile.startsWith("7")
                && !mobile.startsWith("8") && !mobile.startsWith("9")) {
            Util.setInputLayoutError(customerLayout,"invalid mobile number");
            return;
        }

        Intent i=new Intent(getContext(), CustomerActivity.class);
        i.putExtra("whichFragmentToLoad", 3002);
        i.putExtra("customerNumber", mobile);
        // This is launched through the host activity, so the result for request code 100 goes to
        // the activity's onActivityResult rather than to this fragment's.
        getActivity().startActivityForResult(i, 100);

    }


    private void init() {

        Typeface tf=Util.getTondoRegularTypeFace(getContext());

        customerLayout=mView.findViewById(R.id.input_layout_customer_mobile);
        Util.setInputNumberLayout(customerLayout,tf);

        ((Button)mView.findViewById(R.id.btn_customer_proceed)).setTypeface(tf);
        mView.findViewById(R.id.btn_customer_proceed).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.btn_customer_proceed) doProceedTask();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView=inflater.inflate(R.layout.frag_customer_layout,null);
        BusProvider.getInstance().register(this);
        init();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

}
