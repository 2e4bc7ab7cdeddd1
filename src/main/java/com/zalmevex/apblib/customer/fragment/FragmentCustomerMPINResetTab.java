/*
 * Collects a customer mobile number for an mPIN reset, validates it, and pushes a fingerprint
 * fragment carrying that number and the reset flag onto the back stack. Separately, a bus
 * subscriber handles customer-detail results: when the customer is marked Aadhaar-registered it
 * starts CustomerActivity for the reset flow. Otherwise it shows an error dialog whose first
 * button re-runs the validation path. The subscriber only receives events between onCreateView,
 * which registers with the bus, and onDestroyView, which unregisters.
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
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.CustomerActivity;
import com.zalmevex.apblib.dialog.DialogGeneric;
import com.zalmevex.apblib.event.CustomerDetailEvent;
import com.zalmevex.apblib.fragment.FragmentFingerprint;
import com.zalmevex.apblib.response.CustomerDetailResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.otto.Subscribe;

public class FragmentCustomerMPINResetTab extends Fragment implements View.OnClickListener {
    private View mView;
    private TextInputLayout customerLayout;

    /**
     * Every error dialog from showErrorDialog shares this callback. The second button only closes
     * the dialog, while the first re-runs validation before dismissing; on success that validation
     * opens the fingerprint fragment again.
     */
    private DialogGeneric.GenericDialogCallBack callback=new DialogGeneric.GenericDialogCallBack() {
        @Override
        public void onSecondButtonClick(DialogGeneric dialog) {
                dialog.dismiss();
        }

        @Override
        public void oneFirstButtonClick(DialogGeneric dialog) {
            retryCustDetailFetch();
            dialog.dismiss();
        }
    };

    private void retryCustDetailFetch() {
        doCustDetailFetchTask();
    }

    /**
     * Uses the same checks as the customer details tab: the shared 10-digit validation first, then
     * a leading digit of 6 to 9. On failure it sets a field error and returns early.
     */
    private void doCustDetailFetchTask() {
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
        openFingerPrintFragment();
    }


    private void init() {

        Typeface tf=Util.getTondoRegularTypeFace(getContext());

        customerLayout = mView.findViewById(R.id.input_layout_customer_mobile);
        Util.setInputNumberLayout(customerLayout, tf);

        ((Button)mView.findViewById(R.id.btn_customer_proceed)).setTypeface(tf);
        mView.findViewById(R.id.btn_customer_proceed).setOnClickListener(this);

    }

    /**
     * Calls the fragment's own startActivityForResult, so the result for request code 100 is
     * routed back to this fragment. The number is re-read from the field at launch time.
     */
    private void openFingerPrint(){
        Intent i=new Intent(getContext(), CustomerActivity.class);
        i.putExtra("customerverficationformpinreset", true);
        i.putExtra("customerNumber", customerLayout.getEditText().getText().toString());
        i.putExtra("whichFragmentToLoad", 3001);
        startActivityForResult(i, 100);
    }
    /**
     * The arguments mirror the extras in openFingerPrint, so FragmentFingerprint gets the same
     * reset flag, number and screen code 3001. The back-stack entry lets Back return to this tab.
     */
    private void openFingerPrintFragment(){
        Fragment frag=new FragmentFingerprint();
        Bundle data=new Bundle();
        data.putBoolean("customerverficationformpinreset", true);
        data.putString("customerNumber", customerLayout.getEditText().getText().toString());
        data.putInt("whichFragmentToLoad", 3001);
        frag.setArguments(data);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.addToBackStack("Customer mPIN Reset");
        transaction.replace(R.id.frag_container, frag, "Customer mPIN Reset");
        transaction.commit();
    }

    /**
     * Dialog colors come from the error color resources, and the tag custProfileData identifies
     * the dialog in the activity's fragment manager.
     */
    private void showErrorDialog(String msg) {
        DialogGeneric dialog=new DialogGeneric();
        dialog.config(msg,"Retry","Cancel",true,
                getActivity().getResources().getColor(R.color.error_dialog_textcolor)
                ,getActivity().getResources().getColor(R.color.error_dialog_bgcolor)
                ,callback);
        dialog.show(getActivity().getSupportFragmentManager(),"custProfileData");
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.btn_customer_proceed) doCustDetailFetchTask();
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

    /**
     * The loading dialog is dismissed before any branching, so it closes on every outcome. Only
     * code 0 with a non-null isAadharRegisterd value reaches the registration check, which
     * compares case-insensitively: "TRUE" or "true" opens CustomerActivity. Any other value shows
     * the server message, or a default text when that message is empty. A non-zero code shows the
     * server message, and a null response shows a generic error.
     */
    @Subscribe
    public  void onCustDetailFetched(CustomerDetailEvent event) {
        DialogUtil.dismissLoadingDialog();
        CustomerDetailResponse response = event.getResponse();
        if (response != null) {
            if (response.getCode() == 0 && response.getResponseDTO()!= null
                    && response.getResponseDTO().getIsAadharRegisterd()!= null) {
                if(response.getResponseDTO().getIsAadharRegisterd().equalsIgnoreCase("true")) {
                    openFingerPrint();
                }
                else
                {
                    String alertMsg = response.getMessageText().isEmpty() ?
                            "Customer is not registered as Aadhaar User" : response.getMessageText();
                    showErrorDialog(alertMsg);
                }
            }
            else
            {
                showErrorDialog(response.getMessageText());
            }
        }
        else {
            showErrorDialog("Something went wrong");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

}
