/*
 * Builds a bank-account-opening form with first, middle and last name fields, a date of birth
 * chosen from a date picker, and a deposit amount picked from preset tiles or typed by hand.
 * onCreateView inflates the layout, registers with the event bus and calls init to wire the views;
 * onDestroyView undoes the bus registration. The tile click handler and the amount text watcher
 * share amountTemp and isOtherClicked to decide which tile stays highlighted. Submit first checks
 * location permission and settings, then the location helpers, and only then validates the fields
 * in order.
 */
package com.zalmevex.apblib.onboarding.fragment;

import android.Manifest;
import android.app.DatePickerDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.onboarding.dto.AadhaarBlock;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class FragmentOnBoardNonAadhaar extends FragmentAPBBase implements View.OnClickListener {

    private View mView;
    private TextInputLayout amountLayout;
    private String amountTemp;
    private boolean isOtherClicked;
    private TextInputLayout dobLayout, firstLayout, middleLayout, lastLayout;
    private AadhaarBlock aadhaarBlock;
    private Calendar calender;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Screen recording is turned off as soon as the fragment is created, before any view
        // exists.
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup
            container, Bundle savedInstanceState) {
        // mView is kept because init and setSelectionForMoneyTiles look up every child view
        // through it.
        mView = inflater.inflate(R.layout.frag_onboard_nonaadhaar, null);
        // Pairs with the unregister in onDestroyView, so each created view registers exactly once.
        BusProvider.getInstance().register(this);
        init();
        return mView;
    }



    private void init() {
        TextView aadhaarText = mView.findViewById(R.id.tv_frag_nonaadhaar_title);
        // Needs an arguments bundle; if the fragment was created without one, getArguments()
        // returns null and this line throws.
        aadhaarBlock = getArguments().getParcelable("aadhaarBlock");
        Typeface tondoFontRegular = Util.getTondoRegularTypeFace(getContext());
        aadhaarText.setTypeface(tondoFontRegular);
        aadhaarText.setText("Open Bank Account");

        calender = Calendar.getInstance();
        dobLayout = mView.findViewById(R.id.input_layout_onboard_nonaadhaar_customer_dob);
        firstLayout = mView.findViewById(R.id.input_layout_onboard_nonaadhaar_customer_f);
        middleLayout = mView.findViewById(R.id.input_layout_onboard_nonaadhaar_customer_m);
        lastLayout = mView.findViewById(R.id.input_layout_onboard_nonaadhaar_customer_l);
        amountLayout = mView.findViewById(R.id.input_layout_onboard_nonaadhaar_amount);
        Util.setInputLayouts(dobLayout, tondoFontRegular);
        Util.setInputLayouts(firstLayout, tondoFontRegular);
        Util.setInputLayouts(middleLayout, tondoFontRegular);
        Util.setInputLayouts(lastLayout, tondoFontRegular);

        Button submit = mView.findViewById(R.id.btn_frag_onboard_nonaadhaar_submit);
        submit.setTypeface(tondoFontRegular);
        submit.setOnClickListener(this);

        // With focus disabled the keyboard never opens for this field; a tap opens the picker
        // seeded from calender, which is today on the first open and the last picked date after
        // that.
        dobLayout.getEditText().setFocusable(false);
        dobLayout.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.hideSoftKeyPad(getActivity());
                new DatePickerDialog(getActivity(), date, calender
                        .get(Calendar.YEAR), calender.get(Calendar.MONTH),
                        calender.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        Typeface tondoFontBold = Util.getTondoBoldTypeFace(getContext());
        Button btn1 = mView.findViewById(R.id.btn_nonaadhaar_100);
        Button btn2 = mView.findViewById(R.id.btn_nonaadhaar_200);
        Button btn3 = mView.findViewById(R.id.btn_nonaadhaar_500);
        Button btn4 = mView.findViewById(R.id.btn_nonaadhaar_1000);
        Button btnother = mView.findViewById(R.id.btn_nonaadhaar_other);

        btn1.setTypeface(tondoFontBold);
        btn2.setTypeface(tondoFontBold);
        btn3.setTypeface(tondoFontBold);
        btn4.setTypeface(tondoFontBold);
        btnother.setTypeface(tondoFontBold);

        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);
        btn3.setOnClickListener(this);
        btn4.setOnClickListener(this);
        btnother.setOnClickListener(this);

        amountLayout.setTypeface(tondoFontRegular);
        amountLayout.getEditText().setTypeface(tondoFontRegular);
        amountLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any keystroke clears an error left on the amount field by an earlier failed
                // submit.
                amountLayout.setError("");
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: tapping 500 sets amountTemp to "500" and fills the field, and that text
                // matches amountTemp, so nothing changes; typing on to "5000" differs, so Other is
                // highlighted and the flag set, and later edits are ignored until a preset tile is
                // tapped again. Before any tile is tapped amountTemp is null, so typing changes no
                // highlight.
                if (!isOtherClicked) {
                    if (amountTemp != null && !s.toString().equalsIgnoreCase(amountTemp)) {
                        setSelectionForMoneyTiles(false, false, false, false, true);
                        isOtherClicked = true;
                    }
                }
            }
        });
    }

    /**
     * Every call here passes exactly one true flag, so only one tile shows the selected background
     * at a time.
     */
    private void setSelectionForMoneyTiles(boolean b100, boolean b200, boolean b500, boolean b1000, boolean bOther) {
        mView.findViewById(R.id.btn_nonaadhaar_100).setBackgroundResource(b100 ? R.drawable.tile_bg_selected : R.drawable.tile_bg_normal);
        mView.findViewById(R.id.btn_nonaadhaar_200).setBackgroundResource(b200 ? R.drawable.tile_bg_selected : R.drawable.tile_bg_normal);
        mView.findViewById(R.id.btn_nonaadhaar_500).setBackgroundResource(b500 ? R.drawable.tile_bg_selected : R.drawable.tile_bg_normal);
        mView.findViewById(R.id.btn_nonaadhaar_1000).setBackgroundResource(b1000 ? R.drawable.tile_bg_selected : R.drawable.tile_bg_normal);
        mView.findViewById(R.id.btn_nonaadhaar_other).setBackgroundResource(bOther ? R.drawable.tile_bg_selected : R.drawable.tile_bg_normal);
    }

    /**
     * amountTemp is set before setText, so the watcher fired by setText sees text equal to
     * amountTemp and keeps the preset tile highlighted; the flag is cleared last so the next edit
     * by the user is checked against this amount.
     */
    private void setTilesView(boolean b100, boolean b200, boolean b500, boolean b1000, boolean bOther, String amount) {
        setSelectionForMoneyTiles(b100, b200, b500, b1000, bOther);
        amountTemp = amount;
        amountLayout.getEditText().setText(amountTemp);
        // Puts the cursor at the end of the preset value so the user can keep typing from there.
        amountLayout.getEditText().setSelection(amountTemp.length());
        amountLayout.getEditText().requestFocus();
        isOtherClicked = false;
    }


    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }




    /**
     * Writes the picked date into the shared calender, so the next time the picker opens it starts
     * on that date.
     */
    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            calender.set(Calendar.YEAR, year);
            // The picker's month is zero-based, the same as Calendar.MONTH, so it is stored
            // unchanged.
            calender.set(Calendar.MONTH, monthOfYear);
            calender.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateLabel();
        }

    };


    private void updateLabel() {
        // Example: 5 March 1990 is shown as "05-03-1990".
        String myFormat = "dd-MM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
        dobLayout.getEditText().setText(sdf.format(calender.getTime()));
    }



    /**
     * Checks first name, last name, date of birth and amount in that order and returns at the
     * first field that fails, passing each check the message for that field; the middle name is
     * not checked.
     */
    private void doNonAadhaarRegistration() {
        if(!Util.isValidInputTextFieldValue(firstLayout, "Enter customer first name")){
            return;
        }
        if(!Util.isValidInputTextFieldValue(lastLayout, "Enter customer last name")){
            return;
        }
        if(!Util.isValidInputTextFieldValue(dobLayout, "Enter customer date of birth")){
            return;
        }
        if(!Util.isValidInputTextFieldValue(amountLayout, "Enter amount")){
            return;
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_frag_onboard_nonaadhaar_submit) {
            // If permission is missing or location is off, this tap only starts the location flow
            // and no fields are validated, so the user has to tap submit again afterwards.
            if (!PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) || !Util.isLocationEnabled(getActivity())) {
                initiateLocation(true);
            } else {
                // Validation runs only when both location helpers return true; in every other case
                // an error alert is shown and the method returns.
                if (!LocationUtil.isLatLongNegative() || !LocationUtil.isLatLongOutOfRangeIndia()) {
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                    return;
                }
                doNonAadhaarRegistration();
            }
        } else if (v.getId() == R.id.btn_nonaadhaar_100) {
            setTilesView(true, false, false, false, false, "100");
        } else if (v.getId() == R.id.btn_nonaadhaar_200) {
            setTilesView(false, true, false, false, false, "200");
        } else if (v.getId() == R.id.btn_nonaadhaar_500) {
            setTilesView(false, false, true, false, false, "500");
        } else if (v.getId() == R.id.btn_nonaadhaar_1000) {
            setTilesView(false, false, false, true, false, "1000");
        } else if (v.getId() == R.id.btn_nonaadhaar_other) {
            // Unlike the preset tiles, Other keeps the current text and sets the flag, so the
            // watcher leaves the highlight on Other while the user types any amount.
            setSelectionForMoneyTiles(false, false, false, false, true);
            isOtherClicked = true;
            amountLayout.getEditText().setSelection(amountLayout.getEditText().getText().toString().length());
            amountLayout.getEditText().requestFocus();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in onCreateView, so the bus drops this fragment once its view
        // is gone.
        BusProvider.getInstance().unregister(this);
    }

}
