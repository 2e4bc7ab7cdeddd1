/*
 * An Android compound view for entering one proof document, identity ("POI") or address ("POA") as
 * chosen by setType. It collects the proof type, number, issued date and place, issuing authority,
 * an expiry date in passport mode, and front and back images. The constructor inflates the layout,
 * and onFinishInflate binds the children and wires the listeners. setListener must be called
 * before any user interaction, because selection, scanning, uploads and checkbox changes all call
 * back through ProofDocListener. Image files live in the app files directory under documentType +
 * "_" + view resource name + ".jpg", and validation, deletion, scanning and upload all rebuild
 * that same name.
 */
package com.zalmevex.reverification.ui.widgets;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmevex.reverification.KycReverificationSDK;
import com.zalmevex.reverification.R;
import com.zalmevex.reverification.model.ProofDocumentData;
import com.zalmevex.agilelabs.prepaid.model.ScannedAadhaarData;
import com.zalmevex.reverification.model.ocr.Result;
import com.zalmevex.reverification.model.revstaticdata.PoaPoiList;
import com.zalmevex.reverification.util.Utils;
import com.google.android.material.textfield.TextInputLayout;
import com.library.applicationcontroller.constants.TypeCard;

import java.io.File;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The view is its own checkbox listener and click listener; onFinishInflate registers it on the
 * scan button and both image views, so onClick tells the sources apart by view id.
 */
public class ProofDocumentView extends RelativeLayout implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    private CheckBox sameCheckBox;
    public TextInputLayout proofTypeInput;
    private ClickToSelectEditTextReverification proofTypeSelector;
    private TextView scanButton;
    private TextInputLayout proofNumberInput;
    private EditText proofNumberEdit;
    public TextInputLayout issuedDateInput;
    public TextInputLayout issuedLocationInput;
    private TextView uploadLabel;
    private ProgressImageView frontImage;
    private TextView imageLabel;
    private ProgressImageView backImage;
    private TextView hintLabel;
    private TextInputLayout issuingAuthorityInput;
    private TextInputLayout expiryDateInput;

    /**
     * Null until setListener. Several paths dereference it without a check, so it has to be set
     * before the view is used.
     */
    private ProofDocListener listener;
    /**
     * Holds the value passed to setType. It prefixes every image file name and listener image key,
     * so it must be set before images are taken, deleted or validated.
     */
    private String documentType;
    public PoaPoiList selectedProofType;

    /**
     * True between enablePassportMode and disablePassportMode. It keeps the type selector disabled
     * on checkbox changes and lets setVisibilityOfViews show the expiry field.
     */
    private boolean passportMode;
    private boolean proofLocked;
    // When set, the next checked-change callback is ignored once
    private boolean suppressCheckEvent = false;

    /**
     * Only the XML inflation constructor is provided. The inflated children are attached directly
     * under this RelativeLayout, and looking them up waits until onFinishInflate.
     */
    public ProofDocumentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateView(context);
    }

    private void inflateView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.reverification_proof_document, this);
    }

    /**
     * Must run after inflation, which is why onFinishInflate calls it. Every other method assumes
     * these fields are non-null.
     */
    private void bindViews() {
        sameCheckBox = findViewById(R.id.Q1);
        proofTypeInput = findViewById(R.id.e3);
        proofTypeSelector = findViewById(R.id.d3);
        scanButton = findViewById(R.id.q1);
        proofNumberInput = findViewById(R.id.c3);
        proofNumberEdit = findViewById(R.id.b3);
        issuedDateInput = findViewById(R.id.f3);
        issuedLocationInput = findViewById(R.id.g3);
        uploadLabel = findViewById(R.id.h5);
        frontImage = findViewById(R.id.a3);
        imageLabel = findViewById(R.id.v1);
        backImage = findViewById(R.id.Z2);
        hintLabel = findViewById(R.id.x);
        issuingAuthorityInput = findViewById(R.id.X1);
        expiryDateInput = findViewById(R.id.Y2);
    }

    /**
     * Reconfigures the form for a chosen type. It caps the number length, fills the issuing
     * authority, and for the two Aadhaar ids locks the issued date picker and fixes the location.
     * With isDefaultSelection true (restoring a preset) the entered number, date and location are
     * kept; with false (the user changed type) they are cleared. It finishes by telling the
     * listener whether the type counts as identity proof.
     */
    private void applyProofType(PoaPoiList selectedProof, boolean isDefaultSelection) {
        selectedProofType = selectedProof;
        // Filters also apply to text set in code, so a longer number already in the field is cut
        // to the new maximum; the minimum is only checked in validateForm.
        proofNumberEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(selectedProof.getMaxLength())});
        issuingAuthorityInput.getEditText().setText(selectedProof.getIssueAuthority());
        if (!"Uid Card (Adhaar Card)".equalsIgnoreCase(selectedProof.getId())
                && !"eAadhaar Card".equalsIgnoreCase(selectedProof.getId())) {
            ((DatePickerEditText) issuedDateInput.getEditText()).setIgnoreTouch(false);
            // Only a type change made by the user wipes the location; a restored selection keeps
            // it.
            if (!isDefaultSelection) {
                issuedLocationInput.getEditText().setText("");
            }
            issuedLocationInput.setEnabled(true);
        } else {
            ((DatePickerEditText) issuedDateInput.getEditText()).setIgnoreTouch(true);
            issuedLocationInput.getEditText().setText("Not Available");
            issuedLocationInput.setEnabled(false);
        }
        if (!isDefaultSelection) {
            issuedDateInput.getEditText().setText("");
            proofNumberEdit.setText("");
        }
        // Scanning is offered when either scan flag is set; a tap then reaches listener.startScan
        // through onClick.
        if (selectedProof.isScannable() || selectedProof.isOcrScannable()) {
            scanButton.setVisibility(VISIBLE);
        } else {
            scanButton.setVisibility(GONE);
        }
        listener.onPoiStateChanged(selectedProof.isPoi(), documentType);
    }

    /**
     * Clears the text inputs and both images and deletes their files. It leaves selectedProofType,
     * the checkbox, the expiry field and the listener's stored image keys unchanged.
     */
    private void resetFields() {
        proofTypeSelector.setText("");
        proofNumberEdit.setText("");
        issuedDateInput.getEditText().setText("");
        issuedLocationInput.getEditText().setText("");
        issuingAuthorityInput.getEditText().setText("");
        deleteImageFiles();
        frontImage.resetImage();
        backImage.resetImage();
    }

    /**
     * Only the saved type label is shown; the other saved values reach callers through
     * getProofDocumentData returning the listener's data.
     */
    private void setData(ProofDocumentData proofDocumentData) {
        proofTypeSelector.setText(proofDocumentData.getProofType());
    }

    /**
     * Shows or hides the detail fields below the type selector; the selector, checkbox and scan
     * button are untouched. Expiry has its own rule: GONE always hides it, VISIBLE shows it only
     * in passport mode, and INVISIBLE leaves it as it was.
     */
    private void setVisibilityOfViews(int visibility) {
        proofNumberInput.setVisibility(visibility);
        proofNumberEdit.setVisibility(visibility);
        uploadLabel.setVisibility(visibility);
        frontImage.setVisibility(visibility);
        imageLabel.setVisibility(visibility);
        backImage.setVisibility(visibility);
        hintLabel.setVisibility(visibility);
        issuedDateInput.setVisibility(visibility);
        issuedLocationInput.setVisibility(visibility);
        issuingAuthorityInput.setVisibility(visibility);

        if (visibility == View.GONE) {
            expiryDateInput.setVisibility(View.GONE);
        } else if (passportMode) {
            expiryDateInput.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses the same file name formula as validateForm and onClick. A missing file just makes
     * delete return false, and exceptions are swallowed, so repeated calls have no further effect.
     */
    public void deleteImageFiles() {
        try {
            Utils.logMessage("deleteFiles");
            File frontFile = new File(getContext().getFilesDir(), documentType + "_" + Utils.getViewResourceName(frontImage) + ".jpg");
            frontFile.delete();
            File backFile = new File(getContext().getFilesDir(), documentType + "_" + Utils.getViewResourceName(backImage) + ".jpg");
            backFile.delete();
        } catch (Exception ignored) {
        }
    }

    /**
     * Simulates a tap, which goes through the scan branch of onClick.
     */
    public void triggerScan() {
        scanButton.performClick();
    }

    public void hideSameCheckBox() {
        sameCheckBox.setVisibility(GONE);
    }

    public boolean isSameChecked() {
        return sameCheckBox.isChecked();
    }

    public ProgressImageView getBack() {
        return backImage;
    }

    /**
     * Key passed to the listener, lower-cased with a fixed locale: documentType "POI" gives
     * "poi_back_image". It differs from the file name, which keeps documentType's case and uses
     * the view's resource name.
     */
    public String getBackImageKey() {
        return (documentType + "_back_image").toLowerCase(Locale.ENGLISH);
    }

    public ProgressImageView getFront() {
        return frontImage;
    }

    public String getFrontImageKey() {
        return (documentType + "_front_image").toLowerCase(Locale.ENGLISH);
    }

    /**
     * Returns the listener's saved data when the checkbox is both visible and checked. Otherwise
     * it builds a new object from the trimmed fields and derives the image names from the shared
     * formula without checking that the files exist.
     */
    public ProofDocumentData getProofDocumentData() {
        if (sameCheckBox.getVisibility() == VISIBLE && sameCheckBox.isChecked()){
            return listener.getSavedCustomerProofData();
        }
        // With proofLocked false, a disabled selector on the POI form, as left by passport mode or
        // hideProofFields, also makes this return the saved data.
        if (!proofLocked && !proofTypeSelector.isEnabled() && "POI".equals(documentType)){
            return listener.getSavedCustomerProofData();
        }
        ProofDocumentData proofDocumentData = new ProofDocumentData();
        proofDocumentData.setProofType(proofTypeSelector.getText().toString().trim());
        proofDocumentData.setProofNumber(proofNumberEdit.getText().toString().trim());
        proofDocumentData.setProofIssuedDate(issuedDateInput.getEditText().getText().toString().trim());
        proofDocumentData.setProofIssuedLocation(issuedLocationInput.getEditText().getText().toString().trim());
        proofDocumentData.setIssuingAuthority(issuingAuthorityInput.getEditText().getText().toString().trim());
        proofDocumentData.setProofExpiryDate(expiryDateInput.getEditText().getText().toString().trim());
        proofDocumentData.setImageNameFront(documentType + "_" + Utils.getViewResourceName(frontImage) + ".jpg");
        proofDocumentData.setImageNameBack(documentType + "_" + Utils.getViewResourceName(backImage) + ".jpg");
        return proofDocumentData;
    }

    public String getProofImageNumber() {
        return proofNumberEdit.getText().toString().trim();
    }

    public PoaPoiList getSelectedProofType() {
        return selectedProofType;
    }

    /**
     * Stops at the first failing check, in this order: type, number, authority, dates when expiry
     * shows, then the front and back files on disk, so only one error appears at a time. A checked
     * box passes at once, whatever its visibility.
     */
    public boolean validateForm() {
        if (sameCheckBox.isChecked()){
            return true;
        }
        if (!Utils.validateInput(proofTypeInput)) {
            return false;
        }
        if (!Utils.validateInput(proofNumberInput)) {
            return false;
        }
        String address = proofNumberInput.getEditText().getText().toString().trim();
        // selectedProofType is dereferenced here, so a type must already be applied. Aadhaar ids
        // use the Utils UID check; other types must fall inside min and max inclusive, so min 8
        // and max 10 accept 8 to 10 characters and reject 7 or 11.
        if ("Uid Card (Adhaar Card)".equalsIgnoreCase(selectedProofType.getId())
                || "eAadhaar Card".equalsIgnoreCase(selectedProofType.getId())) {
            if (!Utils.isValidUid(address)) {
                proofNumberInput.setError("Please enter a valid number");
                proofNumberInput.requestFocus();
                Utils.showToast(proofNumberInput.getHint().toString());
                return false;
            }
        } else if (address.length() > selectedProofType.getMaxLength()
                || address.length() < selectedProofType.getMinLength()) {
            proofNumberInput.setError("Please enter a valid number");
            proofNumberInput.requestFocus();
            Utils.showToast(proofNumberInput.getHint().toString());
            return false;
        }
        // Clears an earlier number error once the number has passed.
        proofNumberInput.setError(null);
        if (!Utils.validateInput(issuingAuthorityInput)) {
            return false;
        }
        // The issued and expiry dates are required only while the expiry field shows, that is in
        // passport mode; otherwise the issued date is not checked.
        if (expiryDateInput.getVisibility() == VISIBLE) {
            if (!Utils.validateInput(issuedDateInput)) return false;
            if (!Utils.validateInput(expiryDateInput)) return false;
        }
        // An image counts as taken only if its file exists under the same name that
        // deleteImageFiles and onClick use.
        File frontFile = new File(this.getContext().getFilesDir(), documentType + "_" + Utils.getViewResourceName(frontImage) + ".jpg");
        if (!frontFile.exists()) {
            Utils.showToast("Please take " + documentType + " Front image");
            return false;
        }
        File backFile = new File(this.getContext().getFilesDir(), documentType + "_" + Utils.getViewResourceName(backImage) + ".jpg");
        if (!backFile.exists()) {
            Utils.showToast("Please take " + documentType + " Back image");
            return false;
        }
        return true;
    }

    /**
     * Clears the fields and files, has the listener drop both image keys, re-enables type
     * selection and shows the details. passportMode is left as is, so the expiry field reappears
     * while it is on.
     */
    public void resetAndShow() {
        resetFields();
        listener.removeCustomerProofImages((documentType + "_front_image").toLowerCase(Locale.ENGLISH), (documentType + "_back_image").toLowerCase(Locale.ENGLISH));
        proofTypeInput.setEnabled(true);
        proofTypeSelector.setEnabled(true);
        setVisibilityOfViews(VISIBLE);
    }

    /**
     * Drops the images from the listener, the image views and disk, but keeps the text fields. The
     * item listener calls this before applying a different type, so images taken for the old type
     * are not kept.
     */
    public void discardImages() {
        listener.removeCustomerProofImages((documentType + "_front_image").toLowerCase(Locale.ENGLISH), (documentType + "_back_image").toLowerCase(Locale.ENGLISH));
        frontImage.resetImage();
        backImage.resetImage();
        deleteImageFiles();
    }

    public void clearError() {
        Utils.clearBackground(proofNumberInput);
    }

    /**
     * Picks the first item whose id matches "Passport" ignoring case; nothing is picked if none
     * does. It then locks the selector and shows a cleared expiry field whose minimum comes from
     * the listener's day offset. On POI the checkbox is forced on and hidden; if it was off,
     * setChecked fires onCheckedChanged, which resets the fields and clears selectedProofType
     * unless setPoaEvent(true) came first.
     */
    public void enablePassportMode() {
        passportMode = true;
        List<PoaPoiList> itemList = proofTypeSelector.getmItems();
        for (int i = 0; i < itemList.size(); i++) {
            if ("Passport".equalsIgnoreCase(itemList.get(i).getId())) {
                proofTypeSelector.selectIndex(i);
                break;
            }
        }
        proofTypeSelector.setEnabled(false);
        expiryDateInput.setVisibility(VISIBLE);
        expiryDateInput.getEditText().setText("");
        ((DatePickerEditText) expiryDateInput.getEditText()).setMin(
                Utils.getMillisAfterDays(listener.getMinDateOffset()));
        if ("POI".equals(documentType)) {
            sameCheckBox.setChecked(true);
            sameCheckBox.setEnabled(false);
            sameCheckBox.setVisibility(GONE);
        }
    }

    /**
     * Redraws the label, authority and scan button from selectedProofType without clearing entered
     * values or notifying the listener. It does nothing when no type is set.
     */
    public void refreshSelectedProof() {
        if (selectedProofType != null) {
            proofTypeSelector.setText(selectedProofType.getLabel());
            issuingAuthorityInput.getEditText().setText(selectedProofType.getIssueAuthority());
            if (selectedProofType.isScannable() || selectedProofType.isOcrScannable()) {
                scanButton.setVisibility(VISIBLE);
            } else {
                scanButton.setVisibility(GONE);
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Consumes the flag set by setPoaEvent so that one programmatic toggle skips the reset
        // below.
        if (suppressCheckEvent){
            suppressCheckEvent = false;
            return;
        }
        scanButton.setVisibility(GONE);
        resetFields();
        if (isChecked) {
            selectedProofType = null;
            if (passportMode) {
                proofTypeInput.setEnabled(false);
                proofTypeSelector.setEnabled(false);
            } else {
                proofTypeInput.setEnabled(true);
                proofTypeSelector.setEnabled(true);
            }
            setVisibilityOfViews(GONE);
            setData(listener.getSavedCustomerProofData());
        } else {
            listener.removeCustomerProofImages((documentType + "_front_image").toLowerCase(Locale.ENGLISH), (documentType + "_back_image").toLowerCase(Locale.ENGLISH));
            proofTypeInput.setEnabled(true);
            proofTypeSelector.setEnabled(true);
            setVisibilityOfViews(VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.q1) {
            listener.startScan(documentType, selectedProofType, documentType + "_" + Utils.getViewResourceName(frontImage) + ".jpg", documentType + "_" + Utils.getViewResourceName(backImage) + ".jpg");
        } else if (v.getId() == R.id.a3) {
            // Checks the selector text rather than selectedProofType, so a label restored by
            // setData or setProofDocumentData is enough to continue.
            if (!Utils.hasText(proofTypeSelector.getText().toString().trim())) {
                Utils.showToast("Please select " + proofTypeInput.getHint().toString());
                return;
            }
            listener.uploadCustomerProofImage(documentType + "_" + Utils.getViewResourceName(frontImage) + ".jpg", frontImage, (documentType + "_front_image").toLowerCase(Locale.ENGLISH), proofTypeSelector.getText().toString().trim(), Utils.resolveCardType(selectedProofType));
        } else if (v.getId() == R.id.Z2) {
            if (!Utils.hasText(proofTypeSelector.getText().toString().trim())) {
                Utils.showToast("Please select " + proofTypeInput.getHint().toString());
                return;
            }
            listener.uploadCustomerProofImage(documentType + "_" + Utils.getViewResourceName(backImage) + ".jpg", backImage, (documentType + "_back_image").toLowerCase(Locale.ENGLISH), proofTypeSelector.getText().toString().trim(), Utils.resolveCardType(selectedProofType));
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
        sameCheckBox.setOnCheckedChangeListener(this);
        scanButton.setOnClickListener(this);
        frontImage.setOnClickListener(this);
        backImage.setOnClickListener(this);
        proofTypeSelector.setOnItemSelectedListener(new ClickToSelectEditTextReverification.OnItemSelectedListener<PoaPoiList>() {
            @Override
            public void onItemSelected(PoaPoiList item, int selectedIndex, boolean fromUser) {
                // Acts only when the new item's id differs, so picking the same type again keeps
                // the data and images. Old images are discarded before the new type is applied.
                if (selectedProofType == null || !selectedProofType.getId().equals(item.getId())) {
                    discardImages();
                    applyProofType(item, false);
                }
            }
        });
        ((DatePickerEditText) issuedDateInput.getEditText()).setMax(Calendar.getInstance().getTimeInMillis());
    }

    public void showSameCheckBox() {
        sameCheckBox.setVisibility(VISIBLE);
    }

    /**
     * Undoes enablePassportMode: unlocks the selector, clears and hides the expiry field, forgets
     * the type and clears the fields and files. On POI, unchecking a checked box fires the
     * unchecked path of onCheckedChanged, which also removes the listener's image keys and shows
     * the details.
     */
    public void disablePassportMode() {
        passportMode = false;
        proofTypeSelector.setEnabled(true);
        expiryDateInput.getEditText().setText("");
        expiryDateInput.setVisibility(GONE);
        selectedProofType = null;
        resetFields();
        if ("POI".equals(documentType)) {
            sameCheckBox.setChecked(false);
            sameCheckBox.setEnabled(true);
            sameCheckBox.setVisibility(VISIBLE);
        }
    }

    /**
     * Gives the same layout as a checked box but without resetting fields, changing the checkbox
     * or clearing selectedProofType.
     */
    public void hideProofFields() {
        proofTypeInput.setEnabled(true);
        if (passportMode) {
            proofTypeSelector.setEnabled(false);
        } else {
            proofTypeSelector.setEnabled(true);
        }
        setVisibilityOfViews(GONE);
        setData(listener.getSavedCustomerProofData());
        scanButton.setVisibility(GONE);
    }

    public void setCity(String city) {
        issuedLocationInput.getEditText().setText(city);
    }

    /**
     * Removes every space from the scanned value, so "12 34 56" becomes "123456"; blank input
     * gives an empty field. Highlighting runs only while the SDK reports internet access.
     */
    public void setDataFetchedFromAadhaar(ScannedAadhaarData data) {
        proofNumberEdit.setText((Utils.hasText(data.getUid()) ? data.getUid().trim().replaceAll(" ", "") : ""));
        if (KycReverificationSDK.Companion.getIsInternetAvailable()) {
            Utils.highlightIfValid(proofNumberInput, data.getUid());
        }
    }

    public void setEditable(boolean flag) {
        proofNumberEdit.setEnabled(flag);
    }

    public void setEnableAadhaar(boolean flag) {
        proofNumberEdit.setEnabled(flag);
    }

    public void setIssuingAuthority(java.util.List issueAt) {
        ((ClickToSelectEditTextReverification) (issuingAuthorityInput.getEditText())).setItems(issueAt);
    }

    public void setItems(java.util.List<PoaPoiList> items) {
        proofTypeSelector.setItems(items);
    }

    public void setListener(ProofDocListener listener) {
        this.listener = listener;
    }

    /**
     * Arms or disarms the one-shot skip in onCheckedChanged. If the following setChecked does not
     * change the state, no callback consumes the flag and it stays armed.
     */
    public void setPoaEvent(boolean value) {
        suppressCheckEvent = value;
    }

    /**
     * Writes the values straight into the fields without applyProofType, so selectedProofType, the
     * length filter and the scan button keep their previous state.
     */
    public void setProofDocumentData(ProofDocumentData proofDocumentData) {
        proofTypeSelector.setText(proofDocumentData.getProofType());
        proofNumberEdit.setText(proofDocumentData.getProofNumber());
        issuedDateInput.getEditText().setText(proofDocumentData.getProofIssuedDate());
        issuedLocationInput.getEditText().setText(proofDocumentData.getProofIssuedLocation());
        issuingAuthorityInput.getEditText().setText(proofDocumentData.getIssuingAuthority());
        expiryDateInput.getEditText().setText(proofDocumentData.getProofExpiryDate());
    }

    public void setProofNumber(String proofNumber) {
        proofNumberEdit.setText(proofNumber);
    }

    public void setSame(boolean value) {
        sameCheckBox.setChecked(value);
    }

    /**
     * Applies a preset as a default selection, keeping entered values. proofType must be non-null
     * and the listener must already be set.
     */
    public void setSelectedProofType(PoaPoiList proofType) {
        selectedProofType = proofType;
        applyProofType(proofType, true);
    }

    /**
     * POA hides the checkbox, so getProofDocumentData never returns saved data there. Values other
     * than POI or POA keep the layout's hints and labels.
     */
    public void setType(String type) {
        documentType = type;
        if (type.equals("POI")) {
            sameCheckBox.setVisibility(VISIBLE);
            proofTypeInput.setHint("Proof of Identity Type (POI) *");
            proofNumberInput.setHint("Proof of Identity Number *");
            uploadLabel.setText("Upload POI *");
        } else if (type.equals("POA")) {
            sameCheckBox.setVisibility(GONE);
            proofTypeInput.setHint("Proof of Address Type (POA) *");
            proofNumberInput.setHint("Proof of Address Number *");
            uploadLabel.setText("Upload POA *");
        }
    }

    /**
     * The OCR variant also sets whether the number stays editable, taking that from the attribute.
     */
    public void setDataFetchedFromAadhaar(Result.Attribute attribute) {
        proofNumberEdit.setText((Utils.hasText(attribute.getAttributeValue()) ? attribute.getAttributeValue().trim().replaceAll(" ", "") : ""));
        proofNumberEdit.setEnabled(attribute.isEditable());
        if (KycReverificationSDK.Companion.getIsInternetAvailable()) {
            Utils.setOcrAttributeValues(proofNumberInput, attribute);
        }
    }

    /**
     * The view keeps no saved data or uploaded images itself; it relies on these callbacks for
     * saved proof data, scanning, uploads, removing keyed images and the expiry date offset.
     */
    public interface ProofDocListener {
        ProofDocumentData getSavedCustomerProofData();

        void onPoiStateChanged(boolean isPoi, String type);

        int getMinDateOffset();

        void uploadCustomerProofImage(String imageName, ProgressImageView progressImageView, String fileName, String proofType, TypeCard cardType);

        void startScan(String type, PoaPoiList proofType, String frontImageName, String backImageName);

        void removeCustomerProofImages(String frontName, String backName);
    }
}
