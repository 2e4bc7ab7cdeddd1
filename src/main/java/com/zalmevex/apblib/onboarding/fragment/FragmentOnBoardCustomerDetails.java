/*
 * Runs the customer-details step of an onboarding flow. The form is filled from an AadhaarBlock
 * passed in the fragment arguments, and the user can edit name, gender, birth date, care-of,
 * permanent address and either a PAN or PAN acknowledgement details. onCreate must run before
 * onCreateView, because init and initPAN read the block both to prefill views and to decide, by
 * customer type, whether care-of, the PAN checkbox, the district marker and the correspondence
 * address view are shown. On the next button, doDataCollection validates the fields in order,
 * copies them back into the same block and hands it to the next fragment. The PAN checkbox and the
 * acknowledgement radio group control which PAN inputs are visible, and doDataCollection reads the
 * same two controls to decide which PAN fields are required.
 */
package com.zalmevex.apblib.onboarding.fragment;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.dialog.DialogGeneric;
import com.zalmevex.apblib.onboarding.dto.AadhaarBlock;
import com.zalmevex.apblib.onboarding.dto.OVDTypeDef;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.view.CorrespondenceAddrView;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

/**
 * The fragment is its own listener for the next button and the acknowledgement date field, for the
 * error dialog's buttons, and for the birth-date picker. The acknowledgement picker uses its own
 * anonymous listener instead.
 */
public class FragmentOnBoardCustomerDetails extends FragmentOnBoardBase implements View.OnClickListener, DialogGeneric.GenericDialogCallBack, DatePickerDialog.OnDateSetListener {
    /**
     * Used in three places that must agree: the birth-date picker's initial year, the picker's
     * maximum date, and the age check in onDateSet. Changing it here moves all three together.
     */
    private static final int MIN_ONBOARDING_AGE = 18;
    
    /**
     * Root of the inflated layout. Every findViewById in init, initPAN and setCustImage goes
     * through it, so it must be set in onCreateView before init runs.
     */
    private View mView;

    private Spinner     spIdType;
    private EditText    mGenderET;
    private EditText    mDobET;

    private TextInputLayout mOvdTypeInputLayout;
    private TextInputLayout mOvdInputLayout;
    private TextInputLayout mCustNameLayout;
    private TextInputLayout houseLayout, streetLayout, localityLayout, landmarkLayout, stateLayout, districtLayout, cityLayout, pinLayout;
    private TextInputLayout mCareOfLayout;
    private TextInputLayout mGenderInputLayout;
    private TextInputLayout panLayout;
    private TextInputLayout panAckLayout,panAckDateLayout;
    CorrespondenceAddrView mCorrespondenceAddrView;
    private int imageNumber;
    private RadioGroup panAckRadioGroup;
    private RelativeLayout panAckRadioRelativeLayout;
    private RelativeLayout panAckRelativeLayout,panAckDateRelativeLayout;
    private RelativeLayout panRelativeLayout;
    private CheckBox checkIsPanBox;
    private CheckBox checkIsDeclaration;
    private String[] poaTypeId;
    
    /**
     * The shared customer record. It is read from the arguments in onCreate, used to prefill the
     * form, overwritten by doDataCollection and passed on to the next fragment.
     */
    private AadhaarBlock    aadhaarBlock;
    
    /**
     * Captured when the fragment is created and only used to pick the acknowledgement date
     * picker's initial day.
     */
    private Calendar mCalendar = Calendar.getInstance();
    private DatePickerDialog panAckDatePicker;
    private DatePickerDialog mDatePicker;
    private int     mGenderSelectedPos = 0;
    private String poaType = null;
    private Uri fileUri;
    private ScrollView mScrollView;
    private TextInputLayout mDobInputLayout;

    /**
     * Validates the form from top to bottom and stops at the first failure. For most fields it
     * scrolls that field into view before returning; the PAN checks return without scrolling. The
     * layout's values are written into aadhaarBlock only after every personal, address and PAN
     * check has passed.
     */
    private void doDataCollection()
    {
        // The name must pass all of Util's name rules with a minimum of 3 characters. The two null
        // arguments leave the related message and comparison value unset, so no second name is
        // compared here.
        if(!Util.isValidOnboardingNameAllRulesNew(mCustNameLayout, "Enter valid customer's name",
                "Enter customer's name","Enter at least 3 characters in customer name",null,
                null, 3))
        {
            mScrollView.smoothScrollTo(0,mCustNameLayout.getTop());
            return;
        }

        // - required: name, gender, dob

        if (!Util.isValidInputTextFieldValue(mGenderInputLayout, getString(R.string.error_gender))) {
            mScrollView.smoothScrollTo(0,mGenderInputLayout.getTop());
            return;
        }

        if (!Util.isValidInputTextFieldValue(mDobInputLayout, getString(R.string.error_dob_entry))) {
            mScrollView.smoothScrollTo(0,mDobInputLayout.getTop());
            return;
        }
        
        // Care-of is optional, so it is only validated when something was typed. A non-empty
        // care-of name must pass the name rules and must differ from aadhaarBlock.custName.
        if (!TextUtils.isEmpty(Util.getInputLayoutText(mCareOfLayout))) {
        	 if (!Util.isValidOnboardingNameAllRules(mCareOfLayout,
        	                	 "Enter the valid name", "Enter the name", 
        	                	 "Enter at least 3 characters in name", "Careof name and customer's name cannot be same",
        	 this.aadhaarBlock.custName)) {
        	     mScrollView.smoothScrollTo(0,mCareOfLayout.getTop());
                 return;
             }
        }

        // - required: house number, street name
        // - optional: locality, landmark

        if (!Util.isValidInputTextFieldValue(houseLayout, "Enter house number")) {
            mScrollView.smoothScrollTo(0,houseLayout.getTop());
            return;
        }

        if (!Util.isValidInputTextFieldValue(streetLayout, "Enter street name")) {
            mScrollView.smoothScrollTo(0,streetLayout.getTop());
            return;
        }
            // - required: pin code

        if (!Util.isValidInputTextFieldValue(pinLayout, "Enter PIN code", "Enter 6 digit PIN code", 6)) {
            mScrollView.smoothScrollTo(0,pinLayout.getTop());
            return;
        }

        // district is mandatory only for SBA customers
        if(AadhaarBlock.isCustTypeSBA(this.aadhaarBlock.custType)) {
            if (!Util.isValidInputTextFieldValue(districtLayout, "Enter district name")) {
                mScrollView.smoothScrollTo(0,districtLayout.getTop());
                return;
            }
        }

        if (!Util.isValidInputTextFieldValue(cityLayout, "Enter city name")) {
            mScrollView.smoothScrollTo(0,cityLayout.getTop());
            return;
        }

        if (!Util.isValidInputTextFieldValue(stateLayout, "Enter state Name")) {
            mScrollView.smoothScrollTo(0,stateLayout.getTop());
            return;
        }


        // PAN details
        if(checkIsPanBox.isChecked() ) {
            // First checks presence and the 10-character length, then the PAN pattern itself. The
            // text is trimmed and upper-cased before the pattern check, so a lower-case entry of
            // the right shape passes and is stored upper-case.
            if (!Util.isValidInputTextFieldValue(panLayout, "Enter PAN number", "Enter 10 digit PAN number.", 10)) {
                return;
            }

            String strPAN = panLayout.getEditText().getText().toString().trim().toUpperCase();
            if(!Util.isValidPANNumber(strPAN)) {

                panLayout.setErrorEnabled(true);
                panLayout.setError("Enter valid PAN number");
                return;
            }
            aadhaarBlock.pan = strPAN;
        }
        else
        {
            // With no PAN, the acknowledgement number (15 characters) and its date are required
            // only when "yes" is selected. Otherwise both are stored as empty strings, and pan is
            // always blanked in this branch.
            if(panAckRadioGroup.getCheckedRadioButtonId() == R.id.radio_frag_onboard_kuapan_yes) {
                if (!Util.isValidInputTextFieldValue(panAckLayout, "Enter PAN acknowledgement number",
                        "Enter 15 digit PAN acknowledgement number", 15)) {
                    return;
                }
                if(!Util.isValidInputTextFieldValue(panAckDateLayout,"select PAN acknowledgement date"))
                {
                    return;
                }
                aadhaarBlock.panAckNo = panAckLayout.getEditText().getText().toString().trim();
                aadhaarBlock.panAckDate = panAckDateLayout.getEditText().getText().toString().trim();
            }
            else
            {
                aadhaarBlock.panAckNo ="";
                aadhaarBlock.panAckDate="";
            }
            aadhaarBlock.pan ="";

        }



        // From here on the form is copied into the block. The gender text is turned into the
        // block's own representation by setGender, and age is derived from the birth-date string
        // just stored.
        aadhaarBlock.setGender(getContext(), Util.getInputLayoutText(mGenderInputLayout));
        aadhaarBlock.custName = Util.getInputLayoutText(mCustNameLayout);
        aadhaarBlock.dob = Util.getInputLayoutText(mDobInputLayout);
        aadhaarBlock.age = Util.getAge(aadhaarBlock.dob);
        aadhaarBlock.careof  = Util.getInputLayoutText(mCareOfLayout);

        aadhaarBlock.perAddress1 = Util.getInputLayoutText(houseLayout);
        aadhaarBlock.perAddress2 = Util.getInputLayoutText(streetLayout);
        // Locality and landmark were never validated, so they may be copied as empty text.
        aadhaarBlock.perAddress3 = Util.getInputLayoutText(localityLayout);
        aadhaarBlock.perAddress4 = Util.getInputLayoutText(landmarkLayout);
        aadhaarBlock.perPostalCode = Util.getInputLayoutText(pinLayout);
        aadhaarBlock.perDistrict = Util.getInputLayoutText(districtLayout);
        aadhaarBlock.perCity = Util.getInputLayoutText(cityLayout);
        aadhaarBlock.perState = Util.getInputLayoutText(stateLayout);



        // The correspondence view is only visible for SBA customers. Its own doDataCollection runs
        // after the permanent address has already been copied into aadhaarBlock, so if it fails,
        // the block keeps the new values but the screen does not advance.
        if(mCorrespondenceAddrView.getVisibility()==View.VISIBLE) {
            if (!mCorrespondenceAddrView.doDataCollection())
                return;
        }

        openNextFragment();
    }
    
    

    /**
     * Binds every view and prefills it from aadhaarBlock. The order of steps matters: the layouts
     * are looked up before the filters and text are applied, and initPAN runs before the
     * correspondence view and buttons are set up.
     */
    private void init() {
        
        Typeface typefaceRegular = Util.getTondoRegularTypeFace(getContext());
        Typeface typefaceBold = Util.getTondoBoldTypeFace(getContext());
              
        TextView tv = (TextView)mView.findViewById(R.id.tv_frag_aadhaar2_title);
        tv.setTypeface(typefaceBold);
        tv.setText(AadhaarBlock.getTitleForOnboarding(aadhaarBlock.custType));
        
        mScrollView = (ScrollView)mView.findViewById(R.id.scroll_view_cust_details);   
        
        mOvdTypeInputLayout = (TextInputLayout)mView.findViewById(R.id.input_layout_ovd_type);
        // The ID type field shows the display name looked up from the block's poiType code, and
        // the number field shows the ID in masked form.
        Util.setInputLayoutText(mOvdTypeInputLayout, OVDTypeDef.getOVDTypeForID(aadhaarBlock.poiType).getOvdTypeName());

        mOvdInputLayout = (TextInputLayout)mView.findViewById(R.id.input_layout_ovd_number);
        Util.setInputLayoutText(mOvdInputLayout, Util.getMaskedString(aadhaarBlock.aadhaarId, 4));

        mCustNameLayout = (TextInputLayout)mView.findViewById(R.id.input_layout_customer_name);
        Util.setInputLayoutText(mCustNameLayout, aadhaarBlock.custName);

        mGenderInputLayout = (TextInputLayout)mView.findViewById(R.id.input_layout_gender);
        mGenderET = (EditText) mView.findViewById(R.id.et_gender);
        // Gender is chosen from a dialog instead of typed, and the choice only lands in the
        // EditText. It reaches aadhaarBlock later, through setGender in doDataCollection.
        mGenderET.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGenderSelectDialog();
            }
        });

        // A null gender string leaves the field empty, so the required-gender check in
        // doDataCollection will stop the user.
        String strGender = aadhaarBlock.getGenderString(getContext());
        if(strGender != null)
            mGenderET.setText(strGender);


        
        mDobInputLayout = (TextInputLayout)mView.findViewById(R.id.input_layout_dob);
        mDobET = (EditText) mView.findViewById(R.id.et_onboard_dob);
        mDobET.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDatePickerDialog();
            }
        });
        Util.setInputLayoutText(mDobInputLayout, aadhaarBlock.dob);


        mCareOfLayout = (TextInputLayout)mView.findViewById(R.id.input_layout_care_of);
        Util.setInputLayoutText(mCareOfLayout, aadhaarBlock.careof);
        
        houseLayout = (TextInputLayout)mView.findViewById(R.id.input_layout_onboard_local_house);
        streetLayout = (TextInputLayout)mView.findViewById(R.id.input_layout_onboard_local_street);
        localityLayout = (TextInputLayout)mView.findViewById(R.id.input_layout_onboard_local_locality);
        landmarkLayout = (TextInputLayout)mView.findViewById(R.id.input_layout_onboard_local_landmark);
        pinLayout = (TextInputLayout)mView.findViewById(R.id.input_layout_onboard_local_pin);
        districtLayout = (TextInputLayout)mView.findViewById(R.id.input_layout_onboard_local_district);
        stateLayout = (TextInputLayout)mView.findViewById(R.id.input_layout_onboard_local_state);
        cityLayout = (TextInputLayout)mView.findViewById(R.id.input_layout_onboard_local_city);
        
        
        // All the address filters share one pattern. Its class admits letters, digits, space and
        // the range from comma to slash, which is comma, hyphen, period and slash. Only the house
        // number also gets a 25-character length limit.
        Util.setFilteredInputLayouts(houseLayout, typefaceRegular,
        		new InputFilter[] {
        		Util.getRequiredInputFilter("[a-zA-Z0-9 ,-\\/]+"),
                new InputFilter.LengthFilter(25)});

        Util.setFilteredInputLayouts(streetLayout, typefaceRegular,
        		new InputFilter[] {
        		Util.getRequiredInputFilter("[a-zA-Z0-9 ,-\\/]+") });

        Util.setFilteredInputLayouts(localityLayout, typefaceRegular,
        		new InputFilter[] {
        		Util.getRequiredInputFilter("[a-zA-Z0-9 ,-\\/]+") });

        Util.setFilteredInputLayouts(landmarkLayout, typefaceRegular,
        		new InputFilter[] {
        		Util.getRequiredInputFilter("[a-zA-Z0-9 ,-\\/]+") });

        Util.setFilteredInputLayouts(districtLayout, typefaceRegular,
        		new InputFilter[] {
        		Util.getRequiredInputFilter("[a-zA-Z0-9 ,-\\/]+") });

        Util.setFilteredInputLayouts(cityLayout, typefaceRegular,
        		new InputFilter[] {
        		Util.getRequiredInputFilter("[a-zA-Z0-9 ,-\\/]+") });

        Util.setFilteredInputLayouts(stateLayout, typefaceRegular,
        		new InputFilter[] {
        		Util.getRequiredInputFilter("[a-zA-Z0-9 ,-\\/]+") });
        
        
        // Text is set after the filters are installed. Prefilled values are therefore loaded with
        // the filters already in place.
        Util.setInputLayoutText(houseLayout, aadhaarBlock.perAddress1);
        Util.setInputLayoutText(streetLayout, aadhaarBlock.perAddress2);
        Util.setInputLayoutText(localityLayout, aadhaarBlock.perAddress3);
        Util.setInputLayoutText(landmarkLayout, aadhaarBlock.perAddress4);
        Util.setInputLayoutText(pinLayout, aadhaarBlock.perPostalCode);
        Util.setInputLayoutText(districtLayout, aadhaarBlock.perDistrict);
        Util.setInputLayoutText(stateLayout, aadhaarBlock.perState);
        Util.setInputLayoutText(cityLayout, aadhaarBlock.perCity);
        initPAN();

        mCorrespondenceAddrView = (CorrespondenceAddrView) mView.findViewById(R.id.layout_correspondence);

        // Only SBA customers get the correspondence address, and only then is it filled from the
        // block. doDataCollection checks the same visibility to decide whether to validate it.
        if(AadhaarBlock.isCustTypeSBA(this.aadhaarBlock.custType)) {
            // show additional correspondence addr
            mCorrespondenceAddrView.setVisibility(View.VISIBLE);
            mCorrespondenceAddrView.setAadhaarBlockAndFillData(aadhaarBlock);
        }

        // The photo is loaded only when the block carries a path. setCustImage also skips a path
        // whose file no longer exists.
        if(!TextUtils.isEmpty(aadhaarBlock.customerImagePath)) {
            setCustImage(aadhaarBlock.customerImagePath);
        }

        tv = (TextView) mView.findViewById(R.id.tv_frag_aadhaar2_correspondence_title);
        tv.setTypeface(typefaceRegular);
        
        Button button = (Button)mView.findViewById(R.id.btn_frag_onboard_aadhaar2_next);
        // The next button routes to this fragment's onClick, which starts doDataCollection.
        button.setOnClickListener(this);
        button.setTypeface(typefaceRegular);
        
       
        // care of is shown only for SBA customers
        if(!AadhaarBlock.isCustTypeSBA(this.aadhaarBlock.custType)) {
        	// hide care of
        	mCareOfLayout.setVisibility(View.GONE);
        	View cust_detail_dstrct_mndtry = mView.findViewById(R.id.tv_onboard_cust_dtl_dstrct_mndtry);
        	cust_detail_dstrct_mndtry.setVisibility(View.GONE);
        }
        
    }


    /**
     * Wires the PAN section. The radio and checkbox listeners are attached before setPreFilledData
     * runs, so checking the box for a prefilled PAN fires MyCheckedChangeListener and shows the
     * PAN field.
     */
    private void initPAN()
    {

        panRelativeLayout = mView.findViewById(R.id.rr_frag_onboard_kuapan_pan_number);
        panAckRadioRelativeLayout = mView.findViewById(R.id.rr_frag_onboard_kuapan_panack);
        panAckRelativeLayout = mView.findViewById(R.id.rr_frag_onboard_kuapan_panack_number);
        panAckDateRelativeLayout = mView.findViewById(R.id.rr_frag_onboard_kuapan_panack_date);
        panAckLayout = mView.findViewById(R.id.il_onboard_kuapan_panack_number);
        panAckDateLayout = mView.findViewById(R.id.il_onboard_kuapan_panack_date);
        panLayout = (TextInputLayout) mView.findViewById(R.id.il_onboard_kuapan_pan_number);
        checkIsPanBox = (CheckBox) mView.findViewById(R.id.checkbox_onboard_kuapan_pan);
        if(AadhaarBlock.isCustTypeSBA(this.aadhaarBlock.custType)) {
            // hide pan
            checkIsPanBox.setVisibility(View.GONE);
        }
        checkIsDeclaration = (CheckBox)mView.findViewById(R.id.checkbox_onboard_kuapan_declaration);
        panAckRadioGroup = (RadioGroup)mView.findViewById(R.id.rg_frag_onboard_kuapan_panack);

        // Choosing "no" hides the acknowledgement inputs and clears them. A value hidden this way
        // cannot linger, and doDataCollection stores empty strings in that case anyway.
        panAckRadioGroup.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        if(checkedId == R.id.radio_frag_onboard_kuapan_yes)
                        {
                            panAckRelativeLayout.setVisibility(View.VISIBLE);
                            panAckDateRelativeLayout.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            panAckRelativeLayout.setVisibility(View.GONE);
                            panAckDateRelativeLayout.setVisibility(View.GONE);
                            panAckLayout.getEditText().setText("");
                            panAckDateLayout.getEditText().setText("");
                        }
                    }
                });

        checkIsPanBox.setOnCheckedChangeListener(new MyCheckedChangeListener());


        // PAN validation
        panLayout.getEditText().addTextChangedListener(
                new TextWatcher() {

                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // Any edit clears the previous error at once. afterTextChanged then shows
                        // a new one only when the text has a full length.
                        panLayout.setError("");
                        panLayout.setErrorEnabled(false);
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                        String txt = editable.toString();
                        // The format is checked only when exactly 10 characters are present.
                        // Shorter input shows no format error until it is submitted.
                        if(txt.length() == 10) {
                            if (!Util.isValidPANNumber(txt)) {
                                panLayout.setErrorEnabled(true);
                                panLayout.setError("invalid PAN format");
                            }
                        }
                    }
                }
        );

        // Runs after both listeners are registered. A non-empty aadhaarBlock.pan then checks the
        // box and triggers the visibility change; an empty one leaves the box unchecked.
        setPreFilledData();
        panAckDatePicker = new DatePickerDialog(getActivity(),
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int month, int day) {
                        // The picker month is zero-based and is passed through unchanged to Util.
                        // The result goes straight into the acknowledgement date field.
                        String strDate = Util.getDOBDateString("dd-MM-yyyy",year,month,day);
                        Util.setInputLayoutText(panAckDateLayout, strDate);

                    }
                }, mCalendar
                .get(Calendar.YEAR), mCalendar.get(Calendar.MONTH),
                mCalendar.get(Calendar.DAY_OF_MONTH));

        // The acknowledgement date window runs from two calendar months before today up to today.
        // The same Calendar is set as the maximum first, then moved back two months and set as the
        // minimum.
        Calendar futureDate = Calendar.getInstance();
        panAckDatePicker.getDatePicker().setMaxDate(futureDate.getTimeInMillis());

        futureDate.add(Calendar.MONTH,-2);
        panAckDatePicker.getDatePicker().setMinDate(futureDate.getTimeInMillis());

        panAckDateLayout.getEditText().setOnClickListener(this);
        // Makes the field non-focusable so a tap opens the date picker through onClick instead of
        // the keyboard.
        panAckDateLayout.getEditText().setFocusable(false);

    }

    /**
     * Reports whether the package manager lists the camera feature for this device.
     */
    private boolean isDeviceSupportCamera(){
        if(getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)){
            // this device has a camera
            return true;
        } else {
            // no camera on this device
            return false;
        }
    }
    /**
     * Opens on the day exactly MIN_ONBOARDING_AGE years before today, and days after that are
     * disabled. For example, with the constant at 18, the latest selectable birth date is today's
     * day and month, 18 years back.
     */
    private void openDatePickerDialog() {
        Calendar cal = Calendar.getInstance();
        mDatePicker = new DatePickerDialog(getActivity(), this,cal.get(Calendar.YEAR)- MIN_ONBOARDING_AGE, cal.get(Calendar.MONTH),cal.get(Calendar.DAY_OF_MONTH));
        cal.add(Calendar.YEAR,-MIN_ONBOARDING_AGE);
        mDatePicker.getDatePicker().setMaxDate(cal.getTimeInMillis());
        mDatePicker.show();
    }

    
    /**
     * No item is preselected (index -1). Picking an item writes its text, clears any gender error
     * left by a failed submit, and closes the dialog.
     */
    private void openGenderSelectDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        final String[] str_gender = getResources().getStringArray(R.array.gender);
        
        builder.setTitle(getString(R.string.label_gender));
        builder.setSingleChoiceItems(str_gender,-1,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                    	mGenderET.setText(str_gender[which]);
                        mGenderInputLayout.setError(null);
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    /**
     * Passes the same aadhaarBlock under the key onCreate reads. The transaction is added to the
     * back stack so the user can return to this form.
     */
    private void openNextFragment() {
        Fragment nextFragment = new FragmentOnBoardCersaiDetails();
        Bundle bundle = new Bundle();
        bundle.putParcelable("aadhaarBlock",aadhaarBlock);
        nextFragment.setArguments(bundle);
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.addToBackStack("AAdhaar3");
        ft.replace(R.id.frag_container, nextFragment);
        ft.commit();

    }

    /**
     * Decodes the full-size file into the customer image view only when the file exists; otherwise
     * the view is left unchanged.
     */
    private void setCustImage(String custImagePath) {
        File fileCustomer = new File(custImagePath);
        if (fileCustomer.exists()) {

            Bitmap myBitmap = BitmapFactory.decodeFile(fileCustomer.getAbsolutePath());
            ImageView myImage = mView.findViewById(R.id.imgView_frag_aadhaar2_customer);
            myImage.setImageBitmap(myBitmap);
        }
    }
    
    
    
    /**
     * Shows a one-button error dialog whose callback is this fragment. Its "OK" button is handled
     * by oneFirstButtonClick, which dismisses it.
     */
    private void showErrorDialog(String errMsg)
    {
        DialogGeneric dialogGeneric = new DialogGeneric();
        dialogGeneric.config(errMsg,"OK","",false,
                getContext().getResources().getColor(R.color.error_dialog_textcolor),
                getContext().getResources().getColor(R.color.error_dialog_bgcolor),this);
        dialogGeneric.show(getActivity().getSupportFragmentManager(), "ErrDialog");
    }


    private void setPreFilledData()
    {
        // Checking the box here is what shows the PAN field and hides the acknowledgement inputs,
        // through MyCheckedChangeListener.
        if(aadhaarBlock.pan.length()>0)
            checkIsPanBox.setChecked(true);
    }
    /**
     * Sets the text and places the cursor at its end, but only for non-empty data.
     */
    private void setPreFilledData(TextInputLayout inputLayout,String data)
    {
        if(data.length()>0)
        {
            inputLayout.getEditText().setText(data);
            inputLayout.getEditText().setSelection(data.length());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
        // The block must be in the arguments under "aadhaarBlock" before the view is created,
        // because init dereferences it throughout.
        aadhaarBlock = getArguments().getParcelable("aadhaarBlock");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }



    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates without a parent and then runs init at once. The view tree must exist before
        // init can look anything up.
        mView = inflater.inflate(R.layout.frag_onboard_cust_details, null);
        init();
        return mView;
    }


    @Override
    public void onClick(View v) {
        if  (v.getId() == R.id.btn_frag_onboard_aadhaar2_next)
        {
            doDataCollection();
        }
        else if(v.getId() == R.id.et_onboard_kuapan_panack_date)
        {
            // The acknowledgement date field's click listener is this fragment, set in initPAN. A
            // tap shows the picker built there.
            panAckDatePicker.show();
        }

    }
   

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The cutoff is now minus MIN_ONBOARDING_AGE years, and the picked day is placed on a
        // Calendar with the current time of day. The zero-based picker month goes straight into
        // Calendar.set, which uses the same convention.
        Calendar maxCal = Calendar.getInstance(Locale.US);
        maxCal.set(Calendar.YEAR, maxCal.get(Calendar.YEAR)- MIN_ONBOARDING_AGE);

        Calendar selectedCal = Calendar.getInstance(Locale.US);
        selectedCal.set(year, month, dayOfMonth);

        // compareTo returns 1 when the picked day is later than the cutoff, meaning the customer
        // is younger than the minimum. For example, with the minimum at 18, a birth date 17 years
        // ago clears the field and shows the error dialog.
        if(selectedCal.compareTo(maxCal) == 1) {

            mDatePicker.dismiss();
            mDobET.setText("");
            showErrorDialog("Customer needs to be "+MIN_ONBOARDING_AGE+" years or older to continue.");
        }
        else{
            mDatePicker.dismiss();
            mDobET.setText(Util.getDOBDateString("dd-MM-yyyy",year,month,dayOfMonth));
        }

    }

    @Override
    public void onSecondButtonClick(DialogGeneric dialog) {

    }

    /**
     * The only button configured by showErrorDialog is the first, so closing the dialog is all
     * that is needed here.
     */
    @Override
    public void oneFirstButtonClick(DialogGeneric dialog) {
        dialog.dismiss();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            // When the permission is granted, a media file URI is created and image capture starts
            // with request code 104. When it is denied, the first permission's name is stored as
            // true in shared preferences.
            case 105: {

                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    fileUri = Util.getOutputMediaFileUri(1);
                    Util.captureImage(getActivity(), fileUri, 104);
                } else {
                    // If user selected never ask again, we'll store that in preference.
                    if (permissions.length > 0) {
                        APBSharedPrefrenceUtil.putBoolean(permissions[0], true);
                    }
                }
                return;
            }
        }
    }

    /**
     * Switches the PAN section between the PAN-number row and the acknowledgement rows. It runs on
     * user toggles and when setPreFilledData checks the box.
     */
    public class MyCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        private void changeVisibility(ViewGroup layout, boolean checked) {
            if (checked)
                layout.setVisibility(View.VISIBLE);
            else
                layout.setVisibility(View.GONE);
        }
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            changeVisibility(panRelativeLayout,isChecked);
            // The PAN row and the acknowledgement radio row are always shown opposite to each
            // other.
            changeVisibility(panAckRadioRelativeLayout,!isChecked);
            if (!isChecked)
            {
                // Unchecking defaults the radio group to "yes", which also fires the radio
                // listener. The acknowledgement inputs are made visible here as well, so they show
                // even when "yes" was already selected and no change event fires.
                panAckRadioGroup.check(R.id.radio_frag_onboard_kuapan_yes);
                panAckRelativeLayout.setVisibility(View.VISIBLE);
                panAckDateRelativeLayout.setVisibility(View.VISIBLE);
            }
            else
            {
                panAckRelativeLayout.setVisibility(View.GONE);
                panAckDateRelativeLayout.setVisibility(View.GONE);
                // Checking the box wipes any acknowledgement number and date typed earlier.
                // doDataCollection in the PAN branch never stores them, and this keeps the hidden
                // fields empty.
                panAckLayout.getEditText().setText("");
                panAckDateLayout.getEditText().setText("");
            }
        }
    }
}
