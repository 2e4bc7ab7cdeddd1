/*
 * Shows a customer's insurance enrolment details for review, collects three consents, then starts
 * OTP verification before the consent is saved. The host creates the fragment through newInstance
 * with a bundle. onCreateView registers on the event bus and runs initViews, which reads that
 * bundle and fills the screen; onViewCreated then turns the terms label into a tappable link.
 * Proceed checks the three boxes in order and calls generateOTP, which submits a GenerateOtpTask
 * to a single-threaded executor. Its result comes back over the Otto bus to onOTPGenerated, which
 * opens OtpVerificationDialog with this fragment as its callback. The dialog's
 * onSaveConsentSuccess repacks the original arguments and hands them to the host's
 * saveConsentCallback.
 */
package com.zalmevex.apblib.pmjjby.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.apy.response.ApyCustomerValidateResponse;
import com.zalmevex.apblib.event.BusEvent;
import com.zalmevex.apblib.pmjjby.dialog.OtpVerificationDialog;
import com.zalmevex.apblib.pmjjby.dto.GenerateOtpDto;
import com.zalmevex.apblib.pmjjby.dto.ValidateCustResponseDto;
import com.zalmevex.apblib.pmjjby.event.GenerateOtpEvent;
import com.zalmevex.apblib.pmjjby.event.SaveConsentEvent;
import com.zalmevex.apblib.pmjjby.event.ValidateCustomerEvent;
import com.zalmevex.apblib.pmjjby.response.GenerateOTPResponse;
import com.zalmevex.apblib.pmjjby.task.GenerateOtpTask;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.Resource;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.garnerex.retailer.feature.helpsupport.fragment.FragmentWebView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class FragmentSummaryAuthentication extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener,
        OtpVerificationDialog.FromTransDialogCallback<ApyCustomerValidateResponse> {
    private String TAG = "FragmentSummaryAuthentication";
    /**
     * Read from the arguments in initViews and only passed back out unchanged in
     * onSaveConsentSuccess.
     */
    private ArrayList paymentConfigArray;
    private ArrayList insuranceConfigArray;
    /**
     * Holds the checked state from the most recent consent toggle or failed Proceed check; a false
     * value is what triggers the declaration toast.
     */
    private boolean previousCondChecked;
    private View mView;
    /**
     * Set in onAttach from the parent fragment or activity, and used only when the consent save
     * succeeds.
     */
    private FragmentRenewalSummary.saveConsentCallback mOtpCallback;
    private String customerNumber;
    private String purposeCode;
    private String purposeRefNumber;
    private String amount;
    /**
     * Cached in initViews so onOTPGenerated can send the exact consent wording shown on screen
     * into the OTP dialog.
     */
    private TextView consentSI;
    private TextView consentTNC;
    private TextView consentAaddaar;
    private ValidateCustResponseDto.DataBean.CustomerDetailsBean customerDetails;
    private ValidateCustResponseDto.DataBean.InsuranceDetailsBean insuranceDetails;
    private String prId;
    /**
     * Never reassigned in this class, so it stays "PMJJBY". It picks the task code in generateOTP,
     * the dialog message in onOTPGenerated and the policy type sent on success.
     */
    private String which = "PMJJBY";

    /**
     * Adds rather than replaces inside frag_container, and puts the fragment on the back stack, so
     * Back closes the added page and shows this summary again.
     */
    private void addFragment(Fragment fragment, String tag) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.frag_container, fragment, tag);
        transaction.addToBackStack(tag);
        transaction.commit();
    }

    /**
     * Builds the OTP request from the customer number and the profile loaded in initViews, shows a
     * loading dialog, and runs the network call off the main thread. The result arrives later on
     * the bus in onOTPGenerated, which also dismisses the loading dialog.
     */
    private void generateOTP() {
        GenerateOtpDto dto = new GenerateOtpDto();
        // Any exception while filling the DTO is only logged. The request is still submitted with
        // the fields set before the failure; for example, a null nominee stops it at the temp data
        // field.
        try {
            dto.setVer("1.0");
            dto.setFeSessionId(Util.sessionId());
            dto.setLanguageId("001");
            dto.setCustomerId(customerNumber);
            dto.setRequestType("PMJJBY_LI");
            dto.setChannelId("RAPP");
            // Seven pipe-separated values: full name, premium, the retailer name stored under
            // "retname" in shared preferences (empty if absent), date of birth, nominee name,
            // nominee date of birth and nominee relationship.
            dto.setTempDataModel(getCustomerFullName() + "|" + insuranceDetails.getPremiumAmount() + "|" + APBSharedPrefrenceUtil.getString("retname", "") + "|" + customerDetails.getDob() + "|" + customerDetails.getNominee().getNomineeName() + "|" + customerDetails.getNominee().getNomineedateOfBirth() + "|" + customerDetails.getNominee().getNomineeRelationship());
        } catch (Exception e) {
            LogUtils.debugLog(TAG, e.getMessage());
        }
        DialogUtil.showLoadingDialog(getContext());
        int code = -1;

        // which is always "PMJJBY" here, so the first branch matches and code is 100. The APY
        // branch would give 101.
        if (which == "PMJJBY") {
            code = 100;
        } else if (which == "APY") {
            code = 101;
        } else if (which == "RPMJJBY") {
            code = 100;
        }
        // The single-threaded executor runs OTP requests one after another, so a second tap on
        // Proceed queues a second task behind the first.
        ThreadUtils.getSingleThreadedExecutor().submit(new GenerateOtpTask(dto,code));
    }

    /**
     * Joins the valid, trimmed name parts with single spaces. Example: first " Ann ", middle null,
     * last "Lee" gives "Ann" and then "Ann Lee". If the first name is invalid but the middle name
     * is valid, the result starts with a space. customerDetails and its name object must be
     * non-null.
     */
    private String getCustomerFullName() {
        String customerNameFull = "";

        if (Util.isValidData(customerDetails.getName().getFirstName())) {
            customerNameFull = customerNameFull + customerDetails.getName().getFirstName().trim();
        }

        if (Util.isValidData(customerDetails.getName().getMidName())) {
            customerNameFull = customerNameFull + " " + customerDetails.getName().getMidName().trim();
        }

        if (Util.isValidData(customerDetails.getName().getLastName())) {
            customerNameFull = customerNameFull + " " + customerDetails.getName().getLastName().trim();
        }
        return customerNameFull;
    }

    /**
     * Must run after mView is inflated, because every lookup goes through it. The arguments are
     * read before updateUiWithProfileData, which depends on customerDetails and insuranceDetails
     * being filled.
     */
    private void initViews() {
        //get arguments
        if (getArguments() != null) {
            // These keys must match what the caller put in the newInstance bundle; a missing key
            // leaves the field null.
            customerNumber = getArguments().getString("custMsisdn");
            purposeCode = getArguments().getString("purposeCode");
            purposeRefNumber = getArguments().getString("purposeRefNumber");
            amount = getArguments().getString("amount");
            customerDetails = getArguments().getParcelable("customer_details");
            insuranceDetails = getArguments().getParcelable("insurance_details");
            insuranceConfigArray = (ArrayList) getArguments().getSerializable("insurance_enquiry_config");
            paymentConfigArray = (ArrayList) getArguments().getSerializable("payment_enquiry_config");
        }
        //need to set click of proceed and registration consents
        mView.findViewById(R.id.btnProceed).setOnClickListener(this);
        ((CheckBox) mView.findViewById(R.id.cbTermCondConsent)).setOnCheckedChangeListener(this);
        ((CheckBox) mView.findViewById(R.id.cbPaymentConsent)).setOnCheckedChangeListener(this);
        ((CheckBox) mView.findViewById(R.id.cbBiometricConsent)).setOnCheckedChangeListener(this);

        // The three description views are kept as fields because their final text, written later
        // in updateUiWithProfileData and setTermsCondition, is read back when the OTP dialog
        // opens.
        consentSI = mView.findViewById(R.id.tvPaymentDescription);
        consentTNC = mView.findViewById(R.id.tvTermCondDescription);
        consentAaddaar = mView.findViewById(R.id.tvBioConDescription);
        //set font
        Typeface type = Util.getTondoRegularTypeFace(getContext());
        ((TextView) mView.findViewById(R.id.tvLabelCustName)).setTypeface(type);
        ((TextView) mView.findViewById(R.id.tvLabelFName)).setTypeface(type);
        ((TextView) mView.findViewById(R.id.tvLabelMName)).setTypeface(type);
        ((TextView) mView.findViewById(R.id.tvLabelLName)).setTypeface(type);
        ((TextView) mView.findViewById(R.id.tvLabelCustMobile)).setTypeface(type);
        ((TextView) mView.findViewById(R.id.tvLabelGender)).setTypeface(type);
        ((TextView) mView.findViewById(R.id.tvLabelAddress)).setTypeface(type);
        ((TextView) mView.findViewById(R.id.tvLabelNomineeName)).setTypeface(type);
        ((TextView) mView.findViewById(R.id.tvLabelNomineeDob)).setTypeface(type);
        ((TextView) mView.findViewById(R.id.tvLabelNomineeRel)).setTypeface(type);
        ((TextView) mView.findViewById(R.id.tvLabelNomineeAddr)).setTypeface(type);
        ((TextView) mView.findViewById(R.id.tvLabelGuardianName)).setTypeface(type);
        ((TextView) mView.findViewById(R.id.tvLabelGuardianDob)).setTypeface(type);
        ((TextView) mView.findViewById(R.id.tvLabelGuardianRel)).setTypeface(type);
        ((TextView) mView.findViewById(R.id.tvLabelInsurancePeriod)).setTypeface(type);
        ((TextView) mView.findViewById(R.id.tvLabelSumAssured)).setTypeface(type);
        ((TextView) mView.findViewById(R.id.tvLabelPreAmount)).setTypeface(type);

        ((TextView) mView.findViewById(R.id.tvTermCondDescription)).setTypeface(type);
        ((Button) mView.findViewById(R.id.btnProceed)).setTypeface(type);
        ((TextView) mView.findViewById(R.id.tvError)).setTypeface(type);
        // The root layout was hidden in onCreateView before this call; it is shown again here,
        // just before the profile data is written in.
        mView.findViewById(R.id.rlPmjjbySummaryParent).setVisibility(View.VISIBLE);
        updateUiWithProfileData();
    }

    /**
     * The bundle set here is what initViews reads through getArguments, so callers must supply the
     * keys listed there.
     */
    public static FragmentSummaryAuthentication newInstance(Bundle bundle) {
        FragmentSummaryAuthentication fragment = new FragmentSummaryAuthentication();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Makes only the "Terms and Conditions" part of the label a bold, underlined link that opens
     * the terms URL in a web view page.
     */
    private void setTermsCondition() {
        String label = getString(R.string.label_pmjjby_terms_conditions);
        SpannableString termsConditions = new SpannableString(label);

        // The label must contain "Terms" with at least 20 characters from that point, the length
        // of "Terms and Conditions". Otherwise indexOf returns -1 or the end runs past the text,
        // and setSpan rejects the range.
        termsConditions.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The web page is added on top of this fragment through addFragment, with the URL
                // passed under the "url" argument.
                Fragment helpSupportFragment = new FragmentWebView();
                Bundle bundle = new Bundle();
                bundle.putString("url", getString((R.string.term_condition_url)));
                helpSupportFragment.setArguments(bundle);
                addFragment(helpSupportFragment, FragmentWebView.class.getSimpleName());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Calling super first keeps the default link colour, then the underline is forced
                // on.
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }

        }, label.indexOf("Terms"), (label.indexOf("Terms") + "Terms and Conditions".length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        termsConditions.setSpan(new UnderlineSpan(), label.indexOf("Terms"), (label.indexOf("Terms") + "Terms and Conditions".length()), 0);
        termsConditions.setSpan(new StyleSpan(Typeface.BOLD), label.indexOf("Terms"), (label.indexOf("Terms") + "Terms and Conditions".length()), 0);

        TextView cardDetails = mView.findViewById(R.id.tvTermCondDescription);
        cardDetails.setText(termsConditions);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, so the
        // link would not respond.
        cardDetails.setMovementMethod(LinkMovementMethod.getInstance());
        // A highlight colour of 0 is fully transparent, so no coloured box flashes over the link
        // when it is tapped.
        cardDetails.setHighlightColor(0);
    }

    /**
     * Writes the text and applies the given typeface in one step. The id must belong to a TextView
     * in mView.
     */
    private void setText(@IdRes int id, String value, Typeface typeFace) {
        ((TextView) mView.findViewById(id)).setText(value);
        ((TextView) mView.findViewById(id)).setTypeface(typeFace);
    }

    /**
     * The id must refer to a LinearLayout, because the view is cast before its visibility is set.
     * false maps to GONE, so the row takes up no space.
     */
    private void setVisibility(int id, boolean flag) {
        if (flag)
            ((LinearLayout) mView.findViewById(id)).setVisibility(View.VISIBLE);
        else
            ((LinearLayout) mView.findViewById(id)).setVisibility(View.GONE);
    }

    /**
     * Required by the dialog callback interface but has no body, so a regenerate request from the
     * dialog sends nothing from this fragment.
     */
    @Override
    public void doRegenerateOTP() {

    }

    private void showDeclarationError() {
        Util.showToastS(getActivity(),
                getString(R.string.message_declaration));
    }

    /**
     * Fills every summary field from the parcelable profile and insurance data, and does nothing
     * when customerDetails is null. Optional sections such as nominee, guardian and commission are
     * shown, hidden or left at their layout text depending on which values pass Util's validity
     * checks.
     */
    private void updateUiWithProfileData() {
        String temp;
        if (customerDetails != null) {
            Typeface type = Util.getTondoRegularTypeFace(getContext());
            setText(R.id.tvFName, Util.isValidData(customerDetails.getName().getFirstName()) ? customerDetails.getName().getFirstName() : "", type); //First Name Updated Locally
            setText(R.id.tvMName, Util.isValidData(customerDetails.getName().getMidName()) ? customerDetails.getName().getMidName() : "", type); //Middle Name Updated Locally
            setText(R.id.tvLName, Util.isValidData(customerDetails.getName().getLastName()) ? customerDetails.getName().getLastName() : "", type); //Last Name Updated Locally
            setText(R.id.tvCustomerMobile, Util.isValidData(customerDetails.getMobileNumber()) ? customerDetails.getMobileNumber() : "", type); //Mobile Number Updated Locally
            setText(R.id.tvGender, Util.isValidData(customerDetails.getSex()) ? customerDetails.getSex() : "", type); //Gender Updated Locally
            // Each valid address line is added with a leading space, so the result starts with a
            // space. The city goes on a new line when something comes before it. Example: line1
            // "12 Main Rd", city "Pune", zip "411001" gives " 12 Main Rd\nPune 411001".
            temp = "";
            if (Util.isValidData(customerDetails.getAddress().getLine1())) {
                temp = temp + " " + customerDetails.getAddress().getLine1();
            }
            if (Util.isValidData(customerDetails.getAddress().getLine2())) {
                temp = temp + " " + customerDetails.getAddress().getLine2();
            }
            if (Util.isValidData(customerDetails.getAddress().getLine3())) {
                temp = temp + " " + customerDetails.getAddress().getLine3();
            }
            if (Util.isValidData(customerDetails.getAddress().getLine4())) {
                temp = temp + " " + customerDetails.getAddress().getLine4();
            }
            if (Util.isValidData(customerDetails.getAddress().getCity())) {
                if (Util.isValidString(temp)) {
                    temp = temp + "\n" + customerDetails.getAddress().getCity();
                } else {
                    temp = customerDetails.getAddress().getCity();
                }
            }
            if (Util.isValidData(customerDetails.getAddress().getState())) {
                temp = temp + " " + customerDetails.getAddress().getState();
            }
            if (Util.isValidData(customerDetails.getAddress().getZip())) {
                temp = temp + " " + customerDetails.getAddress().getZip();
            }
            setText(R.id.tvUserAddress, temp, type); //Address Updated Locally
            if (Util.isValidString(customerDetails.getMobileNumber()))
                setText(R.id.tvCustomerMobile, customerDetails.getMobileNumber(), type); // Customer Mobile Updated Locally
            // Without a nominee object, the nominee fields keep whatever the layout defines.
            if (customerDetails.getNominee() != null) {
                if (Util.isValidData(customerDetails.getNominee().getNomineeName())) {
                    setText(R.id.tvNomineeName, customerDetails.getNominee().getNomineeName(), type); //Nominee Name Updated Locally
                }
                if (Util.isValidData(customerDetails.getNominee().getNomineedateOfBirth())) {
                    setText(R.id.tvNomineeDob, Util.convertDate(Resource.toString(R.string.date_format_8), Resource.toString(R.string.date_format_2), customerDetails.getNominee().getNomineedateOfBirth()), type); //Nominee Date Of Birth Updated Locally
                }
                if (Util.isValidData(customerDetails.getNominee().getNomineeRelationship())) {
                    setText(R.id.tvNomineeRelation, customerDetails.getNominee().getNomineeRelationship(), type); //Nominee Relationship Updated Locally
                }
                // Unlike the customer address, only the first nominee address line is used and it
                // is trimmed with no leading space.
                temp = "";
                if (Util.isValidData(customerDetails.getNominee().getNomineeAddress1())) {
                    temp = temp + customerDetails.getNominee().getNomineeAddress1().trim();
                }
                if (Util.isValidData(customerDetails.getNominee().getNomineeCity())) {
                    if (Util.isValidString(temp)) {
                        temp = temp + "\n" + customerDetails.getNominee().getNomineeCity();
                    } else {
                        temp = customerDetails.getNominee().getNomineeCity();
                    }
                }
                if (Util.isValidData(customerDetails.getNominee().getNomineeState())) {
                    temp = temp + " " + customerDetails.getNominee().getNomineeState();
                }
                if (Util.isValidData(customerDetails.getNominee().getNomineeZip())) {
                    temp = temp + " " + customerDetails.getNominee().getNomineeZip();
                }
                setText(R.id.tvNomineeAddress, temp, type); //Nominee Address Updated Locally
            }
            // The guardian container shows only when a guardian object exists. Inside it, each row
            // is shown or hidden on its own depending on whether its value is valid.
            if (customerDetails.getGuardian() != null) {
                setVisibility(R.id.llGuardianConstainer, true);
                if (Util.isValidString(customerDetails.getGuardian().getGuardianName())) {
                    setText(R.id.tvGuardianName, customerDetails.getGuardian().getGuardianName(), type); //Guardian Name Updated Locally
                    setVisibility(R.id.llGuardianName, true);
                } else {
                    setVisibility(R.id.llGuardianName, false);
                }
                if (Util.isValidString(customerDetails.getGuardian().getGuardianDob())) {
                    setText(R.id.tvGuardianDob, Util.convertDate(Resource.toString(R.string.date_format_8), Resource.toString(R.string.date_format_2), customerDetails.getGuardian().getGuardianDob()), type); //Guardian Date Of Birth Updated Locally
                    setVisibility(R.id.llGuardianDob, true);
                } else {
                    setVisibility(R.id.llGuardianDob, false);
                }
                if (Util.isValidString(customerDetails.getGuardian().getGuardianRelationship())) {
                    setText(R.id.tvGuardianRelationship, customerDetails.getGuardian().getGuardianRelationship(), type); //Guardian Relationship Updated Locally
                    setVisibility(R.id.llGuardianRelationShip, true);
                } else {
                    setVisibility(R.id.llGuardianRelationShip, false);
                }
            } else {
                setVisibility(R.id.llGuardianConstainer, false);
            }
            if (insuranceDetails != null) {
                if (Util.isValidString(insuranceDetails.getPeriodOfInsurance())) {
                    setText(R.id.tvInsurancePeriod, insuranceDetails.getPeriodOfInsurance(), type); //Insurance Period Updated Locally
                }
                if (Util.isValidString(insuranceDetails.getSumAssured())) {
                    setText(R.id.tvSumAssured, insuranceDetails.getSumAssured(), type); //Sum Assured Updated Locally
                }
                // Premium and commission lines show together. With no valid premium, the
                // commission line is hidden even if a commission value exists.
                if (Util.isValidDouble(insuranceDetails.getPremiumAmount())) {
                    setText(R.id.tvPremiumAmount, Resource.toString(R.string.rupee_symbol) + String.valueOf(insuranceDetails.getPremiumAmount()), type); //Premium Amount Updated Locally
                    String commissionTxt = getString(R.string.label_commission_1) + insuranceDetails.getCommission() + getString(R.string.label_commission_2);
                    setText(R.id.tvPremiumCommission, commissionTxt, type); //Premium Commission Updated Locally
                    mView.findViewById(R.id.tvPremiumCommission).setVisibility(View.VISIBLE);
                } else {
                    mView.findViewById(R.id.tvPremiumCommission).setVisibility(View.GONE);
                }
            }

            // Unlike the block above, this line uses insuranceDetails without a null check, so a
            // non-null customerDetails needs non-null insuranceDetails too.
            temp = getString(R.string.label_payment_authorisation_1) + insuranceDetails.getPremiumAmount() + getString(R.string.label_payment_authorisation_2) + String.valueOf(insuranceDetails.getSiAmount()) + getString(R.string.label_payment_authorisation_3);
            setText(R.id.tvPaymentDescription, temp, type); //Payment Authorisation Description Updated Locally
            String nm = "";
            // Falls back to the raw first name when the joined full name is not valid. The
            // declaration then reads as the label_i prefix, the name and the Aadhaar declaration
            // text.
            if (Util.isValidString(getCustomerFullName())) {
                nm = getCustomerFullName();
            } else {
                nm = customerDetails.getName().getFirstName();
            }

            String declaration = getString(R.string.label_i) + nm + getString(R.string.pmjjby_aadhaar_declaration);
            setText(R.id.tvBioConDescription, declaration, type); // Declaration statement updated locally.
        }

    }

    /**
     * The host is looked up at attach time: first the parent fragment, then the activity.
     * Whichever applies must implement saveConsentCallback, or attaching fails at once with a
     * RuntimeException instead of failing later on success.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parent = getParentFragment();
        if (parent != null) {
            if (parent instanceof FragmentRenewalSummary.saveConsentCallback)
                mOtpCallback = (FragmentRenewalSummary.saveConsentCallback) parent;
            else {
                throw new RuntimeException("Parent fragment should implement OtpCallback");
            }
        } else {

            if (getActivity() instanceof FragmentRenewalSummary.saveConsentCallback) {
                mOtpCallback = (FragmentRenewalSummary.saveConsentCallback) getActivity();
            } else {
                throw new RuntimeException("Parent fragment should implement OtpCallback");
            }
        }
    }

    /**
     * Records the last consent state and warns with the declaration toast whenever it is false,
     * whether from unchecking a box or from a failed Proceed check.
     */
    public void onButtonPressed(boolean flag) {
        previousCondChecked = flag;
        if (!previousCondChecked) {
            showDeclarationError();
        }
    }

    /**
     * All three consent boxes route to the same handler, so unchecking any one of them shows the
     * declaration toast; checking shows nothing.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.cbPaymentConsent) {
            onButtonPressed(isChecked);
        } else if (buttonView.getId() == R.id.cbTermCondConsent) {
            onButtonPressed(isChecked);
        } else if (buttonView.getId() == R.id.cbBiometricConsent) {
            onButtonPressed(isChecked);
        }
    }

    /**
     * The boxes are checked in a fixed order: payment, then terms, then biometric. The first
     * unchecked one stops the flow and shows the declaration toast followed by its own message.
     * The OTP is requested only when all three are ticked.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnProceed) {
            if (!((CheckBox) mView.findViewById(R.id.cbPaymentConsent)).isChecked()) {
                onButtonPressed(false);
                Util.showToastS(getActivity(),
                        getString(R.string.message_payment_consent));
                return;
            }
            if (!((CheckBox) mView.findViewById(R.id.cbTermCondConsent)).isChecked()) {
                onButtonPressed(false);
                Util.showToastS(getActivity(),
                        getString(R.string.message_accept_terms_condition));
                return;
            }
            if (!((CheckBox) mView.findViewById(R.id.cbBiometricConsent)).isChecked()) {
                onButtonPressed(false);
                Util.showToastS(getActivity(),
                        getString(R.string.message_consent));
                return;
            }
            generateOTP();
        }
    }

    /**
     * Screen recording is turned off for the host activity before any view with customer data is
     * created.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
    }

    /**
     * Registers on the bus here and unregisters in onDestroyView, so OTP results are delivered
     * only while the view exists. The root is hidden so initViews can show it once filled.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_pmjjby_summary_authenticate, container, false);
        BusProvider.getInstance().register(this);
        // Keeps the soft keyboard hidden while this summary is shown, since the screen has no text
        // input.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mView.findViewById(R.id.rlPmjjbySummaryParent).setVisibility(View.GONE);
        initViews();
        // Setting even a null click listener marks the root clickable. Taps on empty space are
        // then consumed here instead of reaching a fragment underneath in the same container.
        mView.setOnClickListener(null);
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Called through the bus when GenerateOtpTask finishes. It first dismisses the loading dialog
     * shown in generateOTP, and expects the event's response to be non-null.
     */
    @Subscribe
    public void onOTPGenerated(GenerateOtpEvent busEvent) {
        DialogUtil.dismissLoadingDialog();
        GenerateOTPResponse response = busEvent.getResponse();
        // Success requires both a response body and code 0; any other combination goes to the
        // toast branch.
        if (response.getResponseDTO() != null && response.getCode() == 0) {
            OtpVerificationDialog fragment = new OtpVerificationDialog();
            // The dialog gets this fragment as its callback together with the verification token
            // and customer number. Its result comes back through onSaveConsentSuccess and the
            // other callback methods below.
            fragment.setValues(this, response.getResponseDTO().getData().getVerificationToken(),customerNumber);
            Bundle bundle = new Bundle();
            bundle.putParcelable("customer_details", customerDetails);
            bundle.putParcelable("insurance_details", insuranceDetails);
            bundle.putString("whichFragmentToLoad", "RPMJJBY");
            bundle.putString("si_consent", consentSI.getText().toString().trim());
            bundle.putString("tnc_consent", consentTNC.getText().toString().trim());
            bundle.putString("aadhaar_consent", consentAaddaar.getText().toString().trim());
            // With which fixed at "PMJJBY", the first branch applies and the PMJJBY code message
            // is sent; the empty string is only for values that match none of the three.
            bundle.putString("message", which == "PMJJBY" ? getString(R.string.message_pmjjby_code) :
                    which == "APY" ? getString(R.string.message_apy_code) :
                            which == "RPMJJBY" ? getString(R.string.message_pmjjby_code) : "");
            fragment.setArguments(bundle);
            fragment.show(getActivity().getSupportFragmentManager(), "PMJJBYOTPDialog");
        } else {
            // Uses the server message if it is non-empty. Otherwise it shows the generic
            // empty-response text with the error code appended, where the trailing message part is
            // null or empty.
            Util.showToastS(getContext(), (response.getMessageText() != null && response.getMessageText().length() > 0) ? response.getMessageText() : (getString(R.string.message_server_reponse_empty) + response.getErrorCode() + " " + response.getMessageText()));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Called by the OTP dialog once the consent is saved. With a non-null response, it rebuilds
     * the original arguments plus the policy type from which, and passes them to the host with the
     * key name "PPJJBY_POLICY_TYPE". A null response does nothing.
     */
    @Override
    public void onSaveConsentSuccess(SaveConsentEvent busEvent) {
        if (busEvent.getResponse() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("custMsisdn", customerNumber);
            bundle.putString("purposeCode", purposeCode);
            bundle.putString("purposeRefNumber", purposeRefNumber);
            bundle.putString("amount", amount);
            bundle.putString("PPJJBY_POLICY_TYPE", which);
            bundle.putParcelable("customer_details", customerDetails);
            bundle.putParcelable("insurance_details", insuranceDetails);
            bundle.putSerializable("insurance_enquiry_config", insuranceConfigArray);
            bundle.putSerializable("payment_enquiry_config", paymentConfigArray);
            mOtpCallback.saveConsentSuccess(bundle, "PPJJBY_POLICY_TYPE");
        }
    }

    /**
     * The terms link is built after onCreateView has assigned mView, which setTermsCondition uses
     * to find its TextView.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTermsCondition();
    }

    /**
     * The APY and customer-verification callbacks from the dialog interface have no body here;
     * this flow acts only on the consent-save and OTP-generation results.
     */
    @Override
    public void onApyVerificationSuccess(BusEvent<ApyCustomerValidateResponse> busEvent) {

    }

    @Override
    public void onVerificationSuccess(ValidateCustomerEvent busEvent) {

    }

    @Override
    public void onOTPValidationSuccess(BusEvent<ApyCustomerValidateResponse> busEvent) {

    }
}
