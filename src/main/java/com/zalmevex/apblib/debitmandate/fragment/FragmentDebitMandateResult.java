/*
 * Shows the end screen of a debit mandate submission, success or failure, from the values in its
 * arguments, and lets the user start again. init fills the label, message and status image once
 * the view exists. The home button clears the whole back stack and opens a new mandate form.
 */
package com.zalmevex.apblib.debitmandate.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.base.BackPressHandler;
import com.zalmevex.apblib.debitmandate.dto.SubmitConsentMandateResponseDto;
import com.zalmevex.apblib.util.BusProvider;
import com.garnerex.core.apbutil.ScreenRecordingDisable;

public class FragmentDebitMandateResult extends Fragment implements View.OnClickListener,BackPressHandler {

    private TextView tvLabel;
    private TextView tvMessage;
    private SubmitConsentMandateResponseDto mDMResultForm;

    /**
     * The status defaults to -1 when missing, so an absent status shows the failure image and
     * "Oops!". Status 1 also shows finalScreenErrorMessage when it is present and non-empty, or
     * else the default error text.
     */
    private void init() {
        tvLabel = getView().findViewById(R.id.tvLabel);
        tvMessage = getView().findViewById(R.id.tvMessage);
        ImageView img = getView().findViewById(R.id.imgStatus);
        if(getArguments() != null) {
            if(getArguments().getInt("EXTRA_DEBIT_MANDATE_RESULT_STATUS",-1) != 0) {
                img.setImageResource(R.drawable.ic_failure);
                getView().findViewById(R.id.tvLabel).setVisibility(View.VISIBLE);
                tvLabel.setText("Oops!");
                if(getArguments().getInt("EXTRA_DEBIT_MANDATE_RESULT_STATUS",-1) == 1){
                    if(getArguments().containsKey("finalScreenErrorMessage")
                            && !TextUtils.isEmpty(getArguments().getString("finalScreenErrorMessage")))
                    tvMessage.setText(getArguments().getString("finalScreenErrorMessage"));
                    else
                    tvMessage.setText(getString(R.string.debit_mandate_error_message));
                }
            }
            // A passed result DTO overrides the message set above with its meta description, and a
            // meta status of "0" sets the label to "Success!". With no DTO and status 0, the
            // layout's own texts stay.
            mDMResultForm = getArguments().getParcelable("EXTRA_DEBIT_MANDATE_RESULT_FORM");
            if(mDMResultForm != null){
                tvMessage.setText(mDMResultForm.getMeta().getDescription());
                if("0".equals(mDMResultForm.getMeta().getStatus())){
                    tvLabel.setText("Success!");
                }
            }
        }
        getView().findViewById(R.id.btn_home).setOnClickListener(this);

    }

    /**
     * Pops every back stack entry, the first one included, then replaces the container and records
     * the new fragment under fragTag, so back from it does not return to earlier screens.
     */
    private void loadFragment(Fragment fragment, String fragTag) {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.addToBackStack(fragTag);
        ft.replace(R.id.frag_container, fragment, fragTag);
        ft.commit();
    }

    /**
     * Starts again with form id "1" under the "v3/debit_mandate" context path, which the new
     * fragment reads from its arguments.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_home) {
            Bundle b = new Bundle();
            Fragment formFragment = new FragmentCustomerDebitMandate();
            b.putString("form_id", "1");
            b.putString("form_builder_context_path", "v3/debit_mandate");
            formFragment.setArguments(b);
            loadFragment(formFragment, "CMS");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        BusProvider.getInstance().register(this);
        return inflater.inflate(R.layout.frag_dm_result, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    /**
     * This fragment never handles back itself.
     */
    @Override
    public boolean onBackPress() {
        return false;
    }
}
