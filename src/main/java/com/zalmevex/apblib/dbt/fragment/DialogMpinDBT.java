/*
 * Non-cancelable dialog that collects an MPIN for a DBT action. In onCreateView it inflates the
 * layout, wires both buttons and reads optional arguments: a preset error text and the action key
 * that decides the analytics journey. On submit it validates the PIN, then checks location
 * permission, location services and two LocationUtil coordinate checks before passing the PIN to
 * the listener. A missing permission or disabled location is reported to the target fragment
 * instead. The dialog never dismisses itself, so the listener or the target must close it.
 */
package com.zalmevex.apblib.dbt.fragment;

import android.Manifest;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.FragmentDialogAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Dialog to take MPIN input from user
 */
public class DialogMpinDBT extends FragmentDialogAPBBase implements View.OnClickListener {

    /**
     * Must be set through setListener before the user taps a button, because onClick calls it
     * without a null check.
     */
    private OnMpinSubmittedListener mMPinListener;
    private TextInputLayout mpinLayout;
    private View mView;
    /**
     * Null when no arguments bundle is supplied. In that case isLinkingFlow returns false and the
     * journey is reported as DBT_DELINK.
     */
    private String mDbtAction;

    private void init() {
        Typeface tfBold = Util.getTondoRegularTypeFace(getContext());

        mpinLayout = mView.findViewById(R.id.input_layout_dialog_dbt);
        Util.setInputLayouts(mpinLayout, tfBold);


        ((TextView) mView.findViewById(R.id.tvPromptMessage)).setTypeface(tfBold);
        Button button = mView.findViewById(R.id.btn_dialog_dbt_mpin_submit);
        button.setTypeface(tfBold);
        button.setOnClickListener(this);

        button = mView.findViewById(R.id.btn_dialog_dbt_mpin_cancel);
        button.setTypeface(tfBold);
        button.setOnClickListener(this);

        // Both keys are optional. An empty utilityMpinError shows no error, and a non-empty one is
        // shown at once, for example to redisplay a wrong-PIN message when the dialog is created
        // again.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String utilityMpinErrorStr = bundle.getString("utilityMpinError", "");
            mDbtAction = bundle.getString("dbtAction", "");
            if (utilityMpinErrorStr.length() > 0) {
                mpinLayout.setErrorEnabled(true);
                mpinLayout.setError(utilityMpinErrorStr);
            }
        }


    }

    /**
     * UNIFIED_LINK is checked here even though DBTConstant does not define it. Each comparison is
     * done on the literal with equals, so a null mDbtAction is handled.
     */
    private boolean isLinkingFlow() {
        return ("FIRST_TIME_LINK".equals(mDbtAction)
                || "DELINK_AND_LINK".equals(mDbtAction)
                || "UNIFIED_LINK".equals(mDbtAction));

    }

    @NonNull
    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return isLinkingFlow() ?
                FirebaseJourneyName.DBT_LINK :
                FirebaseJourneyName.DBT_DELINK;
    }

    @NonNull
    @Override
    public FirebaseScreenName getEventScreenName() {
        return FirebaseScreenName.MPIN;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_dialog_dbt_mpin_submit) {
            // Passes 4 as the expected length, with one message for an empty field and another for
            // a wrong length. Nothing below runs unless this returns true.
            if (Util.isValidInputTextFieldValue(mpinLayout, "Enter mPIN", "Enter correct length mPIN", 4)) {
                if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                    if (Util.isLocationEnabled(getActivity())) {
                        // The PIN reaches the listener only when both isLatLongNegative() and
                        // isLatLongOutOfRangeIndia() return true. If either returns false,
                        // latlon_not_match is shown and the PIN is not sent.
                        if (LocationUtil.isLatLongNegative()) {
                            if (LocationUtil.isLatLongOutOfRangeIndia()) {
                                mMPinListener.onMPINSubmitted(mpinLayout.getEditText().getText().toString());
                            } else {
                                Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                            }
                        } else {
                            Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                        }
                    } else {
                        // Result code 101 goes to the target fragment with the activity's intent.
                        // The same call is made for a missing permission, so the target cannot
                        // tell the two cases apart. A target fragment must have been set, or this
                        // throws.
                        getTargetFragment().onActivityResult(getTargetRequestCode(), 101, getActivity().getIntent());
                    }
                } else {
                    getTargetFragment().onActivityResult(getTargetRequestCode(), 101, getActivity().getIntent());
                }
            }
        } else if (view.getId() == R.id.btn_dialog_dbt_mpin_cancel) {
            mMPinListener.onMPINCancelled();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Screen recording is disabled on the host activity when the dialog is created, before any
        // view exists.
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params declared on the layout's root are not
        // applied.
        mView = inflater.inflate(R.layout.apb_dialog_dbt_mpin, null);
        // Back press and outside touches do nothing, which leaves the listener callbacks as the
        // only way out.
        setCancelable(false);
        init();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    public void setListener(OnMpinSubmittedListener mMPinListener) {
        this.mMPinListener = mMPinListener;
    }


    /**
     * An empty string is ignored. A non-empty one clears the typed PIN and shows the error. Call
     * it only after onCreateView, since mpinLayout is null before then.
     */
    public void showError(@NonNull String error) {
        if (error.length() > 0) {
            mpinLayout.getEditText().setText("");
            mpinLayout.setErrorEnabled(true);
            mpinLayout.setError(error);
        }
    }

    public interface OnMpinSubmittedListener {
        void onMPINSubmitted(String pin);

        void onMPINCancelled();
    }
}
