package com.zalmevex.agilelabs.prepaid.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import com.zalmevex.agilelab.ekyc.repo.model.UpdateDOBRequest;
import com.zalmevex.agilelabs.basedata.qrscanner.BarCodeScannerActivity;
import com.zalmevex.agilelabs.prepaid.PrepaidModule;
import com.zalmevex.agilelabs.prepaid.R;
import com.zalmevex.agilelabs.prepaid.model.AadhaarCreateCafRequestVO;
import com.zalmevex.agilelabs.prepaid.model.AadhaarOperatorResponseBean;
import com.zalmevex.agilelabs.prepaid.model.AuthMethodItem;
import com.zalmevex.agilelabs.prepaid.model.GenderItem;
import com.zalmevex.agilelabs.prepaid.model.MnpDetailsBean;
import com.zalmevex.agilelabs.prepaid.model.OcrQrDataDto;
import com.zalmevex.agilelabs.prepaid.model.QRSIMBean;
import com.zalmevex.agilelabs.prepaid.model.UploadImageWrapper;
import com.zalmevex.agilelabs.prepaid.model.checkeligibilty.CheckEligibiltyWrapper;
import com.zalmevex.agilelabs.prepaid.model.pincode.CityState;
import com.zalmevex.agilelabs.prepaid.model.pincode.PincodeWrapper;
import com.zalmevex.agilelabs.prepaid.model.upcocrdto.UpcOcrDto;
import com.zalmevex.agilelabs.prepaid.network.PrepaidNetworkController;
import com.zalmevex.agilelabs.prepaid.network.WebResponseWrapper;
import com.zalmevex.agilelabs.prepaid.utils.CamManager;
import com.zalmevex.agilelabs.prepaid.utils.QROCRScanner;
import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.zalmevex.agilelabs.prepaid.utils.XMLPullParserHandler;
import com.zalmevex.agilelabs.prepaid.widgets.ClickToSelectEditText;
import com.zalmevex.agilelabs.prepaid.widgets.ConnectionTypeView;
import com.zalmevex.agilelabs.prepaid.widgets.CustomerAddressView;
import com.zalmevex.agilelabs.prepaid.widgets.DatePickerEditTextEKYC;
import com.zalmevex.agilelabs.prepaid.widgets.DeclarationOtpView;
import com.zalmevex.agilelabs.prepaid.widgets.FamilyDetailsWrapperView;
import com.zalmevex.agilelabs.prepaid.widgets.ProgressImageView;
import com.zalmevex.agilelabs.prepaid.widgets.ProofDocumentView;
import com.zalmevex.agilelabs.prepaid.widgets.ProofDocumentViewReferee;
import com.google.android.material.textfield.TextInputLayout;
import com.library.applicationcontroller.model.ValidateRefreeResponse;
import com.library.applicationcontroller.network.LogUtils;
import com.library.applicationcontroller.validateUtils.CommonUtilities;
import com.library.applicationcontroller.video.EyeDisabilityView;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class CreateCAFFragment extends BaseFragment implements View.OnClickListener, ProofDocumentView.ProofDocListener, CustomerAddressView.CustomerAddressListener, ConnectionTypeView.ConnectionTypeListener, DeclarationOtpView.DeclarationOtpListener, CamManager.CamListener, ProofDocumentViewReferee.ProofDocListenerReferee {
    public TextInputLayout cityLayout;
    public TextInputLayout stateLayout;
    public TextInputLayout remarksLayout;
    private boolean allowAlphanumericSim;
    public ProofDocumentViewReferee refereePoaView;
    private Boolean comingFromHomeCountry;
    public TextInputLayout refereeNumberLayout;
    public DeclarationOtpView declarationOtpView;
    public ProofDocumentViewReferee refereePoiView;
    private RadioGroup authMethodGroup;
    public CustomerAddressView addressView;
    private RelativeLayout addressHeaderLayout;
    public CustomerAddressView permanentAddressView;
    private RelativeLayout authMethodLayout;
    private TextView authMethodLabel;
    private String lastSelectedConnection;
    private boolean isRefereeValid;
    public ProgressImageView photoImageView;
    public View addressContainerView;
    public TextInputLayout documentNumberLayout;
    private OcrQrDataDto ocrQrData;
    private String pendingRequestKey;
    public TextInputLayout documentDetailLayout;
    private String consentMode;
    private String channelCode;
    private Boolean cachedFlag;
    public DatePickerEditTextEKYC dobPicker;
    public TextInputLayout confirmDocumentNumberLayout;
    EyeDisabilityView eyeDisabilityView;
    public TextInputLayout foreignAddressLayout;
    public File imageDirectory;
    public TextInputLayout documentExtraLayout;
    public TextInputLayout foreignCityLayout;
    private GenderItem selectedGender;
    public ConnectionTypeView connectionTypeView;
    private String userCircle;
    private int scanRequestCode;
    private UpcOcrDto upcOcrData;
    public FamilyDetailsWrapperView familyDetailsView;
    public TextInputLayout addressLine1Layout;
    public TextInputLayout foreignCountryLayout;
    public TextInputLayout addressLine2Layout;
    public TextInputLayout landmarkLayout;
    public TextInputLayout pincodeLayout;
    private final int cameraRequestCode;
    private final int secondaryCameraRequestCode;
    private final View.OnClickListener clickListener;
    private final TextWatcher emailWatcher;
    private String consentKey;
    private String lastScanResult;
    public String journeyType;
    private Boolean aadhaarVerified;
    private Boolean documentVerified;
    private Boolean addressVerified;

    /**
     * The dialog cannot be dismissed by tapping outside. "Ok" relaunches the scanner with the same
     * request code, so its result returns to the same branch of handleScanResult.
     */
    private void showFetchFailedDialog(int requestCode) {
        new AlertDialog.Builder(getActivity()).setMessage("Data Fetching Failed. Please retry.").setCancelable(false)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Passes false to getScannerIntent in the same way as openScanner, so a retry
                // opens the same kind of scanner.
                CreateCAFFragment.this.startActivityForResult(PrepaidModule.getInstance()
                        .getScannerIntent(CreateCAFFragment.this.getActivity(), false), requestCode);
            }
        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    static Boolean accessAddressVerified(CreateCAFFragment fragment) {
        return fragment.addressVerified;
    }

    private String buildDeclarationKey() {
        // Builds the declaration key from the lowercased journey type; for example "MNP" gives
        // "v1.pos.mnp.declaration". A null journeyType throws.
        return "v1.pos." + journeyType.toLowerCase() + ".declaration";
    }

    private void fetchArguments() {
        allowAlphanumericSim = PrepaidModule.getInstance().isAlphanumericSimAllowed();
        userCircle = PrepaidModule.getInstance().getUserCircle();
    }

    static String accessLastSelectedConnection(CreateCAFFragment fragment) {
        return fragment.lastSelectedConnection;
    }

    private void hideAddressContainer() {
        addressView.setTitle("Address");
        addressContainerView.setVisibility(View.GONE);
    }

    private String getChannelCode() {
        return channelCode;
    }

    private void startBarcodeScanner(int requestCode) {
        startActivityForResult(new Intent(getContext(), BarCodeScannerActivity.class), requestCode);
    }

    static RelativeLayout accessAddressHeaderLayout(CreateCAFFragment fragment) {
        return fragment.addressHeaderLayout;
    }

    /**
     * The parent fragment must be a PrepaidContainerFragment; these getters throw a
     * ClassCastException or NullPointerException otherwise.
     */
    private List getProofTypes() {
        return ((PrepaidContainerFragment) getParentFragment()).getProofTypes();
    }

    /**
     * OCR runs only when the module enables it and the image upload has reached SYNCED; otherwise
     * the call does nothing and no loader is touched.
     */
    private void startOcrScan(UploadImageWrapper wrapper, String documentType) {
        if (!PrepaidModule.getInstance().isOcrEnabled()) {
            return;
        }
        if (wrapper.getStatus() != UploadImageWrapper.STATUS.SYNCED) {
            return;
        }
        QROCRScanner.getInstance().scan(this, getInteractionId(), connectionTypeView, wrapper.getDeviceOCRBean(), new QROCRScanner.ScannerListener() {
            @Override
            public void onHideLoader() {
                CreateCAFFragment.this.hideLoader();
            }

            @Override
            public void onOcrQrData(OcrQrDataDto dto) {}

            @Override
            public void onUpcOcrData(UpcOcrDto dto) {
                CreateCAFFragment.accessSetUpcOcrData(CreateCAFFragment.this, dto);
            }

            @Override
            public void onAlert(String message, DialogInterface.OnClickListener listener) {
                CreateCAFFragment.this.showAlert(message, listener);
            }

            @Override
            public void onMessage(String message) {
                CreateCAFFragment.this.showMessage(message);
            }

            @Override
            public void onRetry(String message, DialogInterface.OnClickListener listener) {
                CreateCAFFragment.this.showDialog("", message, "Cancel", null, "Retry", listener);
            }
        }, "", documentType);
    }

    static GenderItem accessSelectedGender(CreateCAFFragment fragment) {
        return fragment.selectedGender;
    }

    private List getPoaTypes() {
        return ((PrepaidContainerFragment) getParentFragment()).getPoaTypes();
    }

    /**
     * lastScanResult is cleared on every parse, whether or not the scan turns out to be a SIM QR
     * document.
     */
    private void parseSimQrData(String scannedData, int requestCode) {
        connectionTypeView.getEtSimNumber().clearFocus();
        lastScanResult = "";
        EditText etMobileNumber = connectionTypeView.getEtMobileNumber();
        TextView etSimNumber = connectionTypeView.getEtSimNumber();
        TextView etIMSINumber = connectionTypeView.getEtIMSINumber();
        // Only text containing both "PrintLetterBarcodeData" and "simNo" is parsed as a SIM QR
        // document; anything else opens the retry dialog for the same request code.
        if (!Utils.isEmpty(scannedData) && scannedData.contains("PrintLetterBarcodeData") && scannedData.contains("simNo")) {
            QRSIMBean bean = XMLPullParserHandler.parseSimQr(new ByteArrayInputStream(scannedData.getBytes()));
            // The SIM fields are reset before the parsed values are written, so values from an
            // earlier scan do not remain next to new ones when the reset flag is on.
            if (PrepaidModule.getInstance().isSimQrResetEnabled()) {
                connectionTypeView.resetSimFields();
            }
            if (!Utils.isEmpty(bean.getSimNo())) {
                try {
                    // With alphanumeric SIMs allowed, the value is kept whole and passed to
                    // onSimNumberScanned first. Otherwise every character except digits and '.' is
                    // stripped, so "89AB91-23" becomes "8991.23" only if it held a dot; "89AB9123"
                    // becomes "899123".
                    if (allowAlphanumericSim) {
                        onSimNumberScanned(bean.getSimNo());
                        etSimNumber.setText(bean.getSimNo());
                    } else {
                        etSimNumber.setText(bean.getSimNo().replaceAll("[^\\d.]", ""));
                    }
                } catch (Exception e) {
                    LogUtils.d("AndroidUtils", "AndroidUtils", e);
                    etSimNumber.setText(bean.getSimNo());
                }
            }
            if (!Utils.isEmpty(bean.getImsiNo())) {
                etIMSINumber.setText(bean.getImsiNo());
            }
            // The mobile number from the QR is applied only for an "sku" connection; it is ignored
            // for other connection types.
            if (!Utils.isEmpty(bean.getMobileNo()) && connectionTypeView.getSelectedConnectionType().equalsIgnoreCase("sku")) {
                etMobileNumber.setText(bean.getMobileNo());
            }
            etMobileNumber.requestFocus();
        } else {
            showFetchFailedDialog(requestCode);
        }
    }

    private void hideAuthMethodIfDisabled() {
        if (!PrepaidModule.getInstance().isAuthMethodEnabled()) {
            authMethodGroup.setVisibility(View.GONE);
            authMethodLabel.setVisibility(View.GONE);
            authMethodLayout.setVisibility(View.GONE);
        }
    }

    static void accessSetScanRequestCode(CreateCAFFragment fragment, int scanRequestCode) {
        fragment.scanRequestCode = scanRequestCode;
    }

    static void accessSetPendingRequestKey(CreateCAFFragment fragment, String pendingRequestKey) {
        fragment.pendingRequestKey = pendingRequestKey;
    }

    private void hideRefereeViews() {
        refereePoiView.setVisibility(View.GONE);
        refereePoaView.setVisibility(View.GONE);
    }

    /**
     * Fills the connection fields from a scanner result: 1 = SIM, 2 = IMSI, 0 = mobile number, 101 = EID.
     */
    private void handleScanResult(int resultCode, int requestCode, Intent data) {
        EditText etMobileNumber = connectionTypeView.getEtMobileNumber();
        EditText etSimNumber = connectionTypeView.getEtSimNumber();
        EditText etIMSINumber = connectionTypeView.getEtIMSINumber();
        EditText etEidNumber = connectionTypeView.getEtEidNumber();
        etSimNumber.clearFocus();
        try {
            if (requestCode == 1) {
                String stringExtra = data.getStringExtra("qrdata");
                lastScanResult = "";
                if (!Utils.isEmpty(stringExtra)) {
                    // A SIM scan of exactly 19 or 20 characters is taken as a bare SIM number and
                    // written as is; any other length is treated as a SIM QR document and parsed
                    // for its fields.
                    if (stringExtra.length() != 19 && stringExtra.length() != 20) {
                        parseSimQrData(stringExtra, 1);
                    } else {
                        etSimNumber.setText(stringExtra);
                    }
                }
            } else if (requestCode == 2) {
                // Unlike the other branches, this trims the scan, so surrounding whitespace does
                // not affect the 15-character IMSI check.
                String scannedData = data.getStringExtra("qrdata").trim();
                if (!Utils.isEmpty(scannedData)) {
                    Utils.log("scannedData:" + scannedData);
                    // A 15-character scan is taken as a bare IMSI; anything else goes through the
                    // SIM QR parser, which may also fill the SIM and mobile fields.
                    if (scannedData.length() == 15) {
                        etIMSINumber.setText(scannedData);
                    } else {
                        parseSimQrData(scannedData, 2);
                    }
                    etIMSINumber.requestFocus();
                }
            } else if (requestCode == 0) {
                String stringExtra = data.getStringExtra("qrdata");
                if (!Utils.isEmpty(stringExtra)) {
                    // A 10-character scan fills the mobile number directly only for an "sku"
                    // connection; for other types, or other lengths, it is parsed as a SIM QR
                    // document.
                    if (stringExtra.length() == 10 && connectionTypeView.getSelectedConnectionType().equalsIgnoreCase("sku")) {
                        etMobileNumber.setText(stringExtra);
                    } else {
                        parseSimQrData(stringExtra, 0);
                    }
                    etMobileNumber.requestFocus();
                }
            } else if (requestCode == 101 && resultCode == -1 && data.hasExtra("barcode")) {
                String scannedData = data.getStringExtra("barcode").trim();
                if (!Utils.isEmpty(scannedData)) {
                    Utils.log("scannedData:" + scannedData);
                    etEidNumber.setText(scannedData);
                    etEidNumber.requestFocus();
                }
            }
        } catch (Exception e) {}
    }

    static void accessSetComingFromHomeCountry(CreateCAFFragment fragment, Boolean value) {
        fragment.comingFromHomeCountry = value;
    }

    private void setAddressFieldsEnabled(boolean enabled) {
        addressLine1Layout.setEnabled(enabled);
        landmarkLayout.setEnabled(enabled);
        cityLayout.setEnabled(enabled);
        pincodeLayout.setEnabled(enabled);
        addressLine2Layout.setEnabled(enabled);
        stateLayout.setEnabled(enabled);
    }

    private void enableGadView() {
        refereePoiView.setupGADView(true);
        refereePoaView.setupGADView(true);
    }

    static void accessSetDocumentVerified(CreateCAFFragment fragment, Boolean documentVerified) {
        fragment.documentVerified = documentVerified;
    }

    /**
     * Any non-zero value enables the layout; only 0 disables it.
     */
    private void setLayoutEnabled(int value, TextInputLayout layout) {
        layout.setEnabled(value != 0);
    }

    private void disableGadView() {
        refereePoiView.setupGADView(false);
        refereePoaView.setupGADView(false);
    }

    static void accessSetAadhaarVerified(CreateCAFFragment fragment, Boolean aadhaarVerified) {
        fragment.aadhaarVerified = aadhaarVerified;
    }

    private void openScanner() {
        startActivityForResult(PrepaidModule.getInstance().getScannerIntent(getActivity(), false), scanRequestCode);
    }

    /**
     * Both the entered and confirmation document numbers are encrypted separately and returned as
     * the pair (entered, confirmation).
     */
    private Pair getEncryptedDocumentNumbers() {
        String documentNumber = documentNumberLayout.getEditText().getText().toString();
        String confirmDocumentNumber = confirmDocumentNumberLayout.getEditText().getText().toString();
        String encryptedDocumentNumber = CommonUtilities.getInstance().encrypt(documentNumber);
        String encryptedConfirmDocumentNumber = CommonUtilities.getInstance().encrypt(confirmDocumentNumber);
        return new Pair<>(encryptedDocumentNumber, encryptedConfirmDocumentNumber);
    }

    static void accessSetAddressVerified(CreateCAFFragment fragment, Boolean addressVerified) {
        fragment.addressVerified = addressVerified;
    }

    private void validateReferee(String refereeNumber) {
        PrepaidNetworkController.getInstance()
                .validateReferee(getString(R.string.referee_api_user), getString(R.string.referee_api_key), refereeNumber, PrepaidModule.getInstance().getRetailerNumber(), getFlowId(),
                new WebResponseWrapper<ValidateRefreeResponse>(this) {
            @Override
            public void onFailure(String message) {
                CreateCAFFragment.this.hideLoader();
                CreateCAFFragment.accessSetRefereeValid(CreateCAFFragment.this, false);
            }

            @Override
            public void onSuccess(ValidateRefreeResponse response) {
                CreateCAFFragment.this.hideLoader();
                // Only a status code of exactly "200" marks the referee as valid. Any other code
                // shows the server message, clears the entered number and marks the referee as
                // invalid, so a rejected number cannot stay in the field.
                if (response.getStatus().getCode().equals("200")) {
                    CreateCAFFragment.accessSetRefereeValid(CreateCAFFragment.this, true);
                } else {
                    CreateCAFFragment.this.showError(response.getStatus().getMessage());
                    CreateCAFFragment.this.refereeNumberLayout.getEditText().setText(null);
                    CreateCAFFragment.accessSetRefereeValid(CreateCAFFragment.this, false);
                }
            }
        });
    }

    /**
     * Deletes the front and back disability-proof images if they exist; a failed delete is
     * ignored, and any exception is only printed.
     */
    private void deletePwdImages() {
        try {
            File frontImage = new File(imageDirectory, "pwd_front_image.jpg");
            File backImage = new File(imageDirectory, "pwd_back_image.jpg");
            if (frontImage.exists()) {
                frontImage.delete();
            }
            if (backImage.exists()) {
                backImage.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void accessSetRefereeValid(CreateCAFFragment fragment, boolean valid) {
        fragment.isRefereeValid = valid;
    }

    static void accessSetOcrQrData(CreateCAFFragment fragment, OcrQrDataDto ocrQrData) {
        fragment.ocrQrData = ocrQrData;
    }

    /**
     * Marks which OCR-read UPC values differ from what was finally submitted.
     */
    private UpcOcrDto buildUpcOcrData(AadhaarCreateCafRequestVO vo) {
        if (this.upcOcrData == null) {
            return null;
        }
        MnpDetailsBean mnpDetailsBean = vo.getMnpDetailsBean();
        if (mnpDetailsBean != null) {
            UpcOcrDto upcOcrData = this.upcOcrData;
            // A flag is true when the OCR value differs from the submitted one by Utils.isEqual;
            // for example, OCR mobile "9876543210" against a submitted MSISDN "9876543211" marks
            // the mobile number as edited.
            upcOcrData.setMobileNumberEdited(!Utils.isEqual(upcOcrData.getMobileNumber(), vo.getTransactionBean().getSelectedMSISDN()));
            UpcOcrDto upcOcrData1 = this.upcOcrData;
            upcOcrData1.setUpcCodeEdited(!Utils.isEqual(upcOcrData1.getUpcCode(), mnpDetailsBean.getUpcCode()));
            UpcOcrDto upcOcrData2 = this.upcOcrData;
            upcOcrData2.setUpcGenDateEdited(!Utils.isEqual(upcOcrData2.getUpcGenDate(), mnpDetailsBean.getUpcGeneratedDate()));
        }
        return this.upcOcrData;
    }

    private void clearAddress() {
        addressView.clearAddress();
    }

    static void accessSetUpcOcrData(CreateCAFFragment fragment, UpcOcrDto upcOcrData) {
        fragment.upcOcrData = upcOcrData;
    }

    /**
     * Argument keys must match the ones read back when the fragment starts.
     */
    public static BaseFragment newInstance(String interactionId, String cafNumber, ArrayList priceList) {
        CreateCAFFragment fragment = new CreateCAFFragment();
        Bundle bundle = new Bundle();
        bundle.putString("posOnboardingInteractionId", interactionId);
        bundle.putString("CAF_NUMBER", cafNumber);
        bundle.putParcelableArrayList("FRC_PRICE_LIST", priceList);
        fragment.setArguments(bundle);
        return fragment;
    }

    private UpdateDOBRequest buildUpdateDobRequest() {
        // Falls back to an empty interaction id when there is no parent fragment or the id is
        // null.
        String interactionId = getParentFragment() != null && getInteractionId() != null ? getInteractionId() : "";
        // String.valueOf keeps a null date text from throwing; it sends the text "null" instead.
        return new UpdateDOBRequest(String.valueOf(dobPicker.getText()), interactionId, "cust");
    }

    private void clearAddressFields() {
        addressLine1Layout.getEditText().setText("");
        landmarkLayout.getEditText().setText("");
        cityLayout.getEditText().setText("");
        pincodeLayout.getEditText().setText("");
        addressLine2Layout.getEditText().setText("");
        stateLayout.getEditText().setText("");
    }

    static void accessSetSelectedGender(CreateCAFFragment fragment, GenderItem selectedGender) {
        fragment.selectedGender = selectedGender;
    }

    private HashMap getConfigMap() {
        return ((PrepaidContainerFragment) getParentFragment()).getConfigMap();
    }

    /**
     * Reads the visa expiry day count from the parent's config map and returns it plus one. A
     * missing key, a non-numeric value or a non-String entry is swallowed and counts as 0, so the
     * method then returns 1; a configured "30" returns 31.
     */
    private int getVisaExpiryDays() {
        int days = 0;
        try {
            days = Integer.parseInt((String) getConfigMap().get("orion.fnfnt.visa.expiry.days"));
        } catch (Exception e) {}
        // The increment runs even when parsing failed, so the result is never below 1 for any
        // non-negative configured value.
        days++;
        return days;
    }

    private void clearDocumentFields() {
        documentNumberLayout.getEditText().setText("");
        confirmDocumentNumberLayout.getEditText().setText("");
        documentDetailLayout.getEditText().setText("");
        documentExtraLayout.getEditText().setText("");
    }

    static void accessHandleInput(CreateCAFFragment fragment, String first, String second) {
        fragment.handleInput(first, second);
    }

    /**
     * Restores the camera placeholder, makes the photo clickable again and deletes the stored
     * image, which is named after the view's tag plus ".jpg".
     */
    private void resetPhoto() {
        photoImageView.setImageResource(R.drawable.ic_camera);
        photoImageView.setEnabled(true);
        photoImageView.setClickable(true);
        photoImageView.setOnClickListener(this);
        File file = new File(imageDirectory, Utils.getViewTag(photoImageView) + ".jpg");
        if (file.exists()) {
            file.delete();
        }
    }

    static void accessOnEditTextAction(CreateCAFFragment fragment, EditText text) {
        fragment.onEditTextAction(text);
    }

    /**
     * A LinkedHashMap keeps MOBILE, EMAIL, NONE in insertion order for display.
     */
    public static LinkedHashMap getAuthMethods() {
        LinkedHashMap map = new LinkedHashMap<>();
        map.put("MOBILE", new AuthMethodItem("MOBILE", "Mobile No"));
        map.put("EMAIL", new AuthMethodItem("EMAIL", "EMAIL"));
        map.put("NONE", new AuthMethodItem("NONE", "NONE"));
        return map;
    }

    private List getRelationTypes() {
        return ((PrepaidContainerFragment) getParentFragment()).getRelationTypes();
    }

    private void displayAddress() {
        addressView.displayAddress();
    }

    static void accessSetAddressFieldsEnabled(CreateCAFFragment fragment, boolean enabled) {
        fragment.setAddressFieldsEnabled(enabled);
    }

    private void clearFamilyDetails(int value) {
        familyDetailsView.reset();
        updateFamilySection(value);
    }

    static void accessOpenScanner(CreateCAFFragment fragment) {
        fragment.openScanner();
    }

    private List getCountries() {
        return ((PrepaidContainerFragment) getParentFragment()).getCountries();
    }

    /**
     * A null wrapper or status is treated as a server error. A non-"200" code or an ineligible
     * result shows an alert, and each alert clears the mobile number on confirmation. Only an
     * eligible "200" response continues to proceedAfterEligibility.
     */
    private void handleEligibilityResponse(CheckEligibiltyWrapper wrapper, String mobileNumber) {
        if (wrapper != null && wrapper.getStatus() != null) {
            if (!"200".equalsIgnoreCase(wrapper.getStatus().getCode())) {
                showAlert(wrapper.getStatus().getMessage(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CreateCAFFragment.this.connectionTypeView.getEtMobileNumber().setText("");
                    }
                });
                return;
            }
            if (!wrapper.getResult().isIsEligible()) {
                // Falls back to a fixed MNP message when the server sends no response message.
                showAlert(Utils.isNotEmpty(wrapper.getResult().getResponseMessage()) ? wrapper.getResult().getResponseMessage()
                        : "Customer is not eligible for MNP, due to entered port-in number \"Request is in progress\" or \"Trying to port within 90 days\"",
                        new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CreateCAFFragment.this.connectionTypeView.getEtMobileNumber().setText("");
                    }
                });
                return;
            }
            proceedAfterEligibility(mobileNumber);
            return;
        }
        showAlert("Internal server error. Please try again.", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                CreateCAFFragment.this.connectionTypeView.getEtMobileNumber().setText("");
            }
        });
    }

    /**
     * For "local" (any case) the permanent address is cleared; every other value clears the
     * foreign address, city and country fields.
     */
    private void clearOtherAddress(String addressType) {
        if (addressType.equalsIgnoreCase("local")) {
            permanentAddressView.clearAddress();
        } else {
            foreignAddressLayout.getEditText().setText("");
            foreignCityLayout.getEditText().setText("");
            foreignCountryLayout.getEditText().setText("");
        }
    }

    static void accessValidateReferee(CreateCAFFragment fragment, String refereeNumber) {
        fragment.validateReferee(refereeNumber);
    }

    static void accessFetchPincodeDetails(CreateCAFFragment fragment, String pincode, ClickToSelectEditText cityField, EditText districtField, EditText stateField,
            String requestType) {
        fragment.fetchPincodeDetails(pincode, cityField, districtField, stateField, requestType);
    }

    private List getStates() {
        return ((PrepaidContainerFragment) getParentFragment()).getStates();
    }

    static int accessGetSelectedIndex(CreateCAFFragment fragment) {
        return fragment.getSelectedIndex();
    }

    private void fetchPincodeDetails(String pincode, ClickToSelectEditText cityField, EditText districtField, EditText stateField, String requestType) {
        showLoader();
        PrepaidNetworkController.getInstance().fetchPincode(pincode, requestType, new WebResponseWrapper<PincodeWrapper>(this) {
            @Override
            public void onSuccess(PincodeWrapper wrapper) {
                CreateCAFFragment.this.hideLoader();
                // A null result clears the city choices and shows the server error; this
                // dereferences getError(), so it assumes an error body comes with a missing
                // result.
                if (wrapper.getResult() == null) {
                    CreateCAFFragment.accessHandlePincodeFailure(CreateCAFFragment.this, requestType);
                    cityField.clear();
                    CreateCAFFragment.this.showErrorMessage(wrapper.getError().getErrorMessage(), "");
                    return;
                }
                List<CityState> cityStates = wrapper.getResult().getCityStates();
                if (cityStates != null && cityStates.size() != 0) {
                    cityField.setItems(cityStates);
                    // A single match fills city, district and state directly; several matches open
                    // the city picker so the user chooses, and the district and state are left for
                    // that choice.
                    if (cityStates.size() == 1) {
                        cityField.setText(cityStates.get(0).getCity());
                        districtField.setText(cityStates.get(0).getDistrict());
                        stateField.setText(cityStates.get(0).getState());
                    } else {
                        cityField.performClick();
                    }
                    return;
                }
                // An empty or missing city list, where the result itself is present, shows only a
                // toast and leaves the fields unchanged.
                Utils.showToast("Internal server error!!");
            }
        }, getTransactionId());
    }

    private void handleOperatorResponse(String mobileNumber, AadhaarOperatorResponseBean bean) {
        if (bean == null) {
            return;
        }
        View.OnClickListener closeListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CreateCAFFragment.this.dialogHelper.dismiss();
            }
        };
        // A missing error block means no usable reply and shows the generic operator error. An
        // error code of "SUCCESS" (any case) counts as success; any other code clears the operator
        // and shows the server message.
        if (bean.getError() != null) {
            if (bean.getError().getErrorCode().equalsIgnoreCase("SUCCESS")) {
                connectionTypeView.onOperatorResolved(mobileNumber, bean);
            } else {
                connectionTypeView.clearOperator();
                dialogHelper.show(getActivity(), bean.getError().getErrorMessage(), "close", "", false, R.color.dialog_title_color, R.color.dialog_button_color, closeListener);
            }
        } else {
            dialogHelper.show(getActivity(), getResources().getString(R.string.operator_fetch_error), "close", "", false, R.color.dialog_title_color, R.color.dialog_button_color, closeListener);
        }
    }
}
