/*
 * Shows the correspondence-address step of a form. Either a checkbox reuses the permanent address,
 * or the user types a separate address, picks a proof-of-address document type from a spinner,
 * captures up to three photos and ticks a consent box. Construction inflates the layout and binds
 * the views. After that, setAadhaarBlockAndFillData must supply the AadhaarBlock, which prefill
 * reads and doDataCollection writes back. Photo capture goes from click, through an optional
 * storage permission request, to the camera intent with code 104, then to onActivityResult, which
 * stores the reduced file path in the slot chosen by mImageNumber.
 */
package com.zalmevex.apblib.view;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.zalmevex.apblib.APBBaseActivity;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.onboarding.dto.AadhaarBlock;
import com.zalmevex.apblib.onboarding.dto.OVDTypeDef;
import com.zalmevex.apblib.util.ImageUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.Util;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.util.List;

public class CorrespondenceAddrView extends LinearLayout implements CompoundButton.OnCheckedChangeListener,
        View.OnClickListener, APBBaseActivity.ActivityResultListener, APBBaseActivity.RequestPermissionResultListener {

    /**
     * Photo slot (1, 2 or 3) that the pending camera capture fills; set on click and read when the
     * result returns.
     */
    private int mImageNumber;
    /**
     * Document type last chosen in the spinner; null when the spinner reports nothing selected.
     */
    private OVDTypeDef mPoaType;
    Activity mActivity;
    /**
     * Same list object the spinner adapter displays, so removing an entry here changes what the
     * spinner shows once the adapter is notified.
     */
    private List<OVDTypeDef> mPoaList;
    private final int REQUEST_STORAGE_PERMISSION = 112;
    private ArrayAdapter<OVDTypeDef> mSpinnerAdapter;
    /**
     * Becomes true once any one photo slot holds a path; validation needs one photo, not all
     * three.
     */
    private boolean mIsImageCaptureDone = false;

    //Camera related
    private ImageButton mBtnCapture1, mBtnCapture2, mBtnCapture3;
    private CheckBox checkboxConsent;
    private SpinnerView spIdType;
    private TextView mErrorView;

    //Correspondence Address
    private EditText houseNumber, streeName, locality, landmark, pinCode, district, city, state;
    private TextInputLayout houseLayout, streetLayout, localityLayout, landmarkLayout, pinLayout, districtLayout, cityLayout, stateLayout;
    private CheckBox mCorrespondenceCheckBox;
    private LinearLayout mCorrespondanceLayout;
    private AadhaarBlock aadhaarBlock;
    /**
     * Where the camera writes; set in captureImage and read back in onActivityResult.
     */
    private Uri  fileUri;

    //Image file paths
    private String poaTypePhoto1, poaTypePhoto2, poaTypePhoto3;

    public CorrespondenceAddrView(Context context) {
        this(context, null);
    }

    public CorrespondenceAddrView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CorrespondenceAddrView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Needs API 21 because the four-argument LinearLayout constructor only exists from that level.
     */
    @TargetApi(21)
    public CorrespondenceAddrView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Looks up children of the layout inflated in init, so it must run after inflation or every
     * lookup returns null.
     */
    private void bindViews() {
        mCorrespondanceLayout = findViewById(R.id.ll_onboard_correspondence);
        checkboxConsent = findViewById(R.id.checkbox_consent);
        checkboxConsent.setOnCheckedChangeListener(this);
        houseLayout = findViewById(R.id.input_layout_onboard_aadhaar2_house);
        streetLayout = findViewById(R.id.input_layout_onboard_aadhaar2_street);
        localityLayout = findViewById(R.id.input_layout_onboard_aadhaar2_locality);
        landmarkLayout = findViewById(R.id.input_layout_onboard_aadhaar2_landmark);
        pinLayout = findViewById(R.id.input_layout_onboard_aadhaar2_pin);
        districtLayout = findViewById(R.id.input_layout_onboard_aadhaar2_distrit);
        stateLayout = findViewById(R.id.input_layout_onboard_aadhaar2_state);
        cityLayout = findViewById(R.id.input_layout_onboard_aadhaar2_city);

        houseNumber = findViewById(R.id.et_onboard_aadhaar2_house);
        streeName = findViewById(R.id.et_onboard_aadhaar2_street);
        locality = findViewById(R.id.et_onboard_aadhaar2_locality);
        landmark = findViewById(R.id.et_onboard_aadhaar2_landmark);
        pinCode = findViewById(R.id.et_onboard_aadhaar2_pin);
        district = findViewById(R.id.et_onboard_aadhaar2_district);
        city = findViewById(R.id.et_onboard_aadhaar2_city);
        state = findViewById(R.id.et_onboard_aadhaar2_state);
        Typeface tondoRegularTypeFace = Util.getTondoRegularTypeFace(getContext());
        // House number gets the shared character pattern plus a 25-character limit; the other text
        // fields below get only the pattern, and the PIN field gets no filter here.
        Util.setFilteredInputLayouts(houseLayout, tondoRegularTypeFace, new InputFilter[]{Util.getRequiredInputFilter("[a-zA-Z0-9 ,-\\/]+"), new InputFilter.LengthFilter(25)});
        Util.setFilteredInputLayouts(streetLayout, tondoRegularTypeFace, new InputFilter[]{Util.getRequiredInputFilter("[a-zA-Z0-9 ,-\\/]+")});
        Util.setFilteredInputLayouts(localityLayout, tondoRegularTypeFace,new InputFilter[]{Util.getRequiredInputFilter("[a-zA-Z0-9 ,-\\/]+")});
        Util.setFilteredInputLayouts(landmarkLayout, tondoRegularTypeFace, new InputFilter[]{Util.getRequiredInputFilter("[a-zA-Z0-9 ,-\\/]+")});
        Util.setFilteredInputLayouts(districtLayout, tondoRegularTypeFace, new InputFilter[]{Util.getRequiredInputFilter("[a-zA-Z0-9 ,-\\/]+")});
        Util.setFilteredInputLayouts(cityLayout, tondoRegularTypeFace,new InputFilter[]{Util.getRequiredInputFilter("[a-zA-Z0-9 ,-\\/]+")});
        Util.setFilteredInputLayouts(stateLayout, tondoRegularTypeFace, new InputFilter[]{Util.getRequiredInputFilter("[a-zA-Z0-9 ,-\\/]+")});

        spIdType = findViewById(R.id.spIdType);
        // Also fills mPoaList, which the item listener below indexes by spinner position.
        mSpinnerAdapter = setPoaTypeAdapter();
        spIdType.setAdapter(mSpinnerAdapter);
        spIdType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Indexing mPoaList by position works because the adapter is built on that same
                // list.
                if (position >= 0) {
                    setPoaType(mPoaList.get(position));
                } else {
                    setPoaType(null);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                setPoaType(null);
            }
        });

        //Camera related bindings
        mErrorView = findViewById(R.id.tvCameraMessage);
        // All three buttons share onClick, which tells them apart by view id.
        mBtnCapture1 = findViewById(R.id.btn_camera1);
        mBtnCapture2 = findViewById(R.id.btn_camera2);
        mBtnCapture3 = findViewById(R.id.btn_camera3);
        mBtnCapture1.setOnClickListener(this);
        mBtnCapture2.setOnClickListener(this);
        mBtnCapture3.setOnClickListener(this);

        // Its checked state hides or shows the manual address section through onCheckedChanged.
        mCorrespondenceCheckBox = findViewById(R.id.checkbox_onboard_aadhaar2_correspondence);
        mCorrespondenceCheckBox.setOnCheckedChangeListener(this);
    }

    /**
     * Stores the target Uri in fileUri before launching so onActivityResult can find the file;
     * request code 104 must match the check there.
     */
    private void captureImage() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        fileUri = Util.getOutputMediaFileUri(1);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        mActivity.startActivityForResult(intent, 104);
    }

    /**
     * Removes, in place, the first entry whose id equals aadhaarBlock.poiType ignoring case, so
     * that type is not offered here. If nothing matches, the list comes back unchanged. Requires
     * aadhaarBlock to be set.
     */
    private List<OVDTypeDef> filterPoaList(List<OVDTypeDef> poaList) {
        OVDTypeDef poiRemove = null;
        for (OVDTypeDef type : poaList) {
            if (type.getOvdId().equalsIgnoreCase(aadhaarBlock.poiType)) {
                poiRemove = type;
                break;
            }
        }

        if (poiRemove != null) {
            poaList.remove(poiRemove);
        }

        return poaList;
    }

    /**
     * Restores earlier input. When the addresses were marked the same, only the checkbox is set.
     * Otherwise the address fields and any saved photos are shown.
     */
    private void prefillData(){
        if (aadhaarBlock.isCrrAddrSameAsPerAddr) {
            mCorrespondenceCheckBox.setChecked(true);
        } else {
            mCorrespondenceCheckBox.setChecked(false);
            Util.setInputLayoutText(houseLayout, aadhaarBlock.localAddress1);
            Util.setInputLayoutText(streetLayout, aadhaarBlock.localAddress2);
            Util.setInputLayoutText(localityLayout, aadhaarBlock.localAddress3);
            Util.setInputLayoutText(landmarkLayout, aadhaarBlock.localAddress4);
            Util.setInputLayoutText(pinLayout, aadhaarBlock.localPostalCode);
            Util.setInputLayoutText(districtLayout, aadhaarBlock.localDistrict);
            Util.setInputLayoutText(stateLayout, aadhaarBlock.localState);
            Util.setInputLayoutText(cityLayout, aadhaarBlock.localCity);

            // Each non-empty saved path fills its slot and counts as a capture, e.g. a block with
            // only poaTypePhoto2 saved already passes the photo check.
            if(!TextUtils.isEmpty(aadhaarBlock.poaTypePhoto1)){
                poaTypePhoto1 = aadhaarBlock.poaTypePhoto1;
                mIsImageCaptureDone = true;
                mBtnCapture1.setImageBitmap(ImageUtil.compressBitmap(poaTypePhoto1, 200));
            }

            if(!TextUtils.isEmpty(aadhaarBlock.poaTypePhoto2)){
                poaTypePhoto2 = aadhaarBlock.poaTypePhoto2;
                mIsImageCaptureDone = true;
                mBtnCapture2.setImageBitmap(ImageUtil.compressBitmap(poaTypePhoto2, 200));
            }
            if(!TextUtils.isEmpty(aadhaarBlock.poaTypePhoto3)){
                poaTypePhoto3 = aadhaarBlock.poaTypePhoto3;
                mIsImageCaptureDone = true;
                mBtnCapture3.setImageBitmap(ImageUtil.compressBitmap(poaTypePhoto3, 200));
            }
        }

        // Runs in both branches; a second call finds no poiType entry left to remove and leaves
        // the list as is.
        mPoaList = filterPoaList(mPoaList);
        // The adapter wraps the same list, so it only needs to be told that an entry was removed.
        mSpinnerAdapter.notifyDataSetChanged();
        // Matching here is case-sensitive, unlike the filter; if no id matches, the spinner keeps
        // its current selection and mPoaType keeps whatever the listener last set.
        for (int i = 0; i < mPoaList.size(); i++) {
            if (mPoaList.get(i).getOvdId().equals(aadhaarBlock.poaType)) {
                spIdType.setSelection(i);
                setPoaType(mPoaList.get(i));
                break;
            }
        }
    }

    private void setPoaType(OVDTypeDef poaType) {
        this.mPoaType = poaType;
    }

    private ArrayAdapter<OVDTypeDef> setPoaTypeAdapter() {
        mPoaList = OVDTypeDef.getPoaItemList();
        return new ArrayAdapter<>(mActivity, R.layout.spinner_item, mPoaList);
    }

    /**
     * Validates the form and copies it into aadhaarBlock, returning false at the first failing
     * check, which shows its own error. The same-address flag is written before any check, so it
     * is updated even when false is returned.
     */
    public boolean doDataCollection() {

        aadhaarBlock.isCrrAddrSameAsPerAddr = mCorrespondenceCheckBox.isChecked();
        // Reusing the permanent address skips the field, photo and consent checks and leaves
        // poaType and the photo paths in aadhaarBlock untouched.
        if (mCorrespondenceCheckBox.isChecked()) {
            aadhaarBlock.localState = aadhaarBlock.perState;
            aadhaarBlock.localDistrict = aadhaarBlock.perDistrict;
            aadhaarBlock.localAddress1 = aadhaarBlock.perAddress1;
            aadhaarBlock.localAddress2 = aadhaarBlock.perAddress2;
            aadhaarBlock.localAddress3 = aadhaarBlock.perAddress3;
            aadhaarBlock.localAddress4 = aadhaarBlock.perAddress4;
            aadhaarBlock.localCity = aadhaarBlock.perCity;
            aadhaarBlock.localPostalCode = aadhaarBlock.perPostalCode;

            mErrorView.setText("");
        } else {
            // Checks run in order: house, street, PIN, district, city, state; locality and
            // landmark are not checked.
            if (!Util.isValidInputTextFieldValue(houseLayout, "Enter house number")) {
                return false;
            }
            if (!Util.isValidInputTextFieldValue(streetLayout, "Enter street name")) {
                return false;
            }
            // A second message and the length 6 are passed along for checking the PIN's length.
            if (!Util.isValidInputTextFieldValue(pinLayout, "Enter PIN code", "Enter 6 digit PIN code", 6)) {
                return false;
            }
            if (!Util.isValidInputTextFieldValue(districtLayout, "Enter district name")) {
                return false;
            }
            if (!Util.isValidInputTextFieldValue(cityLayout, "Enter city name")) {
                return false;
            }
            if (!Util.isValidInputTextFieldValue(stateLayout, "Enter state Name")) {
                return false;
            }

            // Photos and consent are checked only after every text field passes.
            if (!mIsImageCaptureDone) {
                mErrorView.setText(mActivity.getString(R.string.apb_poa_image_error));
                mErrorView.setTextColor(getResources().getColor(R.color.red_dashboard_text));
                return false;
            }

            if(!checkboxConsent.isChecked()){
                Toast.makeText(mActivity, R.string.you_need_to_mandatorily_see, Toast.LENGTH_LONG).show();
                return false;
            }
            // Local fields are written only after all checks pass, so a failed attempt leaves the
            // earlier values in aadhaarBlock.
            aadhaarBlock.localState = state.getText().toString();
            aadhaarBlock.localDistrict = district.getText().toString();
            aadhaarBlock.localAddress1 = houseNumber.getText().toString();
            aadhaarBlock.localAddress2 = streeName.getText().toString();
            aadhaarBlock.localAddress3 = locality.getText().toString();
            aadhaarBlock.localAddress4 = landmark.getText().toString();
            aadhaarBlock.localCity = city.getText().toString();
            aadhaarBlock.localPostalCode = pinCode.getText().toString();

            mErrorView.setText("");

            // A slot with neither a capture nor a prefilled path is written back as null.
            aadhaarBlock.poaType = mPoaType.getOvdId();
            aadhaarBlock.poaTypePhoto1 = poaTypePhoto1;
            aadhaarBlock.poaTypePhoto2 = poaTypePhoto2;
            aadhaarBlock.poaTypePhoto3 = poaTypePhoto3;

        }
        return true;
    }

    /**
     * Called by each constructor. The context must be an Activity or the cast throws
     * ClassCastException. Only an APBBaseActivity forwards camera and permission results here.
     */
    public void init(Context context){
        mActivity = (Activity) context;
        if (mActivity instanceof APBBaseActivity) {
            ((APBBaseActivity) mActivity).setActivityResultListener(this);
            ((APBBaseActivity) mActivity).setRequestPermissionListener(this);
        }
        // Inflation must come before bindViews, which looks up children of this layout.
        View.inflate(context, R.layout.layout_correspondence_addr, this);
        bindViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 104 matches the code used in captureImage; results for other request codes are ignored.
        if (requestCode == 104) {
            if (resultCode == Activity.RESULT_OK) {
                // The success message is set before the file check, so it still shows when the
                // rescan toast follows.
                mErrorView.setText(mActivity.getString(R.string.apb_image_uploaded));
                mErrorView.setTextColor(getResources().getColor(R.color.tranx_green));
                // If the camera did not write the file, the user is asked to rescan and the
                // capture flag is left as it was.
                File file = new File(fileUri.getPath());
                if (file.exists()) {
                    mIsImageCaptureDone = true;
                    // E.g. custMsisdn "abc" with slot 2 gives the name "abc_image_2". The path
                    // stored is that of the reduced copy, not of the camera file.
                    String fileName = aadhaarBlock.custMsisdn + "_image_" + mImageNumber;
                    file = ImageUtil.getReducedPOIFile(file, fileName);
                    String imagedata = file.getPath();
                    // mImageNumber still holds the slot from the click that started this capture.
                    switch (mImageNumber) {
                        case 1:
                            poaTypePhoto1 = imagedata;
                            mBtnCapture1.setImageBitmap(ImageUtil.compressBitmap(poaTypePhoto1, 200));
                            break;
                        case 2:
                            poaTypePhoto2 = imagedata;
                            mBtnCapture2.setImageBitmap(ImageUtil.compressBitmap(poaTypePhoto2, 200));
                            break;
                        case 3:
                            poaTypePhoto3 = imagedata;
                            mBtnCapture3.setImageBitmap(ImageUtil.compressBitmap(poaTypePhoto3, 200));
                            break;
                    }
                } else
                    Toast.makeText(getContext(), mActivity.getString(R.string.apb_image_rescan), Toast.LENGTH_SHORT).show();
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // Cancel and every other non-OK result show the same failure toast and leave the
                // slot unchanged.
                Toast.makeText(mActivity, mActivity.getString(R.string.apb_image_capture_failed), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mActivity, mActivity.getString(R.string.apb_image_capture_failed), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The consent checkbox also reports here but is ignored. Ticking same-address hides the
        // manual address section and unticking shows it.
        if(buttonView.getId() == R.id.checkbox_onboard_aadhaar2_correspondence){
            mCorrespondanceLayout.setVisibility(!isChecked ? View.VISIBLE: View.GONE) ;
        }
    }

    @Override
    public void onClick(View v) {
        // The slot is stored before the permission check, so a capture started later from
        // onRequestPermissionsResult still fills the right slot.
        if (v.getId() == R.id.btn_camera1 || v.getId() == R.id.btn_camera2 || v.getId() == R.id.btn_camera3 ) {

            if (v.getId() == R.id.btn_camera1) {
                mImageNumber = 1;
            } else if (v.getId() == R.id.btn_camera2) {
                mImageNumber = 2;
            } else if (v.getId() == R.id.btn_camera3) {
                mImageNumber = 3;
            }

            // Without storage permission the request goes out with code 112, and
            // onRequestPermissionsResult continues the capture if it is granted.
            if (PermissionUtil.checkPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                captureImage();
            } else {
                PermissionUtil.getPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        mActivity.getString(R.string.explain_storage_permission), REQUEST_STORAGE_PERMISSION);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first grant result is read, since a single permission is requested; a denial
        // does nothing further.
        if (requestCode == REQUEST_STORAGE_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            captureImage();
        }
    }

    /**
     * Must be called after construction and before doDataCollection or any camera result, since
     * those read aadhaarBlock.
     */
    public void setAadhaarBlockAndFillData(AadhaarBlock aadhaarBlock){
        this.aadhaarBlock = aadhaarBlock;
        prefillData();
    }
}
