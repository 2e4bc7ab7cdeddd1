/*
 * Shows a read-only summary of an onboarding customer's details and then drives the final
 * submission when the authenticate button is pressed. The customer data arrives as an AadhaarBlock
 * fragment argument. init fills each row through setSummaryLayout, which hides any row whose value
 * is empty, and branches on whether AadhaarBlock.isCustTypeSBA holds for the customer type. For
 * that type, a click first submits the CERSAI request; its bus event opens the MPIN dialog, and
 * MPIN success moves on to e-sign registration. For other types, the declaration checkbox must be
 * ticked before the MPIN dialog runs; MPIN success then posts the customer detail request, whose
 * bus event leads to a result screen.
 */
package com.zalmevex.apblib.onboarding.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.merchant.fragment.FragmentResult;
import com.zalmevex.apblib.onboarding.dialog.DialogOnBoardMpin;
import com.zalmevex.apblib.onboarding.dto.AadhaarBlock;
import com.zalmevex.apblib.onboarding.dto.CustomerCersaiRequestDto;
import com.zalmevex.apblib.onboarding.dto.CustomerDetailRequestDto;
import com.zalmevex.apblib.onboarding.dto.CustomerProfile;
import com.zalmevex.apblib.onboarding.dto.OVDTypeDef;
import com.zalmevex.apblib.onboarding.event.CustomerCersaiEvent;
import com.zalmevex.apblib.onboarding.event.CustomerDetailEvent;
import com.zalmevex.apblib.onboarding.task.CustomerCersaiTask;
import com.zalmevex.apblib.onboarding.task.CustomerDetailTask;
import com.zalmevex.apblib.response.meta.MetaResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.Resource;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.view.WebViewClientPayment;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.squareup.otto.Subscribe;

import java.io.File;

/**
 * Serves as the click handler for the authenticate and terms-close buttons and as the MPIN
 * dialog's listener. State carried between clicks and callbacks lives in the boolean flags below.
 * Background tasks report back through the Otto bus, so the fragment is registered in onCreateView
 * and unregistered in onDestroyView.
 */
public class FragmentOnBoardSummary extends FragmentAPBBase implements View.OnClickListener, DialogOnBoardMpin.MpinValidationListener {

    /**
     * Set only by the two MPIN listener callbacks. Once it is true, later authenticate clicks skip
     * the dialog and call onMpinValidateSuccess directly, after the same location check.
     */
    private boolean isMpinVarified;
    /**
     * Root view inflated in onCreateView. init and setSummaryLayout find every widget through it,
     * so it must be assigned before either of them runs.
     */
    private View mView;
    /**
     * Read from the "aadhaarBlock" argument in init. It feeds every summary row and both request
     * DTOs, and onClick writes the wallet consent flag back into it.
     */
    private AadhaarBlock aadhaarBlock;
    /**
     * Becomes true only when the CERSAI bus event reports success. While it is false, an
     * authenticate click for the SBA type resubmits the CERSAI data instead of moving on to MPIN.
     */
    private boolean isCustomerCersaiDetailsSubmitted;
    /**
     * Consent card whose top edge is the scroll target on every authenticate click.
     */
    private CardView mConsentView;
    private ScrollView mScrollView;

    /**
     * Overlay that holds the terms WebView. init hides it and the terms link shows it. The close
     * button, or OK in the load-error dialog, hides it again.
     */
    private FrameLayout tcLayout;
    private WebView webView;

    /**
     * Consulted only for non-SBA customers, before MPIN is requested.
     */
    private CheckBox checkDeclaration;

    public FragmentOnBoardSummary() {
        super();
    }

    /**
     * Deletes customer image File based on the provided file path.
     * If the file path is not empty and the file exists, it will be deleted.
     */
    private void deleteCutomerImage(){
        // Runs after a customer detail response, both on success and on an error other than the
        // offline case. An empty path means no image was recorded, and nothing is deleted. The
        // boolean returned by delete is not used.
        if(!TextUtils.isEmpty(aadhaarBlock.customerImagePath)){
            File file = new File(aadhaarBlock.customerImagePath);
            if(file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * Initiates the verification process by launching the DialogOnBoardMpin.
     * Sets up the listener, arguments, target fragment, and displays the dialog.
     */
    private void doVerifyWork() {
        // The dialog gets both the whole AadhaarBlock and the mobile number. Its outcome comes
        // back through the MpinValidationListener methods below. The target request code 1 is the
        // same code that onActivityResult checks.
        DialogOnBoardMpin dialogOnBoardMpin = new DialogOnBoardMpin();
        dialogOnBoardMpin.setListener(this);
        Bundle args = new Bundle();
        args.putParcelable("aadhaarBlock", aadhaarBlock);
        args.putString("customerNumber", aadhaarBlock.custMsisdn);
        dialogOnBoardMpin.setArguments(args);
        dialogOnBoardMpin.setTargetFragment(FragmentOnBoardSummary.this, 1);
        // Uses the activity's fragment manager, so the fragment must still be attached when a
        // click or a bus event leads here.
        dialogOnBoardMpin.show(getActivity().getSupportFragmentManager(), DialogOnBoardMpin.class.getSimpleName());
    }

    /**
     * Called from onCreateView right after inflation. It reads the arguments, sets typefaces,
     * wires listeners and fills every summary row. The branches on the customer type decide which
     * rows get values; any row passed an empty value is hidden.
     */
    private void init(){
        final Typeface typefaceReg = Util.getTondoRegularTypeFace(getContext());
        final Typeface typefaceBold = Util.getTondoBoldTypeFace(getContext());

        // Header Title
        final TextView txtTitle = (TextView) mView.findViewById(R.id.tv_frag_aadhaar5_title);

        // header
        txtTitle.setTypeface(typefaceBold);
        txtTitle.setText("Customer's Summary");

        // The argument must be present under this key, because the code below dereferences the
        // block directly.
        aadhaarBlock = this.getArguments().getParcelable("aadhaarBlock");

        ((TextView)mView.findViewById(R.id.tv_onboard_name)).setTypeface(typefaceReg);
        ((TextView)mView.findViewById(R.id.tv_onboard_mobile)).setTypeface(typefaceReg);
        ((TextView)mView.findViewById(R.id.tv_onboard_dob)).setTypeface(typefaceReg);
        ((TextView)mView.findViewById(R.id.tv_onboard_father)).setTypeface(typefaceReg);
        ((TextView)mView.findViewById(R.id.tv_onboard_mother)).setTypeface(typefaceReg);
        ((TextView)mView.findViewById(R.id.tv_onboard_marital_status)).setTypeface(typefaceReg);
        ((TextView)mView.findViewById(R.id.tv_onboard_agricultural)).setTypeface(typefaceReg);
        ((TextView)mView.findViewById(R.id.tv_onboard_non_agricultural)).setTypeface(typefaceReg);
        ((TextView)mView.findViewById(R.id.tv_onboard_address)).setTypeface(typefaceReg);
        ((TextView)mView.findViewById(R.id.tv_onboard_nominee_name)).setTypeface(typefaceReg);
        ((TextView)mView.findViewById(R.id.tv_onboard_nominee_relation)).setTypeface(typefaceReg);
        ((TextView)mView.findViewById(R.id.tv_onboard_guardian_name)).setTypeface(typefaceReg);
        ((TextView)mView.findViewById(R.id.tv_onboard_income)).setTypeface(typefaceReg);
        ((TextView)mView.findViewById(R.id.tv_onboard_occupation)).setTypeface(typefaceReg);
        ((TextView)mView.findViewById(R.id.tv_onboard_amount)).setTypeface(typefaceBold);

        ((TextView)mView.findViewById(R.id.tv_onboard_title_mobile)).setTypeface(typefaceReg);
        ((TextView)mView.findViewById(R.id.tv_onboard_title_income)).setTypeface(typefaceReg);
        ((TextView)mView.findViewById(R.id.tv_onboard_title_occupation)).setTypeface(typefaceReg);
        ((TextView)mView.findViewById(R.id.tv_onboard_title_name)).setTypeface(typefaceReg);
        ((TextView)mView.findViewById(R.id.tv_onboard_title_dob)).setTypeface(typefaceReg);
        ((TextView)mView.findViewById(R.id.tv_onboard_title_father)).setTypeface(typefaceReg);
        ((TextView)mView.findViewById(R.id.tv_onboard_title_mother)).setTypeface(typefaceReg);
        ((TextView)mView.findViewById(R.id.tv_onboard_title_marital_status)).setTypeface(typefaceReg);
        ((TextView)mView.findViewById(R.id.tv_onboard_title_agricultural)).setTypeface(typefaceReg);
        ((TextView)mView.findViewById(R.id.tv_onboard_title_non_agricultural)).setTypeface(typefaceReg);
        ((TextView)mView.findViewById(R.id.tv_onboard_title_address)).setTypeface(typefaceReg);
        ((TextView)mView.findViewById(R.id.tv_onboard_title_nominee_name)).setTypeface(typefaceReg);
        ((TextView)mView.findViewById(R.id.tv_onboard_title_nominee_relation)).setTypeface(typefaceReg);
        ((TextView)mView.findViewById(R.id.tv_onboard_title_amount)).setTypeface(typefaceReg);
        ((TextView)mView.findViewById(R.id.tv_aadhaar5_declaration)).setTypeface(typefaceReg);
        ((TextView)mView.findViewById(R.id.tv_onboard_title_activation)).setTypeface(typefaceReg);

        ((TextView)mView.findViewById(R.id.tv_onboard_activation)).setTypeface(typefaceBold);

        ((Button) mView.findViewById(R.id.btn_frag_onboard_aadhaar5_authenticate)).setTypeface(typefaceReg);
        // Both this button and the terms close button go to onClick, which dispatches on the view
        // id.
        mView.findViewById(R.id.btn_frag_onboard_aadhaar5_authenticate).setOnClickListener(this);

        mScrollView = mView.findViewById(R.id.scroll_container);
        mConsentView = mView.findViewById(R.id.cv_aadhaar5_concent);

        // Each value passed to setSummaryLayout must be non-null, since that method calls length()
        // on it. An empty string hides the row instead of showing a blank.
        setSummaryLayout(R.id.ll_onboard5_mobile, R.id.tv_onboard_mobile, aadhaarBlock.custMsisdn);
        setSummaryLayout(R.id.ll_onboard5_father, R.id.tv_onboard_father, aadhaarBlock.fatherName);
        setSummaryLayout(R.id.ll_onboard5_mother, R.id.tv_onboard_mother, aadhaarBlock.motherMaidenName);
        setSummaryLayout(R.id.ll_onboard5_marital_status, R.id.tv_onboard_marital_status, aadhaarBlock.maritalStatus);
        // The PAN row is filled only when a PAN was entered. Otherwise its visibility is left as
        // the layout sets it.
        if(aadhaarBlock.pan.length() != 0){
            setSummaryLayout(R.id.ll_onboard5_pan, R.id.tv_onboard_pan, aadhaarBlock.pan);
        }
        // The two income rows are filled only when both pan and panAckNo are empty. Each amount is
        // formatted through the amount_entered string. If either field is non-empty, these rows
        // are left untouched.
        if(!(aadhaarBlock.pan.length() != 0) && !(aadhaarBlock.panAckNo.length() != 0)){
            setSummaryLayout(R.id.ll_onboard5_agricultural, R.id.tv_onboard_agricultural, getString(R.string.amount_entered, aadhaarBlock.agriculturalIncome));
            setSummaryLayout(R.id.ll_onboard5_non_agricultural, R.id.tv_onboard_non_agricultural, getString(R.string.amount_entered, aadhaarBlock.nonAgriculturalIncome));
        }
        setSummaryLayout(R.id.ll_onboard5_occupation, R.id.tv_onboard_occupation, aadhaarBlock.occupation);

        // Annual income and nominee relationship rows get values only for the SBA type.
        if(AadhaarBlock.isCustTypeSBA(aadhaarBlock.custType)) {
            setSummaryLayout(R.id.ll_onboard5_income, R.id.tv_onboard_income, aadhaarBlock.annualIncome);
            setSummaryLayout(R.id.ll_onboard5_nominee_relation, R.id.tv_onboard_nominee_relation, aadhaarBlock.nomineeRelationship);
        }

        // Hides the date-of-birth row first. Only the non-SBA branch below fills it with
        // aadhaarBlock.dob, so for SBA-type customers the row stays hidden.
        setSummaryLayout(R.id.ll_onboard5_dob, R.id.tv_onboard_dob, "");
        setSummaryLayout(R.id.ll_onboard5_name, R.id.tv_onboard_name, aadhaarBlock.custName);

        if (AadhaarBlock.isCustTypeSBA(aadhaarBlock.custType)){
            StringBuilder buffer = new StringBuilder("");
            boolean bool = false;
            if(aadhaarBlock.localAddress1.length() > 0){
                buffer.append(aadhaarBlock.localAddress1);
                bool = true;
            }

            if(aadhaarBlock.localAddress2.length() > 0){
                if(bool)
                    buffer.append(", ");
                buffer.append(aadhaarBlock.localAddress2);
                bool = true;
            }

            if(aadhaarBlock.localAddress3.length() > 0){
                if(bool)
                    buffer.append(", ");
                buffer.append(aadhaarBlock.localAddress3);
                bool = true;
            }

            if(aadhaarBlock.localAddress4.length() > 0){
                if(bool)
                    buffer.append(", ");
                buffer.append(aadhaarBlock.localAddress4);
                bool = true;
            }

            if(aadhaarBlock.localDistrict.length() > 0){
                if(bool)
                    buffer.append(", ");
                buffer.append(aadhaarBlock.localDistrict);
                bool = true;
            }

            if(aadhaarBlock.localCity.length() > 0){
                if(bool)
                    buffer.append(", ");
                buffer.append(aadhaarBlock.localCity);
                bool = true;
            }

            if(aadhaarBlock.localState.length() > 0){
                if(bool)
                    buffer.append(", ");
                buffer.append(aadhaarBlock.localState);
                bool = true;
            }

            if(aadhaarBlock.localPostalCode.length() > 0){
                if(bool)
                    buffer.append(", ");
                buffer.append(aadhaarBlock.localPostalCode);
                bool = true;
            }

            // trim only strips outer whitespace. If every part is empty, the result is "" and the
            // address row is hidden.
            setSummaryLayout(R.id.ll_onboard5_address, R.id.tv_onboard_address, buffer.toString().trim());

            // Nominee name is built from first, middle and last names with a single space between
            // appended parts. For example, first "A", middle "" and last "C" give "A C".
            buffer = new StringBuilder("");
            bool = false;

            if(aadhaarBlock.nomineeFname.length() > 0){
                buffer.append(aadhaarBlock.nomineeFname);
                bool = true;
            }

            if(aadhaarBlock.nomineeMname.length() > 0){
                if(bool)
                    buffer.append(" ");
                buffer.append(aadhaarBlock.nomineeMname);
            }

            if(aadhaarBlock.nomineeLname.length() > 0){
                if(bool)
                    buffer.append(" ");
                buffer.append(aadhaarBlock.nomineeLname);
                bool = true;
            }

            setSummaryLayout(R.id.ll_onboard5_nominee_name, R.id.tv_onboard_nominee_name, buffer.toString().trim());

            // Guardian name is built the same way from the guardian's first, middle and last
            // names.
            buffer = new StringBuilder("");
            bool = false;

            if(aadhaarBlock.gaurdianFname.length() > 0){
                buffer.append(aadhaarBlock.gaurdianFname);
                bool = true;
            }

            if(aadhaarBlock.gaurdianMname.length() > 0){
                if(bool)
                    buffer.append(" ");
                buffer.append(aadhaarBlock.gaurdianMname);
            }

            if(aadhaarBlock.gaurdianLname.length() > 0){
                if(bool)
                    buffer.append(" ");
                buffer.append(aadhaarBlock.gaurdianLname);
                bool = true;
            }

            setSummaryLayout(R.id.ll_onboard5_guardian_name, R.id.tv_onboard_guardian_name, buffer.toString().trim());

            // Deposit amount and activation charge are both formatted through the amount_entered
            // string resource.
            setSummaryLayout(R.id.ll_onboard5_amount, R.id.tv_onboard_amount, getString(R.string.amount_entered, aadhaarBlock.amount));
            setSummaryLayout(R.id.ll_onboard5_activation, R.id.tv_onboard_activation, getString(R.string.amount_entered, aadhaarBlock.activationCharge));
        }

        // Non-SBA customers get OVD type, masked OVD number, gender, date of birth and permanent
        // address rows instead. The typefaces of those views are set only here.
        if (!AadhaarBlock.isCustTypeSBA(aadhaarBlock.custType)){
            ((TextView)mView.findViewById(R.id.tv_onboard_title_paddress)).setTypeface(typefaceReg);
            ((TextView)mView.findViewById(R.id.tv_onboard_paddress)).setTypeface(typefaceReg);

            ((TextView)mView.findViewById(R.id.tv_onboard_title_gender)).setTypeface(typefaceReg);
            ((TextView)mView.findViewById(R.id.tv_onboard_gender)).setTypeface(typefaceReg);

            ((TextView)mView.findViewById(R.id.tv_onboard_title_ovdNumber)).setTypeface(typefaceReg);
            ((TextView)mView.findViewById(R.id.tv_onboard_ovdNumber)).setTypeface(typefaceReg);

            // The display name comes from looking up poiType in OVDTypeDef. getOvdTypeName is
            // called on that lookup result directly.
            OVDTypeDef ovdTypeDef = OVDTypeDef.getOVDTypeForID(aadhaarBlock.poiType);
            String ovdtypeName = ovdTypeDef.getOvdTypeName();
            setSummaryLayout(R.id.ll_onboard5_ovdType, R.id.tv_onboard_ovdType, ovdtypeName);

            // Shows aadhaarId passed through Util.getMaskedString with 4 as its second argument,
            // not the raw value.
            setSummaryLayout(R.id.ll_onboard5_ovdNumber, R.id.tv_onboard_ovdNumber, Util.getMaskedString(aadhaarBlock.aadhaarId,4));
            setSummaryLayout(R.id.ll_onboard5_gender, R.id.tv_onboard_gender, aadhaarBlock.getGenderString(getContext()));
            // Overwrites the empty value set earlier, so the date-of-birth row becomes visible
            // whenever dob is non-empty.
            setSummaryLayout(R.id.ll_onboard5_dob, R.id.tv_onboard_dob, aadhaarBlock.dob);
            setSummaryLayout(R.id.ll_onboard5_paddress, R.id.tv_onboard_paddress, Util.getPermanentAddress(aadhaarBlock));

        }

        checkDeclaration = (CheckBox) mView.findViewById(R.id.checkbox_aadhaar5_declaration);

        // The terms overlay starts hidden whatever the layout says. It reappears only through the
        // clickable span in setTandC.
        tcLayout = mView.findViewById(R.id.framelayout_onboard5);
        tcLayout.setVisibility(View.GONE);
        mView.findViewById(R.id.btn_onboard5_tc_close).setOnClickListener(this);

        // For the SBA type the consent card keeps its layout visibility, but onClick still scrolls
        // to its top.
        if (!AadhaarBlock.isCustTypeSBA(aadhaarBlock.custType)) {
            mView.findViewById(R.id.cv_aadhaar5_concent).setVisibility(View.VISIBLE);
        }

        WebSettings webSettings;
        webView = mView.findViewById(R.id.webView_onboard5_tandc);
        webSettings = webView.getSettings();

        // JavaScript is enabled for the terms page loaded from APBLibApp.getWalletTCLink. The null
        // check skips the settings when none are returned.
        if (webSettings != null) {
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setJavaScriptEnabled(true);
        }
        // Has to run after tcLayout and webView are assigned, because the link's click handler
        // uses both.
        setTandC();

        // The subscription row appears only when reward123 is set and accountType is non-empty.
        // The title is built from subscription_cost with the account type, and the value from
        // talktime_in_rupees with accountCost.
        if (aadhaarBlock.reward123 && !(aadhaarBlock.accountType.isEmpty())) {
            ((TextView)mView.findViewById(R.id.tv_onboard_title_subscription)).setTypeface(typefaceReg);
            ((TextView)mView.findViewById(R.id.tv_onboard_subscription)).setTypeface(typefaceBold);
            String accountType = aadhaarBlock.accountType;
            String subscription = Resource.toString(R.string.subscription_cost, accountType);
            ((TextView)mView.findViewById(R.id.tv_onboard_title_subscription)).setText(subscription);
            String talktime = aadhaarBlock.accountCost;
            String cost_subscription = Resource.toString(R.string.talktime_in_rupees, talktime);
            setSummaryLayout(R.id.ll_onboard5_subscription, R.id.tv_onboard_subscription, cost_subscription);
        }
    }

    /**
     * Installs a fresh WebViewClientPayment on every call and then loads the terms URL. On a load
     * error the client shows a dialog: OK hides the overlay, while Retry reloads the same URL and
     * can raise the dialog again if that load also fails.
     */
    private void loadWebView() {
        webView.setWebViewClient(new WebViewClientPayment(getActivity(), true, getString(R.string.apb_tc), getString(R.string.apb_loading)) {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Builds the dialog from the fragment's context, so the fragment must still be
                // attached when the error arrives.
                new AlertDialog.Builder(FragmentOnBoardSummary.this.getContext())
                        .setTitle(FragmentOnBoardSummary.this.getString(R.string.apb_txt_error)).setMessage(description)
                        .setPositiveButton(FragmentOnBoardSummary.this.getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                FragmentOnBoardSummary.this.tcLayout.setVisibility(View.GONE);
                            }
                        }).setNegativeButton(R.string.btn_retry, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        FragmentOnBoardSummary.this.webView.loadUrl(APBLibApp.getWalletTCLink());
                    }
                }).show();
            }
        });
        // The load comes after setting the client so that errors from this request reach the
        // override above.
        webView.loadUrl(APBLibApp.getWalletTCLink());
    }

    /**
     * Passing a null name with POP_BACK_STACK_INCLUSIVE pops every back-stack entry. The container
     * is then replaced with FragmentResult, so the onboarding screens no longer sit beneath the
     * result.
     */
    private void navigateToSuccess(String message) {

        Fragment f = new FragmentResult();

        Bundle b = new Bundle();
        // showErrorResultScreen uses the same whichFragmentToLoad value. Only the code and the
        // message key differ: 0 with onboardMsg here, and -1 with resultError there.
        b.putInt("whichFragmentToLoad", 99);
        b.putInt("code", 0);
        b.putString("customerID", aadhaarBlock.custMsisdn);
        b.putString("onboardMsg", message);
        f.setArguments(b);

        this.getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        this.getActivity().getSupportFragmentManager().beginTransaction()
                .addToBackStack("Result")
                .replace(R.id.frag_container, f).commit();

    }

    /**
     * Reached only from onMpinValidateSuccess for the SBA type. It clears the back stack and shows
     * FragmentOnBoardEsignRegistration with the same AadhaarBlock. The transaction's back-stack
     * name and the fragment tag are both "backRestrictFragmentsTag", so the screen can be found by
     * that tag.
     */
    private void openEsignFlow() {
        Fragment f = new FragmentOnBoardEsignRegistration();
        Bundle args = new Bundle();
        args.putParcelable("aadhaarBlock", aadhaarBlock);
        f.setArguments(args);
        this.getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentManager fm =  this.getActivity().getSupportFragmentManager();
        FragmentTransaction ftTransaction=  fm.beginTransaction();
        ftTransaction.addToBackStack("backRestrictFragmentsTag");
        ftTransaction.replace(R.id.frag_container, f, "backRestrictFragmentsTag").commit();
    }


    /**
     * Reached only from onMpinValidateSuccess for non-SBA customers. Unlike the CERSAI request, it
     * sends the permanent address (the perAddress fields) rather than the local one. The reply
     * comes back as a CustomerDetailEvent on the bus.
     */
    private void putCustomerDetail() {
        CustomerDetailRequestDto requestDto = new CustomerDetailRequestDto();
        requestDto.setCustType(aadhaarBlock.custType);
        requestDto.setFeSessionId(CustomerProfile.sessionId);
        requestDto.setVer(Constants.DEFAULT_VERSION);
        // "RAPP" is the same channel value the CERSAI request sends.
        requestDto.setChannel("RAPP");
        requestDto.setName(aadhaarBlock.custName);
        requestDto.setCustomerId(aadhaarBlock.custMsisdn);
        requestDto.setMaritalStatus(aadhaarBlock.maritalStatus);
        requestDto.setFatherName(aadhaarBlock.fatherName);
        requestDto.setMotherMaidenName(aadhaarBlock.motherMaidenName);
        requestDto.setOccupation(aadhaarBlock.occupation);
        requestDto.setAnnualIncome(aadhaarBlock.annualIncome);
        requestDto.setAmount(aadhaarBlock.amount);

        requestDto.setEmail(aadhaarBlock.emailId);
        requestDto.setAgriculturalIncome(aadhaarBlock.agriculturalIncome);
        requestDto.setNonAgriculturalIncome(aadhaarBlock.nonAgriculturalIncome);
        requestDto.setPan(aadhaarBlock.pan);
        // Slashes are replaced with dashes so the date fits the dd-MM-yyyy input pattern before it
        // is converted to year-month-day order. panAckDate must be non-null, because replace is
        // called on it.
        requestDto.setPanAckDate(Util.convertDate("dd-MM-yyyy", "yyyy-MM-dd", aadhaarBlock.panAckDate.replace('/', '-')));
        requestDto.setPanAckNo(aadhaarBlock.panAckNo);
        requestDto.setMsme(aadhaarBlock.msme);
        // Date of birth, nominee and guardian dates get no slash replacement, so only
        // dash-separated values match the input pattern given.
        requestDto.setDob(Util.convertDate("dd-MM-yyyy", "yyyy-MM-dd", aadhaarBlock.dob));
        requestDto.setGender(aadhaarBlock.gender);
        requestDto.setDbtConsent(aadhaarBlock.dbtConsent);
        requestDto.setCurrAddressSameAsPerAddress(aadhaarBlock.isCrrAddrSameAsPerAddr);

        // Address, nominee and guardian objects are inner-class instances created through
        // requestDto.new, which ties each one to this request.
        CustomerDetailRequestDto.Address address = requestDto.new Address();
        address.setLine1(aadhaarBlock.perAddress1);
        address.setLine2(aadhaarBlock.perAddress2);
        address.setLine3(aadhaarBlock.perAddress3);
        address.setLine4(aadhaarBlock.perAddress4);
        address.setCity(aadhaarBlock.perCity);
        address.setState(aadhaarBlock.perState);
        address.setDistrict(aadhaarBlock.perDistrict);
        address.setZip(aadhaarBlock.perPostalCode);
        requestDto.setPermanentAddress(address);

        CustomerDetailRequestDto.NomineeDetails nomineeDetails = requestDto.new NomineeDetails();
        nomineeDetails.setNomineeFname(aadhaarBlock.nomineeFname);
        nomineeDetails.setNomineeMname(aadhaarBlock.nomineeMname);
        nomineeDetails.setNomineeLname(aadhaarBlock.nomineeLname);
        nomineeDetails.setNomineedateOfBirth(Util.convertDate("dd-MM-yyyy", "yyyy-MM-dd", aadhaarBlock.nomineeDob));
        nomineeDetails.setNomineeRelationship(aadhaarBlock.nomineeRelationship);
        nomineeDetails.setNomineeAddress1(aadhaarBlock.nomineelocalAddress1);
        nomineeDetails.setNomineeAddress2(aadhaarBlock.nomineelocalAddress2);
        nomineeDetails.setNomineeAddress3(aadhaarBlock.nomineelocalAddress3);
        nomineeDetails.setNomineeAddress4(aadhaarBlock.nomineelocalAddress4);
        nomineeDetails.setNomineeZip(aadhaarBlock.nomineelocalPostalCode);
        nomineeDetails.setNomineeDistrict(aadhaarBlock.nomineelocalDistrict);
        nomineeDetails.setNomineeCity(aadhaarBlock.nomineelocalCity);
        nomineeDetails.setNomineeState(aadhaarBlock.nomineelocalState);

        requestDto.setNomineeDetails(nomineeDetails);

        CustomerDetailRequestDto.GuardianDetails guardianDetails = requestDto.new GuardianDetails();
        guardianDetails.setGuardianFname(aadhaarBlock.gaurdianFname);
        guardianDetails.setGuardianMname(aadhaarBlock.gaurdianMname);
        guardianDetails.setGuardianLname(aadhaarBlock.gaurdianLname);
        guardianDetails.setGuardianDateOfBirth(Util.convertDate("dd-MM-yyyy", "yyyy-MM-dd", aadhaarBlock.gaurdianDob));
        guardianDetails.setGuardianRelationship(aadhaarBlock.guardianRelationship);
        guardianDetails.setGuardianAddress1(aadhaarBlock.guardianAddress1);
        guardianDetails.setGuardianAddress2(aadhaarBlock.guardianAddress2);
        guardianDetails.setGuardianAddress3(aadhaarBlock.guardianAddress3);
        guardianDetails.setGuardianAddress4(aadhaarBlock.guardianAddress4);
        guardianDetails.setGuardianZip(aadhaarBlock.guardianPostalCode);
        guardianDetails.setGuardianDistrict(aadhaarBlock.guardianDistrict);
        guardianDetails.setGuardianCity(aadhaarBlock.guardianCity);
        guardianDetails.setGuardianState(aadhaarBlock.guardianState);
        requestDto.setGuardianDetails(guardianDetails);
        // This flag was set in onClick from the declaration checkbox before MPIN was requested.
        requestDto.setWalletCustomerConsent(aadhaarBlock.isWalletCustomerConcent);

        // The loading dialog shown here is dismissed in onCustomerDetailSubmitted. The task runs
        // on a single-threaded executor, so submitted requests run one after another in the order
        // they were submitted.
        DialogUtil.showLoadingDialog(getContext());
        ThreadUtils.getSingleThreadedExecutor()
                .submit(new CustomerDetailTask(requestDto));
    }

    /**
     * A non-empty value shows the container and sets the text. An empty value hides the container
     * and leaves the old text in place. The value must be non-null, since length() is called on
     * it.
     */
    private void setSummaryLayout(int idLinear, int idTxt, String value){
        if(value.length() > 0){
            mView.findViewById(idLinear).setVisibility(View.VISIBLE);
            ((TextView)mView.findViewById(idTxt)).setText(value);
        } else{
            mView.findViewById(idLinear).setVisibility(View.GONE);
        }
    }

    // set tnc -------------------------------------------------------------------------

    private void setTandC() {
        // Span positions depend on the resource text. A string shorter than 18 characters would
        // make the start index negative, and setSpan would then throw.
        String tncLink = getString(R.string.i_authorize_airtel_money_wallet);
        SpannableString tncLinkSpannableString = new SpannableString(tncLink);
        // Tapping the link shows the overlay and calls loadWebView, which installs a new client
        // and reloads the terms on every tap.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                tcLayout.setVisibility(View.VISIBLE);
                loadWebView();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Switches off the underline that ClickableSpan draws by default. The separate
                // UnderlineSpan and StyleSpan below style the same range.
                ds.setUnderlineText(false);
            }
        };

        // the last 18 characters of the declaration text form the terms link
        tncLinkSpannableString.setSpan(clickableSpan, tncLink.length() - 18, tncLink.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tncLinkSpannableString.setSpan(new UnderlineSpan(), tncLink.length() - 18, tncLink.length(), 0);
        tncLinkSpannableString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), tncLink.length() - 18, tncLink.length(), 0);

        TextView tandc = (TextView) mView.findViewById(R.id.tv_aadhaar5_declaration);
        tandc.setText(tncLinkSpannableString);
        // LinkMovementMethod is what lets the ClickableSpan receive taps. The transparent
        // highlight stops the tapped range from being tinted.
        tandc.setMovementMethod(LinkMovementMethod.getInstance());
        tandc.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Same navigation as navigateToSuccess, but with code -1 and the message under resultError. It
     * is used for MPIN failure and for failed customer detail responses that are not offline
     * errors.
     */
    private void showErrorResultScreen(String message) {
        Fragment f = new FragmentResult();

        Bundle b = new Bundle();
        b.putInt("whichFragmentToLoad", 99);
        b.putInt("code", -1);
        b.putString("resultError", message);
        f.setArguments(b);

        this.getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        this.getActivity().getSupportFragmentManager().beginTransaction()
                .addToBackStack("Result")
                .replace(R.id.frag_container, f).commit();
    }

    /**
     * Used for the SBA type before MPIN is requested. It sends the local address rather than the
     * permanent one. The reply arrives as a CustomerCersaiEvent, and only a successful reply opens
     * the MPIN dialog.
     */
    private void submitCustomerCersaiData() {
        CustomerCersaiRequestDto requestDto = new CustomerCersaiRequestDto();
        requestDto.setCustomerId(aadhaarBlock.custMsisdn);
        requestDto.setFeSessionId(CustomerProfile.sessionId);
        requestDto.setChannel("RAPP");
        requestDto.setMaritalStatus(aadhaarBlock.maritalStatus);
        requestDto.setFatherName(aadhaarBlock.fatherName);
        requestDto.setMotherMaidenName(aadhaarBlock.motherMaidenName);
        requestDto.setAmount(aadhaarBlock.amount);
        requestDto.setOccupation(aadhaarBlock.occupation);
        requestDto.setAnnualIncome(aadhaarBlock.annualIncome);
        requestDto.setAgriculturalIncome(aadhaarBlock.agriculturalIncome);
        requestDto.setNonAgriculturalIncome(aadhaarBlock.nonAgriculturalIncome);
        requestDto.setCustType(aadhaarBlock.custType);
        requestDto.setMsme(aadhaarBlock.msme);
        requestDto.setPan(aadhaarBlock.pan);
        // Here the PAN acknowledgement date is parsed with dashes as separators, like the
        // nominee and guardian dates below; the KUA PAN screen stores it with slashes.
        requestDto.setPanAckDate(Util.convertDate("dd-MM-yyyy", "yyyy-MM-dd", aadhaarBlock.panAckDate.replace('/', '-')));
        requestDto.setPanAckNo(aadhaarBlock.panAckNo);
        requestDto.setVer(Constants.DEFAULT_VERSION);
        requestDto.setDbtConsent(aadhaarBlock.dbtConsent);
        requestDto.setCurrAddressSameAsPerAddress(aadhaarBlock.isCrrAddrSameAsPerAddr);
        requestDto.setNomineeRequired(aadhaarBlock.nomineeIsChecked);
        // Sweep-out consent is set only when sweep is enabled. Otherwise the field is left at
        // whatever the DTO holds by default.
        if(aadhaarBlock.isSweepEnabled){
            requestDto.setSweepOutConsent(aadhaarBlock.isSweepOutConsent);
        }

        CustomerCersaiRequestDto.Address address = requestDto.new Address();
        address.setCity(aadhaarBlock.localCity);
        address.setDistrict(aadhaarBlock.localDistrict);
        address.setZip(aadhaarBlock.localPostalCode);
        address.setState(aadhaarBlock.localState);
        address.setLine1(aadhaarBlock.localAddress1);
        address.setLine2(aadhaarBlock.localAddress2);
        address.setLine3(aadhaarBlock.localAddress3);
        address.setLine4(aadhaarBlock.localAddress4);

        CustomerCersaiRequestDto.NomineeDetails customer1CersaiNominee = requestDto.new NomineeDetails();
        customer1CersaiNominee.setNomineeFname(aadhaarBlock.nomineeFname);
        customer1CersaiNominee.setNomineeMname(aadhaarBlock.nomineeMname);
        customer1CersaiNominee.setNomineeLname(aadhaarBlock.nomineeLname);
        customer1CersaiNominee.setNomineedateOfBirth(Util.convertDate("dd-MM-yyyy", "yyyy-MM-dd",aadhaarBlock.nomineeDob));
        customer1CersaiNominee.setNomineeRelationship(aadhaarBlock.nomineeRelationship);
        customer1CersaiNominee.setNomineeAddress1(aadhaarBlock.nomineelocalAddress1);
        customer1CersaiNominee.setNomineeAddress2(aadhaarBlock.nomineelocalAddress2);
        customer1CersaiNominee.setNomineeAddress3(aadhaarBlock.nomineelocalAddress3);
        customer1CersaiNominee.setNomineeAddress4(aadhaarBlock.nomineelocalAddress4);
        customer1CersaiNominee.setNomineeDistrict(aadhaarBlock.nomineelocalDistrict);
        customer1CersaiNominee.setNomineeCity(aadhaarBlock.nomineelocalCity);
        customer1CersaiNominee.setNomineeZip(aadhaarBlock.nomineelocalPostalCode);
        customer1CersaiNominee.setNomineeState(aadhaarBlock.nomineelocalState);
        // The flag is inverted: a nominee with a separate correspondence address taken is sent as
        // currAddressSame false. The guardian below follows the same rule.
        customer1CersaiNominee.setCurrAddressSame(!aadhaarBlock.isNomineeCorrespondanceAddressTaken);

        CustomerCersaiRequestDto.GuardianDetails customer1CersaiGaurdian = requestDto.new GuardianDetails();
        customer1CersaiGaurdian.setGuardianFname(aadhaarBlock.gaurdianFname);
        customer1CersaiGaurdian.setGuardianMname(aadhaarBlock.gaurdianMname);
        customer1CersaiGaurdian.setGuardianLname(aadhaarBlock.gaurdianLname);
        customer1CersaiGaurdian.setGuardianDateOfBirth(Util.convertDate("dd-MM-yyyy", "yyyy-MM-dd",aadhaarBlock.gaurdianDob));
        // Unlike the customer detail request, this request also carries the guardian's age.
        customer1CersaiGaurdian.setGuardianAge(aadhaarBlock.gaurdianAge);
        customer1CersaiGaurdian.setGuardianRelationship(aadhaarBlock.guardianRelationship);
        customer1CersaiGaurdian.setGuardianZip(aadhaarBlock.guardianPostalCode);
        customer1CersaiGaurdian.setGuardianDistrict(aadhaarBlock.guardianDistrict);
        customer1CersaiGaurdian.setGuardianCity(aadhaarBlock.guardianCity);
        customer1CersaiGaurdian.setGuardianState(aadhaarBlock.guardianState);
        customer1CersaiGaurdian.setGuardianAddress1(aadhaarBlock.guardianAddress1);
        customer1CersaiGaurdian.setGuardianAddress2(aadhaarBlock.guardianAddress2);
        customer1CersaiGaurdian.setGuardianAddress3(aadhaarBlock.guardianAddress3);
        customer1CersaiGaurdian.setGuardianAddress4(aadhaarBlock.guardianAddress4);
        customer1CersaiGaurdian.setCurrAddressSame(!aadhaarBlock.isGuardianCorrespondanceAddressTaken);

        // The nested objects are attached only after all of them are filled, just before
        // submission.
        requestDto.setLocalAddress(address);
        requestDto.setNomineeDetails(customer1CersaiNominee);
        requestDto.setGuardianDetails(customer1CersaiGaurdian);

        requestDto.setActivationCharges(aadhaarBlock.activationCharge);

        // Uses the same loading-dialog and executor pattern as putCustomerDetail.
        // onCustomerCersaiDetailsSubmitted dismisses the dialog.
        DialogUtil.showLoadingDialog(getContext());
        ThreadUtils.getSingleThreadedExecutor()
                .submit(new CustomerCersaiTask(requestDto));
    }

    /**
     * Any result with request code 1, the code also given to the MPIN dialog as its target,
     * restarts location setup through initiateLocation(true).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1) {
            initiateLocation(true);
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the view id between the authenticate button and the terms close button.
        int id = view.getId();
        if (id == R.id.btn_frag_onboard_aadhaar5_authenticate) {
            // Every authenticate click first scrolls the consent card into view, before any
            // checks.
            mScrollView.smoothScrollTo(0, mConsentView.getTop());
            // For the SBA type, until CERSAI succeeds the click only submits CERSAI data or asks
            // for location, and then returns. MPIN is started by the CERSAI bus event. After
            // CERSAI succeeds, clicks fall through to the MPIN logic below.
            if (AadhaarBlock.isCustTypeSBA(aadhaarBlock.custType)){
                if(!isCustomerCersaiDetailsSubmitted) {
                    // Needs fine-location permission and location turned on; otherwise
                    // initiateLocation(true) is called. Submission goes ahead only when both
                    // LocationUtil checks return true, and any other result shows
                    // latlon_not_match.
                    if(PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
                        if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                            submitCustomerCersaiData();
                        } else {
                            Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                        }
                    } else {
                        initiateLocation(true);
                    }
                    return;
                }

            } else{

                // For non-SBA customers, an unticked declaration shows a toast, clears the consent
                // flag and stops. A ticked box sets the flag that putCustomerDetail sends.
                if(!checkDeclaration.isChecked()) {
                    Toast.makeText(getContext(), getResources().getString(R.string.message_accept_terms_condition),
                            Toast.LENGTH_SHORT).show();
                    aadhaarBlock.isWalletCustomerConcent = false;
                    return;
                } else {
                    aadhaarBlock.isWalletCustomerConcent = true;
                }
            }

            // Once MPIN has been verified, repeat clicks skip the dialog and call
            // onMpinValidateSuccess directly after the location gate, which submits again. This
            // happens, for example, after an offline error.
            if(isMpinVarified) {
                if(PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
                    if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                        onMpinValidateSuccess();
                    } else {
                        Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                    }
                } else {
                    initiateLocation(true);
                }
            } else{
                // On the first pass, the MPIN dialog opens only after the same permission,
                // location-enabled and LocationUtil checks.
                if(PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
                    if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                        doVerifyWork();
                    } else {
                        Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                    }
                } else {
                    initiateLocation(true);
                }

            }

        } else if (id == R.id.btn_onboard5_tc_close) {
            // Loading about:blank clears the terms page. The next tap on the link reloads it
            // through loadWebView.
            tcLayout.setVisibility(View.GONE);
            webView.loadUrl("about:blank");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // disable screen recording for this screen
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with a null parent, then registers on the bus before init runs. Registering
        // here pairs with unregistering in onDestroyView, so each view creation adds exactly one
        // registration.
        mView = inflater.inflate(R.layout.frag_onboard_summary, null);
        BusProvider.getInstance().register(this);
        init();

        return mView;
    }

    @Override
    public void onDestroyView() {
        BusProvider.getInstance().unregister(this);
        super.onDestroyView();
    }

    /**
     * On success the flag is set and the MPIN dialog opens straight away, with no further location
     * check. On failure the flag stays false and the server's message is shown, so the next click
     * resubmits CERSAI.
     */
    @Subscribe
    public void onCustomerCersaiDetailsSubmitted(CustomerCersaiEvent customerDetailEvent) {
        DialogUtil.dismissLoadingDialog();
        MetaResponse response = customerDetailEvent.getResponse();
        if (response.isSuccessful()) {
            isCustomerCersaiDetailsSubmitted = true;
            doVerifyWork();
        } else {
            isCustomerCersaiDetailsSubmitted = false;
            Util.showErrorAlert(getContext(), response.getMessageText());
        }
    }

    /**
     * Success deletes the customer image and opens the success result. An offline error shows only
     * a toast and keeps the image, leaving the user on this screen with isMpinVarified still true.
     * Any other failure deletes the image and opens the error result.
     */
    @Subscribe
    public void onCustomerDetailSubmitted(CustomerDetailEvent customerDetailEvent) {
        DialogUtil.dismissLoadingDialog();
        MetaResponse response = customerDetailEvent.getResponse();
        if (response.isSuccessful()) {
            deleteCutomerImage();
            navigateToSuccess(response.getMessageText());
        } else if (response.isNotOnlineError()) {
            Toast.makeText(getContext(), response.getMessageText(), Toast.LENGTH_LONG).show();
        } else {
            deleteCutomerImage();
            showErrorResultScreen(response.getMessageText());
        }
    }

    /**
     * Resets the flag and replaces this screen with the error result carrying the dialog's
     * message.
     */
    @Override
    public void onMpinValidateFailure(String message) {
        isMpinVarified = false;
        showErrorResultScreen(message);
    }

    /**
     * Called by the MPIN dialog and also directly from onClick once MPIN has been verified. SBA
     * type goes to e-sign registration; other types submit the customer detail request.
     */
    @Override
    public void onMpinValidateSuccess() {
        isMpinVarified = true;
        if(AadhaarBlock.isCustTypeSBA(aadhaarBlock.custType)) {
            openEsignFlow();
        }else{
            putCustomerDetail();
        }
    }

    /**
     * Both analytics hooks return null for this screen.
     */
    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }
}
