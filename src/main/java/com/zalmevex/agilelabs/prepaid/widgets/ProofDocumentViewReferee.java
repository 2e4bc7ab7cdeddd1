/*
 * Shows one referee proof document (proof of identity "POI" or proof of address "POA") as a
 * compound view with a type picker, a number field, front and back photo slots and a "same"
 * checkbox. The captured photos live in the app's files directory as "referee_<proofType>_<view
 * resource name>.jpg". The same names are built for capture requests, deletion, validation and the
 * returned data, and lowercase keys "referee_<proofType>_front_image" and
 * "referee_<proofType>_back_image" identify them to the listener. The listener supplies saved
 * data, performs capture and clears images, so setListener and setType must run before the user
 * interacts; otherwise names contain "null".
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
import com.zalmevex.agilelabs.prepaid.model.ocr.Result;
import com.zalmevex.agilelabs.prepaid.model.staticdata.PoaPoiList;
import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputLayout;
import com.library.applicationcontroller.constants.TypeCard;

import java.io.File;
import java.util.List;
import java.util.Locale;

public class ProofDocumentViewReferee extends RelativeLayout
		implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    private ProgressImageView frontImage;
    private ProgressImageView backImage;
    private TextView frontLabel;
    private TextView backLabel;
    private TextView uploadLabel;
    private CheckBox sameCheckBox;
    private EditText proofNumberEditText;
    private ClickToSelectEditText proofTypeEditText;
    private TextInputLayout proofNumberLayout;
    private TextInputLayout proofTypeLayout;
	/**
	 * Null until the picker or setSelectedProofType supplies one; it gives the length limits, the
	 * Aadhaar check in validate and the card type passed to capture.
	 */
	public PoaPoiList selectedProofType;
	private ProofDocListenerReferee listener;
	private boolean dataFixed;
	/**
	 * Holds the string given to setType, normally "POI" or "POA"; it is embedded in every file
	 * name and image key.
	 */
	private String proofType;
	private boolean gadEnabled;
	private boolean proofTypeLocked;
	/**
	 * When true, the next checkbox change event is consumed and the flag cleared, so a
	 * programmatic toggle skips the reset and view switching in onCheckedChanged.
	 */
	private boolean poaEvent = false;

	public ProofDocumentViewReferee(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	/**
	 * Inflates the layout with this view as its parent; child lookups wait for onFinishInflate.
	 */
	private void initView(Context context) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.prepaid_proof_document_referee, this);
	}

	/**
	 * Must run after inflation; onFinishInflate calls it before wiring listeners.
	 */
	private void bindViews() {
		sameCheckBox = (CheckBox) findViewById(R.id.u2);
		proofTypeLayout = (TextInputLayout) findViewById(R.id.w3);
		proofTypeEditText = (ClickToSelectEditText) findViewById(R.id.v3);
		proofNumberLayout = (TextInputLayout) findViewById(R.id.u3);
		proofNumberEditText = (EditText) findViewById(R.id.t3);
		uploadLabel = (TextView) findViewById(R.id.d6);
		frontImage = (ProgressImageView) findViewById(R.id.Z1);
		frontLabel = (TextView) findViewById(R.id.a2);
		backImage = (ProgressImageView) findViewById(R.id.A);
		backLabel = (TextView) findViewById(R.id.B);
	}

	/**
	 * The parameter shadows the field. The length filter caps typing, e.g. with a max length of 12
	 * the thirteenth character is rejected. The number is cleared only for a user-driven change,
	 * and the listener learns the type's POI flag together with this view's POI/POA string.
	 */
	private void applyProofType(PoaPoiList proofType, boolean dataFixed) {
		selectedProofType = proofType;
		proofNumberEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(proofType.getMaxLength())});

		if (!dataFixed) {
			proofNumberEditText.setText("");
		}

		listener.onProofTypeSelected(proofType.isPoi(), this.proofType);
	}

	/**
	 * Empties both text fields, deletes the captured files and puts the placeholder drawable back
	 * into both photo slots.
	 */
	private void resetViews() {
		proofTypeEditText.setText("");
		proofNumberEditText.setText("");
		deleteCapturedFiles();
		Glide.with(this).load(
				R.drawable.c).into(frontImage.getImageView());
		Glide.with(this).load(
				R.drawable.c).into(backImage.getImageView());
	}

	/**
	 * Copies only the proof type label; the number field is left as it was.
	 */
	private void setData(ProofDocumentData data) {
		proofTypeEditText.setText(data.getProofType());
	}

	/**
	 * The type picker and the checkbox are not touched, so they stay on screen when the rest is
	 * hidden.
	 */
	private void setVisibilityOfViews(int visibility) {
		proofNumberLayout.setVisibility(visibility);
		proofNumberEditText.setVisibility(visibility);
		uploadLabel.setVisibility(visibility);
		frontImage.setVisibility(visibility);
		frontLabel.setVisibility(visibility);
		backImage.setVisibility(visibility);
		backLabel.setVisibility(visibility);
	}

	/**
	 * The names must match those given to requestImageCapture. Any exception is swallowed, and a
	 * missing file is not an error because File.delete simply returns false.
	 */
	public void deleteCapturedFiles() {
		try {
			Utils.logLongDebug("deleteFiles");
			new File(getContext().getFilesDir(), "referee_" + proofType + "_"
					+ Utils.getViewResourceName(frontImage) + ".jpg").delete();
			new File(getContext().getFilesDir(), "referee_" + proofType + "_"
					+ Utils.getViewResourceName(backImage) + ".jpg").delete();
		} catch (Exception e) {
		}
	}

	public void hideSame() {
		sameCheckBox.setVisibility(GONE);
	}

	public boolean isSame() {
		return sameCheckBox.isChecked();
	}

	/**
	 * With gadEnabled, a checked "same" box returns true at once and skips every image check.
	 * Aadhaar types use the dedicated number check; other types need a length within [min, max],
	 * e.g. min 8 and max 10 rejects "1234567" and accepts "12345678". The image files are checked
	 * in all other cases, front before back, so at most one toast is shown.
	 */
	public boolean validate() {
		if(gadEnabled) {
			if (sameCheckBox.isChecked()) {
				return true;
			}
			if (!Utils.validateNonEmptyWithToast(proofTypeLayout)) {
				return false;
			}
			if (!Utils.validateNonEmptyWithToast(proofNumberLayout)) {
				return false;
			}
			String proofImageNumber = proofNumberLayout.getEditText().getText().toString().trim();
			if("Uid Card (Adhaar Card)".equalsIgnoreCase(selectedProofType.getId()) || "eAadhaar Card".equalsIgnoreCase(selectedProofType.getId())){
				if (!Utils.isValidAadhaarNumber(proofImageNumber)) {
					proofNumberLayout.setError("Please enter a valid number");
					proofNumberLayout.requestFocus();
					Utils.showToast(proofNumberLayout.getHint().toString());
					return false;
				}
			}else if(proofImageNumber.length() > selectedProofType.getMaxLength() ||
					proofImageNumber.length() < selectedProofType.getMinLength()){
				proofNumberLayout.setError("Please enter a valid number");
				proofNumberLayout.requestFocus();
				Utils.showToast(proofNumberLayout.getHint().toString());
				return false;
			}
			// Clears an error left by an earlier failed attempt once the number passes.
			proofNumberLayout.setError(null);
		}
		boolean validated = true;
		if (!new File(getContext().getFilesDir(), "referee_" + proofType + "_"
				+ Utils.getViewResourceName(frontImage) + ".jpg").exists()) {
			Utils.showToast("Please take referee_"+proofType +" Front image");
			validated = false;
		} else if (!new File(getContext().getFilesDir(), "referee_" + proofType + "_"
				+ Utils.getViewResourceName(backImage) + ".jpg").exists()) {
			Utils.showToast("Please take referee_"+proofType +" Back image");
			validated = false;
		}

		return validated;
	}
 public ProgressImageView getBack() {
		return backImage;
	}

	/**
	 * Lowercasing with a fixed English locale keeps the key the same on every device, e.g. "POI"
	 * gives "referee_poi_back_image".
	 */
	public String getBackImageKey() {
		return ("referee_" + proofType + "_" + "back_image").toLowerCase(Locale.ENGLISH);
	}

	public ProgressImageView getFront() {
		return frontImage;
	}

	public String getFrontImageKey() {
		return ("referee_" + proofType + "_" + "front_image").toLowerCase(Locale.ENGLISH);
	}

	/**
	 * A visible, checked "same" box returns the saved data. Otherwise the fields are read when the
	 * data is fixed, the picker is enabled or the type is not "POI"; only a POI view with a
	 * disabled picker and unfixed data falls back to the saved data. Image names use the same
	 * format as the files on disk.
	 */
	public ProofDocumentData getProofDocumentData() {
		if(sameCheckBox.getVisibility() == VISIBLE && sameCheckBox.isChecked()) {
			return listener.getSavedProofDocumentData();
		} else if((dataFixed || proofTypeEditText.isEnabled()) || !"POI".equals(proofType)) {
			ProofDocumentData proofDocumentData = new ProofDocumentData();
			proofDocumentData.setProofType(proofTypeEditText.getText().toString()
					.trim());
			proofDocumentData.setProofNumber(proofNumberEditText.getText()
					.toString().trim());
			proofDocumentData.setImageNameFront("referee_"+proofType +"_"
					+ Utils.getViewResourceName(frontImage) + ".jpg");
			proofDocumentData.setImageNameBack("referee_"+proofType +"_"
					+ Utils.getViewResourceName(backImage) + ".jpg");
			return proofDocumentData;
		} else {
			return listener.getSavedProofDocumentData();
		}
	}

	public String getProofImageNumber() {
		return proofNumberEditText.getText().toString().trim();
	}

	public PoaPoiList getSelectedProofType() {
		return selectedProofType;
	}

	/**
	 * Clears text and files, asks the listener to drop both image keys, re-enables the picker and
	 * shows all inputs.
	 */
	public void reset() {
		resetViews();
		listener.clearImages(
				("referee_"+proofType +"_front_image").toLowerCase(Locale.ENGLISH),
				("referee_"+proofType +"_back_image").toLowerCase(Locale.ENGLISH));
		proofTypeLayout.setEnabled(true);
		proofTypeEditText.setEnabled(true);
		setVisibilityOfViews(VISIBLE);
	}

	/**
	 * Unlike reset, keeps the entered text and the enabled state; it runs when a different proof
	 * type is picked.
	 */
	public void clearProofDocument() {
		listener.clearImages(
				("referee_"+proofType +"_front_image").toLowerCase(Locale.ENGLISH),
				("referee_"+proofType +"_back_image").toLowerCase(Locale.ENGLISH));
		frontImage.loadPlaceholder();
		backImage.loadPlaceholder();
		deleteCapturedFiles();
	}

	public void refreshProofTypeText() {
		if(selectedProofType != null) {
			proofTypeEditText.setText(selectedProofType.getLabel());
		}
	}

	public void showSame() {
		sameCheckBox.setVisibility(VISIBLE);
	}

	/**
	 * The picker is enabled or locked according to proofTypeLocked, while the number and photo
	 * views are hidden and the saved type label is shown.
	 */
	public void resetToPreviousData() {
		proofTypeLayout.setEnabled(true);
		if (proofTypeLocked) {
			proofTypeEditText.setEnabled(false);
		} else {
			proofTypeEditText.setEnabled(true);
		}
		setVisibilityOfViews(GONE);
		setData(listener.getSavedProofDocumentData());
	}

	/**
	 * resetViews runs in both branches, so any captured files are deleted. Checked: inputs hide
	 * and the saved type is shown. Unchecked: the listener drops both images and all inputs come
	 * back enabled.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(poaEvent) {
			poaEvent = false;
			return;
		}
		resetViews();
		if (isChecked) {
			if (proofTypeLocked) {
				proofTypeLayout.setEnabled(false);
				proofTypeEditText.setEnabled(false);
			} else {
				proofTypeLayout.setEnabled(true);
				proofTypeEditText.setEnabled(true);
			}
			setVisibilityOfViews(GONE);
			setData(listener.getSavedProofDocumentData());
		} else {
			listener.clearImages(
					("referee_"+proofType +"_front_image").
							toLowerCase(Locale.ENGLISH),
					("referee_"+proofType +"_back_image").
							toLowerCase(Locale.ENGLISH));
			proofTypeLayout.setEnabled(true);
			proofTypeEditText.setEnabled(true);
			setVisibilityOfViews(VISIBLE);
		}
	}

	/**
	 * Photo taps are routed by view id. With gadEnabled a proof type must be chosen first, because
	 * its text and card type go to the capture request along with the file name, the target view
	 * and the image key.
	 */
	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.Z1) {
			if(gadEnabled && !Utils.hasText(proofTypeEditText.getText().toString().trim())) {
				Utils.showToast(
						"Please select " + proofTypeLayout.getHint().toString());
				return;
			}
			listener.requestImageCapture(
					"referee_"+proofType +"_"
							+ Utils.getViewResourceName(frontImage) + ".jpg",
					frontImage, ("referee_"+proofType +"_front_image").toLowerCase(Locale.ENGLISH),
					proofTypeEditText.getText().toString().trim(), Utils.getCardType(selectedProofType));
		} else if (view.getId() == R.id.A) {
			if(gadEnabled && !Utils.hasText(proofTypeEditText.getText().toString().trim())) {
				Utils.showToast(
						"Please select " + proofTypeLayout.getHint().toString());
				return;
			}
			listener.requestImageCapture(
					"referee_"+proofType +"_"
							+ Utils.getViewResourceName(backImage) + ".jpg",
					backImage, ("referee_"+proofType +"_back_image").toLowerCase(Locale.ENGLISH),
					proofTypeEditText.getText().toString().trim(), Utils.getCardType(selectedProofType));
		}
	}

	/**
	 * Re-selecting the type already chosen is ignored, so photos survive. A different type clears
	 * the images and applies the type as not fixed, which empties the number.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		bindViews();
		sameCheckBox.setOnCheckedChangeListener(this);
		frontImage.setOnClickListener(this);
		backImage.setOnClickListener(this);
		proofTypeEditText.setOnItemSelectedListener(new ClickToSelectEditText.OnItemSelectedListener<PoaPoiList>() {
			@Override
			public void onItemSelected(PoaPoiList item, int position,
									   boolean isProgrammatically) {
				if (selectedProofType != null
						&& selectedProofType.getId().equals(item.getId())) {
					return;
				}
				clearProofDocument();
				applyProofType(item, false);
			}
		});
	}

	/**
	 * Spaces are stripped, e.g. "1234 5678 9012" becomes "123456789012"; a value without text
	 * clears the field. The attribute decides whether the field stays editable, and highlighting
	 * applies only when cross-sell is eligible.
	 */
	public void setDataFetchedFromAadhaar(Result.Attribute data) {
		proofNumberEditText.setText(Utils.hasText(data.getAttributeValue()) ? data.getAttributeValue().trim().replaceAll(" ","") : "");
		proofNumberEditText.setEnabled(data.isEditable());
		if(PrepaidModule.getInstance().isCrossSellEligible()){
			Utils.highlightAttributes(proofNumberLayout,data);
		}

	}

	public void setEditable(boolean editable){
		proofNumberEditText.setEnabled(editable);
	}
		/**
		 * Behaves exactly like setEditable.
		 */
		public void setEnableAadhaar(boolean enable){
		proofNumberEditText.setEnabled(enable);
	}

	public void setItems(List<PoaPoiList> allProofsList) {
		proofTypeEditText.setItems(allProofsList);
	}

	public void setListener(ProofDocListenerReferee listener) {
		this.listener = listener;
	}

	/**
	 * The flag stays set until a change event arrives; CompoundButton fires none when setChecked
	 * leaves the state unchanged.
	 */
	public void setPoaEvent(boolean poaEvent) {
		this.poaEvent = poaEvent;
	}

	public void setProofDocumentData(ProofDocumentData data) {
		proofTypeEditText.setText(data.getProofType());
		proofNumberEditText.setText(data.getProofNumber());
	}

	public void setProofNumber(String proofNumber) {
		proofNumberEditText.setText(proofNumber);
	}

	/**
	 * Fires onCheckedChanged when the state actually changes, unless setPoaEvent(true) was called
	 * first.
	 */
	public void setSame(boolean checked) {
		sameCheckBox.setChecked(checked);
	}

	/**
	 * Applies the type as fixed, so the current number is kept; the listener is still notified.
	 */
	public void setSelectedProofType(PoaPoiList proofType) {
		this.selectedProofType = proofType;
		applyProofType(proofType, true);
	}

	/**
	 * Values other than "POI" and "POA" only set proofType and leave hints and checkbox as they
	 * were. Call this before capture, since file names depend on it.
	 */
	public void setType(String type) {
		proofType = type;
		if (type.equals("POI")) {
			//Show checkbox
			sameCheckBox.setVisibility(VISIBLE);

			proofTypeLayout.setHint("Proof of Identity Type (POI) *");
			proofNumberLayout.setHint("Proof of Identity Number *");
			uploadLabel.setText("Upload POI *");

		}
		else if (type.equals("POA")) {
			//Hide checkbox
			sameCheckBox.setVisibility(GONE);
			proofTypeLayout.setHint("Proof of Address Type (POA) *");
			proofNumberLayout.setHint("Proof of Address Number *");
			uploadLabel.setText("Upload POA *");

		}
	}

	/**
	 * When disabled, the checkbox and text inputs are hidden, so validate checks only the photos.
	 * Enabling does not bring the checkbox back; showSame or setType("POI") does.
	 */
	public void setupGADView(boolean gadEnabled) {
		this.gadEnabled = gadEnabled;
		if(this.gadEnabled) {
			proofNumberEditText.setVisibility(VISIBLE);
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
	 * Callbacks the host must supply: clearing stored images by key, running a capture into a
	 * named file, giving the previously saved document and reacting to a type choice.
	 */
	public interface ProofDocListenerReferee {
		void clearImages(String frontImageName, String backImageName);

		void requestImageCapture(String fileName, ProgressImageView imageView,
								 String name, String proofTypeId, TypeCard cardType);

		ProofDocumentData getSavedProofDocumentData();

		void onProofTypeSelected(boolean isPOI, String poaPoi);
	}

}
