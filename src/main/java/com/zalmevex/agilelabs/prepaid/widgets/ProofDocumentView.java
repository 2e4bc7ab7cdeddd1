/*
 * Collects one identity or address proof: a proof type picked from a list, its number, issue date
 * and place, issuing authority, an optional expiry date, and front and back photos saved as JPEG
 * files in the app's files directory. The host sets a ProofDocListener, calls setType and
 * setItems, and the view hands image capture, scanning, keyed image deletion and fallback proof
 * data to that listener. Picking a type runs populateFields, which adjusts the fields and then
 * notifies the listener. The documentType string feeds every file name (type_resourceName.jpg) and
 * image key (lowercased type_front_image / type_back_image), so those names match across methods.
 */
package com.zalmevex.agilelabs.prepaid.widgets;

import com.library.applicationcontroller.utils.ClickToSelectEditText;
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

import com.zalmevex.agilelabs.prepaid.PrepaidModule;
import com.zalmevex.agilelabs.prepaid.R;
import com.zalmevex.agilelabs.prepaid.model.ProofDocumentData;
import com.zalmevex.agilelabs.prepaid.model.ScannedAadhaarData;
import com.zalmevex.agilelabs.prepaid.model.ocr.Result;
import com.zalmevex.agilelabs.prepaid.model.staticdata.PoaPoiList;
import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputLayout;
import com.library.applicationcontroller.constants.TypeCard;

import java.io.File;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class ProofDocumentView extends RelativeLayout
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * When true, setVisibilityOfViews shows the expiry field whenever fields are revealed, and
     * checking "same" or resetToDefault keeps the proof type selector disabled.
     */
    public boolean passportMode;
    /**
     * Null until a type is chosen, and set back to null by resetProofType and by checking "same";
     * validate and refreshSelected check for null before using it.
     */
    public PoaPoiList selectedProofType;
    public TextInputLayout issuedDateLayout;
    public TextInputLayout issuedLocationLayout;
    public TextInputLayout expiryDateLayout;
    private CheckBox sameCheckBox;
    private TextInputLayout proofTypeLayout;
    private ClickToSelectEditText proofTypeEditText;
    private TextView scanButton;
    private TextInputLayout proofNumberLayout;
    private EditText proofNumberEditText;
    private TextInputLayout issuingAuthorityLayout;
    private TextView uploadLabel;
    private ProgressImageView frontImageView;
    private TextView frontLabel;
    private ProgressImageView backImageView;
    private TextView backLabel;
    private String documentType;
    /**
     * Set only by lockProofType and never cleared here; while set, getProofDocumentData reads the
     * form fields even for a POI whose selector is disabled.
     */
    private boolean proofLocked;
    public ProofDocListener listener;
    // When set, the next checked change of the "same" checkbox is ignored once
    private boolean poaEventPending = false;
    /**
     * Tri-state flag: null is treated the same as false by resetProofType and by the proof type
     * selection listener.
     */
    private Boolean isComingFromHomeCountry;

    /**
     * The layout's children exist after inflation, but the fields stay null until onFinishInflate
     * runs bindViews.
     */
    public ProofDocumentView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        inflateLayout(context);
    }

    // Accessors used by the proof type selection listener
    static Boolean getComingFromHomeCountry(ProofDocumentView proofDocumentView) {
        return proofDocumentView.isComingFromHomeCountry;
    }

    /**
     * The selection listener passes false so that the number, issue date and location typed for
     * the previous type are wiped.
     */
    static void applyProofType(ProofDocumentView proofDocumentView, PoaPoiList poaPoiList, boolean keepValues) {
        proofDocumentView.populateFields(poaPoiList, keepValues);
    }

    /**
     * Inflating with this view as the root attaches the layout's views as children of this
     * RelativeLayout.
     */
    private void inflateLayout(Context context) {
        ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_proof_document, this);
    }

    /**
     * Every widget field used elsewhere is assigned here, and the casts require the layout ids to
     * hold these widget types.
     */
    private void bindViews() {
        sameCheckBox = (CheckBox) findViewById(R.id.cb_same);
        proofTypeLayout = (TextInputLayout) findViewById(R.id.til_proof_type);
        proofTypeEditText = (ClickToSelectEditText) findViewById(R.id.et_proof_type);
        scanButton = (TextView) findViewById(R.id.tv_scan);
        proofNumberLayout = (TextInputLayout) findViewById(R.id.til_proof_number);
        proofNumberEditText = (EditText) findViewById(R.id.et_proof_number);
        issuedDateLayout = (TextInputLayout) findViewById(R.id.til_issued_date);
        issuedLocationLayout = (TextInputLayout) findViewById(R.id.til_issued_location);
        uploadLabel = (TextView) findViewById(R.id.tv_upload_label);
        frontImageView = (ProgressImageView) findViewById(R.id.iv_front);
        frontLabel = (TextView) findViewById(R.id.tv_front_label);
        backImageView = (ProgressImageView) findViewById(R.id.iv_back);
        backLabel = (TextView) findViewById(R.id.tv_back_label);
        issuingAuthorityLayout = (TextInputLayout) findViewById(R.id.til_issuing_authority);
        expiryDateLayout = (TextInputLayout) findViewById(R.id.til_expiry_date);
    }

    /**
     * Applies the rules of a newly chosen type, in this order: length filter, issuing authority,
     * date and location enablement, optional clearing of values, scan button visibility, and
     * finally the listener callback. The listener must already be set, because it is called
     * unconditionally at the end.
     */
    private void populateFields(PoaPoiList poaPoiList, boolean keepValues) {
        selectedProofType = poaPoiList;
        // Caps the number at the type's maximum length; a TextView runs its filters on setText as
        // well, so a longer value set from code is cut short too. The minimum length is only
        // checked in validate.
        proofNumberEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(
                selectedProofType.getMaxLength())});
        issuingAuthorityLayout.getEditText().setText(poaPoiList.getIssueAuthority());
        // The two Aadhaar ids are matched case-insensitively here and again in validate; for them
        // the issue date is locked and the location is fixed to "Not Available".
        if ("Uid Card (Adhaar Card)".equalsIgnoreCase(poaPoiList.getId())
                || "eAadhaar Card".equalsIgnoreCase(poaPoiList.getId())) {
            ((DatePickerEditText) issuedDateLayout.getEditText()).setDisabled(true);
            issuedLocationLayout.getEditText().setText("Not Available");
            issuedLocationLayout.setEnabled(false);
        } else {
            ((DatePickerEditText) issuedDateLayout.getEditText()).setDisabled(false);
            // With keepValues true, as from setSelectedProofType, a previously restored location
            // survives the switch back to an editable field.
            if (!keepValues) {
                issuedLocationLayout.getEditText().setText("");
            }
            issuedLocationLayout.setEnabled(true);
        }
        if (!keepValues) {
            issuedDateLayout.getEditText().setText("");
            proofNumberEditText.setText("");
        }
        // The scan button is shown when either scan flag is set, e.g. an OCR-only type still gets
        // the button.
        if (poaPoiList.isScannable() || poaPoiList.isOcrScannable()) {
            scanButton.setVisibility(View.VISIBLE);
        } else {
            scanButton.setVisibility(View.GONE);
        }
        listener.onProofTypeChanged(poaPoiList.isPoi(), documentType);
    }

    /**
     * Clears the text fields, deletes both image files and shows placeholders, but leaves the
     * expiry date and the listener's keyed images alone; callers that also need those removed do
     * it themselves.
     */
    private void clearFields() {
        proofTypeEditText.setText("");
        proofNumberEditText.setText("");
        issuedDateLayout.getEditText().setText("");
        issuedLocationLayout.getEditText().setText("");
        issuingAuthorityLayout.getEditText().setText("");
        deleteImageFiles();
        Glide.with(this).load(R.drawable.ic_image_placeholder)
             .into(frontImageView.getImageView());
        Glide.with(this).load(R.drawable.ic_image_placeholder)
             .into(backImageView.getImageView());
    }

    /**
     * Only the proof type text is copied, because it is used while "same" is checked and every
     * other field is hidden.
     */
    private void setData(ProofDocumentData proofDocumentData) {
        proofTypeEditText.setText(proofDocumentData.getProofType());
    }

    /**
     * The proof type field and the checkbox are not affected. The expiry field is hidden for GONE,
     * but for any other value it is shown only in passport mode and otherwise left as the
     * selection listener set it.
     */
    private void setVisibilityOfViews(int visibility) {
        proofNumberLayout.setVisibility(visibility);
        proofNumberEditText.setVisibility(visibility);
        uploadLabel.setVisibility(visibility);
        frontImageView.setVisibility(visibility);
        frontLabel.setVisibility(visibility);
        backImageView.setVisibility(visibility);
        backLabel.setVisibility(visibility);
        issuedDateLayout.setVisibility(visibility);
        issuedLocationLayout.setVisibility(visibility);
        issuingAuthorityLayout.setVisibility(visibility);
        if (visibility == View.GONE) {
            expiryDateLayout.setVisibility(View.GONE);
        } else if (passportMode) {
            expiryDateLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses the same file names as getProofDocumentData and validate. The result of delete() is
     * ignored and any exception is discarded, so a file that is absent is not treated as an error.
     */
    public void deleteImageFiles() {
        try {
            Utils.logLongDebug("deleteFiles");
            new File(getContext().getFilesDir(),
                    documentType + "_" + Utils.getViewResourceName(frontImageView) + ".jpg").delete();
            new File(getContext().getFilesDir(),
                    documentType + "_" + Utils.getViewResourceName(backImageView) + ".jpg").delete();
        } catch (Exception unused) {
        }
    }

    /**
     * Goes through the scan button's click listener, so the request reaches
     * listener.onScanRequested exactly as a tap would.
     */
    public void triggerScan() {
        scanButton.performClick();
    }

    public void setScanHidden(boolean hidden) {
        if (hidden) {
            scanButton.setVisibility(View.GONE);
        } else {
            scanButton.setVisibility(View.VISIBLE);
        }
    }

    public void hideSameCheckBox() {
        sameCheckBox.setVisibility(View.GONE);
    }

    public ProgressImageView getBack() {
        return backImageView;
    }

    /**
     * For example, type "POI" gives "poi_back_image"; Locale.ENGLISH keeps the lowercasing the
     * same on every device locale.
     */
    public String getBackImageKey() {
        return (documentType + "_back_image").toLowerCase(Locale.ENGLISH);
    }

    public ProgressImageView getFront() {
        return frontImageView;
    }

    public String getFrontImageKey() {
        return (documentType + "_front_image").toLowerCase(Locale.ENGLISH);
    }

    /**
     * Three cases. If "same" is visible and checked, the listener's data is returned. If the type
     * is locked, the selector is enabled, or the type is not "POI", the fields are read. Otherwise
     * the listener's data is returned again; e.g. after setPassportMode on a POI the checkbox is
     * checked but hidden and the selector is disabled, so the last branch applies.
     */
    public ProofDocumentData getProofDocumentData() {
        if (sameCheckBox.getVisibility() == View.VISIBLE && sameCheckBox.isChecked()) {
            return listener.getProofData();
        }
        if (proofLocked || proofTypeEditText.isEnabled() || !"POI".equals(documentType)) {
            ProofDocumentData proofDocumentData = new ProofDocumentData();
            proofDocumentData.setProofType(proofTypeEditText.getText().toString()
                                                                  .trim());
            proofDocumentData.setProofNumber(proofNumberEditText.getText().toString()
                                                                        .trim());
            proofDocumentData.setProofIssuedDate(issuedDateLayout.getEditText()
                                                                         .getText()
                                                                         .toString()
                                                                         .trim());
            proofDocumentData.setProofIssuedLocation(issuedLocationLayout.getEditText()
                                                                                 .getText()
                                                                                 .toString()
                                                                                 .trim());
            proofDocumentData.setIssuingAuthority(issuingAuthorityLayout.getEditText()
                                                                                .getText()
                                                                                .toString()
                                                                                .trim());
            proofDocumentData.setProofExpiryDate(expiryDateLayout.getEditText()
                                                                         .getText()
                                                                         .toString()
                                                                         .trim());
            // These are file names in the files directory, not the lowercased keys given to the
            // listener.
            proofDocumentData.setImageNameFront(
                    documentType + "_" + Utils.getViewResourceName(frontImageView) + ".jpg");
            proofDocumentData.setImageNameBack(
                    documentType + "_" + Utils.getViewResourceName(backImageView) + ".jpg");
            return proofDocumentData;
        }
        return listener.getProofData();
    }

    public String getProofImageNumber() {
        return proofNumberEditText.getText().toString()
                                          .trim();
    }

    public PoaPoiList getSelectedProofType() {
        return selectedProofType;
    }

    public boolean isSameChecked() {
        return sameCheckBox.isChecked();
    }

    /**
     * One-way switch; nothing in this view clears it.
     */
    public void lockProofType() {
        proofLocked = true;
    }

    /**
     * Checks run in order and the first failure returns false, so only one problem is reported at
     * a time. A checked "same" box passes even when it is hidden, as it is for a POI in passport
     * mode.
     */
    public boolean validate() {
        if (sameCheckBox.isChecked()) {
            return true;
        }
        // The || short-circuits, so the number is not checked while the type is still empty.
        if (!Utils.validateNonEmpty(proofTypeLayout) || !Utils.validateNonEmpty(proofNumberLayout)) {
            return false;
        }
        String trim = proofNumberLayout.getEditText()
                                              .getText()
                                              .toString()
                                              .trim();
        PoaPoiList poaPoiList = selectedProofType;
        // Aadhaar numbers go through Utils.isValidAadhaarNumber instead of the length range. For
        // other types the range is inclusive: with min 8 and max 10, a 9-character number passes
        // and a 7-character one fails. With no type selected, no length check is made.
        if (poaPoiList != null && ("Uid Card (Adhaar Card)".equalsIgnoreCase(poaPoiList.getId())
                || "eAadhaar Card".equalsIgnoreCase(selectedProofType.getId()))) {
            if (!Utils.isValidAadhaarNumber(trim)) {
                proofNumberLayout.setError("Please enter a valid number");
                proofNumberLayout.requestFocus();
                Utils.showToast(proofNumberLayout.getHint()
                                             .toString());
                return false;
            }
        } else if (poaPoiList != null && (trim.length() > poaPoiList.getMaxLength() || trim.length()
                                                                                           < poaPoiList.getMinLength())) {
            proofNumberLayout.setError("Please enter a valid number");
            proofNumberLayout.requestFocus();
            Utils.showToast(proofNumberLayout.getHint()
                                         .toString());
            return false;
        }
        // Clears an error left over from an earlier failed attempt once the number passes.
        proofNumberLayout.setError(null);
        if (!Utils.validateNonEmpty(issuingAuthorityLayout)) {
            return false;
        }
        // The issue and expiry dates are required only while the expiry field is visible;
        // otherwise the issue date may stay empty.
        if (expiryDateLayout.getVisibility() == View.VISIBLE) {
            if (!Utils.validateNonEmpty(issuedDateLayout)) {
                return false;
            }
            if (!Utils.validateNonEmpty(expiryDateLayout)) {
                return false;
            }
        }
        // The front image file must exist before the back image is checked; both names match those
        // built in getProofDocumentData.
        if (!new File(getContext().getFilesDir(),
                documentType + "_" + Utils.getViewResourceName(frontImageView) + ".jpg").exists()) {
            Utils.showToast("Please take " + documentType + " Front image");
            return false;
        } else if (new File(getContext().getFilesDir(),
                documentType + "_" + Utils.getViewResourceName(backImageView) + ".jpg").exists()) {
            return true;
        } else {
            Utils.showToast("Please take " + documentType + " Back image");
            return false;
        }
    }

    /**
     * Resets the fields and the listener's keyed images, then opens the selector and shows every
     * field.
     */
    public void enableForEntry() {
        clearFields();
        listener.deleteImages((documentType + "_front_image").toLowerCase(Locale.ENGLISH),
                (documentType + "_back_image").toLowerCase(Locale.ENGLISH));
        proofTypeLayout.setEnabled(true);
        proofTypeEditText.setEnabled(true);
        setVisibilityOfViews(View.VISIBLE);
    }

    /**
     * Clears the same data as enableForEntry, but the selector's text field is disabled and field
     * visibility is left unchanged.
     */
    public void enableForEdit() {
        clearFields();
        listener.deleteImages((documentType + "_front_image").toLowerCase(Locale.ENGLISH),
                (documentType + "_back_image").toLowerCase(Locale.ENGLISH));
        proofTypeLayout.setEnabled(true);
        proofTypeEditText.setEnabled(false);
    }

    /**
     * Removes the images both from the listener, by key, and from disk, by file name, and shows
     * placeholders in both image views.
     */
    public void clearImages() {
        listener.deleteImages((documentType + "_front_image").toLowerCase(Locale.ENGLISH),
                (documentType + "_back_image").toLowerCase(Locale.ENGLISH));
        frontImageView.loadPlaceholder();
        backImageView.loadPlaceholder();
        deleteImageFiles();
    }

    /**
     * Reacts to the "same" checkbox. A CompoundButton only fires this when its state really
     * changes, so a pending flag armed before a setChecked call that does not change the state
     * stays armed and swallows the next real change.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (poaEventPending) {
            poaEventPending = false;
            return;
        }
        // Both branches start from empty fields and deleted image files, so toggling the box
        // always discards what was entered.
        scanButton.setVisibility(View.GONE);
        clearFields();
        // Checked: drop the type selection, hide the detail fields, and show only the proof type
        // the listener reports. The selector stays disabled in passport mode.
        if (isChecked) {
            selectedProofType = null;
            if (passportMode) {
                proofTypeLayout.setEnabled(false);
                proofTypeEditText.setEnabled(false);
            } else {
                proofTypeLayout.setEnabled(true);
                proofTypeEditText.setEnabled(true);
            }
            setVisibilityOfViews(View.GONE);
            setData(listener.getProofData());
        } else {
            // Unchecked: also drop the listener's keyed images, then reopen the selector and show
            // the detail fields for fresh entry.
            listener.deleteImages((documentType + "_front_image").toLowerCase(Locale.ENGLISH),
                    (documentType + "_back_image").toLowerCase(Locale.ENGLISH));
            proofTypeLayout.setEnabled(true);
            proofTypeEditText.setEnabled(true);
            setVisibilityOfViews(View.VISIBLE);
        }
    }

    /**
     * Routes taps by view id. Photo capture is refused with a toast, built from the hint set in
     * setType, until a proof type text is present.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_scan) {
            listener.onScanRequested(documentType, selectedProofType,
                    documentType + "_" + Utils.getViewResourceName(frontImageView) + ".jpg",
                    documentType + "_" + Utils.getViewResourceName(backImageView) + ".jpg");
        } else if (view.getId() == R.id.iv_front) {
            if (!Utils.hasText(proofTypeEditText.getText()
                                                      .toString()
                                                      .trim())) {
                Utils.showToast("Please select " + proofTypeLayout.getHint()
                                                             .toString());
                return;
            }
            // Passes the file name to write, the view that shows progress, the lowercased key, the
            // type label and the card type derived from selectedProofType.
            listener.onImageCaptureRequested(
                    documentType + "_" + Utils.getViewResourceName(frontImageView) + ".jpg", frontImageView,
                    (documentType + "_front_image").toLowerCase(Locale.ENGLISH),
                    proofTypeEditText.getText()
                                                .toString()
                                                .trim(), Utils.getCardType(selectedProofType));
        } else if (view.getId() == R.id.iv_back) {
            if (!Utils.hasText(proofTypeEditText.getText()
                                                      .toString()
                                                      .trim())) {
                Utils.showToast("Please select " + proofTypeLayout.getHint()
                                                             .toString());
                return;
            }
            listener.onImageCaptureRequested(
                    documentType + "_" + Utils.getViewResourceName(backImageView) + ".jpg", backImageView,
                    (documentType + "_back_image").toLowerCase(Locale.ENGLISH),
                    proofTypeEditText.getText()
                                                .toString()
                                                .trim(), Utils.getCardType(selectedProofType));
        }
    }

    /**
     * Binds the views first, since the listener wiring below needs them, then registers this view
     * for the checkbox, scan and image taps.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
        sameCheckBox.setOnCheckedChangeListener(this);
        scanButton.setOnClickListener(this);
        frontImageView.setOnClickListener(this);
        backImageView.setOnClickListener(this);
        proofTypeEditText.setOnItemSelectedListener(
                new ClickToSelectEditText.OnItemSelectedListener<PoaPoiList>() {
                    @Override
                    public void onItemSelected(PoaPoiList poaPoiList, int i, boolean z) {
                        // Only a different id is acted on, so picking the same type again keeps
                        // the entered values and images.
                        if (selectedProofType == null || !selectedProofType.getId()
                                                              .equals(poaPoiList.getId())) {
                            // Expiry handling runs only when the home-country flag is true.
                            // Passport types are found by the substrings "Passport" or "PASSPORT",
                            // case-sensitively, and the earliest allowed expiry is now plus
                            // listener.getMinDateDays() days.
                            if (getComingFromHomeCountry(ProofDocumentView.this) != null && ProofDocumentView.getComingFromHomeCountry(
                                    ProofDocumentView.this)) {
                                if (poaPoiList.getId()
                                              .contains("Passport") || poaPoiList.getId()
                                                                                 .contains(
                                                                                         "PASSPORT")) {
                                    expiryDateLayout.setVisibility(View.VISIBLE);
                                    expiryDateLayout.getEditText()
                                                    .setText("");
                                    ((DatePickerEditText) expiryDateLayout.getEditText()).setMin(
                                            Utils.getMillisAfterDays(listener.getMinDateDays()));
                                } else {
                                    expiryDateLayout.setVisibility(View.GONE);
                                }
                            }
                            // Old images are removed before the new type is applied with
                            // keepValues false, which also wipes the number and issue date.
                            clearImages();
                            applyProofType(ProofDocumentView.this, poaPoiList, false);
                        }
                    }
                });
        ((DatePickerEditText) issuedDateLayout.getEditText()).setMax(
                Calendar.getInstance().getTimeInMillis());
    }

    /**
     * Removes the background highlight that setDataFetchedFromAadhaar may have applied to the
     * number field.
     */
    public void clearNumberError() {
        Utils.clearBackgroundHighlight(proofNumberLayout);
    }

    /**
     * Selects the first item whose id equals "Passport", ignoring case, then locks the selector
     * and shows an empty expiry field with its minimum date. If no item matches, nothing is
     * selected, but the selector is still locked. For a POI the checkbox is checked, which fires
     * onCheckedChanged unless a pending skip is armed, and is then hidden.
     */
    public void setPassportMode() {
        passportMode = true;
        List itemList = proofTypeEditText.getmItems();
        int i = 0;
        while (true) {
            if (i >= itemList.size()) {
                break;
            } else if ("Passport".equalsIgnoreCase(((PoaPoiList) itemList.get(i)).getId())) {
                proofTypeEditText.selectItem(i);
                break;
            } else {
                i++;
            }
        }
        proofTypeEditText.setEnabled(false);
        expiryDateLayout.setVisibility(View.VISIBLE);
        expiryDateLayout.getEditText()
                        .setText("");
        ((DatePickerEditText) expiryDateLayout.getEditText()).setMin(
                Utils.getMillisAfterDays(listener.getMinDateDays()));
        if ("POI".equals(documentType)) {
            sameCheckBox.setChecked(true);
            sameCheckBox.setEnabled(false);
            sameCheckBox.setVisibility(View.GONE);
        }
    }

    /**
     * Re-applies the label, the issuing authority and scan visibility for the current type without
     * touching the number, the dates or the length filter; it does nothing when no type is
     * selected.
     */
    public void refreshSelected() {
        PoaPoiList poaPoiList = selectedProofType;
        if (poaPoiList != null) {
            proofTypeEditText.setText(poaPoiList.getLabel());
            issuingAuthorityLayout.getEditText()
                                         .setText(selectedProofType.getIssueAuthority());
            if (selectedProofType.isScannable() || selectedProofType.isOcrScannable()) {
                scanButton.setVisibility(View.VISIBLE);
            } else {
                scanButton.setVisibility(View.GONE);
            }
        }
    }

    public void setCity(String city) {
        issuedLocationLayout.getEditText()
                                    .setText(city);
    }

    /**
     * Strips all spaces from the scanned number, e.g. "1234 5678 9012" becomes "123456789012";
     * when there is no text, the field is emptied. The highlight is applied only for cross-sell
     * eligible users.
     */
    public void setDataFetchedFromAadhaar(ScannedAadhaarData scannedAadhaarData) {
        proofNumberEditText.setText(Utils.hasText(scannedAadhaarData.getUid()) ? scannedAadhaarData.getUid()
                                                                                                 .trim()
                                                                                                 .replaceAll(
                                                                                                         " ",
                                                                                                         "") : "");
        if (PrepaidModule.getInstance()
                         .isCrossSellEligible()) {
            Utils.highlightIfValid(proofNumberLayout, scannedAadhaarData.getUid());
        }
    }

    /**
     * Same effect as setEnableAadhaar: both only toggle the number field.
     */
    public void setEditable(boolean editable) {
        proofNumberEditText.setEnabled(editable);
    }

    public void setEnableAadhaar(boolean enabled) {
        proofNumberEditText.setEnabled(enabled);
    }

    public void setIsComingFromHomeCountry(Boolean comingFromHomeCountry) {
        isComingFromHomeCountry = comingFromHomeCountry;
    }

    /**
     * Requires the issuing authority's edit text to be a ClickToSelectEditText, or the cast fails.
     */
    public void setIssuingAuthority(List list) {
        ((ClickToSelectEditText) issuingAuthorityLayout.getEditText()).setItems(list);
    }

    public void setItems(List<PoaPoiList> list) {
        proofTypeEditText.setItems(list);
    }

    public void setListener(ProofDocListener proofDocListener) {
        listener = proofDocListener;
    }

    /**
     * Arms the one-shot skip in onCheckedChanged so that a checkbox change made from code does not
     * clear the form.
     */
    public void setPoaEvent(boolean pending) {
        poaEventPending = pending;
    }

    /**
     * Copies text values only; the selected type, the length filter and the images are not
     * updated.
     */
    public void setProofDocumentData(ProofDocumentData proofDocumentData) {
        proofTypeEditText.setText(proofDocumentData.getProofType());
        proofNumberEditText.setText(proofDocumentData.getProofNumber());
        issuedDateLayout.getEditText()
                               .setText(proofDocumentData.getProofIssuedDate());
        issuedLocationLayout.getEditText()
                                   .setText(proofDocumentData.getProofIssuedLocation());
        issuingAuthorityLayout.getEditText()
                                     .setText(proofDocumentData.getIssuingAuthority());
        expiryDateLayout.getEditText()
                               .setText(proofDocumentData.getProofExpiryDate());
    }

    public void setProofNumber(String proofNumber) {
        proofNumberEditText.setText(proofNumber);
    }

    /**
     * Changing the state fires onCheckedChanged, which clears the fields unless a pending skip was
     * armed with setPoaEvent.
     */
    public void setSame(boolean checked) {
        sameCheckBox.setChecked(checked);
    }

    public void setSelectedProofType(PoaPoiList poaPoiList) {
        selectedProofType = poaPoiList;
        // keepValues true preserves the restored number, issue date and location while the type's
        // rules are applied.
        populateFields(poaPoiList, true);
    }

    /**
     * Must be called before any method that builds file names or keys, since they all embed
     * documentType; a null type fails at equals. Only "POI" and "POA" change the hints, and any
     * other value leaves the checkbox visibility as it was.
     */
    public void setType(String type) {
        documentType = type;
        if (documentType.equals("POI")) {
            sameCheckBox.setVisibility(View.VISIBLE);
            proofTypeLayout.setHint("Proof of Identity Type (POI) *");
            proofNumberLayout.setHint("Proof of Identity Number *");
            uploadLabel.setText("Upload POI *");
        } else if (documentType.equals("POA")) {
            sameCheckBox.setVisibility(View.GONE);
            proofTypeLayout.setHint("Proof of Address Type (POA) *");
            proofNumberLayout.setHint("Proof of Address Number *");
            uploadLabel.setText("Upload POA *");
        }
    }

    public void showSameCheckBox() {
        sameCheckBox.setVisibility(View.VISIBLE);
    }

    /**
     * Passport mode is on only when the home-country flag is set and true.
     */
    public void resetProofType() {
        if (isComingFromHomeCountry == null || !isComingFromHomeCountry.booleanValue()) {
            passportMode = false;
        } else {
            passportMode = true;
        }
        // The steps before the POI check apply to every type: reopen the selector, empty and hide
        // the expiry field, drop the selection and clear the fields.
        proofTypeEditText.setEnabled(true);
        expiryDateLayout.getEditText()
                               .setText("");
        expiryDateLayout.setVisibility(View.GONE);
        selectedProofType = null;
        clearFields();
        if (!"POI".equals(documentType)) {
            return;
        }
        // For a POI outside home-country mode, unchecking a checked box fires onCheckedChanged,
        // which shows the fields again.
        if (isComingFromHomeCountry == null || !isComingFromHomeCountry.booleanValue()) {
            sameCheckBox.setChecked(false);
            sameCheckBox.setEnabled(true);
            sameCheckBox.setVisibility(View.VISIBLE);
            return;
        }
        // For a home-country POI the box is forced on, locked and hidden, and the selector is
        // disabled, so getProofDocumentData falls back to the listener's data.
        sameCheckBox.setChecked(true);
        sameCheckBox.setEnabled(false);
        sameCheckBox.setVisibility(View.GONE);
        proofTypeEditText.setEnabled(false);
    }

    /**
     * Gives the same view state as checking "same", but does not fire the checkbox, change its
     * state or clear the fields.
     */
    public void resetToDefault() {
        proofTypeLayout.setEnabled(true);
        if (passportMode) {
            proofTypeEditText.setEnabled(false);
        } else {
            proofTypeEditText.setEnabled(true);
        }
        setVisibilityOfViews(View.GONE);
        setData(listener.getProofData());
        scanButton.setVisibility(View.GONE);
    }

    /**
     * Fills the number from an OCR attribute with spaces removed, and the attribute's own editable
     * flag decides whether the user may change it.
     */
    public void setDataFetchedFromAadhaar(Result.Attribute attribute) {
        String proofNumber;
        if (Utils.hasText(attribute.getAttributeValue())) {
            proofNumber = attribute.getAttributeValue()
                           .trim()
                           .replaceAll(" ", "");
        } else {
            proofNumber = "";
        }
        proofNumberEditText.setText(proofNumber);
        proofNumberEditText.setEnabled(attribute.isEditable());
        if (PrepaidModule.getInstance()
                         .isCrossSellEligible()) {
            Utils.highlightAttributes(proofNumberLayout, attribute);
        }
    }

    /**
     * Host callbacks: deleteImages receives the lowercased keys, while capture and scan requests
     * receive the file names on disk.
     */
    public interface ProofDocListener {
        void deleteImages(String frontImageKey, String backImageKey);

        ProofDocumentData getProofData();

        int getMinDateDays();

        void onImageCaptureRequested(String fileName, ProgressImageView progressImageView, String imageKey,
                                     String proofType, TypeCard typeCard);

        void onProofTypeChanged(boolean isPoi, String documentType);

        void onScanRequested(String documentType, PoaPoiList poaPoiList, String frontFileName, String backFileName);
    }
}
