/*
 * Fetches and shows the applicable MDR figures: a threshold amount and a percentage shown for
 * amounts above it. The view model is created and observed in onCreate. onCreateView inflates the
 * layout and calls init, which starts the request behind a loading dialog that the data or error
 * observer dismisses. The done button pops the back stack, which returns to the menu that pushed
 * this screen.
 */
package com.zalmevex.apblib.aadhaarpay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.aadhaarpay.dto.ApplicableMDRResponseDTO;
import com.zalmevex.apblib.aadhaarpay.viewmodels.ApplicableMDRViewModel;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.apbutil.ScreenRecordingDisable;

public class FragmentApplicableMDR extends FragmentBaseAadhaar implements View.OnClickListener {

    private ApplicableMDRViewModel mApplicableMDRViewModel;
    private TextView mTvThreshHoldAmt, mTvAboveThresholdAmt;
    /**
     * Assigned in onCreateView just before init, which uses it to find the views.
     */
    private View mView;

    private void init() {
        mTvThreshHoldAmt = mView.findViewById(R.id.tv_threshold_amt);
        mTvAboveThresholdAmt = mView.findViewById(R.id.tv_above_threshold_value);
        mView.findViewById(R.id.btn_done).setOnClickListener(this);

        // The request is sent on every view creation, including when the fragment returns from the
        // back stack.
        DialogUtil.showLoadingDialog(getActivity());
        mApplicableMDRViewModel.getApplicableMDRData();
    }

    private void observeViewModel() {
        mApplicableMDRViewModel.getApplicableMDRLiveData().observe(this, new Observer<ApplicableMDRResponseDTO.DataDTO>() {
            @Override
            public void onChanged(@Nullable ApplicableMDRResponseDTO.DataDTO applicableMDRResponseDTO) {
                DialogUtil.dismissLoadingDialog();
                // A null result leaves both text views with their layout values.
                if (applicableMDRResponseDTO != null) {
                    mTvThreshHoldAmt.setText(applicableMDRResponseDTO.getThresholdAmt());
                    // The above-threshold value is substituted into the percent_transaction_amt
                    // format string, while the threshold amount is shown unformatted.
                    mTvAboveThresholdAmt.setText(String.format(getString(R.string.percent_transaction_amt), applicableMDRResponseDTO.getAboveThresholdAmt()));
                }
            }
        });

        mApplicableMDRViewModel.getApplicableMDRErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                DialogUtil.dismissLoadingDialog();
                // Errors appear only as a short toast, and the screen keeps its current values.
                Util.showToastS(s);
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_done) {
            // Popping removes the entry the menu added with addToBackStack, so the menu shows
            // again.
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FragmentBaseAadhaar.onCreate has already made this call, so it happens twice.
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
        mApplicableMDRViewModel = new ViewModelProvider(this).get(ApplicableMDRViewModel.class);
        observeViewModel();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_applicable_mdr, null);
        init();
        return mView;
    }
}
