/*
 * Collects one referee proof document: a proof type picked from a list, a proof number, and front
 * and back photos stored as files in the app's files directory. The host calls setListener,
 * setType and setupGADView before use, while onFinishInflate binds the child views and wires the
 * click, check and selection callbacks. Capturing, forgetting and reloading proof data go through
 * the ProofDocListenerReferee host. File names are built from "referee_", documentType and each
 * image view's resource name, and image keys from "referee_" and documentType, so upload,
 * validation, deletion and getProofDocumentData all refer to the same files. The checkbox switches
 * between reusing the host's saved proof data and manual entry.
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

import com.zalmevex.reverification.R;
import com.zalmevex.reverification.model.ProofDocumentData;
import com.zalmevex.reverification.model.ocr.Result;
import com.zalmevex.reverification.model.revstaticdata.PoaPoiList;
import com.zalmevex.reverification.util.Utils;
import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputLayout;
import com.library.applicationcontroller.constants.TypeCard;

import java.io.File;
import java.util.List;
import java.util.Locale;

public class ProofDocumentViewReferee extends RelativeLayout implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    private ClickToSelectEditTextReverification proofTypeSelector;
    private EditText proofNumberEditText;
    private ProgressImageView frontImage, backImage;
    private TextInputLayout proofTypeLayout, proofNumberLayout;
    private CheckBox sameCheckBox;


    private TextView frontImageLabel, backImageLabel;
    private ProofDocListenerReferee listener;
    private String documentType;

    private TextView uploadLabel;
    /**
     * Null until a list item is picked or setSelectedProofType runs; validateInputs reads it when
     * gadEnabled is on and the checkbox is unticked, so a type must be chosen by then.
     */
    public PoaPoiList selectedProofType;

    /**
     * One-shot flag: when true, the next onCheckedChanged call only clears it and returns, so the
     * host can call setPoaEvent(true) and then setSame(...) to tick the box without wiping the
     * fields.
     */
    private boolean poaEvent = false;

    private boolean gadEnabled;
    /**
     * When true, ticking the checkbox or resetToDefault leaves the type selector disabled, which
     * then makes getProofDocumentData return saved data for POI.
     */
    private boolean proofTypeLocked;

    public ProofDocumentViewReferee(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating here adds the children before onFinishInflate runs, so bindViews can find
        // them.
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.reverification_proof_document_referee, this);
    }


    private void bindViews() {
        sameCheckBox = findViewById(R.id.Q1);
        proofTypeLayout = findViewById(R.id.e3);
        proofTypeSelector = findViewById(R.id.d3);
        proofNumberLayout = findViewById(R.id.c3);
        proofNumberEditText = findViewById(R.id.b3);
        uploadLabel = findViewById(R.id.h5);
        frontImage = findViewById(R.id.u1);
        frontImageLabel = findViewById(R.id.v1);
        backImage = findViewById(R.id.w);
        backImageLabel = findViewById(R.id.x);
    }

    /**
     * Caps the number field at the selected type's maximum length (with a maximum of 12, a 13th
     * character is refused), then notifies the host, so the listener must already be set.
     */
    private void applySelection(PoaPoiList selection, boolean preserveAadhaarInput) {
        selectedProofType = selection;
        proofNumberEditText.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(selectedProofType.getMaxLength())});

        // setSelectedProofType passes true so a number already filled in, for example from OCR,
        // survives. A picked list item passes false and starts the number empty.
        if (!preserveAadhaarInput) {
            proofNumberEditText.setText("");
        }
        listener.onProofTypeSelected(selectedProofType.isPoi(), documentType);

    }

    /**
     * Clears both text fields, deletes both photo files and puts the placeholder drawable back
     * into both image views.
     */
    private void resetViews() {
        proofTypeSelector.setText("");
        proofNumberEditText.setText("");
        deleteImages();
        Glide.with(this).load(R.drawable.f).into(frontImage.getImageView());
        Glide.with(this).load(R.drawable.f).into(backImage.getImageView());
    }

    private void setData(ProofDocumentData proofDocumentData) {
        proofTypeSelector.setText(proofDocumentData.getProofType());
    }

    /**
     * Toggles the number and photo controls together, leaving the type selector and checkbox
     * untouched so the chosen type stays visible.
     */
    private void setVisibilityOfViews(int visibility) {
        proofNumberLayout.setVisibility(visibility);
        proofNumberEditText.setVisibility(visibility);
        uploadLabel.setVisibility(visibility);
        frontImage.setVisibility(visibility);
        frontImageLabel.setVisibility(visibility);
        backImage.setVisibility(visibility);
        backImageLabel.setVisibility(visibility);
    }

    public void deleteImages() {
        // Uses the same name pattern as validateInputs and onClick. Any exception is ignored, and
        // a file that does not exist is simply not deleted.
        try {
            Utils.logMessage("deleteFiles");
            File file = new File(getContext().getFilesDir(), "referee_" + documentType + "_" + Utils.getViewResourceName(frontImage) + ".jpg");
            file.delete();

            file = new File(getContext().getFilesDir(), "referee_" + documentType + "_" + Utils.getViewResourceName(backImage) + ".jpg");
            file.delete();
        } catch (Exception e) {
        }
    }


    public void hideSameCheckBox() {
        sameCheckBox.setVisibility(View.GONE);
    }

    public boolean isSameChecked() {
        return sameCheckBox.isChecked();
    }

    /**
     * With gadEnabled on, a ticked checkbox passes at once, skipping the photo checks too.
     * Otherwise the type and number are checked before the photos. With gadEnabled off, only the
     * two photo files are checked.
     */
    public boolean validateInputs() {

        if (gadEnabled) {
            if (sameCheckBox.isChecked()) {
                return true;
            }


            if (!Utils.validateInput(proofTypeLayout)) {
                return false;
            }

            if (!Utils.validateInput(proofNumberLayout)) {
                return false;
            }

            String proofNumber = proofNumberLayout.getEditText().getText().toString().trim();
            // The two Aadhaar ids are checked by Utils.isValidUid. Every other type only needs a
            // length within its bounds, inclusive.
            if ("Uid Card (Adhaar Card)".equalsIgnoreCase(selectedProofType.getId()) || "eAadhaar Card".equalsIgnoreCase(selectedProofType.getId())) {
                if (!Utils.isValidUid(proofNumber)) {
                    proofNumberLayout.setError("Please enter a valid number");
                    proofNumberLayout.requestFocus();
                    Utils.showToast(proofNumberLayout.getHint().toString());
                    return false;
                }
            } else {
                // For example, with minimum 8 and maximum 10, "ABC1234" (7 characters) fails,
                // while 8 to 10 characters pass.
                if (proofNumber.length() > selectedProofType.getMaxLength() || proofNumber.length() < selectedProofType.getMinLength()) {
                    proofNumberLayout.setError("Please enter a valid number");
                    proofNumberLayout.requestFocus();
                    Utils.showToast(proofNumberLayout.getHint().toString());
                    return false;
                }
            }
            // Clears any earlier error once the number passes.
            proofNumberLayout.setError(null);

        }

        File file;


        // A photo counts as taken only if its file exists, so deleteImages or resetViews makes
        // this check fail again.
        file = new File(getContext().getFilesDir(), "referee_" + documentType + "_" + Utils.getViewResourceName(frontImage) + ".jpg");
        if (!file.exists()) {
            Utils.showToast("Please take referee_" + documentType + " Front image");
            return false;
        }

        file = new File(getContext().getFilesDir(), "referee_" + documentType + "_" + Utils.getViewResourceName(backImage) + ".jpg");
        if (!file.exists()) {
            Utils.showToast("Please take referee_" + documentType + " Back image");
            return false;
        }

        return true;
    }


    public ProgressImageView getBack() {
        return backImage;
    }


    public String getBackImageKey() {
        // The key differs from the file name: for documentType "POI" it is
        // "referee_poi_back_image", lowercased, and it does not use the view's resource name. The
        // same literal is passed to removeImages and uploadImage.
        return ("referee_" + documentType + "_back_image").toLowerCase(Locale.ENGLISH);
    }


    public ProgressImageView getFront() {
        return frontImage;
    }


    public String getFrontImageKey() {
        return ("referee_" + documentType + "_front_image").toLowerCase(Locale.ENGLISH);
    }


    public ProofDocumentData getProofDocumentData() {
        // A visible, ticked checkbox or a disabled POI type selector both mean the host's saved
        // proof is reused. Otherwise a new object is built from the fields, with file names
        // matching those used elsewhere.
        if (sameCheckBox.getVisibility() == View.VISIBLE && sameCheckBox.isChecked()) {
            return listener.getSavedProofData();
        } else if (!(proofTypeSelector.isEnabled()) && "POI".equals(documentType)) {
            return listener.getSavedProofData();
        } else {
            ProofDocumentData proofDocumentData = new ProofDocumentData();
            proofDocumentData.setProofType(proofTypeSelector.getText().toString().trim());
            proofDocumentData.setProofNumber(proofNumberEditText.getText().toString().trim());
            proofDocumentData.setImageNameFront("referee_" + documentType + "_" + Utils.getViewResourceName(frontImage) + ".jpg");
            proofDocumentData.setImageNameBack("referee_" + documentType + "_" + Utils.getViewResourceName(backImage) + ".jpg");
            return proofDocumentData;
        }
    }

    public String getProofImageNumber() {
        return proofNumberEditText.getText().toString().trim();
    }


    public PoaPoiList getSelectedProofType() {
        return selectedProofType;
    }


    /**
     * Clears fields and files, tells the host to drop both image keys, and reopens the type
     * selector and fields. The checkbox state itself is left unchanged.
     */
    public void enableManualEntry() {
        resetViews();
        listener.removeImages(("referee_" + documentType + "_front_image").toLowerCase(Locale.ENGLISH), ("referee_" + documentType + "_back_image").toLowerCase(Locale.ENGLISH));
        proofTypeLayout.setEnabled(true);
        proofTypeSelector.setEnabled(true);
        setVisibilityOfViews(VISIBLE);
    }

    public void clearImages() {
        // The host forgets the keys first, then the image views are reset and the files deleted.
        listener.removeImages(("referee_" + documentType + "_front_image").toLowerCase(Locale.ENGLISH), ("referee_" + documentType + "_back_image").toLowerCase(Locale.ENGLISH));
        frontImage.resetImage();
        backImage.resetImage();
        deleteImages();
    }

    // show proof type in proof type EditText
    public void showSelectedLabel() {
        if (this.selectedProofType != null) {
            proofTypeSelector.setText(this.selectedProofType.getLabel());
        }
    }

    // makes same checkbox visible
    public void showSameCheckBox() {
        sameCheckBox.setVisibility(View.VISIBLE);
    }


    /**
     * Hides the number and photo controls and shows only the saved proof type. The type layout is
     * always enabled, while the selector follows proofTypeLocked.
     */
    public void resetToDefault() {
        proofTypeLayout.setEnabled(true);

        if (proofTypeLocked)
            proofTypeSelector.setEnabled(false);

        else
            proofTypeSelector.setEnabled(true);

        setVisibilityOfViews(GONE);
        setData(listener.getSavedProofData());
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (poaEvent) {
            poaEvent = false;
            return;
        }

        // Runs for both states, so ticking or unticking always deletes the photo files and blanks
        // both fields.
        resetViews();

        if (isChecked) {

            if (proofTypeLocked) {
                proofTypeLayout.setEnabled(false);
                proofTypeSelector.setEnabled(false);

            } else {
                proofTypeLayout.setEnabled(true);
                proofTypeSelector.setEnabled(true);
            }
            setVisibilityOfViews(GONE);

            // Only the saved proof type text is shown, since the number and photo controls are
            // hidden.
            setData(listener.getSavedProofData());

        } else {

            // Unticking also makes the host forget both image keys, so fresh photos must be taken.
            listener.removeImages(("referee_" + documentType + "_front_image").toLowerCase(Locale.ENGLISH), ("referee_" + documentType + "_back_image").toLowerCase(Locale.ENGLISH));
            proofTypeLayout.setEnabled(true);
            proofTypeSelector.setEnabled(true);
            setVisibilityOfViews(VISIBLE);

        }
    }


    @Override
    public void onClick(View view) {
        // Front and back clicks differ only in the view, file name and key passed on. With
        // gadEnabled on, a proof type must be chosen first. With it off, selectedProofType may
        // still be null when passed to Utils.resolveCardType.
        if (view.getId() == R.id.u1) {


            if (gadEnabled && !Utils.hasText(proofTypeSelector.getText().toString().trim())) {
                Utils.showToast("Please select " + proofTypeLayout.getHint().toString());
                return;
            }
            listener.uploadImage("referee_" + documentType + "_" + Utils.getViewResourceName(frontImage) + ".jpg", frontImage, ("referee_" + documentType + "_front_image").toLowerCase(Locale.ENGLISH), proofTypeSelector.getText().toString().trim(), Utils.resolveCardType(selectedProofType));

        } else if (view.getId() == R.id.w) {

            if (gadEnabled && !Utils.hasText(proofTypeSelector.getText().toString().trim())) {
                Utils.showToast("Please select " + proofTypeLayout.getHint().toString());
                return;
            }


            listener.uploadImage("referee_" + documentType + "_" + Utils.getViewResourceName(backImage) + ".jpg", backImage, ("referee_" + documentType + "_back_image").toLowerCase(Locale.ENGLISH), proofTypeSelector.getText().toString().trim(), Utils.resolveCardType(selectedProofType));

        }
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
        sameCheckBox.setOnCheckedChangeListener(this);
        frontImage.setOnClickListener(this);
        backImage.setOnClickListener(this);

        proofTypeSelector.setOnItemSelectedListener(new ClickToSelectEditTextReverification.OnItemSelectedListener<PoaPoiList>() {
            @Override
            public void onItemSelected(PoaPoiList selection, int selectedIndex, boolean selected) {
                // Only a different id (or the first pick) clears the photos and number. Picking
                // the same type again keeps them.
                if (selectedProofType == null || !selectedProofType.getId().equals(selection.getId())) {
                    clearImages();
                    applySelection(selection, false);
                }
            }
        });
    }

    public void setDataFetchedFromAadhaar(Result.Attribute icrAttribute) {
        // Strips every space after trimming, so "1234 5678 9012" becomes "123456789012". A blank
        // value leaves the field empty, and editability follows the attribute.
        proofNumberEditText.setText(Utils.hasText(icrAttribute.getAttributeValue()) ? icrAttribute.getAttributeValue().trim().replaceAll(" ", "") : "");
        proofNumberEditText.setEnabled(icrAttribute.isEditable());
        Utils.setOcrAttributeValues(proofNumberLayout, icrAttribute);
    }


    public void setEditable(final boolean isEditable) {
        proofNumberEditText.setEnabled(isEditable);
    }


    public void setEnableAadhaar(boolean enable) {
        proofNumberEditText.setEnabled(enable);
    }


    public void setItems(List<PoaPoiList> poaPoiArrayList) {
        proofTypeSelector.setItems(poaPoiArrayList);
    }


    public void setListener(ProofDocListenerReferee listener) {
        this.listener = listener;
    }

    public void setPoaEvent(boolean poaEvent) {
        this.poaEvent = poaEvent;
    }


    public void setProofDocumentData(ProofDocumentData proofDocumentData) {
        proofTypeSelector.setText(proofDocumentData.getProofType());
        proofNumberEditText.setText(proofDocumentData.getProofNumber());
    }


    public void setProofNumber(String proofNumber) {
        proofNumberEditText.setText(proofNumber);
    }


    public void setSame(boolean same) {
        // CompoundButton calls onCheckedChanged only when the state actually changes, so setting
        // the same value triggers no reset.
        this.sameCheckBox.setChecked(same);
    }


    public void setSelectedProofType(final PoaPoiList poaPoiList) {
        this.selectedProofType = poaPoiList;
        // Keeps the existing number because preserveAadhaarInput is true, and still notifies the
        // listener.
        applySelection(poaPoiList, true);
    }


    public void setType(String documentType) {
        // documentType must be non-null, since equals is called on it. Only "POI" and "POA" change
        // the hints, while any other value is just stored for the file names and keys.
        this.documentType = documentType;

        if (documentType.equals("POI")) {
            // If this runs after setupGADView(false), the checkbox becomes visible again, so the
            // order of these two calls matters.
            sameCheckBox.setVisibility(VISIBLE);
            proofTypeLayout.setHint("Proof of Identity Type (POI) *");
            proofNumberLayout.setHint("Proof of Identity Number *");
            uploadLabel.setText("Upload POI *");
        } else if (documentType.equals("POA")) {
            sameCheckBox.setVisibility(GONE);
            proofTypeLayout.setHint("Proof of Address Type (POA) *");
            proofNumberLayout.setHint("Proof of Address Number *");
            uploadLabel.setText("Upload POA *");
        }
    }

    /**
     * When off, the checkbox and type and number fields are hidden, and validateInputs then checks
     * only the photos.
     */
    public void setupGADView(boolean gadEnabled) {
        this.gadEnabled = gadEnabled;
        if (gadEnabled) {
            proofNumberEditText.setVisibility(View.VISIBLE);
            proofNumberLayout.setVisibility(VISIBLE);
            proofTypeLayout.setVisibility(VISIBLE);
        } else {
            sameCheckBox.setVisibility(GONE);
            proofNumberEditText.setVisibility(GONE);
            proofNumberLayout.setVisibility(GONE);
            proofTypeLayout.setVisibility(GONE);
        }

    }


    /**
     * Implemented by the host. The widget holds no image or saved-proof state of its own beyond
     * the files it names.
     */
    public interface ProofDocListenerReferee {


        /**
         * imageName is the file name in the files directory, imageKey is the lowercased key, and
         * typeCard is resolved from the selected proof type.
         */
        void uploadImage(String imageName, ProgressImageView progressImageView, String imageKey, String proofType, TypeCard typeCard);


        void removeImages(String removeFront, String removeBack);


        ProofDocumentData getSavedProofData();


        /**
         * Called from applySelection after each selection, with the document type set by setType.
         */
        void onProofTypeSelected(boolean isPoi, String type);
    }


}
