/*
 * A referee proof-document form block that combines a proof type picker, a number field and front
 * and back image tiles, with an optional "same" checkbox that reuses the primary applicant's
 * document. onFinishInflate binds the views and wires the listeners. The host must then call
 * setListener and setType, because almost every method reads listener or documentType. Captured
 * images live in the app files directory as "referee_<type>_<view entry name>.jpg", and the host
 * listener does the actual capture and receives key and eligibility updates. gadEnabled decides
 * whether type and number are shown, checked before capture and validated.
 */
package com.android.postpaid_jk.customForm;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.postaid_jnk.R;
import com.android.postpaid_jk.beans.CommonLov;
import com.android.postpaid_jk.customForm.customerKycDetailsForm.ProofDocumentData;
import com.android.postpaid_jk.plan.other.utils.CommonUtils;
import com.android.postpaid_jk.utils.ClickToSelectEditTextView;
import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputLayout;
import com.library.applicationcontroller.constants.TypeCard;
import com.library.applicationcontroller.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Registers itself as both the checkbox change listener and the click listener for the two image
 * tiles, so every user event is routed through onCheckedChanged and onClick below.
 */
public class ProofDocumentViewRefereePostpaid extends RelativeLayout implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Passes when the trimmed text is non-empty and clears any old error. Otherwise it shows the
     * hint as the error (or a generic message when no hint is set), moves focus to the field and
     * toasts the hint.
     */
    public static boolean validateLayout(TextInputLayout layout) {
        if (isNotEmpty(layout.getEditText().getText().toString().trim())) {
            layout.setError(null);
            return true;
        } else {
            if (layout.getHint() == null) {
                layout.setError("Please enter a valid input.");
            } else {
                layout.setError(layout.getHint());
            }
            layout.requestFocus();
            CommonUtils.showToast(layout.getHint().toString());
            return false;
        }
    }

    /**
     * Null and whitespace-only strings count as empty; for example " a " is not empty.
     */
    public static boolean isNotEmpty(String text) {
        return text != null && text.trim().length() > 0;
    }

    /**
     * Accepts only strings of exactly 12 or 16 characters made up entirely of digits; for example
     * a 12-digit string passes, while 13 digits or "12345678901A" fail.
     */
    public static boolean isValidNumericId(String adhaarText) {
        if (adhaarText.length() == 12 || adhaarText.length() == 16) {
            return TextUtils.isDigitsOnly(adhaarText);
        } else {
            return false;
        }
    }

    /**
     * When this checkbox is both visible and checked, the primary document data stands in for this
     * form's own fields.
     */
    public CheckBox sameCheckBox;
    private TextInputLayout typeLayout;
    private ClickToSelectEditTextView typeSelector;
    private TextInputLayout numberLayout;
    private EditText numberInput;
    private TextView uploadLabel;
    private ProgressImageView frontImage;
    private TextView frontLabel;
    private ProgressImageView backImage;
    private TextView backLabel;
    /**
     * Holds "poi" or "poa" as set by setType, and is embedded in every image file name and upload
     * key built here.
     */
    private String documentType;
    private ProofDocListenerReferee listener;
    public CommonLov proofType;
    /**
     * Set by setupGADView; when false, type and number checks are skipped in isValidInput and
     * onClick, and only the images are required.
     */
    private boolean gadEnabled;
    /**
     * A one-shot flag: while true, the next checkbox change is ignored and the flag is cleared, so
     * a programmatic setSame does not wipe the form.
     */
    private boolean poaEvent=false;
    /**
     * Only inflates the layout here; child views are looked up later in onFinishInflate, once
     * inflation has finished.
     */
    public ProofDocumentViewRefereePostpaid(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as the root attaches the layout's children directly to this
        // RelativeLayout.
        inflater.inflate(R.layout.d0, this);
    }

    private void bindViews() {
        sameCheckBox = (CheckBox) findViewById(R.id.z4);
        typeLayout = (TextInputLayout) findViewById(R.id.M5);
        typeSelector = (ClickToSelectEditTextView) findViewById(R.id.L5);
        numberLayout = (TextInputLayout) findViewById(R.id.K5);
        numberInput =  findViewById(R.id.J5);
        uploadLabel =  findViewById(R.id.rb);
        frontImage = findViewById(R.id.Z3);
        frontLabel = (TextView) findViewById(R.id.a4);
        backImage = findViewById(R.id.r);
        backLabel = (TextView) findViewById(R.id.s);
    }


    /**
     * A user-made change clears the number, since the old number belongs to the previous type; the
     * initial update keeps it. Both paths report the new type's eligibility flag together with
     * documentType.
     */
    private void updateProofType(CommonLov commonLov, boolean initialUpdate) {
        proofType = commonLov;
        if (!initialUpdate) {
            numberInput.setText("");
        }
        listener.onEligibilityChanged(commonLov.isEligibleForBoth(), documentType);
    }

    /**
     * Clears both text fields, deletes the captured files and puts the placeholder drawable back
     * into both tiles, so no earlier image stays on screen.
     */
    private void resetViews() {
        typeSelector.setText("");
        numberInput.setText("");
        deleteCapturedFiles();
        Glide.with(this).load(R.drawable.f).into(frontImage.getImageView());
        Glide.with(this).load(R.drawable.f).into(backImage.getImageView());
    }

    /**
     * Copies only the type name; the number field and image tiles stay hidden while the primary
     * data is shown.
     */
    private void setData(ProofDocumentData proofDocumentData) {
        typeSelector.setText(proofDocumentData.getProofTypeName());
    }

    /**
     * The type selector is deliberately left out of this group, so it stays visible while the
     * number and upload views are hidden for "same" mode.
     */
    private void setVisibilityOfViews(int visible) {
        numberLayout.setVisibility(visible);
        numberInput.setVisibility(visible);
        uploadLabel.setVisibility(visible);
        frontImage.setVisibility(visible);
        frontLabel.setVisibility(visible);
        backImage.setVisibility(visible);
        backLabel.setVisibility(visible);
    }

    /**
     * The file names are built exactly as in getProofDocumentData and isValidInput, so these are
     * the same files those methods check. Any exception is swallowed so that a reset always
     * completes.
     */
    public void deleteCapturedFiles() {
        try {
            StringUtils.logLong("deleteFiles");
            File frontFile =
                    new File(getContext().getFilesDir(), "referee_" + documentType + "_" + getResourceName(frontImage) + ".jpg");
            frontFile.delete();

            File backFile =
                    new File(getContext().getFilesDir(), "referee_" + documentType + "_" + getResourceName(backImage) + ".jpg");
            backFile.delete();

        } catch (Exception ignored) {
        }
    }

    /**
     * Matches on the display name, ignoring case; a null type or any unrecognised name maps to
     * OTHER, and for example "PASSPORT" maps to PASSPORT.
     */
    public static TypeCard toTypeCard(CommonLov proofType) {
        if (proofType == null) {
            return TypeCard.OTHER;
        } else if ("Uid Card (Adhaar Card)".equalsIgnoreCase(proofType.getName())) {
            return TypeCard.AADHAAR_CARD;
        } else if ("Income Tax Pan Card".equalsIgnoreCase(proofType.getName())) {
            return TypeCard.PAN_CARD;
        } else if ("Passport".equalsIgnoreCase(proofType.getName())) {
            return TypeCard.PASSPORT;
        } else if ("Voter Id Card".equalsIgnoreCase(proofType.getName())) {
            return TypeCard.VOTER_CARD;
        } else {
            return TypeCard.OTHER;
        }
    }

    public void hideSameCheckBox() {
        sameCheckBox.setVisibility(GONE);
    }

    public ProgressImageView getBack() {
        return backImage;
    }

    /**
     * With documentType "poi" this gives "referee_poi_back_image"; the English locale keeps the
     * lower-casing independent of the device language.
     */
    public String getBackImageKey() {
        return ("referee_" + documentType + "_back_image").toLowerCase(Locale.ENGLISH);
    }

    public ProgressImageView getFront() {
        return frontImage;
    }

    public String getFrontImageKey() {
        return ("referee_" + documentType + "_front_image").toLowerCase(Locale.ENGLISH);
    }

    /**
     * In "same" mode it returns the listener's primary data. Otherwise it builds a new object from
     * the trimmed inputs and the expected image file names, whether or not those files exist.
     */
    public ProofDocumentData getProofDocumentData() {
        if (sameCheckBox.getVisibility() == VISIBLE && sameCheckBox.isChecked()) {
            return listener.getPrimaryDocumentData();
        } else {
            ProofDocumentData proofDocumentData = new ProofDocumentData();
            proofDocumentData.setProofType(typeSelector.getText().toString().trim());
            proofDocumentData.setProofNumber(numberInput.getText().toString().trim());
            proofDocumentData
                    .setFrontImageName("referee_" + documentType + "_" + getResourceName(frontImage) + ".jpg");
            proofDocumentData
                    .setBackImageName("referee_" + documentType + "_" + getResourceName(backImage) + ".jpg");
            return proofDocumentData;
        }
    }

    public String getProofImageNumber() {
        return numberInput.getText().toString().trim();
    }

    public CommonLov getSelectedProofType() {
        return proofType;
    }

    public boolean isSameChecked() {
        return sameCheckBox.isChecked();
    }

    /**
     * Runs its checks in order and stops at the first failure. With gadEnabled, a checked "same"
     * box returns true at once, skipping even the image checks; otherwise it requires a type, a
     * choice other than "Select", and a number.
     */
    public boolean isValidInput() {
        if(gadEnabled) {
            if (sameCheckBox.isChecked()) {
                return true;
            }
            if (!validateLayout(typeLayout)) {
                return false;
            }
            if ("Select".equalsIgnoreCase(proofType.getName())) {
                return false;
            }
            if (!validateLayout(numberLayout)) {
                return false;
            }
            String numberText = numberLayout.getEditText().getText().toString().trim();
            // Here the type is compared by its id, whereas toTypeCard compares by name. When the
            // id matches, the number must pass isValidNumericId. Any other type only needs the
            // type's minimum length; for example, with a minimum length of 8, "ABC123" fails.
            if ("Uid Card (Adhaar Card)".equalsIgnoreCase(proofType.getId())) {
                if (!ProofDocumentViewRefereePostpaid.isValidNumericId(numberText)) {
                    numberLayout.setError("Please enter a valid number");
                    numberLayout.requestFocus();
                    CommonUtils.showToast(numberLayout.getHint().toString());
                    return false;
                }
            } else if (numberText.length() < proofType.getMinLength()) {
                numberLayout.setError("Please enter a valid number");
                numberLayout.requestFocus();
                CommonUtils.showToast(numberLayout.getHint().toString());
                return false;
            }
            numberLayout.setError(null);
        }
        // The image checks run even when gadEnabled is false. The front image is checked before
        // the back, so only the first missing image is reported.
        File frontFile =
                new File(getContext().getFilesDir(),
                        "referee_" + documentType + "_" + getResourceName(frontImage) + ".jpg");
        if (!frontFile.exists()) {
            CommonUtils.showToast("Please take referee_" + documentType + " Front image");
            return false;
        }

        File backFile = new File(getContext().getFilesDir(),
                "referee_" + documentType + "_" + getResourceName(backImage) + ".jpg");
        if (!backFile.exists()) {
            CommonUtils.showToast("Please take referee_" + documentType + " Back image");
            return false;
        }
        return true;
    }

    /**
     * Clears the form, announces fresh upload keys to the host and re-shows every input view.
     */
    public void enableEditing() {
        resetViews();
        listener.onImageKeysChanged(("referee_" + documentType + "_front_image").toLowerCase(Locale.ENGLISH),
                ("referee_" + documentType + "_back_image").toLowerCase(Locale.ENGLISH));
        typeLayout.setEnabled(true);
        typeSelector.setEnabled(true);
        setVisibilityOfViews(VISIBLE);
    }

    /**
     * Called when the type changes, so images captured for the old type do not carry over. It
     * refreshes both tiles and then deletes their files.
     */
    public void resetUploads() {
        listener.onImageKeysChanged(("referee_" + documentType + "_front_image").toLowerCase(Locale.ENGLISH),
                ("referee_" + documentType + "_back_image").toLowerCase(Locale.ENGLISH));
        frontImage.loadImage();
        backImage.loadImage();
        deleteCapturedFiles();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (poaEvent) {
            poaEvent = false;
            return;
        }
        // Both branches start from a reset, so every toggle discards any typed number and captured
        // images.
        resetViews();
        if (isChecked) {
            typeLayout.setEnabled(true);
            typeSelector.setEnabled(true);
            setVisibilityOfViews(View.GONE);
            // In "same" mode the primary document's type name is shown, and the number and upload
            // views are hidden.
            setData(listener.getPrimaryDocumentData());
        } else {
            listener.onImageKeysChanged(("referee_" + documentType + "_front_image").toLowerCase(Locale.ENGLISH),
                    ("referee_" + documentType + "_back_image").toLowerCase(Locale.ENGLISH));
            typeLayout.setEnabled(true);
            typeSelector.setEnabled(true);
            setVisibilityOfViews(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        // Front tile click. With gadEnabled, capture needs a real type selected: not null, not the
        // "Select" placeholder and non-empty text. Otherwise it returns quietly, or toasts when
        // the text is empty.
        if (view.getId() == R.id.Z3) {
            if(gadEnabled) {
                if (proofType == null) {
                    return;
                }

                if ("Select".equalsIgnoreCase(proofType.getName())) {
                    return;
                }

                String type = typeSelector.getText().toString().trim();

                if (!ProofDocumentViewRefereePostpaid.isNotEmpty(type)) {
                    CommonUtils.showToast("Please select " + typeLayout.getHint().toString());
                    return;
                }
            }
            // Hands the host the target file name, the tile to show progress on, the upload key,
            // the type text and the mapped card type; the host performs the capture.
            listener.onImageCaptureRequested(
                    "referee_" + documentType + "_" + getResourceName(frontImage) + ".jpg", frontImage,
                    ("referee_" + documentType + "_front_image").toLowerCase(Locale.ENGLISH), typeSelector
                            .getText().toString().trim(), toTypeCard(proofType));
        } else if (view.getId() == R.id.r) {
            // Same guards as the front tile, applied before capturing the back image.
            if(gadEnabled) {
                if (proofType == null) {
                    return;
                }

                if ("Select".equalsIgnoreCase(proofType.getName())) {
                    return;
                }

                String type = typeSelector.getText().toString().trim();

                if (!isNotEmpty(type)) {
                    CommonUtils.showToast("Please select " + typeLayout.getHint().toString());
                    return;
                }
            }
            listener.onImageCaptureRequested(
                    "referee_" + documentType + "_" + getResourceName(backImage) + ".jpg", backImage,
                    ("referee_" + documentType + "_back_image").toLowerCase(Locale.ENGLISH), typeSelector
                            .getText().toString().trim(), toTypeCard(proofType));
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The views must be bound before the listeners below are attached, or the fields would
        // still be null.
        bindViews();
        sameCheckBox.setOnCheckedChangeListener(this);
        frontImage.setOnClickListener(this);
        backImage.setOnClickListener(this);
        typeSelector.setOnItemSelectedListener(new ClickToSelectEditTextView.OnItemSelectedListener<CommonLov>() {
            @Override
            public void onItemSelected(CommonLov commonLov, int position, boolean isFixed) {
                // Picking the same id again is ignored, so reselecting a type does not wipe its
                // images; the first pick, made while proofType is null, always goes through.
                if (proofType != null && proofType.getId().equals(commonLov.getId())) {
                    return;
                }
                resetUploads();
                updateProofType(commonLov, false);
            }
        });
    }

    public void refreshSelectedType() {
        if (proofType != null) {
            typeSelector.setText(proofType.getName());
        }
    }

    public void showSameCheckBox() {
        sameCheckBox.setVisibility(VISIBLE);
    }

    //Show all same details
    public void showSameDetails() {
        typeLayout.setEnabled(true);
        typeSelector.setEnabled(true);
        setVisibilityOfViews(View.GONE);
        setData(listener.getPrimaryDocumentData());
    }

    public void setEditable(boolean isEditable) {
        numberInput.setEnabled(isEditable);
    }

    public void setItems(List<CommonLov> items) {
        // A null list becomes an empty list. The placeholder is inserted into the passed list
        // itself, and only when that list is non-empty and its first item is not already "Select".
        List<CommonLov> nonNullItems = items == null ? new ArrayList<CommonLov>() : items;

        CommonLov defaultLov = new CommonLov();
        defaultLov.setName("Select");
        defaultLov.setId("0");
        defaultLov.setEligibleForBoth(false);

        if (!nonNullItems.isEmpty()) {
            if(!nonNullItems.get(0).getName().equalsIgnoreCase("Select")) {
                nonNullItems.add(0, defaultLov);
            }
        }
        typeSelector.setItems(nonNullItems);
    }

    public void setListener(ProofDocListenerReferee listener) {
        this.listener = listener;
    }
    public void setPoaEvent(boolean poaEvent){
        this.poaEvent=poaEvent;
    }

    /**
     * Reads getProofType, while setData reads getProofTypeName; the two methods fill the selector
     * from different fields.
     */
    public void setProofDocumentData(ProofDocumentData proofDocumentData) {
        typeSelector.setText(proofDocumentData.getProofType());
        numberInput.setText(proofDocumentData.getProofNumber());
    }

    public void setProofNumber(String proofNumber) {
        numberInput.setText(proofNumber);
    }

    /**
     * A CompoundButton calls onCheckedChanged only when its state actually changes; pair this with
     * setPoaEvent(true) to keep that callback from resetting the form.
     */
    public void setSame(boolean isSame) {
        sameCheckBox.setChecked(isSame);
    }

    /**
     * Uses initialUpdate true, so an existing number is kept, but the listener is still told about
     * eligibility.
     */
    public void setSelectedProofType(CommonLov lov) {
        proofType = lov;
        updateProofType(lov, true);
    }

    /**
     * Any value other than "poi" or "poa" still becomes documentType but leaves the hints, label
     * and checkbox unchanged. Only "poi" shows the "same" checkbox.
     */
    public void setType(String type) {
        this.documentType = type;
        if (type.equals("poi")) {
            sameCheckBox.setVisibility(VISIBLE);
            typeLayout.setHint("Proof of Identity Type (POI) *");
            numberLayout.setHint("Proof of Identity Number *");
            uploadLabel.setText("Upload POI *");
        } else if (type.equals("poa")) {
            sameCheckBox.setVisibility(GONE);
            typeLayout.setHint("Proof of Address Type (POA) *");
            numberLayout.setHint("Proof of Address Number *");
            uploadLabel.setText("Upload POA *");
        }
    }

    /**
     * Disabling hides the checkbox and both text inputs. Enabling re-shows the inputs but not the
     * checkbox, whose visibility is left to setType and showSameCheckBox.
     */
    public void setupGADView(boolean gadEnabled) {
        this.gadEnabled = gadEnabled;
        if (gadEnabled) {
            numberInput.setVisibility(VISIBLE);
            numberLayout.setVisibility(VISIBLE);
            typeLayout.setVisibility(VISIBLE);
        } else {
            sameCheckBox.setVisibility(GONE);
            numberInput.setVisibility(GONE);
            numberLayout.setVisibility(GONE);
            typeLayout.setVisibility(GONE);
        }
    }

    public interface ProofDocListenerReferee {
        void onImageCaptureRequested(String fileName, ProgressImageView view,
                                     String key, String poiType, TypeCard poiCardType);

        void onImageKeysChanged(String frontKey, String backKey);

        ProofDocumentData getPrimaryDocumentData();

        void onEligibilityChanged(boolean isEligible, String typeReferee);
    }

    /**
     * Returns the entry name of the view's id from the layout resources. Because the id is fixed,
     * each tile gets a stable file name, and the same file name is rebuilt across calls.
     */
    public static String getResourceName(View view) {
        return view.getResources().getResourceEntryName(view.getId());
    }
}
