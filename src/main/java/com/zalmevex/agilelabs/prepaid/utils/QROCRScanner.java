/*
 * Fills a customer form's name, guardian name, birth date, gender, proof document and address
 * views from three sources: a server parse of an OCR document (fetchAndPopulate), a locally
 * scanned QR XML payload (populateFromQr, populateFromScannedXml) and a server lookup of a UPC
 * code (fetchUpcDetails). Outcomes go back through a ScannerListener, and the success callbacks
 * carry a DTO of the mapped attributes only when the module is cross-sell eligible. The single
 * instance from init() holds the last QR payload, which populateFromQr stores and the next
 * fetchAndPopulate request sends. The instance also holds the OCR and QR retry counters, while the
 * UPC counter is static.
 */
package com.zalmevex.agilelabs.prepaid.utils;

import android.content.DialogInterface;
import android.os.Handler;

import com.zalmevex.agilelabs.prepaid.PrepaidModule;
import com.zalmevex.agilelabs.prepaid.R;
import com.zalmevex.agilelabs.prepaid.fragment.BaseFragment;
import com.zalmevex.agilelabs.prepaid.model.OcrQrDataDto;
import com.zalmevex.agilelabs.prepaid.model.ScannedAadhaarData;
import com.zalmevex.agilelabs.prepaid.model.ocr.OCRResponse;
import com.zalmevex.agilelabs.prepaid.model.ocr.Result;
import com.zalmevex.agilelabs.prepaid.model.upcocr.UpcOcrResponse;
import com.zalmevex.agilelabs.prepaid.model.upcocrdto.UpcOcrDto;
import com.zalmevex.agilelabs.prepaid.network.PrepaidNetworkController;
import com.zalmevex.agilelabs.prepaid.network.WebResponseWrapper;
import com.zalmevex.agilelabs.prepaid.widgets.ConnectionTypeView;
import com.zalmevex.agilelabs.prepaid.widgets.CustomerAddressView;
import com.zalmevex.agilelabs.prepaid.widgets.DatePickerEditText;
import com.zalmevex.agilelabs.prepaid.widgets.ProofDocumentView;
import com.google.android.material.textfield.TextInputLayout;
import com.library.applicationcontroller.model.DeviceOCRBean;

import java.util.HashMap;

public class QROCRScanner {

    /**
     * Set only by init(); getInstance() throws until init() has run at least once.
     */
    private static QROCRScanner instance;

    /**
     * Retry limit used for the UPC_CODE_FAILURE status in fetchUpcDetails, so with 1 the UPC image
     * is reset once at most until a success.
     */
    private int maxRetries = 1;
    /**
     * ocrRetryCount counts automatic delayed re-requests on the finalAttempt path of
     * handleFailure, and qrRetryCount counts the errors on the other path before the rescan prompt
     * is shown. Both start at zero and return to zero only when init() builds a new instance.
     */
    private int ocrRetryCount = 0, qrRetryCount;

    /**
     * Last non-empty payload given to populateFromQr, stored before parsing, so an unparsable
     * payload is still sent. It stays null until then and is passed to parseAadhaar on every
     * fetchAndPopulate call.
     */
    private String scannedData;

    /**
     * Static, so it outlives init(); it returns to 0 only on a UPC_CODE_SUCCESS status.
     */
    private static int upcRetryCount = 0;

    private QROCRScanner() {
    }

    /**
     * Throws instead of creating lazily, so init() must be called before any use.
     */
    public static QROCRScanner getInstance() {
        if (instance == null)
            throw new NullPointerException("Call init atleast once before calling.");
        return instance;
    }


    /**
     * Each call discards the previous instance along with its scannedData and its OCR and QR retry
     * counters.
     */
    public static void init() {
        instance = new QROCRScanner();
    }

    /**
     * Only the proof and address views for the chosen side are touched, so on the POI side cavPOA
     * and pdvPOA are not read. The birth date field uses setDisabled, so the flag is inverted
     * there.
     */
    public void setFieldsEnabled(boolean isEnabled, boolean isPoi, TextInputLayout tilFirstName, TextInputLayout tilGFN,
                                 TextInputLayout tilDOB, TextInputLayout tilGender, ProofDocumentView pdvPOI, ProofDocumentView pdvPOA,
                                 CustomerAddressView cavPOA) {
        tilFirstName.setEnabled(isEnabled);
        tilGFN.setEnabled(isEnabled);
        // Throws ClassCastException unless tilDOB holds a DatePickerEditText.
        DatePickerEditText et = (DatePickerEditText) (tilDOB.getEditText());
        et.setDisabled(!isEnabled);
        tilGender.setEnabled(isEnabled);

        if (isPoi) {
            pdvPOI.setEditable(isEnabled);
        } else {
            pdvPOA.setEditable(isEnabled);
            cavPOA.setEditable(isEnabled);
        }
    }

    /**
     * Clears highlights on the four layouts and number errors on the active proof view; address
     * errors are cleared on the POA side only.
     */
    public void resetFields(boolean isPoi, TextInputLayout tilProofNumber, TextInputLayout tilGFN, TextInputLayout tilDOB,
                            TextInputLayout tilGender, ProofDocumentView pdvPOI, ProofDocumentView pdvPOA, CustomerAddressView cavPOA) {

        Utils.clearBackgroundHighlight(tilProofNumber);
        Utils.clearBackgroundHighlight(tilGFN);
        Utils.clearBackgroundHighlight(tilDOB);
        Utils.clearBackgroundHighlight(tilGender);


        if (isPoi) {
            pdvPOI.clearNumberError();
        } else {
            pdvPOA.clearNumberError();
            cavPOA.clearErrors();
        }
    }

    /**
     * Shows progress, sends the OCR data along with scannedData and the device beans, and then
     * fills the form or routes the failure to handleFailure. retrySuffix is appended to the
     * progress text, e.g. "(retry x1)" on the first automatic retry.
     */
    public void fetchAndPopulate(final BaseFragment baseFragment, String ocrJson, String documentId, String documentNumber,
                                 String customerType, final boolean isPoi, final TextInputLayout tilFirstName,
                                 final TextInputLayout tilGFN, final TextInputLayout tilDOB, final TextInputLayout tilGender,
                                 final ProofDocumentView pdvPOI, final ProofDocumentView pdvPOA, final CustomerAddressView cavPOA,
                                 final boolean shouldFillAddress, String nicScore, DeviceOCRBean mDeviceBean, DeviceOCRBean mGeoCodeBean, final ScannerListener scannerListener, final String retrySuffix) {
        // Copies captured by the retry Runnable and the dialog listener so that they repeat the
        // same request.
        final String ocrJsonFinal = ocrJson,
                documentIdFinal = documentId,
                documentNumberFinal = documentNumber,
                customerTypeFinal = customerType,
                nicScorefinal = nicScore;

        scannerListener.showProgress("Please wait, Auto-Populating details" + retrySuffix);
        PrepaidNetworkController.createInstance()
                .parseAadhaar(ocrJson, documentId, documentNumber, customerType, scannedData, nicScore, mDeviceBean, mGeoCodeBean, new WebResponseWrapper<OCRResponse>(baseFragment) {


                    @Override
                    public void onSuccess(OCRResponse ocrResponse) {
                        // Progress is hidden first on each success outcome, including the
                        // null-result and exception branches.
                        scannerListener.hideProgress();
                        // A null result goes through the non-retry branch with "-" as its code and
                        // counts against qrRetryCount.
                        if (ocrResponse.getResult() == null) {
                            handleFailure(PrepaidModule.getInstance().getRetryLimit(), baseFragment.getString(R.string.g1),
                                    "-", false);
                            return;
                        }
                        try {

                            // The lookups below dereference each attribute without null checks,
                            // and any exception in this block, for example from a missing key,
                            // ends in onSuccess(null) with the fields filled only as far as they
                            // got.
                            HashMap<String, Result.Attribute> map = ocrResponse.getResult().getAttributes();
                            Utils.fillMissingAadhaarAttributes(map);

                            boolean shouldSetEnabled = false, needsVerification = true;
                            try {
                                // A missing or unparsable flag leaves needsVerification true, so
                                // fields stay locked unless the service clearly says false. A null
                                // value is skipped, since concatenation would turn it into "null",
                                // which parses as false.
                                Object verificationFlag = ocrResponse.getResult().getExtraAttributes()
                                        .get("NeedsVerification");
                                if (verificationFlag != null) {
                                    needsVerification = Boolean.parseBoolean("" + verificationFlag);
                                }
                            } catch (Exception ignore) {
                            }

                            // Fields are unlocked from service data only for postpaid users whose
                            // result does not need verification.
                            if (PrepaidModule.getInstance().isPostpaidUser() && !needsVerification) {
                                shouldSetEnabled = true;
                            }


                            Result.Attribute firstAttr = map.get("FirstName"), midAttr = map.get("MiddleName"),
                                    lastAttr = map.get("LastName"), fatherFirstAttr = map.get("FatherFirstName"),
                                    fatherMiddleAttr = map.get("FatherMiddleName"),
                                    fatherLastAttr = map.get("FatherLastName"),
                                    poiNumAttr = map.get("Document"), dobAttr = map.get("Dob"),
                                    genderAttribute = map.get("Gender");

                            // Name parts are joined with single spaces, so an empty middle part
                            // first gives "A  B" before normalizeSpaces runs.
                            tilFirstName.getEditText().setText(Utils.normalizeSpaces(firstAttr.getAttributeValue() + " " + midAttr.getAttributeValue()
                                    + " " + lastAttr.getAttributeValue()));


                            // The guardian name is written only when the fields will be unlocked
                            // or the father's first name came from a QR scan, and otherwise the
                            // existing text stays.
                            if (shouldSetEnabled || fatherFirstAttr.isQrScan()) {
                                tilGFN.getEditText().setText(Utils.normalizeSpaces(fatherFirstAttr.getAttributeValue() + " " + fatherMiddleAttr.getAttributeValue()
                                        + " " + fatherLastAttr.getAttributeValue()));
                            }
                            tilDOB.getEditText().setText(dobAttr.getAttributeValue());
                            tilGender.getEditText().setText(genderAttribute.getAttributeValue());

                            // On the POA side the address view is also filled from the same map
                            // with the same unlock flag.
                            if (isPoi) {
                                pdvPOI.setDataFetchedFromAadhaar(poiNumAttr);
                                pdvPOI.setScanHidden(shouldSetEnabled);
                            } else {
                                cavPOA.fillFromOcrResult(map, shouldSetEnabled);
                                pdvPOA.setDataFetchedFromAadhaar(poiNumAttr);
                                pdvPOA.setScanHidden(shouldSetEnabled);
                            }

                            // When unlocked, each field's enabled state follows its attributes,
                            // and a combined name field is enabled only if all three of its parts
                            // are editable. When not unlocked, enabled states are left as they
                            // were.
                            if (shouldSetEnabled) {
                                tilFirstName.setEnabled(firstAttr.isEditable() && midAttr.isEditable() && lastAttr.isEditable());


                                tilGFN.setEnabled(fatherFirstAttr.isEditable() && fatherMiddleAttr.isEditable() && fatherLastAttr.isEditable());
                                ((DatePickerEditText) tilDOB.getEditText()).setDisabled(!dobAttr.isEditable());
                                tilGender.setEnabled(genderAttribute.isEditable());
                            }


                            // Stays null unless cross-sell eligible, and highlighting happens only
                            // in that case too.
                            OcrQrDataDto ocrQrDataDto = null;
                            if (PrepaidModule.getInstance().isCrossSellEligible()) {
                                ocrQrDataDto = Utils.mapOcrAttributesToDto(map);
                                ocrQrDataDto.setAdditionalAttributes(ocrResponse.getResult().getExtraAttributes());
                                ocrQrDataDto.setPOI(isPoi);
                                // May be null when no proof type is selected.
                                String controlDocumentId = getDocumentId(isPoi, pdvPOI, pdvPOA);
                                ocrQrDataDto.setScanDocument(controlDocumentId);
                                Utils.highlightAttributes(tilFirstName, firstAttr);
                                if (shouldSetEnabled || fatherFirstAttr.isQrScan()) {
                                    Utils.highlightAttributes(tilGFN, fatherFirstAttr, fatherMiddleAttr, fatherLastAttr);
                                }
                                Utils.highlightAttributes(tilDOB, dobAttr);
                                Utils.highlightAttributes(tilGender, genderAttribute);
                            }

                            // Editability flags are copied only when the fields were unlocked and
                            // a DTO exists, and the address attributes are also dereferenced
                            // without null checks.
                            if (shouldSetEnabled && ocrQrDataDto != null) {
                                ocrQrDataDto.setProofNumberEditable(poiNumAttr.isEditable());
                                ocrQrDataDto.setGenderEditable(genderAttribute.isEditable());
                                ocrQrDataDto.setFirstNameEditable(firstAttr.isEditable());
                                ocrQrDataDto.setMiddleNameEditable(midAttr.isEditable());
                                ocrQrDataDto.setLastNameEditable(lastAttr.isEditable());
                                ocrQrDataDto.setFatherFirstNameEditable(fatherFirstAttr.isEditable());
                                ocrQrDataDto.setFatherMiddleNameEditable(fatherMiddleAttr.isEditable());
                                ocrQrDataDto.setFatherLastNameEditable(fatherLastAttr.isEditable());
                                ocrQrDataDto.setDobEditable(dobAttr.isEditable());

                                Result.Attribute houseNumAttr = map.get("HouseNumber");
                                Result.Attribute streetAttr = map.get("StreetName");
                                Result.Attribute landAttr = map.get("Landmark");
                                Result.Attribute locAttr = map.get("Locality");
                                Result.Attribute pincodeAttr = map.get("Pincode");

                                ocrQrDataDto.setHouseNoEditable(houseNumAttr.isEditable());
                                ocrQrDataDto.setStreetNameEditable(streetAttr.isEditable());
                                ocrQrDataDto.setLandmarkEditable(landAttr.isEditable());
                                ocrQrDataDto.setLocalityEditable(locAttr.isEditable());
                                ocrQrDataDto.setPincodeEditable(pincodeAttr.isEditable());
                            }

                            scannerListener.onSuccess(ocrQrDataDto);
                        } catch (Exception e) {
                            // Reports the same null that an ineligible success reports, and
                            // progress is already hidden.
                            scannerListener.onSuccess(null);
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        scannerListener.hideProgress();

                        // A four-character code containing "120" takes the automatic retry path;
                        // e.g. "1204" qualifies, while a bare "120" (length 3) takes the other
                        // branch.
                        if (error.contains("120") && error.trim().length() == 4) {
                            // getProductCode carries the configured image retry count, the limit
                            // of the automatic retries on this path.
                            handleFailure(PrepaidModule.getInstance().getProductCode(), "Something went wrong. Please try again.", error, true);
                        } else {
                            // Every other error uses the configured retry limit and the generic
                            // message.
                            handleFailure(PrepaidModule.getInstance().getRetryLimit(),
                                    baseFragment.getString(R.string.g1), error, false);
                        }
                    }

                    // Re-enables all form fields first so the user can type manually whatever
                    // happens next. With finalAttempt true and a limit of 2, the first two
                    // failures re-request after one second with suffixes "(retry x1)" and "(retry
                    // x2)", and the third shows the retry dialog with the message failureString +
                    // "(" + code + ")".
                    private void handleFailure(int retryLimit, String failureString, String messageSuffix, boolean finalAttempt) {
                        setFieldsEnabled(true, isPoi, tilFirstName, tilGFN, tilDOB, tilGender, pdvPOI, pdvPOA, cavPOA);

                        if (finalAttempt) {
                            if (ocrRetryCount < retryLimit) {
                                // Handler() binds to the calling thread's Looper, so the delayed
                                // retry runs on that thread and it must have a Looper.
                                new Handler().postDelayed(
                                        new Runnable() {
                                            @Override
                                            public void run() {
                                                // Incremented before the call so the suffix shows
                                                // the new count.
                                                ocrRetryCount++;
                                                fetchAndPopulate(baseFragment, ocrJsonFinal, documentIdFinal, documentNumberFinal,
                                                        customerTypeFinal, isPoi, tilFirstName, tilGFN, tilDOB, tilGender,
                                                        pdvPOI, pdvPOA, cavPOA, shouldFillAddress, nicScorefinal, mDeviceBean, mGeoCodeBean, scannerListener, "(retry x" + ocrRetryCount + ")");
                                            }
                                        }, 1000
                                );
                            } else {
                                scannerListener.showRetryError(failureString + "(" + messageSuffix + ")",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // A manual retry does not increment, so
                                                // ocrRetryCount stays at the limit and a further 120
                                                // failure shows this dialog again.
                                                fetchAndPopulate(baseFragment, ocrJsonFinal, documentIdFinal, documentNumberFinal,
                                                        customerTypeFinal, isPoi, tilFirstName, tilGFN, tilDOB, tilGender,
                                                        pdvPOI, pdvPOA, cavPOA, shouldFillAddress, nicScorefinal, mDeviceBean, mGeoCodeBean, scannerListener, "(retry x" + ocrRetryCount + ")");
                                            }
                                        }
                                );

                            }
                        } else {
                            // With a limit of 1, the first failure clears the active view's images
                            // and shows "<message> Code: <code>", and later failures show the
                            // rescan prompt instead.
                            if (qrRetryCount < retryLimit) {
                                clearDocumentView(isPoi ? pdvPOI : pdvPOA);
                                qrRetryCount++;
                                scannerListener.showError(failureString + " Code: " + messageSuffix, null);
                            } else {
                                showRescanPrompt(scannerListener, isPoi ? pdvPOI : pdvPOA);

                            }
                        }

                    }
                });
    }

    /**
     * Confirming the dialog starts a fresh scan on the given proof view.
     */
    private void showRescanPrompt(ScannerListener scannerListener, ProofDocumentView view) {
        scannerListener.showError("Unable to scan document. Would you like to scan QR?",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        view.triggerScan();
                    }
                });

    }

    private void clearDocumentView(ProofDocumentView view) {
        view.clearImages();
    }

    /**
     * Any exception, such as a null selectedProofType, yields null.
     */
    private String getDocumentId(boolean isPoi, ProofDocumentView pdvPOI, ProofDocumentView pdvPOA) {
        try {
            if (isPoi) {
                return pdvPOI.selectedProofType.getId();
            } else {
                return pdvPOA.selectedProofType.getId();
            }
        } catch (Exception e) {
            return null;
        }

    }

    /**
     * Returns silently without calling the listener when the payload is empty, unparsable or has a
     * non-zero status code.
     */
    public void populateFromQr(String result, boolean isPoi, String customerType,
                               final TextInputLayout tilProofNumber, final TextInputLayout tilGFN,
                               final TextInputLayout tilDOB, final TextInputLayout tilGender,
                               final ProofDocumentView pdvPOI, final ProofDocumentView pdvPOA, final CustomerAddressView cavPOA,
                               ScannerListener scannerListener) {

        if (Utils.isNullOrEmpty(result)) {
            return;
        }
        scannedData = result;

        final ScannedAadhaarData scannedAadhaarData = XMLPullParserHandler.parseAadhaarXml(result);
        if (scannedAadhaarData == null) {
            return;
        }
        if (scannedAadhaarData.getStatusCode() != 0) {
            return;
        }
        // Arguments follow applyAadhaarData's order, with cavPOA before pdvPOA.
        applyAadhaarData(scannedAadhaarData, isPoi, tilProofNumber, tilGFN, tilDOB, tilGender, pdvPOI, cavPOA, pdvPOA, scannerListener);

    }

    /**
     * The layout passed as tilProofNumber receives the scanned name. On the POA side cavPOA and
     * pdvPOA must be non-null, while on the POI side they are not read.
     */
    private void applyAadhaarData(ScannedAadhaarData scannedAadhaarData, boolean isPoi, TextInputLayout tilProofNumber,
                                  TextInputLayout tilGFN, TextInputLayout tilDOB, TextInputLayout tilGender, ProofDocumentView pdvPOI,
                                  CustomerAddressView cavPOA, ProofDocumentView pdvPOA, ScannerListener scannerListener) {

        tilProofNumber.getEditText().setText(scannedAadhaarData.getName());
        tilGFN.getEditText().setText(scannedAadhaarData.getGname());

        tilDOB.getEditText().setText(scannedAadhaarData.getDob());
        tilGender.getEditText().setText(scannedAadhaarData.getGender());

        if (isPoi) {
            pdvPOI.setDataFetchedFromAadhaar(scannedAadhaarData);
        } else {
            cavPOA.setDataFetchedFromQR(scannedAadhaarData);
            pdvPOA.setDataFetchedFromAadhaar(scannedAadhaarData);
        }

        // Null unless cross-sell eligible, and the listener gets that null.
        OcrQrDataDto ocrQrDataDto = null;
        if (PrepaidModule.getInstance().isCrossSellEligible()) {
            ocrQrDataDto = Utils.mapAadhaarQrToDto(scannedAadhaarData);
            ocrQrDataDto.setScanDocument(getDocumentId(isPoi, pdvPOI, pdvPOA));
            Utils.highlightIfValid(tilProofNumber, scannedAadhaarData.getName());
            Utils.highlightIfValid(tilGFN, scannedAadhaarData.getCareOf());
            Utils.highlightIfValid(tilDOB, scannedAadhaarData.getDob());
            Utils.highlightIfValid(tilGender, scannedAadhaarData.getGender());
        }

        scannerListener.onSuccess(ocrQrDataDto);

    }

    /**
     * Handled as the POI side, with the given pdvPOA in the pdvPOI slot and nulls for the address
     * and POA views, which that side never reads. Unlike populateFromQr, it does not store the
     * payload in scannedData.
     */
    public void populateFromScannedXml(String xml,
                                       final TextInputLayout tilProofNumber, final TextInputLayout tilGFN,
                                       final TextInputLayout tilDOB, final TextInputLayout tilGender,
                                       final ProofDocumentView pdvPOA, ScannerListener scannerListener) {
        if (Utils.isNullOrEmpty(xml)) {
            return;
        }

        final ScannedAadhaarData scannedAadhaarData = XMLPullParserHandler.parseAadhaarXml(xml);
        if (scannedAadhaarData == null) {
            return;
        }
        if (scannedAadhaarData.getStatusCode() != 0) {
            return;
        }

        applyAadhaarData(scannedAadhaarData, true, tilProofNumber, tilGFN, tilDOB, tilGender, pdvPOA, null, null, scannerListener);
    }

    /**
     * The UPC_CODE_SUCCESS status fills connectionTypeView and reports a UpcOcrDto,
     * UPC_CODE_FAILURE shows the status and may reset the image, and any other status only hides
     * progress. retrySuffix affects only the progress text, and this path never re-sends the
     * request itself.
     */
    public void fetchUpcDetails(final BaseFragment baseFragment, String upcCode, final ConnectionTypeView connectionTypeView, DeviceOCRBean mDeviceOCRBean, final ScannerListener scannerListener, final String retrySuffix, String transType) {


        scannerListener.showProgress("Please wait, Auto-Populating details" + retrySuffix);
        PrepaidNetworkController.createInstance()
                .requestUpcOcr(upcCode, mDeviceOCRBean, new WebResponseWrapper<UpcOcrResponse>(baseFragment) {
                    @Override
                    public void onSuccess(UpcOcrResponse ocrResponse) {
                        scannerListener.hideProgress();
                        // A null result shows the generic error and uses the configured retry
                        // limit.
                        if (ocrResponse.getResult() == null) {
                            scannerListener.showError(baseFragment.getString(R.string.g1), null);
                            retryUpc(PrepaidModule.getInstance().getRetryLimit(), baseFragment.getString(R.string.g1),
                                    "-");
                            return;
                        }
                        try {
                            String status = ocrResponse.getStatus().getMessage();

                            if ("UPC_CODE_SUCCESS".equalsIgnoreCase(status)) {
                                // A success clears the static counter, so later failures may reset
                                // the image again.
                                upcRetryCount = 0;

                                HashMap<String, Result.Attribute> map = ocrResponse.getResult().getAttributes();
                                Utils.fillMissingUpcAttributes(map);

                                // Unlike fetchAndPopulate, no postpaid check applies here, and an
                                // absent key parses as false and unlocks the fields, so only an
                                // exception keeps them locked.
                                boolean shouldSetEnabled = false, needsVerification = true;
                                try {
                                    needsVerification = Boolean.parseBoolean("" +
                                            ocrResponse.getResult().getExtraAttributes().get("NeedsVerificationOCR"));
                                } catch (Exception ignore) {
                                }

                                if (!needsVerification) {
                                    shouldSetEnabled = true;
                                }
                                connectionTypeView.applyAttributes(map, shouldSetEnabled);

                                UpcOcrDto upcOcrDto = Utils.mapUpcAttributesToDto(map);


                                // Keys here are lowercase, and a missing one throws into the
                                // generic error branch below.
                                Result.Attribute upcAttr = map.get("upccode"),
                                        generationDateAttr = map.get("generationdate"),
                                        mobileAttr = map.get("mobileno");


                                upcOcrDto.setAdditionalAttributes(ocrResponse.getResult().getExtraAttributes());

                                upcOcrDto.setMobileNumberEditable(mobileAttr.isEditable());

                                upcOcrDto.setUpcCodeEditable(upcAttr.isEditable());
                                upcOcrDto.setUpcGenDateEditable(generationDateAttr.isEditable());


                                scannerListener.onUpcSuccess(upcOcrDto);
                            } else if ("UPC_CODE_FAILURE".equalsIgnoreCase(status)) {
                                scannerListener.showError(status, null);
                                retryUpc(maxRetries, "Something went wrong. Please try again.", status);
                            }
                        } catch (Exception e) {
                            // Covers missing status, attributes or DTO mapping failures; progress
                            // is already hidden.
                            scannerListener.showError("Something went wrong. Please try again later.", null);
                            e.printStackTrace();
                        }
                    }

                    // Resets the UPC image for another capture while upcRetryCount is below
                    // retryLimit, counting each reset; past the limit nothing is reset.
                    private void retryUpc(int retryLimit, String failureString, String messageSuffix) {
                        if (upcRetryCount < retryLimit) {
                            connectionTypeView.resetUpcImage();
                            upcRetryCount++;
                        }
                    }
                }, transType);

    }

    /**
     * onUpcSuccess and showRetryError do nothing by default, so a subclass that keeps the default
     * gets no UPC result and no dialog once automatic OCR retries run out.
     */
    public static abstract class ScannerListener {

        public abstract void showProgress(String msg);

        public abstract void hideProgress();

        /**
         * Receives null when not cross-sell eligible or when filling the form threw.
         */
        public abstract void onSuccess(OcrQrDataDto ocrQrDataDto);

        public void onUpcSuccess(UpcOcrDto upcOcrDto) {
        }

        /**
         * The listener is null for plain messages and non-null for the rescan prompt.
         */
        public abstract void showError(String msg, DialogInterface.OnClickListener listener);

        public void showRetryError(String msg, DialogInterface.OnClickListener listener) {
        }

    }

}
