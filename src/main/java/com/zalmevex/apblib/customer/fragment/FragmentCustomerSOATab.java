/*
 * Takes a customer mobile number and opens CustomerActivity with it. Proceed checks the number is
 * 10 digits and starts with 6 to 9, then starts the activity for a result with the 3003 value and
 * the number as extras.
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

public class FragmentCustomerSOATab extends Fragment implements View.OnClickListener {
    private View mView;
    private TextInputLayout customerLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_reset_customer_mpin, null);
        // Registered when the view is created and unregistered in onDestroyView(), so a recreated
        // view never registers twice.
        BusProvider.getInstance().register(this);
        init();
        return mView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }




    private void init() {

        Typeface face = Util.getTondoRegularTypeFace(getContext());

        // Reuses the MPIN-reset layout with its title hidden.
        mView.findViewById(R.id.tv_frag_reset_customer_mpin_title).setVisibility(View.GONE);

        customerLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_reset_customer_mobile);
        Util.setInputNumberLayout(customerLayout, face);

        ((Button) mView.findViewById(R.id.btn_reset_customer_proceed)).setTypeface(face);
        mView.findViewById(R.id.btn_reset_customer_proceed).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_reset_customer_proceed)
            doProceedTask();
    }


    private void doProceedTask(){
        // Util shows the first message when empty and the second when not exactly 10 characters.
        if (!Util.isValidInputTextFieldValue(customerLayout, "enter customer number",
                "enter 10 digit customer number", 10))
            return;

        String mobileCustomer = customerLayout.getEditText().getText().toString();
        // The leading digit must be 6, 7, 8 or 9; "5123456789" passes the length check but fails
        // here.
        if (!(mobileCustomer.startsWith("6") || mobileCustomer.startsWith("7") ||
                mobileCustomer.startsWith("8") || mobileCustomer.startsWith("9"))){
            Util.setInputLayoutError(customerLayout, "invalid mobile number");
            return;
        }

        Intent intent = new Intent(getContext(), CustomerActivity.class);
        intent.putExtra("whichFragmentToLoad", 3003);
        intent.putExtra("customerNumber", mobileCustomer);
        // The result for request code 100 comes back through this fragment's onActivityResult.
        startActivityForResult(intent, 100);


    }

}
