/*
 * Holds one shared scanner that fills a customer form from scanned QR XML and starts the OCR
 * request. init must run before getInstance; it builds the repository used by startOcrScan.
 * processScanData keeps the raw scan in qrData, parses it, and on a zero status code copies name,
 * guardian, birth date and gender into the layouts, fills the proof or address views, and reports
 * an OcrQrDataDto through ScannerListener. startOcrScan later sends that stored qrData to the
 * repository. setFieldsEnabled and resetFields toggle editability and clear highlights over the
 * same views.
 */
package com.zalmevex.reverification.util;

import com.zalmevex.reverification.KycReverificationSDK;
import com.zalmevex.reverification.data.repo.ReverificationRepository;
import com.zalmevex.reverification.model.OcrQrDataDto;
import com.zalmevex.agilelabs.prepaid.model.ScannedAadhaarData;
import com.zalmevex.agilelabs.prepaid.utils.XMLPullParserHandler;
import com.zalmevex.reverification.network.client.NetworkClient;
import com.zalmevex.reverification.ui.base.BaseFragment;
import com.zalmevex.reverification.ui.widgets.CustomerAddressView;
import com.zalmevex.reverification.ui.widgets.DatePickerEditText;
import com.zalmevex.reverification.ui.widgets.ProofDocumentView;
import com.google.android.material.textfield.TextInputLayout;
import com.library.applicationcontroller.model.DeviceOCRBean;

public class QROCRScanner {
    private int mode = 1;
    private int retryCount = 0;
    /**
     * Set only by init; each init call replaces it with a fresh object, dropping any stored
     * qrData.
     */
    private static QROCRScanner instance;
    private ReverificationRepository repository;
    /**
     * Raw text of the last non-empty scan. It is stored before parsing, so it is kept even when
     * parsing fails or the status code is nonzero, and startOcrScan sends it as is (null if
     * nothing was scanned).
     */
    private String qrData;

    /**
     * repository is always null at this point, so a new one is always built, which requires
     * KycReverificationSDK.application to be set before init.
     */
    private QROCRScanner() {
        if (repository == null)
            repository = new ReverificationRepository(new NetworkClient(KycReverificationSDK.application));
    }

    /**
     * Throws NullPointerException with a message until init has been called once.
     */
    public static QROCRScanner getInstance() {
        if (instance != null)
            return instance;
        throw new NullPointerException("Call init atleast once before calling.");
    }

    /**
     * Reads the selected proof type id from proofDocumentView for Aadhaar, otherwise from
     * backView. Any exception, such as no selected proof type, is turned into a null id.
     */
    private String getScanDocumentId(boolean isAadhaar, ProofDocumentView proofDocumentView, ProofDocumentView backView) {
        try {
            if (isAadhaar) {
                return proofDocumentView.selectedProofType.getId();
            }
            return backView.selectedProofType.getId();
        } catch (Exception e) {
            return null;
        }
    }

    public static void init() {
        instance = new QROCRScanner();
    }

    /**
     * onScanStatus receives progress text before the OCR request; onScanResult receives the DTO
     * after a QR fill.
     */
    public abstract static class ScannerListener {
        public abstract void onScanStatus(String status);

        public abstract void onScanResult(OcrQrDataDto ocrEntity);
    }

    /**
     * The four text fields are always filled; for Aadhaar only proofDocumentView gets the data,
     * otherwise the address view and backView both do. The DTO is built and fields are highlighted
     * only when the SDK reports internet, so offline the listener receives null. The guardian
     * field is filled from getGname but highlighted using getCareOf.
     */
    private void fillFormFromScan(ScannedAadhaarData aadhaarData, boolean isAadhaar,
                                  TextInputLayout mLayoutName, TextInputLayout mLayoutFathersName, TextInputLayout dateOfBirth, TextInputLayout mLayoutGender,
                                  ProofDocumentView proofDocumentView, CustomerAddressView customerAddressView, ProofDocumentView backView, ScannerListener scannerListener) {

        mLayoutName.getEditText().setText(aadhaarData.getName());
        mLayoutFathersName.getEditText().setText(aadhaarData.getGname());
        dateOfBirth.getEditText().setText(aadhaarData.getDob());
        mLayoutGender.getEditText().setText(aadhaarData.getGender());

        if (isAadhaar) {
            proofDocumentView.setDataFetchedFromAadhaar(aadhaarData);
        } else {
            customerAddressView.setDataFetchedFromQR(aadhaarData);
            backView.setDataFetchedFromAadhaar(aadhaarData);
        }

        OcrQrDataDto ocrQrDataDto = null;

        //highlight fetched fields if scan by OCR happens in online mode
        if (KycReverificationSDK.Companion.getIsInternetAvailable()) {
            ocrQrDataDto = Utils.mapAadhaarToOcrDto(aadhaarData);
            ocrQrDataDto.setScanDocument(getScanDocumentId(isAadhaar, proofDocumentView, backView));
            Utils.highlightIfValid(mLayoutName, aadhaarData.getName());
            Utils.highlightIfValid(mLayoutFathersName, aadhaarData.getCareOf());
            Utils.highlightIfValid(dateOfBirth, aadhaarData.getDob());
            Utils.highlightIfValid(mLayoutGender, aadhaarData.getGender());
        }

        scannerListener.onScanResult(ocrQrDataDto);
    }

    /**
     * The birth-date EditText must be a DatePickerEditText or the cast throws ClassCastException;
     * it is blocked through setIgnoreTouch with the inverse flag. hideFrontAddress chooses
     * proofDocumentView alone, otherwise frontView and customerAddressView.
     */
    public void setFieldsEnabled(boolean mEnableFields, boolean hideFrontAddress,
                                 TextInputLayout mLayoutName, TextInputLayout mLayoutFathersName, TextInputLayout dateOfBirth, TextInputLayout mLayoutGender,
                                 ProofDocumentView proofDocumentView, ProofDocumentView frontView, CustomerAddressView customerAddressView) {
        mLayoutName.setEnabled(mEnableFields);
        mLayoutFathersName.setEnabled(mEnableFields);
        ((DatePickerEditText) dateOfBirth.getEditText()).setIgnoreTouch(!mEnableFields);
        mLayoutGender.setEnabled(mEnableFields);

        if (hideFrontAddress)
            proofDocumentView.setEditable(mEnableFields);
        else {
            frontView.setEditable(mEnableFields);
            customerAddressView.setEditable(mEnableFields);
        }
    }

    /**
     * Uses the same hideFrontAddress branching as setFieldsEnabled, clearing highlights on the
     * four layouts and errors on the chosen views.
     */
    public void resetFields(boolean hideFrontAddress,
                            TextInputLayout mLayoutName, TextInputLayout mLayoutFathersName, TextInputLayout dateOfBirth, TextInputLayout mLayoutGender,
                            ProofDocumentView proofDocumentView, ProofDocumentView frontView, CustomerAddressView customerAddressView) {
        Utils.clearBackground(mLayoutName);
        Utils.clearBackground(mLayoutFathersName);
        Utils.clearBackground(dateOfBirth);
        Utils.clearBackground(mLayoutGender);
        if (hideFrontAddress)
            proofDocumentView.clearError();
        else {
            frontView.clearError();
            customerAddressView.clearErrors();
        }
    }

    /**
     * Only posts a status message ending with s and hands the request to the repository; results
     * arrive through the repository, not through this method. qrData comes from the latest
     * processScanData call.
     */
    public void startOcrScan(BaseFragment baseFragment, String mobileNum, String cafName, String cafDoc, String cafGender, boolean isAadhaar,
                             TextInputLayout mLayoutName, TextInputLayout mLayoutFathersName, TextInputLayout dateOfBirth, TextInputLayout mLayoutGender,
                             ProofDocumentView proofDocumentView, ProofDocumentView frontView, CustomerAddressView customerAddressView,
                             boolean isBothType, String ekycData, DeviceOCRBean ocrBean, DeviceOCRBean ocrBean2, ScannerListener scannerListener, String s) {
        scannerListener.onScanStatus("Please wait, Auto-Populating details" + s);
        repository.executeOCRScan(mobileNum, cafName, cafDoc, cafGender, qrData, ekycData, ocrBean, ocrBean2);
    }

    /**
     * Returns silently on empty input, a null parse result or a nonzero status code, so the
     * listener is not called in those cases. frontView is passed on as fillFormFromScan's
     * backView.
     */
    public void processScanData(String scannedData, boolean fromAadhaar,
                                String type,
                                TextInputLayout mLayoutName, TextInputLayout mLayoutFathersName, TextInputLayout dateOfBirth, TextInputLayout mLayoutGender,
                                ProofDocumentView proofDocumentView, ProofDocumentView frontView, CustomerAddressView customerAddressView, ScannerListener scannerListener) {
        if (Utils.isNullOrEmpty(scannedData))
            return;

        qrData = scannedData;
        ScannedAadhaarData scannedAadhaarData = XMLPullParserHandler.parseAadhaarXml(scannedData);
        if (scannedAadhaarData == null)
            return;

        if (!(scannedAadhaarData.getStatusCode() == 0)
        ) {
            return;
        }
        fillFormFromScan(scannedAadhaarData, fromAadhaar,
                mLayoutName,
                mLayoutFathersName,
                dateOfBirth,
                mLayoutGender,
                proofDocumentView,
                customerAddressView,
                frontView,
                scannerListener);
    }
}
