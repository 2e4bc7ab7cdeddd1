/*
 * Loads the retailer's loan offer when the view is created, then lets the retailer apply for the
 * eligible amount. onSuccess tells the two replies apart by type: the details reply fills in the
 * amount and decides whether the apply button and consent box appear, and the submit reply either
 * shows an OK dialog that goes back or puts its message in the subtitle. eligibleAmount is the
 * state shared by showOffer and applyForLoan. After onDestroyView the binding is null, so late
 * replies only dismiss the progress.
 */
package com.zalmevex.agilelabs.obtevio.retailerloan.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.databinding.FragmentRetailerLoanBinding;
import com.zalmevex.agilelabs.obtevio.networkController.GatewayNetworkController;
import com.zalmevex.agilelabs.obtevio.retailerloan.bean.FetchLoanDetailsResponseVo;
import com.zalmevex.agilelabs.obtevio.retailerloan.bean.SubmitLoanResponseVo;
import com.zalmevex.agilelabs.obtevio.utils.OnwebServiceListener;
import com.zalmevex.agilelabs.obtevio.utils.RetailerDialogUtils;
import com.zalmevex.agilelabs.obtevio.utils.RetailerUtils;

/**
 * Retailer loan: shows the amount the retailer may borrow and, once the consent box is ticked,
 * applies for it. An offer already applied for, or a failed lookup, shows its message without
 * the apply button.
 */
public class RetailerLoanFragment extends Fragment implements OnwebServiceListener<Object> {

    private FragmentRetailerLoanBinding binding;
    /**
     * Set only by a successful lookup in showOffer; while it is null, applyForLoan sends nothing.
     */
    private String eligibleAmount;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentRetailerLoanBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout is the consent dialog's, whose groups show its states: this screen shows the title, the offer's amount,
        // the terms box and the submit/cancel pair of the terms row.
        binding.contentGroup.setReferencedIds(new int[]{R.id.titleText, R.id.subtitleText});
        // Views that belong to the layout's other states are hidden so that only this screen's
        // controls remain.
        binding.primaryButton.setVisibility(View.GONE);
        binding.secondaryButton.setVisibility(View.GONE);
        binding.summaryGroup.setReferencedIds(new int[]{R.id.amountText});
        binding.summaryGroup.setVisibility(View.VISIBLE);
        binding.formGroup.setReferencedIds(new int[]{R.id.toggleGroup});
        binding.formGroup.setVisibility(View.VISIBLE);
        binding.confirmButton.setVisibility(View.GONE);
        binding.submitButton.setText(R.string.btn_apply);
        binding.cancelButton.setText(R.string.btn_cancel);
        binding.titleText.setText(R.string.loan_info);
        // Submit starts hidden and disabled: showOffer reveals it when an application is possible,
        // and ticking the box enables it.
        binding.submitButton.setVisibility(View.GONE);
        binding.submitButton.setEnabled(false);
        // Unticking the box disables submit again, so each request needs consent at the moment it
        // is sent.
        binding.checkBox.setOnCheckedChangeListener((button, checked) -> binding.submitButton.setEnabled(checked));
        binding.submitButton.setOnClickListener(v -> applyForLoan());
        binding.cancelButton.setOnClickListener(v -> requireActivity().onBackPressed());
        // Progress is shown before each request, and onSuccess and onFailure both dismiss it.
        RetailerDialogUtils.showProgress(getActivity());
        new GatewayNetworkController().getLoanDetails(this, requireContext());
    }

    private void applyForLoan() {
        if (eligibleAmount == null) {
            return;
        }
        RetailerDialogUtils.showProgress(getActivity());
        // The applied flag is sent as the string "true".
        new GatewayNetworkController().submitLoanRequest(this, requireContext(), eligibleAmount, "true");
    }

    @Override
    public void onSuccess(Object response) {
        RetailerDialogUtils.dismissProgress();
        // A reply that arrives after the view is destroyed is dropped once the progress is
        // dismissed.
        if (binding == null) {
            return;
        }
        if (response instanceof FetchLoanDetailsResponseVo) {
            showOffer((FetchLoanDetailsResponseVo) response);
        } else if (response instanceof SubmitLoanResponseVo) {
            SubmitLoanResponseVo result = (SubmitLoanResponseVo) response;
            String message = result.getStatus() != null ? result.getStatus().getMessage() : getString(R.string.something_went_wrong);
            // "200".equals also handles a null httpStatus, which counts as failure; the message
            // then stays on this screen.
            if ("200".equals(result.getHttpStatus())) {
                RetailerUtils.getInstance().showOkDialog(getActivity(), message, v -> requireActivity().onBackPressed());
            } else {
                binding.subtitleText.setText(message);
            }
        }
    }

    private void showOffer(FetchLoanDetailsResponseVo response) {
        FetchLoanDetailsResponseVo.ResponseObject offer = response.getResponseObject();
        // Both a non-"200" status and a missing offer leave eligibleAmount unset, so apply stays
        // unavailable.
        if (!"200".equals(response.getHttpStatus()) || offer == null) {
            binding.subtitleText.setText(response.getStatus() != null
                    ? response.getStatus().getMessage() : getString(R.string.something_went_wrong));
            return;
        }
        eligibleAmount = offer.getEligibleAmount();
        binding.amountText.setText(getString(R.string.amount_with_rupees, eligibleAmount));
        binding.subtitleText.setText(offer.getMessage());
        // For example, applied false with amount "5000" shows the button and box; applied true
        // hides both, leaving the amount and message only.
        boolean canApply = !offer.isApplied() && eligibleAmount != null;
        binding.submitButton.setVisibility(canApply ? View.VISIBLE : View.GONE);
        binding.checkBox.setVisibility(canApply ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFailure(String errorMessage) {
        RetailerDialogUtils.dismissProgress();
        if (binding != null) {
            binding.subtitleText.setText(errorMessage);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
