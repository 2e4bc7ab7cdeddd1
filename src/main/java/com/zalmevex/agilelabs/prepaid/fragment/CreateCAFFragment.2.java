package com.zalmevex.agilelabs.prepaid.fragment;

import android.content.DialogInterface;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import com.zalmevex.agilelabs.basedata.bean.MnpOTFCommissionResponse;
import com.zalmevex.agilelabs.basedata.bean.SimTrackingResponse;
import com.zalmevex.agilelabs.prepaid.PrepaidModule;
import com.zalmevex.agilelabs.prepaid.R;
import com.zalmevex.agilelabs.prepaid.model.AadhaarCreateCafRequestVO;
import com.zalmevex.agilelabs.prepaid.model.AadhaarOperatorResponseBean;
import com.zalmevex.agilelabs.prepaid.model.ClickToSelectStringItem;
import com.zalmevex.agilelabs.prepaid.model.GenderItem;
import com.zalmevex.agilelabs.prepaid.model.OcrQrDataDto;
import com.zalmevex.agilelabs.prepaid.model.ReconnectJourneyOperatorInfoRequest;
import com.zalmevex.agilelabs.prepaid.model.UploadImageWrapper;
import com.zalmevex.agilelabs.prepaid.model.checkeligibilty.CheckEligibiltyWrapper;
import com.zalmevex.agilelabs.prepaid.model.pincode.PincodeWrapper;
import com.zalmevex.agilelabs.prepaid.model.staticdata.Country;
import com.zalmevex.agilelabs.prepaid.model.staticdata.CountryMetaData;
import com.zalmevex.agilelabs.prepaid.model.staticdata.MetaData;
import com.zalmevex.agilelabs.prepaid.model.staticdata.PoaPoiList;
import com.zalmevex.agilelabs.prepaid.model.staticdata.PwdDocListItem;
import com.zalmevex.agilelabs.prepaid.model.upcocrdto.UpcOcrDto;
import com.zalmevex.agilelabs.prepaid.network.PrepaidNetworkController;
import com.zalmevex.agilelabs.prepaid.network.WebResponseWrapper;
import com.zalmevex.agilelabs.prepaid.utils.CamManager;
import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.zalmevex.agilelabs.prepaid.widgets.ClickToSelectEditText;
import com.zalmevex.agilelabs.prepaid.widgets.ConnectionTypeView;
import com.zalmevex.agilelabs.prepaid.widgets.CustomerAddressView;
import com.zalmevex.agilelabs.prepaid.widgets.DeclarationOtpView;
import com.zalmevex.agilelabs.prepaid.widgets.FamilyDetailsWrapperView;
import com.zalmevex.agilelabs.prepaid.widgets.ProgressImageView;
import com.zalmevex.agilelabs.prepaid.widgets.ProofDocumentView;
import com.zalmevex.agilelabs.prepaid.widgets.ProofDocumentViewReferee;
import com.zalmevex.agilelabs.prepaid.widgets.RefereeOtpView;
import com.zalmevex.agilelabs.prepaid.widgets.SimpleTextWatcher;
import com.google.android.material.textfield.TextInputLayout;
import com.library.applicationcontroller.network.LogUtils;
import com.library.applicationcontroller.video.EyeDisabilityView;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Screen that collects customer details, documents and connection type for a CAF.
 */
public class CreateCAFFragment extends BaseFragment implements View.OnClickListener, ProofDocumentView.ProofDocListener,
        CustomerAddressView.CustomerAddressListener, ConnectionTypeView.ConnectionTypeListener,
        DeclarationOtpView.DeclarationOtpListener,
        CamManager.CamListener, ProofDocumentViewReferee.ProofDocListenerReferee {

    public ClickToSelectEditText citySelectField;
    public TextInputLayout addressLine1Layout;
    public ProofDocumentView poiProofView;
    public TextInputLayout cityLayout;
    public ClickToSelectEditText relationSelector;
    public ProofDocumentView poaProofView;
    public TextInputLayout alternateMobileLayout;
    public TextInputLayout alternateMobileLayout2;
    public TextInputLayout foreignCategoryLayout;
    public DeclarationOtpView customerDeclarationView;
    private Boolean comingFromHomeCountry;
    public TextInputLayout refereeMobileLayout;
    public DeclarationOtpView posDeclarationView;
    public Country selectedCountry;
    public CustomerAddressView addressView;
    public PwdDocListItem pwdDocItem;
    private TextInputLayout birthDetailLayout;
    private ClickToSelectEditText genderSelectField;
    public TextInputLayout authMethodLayout;
    private boolean isCameraOpen;
    public RefereeOtpView refereeOtpView;
    public CamManager camManager;
    public TextInputLayout dobLayout;
    private String consentMode;
    public TextInputLayout emailLayout;
    private String consentKey;
    private Boolean cachedFlag;
    EyeDisabilityView eyeDisabilityView;
    public TextInputLayout alternateNumberLayout;
    private String cusdAcqCustMsg;
    private String cusdAcqCustCat;
    public ConnectionTypeView connectionTypeView;
    private ProgressImageView signatureImageView;
    private ProgressImageView panProgress;
    public FamilyDetailsWrapperView familyDetailsView;
    private ProgressImageView ocrProgress;
    public TextInputLayout existingCountLayout;
    private ProgressImageView aadhaarProgress;
    public TextInputLayout airtelCountLayout;
    public TextInputLayout bsnlCountLayout;
    public TextInputLayout childCountLayout;
    public TextInputLayout alternateMobileInputLayout;
    private final TextWatcher emailWatcher;
    private final SimpleTextWatcher familyNameWatcher;
    private String pendingRequestKey;
    private String lastScanResult;
    public String customerType;
    private Boolean aadhaarVerified;
    private Boolean addressVerified;
    private Boolean documentVerified;

    /**
     * Picks the consent declaration key. When isOutstationSkipped() is false, the verified flags
     * decide the key in priority order: document, then aadhaar, then address. Otherwise
     * consentMode decides, matched case-insensitively. If nothing matches, both branches fall back
     * to the plain "v1.customer.<type>.declaration" key. customerType must be non-null on every
     * path, since it is lower-cased.
     */
    private String getDeclarationKey() {
        if (!isOutstationSkipped()) {
            // Boolean.TRUE.equals treats a null flag as not verified, so an unset flag never
            // throws here.
            if (Boolean.TRUE.equals(documentVerified)) {
                return "v1.customer.consent." + customerType.toLowerCase() + ".none.declaration";
            }
            if (Boolean.TRUE.equals(aadhaarVerified)) {
                return "v1.customer.consent." + customerType.toLowerCase() + ".mobile.declaration";
            }
            if (Boolean.TRUE.equals(addressVerified)) {
                return "v1.customer.consent." + customerType.toLowerCase() + ".email.declaration";
            }
            return "v1.customer." + customerType.toLowerCase() + ".declaration";
        }
        // In this branch the key is built from consentKey rather than customerType, so consentKey
        // must be non-null whenever consentMode is NONE, MOBILE or EMAIL.
        if (consentMode != null && consentMode.equalsIgnoreCase("NONE")) {
            return "v1.customer.consent." + consentKey.toLowerCase() + ".none.declaration";
        }
        if (consentMode != null && consentMode.equalsIgnoreCase("MOBILE")) {
            return "v1.customer.consent." + consentKey.toLowerCase() + ".mobile.declaration";
        }
        if (consentMode != null && consentMode.equalsIgnoreCase("EMAIL")) {
            return "v1.customer.consent." + consentKey.toLowerCase() + ".email.declaration";
        }
        return "v1.customer." + customerType.toLowerCase() + ".declaration";
    }

    static void forwardOperatorResponse(CreateCAFFragment fragment, String code, AadhaarOperatorResponseBean resp) {
        fragment.showAadhaarResponse(code, resp);
    }

    private void initEyeDisabilityView(View root) {
        eyeDisabilityView = (EyeDisabilityView) root.findViewById(R.id.F1);
        eyeDisabilityView.setEyeDisabilityFeatureEnabled(PrepaidModule.getInstance().isDocsPending());
        eyeDisabilityView.setListener(eyeDisabilityListener);
        List disabilityItems = getParentItems();
        if (disabilityItems != null) {
            eyeDisabilityView.setDisabilityTypes(disabilityItems);
        }
    }

    static boolean checkNoneOrEmailConsent(CreateCAFFragment fragment) {
        return fragment.isNoneOrEmailConsent();
    }

    static void forwardApplyCountry(CreateCAFFragment fragment, Country country) {
        fragment.applyCountry(country);
    }

    /**
     * A null or empty message falls back to the default string resource.
     */
    private String getOrDefaultError(String msg) {
        if (msg != null && !msg.isEmpty()) {
            return msg;
        }
        return getFragment().getString(R.string.k1);
    }

    static void forwardCountUpdate(CreateCAFFragment fragment, int count) {
        fragment.startBarcodeScanner(count);
    }

    /**
     * Builds the choices min..max inclusive. If min is greater than max, the list is empty.
     */
    private List buildCountOptions(int min) {
        ArrayList<ClickToSelectStringItem> items = new ArrayList<>();
        // Upper bound of the selectable count depends on the module setting and the chosen relation
        int max = PrepaidModule.getInstance().isAadhaarEnabled()
                ? relationSelector.getText().toString().contains("Family") ? 4 : 5
                : 8;
        // Example: with aadhaar enabled and a relation containing "Family", min 1 gives "1" to
        // "4". Without aadhaar, min 1 gives "1" to "8".
        for (int i = min; i <= max; i++) {
            items.add(new ClickToSelectStringItem("" + i));
        }
        return items;
    }

    static void forwardClearProof(CreateCAFFragment fragment) {
        fragment.resetAddressView();
    }

    /**
     * Returns 0 when the existing-count field is empty or not a number, so callers never see a
     * parse failure.
     */
    private int parseMemberCount() {
        int count = 0;
        try {
            count = Integer.parseInt(existingCountLayout.getEditText().getText().toString());
        } catch (Exception ignored) {
        }
        return count;
    }

    static void forwardResetSelection(CreateCAFFragment fragment) {
        fragment.clearAddressFields();
    }

    private void applyDeclarationToFamilyView() {
        // Assumes the parent is a PrepaidContainerFragment. Any failure restarts aadhaar auth and
        // shows a retry toast.
        try {
            familyDetailsView.setDeclaration(((PrepaidContainerFragment) getParentFragment()).getFamilyDeclaration2());
        } catch (Exception e) {
            e.printStackTrace();
            PrepaidModule.getInstance().startAadhaarAuth(getActivity());
            Utils.showToast("Something went wrong. Please retry(1001)");
        }
    }

    static void forwardValidateCounts(CreateCAFFragment fragment) {
        fragment.resetPhotoImage();
    }

    private List getContainerMembers() {
        return ((PrepaidContainerFragment) getParentFragment()).getFamilyRelations();
    }

    /**
     * Country names are matched exactly and case-sensitively. The first match whose list key
     * exists loads the same list into both the POA and POI proof views. The return value is false
     * when nothing was loaded.
     */
    private boolean loadDocumentsForCountry(Country country, MetaData metaData) {
        if (metaData != null && metaData.getCountries() != null) {
            for (CountryMetaData cmd : metaData.getCountries()) {
                if (cmd.getName().equals(country.getCountryName())) {
                    String listKey = cmd.getDocListKey();
                    if (metaData.getDocumentLists().containsKey(listKey)) {
                        List<PoaPoiList> docs = (List) metaData.getDocumentLists().get(listKey);
                        poaProofView.setItems(docs);
                        poiProofView.setItems(docs);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    static void forwardApplyCount(CreateCAFFragment fragment, int value) {
        fragment.resetFamilyAndUpload(value);
    }

    static void forwardSetPwdText(CreateCAFFragment fragment, String value) {
        fragment.toggleAddressMode(value);
    }

    /**
     * True when the address or document flag is set, or when consentMode is NONE or EMAIL, in any
     * case. The aadhaar flag and MOBILE mode do not count.
     */
    private boolean isNoneOrEmailConsent() {
        if (Boolean.TRUE.equals(addressVerified)
                || Boolean.TRUE.equals(documentVerified)
                || (consentMode != null && consentMode.equalsIgnoreCase("NONE"))
                || (consentMode != null && consentMode.equalsIgnoreCase("EMAIL"))) {
            return true;
        } else {
            return false;
        }
    }

    static boolean forwardLoadDocuments(CreateCAFFragment fragment, Country country, MetaData metaData) {
        return fragment.loadDocumentsForCountry(country, metaData);
    }

    private void updateCountOptions(int baseCount) {
        setupCountSpinner((ClickToSelectEditText) airtelCountLayout.getEditText(), baseCount);
        setupCountSpinner((ClickToSelectEditText) childCountLayout.getEditText(), baseCount);
        setupCountSpinner((ClickToSelectEditText) addressLine1Layout.getEditText(), baseCount);
        setupCountSpinner((ClickToSelectEditText) alternateMobileInputLayout.getEditText(), baseCount);
        setupCountSpinner((ClickToSelectEditText) bsnlCountLayout.getEditText(), baseCount);
        setupCountSpinner((ClickToSelectEditText) cityLayout.getEditText(), baseCount);
    }

    static void forwardUpdateCountOptions(CreateCAFFragment fragment, int value) {
        fragment.updateCountOptions(value);
    }

    public static HashMap buildGenderItems() {
        HashMap<String, GenderItem> items = new HashMap<>();
        // Keys are lower-cased with Locale.ENGLISH so the lookup does not depend on the device
        // locale.
        Locale locale = Locale.ENGLISH;
        items.put("MALE".toLowerCase(locale), new GenderItem("Male", "Mr", "M"));
        items.put("FEMALE".toLowerCase(locale), new GenderItem("Female", "Ms", "F"));
        items.put("TRANSGENDER".toLowerCase(locale), new GenderItem("Transgender", "Mx", "O"));
        return items;
    }

    private boolean isOutstationEnabled() {
        return PrepaidModule.getInstance().isSimActive() && isCameraOpen;
    }

    private void resetConnectionRadio() {
        familyDetailsView.setMultipleConnectionRadio(true);
        familyDetailsView.setRadioButtonState(false);
    }

    static void forwardSetHint(CreateCAFFragment fragment, String hint) {
        fragment.setDocumentHint(hint);
    }

    private List getParentMembers() {
        // Never returns null. A missing parent or missing incomes gives an empty list.
        if (getParentFragment() != null && ((PrepaidContainerFragment) getParentFragment()).getIncomes() != null) {
            return ((PrepaidContainerFragment) getParentFragment()).getIncomes();
        }
        return new ArrayList<>();
    }

    static void forwardSetPwdDoc(CreateCAFFragment fragment, String value) {
        fragment.setPwdDocText(value);
    }

    static void forwardSetNationalityList(CreateCAFFragment fragment, List list) {
        fragment.setNationalityOptions(list);
    }

    static void forwardEditPrompt(CreateCAFFragment fragment) {
        fragment.showEditFormDialog();
    }

    private boolean isPwdDocEntered() {
        return Utils.isNotBlank(genderSelectField.getText().toString());
    }

    /**
     * Images are cleared only when the chosen document's label changes, so picking the same item
     * again keeps the captured images.
     */
    private void setupPwdDocSpinner() {
        setDocumentHint(getResources().getString(R.string.X0));
        genderSelectField.setItems(getStateItems());
        genderSelectField
                .setOnItemSelectedListener(new ClickToSelectEditText.OnItemSelectedListener<PwdDocListItem>() {
                    @Override
                    public void onItemSelected(PwdDocListItem item,
                                               int position, boolean byUser) {
                        if (pwdDocItem == null
                                || !pwdDocItem.getLabel().equals(item.getLabel())) {
                            pwdDocItem = item;
                            clearPwdImages();
                        }

                    }
                });
    }

    private void showDeclarationOtpStep() {
        customerDeclarationView.setEmailOtpContainerVisibility(false);
        customerDeclarationView.setOtpContainerVisibility(true);
        alternateNumberLayout.setVisibility(View.VISIBLE);
        alternateMobileLayout2.setVisibility(View.VISIBLE);
        authMethodLayout.setVisibility(View.GONE);
    }

    private void setDocumentHint(String hint) {
        birthDetailLayout.setHint(hint);
    }

    /**
     * A count of zero or less clears all members. Counts above 5 are capped at 5. Members are only
     * added when the module is multi-SIM.
     */
    private void updateFamilyMembers(int memberCount) {
        if (memberCount <= 0) {
            familyDetailsView.removeAllMembers();
            return;
        }
        if (memberCount > 5) {
            memberCount = 5;
        }
        if (PrepaidModule.getInstance().isMultiSim()) {
            // For an "OWN" or "Family" relation the first slot is filled from the form's own
            // fields and one is taken off the count. Example: a count of 3 with OWN gives 1 self
            // member plus 2 blank members.
            if (relationSelector.getText().toString().contains("OWN")) {
                familyDetailsView.addSelfMembers(1,
                        dobLayout.getEditText().getText().toString(),
                        alternateNumberLayout.getEditText().getText().toString());
                memberCount -= 1;
                resetConnectionRadio();
            } else if (relationSelector.getText().toString().contains("Family")) {
                familyDetailsView.addMembers(1, "", true,
                        alternateNumberLayout.getEditText().getText().toString());
                memberCount -= 1;
                resetConnectionRadio();
            }
            if (memberCount > 0) {
                familyDetailsView.addMembers(memberCount, "", true, "");
                resetConnectionRadio();
            }
        }
    }

    private void setPwdDocText(String value) {
        genderSelectField.setText(value);
    }

    private void refreshCounts() {
        routeCafFlow();
    }

    /**
     * Maps an image key to its progress view. Keys are matched case-insensitively, and an unknown
     * key only skips the indicator update.
     */
    private void updateUploadIndicator(String imageKey, String indicator) {
        if ("poa_front_image".equalsIgnoreCase(imageKey)) {
            signatureImageView.setIndicator(indicator);
        } else if ("poi_front_image".equalsIgnoreCase(imageKey)) {
            ocrProgress.setIndicator(indicator);
        } else if ("poa_back_image".equalsIgnoreCase(imageKey)) {
            panProgress.setIndicator(indicator);
        } else if ("poi_back_image".equalsIgnoreCase(imageKey)) {
            aadhaarProgress.setIndicator(indicator);
        }
        // The key must be in the pending images whenever the indicator is "2". Otherwise wrapper
        // is null and the following calls throw.
        UploadImageWrapper wrapper = (UploadImageWrapper) camManager.getPendingImages().get(imageKey);
        // Indicator "2" discards the captured image
        if ("2".equalsIgnoreCase(indicator)) {
            wrapper.getImageView().loadPlaceholder();
            camManager.getPendingImages().remove(imageKey);
            new File(wrapper.getImageName()).delete();
        }

    }

    private void fetchOperatorDetails(final String circleCode) {
        showLoader2();
        PrepaidNetworkController.createInstance().fetchAadhaarOperatorByCircle(circleCode, new WebResponseWrapper<AadhaarOperatorResponseBean>(this) {
            @Override
            public void onSuccess(AadhaarOperatorResponseBean operatorResponse) {
                hideLoader();
                // A failure while applying the operator response is logged and shown as a toast
                // instead of propagating.
                try {
                    forwardOperatorResponse(CreateCAFFragment.this, circleCode, operatorResponse);
                } catch (Exception e) {
                    LogUtils.d("AndroidUtils", "AndroidUtils", e);
                    Utils.showToast(getActivity().getResources().getString(R.string.I0));
                }
            }
        });
    }

    private void setupCountSpinner(final ClickToSelectEditText baseField, int baseCount) {

        baseField.setItems(buildNumberItems(baseCount));
        baseField
                .setOnItemSelectedListener(new ClickToSelectEditText.OnItemSelectedListener<ClickToSelectStringItem>() {
                    @Override
                    public void onItemSelected(ClickToSelectStringItem item, int position, boolean isSwiped) {
                        applyTextFieldUpdate(CreateCAFFragment.this, baseField);
                        familyDetailsView.refreshMembers();

                    }
                });
    }

    /**
     * Compares the six per-operator counts against the existing count. A missing or invalid value
     * in any field presumably counts as 0 through parseIntFromLayout.
     */
    private void validateCountTotals(EditText skippedField) {
        int count1 = parseIntFromLayout(airtelCountLayout);
        int count2 = parseIntFromLayout(childCountLayout);
        int count3 = parseIntFromLayout(addressLine1Layout);
        int count4 = parseIntFromLayout(alternateMobileInputLayout);
        int count5 = parseIntFromLayout(bsnlCountLayout);
        int count6 = parseIntFromLayout(cityLayout);
        int total = parseIntFromLayout(existingCountLayout);
        int sum = count1 + count2 + count3 + count4 + count5 + count6;
        // An over-total clears only the field just edited, so the earlier selections stay intact.
        if (sum > total) {
            skippedField.setText("");
            showMessageDialog("Selected count can not be greater than existing count");
        } else if (sum == total) {
            setLayoutEnabledIfNotZero(count1, airtelCountLayout);
            setLayoutEnabledIfNotZero(count2, childCountLayout);
            setLayoutEnabledIfNotZero(count3, addressLine1Layout);
            setLayoutEnabledIfNotZero(count4, alternateMobileInputLayout);
            setLayoutEnabledIfNotZero(count5, bsnlCountLayout);
            setLayoutEnabledIfNotZero(count6, cityLayout);
        } else {
            setAddressFieldsEnabled(true);
        }
    }

    private List getSelectedMembers() {
        return ((PrepaidContainerFragment) getParentFragment()).getOperators();
    }

    /**
     * Only an explicit TRUE marks the SIM verified. Null or false shows the server error, or a
     * default message when that error is blank.
     */
    private void handleConsentResponse(SimTrackingResponse response) {
        if (Boolean.TRUE.equals(response.getConsentProvided())) {
            connectionTypeView.markSimVerified();
        } else {
            showMessageDialog(getOrDefaultError(response.getErrorMessage()));
        }
    }

    private void setNationalityOptions(List values) {
        if (values == null || values.size() == 0) return;
        List<ClickToSelectStringItem> items = new ArrayList<>();
        for (String nationality : (List<String>) values) {
            items.add(new ClickToSelectStringItem(nationality));
        }
        if (foreignCategoryLayout.getEditText() != null) {
            ((ClickToSelectEditText) foreignCategoryLayout.getEditText()).setItems(items);
            ((ClickToSelectEditText) foreignCategoryLayout.getEditText()).setOnItemSelectedListener(new ClickToSelectEditText.OnItemSelectedListener<ClickToSelectStringItem>() {
                @Override
                public void onItemSelected(ClickToSelectStringItem selectedItem, int position, boolean fromUser) {
                    // Other labels leave customerType unchanged. The declaration is refreshed only
                    // once at least one consent flag has been set.
                    if ("Foreign National".equalsIgnoreCase(selectedItem.getLabel())) {
                        customerType = "FN";
                    } else if ("Foreign National Tourist".equalsIgnoreCase(selectedItem.getLabel())) {
                        customerType = "FNT";
                    }
                    if (getMobileConsentFlag(CreateCAFFragment.this) != null
                            || getEmailConsentFlag(CreateCAFFragment.this) != null
                            || getDocumentVerified(CreateCAFFragment.this) != null) {
                        updateDeclaration();
                    }
                }
            });
        }
    }

    private void handleCommissionInfo(MnpOTFCommissionResponse response) {
        if (Utils.isNotBlank(response.getInfoMessage())) {
            showMessageDialog(response.getInfoMessage());
        }
        // Stored even when blank. The dialog is shown only for non-blank text.
        cusdAcqCustMsg = response.getInfoMessage();
        cusdAcqCustCat = String.valueOf(response.getRating());

    }

    private void checkReconnectEligibility(ReconnectJourneyOperatorInfoRequest request, final String hint) {
        showLoader2();
        PrepaidNetworkController.createInstance().checkAirtelEligibility(request, getCafType(), new WebResponseWrapper<CheckEligibiltyWrapper>(this) {
            @Override
            public void onSuccess(CheckEligibiltyWrapper response) {
                hideLoader();
                handleEligibilityWrapper(CreateCAFFragment.this, response, hint);
            }
        });

    }

    private void setDeclarationOtp(String code) {
        posDeclarationView.setOtp(code);
    }

    static String getConsentMode(CreateCAFFragment fragment) {
        return fragment.consentMode;
    }

    private void checkEligibilityByCode(String mobile, final String code) {
        showLoader2();
        PrepaidNetworkController.createInstance().checkMnpEligibility(mobile, getCafType(), new WebResponseWrapper<CheckEligibiltyWrapper>(this) {
            @Override
            public void onSuccess(CheckEligibiltyWrapper response) {
                hideLoader();
                handleEligibilityWrapper(CreateCAFFragment.this, response, code);
            }
        });

    }

    private String getParentSessionId() {
        return ((PrepaidContainerFragment) getParentFragment()).getNonAadhaarPosOtpMessage();
    }

    private String getConnectionMobile() {
        return connectionTypeView.getMobileNumber();
    }

    static String getPendingRequestKey(CreateCAFFragment fragment) {
        return fragment.pendingRequestKey;
    }

    private void fetchPermanentCities() {
        showLoader2();
        PrepaidNetworkController.createInstance().checkOutstationPincode(addressView.getPinCode(), "perm", new WebResponseWrapper<PincodeWrapper>(this) {
            @Override
            public void onSuccess(PincodeWrapper response) {
                hideLoader();
                // A null result clears the address and city selection and shows the error.
                // response.getError() is assumed non-null in that case.
                if (response.getResult() == null) {
                    forwardClearProof(CreateCAFFragment.this);
                    ((ClickToSelectEditText) addressView.getCityView().getEditText()).clearSelection();
                    showUtilDialog(response.getError().getErrorMessage(), "");
                    return;
                }
                setOutstation(response.getResult().isIsOutstation());
                // Reads selectedCountry, so applyCountry must have run before this response
                // arrives.
                if (!selectedCountry.isIsFNT() && !selectedCountry.isIsFN()) {
                    foreignCategoryLayout.setVisibility(View.GONE);
                } else {
                    foreignCategoryLayout.setVisibility(View.VISIBLE);
                }
                addressView.setCity(response.getResult().getCityStates());
            }
        }, getCafType());

    }

    private String getParentSessionKey() {
        return getParentSessionId();
    }

    private void routeCafFlow() {
        if (PrepaidModule.getInstance().isEligible()) {
            enableRefereeAds();
        } else if (PrepaidModule.getInstance().isCustomerVerified()) {
            disableRefereeAds();
        } else {
            hideRefereeProofViews();
        }
    }

    static Boolean getCountryDocListCache(CreateCAFFragment fragment) {
        return fragment.comingFromHomeCountry;
    }

    private boolean validatePwdDocument() {
        if (isPwdDocEntered()) {
            return true;
        }
        Utils.showToast(getString(R.string.R0));
        return false;
    }

    /**
     * A key is returned only when both strings are non-empty. lastScanResult must be non-null or
     * isEmpty() throws.
     */
    private String getOcrDataKey(String barcodeResult) {
        if (!barcodeResult.isEmpty() && !lastScanResult.isEmpty()) {
            return lastScanResult;
        }
        return null;
    }

    /**
     * If updateUpcFlags yields null, the QR data is returned unchanged, and that may itself be
     * null.
     */
    private OcrQrDataDto mergeUpcOcrData(OcrQrDataDto qr, AadhaarCreateCafRequestVO request) {
        UpcOcrDto upc = updateUpcFlags(request);
        if (upc == null) {
            return qr;
        }
        // Merge into a copy so the original DTO stays untouched
        OcrQrDataDto target = qr == null ? new OcrQrDataDto() : Utils.getGson().fromJson(Utils.getGson().toJson(qr), OcrQrDataDto.class);
        return Utils.mergeUpcIntoOcrDto(target, upc);
    }

    private void showEditFormDialog() {
        showConfirmDialog(null, "Do you want to edit form?", "Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                resetDeclarations();
                onDataCleared();
            }
        }, "No", null);
    }

    static Boolean getEmailConsentFlag(CreateCAFFragment fragment) {
        return fragment.addressVerified;
    }

    /**
     * Reads the passport expiry setting. A missing or invalid value gives 0, so the result is at
     * least 1. Example: a setting of "30" returns 31.
     */
    private int getPassportExpiryDays() {
        int expiryDays = 0;
        try {
            expiryDays = Integer.parseInt((String) getConfigMap().get("orion.fnfnt.passport.expiry.days"));
        } catch (Exception e) {
        }
        return expiryDays + 1;
    }

    /**
     * Records the country and clears comingFromHomeCountry before the nationality check. An empty
     * nationality list therefore returns early with the field already reset, and the visibility
     * and trip updates are skipped.
     */
    private void applyCountry(Country country) {
        selectedCountry = country;
        comingFromHomeCountry = null;
        if (country.getNationality().size() == 0) {
            return;
        }
        List<ClickToSelectStringItem> nationalityItems = new ArrayList<>();
        for (String name : country.getNationality()) {
            nationalityItems.add(new ClickToSelectStringItem(name));
        }
        citySelectField.setItems(nationalityItems);
        // A single nationality is filled in automatically. With several, the field is cleared and
        // the picker is opened so the user must choose.
        if (country.getNationality().size() == 1) {
            citySelectField.setText((CharSequence) country.getNationality().get(0));
        } else {
            citySelectField.setText("");
            citySelectField.performClick();
        }
        // Referee OTP is shown only when identity is verified and the country requires it.
        // Otherwise the referee mobile field is shown instead.
        if (PrepaidModule.getInstance().isIdentityVerified() && selectedCountry.isRtvOtpRequired()) {
            refereeOtpView.setVisibility(View.VISIBLE);
            refereeMobileLayout.setVisibility(View.GONE);
            alternateMobileLayout.getEditText().setVisibility(View.GONE);

        } else {
            refereeMobileLayout.setVisibility(View.VISIBLE);
            refereeOtpView.setVisibility(View.GONE);
            alternateMobileLayout.getEditText().setVisibility(View.VISIBLE);
        }
        updateTripType();
        if (PrepaidModule.getInstance().isIdentityVerified()) {
            alternateMobileLayout.getEditText().setText(PrepaidModule.getInstance().getCustomerType());
        }
    }

    private void showOutstationMessage() {
        showMessageDialog("You are an Outstation customer");
    }

    static Boolean getMobileConsentFlag(CreateCAFFragment fragment) {
        return fragment.aadhaarVerified;
    }
}
