/*
 * Confirmation dialog shown when the user tries to leave onboarding. Choosing yes finishes the
 * host activity, first flushing the stored token unless the fragment in frag_container is
 * FragmentDBTStatus; choosing no only dismisses the dialog.
 */
package com.zalmevex.apblib.onboarding.dialog;

import android.graphics.Typeface;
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
import com.zalmevex.apblib.constants.APBInitials;
import com.zalmevex.apblib.dbt.fragment.FragmentDBTStatus;
import com.zalmevex.apblib.util.Util;

public class DialogOnBoardBack extends DialogFragment implements View.OnClickListener {

    private static final String TAG = "DialogOnBoardBack";
    private View mView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.dialog_onboard_back, null);
        // The no-title feature has to be requested before the dialog's content is set, which is
        // why it is done here while the view is being created rather than later.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Cancelable, so pressing back closes the dialog just like the no button, leaving the
        // token and the activity untouched.
        setCancelable(true);
        init();
        return mView;
    }

    private void init() {
        Typeface regularTypeface = Util.getTondoRegularTypeFace(getContext());
        Typeface oSBoldTypeFace = Util.getTondoBoldTypeFace(getContext());

        Button mButtonNo = mView.findViewById(R.id.btn_dialog_onboard_back_no);
        mButtonNo.setTypeface(oSBoldTypeFace);
        mButtonNo.setOnClickListener(this);

        Button mButtonYes = mView.findViewById(R.id.btn_dialog_onboard_back_yes);
        mButtonYes.setTypeface(oSBoldTypeFace);
        mButtonYes.setOnClickListener(this);

        TextView mTextViewMessage = mView.findViewById(R.id.tv_dialog_onboard_back);
        mTextViewMessage.setTypeface(regularTypeface);

        TextView mTextViewAlert = mView.findViewById(R.id.tv_dialog_onboard_back_alert);
        mTextViewAlert.setTypeface(oSBoldTypeFace);
    }

    @Override
    public void onClick(View view) {
        // When the status screen is on top, the activity closes and the token is kept; on any
        // other screen the token is cleared through APBInitials.flushToken before the activity
        // closes.
        if (view.getId() == R.id.btn_dialog_onboard_back_yes) {
            if(getActivity() != null &&
                    getActivity().getSupportFragmentManager() != null &&
                    getActivity().getSupportFragmentManager().findFragmentById(R.id.frag_container) instanceof FragmentDBTStatus) {
                getActivity().finish();
            } else {
                APBInitials.flushToken();
                getActivity().finish();
            }
        } else if (view.getId() == R.id.btn_dialog_onboard_back_no) {
            dismiss();
        }
    }
}
