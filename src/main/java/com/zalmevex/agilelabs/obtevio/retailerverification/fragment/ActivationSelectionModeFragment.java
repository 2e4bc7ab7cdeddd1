/*
 * The caller sets the flags and callback before the view is created, because onCreateView reads
 * them once to build a vertical layout in code: two buttons, each followed by its sub text. eKYC
 * shows its flag through the button's enabled state. Digital KYC stays enabled and checks its flag
 * on click, so a blocked tap can explain itself. Null flags allow both modes.
 */
package com.zalmevex.agilelabs.obtevio.retailerverification.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.zalmevex.agilelabs.basedata.bean.VerificationResponseVO;
import com.zalmevex.agilelabs.obtevio.home.AcquisitionWrapper;

/**
 * Lets the retailer choose how to activate the customer: eKYC (primary mode) or digital KYC
 * (secondary mode), each with its explanation from the eKYC flags. A mode the flags do not allow
 * is shown disabled; a blocked digital KYC shows the block message instead.
 */
public class ActivationSelectionModeFragment extends Fragment {

    /**
     * Null until setEkycFlags; with null, both modes are allowed and no sub texts or block message
     * appear.
     */
    private VerificationResponseVO.EkycFlags ekycFlags;
    /**
     * With no callback, tapping an allowed mode does nothing.
     */
    private AcquisitionWrapper.AcquisitionSelectionCallback selectionCallback;

    public static ActivationSelectionModeFragment newInstance() {
        return new ActivationSelectionModeFragment();
    }

    public void setEkycFlags(VerificationResponseVO.EkycFlags ekycFlags) {
        this.ekycFlags = ekycFlags;
    }

    public void setSelectionCallback(AcquisitionWrapper.AcquisitionSelectionCallback selectionCallback) {
        this.selectionCallback = selectionCallback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        // Converts 16dp to pixels: at density 2.0 this gives 32, and the cast drops any fraction.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);

        // Both flags are read at view creation and captured by the click handlers; a later
        // setEkycFlags has no effect until the view is recreated.
        boolean ekycAllowed = ekycFlags == null || ekycFlags.isEkycAcquisitionAllowed();
        boolean dkycAllowed = ekycFlags == null || ekycFlags.isAcquisitionAllowed();

        addMode(layout, "eKYC", ekycFlags != null ? ekycFlags.getEkycSubText() : null, ekycAllowed, v -> {
            if (selectionCallback != null) {
                selectionCallback.onPrimaryModeSelected();
            }
        });
        // Passed as enabled so taps still arrive when Digital KYC is blocked; a disabled button
        // gets no clicks and could not show the block message.
        addMode(layout, "Digital KYC", ekycFlags != null ? ekycFlags.getDkycSubText() : null, true, v -> {
            if (!dkycAllowed) {
                showBlockedMessage();
            } else if (selectionCallback != null) {
                selectionCallback.onSecondaryModeSelected();
            }
        });
        return layout;
    }

    private void addMode(LinearLayout layout, String title, String subText, boolean enabled, View.OnClickListener listener) {
        Button button = new Button(layout.getContext());
        button.setText(title);
        button.setEnabled(enabled);
        button.setOnClickListener(listener);
        layout.addView(button);
        // A null or empty sub text adds no TextView, so the next button follows directly.
        if (!TextUtils.isEmpty(subText)) {
            TextView description = new TextView(layout.getContext());
            description.setText(subText);
            layout.addView(description);
        }
    }

    private void showBlockedMessage() {
        // With no attached activity, no flags or no message, a blocked tap shows nothing at all.
        if (getActivity() == null || ekycFlags == null || TextUtils.isEmpty(ekycFlags.getBlockDkycPopupMessage())) {
            return;
        }
        new AlertDialog.Builder(getActivity())
                .setMessage(ekycFlags.getBlockDkycPopupMessage())
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
