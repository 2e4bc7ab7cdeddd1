package com.zalmevex.agilelabs.prepaid.fragment;

import android.text.TextWatcher;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;
import com.zalmevex.agilelabs.prepaid.PrepaidModule;
import com.zalmevex.agilelabs.prepaid.R;
import com.zalmevex.agilelabs.prepaid.model.AddressBeanList;
import com.zalmevex.agilelabs.prepaid.model.AuthMethodItem;
import com.zalmevex.agilelabs.prepaid.model.ESimPrepaidRequest;
import com.zalmevex.agilelabs.prepaid.model.Id;
import com.zalmevex.agilelabs.prepaid.model.OcrQrDataDto;
import com.zalmevex.agilelabs.prepaid.model.PersonalBean;
import com.zalmevex.agilelabs.prepaid.model.ProofDocumentData;
import com.zalmevex.agilelabs.prepaid.model.staticdata.Country;
import com.zalmevex.agilelabs.prepaid.model.staticdata.PoaPoiList;
import com.zalmevex.agilelabs.prepaid.model.staticdata.RelationList;
import com.zalmevex.agilelabs.prepaid.model.validateposimage.ValidatePosImageResponse;
import com.zalmevex.agilelabs.prepaid.network.PrepaidNetworkController;
import com.zalmevex.agilelabs.prepaid.network.WebResponseWrapper;
import com.zalmevex.agilelabs.prepaid.utils.CamManager;
import com.zalmevex.agilelabs.prepaid.utils.CustomerValidationUtils;
import com.zalmevex.agilelabs.prepaid.utils.PersonalValidationUtils;
import com.zalmevex.agilelabs.prepaid.utils.PrepaidConstants;
import com.zalmevex.agilelabs.prepaid.utils.QROCRScanner;
import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.zalmevex.agilelabs.prepaid.utils.YOBUtils;
import com.zalmevex.agilelabs.prepaid.widgets.ClickToSelectEditText;
import com.zalmevex.agilelabs.prepaid.widgets.ConnectionTypeView;
import com.zalmevex.agilelabs.prepaid.widgets.CustomerAddressView;
import com.zalmevex.agilelabs.prepaid.widgets.DatePickerEditTextEKYC;
import com.zalmevex.agilelabs.prepaid.widgets.DeclarationOtpView;
import com.zalmevex.agilelabs.prepaid.widgets.EmailOtpView;
import com.zalmevex.agilelabs.prepaid.widgets.ProofDocumentView;
import com.zalmevex.agilelabs.prepaid.widgets.ProofDocumentViewReferee;
import com.google.android.material.textfield.TextInputLayout;
import com.library.applicationcontroller.validateUtils.CommonUtilities;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CreateCAFFragment extends BaseFragment implements View.OnClickListener , ProofDocumentView.ProofDocListener , CustomerAddressView.CustomerAddressListener , ConnectionTypeView.ConnectionTypeListener, DeclarationOtpView.DeclarationOtpListener, CamManager.CamListener, ProofDocumentViewReferee.ProofDocListenerReferee {

    public TextInputLayout customerNameLayout, fatherNameLayout2,dobLayout, genderLayout, relationLayout, exactDobLayout, alternateNumberLayout,
            existingConnectionsLayout,extraDetailsLayout,authMethodLayout;

    public DeclarationOtpView customerDeclarationView,posDeclarationView;
    public ProofDocumentView poiProofView;
    public ProofDocumentViewReferee refereePoiView;
    public ProofDocumentView poaProofView;
    public PoaPoiList poaList;
    public EmailOtpView emailOtpView;
    private TextView statusText;
    public TextView messageText;
    public ClickToSelectEditText relationSelector;
    public CustomerAddressView addressView,permanentAddressView;

    public TextInputLayout totalConnectionsLayout, airtelCountLayout, bsnlCountLayout, ideaCountLayout, jioCountLayout, vodafoneCountLayout, mtnlCountLayout;
    public ConnectionTypeView connectionTypeView;
    public DatePickerEditTextEKYC dobPicker;
    protected String dateOfBirth;
    public ClickToSelectEditText countryEditText;

    private String consentMode;
    private String consentKey;
    private Boolean cachedFlag;
    private String pendingRequestKey;
    private String selectedValue;
    private String countryCode;
    private OcrQrDataDto ocrQrData;
    private Boolean comingFromHomeCountry;

    private final TextWatcher pinCodeWatcher;
    private final TextWatcher mobileWatcher;
    public final TextWatcher emailWatcher;
    protected boolean isSubmitting;
    private final int cameraRequestCode;
    private final int cameraRequestCode2;

    public CamManager camManager;

    private View confirmView;

    private Boolean aadhaarVerified,addressVerified,documentVerified;


    /**
     * Returns 0 for an empty field or any text that does not parse, so callers cannot tell "0
     * typed" from "blank" or "garbage"; e.g. " 3 " gives 3, "3a" gives 0.
     */
    public int parseIntFromLayout(TextInputLayout layout) {
        if (Utils.hasText(layout.getEditText().getText().toString().trim())) {
            try {
                return Integer.parseInt(layout.getEditText().getText().toString().trim());
            } catch (Exception e) {
                return 0;
            }
        }
        return 0;
    }

    /**
     * Matches the country name case-insensitively and selects only the first match; does nothing
     * if the item list is null or empty. A null nationality throws here once the list has items.
     */
    private void selectCountryByName(String nationality) {
        if (countryEditText.getmItems() == null || countryEditText.getmItems().size() == 0) {
            return;
        }

        for (int i = 0; i < countryEditText.getmItems().size(); i++) {
            // Items are cast to Country, so the selector must have been filled with Country
            // objects before this runs.
            if (nationality.equalsIgnoreCase(((Country) countryEditText.getmItems().get(i)).getCountryName())) {
                countryEditText.setSelectedItem(i,true);
                break;
            }
        }
    }

    @Override
    public ProofDocumentData getProofData() {
        // Both POI image entries are dropped from the shared image map before the POA data is
        // returned, so callers lose any captured POI front and back images as a side effect.
        camManager.getImageMap().remove("POI_front_image".toLowerCase(Locale.ENGLISH));
        camManager.getImageMap().remove("POI_back_image".toLowerCase(Locale.ENGLISH));
        return poaProofView.getProofDocumentData();

    }

    protected void resetPoaState() {
        dateOfBirth = "";
        isSubmitting = false;
        exactDobLayout.setVisibility(View.GONE);
    }
    /**
     * Assumes the parent fragment is a PrepaidContainerFragment; any other parent throws
     * ClassCastException.
     */
    public List getContainerList()
    {
        return ((PrepaidContainerFragment) getParentFragment()).getCountries2();

    }


    public void setAuthMethodListener()
    {

        ((ClickToSelectEditText)authMethodLayout.getEditText()).setOnItemSelectedListener(new ClickToSelectEditText.OnItemSelectedListener<AuthMethodItem>() {
            @Override
            public void onItemSelected(AuthMethodItem authMethodItem, int position,boolean isOnTouch) {
                // Each branch sets exactly one of the three verified flags to TRUE and the other
                // two to FALSE; setConsentDoneVia and validateAllFields read these flags to pick
                // the consent channel and the mandatory fields.
                switch (authMethodItem.getKey()) {
                    case "MOBILE":
                        alternateNumberLayout.setVisibility(View.VISIBLE);
                        relationLayout.setVisibility(View.VISIBLE);
                        customerDeclarationView.setOtpContainerVisibility(true);
                        customerDeclarationView.setEmailOtpContainerVisibility(false);
                        setNameVerified(CreateCAFFragment.this, Boolean.TRUE);
                        setAddressVerified(CreateCAFFragment.this, Boolean.FALSE);
                        setDocumentVerified(CreateCAFFragment.this, Boolean.FALSE);
                        setLastScannedValue(CreateCAFFragment.this, "MOBILE");
                        emailOtpView.getEmailLayout().setHint("Enter Email id");
                        updateDeclaration();
                        customerDeclarationView.getSendOtp().setText("Send OTP");
                        customerDeclarationView.getSendEmailOtp().setText("Send OTP");
                        // OTP send counters are reset so that switching method gives a fresh
                        // resend allowance and the button label goes back to "Send OTP".
                        customerDeclarationView.sendCount=0;
                        customerDeclarationView.emailSendCount=0;
                        break;
                    case "EMAIL":
                        customerDeclarationView.setEmailOtpContainerVisibility(true);
                        customerDeclarationView.setOtpContainerVisibility(false);
                        alternateNumberLayout.setVisibility(View.GONE);
                        relationLayout.setVisibility(View.GONE);
                        DeclarationOtpView.debugFlag=true;
                        setAddressVerified(CreateCAFFragment.this, Boolean.TRUE);
                        setNameVerified(CreateCAFFragment.this, Boolean.FALSE);
                        setDocumentVerified(CreateCAFFragment.this, Boolean.FALSE);
                        setLastScannedValue(CreateCAFFragment.this, "EMAIL");
                        emailOtpView.getEmailLayout().setHint("Enter Email id*");
                        updateDeclaration();
                        customerDeclarationView.getSendOtp().setText("Send OTP");
                        customerDeclarationView.getSendEmailOtp().setText("Send OTP");
                        customerDeclarationView.sendCount=0;
                        customerDeclarationView.emailSendCount=0;

                        break;
                    // The NONE branch does not reset the OTP counters or button labels, so values
                    // from an earlier MOBILE or EMAIL selection carry over.
                    case "NONE":
                        customerDeclarationView.setNoneViewGone(true);
                        alternateNumberLayout.setVisibility(View.GONE);
                        relationLayout.setVisibility(View.GONE);

                        setDocumentVerified(CreateCAFFragment.this, Boolean.TRUE);
                        setNameVerified(CreateCAFFragment.this, Boolean.FALSE);
                        setAddressVerified(CreateCAFFragment.this, Boolean.FALSE);
                        setLastScannedValue(CreateCAFFragment.this, "NONE");
                        emailOtpView.getEmailLayout().setHint("Enter Email id");
                        updateDeclaration();
                        break;

                }
                // NONE or EMAIL consent fixes the count picker to 0. Under mobile consent it
                // starts at 1 and then follows the relation: OWN gives 1 and any other relation
                // gives 0.
                if (checkNoneOrEmailConsent(CreateCAFFragment.this)) {
                    setupConnectionCountPicker(0);
                }
                else if ((getMobileConsentFlag(CreateCAFFragment.this)!=null && getMobileConsentFlag(CreateCAFFragment.this))||
                        (getConsentMode(CreateCAFFragment.this)!=null  && getConsentMode(CreateCAFFragment.this).equalsIgnoreCase("MOBILE"))) {

                    setupConnectionCountPicker(1);
                    // The relation listener is replaced on every auth-method change, so only the
                    // most recent one is active.
                    relationSelector.setOnItemSelectedListener(new ClickToSelectEditText.OnItemSelectedListener<RelationList>() {
                        @Override
                        public void onItemSelected(RelationList relationList, int position, boolean isOnTouch) {
                            if ("OWN".equalsIgnoreCase(relationList.getKey())) {
                                setupConnectionCountPicker(1);

                            } else {
                                setupConnectionCountPicker(0);

                            }
                        }
                    });
                } else {
                    relationSelector.setOnItemSelectedListener(new ClickToSelectEditText.OnItemSelectedListener<RelationList>() {
                        @Override
                        public void onItemSelected(RelationList relationList, int position, boolean isOnTouch) {
                            if ("OWN".equalsIgnoreCase(relationList.getKey())) {
                                setupConnectionCountPicker(1);

                            } else {
                                setupConnectionCountPicker(0);

                            }
                        }
                    });
                }
                // Declaration text and channel flags are refreshed after every selection so the
                // declaration view matches the newly chosen method.
                customerDeclarationView.showPlaceholderDeclaration();
                customerDeclarationView.setChannelFlags(getMobileConsentFlag(CreateCAFFragment.this), getEmailConsentFlag(CreateCAFFragment.this), getDocumentVerified(CreateCAFFragment.this));

            }
        });

    }

    @Override
    public void onProofTypeChanged(boolean isPoa, String selectedType) {
        // Scanned OCR/QR data is unlocked first. It is then cleared only when the newly selected
        // proof type matches the kind it was scanned as, which means switching to the same kind
        // discards the prefilled values.
        if(ocrQrData!=null) {
            QROCRScanner.getInstance().setFieldsEnabled(true, ocrQrData.isPOI(), customerNameLayout, fatherNameLayout2, dobLayout,
                    genderLayout, poiProofView, poaProofView, addressView);

            if (ocrQrData.isPOI() == selectedType.equalsIgnoreCase("POI")) {
                QROCRScanner.getInstance().resetFields(ocrQrData.isPOI(), customerNameLayout, fatherNameLayout2, dobLayout,
                        genderLayout, poiProofView, poaProofView, addressView);
                ocrQrData = null;
            }

        }


        if (selectedType.equalsIgnoreCase("POA")) {
            // The POA-event flag is held only while the POI view is being adjusted, then cleared
            // at the end of this branch.
            poiProofView.setPoaEvent(true);
            boolean poiHasData = false;
            // poiProofView has already been dereferenced just above, so this null check cannot
            // protect against a null view.
            if(poiProofView!=null) {
                String poiNo = poiProofView.getProofImageNumber();
                String frontKey=poiProofView.getFrontImageKey();
                String backKey=poiProofView.getBackImageKey();
                // POI counts as filled if it has a document number or either image in the camera
                // map; filled POI is never overwritten below.
                poiHasData = Utils.hasText(poiNo)||camManager.getImageMap().containsKey(frontKey)||camManager.getImageMap().containsKey(backKey);
            }

            if (isPoa) {
                // A non-null comingFromHomeCountry hides the "same" checkbox whether it is true or
                // false; the checkbox is shown only when the value is null.
                if(comingFromHomeCountry!=null && comingFromHomeCountry){
                    poiProofView.hideSameCheckBox();
                }
                else if(comingFromHomeCountry!=null && !comingFromHomeCountry){
                    poiProofView.hideSameCheckBox();
                }
                else {
                    poiProofView.showSameCheckBox();
                }

                // If POI has data, keep it as is
                if (poiHasData) {
                    poiProofView.setSame(false);
                } else {
                    // With an empty POI, the POI view is marked as the same document as POA and
                    // reset, so the user does not have to enter it twice.
                    poiProofView.enableForEntry();
                    poiProofView.setSame(true);
                    poiProofView.resetToDefault();
                }

            }else {
                poiProofView.hideSameCheckBox();
                // When POA is not the active flow, a "same" link is undone only if POI is still
                // empty, which leaves POI open for separate entry.
                if(!poiHasData&&poiProofView.isSameChecked()) {
                    poiProofView.setSame(false);
                    poiProofView.enableForEntry();
                }
            }
            poiProofView.setPoaEvent(false);

        } else {

            poiProofView.enableForEntry();
            poiProofView.setSame(false);
            poiProofView.refreshSelected();

        }
        setFieldsEnabled(true,isPoa);


        // Choosing POA clears the name and address fields, so values from a previous document do
        // not carry into the new one.
        if(selectedType.equalsIgnoreCase("POA")){
            clearNameFields();
            clearAddressView();
        }
    }

    @Override
    public void validatePosImage(PrepaidConstants.PosImageValidateListener listener) {

        // When the module is not configured, validation passes immediately without a network call.
        if(!PrepaidModule.getInstance().isConfigured()) {
            listener.onValidate();
        }else {
            showLoaderWithMessage("Validation POS Image...");
            PrepaidNetworkController.createInstance().validatePosImage(getSessionId(), getPosFlowId(), new WebResponseWrapper<ValidatePosImageResponse>(this) {
                @Override
                public void onFailure(String errorMessage) {
                    super.onFailure(errorMessage);
                    listener.onFail(null);
                }

                @Override
                public void onSuccess(ValidatePosImageResponse response) {
                    hideLoader();
                    // A non-"200" code fails with the server message. Result status "0" fails with
                    // the face-auth message, while "1" and "2" pass. Any other status calls
                    // neither listener method, so the caller gets no callback.
                    if(!response.getStatus().getCode().equalsIgnoreCase("200")){
                        listener.onFail(response.getStatus().getMessage());
                    }else {

                        switch (response.getResult().getStatus()){
                            case "0" :
                                listener.onFail(response.getResult().getFaceAuthMessage());
                                break;
                            case "1" :
                            case "2" : listener.onValidate();
                                break;
                        }
                    }


                }
            });
        }
    }

    /**
     * Limits the date-of-birth picker to the given year, for example "1990" allows 1 Jan through
     * 31 Dec 1990, which suggests months are zero-based (0 and 11). Non-numeric text instead
     * resets the POA state and hides the exact-date field.
     */
    protected void applyYearOfBirth(String yearText) {
        try {
            int year = Integer.parseInt(yearText);
            dobPicker.setYob(year);
            dobPicker.setTil(exactDobLayout);
            dobPicker.setMax(YOBUtils.INSTANCE.dateOf(31, 11, year));
            dobPicker.setMin(YOBUtils.INSTANCE.dateOf(1, 0, year));

        } catch (NumberFormatException e) {
            resetPoaState();
        }
    }
    public void showAuthMethodSelector() {
        authMethodLayout.setVisibility(View.VISIBLE);
        alternateNumberLayout.setVisibility(View.GONE);
        relationLayout.setVisibility(View.GONE);
        ClickToSelectEditText clickToSelect2 = (ClickToSelectEditText) authMethodLayout.getEditText();

        // The first entry of the auth-method map becomes the default selection, so the map's
        // iteration order decides the default.
        List<AuthMethodItem> authMethodItems = new ArrayList<>(buildAuthMethodMap().values());
        clickToSelect2.setItems(authMethodItems);
        clickToSelect2.setSelection(0);

        // Unless outstation is skipped, the form starts in the mobile-consent state, which matches
        // the MOBILE listener branch.
        if(!isOutstationSkipped()) {
            aadhaarVerified = true;
            addressVerified = false;
            documentVerified = false;
        }

        alternateNumberLayout.setVisibility(View.VISIBLE);
        relationLayout.setVisibility(View.VISIBLE);
        customerDeclarationView.setOtpContainerVisibility(true);
        customerDeclarationView.setEmailOtpContainerVisibility(false);
        posDeclarationView.setEmailOtpContainerVisibility(false);
        setAuthMethodListener();
        // The label is set after the listener is attached, so whether the default triggers the
        // listener depends on ClickToSelectEditText.
        clickToSelect2.setText(authMethodItems.get(0).getLabel());

    }
    List getParentItems()
    {
        return ((PrepaidContainerFragment) getParentFragment()).getDisabilities();

    }

    public void setConsentState(String consentMode, String consentKey, Boolean cachedFlag) {
        this.consentMode = consentMode;
        this.consentKey = consentKey;
        this.cachedFlag = cachedFlag;
    }

    @Override
    public void onLocationResolved(String state, String district, String city) {

    }

    /**
     * The request time is epoch milliseconds as a string, e.g. "1700000000000". The channel is
     * sent empty, and the request flag is fixed at "1".
     */
    protected ESimPrepaidRequest buildESimRequest(String eSimIdentity) {
        ESimPrepaidRequest request = new ESimPrepaidRequest();
        request.setRequestId(createRequestId());
        request.setEid(eSimIdentity);
        request.setMsisdn(connectionTypeView.getMobileNumber().trim());
        request.setSource(PrepaidModule.baseUrl);
        request.setLob("prepaid");
        request.setCircleId(PrepaidModule.getInstance().getOperatorId());
        request.setChannel("");
        request.setInteractionId(getSessionId());
        request.setRequestFlag("1");
        request.setRequestDateTime("" + System.currentTimeMillis());
        return request;
    }


    public boolean isConnectionSelected() {
        return connectionTypeView.validateAll();
    }

    /**
     * Priority order: a verified flag outranks consentMode for the same channel, and MOBILE
     * outranks EMAIL, which outranks NONE. If nothing matches, the request is left unchanged.
     */
    public void setConsentDoneVia(PersonalBean request) {
        if(aadhaarVerified!=null && aadhaarVerified){
            request.setCustomerConsentDoneVia("MOBILE");
            return;
        }
        if(consentMode!=null && consentMode.equalsIgnoreCase("MOBILE")){
            request.setCustomerConsentDoneVia("MOBILE");
            return;
        }
        if(addressVerified!=null && addressVerified){
            request.setCustomerConsentDoneVia("EMAIL");
            return;
        }
        if(consentMode!=null && consentMode.equalsIgnoreCase("EMAIL")){
            request.setCustomerConsentDoneVia("EMAIL");
            return;
        }
        if(documentVerified!=null && documentVerified){
            request.setCustomerConsentDoneVia("NONE");
            return;
        }
        if(consentMode!=null && consentMode.equalsIgnoreCase("NONE")){
            request.setCustomerConsentDoneVia("NONE");
            return;
        }
    }

    @Override
    public void onFieldEdited(int id, String newValue) {
        if (id == R.id.f3) {
            fetchPermanentCities();
        }
    }

    /**
     * Connection-count checks stop at the first failure. Email is required only under email
     * consent (addressVerified); otherwise it is checked only when something has been typed.
     */
    public boolean validateEmailSection() {
        boolean isValid = true;
        if(!Utils.validateNonEmptyWithToast(existingConnectionsLayout)){
            return false;
        }
        if (!Utils.validateNonEmptyWithToast(totalConnectionsLayout)) {
            return false;
        }
        if(!validateConnectionCount()){
            return false;
        }

        String inputEmail = emailOtpView.getEmailEditText().getText().toString();

        if (addressVerified!=null && addressVerified) {
            // Mandatory email
            if (!Utils.isValidEmail(inputEmail)) {
                emailOtpView.getEmailLayout().setHint(R.string.N0);
                emailOtpView.getEmailLayout().requestFocus();
                Utils.showToast("Please enter a valid email id");
                isValid = false;
            }
        } else {
            // Optional email: validate only if user entered something
            if (inputEmail.length() > 0 && !Utils.isValidEmail(inputEmail)) {
                emailOtpView.getEmailLayout().setHint(R.string.N0);
                emailOtpView.getEmailLayout().requestFocus();
                Utils.showToast("Please enter a valid email id");
                isValid = false;
            }
        }

        return isValid;
    }

    public void updateDeclaration() {


        try {
            if(PrepaidModule.getInstance().useConfiguredDeclaration()){
                customerDeclarationView.setDeclaration((String) getConfigMap().get(getDeclarationKey()));
            }
             else {
                customerDeclarationView.setDeclaration(((PrepaidContainerFragment) getParentFragment()).getCustomerDeclaration2());

             }
        }catch (Exception e){
            e.printStackTrace();
            PrepaidModule.getInstance().startAadhaarAuth(getActivity());
            Utils.showToast("Something went wrong. Please retry(1001)");
        }

    }

    @Override
    public int getMinDateDays(){
        return getPassportExpiryDays();
    }


    /**
     * Checks stop at the first failure, in screen order, and each step shows its own message or
     * toast.
     */
    public boolean validateAllFields() {

        Pair<String, String> namesPair = getFormattedNamePair();
        if(Utils.isSameOrBothEmpty(namesPair.first,namesPair.second)) {
            showMessageDialog(getString(R.string.h));
            return false;
        }

        if(!PersonalValidationUtils.validateField(PersonalValidationUtils.FIELD.CUSTOMER_NAME,customerNameLayout)) {
            return false;
        }

        if (!Utils.validateNonEmptyWithToast(dobLayout)) {
            return false;
        }
        // The POA issue date is checked against the DOB. The POI issue date is dropped when POI is
        // marked the same as POA, so the same date is not checked twice.
        String poiIssueDateStr = Utils.isNonBlankField(poaProofView.issueDate) ? poaProofView.issueDate : null;
        String poiExpiryDateStr =  poiProofView.isSameChecked()? null : Utils.isNonBlankField(poiProofView.issueDate) ? poiProofView.issueDate : null;

        if (!Utils.validateIssueDates(dobLayout, poiIssueDateStr, poiExpiryDateStr)) {
            return false;
        }
        if (!Utils.validateNonEmptyWithToast(genderLayout)) {
            return false;
        }
        // Relation is required only when the parent list has entries.
        if (!(getParentList() == null || getParentList().size() <= 0) && !Utils.validateNonEmptyWithToast(relationLayout)) {
            return false;
        }

        if(!PersonalValidationUtils.validateField(PersonalValidationUtils.FIELD.FATHER_NAME,fatherNameLayout2)) {
            return false;
        }

        // Auth method is required only once all three verified flags have been set, meaning the
        // selector has been shown.
        if(aadhaarVerified!=null && addressVerified!=null && documentVerified!=null) {
            if (!Utils.validateNonEmptyWithToast(authMethodLayout)) {
                return false;
            }
        }
        if(addressVerified!=null && addressVerified) {
            if (!Utils.validateNonEmptyWithToast(emailOtpView.getEmailLayout()) || !Utils.isValidEmail(emailOtpView.getEmailEditText().getText().toString())) {
                return false;

            }

        }else{
            if(aadhaarVerified!=null && aadhaarVerified) {

                if (!Utils.validateNonEmptyWithToast(alternateNumberLayout)
                        || !Utils.validateMobileField(alternateNumberLayout)) {
                    return false;
                }
            }

        }

        // Rejects an alternate number equal to the customer type or brand name, or one where both
        // values are empty, so a blank alternate number fails here even when it is optional.
        if(!Utils.isSameOrBothEmpty(alternateNumberLayout.getEditText().getText().toString().trim(), PrepaidModule.getInstance().getCustomerType())
                && !Utils.isSameOrBothEmpty(alternateNumberLayout.getEditText().getText().toString().trim(), PrepaidModule.getInstance().getBrandName())){
            alternateNumberLayout.setError(null);
        }else {
            alternateNumberLayout.setError("POS number & Customer alternate number cannot be same.");
            alternateNumberLayout.requestFocus();
            showMessageDialog("POS number & Customer alternate number cannot be same.");
            return false;
        }

        if (!validatePwdDocuments()) {
            return false;
        }

        if (!addressView.validate()) {
            return false;
        }
        return permanentAddressView.validate();

    }
    public void setSelectedKey(String key){
        pendingRequestKey = key;
    }

    @Override
    public AddressBeanList getSameAddress() {
        AddressBeanList addressBeanList = addressView.getData();

        Id id=new Id();
        id.setAddressType("local");
        addressBeanList.setId(id);
        return addressBeanList;

    }



    public boolean isAlwaysValid() {
        return true;
    }

    public void setOptionalViewVisible(boolean checked) {
        if (!checked) {
            confirmView.setVisibility(View.VISIBLE);
        } else {
            confirmView.setVisibility(View.GONE);
        }
    }
    /**
     * Returns "" when the total is 0. For Airtel 2 and JIO 1 the result is "Airtel 2, JIO 1".
     */
    public String buildOperatorSummary() {
        if(parseIntFromLayout(totalConnectionsLayout)==0)
            return "";
        int airtel = parseIntFromLayout(airtelCountLayout);
        int idea = parseIntFromLayout(ideaCountLayout);
        int vodafone = parseIntFromLayout(vodafoneCountLayout);
        int jio = parseIntFromLayout(jioCountLayout);
        int bsnl = parseIntFromLayout(bsnlCountLayout);
        int mtnl = parseIntFromLayout(mtnlCountLayout);

        StringBuilder summary = new StringBuilder();

        if (airtel > 0) summary.append("Airtel ").append(airtel).append(", ");
        if (idea > 0) summary.append("Idea ").append(idea).append(", ");
        if (vodafone > 0) summary.append("Vodafone ").append(vodafone).append(", ");
        if (jio > 0) summary.append("JIO ").append(jio).append(", ");
        if (bsnl > 0) summary.append("BSNL ").append(bsnl).append(", ");
        if (mtnl > 0) summary.append("MTNL ").append(mtnl).append(", ");

        // If the total is non-zero but every per-operator count is 0, the builder is empty and
        // substring(0, -2) throws StringIndexOutOfBoundsException.
        return summary.substring(0, summary.length() - 2).trim(); // remove trailing comma + space
    }

    public boolean validateCustomerName() {
        String validationResult = CustomerValidationUtils.INSTANCE.validateName(customerNameLayout.getEditText().getText().toString(), PrepaidModule.getInstance().getFullName(),PrepaidModule.getInstance().getSubscriberName());
        if (CommonUtilities.isNotBlank(validationResult)) {
            customerNameLayout.getEditText().setError(validationResult);
            customerNameLayout.getEditText().requestFocus();
            Utils.showToast(validationResult);
            return false;
        }
        return true;
    }

    @Override
    public void onScanRequested(String countryCode, PoaPoiList poaList, String nationalityFromView, String category) {
        this.countryCode = countryCode;
        this.poaList = poaList;
        // The transfer activity starts only for scannable document lists; the result comes back
        // under request code 1002.
        if (poaList != null && poaList.isScannable()) {
            startActivityForResult(PrepaidModule.getInstance().getTransferIntent(getActivity(), true), 1002);
        }
    }
}
