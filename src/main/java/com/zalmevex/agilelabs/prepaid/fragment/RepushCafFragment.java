/*
 * Reloads a previously submitted customer application request into the shared CAF form so it can
 * be corrected and sent again. newInstance stores the serialized request and the failure reason in
 * the arguments, and initData parses the request into cafRequest. onViewCreated detaches the pin
 * code watchers and runs inflateData, which fills personal details, NPIT data, transaction
 * details, addresses and visa details in that order, because later steps read customerType,
 * npitBean and customerConsentVia set by earlier ones. On submit, isFormValid runs its checks in
 * sequence, buildCafRequest writes the edited sections back into the same cafRequest object, and
 * submitCafRequest posts it with createRepushCaf. A success status code leads to
 * navigateAfterSubmit and file cleanup; any other response shows a dialog or toast.
 */
package com.zalmevex.agilelabs.prepaid.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalmevex.agilelabs.prepaid.PrepaidModule;
import com.zalmevex.agilelabs.prepaid.R;
import com.zalmevex.agilelabs.prepaid.model.AadhaarCreateCafRequestVO;
import com.zalmevex.agilelabs.prepaid.model.AadhaarCreateCafResponseVO;
import com.zalmevex.agilelabs.prepaid.model.AddressBeanList;
import com.zalmevex.agilelabs.prepaid.model.AuthMethodItem;
import com.zalmevex.agilelabs.prepaid.model.ClickToSelectStringItem;
import com.zalmevex.agilelabs.prepaid.model.ForeignNationalBean;
import com.zalmevex.agilelabs.prepaid.model.GenderItem;
import com.zalmevex.agilelabs.prepaid.model.NpitBean;
import com.zalmevex.agilelabs.prepaid.model.PersonalBean;
import com.zalmevex.agilelabs.prepaid.model.ProofDocumentData;
import com.zalmevex.agilelabs.prepaid.model.TransactionBean;
import com.zalmevex.agilelabs.prepaid.model.TransactionMasterRef;
import com.zalmevex.agilelabs.prepaid.model.UploadImageWrapper;
import com.zalmevex.agilelabs.prepaid.model.repushsubmit.RepushCreateCafResponseVO;
import com.zalmevex.agilelabs.prepaid.model.staticdata.Country;
import com.zalmevex.agilelabs.prepaid.model.staticdata.PoaPoiList;
import com.zalmevex.agilelabs.prepaid.model.staticdata.RelationList;
import com.zalmevex.agilelabs.prepaid.model.staticdata.VisaList;
import com.zalmevex.agilelabs.prepaid.network.PrepaidNetworkController;
import com.zalmevex.agilelabs.prepaid.network.WebResponseWrapper;
import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.library.applicationcontroller.utils.ClickToSelectEditText;
import com.zalmevex.agilelabs.prepaid.widgets.DeclarationOtpView;
import com.library.applicationcontroller.validateUtils.CommonUtilities;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Overrides CreateCAFFragment hooks (validation, request building, submission, isOptionalFlow) so
 * the shared form edits and resends an existing request instead of creating a new one.
 */
public class RepushCafFragment extends CreateCAFFragment {

    /**
     * Read from the "interactionId" argument and returned by getMsisdn, so it is what
     * navigateAfterSubmit passes as the MSISDN.
     */
    public String interactionId;
    /**
     * Shown to the user after the form is filled, but only when it has text.
     */
    public String failureReason;
    /**
     * Parsed in initData and reused for the resubmission: buildCafRequest overwrites its sections
     * in place, so anything it does not replace is sent exactly as originally loaded.
     */
    public AadhaarCreateCafRequestVO cafRequest;
    /**
     * Set by fillNpitBean; when null, validateName skips the database name comparison.
     */
    private NpitBean npitBean;
    /**
     * Kept as a Boolean so that null (unknown) leaves both home country radio buttons unchecked.
     */
    private Boolean isComingFromHomeCountry;
    /**
     * True when the loaded request carried MNP details; it gates the acquisition message and the
     * connection check in isFormValid.
     */
    private boolean hasMnpDetails;
    /**
     * Consent channel from the personal bean; null unless fillPersonalDetails found a personal
     * bean, and together with isEsimEnabled it drives the declaration section.
     */
    private String customerConsentVia;

    /**
     * Dereferences the transaction bean without a check, so it relies on fillTransactionDetails
     * calling it only after that bean was found and hasMnpDetails was assigned.
     */
    private void showCusdAcqMessage() {
        if (PrepaidModule.getInstance().isKycCompleted() && hasMnpDetails) {
            if (cafRequest.getTransactionBean().getCusdAcqCustMsg() != null)
                showMessageDialog(cafRequest.getTransactionBean().getCusdAcqCustMsg());

        }
    }


    private void inflateData() {

        // Guards against an inflate before initData has parsed the request; the form is then left
        // empty.
        if (cafRequest == null) {
            Utils.showToast("Error inflating data. Please try again.");
            return;
        }
        // Order matters: personal details set customerConsentVia and customerType, npitBean must
        // exist before fillTransactionDetails hands it to the connection view, and fillAddresses
        // reads customerType.
        fillPersonalDetails();
        fillNpitBean();
        fillTransactionDetails();
        fillAddresses();
        fillForeignNationalDetails();

        // customerConsentVia stays null if the personal bean was missing, which keeps the
        // alternate number layout disabled.
        if (isEsimEnabled() && customerConsentVia != null) {
            alternateNumberLayout.setEnabled(true);
        } else {
            alternateNumberLayout.setEnabled(false);
        }

    }

    /**
     * This class itself reads back only "interactionId", "failureReason" and "result"; the result
     * string must be the JSON form of an AadhaarCreateCafRequestVO.
     */
    public static BaseFragment newInstance(String interactionId, String posAgentInteractionId, String prospectId, String reason, String result, ArrayList frcPriceList) {
        final RepushCafFragment fragment = new RepushCafFragment();
        final Bundle args = new Bundle();
        args.putString("interactionId", interactionId);
        args.putString("posOnboardingInteractionId", posAgentInteractionId);
        args.putString("CAF_NUMBER", prospectId);
        args.putString("failureReason", reason);
        args.putString("result", result);
        args.putParcelableArrayList("FRC_PRICE_LIST", frcPriceList);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Matches ignoring case against the short codes of the base fragment's gender items, so "f"
     * finds an item whose code is "F". A null or unknown code matches nothing and yields an empty
     * string.
     */
    private String getGenderFromShortCode(String shortCode) {

        ArrayList<GenderItem> genderItemList = new ArrayList<>(CreateCAFFragment.buildGenderItems().values());
        for (GenderItem genderItem : genderItemList) {
            if (genderItem.getShortCode().equalsIgnoreCase(shortCode)) {
                return genderItem.getGender();
            }
        }

        return "";

    }


    /**
     * Addresses are sorted by type: "permanent" goes to addressView, "local" goes to
     * permanentAddressView, and "refree" fills the referee fields. Other types are ignored. If
     * several entries have the same type, the last one wins.
     */
    private void fillAddresses() {

        final ArrayList<AddressBeanList> addressBeanLists = cafRequest.getAddressBeanList();
        // A null or empty list returns before any view is touched, leaving the address views as
        // onViewCreated cleared them.
        if (addressBeanLists == null || addressBeanLists.size() == 0) return;
        // Starting from empty beans keeps the comparison below valid when a type is missing; if
        // neither permanent nor local is present, both serialize alike and the same-address box
        // ends up checked.
        AddressBeanList permanentAddress = new AddressBeanList();
        AddressBeanList communicationAddress = new AddressBeanList();
        // Stays null unless a referee address is found; that null is what allows the same-address
        // checkbox to stay editable for local customers.
        AddressBeanList refereeAddress = null;
        try {

            for (AddressBeanList address : addressBeanLists) {
                if (address == null) continue;

                switch (address.getId().getAddressType()) {
                    case "permanent":
                        addressView.setData(address);
                        permanentAddress = address;
                        break;
                    case "local":
                        permanentAddressView.setData(address);
                        communicationAddress = address;
                        break;
                    case "refree":
                        fillAddressFields(address);
                        refereeAddress = address;
                        break;
                }

            }

            // Ids hold the address type, so they are cleared before serializing; otherwise two
            // identical addresses would never match. These are the list's own objects, so the ids
            // inside cafRequest's address list are cleared as well.
            permanentAddress.setId(null);
            communicationAddress.setId(null);
            permanentAddressView.setChecked(Utils.getGson().toJson(permanentAddress).equals(Utils.getGson().toJson(communicationAddress)));

            // Only a local customer without a referee address may toggle the same-address box; in
            // every other case it is disabled.
            if (refereeAddress == null && "LOC".equalsIgnoreCase(customerType)) {
                permanentAddressView.getIsSameCheckBox().setEnabled(true);
                return;
            }
            permanentAddressView.getIsSameCheckBox().setEnabled(false);
        } catch (Exception e) {

        }
    }


    private void fillForeignNationalDetails() {
        // Visa expiry, visa number and visa type are written into incomeLayout, motherNameLayout
        // and fatherNameLayout respectively.
        final ForeignNationalBean foreignNationalBean = cafRequest.getForeignNationalBean();
        if (foreignNationalBean == null) return;

        incomeLayout.getEditText().setText(foreignNationalBean.getVisaExpiry());
        motherNameLayout.getEditText().setText(foreignNationalBean.getVisaNumber());

        if (foreignNationalBean.getVisaType() != null) {
            fatherNameLayout.getEditText().setText(foreignNationalBean.getVisaType());

            // The first visa option whose label equals the stored type, ignoring case, supplies
            // its customer types as the category options; with no match the options are left as
            // they were.
            final Iterator<VisaList> visaLists = ((ClickToSelectEditText<VisaList>) fatherNameLayout.getEditText()).getmItems().iterator();
            while (visaLists.hasNext()) {
                VisaList visa = visaLists.next();
                if (foreignNationalBean.getVisaType().equalsIgnoreCase(visa.getLabel())) {
                    final ArrayList<ClickToSelectStringItem> customerTypes = new ArrayList<>();
                    for (String customerType : visa.getCustomerType()) {
                        customerTypes.add(new ClickToSelectStringItem(customerType));
                    }
                    ((ClickToSelectEditText) foreignCategoryLayout.getEditText()).setItems(customerTypes);
                    break;
                }
            }
        }

        // Shown whenever a foreign national bean exists, even when no visa type was stored.
        foreignCategoryLayout.setVisibility(View.VISIBLE);

    }


    private void fillNpitBean() {
        // May be null, which disables the name check in validateName.
        this.npitBean = cafRequest.getNpitBean();
    }

    private void fillPersonalDetails() {
        final PersonalBean personalBean = cafRequest.getPersonalBean();

        // Without a personal bean nothing below runs, so country, referee, proof and consent
        // sections stay unfilled.
        if (personalBean == null) return;

        isComingFromHomeCountry = personalBean.getIsComingFromHomeCountry();
        customerConsentVia = personalBean.getCustomerConsentDoneVia();


        TransactionBean transactionBean = cafRequest.getTransactionBean();

        // The disability flag is true if either source says so; Boolean.TRUE.equals treats a null
        // personal flag as false, and the transaction bean is read at this point without a null
        // check.
        if (PrepaidModule.getInstance().isDocsPending()) {
            eyeDisabilityView.updateEyeProblem(Boolean.TRUE.equals(personalBean.getHasEyeDisability())
                            || transactionBean.getPwd(),
                    personalBean.getPwdType(),
                    personalBean.getPwdPercentage(),
                    personalBean.getVideoRequired());
        }

        dobLayout.getEditText().setText(personalBean.getDob());
        emailOtpView.getEmailEditText().setText(personalBean.getEmail());
        alternateNumberLayout.getEditText().setText(personalBean.getAlternateNumber());
        // The home country answer is locked: either stored value checks its button and disables
        // both, and null leaves both unchecked.
        homeCountryGroup.setEnabled(false);

        if (isComingFromHomeCountry != null) {
            if (isComingFromHomeCountry == true) {
                homeCountryRadio.setChecked(true);
                homeCountryRadio.setEnabled(false);
                homeCountryNoButton.setEnabled(false);
            } else if (isComingFromHomeCountry == false) {
                homeCountryNoButton.setChecked(true);
                homeCountryRadio.setEnabled(false);
                homeCountryNoButton.setEnabled(false);
            }
        }


        genderLayout.getEditText().setText(getGenderFromShortCode(personalBean.getGender()));

        // Parts are joined with single spaces and one pass of double-space replacement. For
        // example, "FIRST", "" and "LAST" become "FIRST  LAST" and then "FIRST LAST". A null part
        // becomes the text "null" through string concatenation.
        customerNameLayout.getEditText().setText((personalBean.getFirstName() + " " +
                personalBean.getMiddleName() + " " +
                personalBean.getLastName()).replaceAll("  ", " ").trim());

        fatherNameLayout2.getEditText().setText((personalBean.getFatherFirstName() + " " +
                personalBean.getFatherMiddleName() + " " +
                personalBean.getFatherLastName()).replaceAll("  ", " ").trim());

        addressLayout.getEditText().setText(personalBean.getProfession());
        homeContactLayout.getEditText().setText(personalBean.getHomeContact());
        businessContactLayout.getEditText().setText(personalBean.getBusinessContact());
        mobileContactLayout.getEditText().setText(personalBean.getMobileContact());


        // With a stored relation, addressInputLayout is disabled and the selector moves to the
        // first item whose key matches ignoring case; no match leaves the selection unchanged.
        if (CommonUtilities.isNotBlank(personalBean.getRelation())) {
            this.addressInputLayout.setEnabled(false);
            if (this.relationSelector.getmItems() != null && this.relationSelector.getmItems().size() != 0) {
                for (int position = 0; position < this.relationSelector.getmItems().size(); position++) {
                    if (((RelationList) this.relationSelector.getmItems().get(position)).getKey().equalsIgnoreCase(personalBean.getRelation())) {
                        this.relationSelector.selectItem(position);
                        break;
                    }
                }
            }
        }

        final TransactionBean transactionDetails = cafRequest.getTransactionBean();

        // A missing transaction bean stops here, skipping the country, referee, proof and consent
        // handling below.
        if (transactionDetails == null) return;
        customerType = transactionDetails.getCustomerType();
        countryEditText.setText(personalBean.getCountry());
        citySelectField.setText(personalBean.getNationality());
        // No break in this loop, so the last country whose name matches ignoring case wins; with
        // no match, selectedCountry keeps whatever value it already had.
        final List<Country> countryList = (List<Country>) getContainerList();
        for (Country country : countryList) {
            if (country.getCountryName().equalsIgnoreCase(personalBean.getCountry())) {
                selectedCountry = country;
            }
        }


        // Referee fields apply only to non-local customers. The referee number goes to the OTP
        // view when identity is verified and the country requires RTV OTP, and to
        // alternateMobileLayout2 otherwise.
        if (!"LOC".equalsIgnoreCase(customerType)) {
            this.mobileLayout.getEditText().setText(personalBean.getReferenceName());

            if ((PrepaidModule.getInstance().isIdentityVerified() && selectedCountry != null && selectedCountry.isRtvOtpRequired())) {
                refereeOtpView.getEditText().setText(personalBean.getReferenceNumber());
            } else {
                alternateMobileLayout2.getEditText().setText(personalBean.getReferenceNumber());
            }

            if(PrepaidModule.getInstance().isRefereeProofEnabled()){

                refereePoiView.setupGADView(true);
                refereePoaView.setupGADView(true);

                // Referee proofs are restored only when all four type and number fields are
                // non-null; otherwise the views stay blank, although GAD mode is still on.
                if (personalBean.getRefereePoaNumber() != null && personalBean.getRefereePoiNumber() != null
                        && personalBean.getRefereePoaType() != null && personalBean.getRefereePoiType() != null) {
                    ProofDocumentData refereePoaDocumentData = buildRefereeProofData(personalBean, "POA");
                    refereePoaView.setProofDocumentData(refereePoaDocumentData);
                    // Later matches overwrite earlier ones, so the last operator item whose name
                    // equals the stored POA type is selected and kept in refereePoaList.
                    for (PoaPoiList poaPoi : (List<PoaPoiList>) getOperatorItems()) {
                        if (poaPoi.getName().equalsIgnoreCase(refereePoaDocumentData.getProofType())) {
                            refereePoaList = poaPoi;
                            refereePoaView.setSelectedProofType(poaPoi);
                        }
                    }

                    ProofDocumentData refereePoiDocumentData = buildRefereeProofData(personalBean, "POI");

                    // Referee proof data carries only a type and a number, so the POI is treated
                    // as the same document when both values equal those of the POA.
                    if (Utils.getGson().toJson(refereePoaDocumentData).equalsIgnoreCase(Utils.getGson().toJson(refereePoiDocumentData))) {
                        refereePoiView.setSame(true);
                    } else {
                        for (PoaPoiList poiList : (List<PoaPoiList>) getCircleItems()) {
                            if (poiList.getName().equalsIgnoreCase(refereePoiDocumentData.getProofType())) {
                                refereePoiView.setSelectedProofType(poiList);
                            }
                        }
                        refereePoiView.setProofDocumentData(refereePoiDocumentData);
                    }

                }
            }else {
                refereePoiView.setupGADView(false);
                refereePoaView.setupGADView(false);
            }

        }


        // Uses the same test as the referee number placement above, but applies to local customers
        // too, so the visible field matches the one that was filled.
        if ((PrepaidModule.getInstance().isIdentityVerified() && selectedCountry != null && selectedCountry.isRtvOtpRequired())) {
            refereeOtpView.setVisibility(View.VISIBLE);
            alternateMobileLayout2.setVisibility(View.GONE);
            this.alternateMobileLayout.getEditText().setVisibility(View.GONE);

        } else {
            alternateMobileLayout2.setVisibility(View.VISIBLE);
            refereeOtpView.setVisibility(View.GONE);
            this.alternateMobileLayout.getEditText().setVisibility(View.VISIBLE);

        }

        // Runs after selectedCountry is resolved from the stored country name.
        updateTripType();

        // Always built, even if every proof field is null; then no operator item matches and no
        // POA type is selected.
        ProofDocumentData poaProofData = buildProofData(personalBean, "POA");
        poaProofView.setProofDocumentData(poaProofData);

        for (PoaPoiList poaPoi : (List<PoaPoiList>) getOperatorItems()) {

            if (poaPoi.getName().equalsIgnoreCase(poaProofData.getProofType())) {
                poaList = poaPoi;
                poaProofView.setSelectedProofType(poaPoi);
            }
        }

        ProofDocumentData poiProofData = buildProofData(personalBean, "POI");

        // Sameness compares all six proof fields through Gson, so a POI with the same type and
        // number but a different issue date is loaded as a separate document.
        if (Utils.getGson().toJson(poaProofData).equalsIgnoreCase(Utils.getGson().toJson(poiProofData))) {
            poiProofView.setSame(true);

            if (isComingFromHomeCountry != null && isComingFromHomeCountry.equals(true)) {
                poiProofView.lockProofType();
                // isOptionalFlow always returns true here, so the passport details depend
                // only on the proof type containing "PASSPORT" or "passport".
                if (isOptionalFlow()) {
                    if (poaProofData.getProofType().contains("PASSPORT") || poaProofData.getProofType().contains("passport")) {
                        poaProofView.expiryDateLayout.setVisibility(View.VISIBLE);
                    }
                }

            }

        } else {
            for (PoaPoiList poiList : (List<PoaPoiList>) getCircleItems()) {
                if (poiList.getName().equalsIgnoreCase(poiProofData.getProofType())) {
                    poiProofView.setSelectedProofType(poiList);
                }
            }

            poiProofView.setProofDocumentData(poiProofData);
        }


        if (PrepaidModule.getInstance().isIdentityVerified()) {
            alternateMobileLayout.getEditText().setText(PrepaidModule.getInstance().getCustomerType());
        }


        // The channel is matched ignoring case. MOBILE shows the OTP container and the alternate
        // number field, EMAIL shows the email OTP and marks the email as required with "*", and
        // NONE hides both. Any other value only sets the pending channel and leaves the auth
        // method label empty.
        if (isEsimEnabled() && customerConsentVia != null) {

            customerDeclarationView.setPendingChannel(customerConsentVia, isOptionalFlow());


            AuthMethodItem selectedAuthMethodItem = null;
            if (customerConsentVia.equalsIgnoreCase("MOBILE")) {
                selectedAuthMethodItem = (AuthMethodItem) CreateCAFFragment.getAuthMethods().get("MOBILE");
                alternateNumberLayout.setVisibility(View.VISIBLE);
                addressInputLayout.setVisibility(View.VISIBLE);
                customerDeclarationView.setOtpContainerVisibility(true);
                customerDeclarationView.setEmailOtpContainerVisibility(false);
                emailOtpView.getEmailLayout().setHint("Enter Email id");

            } else if (customerConsentVia.equalsIgnoreCase("EMAIL")) {
                selectedAuthMethodItem = (AuthMethodItem) CreateCAFFragment.getAuthMethods().get("EMAIL");
                customerDeclarationView.setEmailOtpContainerVisibility(true);
                customerDeclarationView.setOtpContainerVisibility(false);
                alternateNumberLayout.setVisibility(View.GONE);
                addressInputLayout.setVisibility(View.GONE);
                // Assigned through the class, so this is static: it affects every
                // DeclarationOtpView and stays true afterwards, since nothing here resets it.
                DeclarationOtpView.debugFlag = true;
                emailOtpView.getEmailLayout().setHint("Enter Email id*");
                updateDeclaration();

            } else if (customerConsentVia.equalsIgnoreCase("NONE")) {
                selectedAuthMethodItem = (AuthMethodItem) CreateCAFFragment.getAuthMethods().get("NONE");
                customerDeclarationView.setNoneViewGone(true);
                alternateNumberLayout.setVisibility(View.GONE);
                addressInputLayout.setVisibility(View.GONE);
                emailOtpView.getEmailLayout().setHint("Enter Email id");
                updateDeclaration();

            }

            // The label is written only when one of the three known channels matched and the
            // layout has an edit text.
            if (selectedAuthMethodItem != null && authMethodLayout.getEditText() != null) {
                final String authMethodLabel = selectedAuthMethodItem.getLabel();
                this.authMethodLayout.getEditText().setText(authMethodLabel);
            }
        }
    }


    private void fillTransactionDetails() {
        final TransactionBean transactionBean = cafRequest.getTransactionBean();
        if (transactionBean == null) return;

        customerType = transactionBean.getCustomerType();

        // Customer type codes are compared ignoring case and mapped to category labels; OUT also
        // reveals the address section, and an unknown code leaves the text unchanged.
        if ("FN".equalsIgnoreCase(customerType)) {
            foreignCategoryLayout.getEditText().setText("Foreign National");
        } else if ("FNT".equalsIgnoreCase(customerType)) {
            foreignCategoryLayout.getEditText().setText("Foreign National Tourist");
        } else if ("LOC".equalsIgnoreCase(customerType)) {
            foreignCategoryLayout.getEditText().setText("Local");
        } else if ("OUT".equalsIgnoreCase(customerType)) {
            showAddressSection();
            foreignCategoryLayout.getEditText().setText("Outstation");
        }
        // Must be assigned before showCusdAcqMessage, which reads it.
        hasMnpDetails = cafRequest.getMnpDetailsBean() != null;
        // Receives npitBean, which inflateData has already filled by this point.
        connectionTypeView.populateFromTransaction(transactionBean, npitBean, cafRequest.getMnpDetailsBean());
        showCusdAcqMessage();
        setRadioSelection(transactionBean.getPwd());
    }

    /**
     * Without NPIT data the name always passes. Otherwise the NPIT first, middle and last names
     * are joined with spaces, double spaces are collapsed, the ends are trimmed, and the result is
     * compared with the entered name
     * ignoring case.
     */
    private boolean validateName() {
        if (!hasNpitBean()) return true;

        String npitName = (npitBean.getFname() + " " +
                npitBean.getMname() + " " +
                npitBean.getLname()).replaceAll("  ", " ").trim();

        // Only the entered name is trimmed; its inner spacing is not collapsed. An entry of "FIRST
        // LAST" against an NPIT name of "FIRST LAST" therefore fails and shows the mismatch
        // dialog.
        if (!npitName.equalsIgnoreCase(customerNameLayout.getEditText().getText().toString().trim())) {
            showMessageDialog("Name mismatch with database. Please enter correct name");
            return false;
        }

        return true;
    }

    private boolean hasNpitBean() {
        return npitBean != null;
    }

    /**
     * The type is matched ignoring case; a type other than POI or POA returns an empty
     * ProofDocumentData.
     */
    private ProofDocumentData buildProofData(PersonalBean personalBean, String type) {


        ProofDocumentData proofDocumentData = new ProofDocumentData();

        if (type.equalsIgnoreCase("POI")) {
            proofDocumentData.setProofType(personalBean.getPoiType());
            proofDocumentData.setProofNumber(personalBean.getPoiNumber());
            proofDocumentData.setProofIssuedDate(personalBean.getPoiIssueDate());
            proofDocumentData.setProofIssuedLocation(personalBean.getPoiPlace());
            proofDocumentData.setIssuingAuthority(personalBean.getPoiIssueAuthority());
            proofDocumentData.setProofExpiryDate(personalBean.getPoiExpiryDate());


        } else if (type.equalsIgnoreCase("POA")) {
            proofDocumentData.setProofType(personalBean.getPoaType());
            proofDocumentData.setProofNumber(personalBean.getPoaNumber());
            proofDocumentData.setProofIssuedDate(personalBean.getPoaIssueDate());
            proofDocumentData.setProofIssuedLocation(personalBean.getPoaPlace());
            proofDocumentData.setIssuingAuthority(personalBean.getPoaIssueAuthority());
            proofDocumentData.setProofExpiryDate(personalBean.getPoaExpiryDate());

        }

        return proofDocumentData;
    }

    private void checkEsimSim() {
        // Runs only when a signature is required. createTransactionBean is not a plain getter:
        // each of its two calls here also writes form state into cafRequest's transaction bean. An
        // "eSIM" category, ignoring case, ticks the eSIM box and locks email editing.
        if (PrepaidModule.getInstance().isSignatureRequired() && createTransactionBean().getSimCategory() != null && createTransactionBean().getSimCategory().equalsIgnoreCase("eSIM")) {
            connectionTypeView.getCheckBoxeSIM().setChecked(true);
            emailOtpView.setEmailEnable(false);
        }
    }

    private void setAcquisitionSourceFlag(TransactionBean transactionBean) {
        // TextUtils.isEmpty treats null as empty, so a missing lead, cart or quote item id, or a
        // "recreation" connection, sets the source to false. This is the same test that makes
        // applyLeadDetails skip copying.
        if (TextUtils.isEmpty(cafRequest.getTransactionMasterRef().getLeadId()) ||
                TextUtils.isEmpty(cafRequest.getTransactionMasterRef().getCartId()) ||
                TextUtils.isEmpty(cafRequest.getTransactionMasterRef().getQuoteItemId()) ||
                connectionTypeView.getSelectedConnectionType().equalsIgnoreCase("recreation")) {
            transactionBean.setAcquisitionSource(false);
        } else
            transactionBean.setAcquisitionSource(true);
    }


    /**
     * Referee address values go into the referee layouts that buildRefereeAddress reads back.
     */
    private void fillAddressFields(AddressBeanList address) {
        refereeCityLayout.getEditText().setText(address.getCityName());
        refereeHouseNoLayout.getEditText().setText(address.getHouseNo());
        refereeLandmarkLayout.getEditText().setText(address.getLandmark());
        refereeLocalityLayout.getEditText().setText(address.getLocality());
        refereePinCodeLayout.getEditText().setText(address.getPinCode());
        refereeStateLayout.getEditText().setText(address.getStateName());
        refereeDistrictLayout.getEditText().setText(address.getDistrict());
        refereeStreetLayout.getEditText().setText(address.getStreetName());


    }

    @Override
    public void applyLeadDetails(TransactionMasterRef transactionMasterRef) {

        // Uses the ids from the loaded request, not those in the argument; if any is empty or the
        // connection is "recreation", the argument is left untouched.
        if (TextUtils.isEmpty(cafRequest.getTransactionMasterRef().getLeadId()) ||
                TextUtils.isEmpty(cafRequest.getTransactionMasterRef().getCartId()) ||
                TextUtils.isEmpty(cafRequest.getTransactionMasterRef().getQuoteItemId()) ||
                connectionTypeView.getSelectedConnectionType().equalsIgnoreCase("recreation"))
            return;

        transactionMasterRef.setLeadId(cafRequest.getTransactionMasterRef().getLeadId());
        transactionMasterRef.setQuoteItemId(cafRequest.getTransactionMasterRef().getQuoteItemId());
        transactionMasterRef.setCartId(cafRequest.getTransactionMasterRef().getCartId());
    }

    @Override
    public void initData() {
        // The base setup runs first; the arguments are read afterwards.
        super.initData();
        this.interactionId = getArguments().getString("interactionId");
        this.failureReason = getArguments().getString("failureReason");
        // The whole request comes from the "result" JSON; the transaction and personal beans are
        // then dereferenced without checks, so the JSON must contain both.
        this.cafRequest = Utils.getGson().fromJson(getArguments().getString("result"), AadhaarCreateCafRequestVO.class);
        PrepaidModule.getInstance().setConnectionType(cafRequest.getTransactionBean().getConnectionType());
        setConsentState(cafRequest.getPersonalBean().getCustomerConsentDoneVia(), cafRequest.getTransactionBean().getCustomerType(), cafRequest.getPersonalBean().getIsComingFromHomeCountry());

    }

    @Override
    void applyCusdAcqDetails(TransactionBean transactionBean) {


        // Unlike showCusdAcqMessage, this checks the MNP selection currently in the view, so the
        // stored category and message follow the user's present choice rather than the loaded
        // request.
        if (PrepaidModule.getInstance().isKycCompleted() && connectionTypeView.isMnpSelected()) {
                transactionBean.setCusdAcqCustCat(cafRequest.getTransactionBean().getCusdAcqCustCat());
                transactionBean.setCusdAcqCustMsg(cafRequest.getTransactionBean().getCusdAcqCustMsg());

        }
    }


    @Override
    public boolean isOptionalFlow(){
        // Also passed to setPendingChannel in fillPersonalDetails, so the declaration view is
        // always set up in optional mode here.
        return true;
    }

    @Override
    public boolean isFormValid() {
        // Checks run in a fixed order and stop at the first failure, so later checks, such as the
        // name dialog, are not shown until earlier ones pass. The connection check applies only
        // when the loaded request had MNP details, and the family declaration only for multi-SIM.
        if (!validateCustomerDocuments())
            return false;

        if (!validateAllFields())
            return false;


        if (!validateRefereeDetails())
            return false;

        if (hasMnpDetails && !isConnectionSelected())
            return false;

        if (!validateVisaDetails()) return false;

        if (!validateEmailSection()) return false;


        if (!validateName()) return false;


        if (PrepaidModule.getInstance().isMultiSim() && !familyDetailsView.validateDeclaration()) return false;

        // The form is valid only when every check above passed and the images are synced.
        return hasSyncedImages();
    }

    @Override
    public void setupConnectionTypeView() {
        super.setupConnectionTypeView();
        // Disabled after the base setup, so the user cannot toggle eSIM; checkEsimSim can still
        // tick it from code.
        connectionTypeView.getCheckBoxeSIM().setEnabled(false);
    }

    @Override
    public void navigateAfterSubmit(AadhaarCreateCafResponseVO.Result result) {

        // The EID travels in its own bundle; getMsisdn supplies the interaction id as the MSISDN.
        String eidNumber = connectionTypeView.getEidNumber();
        Bundle params = new Bundle();
        params.putString("EID", eidNumber);
        PrepaidModule.getInstance().startCafSubmission(getActivity(), result, connectionTypeView.getMobileNumber(), alternateNumberLayout.getEditText().getText().toString(),
                connectionTypeView.getSelectedConnectionType(), getMsisdn(), resolveCafNumber(), connectionTypeView.getPlan(),
                true, false, connectionTypeView.getDonorOperator(), connectionTypeView.getDonorCircle(),
                getCircleList(), null, getAdditionalInfo(), params, getLocation());
    }

    @Override
    public void submitCafRequest() {
        // Arguments are evaluated left to right, so buildCafRequest has already rewritten
        // cafRequest before its connection type is read; that value is passed in two positions.
        PrepaidNetworkController.createInstance().createRepushCaf(buildCafRequest(),
                cafRequest.getTransactionBean().getConnectionType(),
                createRequestId(), cafRequest.getTransactionBean().getConnectionType(),
                PrepaidModule.getInstance().getCustomerType(),
                connectionTypeView.getConnectionPreviousType(),
                isSkipAadhaar(),
                null,
                new WebResponseWrapper<RepushCreateCafResponseVO>(this) {
                    @Override
                    public void onSuccess(RepushCreateCafResponseVO responseVO) {
                        // The loader is hidden first, whatever the response.
                        RepushCafFragment.this.hideLoader();
                        if (responseVO != null && responseVO.getStatus() != null) {
                            // Only the status code "SAVEAPPDATA-001", compared ignoring case,
                            // counts as success; any other code is shown with its message. A null
                            // response or status gives a generic toast.
                            if (!"SAVEAPPDATA-001".equalsIgnoreCase(responseVO.getStatus().getCode())) {
                                RepushCafFragment.this.showMessageDialog(responseVO.getStatus().getMessage() + " ( " + responseVO.getStatus().getCode() + ")");
                                return;
                            }
                            Utils.showToast("Successfully submitted...");

                            // Navigation happens before the files tagged "executeCafRequest" are
                            // deleted.
                            RepushCafFragment.this.navigateAfterSubmit(responseVO.getResult());
                            RepushCafFragment.this.deleteFiles("executeCafRequest");
                        } else
                            Utils.showToast("Internal server error. Please try again.");

                    }
                });
    }

    @Override
    public void onUploadResponse(UploadImageWrapper wrapper, String retainInstance, WebResponseWrapper responseWrapper) {
        ((PrepaidContainerFragment) getParentFragment()).repushImage(wrapper, retainInstance, responseWrapper);
    }


    /**
     * Intentionally empty, so toggling eSIM causes no reaction in this screen.
     */
    @Override
    public void onEsimChecked(boolean isEsimChecked) {

    }


    @Override
    public String getMsisdn() {
        // The interaction id stands in as the MSISDN wherever getMsisdn is used, including
        // navigateAfterSubmit.
        return interactionId;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_repush_caf, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The permanent address fields are shown and cleared before inflateData refills them.
        // Country and nationality are locked to the loaded values.
        super.onViewCreated(view, savedInstanceState);
        permanentAddressView.showAddressFields();
        permanentAddressView.clearAllFields();
        countryEditText.setEnabled(false);
        citySelectField.setEnabled(false);
        countryEditText.setOnItemSelectedListener(new ClickToSelectEditText.OnItemSelectedListener<Country>() {
            @Override
            public void onItemSelected(Country t, int position, boolean isSelected) {
                // A country with no nationalities returns early, skipping updateTripType. With
                // exactly one, it is filled in directly; with several, the field is cleared and
                // the picker is opened.
                selectedCountry = t;
                if (selectedCountry.getNationality().size() == 0) {
                    return;
                }
                List<ClickToSelectStringItem> nationality = new ArrayList<>();
                for (String nation : selectedCountry.getNationality()) {
                    nationality.add(new ClickToSelectStringItem(nation));
                }
                citySelectField.setItems(nationality);
                if (selectedCountry.getNationality().size() == 1) {
                    citySelectField.setText((CharSequence) selectedCountry.getNationality().get(0));
                } else {
                    citySelectField.setText("");
                    citySelectField.performClick();
                }
                updateTripType();
            }
        });

        // Watchers are detached while the saved values are filled in
        refereePinCodeLayout.getEditText().removeTextChangedListener(addressWatcher);
        // The pin code watcher is detached as well, so filling the stored pin code does not
        // trigger it.
        permanentAddressView.getPinCodeView().getEditText().removeTextChangedListener(pinCodeWatcher);
        // Any exception while filling is absorbed, so the form may be partly filled, but the eSIM
        // check, the watchers and the failure dialog below still run.
        try {
            inflateData();
        } catch (Exception e) {

        }
        checkEsimSim();
        // The watchers are re-attached only after all stored values are in place, so only later
        // user edits trigger them.
        refereePinCodeLayout.getEditText().addTextChangedListener(addressWatcher);
        permanentAddressView.getPinCodeView().getEditText().addTextChangedListener(pinCodeWatcher);

        // The stored failure reason is shown with a prefix once the form is filled, so the user
        // sees what to correct.
        if (Utils.hasText(failureReason)) {
            showMessageDialog("Please fix these issues:\n" + failureReason);
        }

    }


    @Override
    public TransactionBean createTransactionBean() {
        // Returns the loaded request's own transaction bean after updating it, not a copy, so
        // every call changes cafRequest as well.
        TransactionBean bean = cafRequest.getTransactionBean();
        bean.isQRcodeScanned(isCameraEnabled);
        bean.setPwd(isPwdRequired());
        bean.setCustomerType(customerType);
        bean.setPosAgentName(PrepaidModule.getInstance().getSubscriberName());
        bean.setApkVersion(Utils.getVersionName());
        bean.setHasMultipleConnection(familyDetailsView.isMultipleConnectionsChecked());
        setAcquisitionSourceFlag(bean);
        return bean;
    }


    public boolean isSkipAadhaar() {
        // Always false; passed to createRepushCaf on every resubmission.
        return false;
    }

    @Override
    public AadhaarCreateCafRequestVO buildCafRequest() {
        // Sections are replaced in place on the loaded object, so fields of cafRequest not listed
        // here keep their original values.
        cafRequest.setAddressBeanList(collectAddressList());
        cafRequest.setPersonalBean(buildPersonalBean());
        // Runs before setTransactionMasterRef, so setAcquisitionSourceFlag reads the master
        // reference already held in cafRequest: the loaded one, or one set by an earlier build.
        cafRequest.setTransactionBean(createTransactionBean());
        cafRequest.setTransactionMasterRef(createTransactionRef());
        cafRequest.setForeignNationalBean(buildForeignNationalBean());
        // Receives cafRequest after the address, personal, transaction, master reference and
        // foreign national sections above have been replaced.
        cafRequest.setOcrQrData(updateOcrEditFlags(cafRequest));
        cafRequest.setMnpDetailsBean(getMnpDetails());
        cafRequest.setFamilyDetailBeanList(getFamilyDetailsList());

        return cafRequest;
    }

    /**
     * Only type and number are copied, unlike buildProofData, so the referee POA/POI sameness test
     * depends on those two fields alone.
     */
    public ProofDocumentData buildRefereeProofData(PersonalBean personalBean, String type) {


        ProofDocumentData proofDocumentData = new ProofDocumentData();

        if (type.equalsIgnoreCase("POI")) {
            proofDocumentData.setProofType(personalBean.getRefereePoiType());
            proofDocumentData.setProofNumber(personalBean.getRefereePoiNumber());


        } else if (type.equalsIgnoreCase("POA")) {
            proofDocumentData.setProofType(personalBean.getRefereePoaType());
            proofDocumentData.setProofNumber(personalBean.getRefereePoaNumber());

        }

        return proofDocumentData;
    }
}
