/*
 * Shows an onboarding customer's identity details and collects an email address before passing the
 * customer on to the next onboarding screen. The details come from the CustomerProfile singleton
 * and from the AadhaarBlock in the fragment arguments. onCreateView inflates the layout and then
 * calls init, which fills and styles every field. Tapping Next runs onClick, which checks location
 * permission and the LocationUtil checks before calling doDataCollection. doDataCollection
 * validates the input, writes dob, age and email into the shared aadhaarBlock, and replaces this
 * screen with FragmentOnBoardCersaiDetails, passing the updated block along.
 */
package com.zalmevex.apblib.onboarding.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.dialog.DialogGeneric;
import com.zalmevex.apblib.onboarding.dto.AadhaarBlock;
import com.zalmevex.apblib.onboarding.dto.CustomerProfile;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.view.CorrespondenceAddrView;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The fragment is its own click listener for the Next button and its own callback for the error
 * dialogs it opens. Only the first dialog button does anything.
 */
public class FragmentOnBoardKUACustomerDetails extends FragmentOnBoardBase implements View.OnClickListener, DialogGeneric.GenericDialogCallBack {

    /**
     * Root view inflated in onCreateView. Every findViewById in the class goes through it, so init
     * and the other methods must run only after inflation.
     */
    private View mView;

    /**
     * Read from the "aadhaarBlock" argument in init. doDataCollection later writes dob, age and
     * emailId into it before handing it to the next screen.
     */
    private AadhaarBlock aadhaarBlock;
    private TextInputLayout emailLayout;
    /**
     * Made visible only for customer types that AadhaarBlock.isCustTypeSBA accepts. Its visibility
     * later decides whether its own validation runs.
     */
    private CorrespondenceAddrView mCorrespondenceAddrView;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params from the container are not applied to the
        // root view.
        mView = inflater.inflate(R.layout.frag_onboard_kua_customer_details, null);
        init();
        return mView;
    }

    /**
     * Closes the error dialog opened by showErrorDialog, whose first button is labelled OK.
     */
    @Override
    public void oneFirstButtonClick(DialogGeneric myDialog) {
        myDialog.dismiss();
    }

    @Override
    public void onSecondButtonClick(DialogGeneric myDialog) {
        //Not needed
    }

    /**
     * Builds the screen once per view creation. It reads the arguments, fills the labels from
     * CustomerProfile, prefills the email, then applies typefaces and the customer-type label
     * styling.
     */
    private void init() {


        Typeface typeFaceRegular = Util.getTondoRegularTypeFace(getContext());
        Typeface typeFaceBold = Util.getTondoBoldTypeFace(getContext());

        TextView tv_frag_aadhaar_title = mView.findViewById(R.id.tv_frag_aadhaar2_title);
        tv_frag_aadhaar_title.setTypeface(typeFaceBold);

        // get aadhaarBlock which contains kua details
        aadhaarBlock = getArguments().getParcelable("aadhaarBlock");

        // Any exception from dismissing the loading dialog is swallowed, so screen setup still
        // continues.
        try {
            DialogUtil.dismissLoadingDialog();
        } catch (Exception e) {

        }
        tv_frag_aadhaar_title.setText("Open an Account");

        mCorrespondenceAddrView = mView.findViewById(R.id.layout_onboarding_custkua_correspondence);

        emailLayout = mView.findViewById(R.id.input_layout_onboard_aadhaar2_email);

        // For SBA customer types, the correspondence block is shown and prefilled from the same
        // AadhaarBlock that the rest of the screen uses.
        if (AadhaarBlock.isCustTypeSBA(aadhaarBlock.custType)) {
            mCorrespondenceAddrView.setVisibility(View.VISIBLE);
            mCorrespondenceAddrView.setAadhaarBlockAndFillData(aadhaarBlock);
        }

        // The id length picks the label: 12 characters gives the Aadhaar number title and 16 gives
        // the VID title. Both lengths show the id through Util.getMaskedString with 4 as its
        // count. Any other length keeps the layout's default text.
        if (aadhaarBlock != null && aadhaarBlock.aadhaarId.length() == 12) {
            ((TextView) mView.findViewById(R.id.tv_frag_aadhaar2_aadhaar_title)).setText(getString(R.string.apb_aadhaar_number));
            ((TextView) mView.findViewById(R.id.tv_frag_aadhaar2_aadhaar_number)).setText(Util.getMaskedString(aadhaarBlock.aadhaarId, 4));
        } else if (aadhaarBlock.aadhaarId.length() == 16) {
            ((TextView) mView.findViewById(R.id.tv_frag_aadhaar2_aadhaar_title)).setText(getString(R.string.apb_vid_number));
            ((TextView) mView.findViewById(R.id.tv_frag_aadhaar2_aadhaar_number)).setText(Util.getMaskedString(aadhaarBlock.aadhaarId, 4));
        }

        ((TextView) mView.findViewById(R.id.tv_frag_aadhaar2_name)).setText(CustomerProfile.getInstance().getCustName());
        ((TextView) mView.findViewById(R.id.tv_frag_aadhaar2_dob)).setText(getString(R.string.apb_masked_dob));
        ((TextView) mView.findViewById(R.id.tv_frag_aadhaar2_gender)).setText(CustomerProfile.getInstance().getCustGender());
        ((TextView) mView.findViewById(R.id.tv_frag_aadhaar2_care)).setText(CustomerProfile.getInstance().getCustCareOf());
        ((TextView) mView.findViewById(R.id.tv_frag_aadhaar2_local)).setText(CustomerProfile.getInstance().getCustLocality());


        StringBuilder add = new StringBuilder("");
        if (CustomerProfile.getInstance() != null) {

            // Records whether anything has been appended yet, so a separator goes only between
            // parts and never at the start.
            boolean isAnyDataAvailable = false;
            if (CustomerProfile.getInstance().getAddressLine1() != null && !CustomerProfile.getInstance().getAddressLine1().isEmpty()) {
                add.append(CustomerProfile.getInstance().getAddressLine1());
                isAnyDataAvailable = true;
            }
            if (CustomerProfile.getInstance().getAddressLine2() != null && !CustomerProfile.getInstance().getAddressLine2().isEmpty()) {
                if (isAnyDataAvailable) {
                    add.append(", ");
                }
                add.append(CustomerProfile.getInstance().getAddressLine2());
                isAnyDataAvailable = true;
            }
            if (CustomerProfile.getInstance().getAddressLine3() != null && !CustomerProfile.getInstance().getAddressLine3().isEmpty()) {
                if (isAnyDataAvailable) {
                    add.append(", ");
                }
                add.append(CustomerProfile.getInstance().getAddressLine3());
                isAnyDataAvailable = true;
            }
            if (CustomerProfile.getInstance().getAddressLine4() != null && !CustomerProfile.getInstance().getAddressLine4().isEmpty()) {
                if (isAnyDataAvailable) {
                    add.append(", ");
                }
                add.append(CustomerProfile.getInstance().getAddressLine4());
                isAnyDataAvailable = true;
            }

            if (CustomerProfile.getInstance().getCustDistrict() != null && !CustomerProfile.getInstance().getCustDistrict().isEmpty()) {
                if (isAnyDataAvailable) {
                    add.append(", ");
                }
                add.append(CustomerProfile.getInstance().getCustDistrict());
                isAnyDataAvailable = true;
            }

            if (CustomerProfile.getInstance().getCustState() != null && !CustomerProfile.getInstance().getCustState().isEmpty()) {
                if (isAnyDataAvailable) {
                    add.append(", ");
                }
                add.append(CustomerProfile.getInstance().getCustState());
                isAnyDataAvailable = true;
            }


            // Pincode is the last part, so the flag needs no update here.
            if (CustomerProfile.getInstance().getCustPincode() != null && !CustomerProfile.getInstance().getCustPincode().isEmpty()) {
                if (isAnyDataAvailable) {
                    add.append(", ");
                }
                add.append(CustomerProfile.getInstance().getCustPincode());
            }
        }


        ((TextView) mView.findViewById(R.id.tv_frag_aadhaar2_local)).setText(add);

        // A photo is decoded only when the profile has a non-empty string. Otherwise the ImageView
        // keeps its layout default.
        if (CustomerProfile.getInstance().getPhoto() != null && !CustomerProfile
                .getInstance().getPhoto().isEmpty())
            setCustImage(CustomerProfile.getInstance().getPhoto());

        ((TextView) mView.findViewById(R.id.tv_frag_aadhaar2_aadhaar_number)).setTypeface(typeFaceRegular);
        ((TextView) mView.findViewById(R.id.tv_frag_aadhaar2_name)).setTypeface(typeFaceRegular);
        ((TextView) mView.findViewById(R.id.tv_frag_aadhaar2_dob)).setTypeface(typeFaceRegular);
        ((TextView) mView.findViewById(R.id.tv_frag_aadhaar2_gender)).setTypeface(typeFaceRegular);
        ((TextView) mView.findViewById(R.id.tv_frag_aadhaar2_care)).setTypeface(typeFaceRegular);
        ((TextView) mView.findViewById(R.id.tv_frag_aadhaar2_local)).setTypeface(typeFaceRegular);
        ((TextView) mView.findViewById(R.id.tv_frag_aadhaar2_aadhaar_title)).setTypeface(typeFaceRegular);
        ((TextView) mView.findViewById(R.id.tv_frag_aadhaar2_name_title)).setTypeface(typeFaceRegular);
        ((TextView) mView.findViewById(R.id.tv_frag_aadhaar2_dob_title)).setTypeface(typeFaceRegular);
        ((TextView) mView.findViewById(R.id.tv_frag_aadhaar2_gender_title)).setTypeface(typeFaceRegular);
        ((TextView) mView.findViewById(R.id.tv_frag_aadhaar2_care_title)).setTypeface(typeFaceRegular);
        ((TextView) mView.findViewById(R.id.tv_frag_aadhaar2_local_title)).setTypeface(typeFaceRegular);
        ((TextView) mView.findViewById(R.id.tv_frag_aadhaar2_correspondence_title)).setTypeface(typeFaceRegular);

        Util.setInputLayouts(emailLayout, typeFaceRegular);

        ((TextView) mView.findViewById(R.id.tv_frag_aadhaar2_correspondence_title)).setTypeface(typeFaceBold);


        mCorrespondenceAddrView = mView.findViewById(R.id.layout_onboarding_custkua_correspondence);

        Button btn_next = mView.findViewById(R.id.btn_frag_onboard_aadhaar2_next);
        btn_next.setOnClickListener(this);
        btn_next.setTypeface(typeFaceRegular);


        // The profile's email takes priority over the one in AadhaarBlock. In both cases the
        // cursor is moved to the end of the prefilled text.
        if (CustomerProfile.getInstance().getCustEmail() != null && !CustomerProfile.getInstance().getCustEmail().isEmpty()) {
            emailLayout.getEditText().setText(CustomerProfile.getInstance().getCustEmail());
            emailLayout.getEditText().setSelection(CustomerProfile.getInstance().getCustEmail().length());
        } else if (aadhaarBlock != null) {
            emailLayout.getEditText().setText(aadhaarBlock.emailId);
            emailLayout.getEditText().setSelection(aadhaarBlock.emailId.length());
        }


        Util.hideSoftKeyPad(getActivity());
        setCustomertypeField();

    }


    /**
     * Decodes the Base64 text with Base64.DEFAULT and then decodes those bytes as a bitmap. If the
     * bytes do not form an image, decodeByteArray returns null and a short toast is shown instead.
     * Text that is not valid Base64 makes Base64.decode throw IllegalArgumentException, which is
     * not caught here.
     */
    private void setCustImage(String custImagestr) {

        byte bytes[] =
                Base64.decode(custImagestr, Base64.DEFAULT);
        Bitmap decodedImage = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (decodedImage != null)
            ((ImageView) mView.findViewById(R.id.imgView_frag_aadhaar2_customer)).setImageBitmap(decodedImage);
        else {
            Toast.makeText(getContext(), getString(R.string.apb_customer_img_not_decoded), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * The spans run from index 0 to 11, so the apb_customer_type string must be at least 11
     * characters long. Otherwise setSpan throws IndexOutOfBoundsException.
     */
    private void setCustomertypeField() {

        TextView customerTypeTextView = mView.findViewById(R.id.tv_frag_aadhaar2_customerType);
        String stringValue = getString(R.string.apb_customer_type);

        SpannableString ss = new SpannableString(stringValue);

        // enlarge and darken the first 11 characters of the label
        ss.setSpan(new RelativeSizeSpan(1.1f), 0, 11, 0);
        // The colour comes from the single-argument Resources.getColor, which ignores the theme.
        ss.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.btn_text_black)), 0, 11, 0);
        customerTypeTextView.setText(ss);

    }

    /**
     * An empty string leaves the field untouched. The data must be non-null because its length is
     * read directly.
     */
    private void setPreFilledData(TextInputLayout view, String data) {
        if (data.length() > 0) {
            view.getEditText().setText(data);
            view.getEditText().setSelection(data.length());
        }
    }

    /**
     * Opens a dialog with only an OK label, because the second label is empty. The fragment is
     * passed as the callback, so oneFirstButtonClick dismisses the dialog.
     */
    private void showErrorDialog(String errorMsg) {
        DialogGeneric alert = new DialogGeneric();
        alert.config(errorMsg, getString(R.string.btn_ok), "", false,
                getContext().getResources().getColor(R.color.error_dialog_textcolor),
                getContext().getResources().getColor(R.color.error_dialog_bgcolor), this);
        alert.show(getActivity().getSupportFragmentManager(), "ErrDialog");
    }


    /**
     * Runs the checks in order: email, then correspondence address, then age. The first check that
     * fails returns early, and navigation happens only when all of them pass.
     */
    private void doDataCollection() {

        String email = emailLayout.getEditText().getText().toString();
        // An empty email is allowed. Only non-empty text is checked, and the error is shown on the
        // input layout itself.
        if (email.length() > 0 && Util.isValidEmail(email) == false) {
            emailLayout.setError("Enter valid e-mail address");
            return;
        }

        // A hidden correspondence view skips its validation. A visible one runs its own
        // doDataCollection, and a false result stops here.
        if ((mCorrespondenceAddrView.getVisibility() == View.VISIBLE) && !mCorrespondenceAddrView.doDataCollection())
            return;

        // Customer must be at least 18 years old to onboard.
        aadhaarBlock.dob = CustomerProfile.getInstance().getCustDOB().replaceAll("T", "");
        aadhaarBlock.age = Util.getAge(aadhaarBlock.dob);
        // On this early return, dob and age have already been written to the block, but the email
        // has not.
        if (aadhaarBlock.age < 18) {
            showErrorDialog("Customer needs to be 18 years or older to continue.");
            return;
        }
        aadhaarBlock.emailId = email;
        // Puts the updated block back into this fragment's arguments, so a later init, after
        // returning through the back stack, reads the block with the new email, dob and age.
        getArguments().putParcelable("aadhaarBlock", aadhaarBlock);
        FragmentOnBoardCersaiDetails fragmentPanDetails = new FragmentOnBoardCersaiDetails();
        Bundle bundle = new Bundle();
        bundle.putParcelable("aadhaarBlock", aadhaarBlock);
        fragmentPanDetails.setArguments(bundle);
        // Replaces the contents of frag_container with the next screen and adds the transaction to
        // the back stack as "AAdhaar3", so Back restores this screen.
        final FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.addToBackStack("AAdhaar3");
        fragmentTransaction.replace(R.id.frag_container, fragmentPanDetails);
        fragmentTransaction.commit();

    }

    /**
     * Next works only when fine location permission is granted and location is enabled. Otherwise
     * it calls initiateLocation(true) from the base class. When both hold, isLatLongNegative and
     * isLatLongOutOfRangeIndia must both return true before data collection runs. Otherwise the
     * latlon_not_match alert is shown.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_frag_onboard_aadhaar2_next) {
            if (PermissionUtil.checkPermission(getActivity(), "android.permission.ACCESS_FINE_LOCATION") && Util.isLocationEnabled(getActivity())) {
                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                    doDataCollection();

                } else {
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                }
            } else {
                initiateLocation(true);
            }
        }
    }

    /**
     * Screen recording is turned off when the fragment is created, before its view exists.
     * requireActivity throws if the fragment is not attached.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Disable Screen Recording
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
    }
}
