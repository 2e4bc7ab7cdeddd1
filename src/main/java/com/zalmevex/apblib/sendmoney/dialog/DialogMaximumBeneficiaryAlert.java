/*
 * Shows an alert that cannot be cancelled, with a single OK button that closes it. Its body text
 * comes from the BENE_ADDITION_RESTRICTED argument when that is present; otherwise the layout's
 * own text stays.
 */
package com.zalmevex.apblib.sendmoney.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.Util;

public class DialogMaximumBeneficiaryAlert extends DialogFragment implements View.OnClickListener {

    private View mView;
    /**
     * Null when there are no arguments or the key is missing, and in that case init leaves the
     * layout text unchanged.
     */
    private String message;

    private void init() {
        ((TextView) mView.findViewById(R.id.tv_dialog_max_bene_title)).setTypeface(Util.getTondoBoldTypeFace(getContext()));
        ((TextView) mView.findViewById(R.id.tv_dialog_max_bene_text)).setTypeface(Util.getTondoRegularTypeFace(getContext()));
        ((Button) mView.findViewById(R.id.btn_dialog_max_bene_ok)).setTypeface(Util.getTondoBoldTypeFace(getContext()));

        // Only a non-null message replaces the text, so an empty string still replaces it with
        // blank text.
        if (message != null) {
            ((TextView) mView.findViewById(R.id.tv_dialog_max_bene_text)).setText(message);
        }

        mView.findViewById(R.id.btn_dialog_max_bene_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_dialog_max_bene_ok) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.dialog_maximum_bene_alert, null);

        //get the message from the bundle
        Bundle bundle = getArguments();
        // The message must be read before init runs, because init decides whether to replace the
        // text.
        if (bundle != null)
            message = bundle.getString("BENE_ADDITION_RESTRICTED");

        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Only the OK button can close it, since back press and outside touches are blocked.
        setCancelable(false);

        // Pairs with the unregister in onDestroyView, so the registration lasts exactly as long as
        // the view.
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
