/*
 * Screen for changing the mPIN. onCreateView inflates the layout, registers the fragment on the
 * event bus and calls init to wire the title, the submit button and the three input fields;
 * onDestroyView undoes the registration. A submit tap passes through a location-permission check
 * and three location tests before doChangePasswordTask validates the new and confirm entries.
 * onCreate hands the host activity to ScreenRecordingDisable before any view exists, and both
 * dialog callbacks are left empty.
 */
package com.garnerex.retailer.feature.login.fragment;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.dialog.DialogGeneric;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.google.android.material.textfield.TextInputLayout;

public class FragmentChangePassword extends FragmentAPBBase implements View.OnClickListener, DialogGeneric.GenericDialogCallBack {
    /**
     * Root view set in onCreateView; init finds every child through it, so init can only run after
     * inflation.
     */
    private View mView;

    /**
     * Wrappers for the current, new and confirm entries, assigned in init and therefore null until
     * onCreateView has run.
     */
    private TextInputLayout currentLayout, newLayout, confirmLayout;


    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.btn_change_password_submit) {
            // Without fine-location permission the tap only calls initiateLocation(true) and no
            // input is checked.
            if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                // The alert shows when any of the three helpers returns false; the task runs only
                // when isLatLongNegative, isLatLongOutOfRangeIndia and isLocationEnabled all
                // return true.
                if (!LocationUtil.isLatLongNegative() || !LocationUtil.isLatLongOutOfRangeIndia() || !Util.isLocationEnabled(getActivity())) {
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                } else {
                    doChangePasswordTask();
                }
            } else {
                initiateLocation(true);
            }
        }
    }

    private void doChangePasswordTask() {


        // get values and validate
        if (!Util.isValidInputTextFieldValue(newLayout, "Enter new mPIN", "Enter correct length new mPIN", 4)) {
            // Each failed field check returns at once, so later checks and the equality test are
            // skipped for that tap.
            return;
        }
        if (!Util.isValidInputTextFieldValue(confirmLayout, "Enter new mPIN", "Enter correct length Confirm New mPIN", 4)) {
            return;
        }
        // The comparison ignores case, so "abCD" and "ABcd" count as matching; on a mismatch both
        // fields show the same error and the method stops.
        if (!newLayout.getEditText().getText().toString().equalsIgnoreCase(confirmLayout.getEditText().getText().toString()))
        {
            newLayout.setError("New and confirm entered mPin are not equal.");
            confirmLayout.setError("New and confirm entered mPin are not equal.");
            return;
        }
        currentLayout.getEditText().getText().toString();
    }



    /**
     * Sets the title text and bold typeface, attaches this fragment as the submit listener and
     * gives each input layout the regular typeface; it depends on mView already being inflated.
     */
    private void init() {
        ((TextView) mView.findViewById(R.id.tv_frag_change_password_title)).setText("Change Password");
        ((TextView) mView.findViewById(R.id.tv_frag_change_password_title)).setTypeface(Util.getTondoBoldTypeFace(getContext()));
        mView.findViewById(R.id.btn_change_password_submit).setOnClickListener(this);
        currentLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_change_password_current);
        newLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_change_password_new);
        confirmLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_change_password_confirm);
        Util.setInputLayouts(currentLayout, Util.getTondoRegularTypeFace(getContext()));
        Util.setInputLayouts(newLayout, Util.getTondoRegularTypeFace(getContext()));
        Util.setInputLayouts(confirmLayout, Util.getTondoRegularTypeFace(getContext()));


    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_change_password, container, false);
        // Paired with unregister in onDestroyView, so each view the fragment creates registers
        // once and is released with it.
        BusProvider.getInstance().register(this);
        init();
        return mView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before the view exists; requireActivity throws if the fragment is not yet attached.
        ScreenRecordingDisable screenRecordingDisable = ScreenRecordingDisable.INSTANCE;
        screenRecordingDisable.screenRecordingDisable(requireActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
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
    public void oneFirstButtonClick(DialogGeneric dialogGeneric) {

    }

    @Override
    public void onSecondButtonClick(DialogGeneric dialogGeneric) {

    }
}
