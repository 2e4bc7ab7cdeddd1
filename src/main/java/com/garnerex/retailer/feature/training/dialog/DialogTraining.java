package com.garnerex.retailer.feature.training.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zalmevex.apblib.databinding.DialogTrainingBinding;

/**
 * Tells the retailer that a product needs its training first. The product name comes from the
 * "product_name" argument; proceed hands over to the listener, skip and close only dismiss.
 */
public class DialogTraining extends DialogFragment implements View.OnClickListener {

    public interface TrainingDialogListener {
        void onProceedBtnClick();
    }

    private TrainingDialogListener listener;
    private DialogTrainingBinding binding;

    public void setListener(TrainingDialogListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogTrainingBinding.inflate(inflater, container, false);
        if (getArguments() != null) {
            binding.tvDialogTrainingProductName.setText(getArguments().getString("product_name"));
        }
        // No skip period is passed in, so the days-left row stays hidden.
        binding.llDialogTrainingTimeLeft.setVisibility(View.GONE);
        binding.btnDialogTrainingProceed.setOnClickListener(this);
        binding.btnDialogTrainingSkip.setOnClickListener(this);
        binding.closeBtn.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v == binding.btnDialogTrainingProceed && listener != null) {
            listener.onProceedBtnClick();
        }
    }
}
