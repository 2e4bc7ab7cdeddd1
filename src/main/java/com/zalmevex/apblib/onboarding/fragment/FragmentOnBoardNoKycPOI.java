/*
 * Runs the onboarding screen where the user picks an identity document type, enters its number and
 * photographs its front and back. Choosing a spinner item goes through spinnerDataAction, which
 * stores the chosen type in mOVDTypeDef, shows the capture controls and applies that type's input
 * type and length limit. Camera results come back in onActivityResult, and processImage rotates
 * and compresses them; the resulting paths are kept in ovdFront and ovdBack. The proceed button
 * first passes location checks, then doPOIProceedTask validates everything and uploads it. On
 * success the number and type are written into aadhaarBlock and the back stack is replaced with
 * the customer picture screen. init must run first, because it reads aadhaarBlock from the
 * arguments and binds every view that the other methods use.
 */
package com.zalmevex.apblib.onboarding.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.dbt.fragment.FragmentDBTError;
import com.zalmevex.apblib.onboarding.dto.AadhaarBlock;
import com.zalmevex.apblib.onboarding.dto.OVDTypeDef;
import com.zalmevex.apblib.onboarding.ekyc.dto.PoiResponseDTO;
import com.zalmevex.apblib.onboarding.provider.NewOnBoardingProvider;
import com.zalmevex.apblib.response.APBCommonResponse;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.ImageUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.view.SpinnerView;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.google.android.material.textfield.TextInputLayout;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

import java.io.File;
import java.util.List;

public class FragmentOnBoardNoKycPOI extends FragmentOnBoardBase implements View.OnClickListener {
    /**
     * File opened from ovdBack during upload; it is only rebuilt when a back image path exists.
     */
    private File backFile;
    private ImageButton btnCaptureBack;
    private ImageButton btnCaptureFront;
    private AlertDialog alertDialog;
    /**
     * Path of the current front image, first the raw camera output and then the compressed copy;
     * null until a capture succeeds.
     */
    private String ovdFront;
    private String ovdBack;
    private AadhaarBlock aadhaarBlock;
    /**
     * Output location made just before the camera is launched, and read back in onActivityResult
     * to find the captured image.
     */
    private Uri fileUri;
    /**
     * Set on each capture click so the single camera result code 104 can be routed to the front or
     * the back slot.
     */
    private boolean isFront;
    private File frontFile;
    private boolean isDBTflow = false;
    /**
     * Filters that the number field had when the view was built, kept as the base so each type
     * change adds only one length filter and never stacks them.
     */
    private InputFilter[] editFilters;
    private List<OVDTypeDef> poiList;
    /**
     * Holds the upload subscription so that onDestroyView can cancel it.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private SpinnerView poiSpinner;
    private View mView;
    private TextInputLayout ovdLayout;
    /**
     * Document type currently selected; null until the spinner picks one, and doPOIProceedTask
     * does nothing while it is null.
     */
    private OVDTypeDef mOVDTypeDef;
    private NewOnBoardingProvider mProvider;

    /**
     * Removes the uploaded image files and their paths and resets both thumbnails, so a later
     * visit starts with empty capture slots.
     */
    private void deleteTempFiles() {
        if (frontFile != null) {
            frontFile.delete();
        }
        if (backFile != null) {
            backFile.delete();
        }
        if (!TextUtils.isEmpty(ovdFront)) {
            new File(ovdFront).delete();
        }
        if (!TextUtils.isEmpty(ovdBack)) {
            new File(ovdBack).delete();
        }
        ovdFront = null;
        ovdBack = null;
        btnCaptureBack.setImageResource(R.drawable.selector_btn_camera);
        btnCaptureFront.setImageResource(R.drawable.selector_btn_camera);
    }

    private void displayRetryPoi(String errorMsg) {
        alertDialog = Util.showErrorAlert(getContext(), errorMsg);
    }

    /**
     * Checks run in a fixed order: number empty, number format, front present, back present, files
     * still on disk. Each failure shows one message and returns, so the user only ever sees the
     * first problem.
     */
    private void doPOIProceedTask() {
        if (mOVDTypeDef == null) {
            return;
        }
        if (TextUtils.isEmpty(Util.getInputLayoutText(this.ovdLayout))) {
            Util.setInputLayoutError(this.ovdLayout, getString(R.string.error_ovd_number_empty, this.mOVDTypeDef.getOvdTypeName()));
            return;
        } else if (!mOVDTypeDef.validateOvdNumber(Util.getInputLayoutText(this.ovdLayout))) {
            Util.setInputLayoutError(this.ovdLayout, getString(R.string.error_ovd_number_invalid, this.mOVDTypeDef.getOvdTypeName()));
            return;
        } else if (!Util.isValidString(this.ovdFront)) {
            this.alertDialog = Util.showErrorAlert(getContext(), getString(R.string.error_ovd_front_take, this.mOVDTypeDef.getOvdTypeName()));
            return;
        } else if (!Util.isValidString(this.ovdBack) && this.mOVDTypeDef.getOvdType() != 101) {
            // OVD type 101 does not require a back-side image
            this.alertDialog = Util.showErrorAlert(getContext(), getString(R.string.error_ovd_back_take, this.mOVDTypeDef.getOvdTypeName()));
            return;
        } else if (!(frontFile = new File(this.ovdFront)).exists()) {
            alertDialog = Util.showErrorAlert(getContext(), getString(R.string.error_ovd_front_retake, mOVDTypeDef.getOvdTypeName()));
            return;
        } else {
            // A missing back path skips this check, which lets type 101 upload without a back
            // image.
            if (this.ovdBack != null && !(backFile = new File(this.ovdBack)).exists()) {
                alertDialog = Util.showErrorAlert(getContext(), getString(R.string.error_ovd_back_retake, mOVDTypeDef.getOvdId()));
                return;
            }
            // The loading dialog opened here is closed in doFinally, which runs on both success
            // and error.
            DialogUtil.showLoadingDialog(getContext());
            this.mProvider
                    .uploadPOIDataObv(aadhaarBlock.custType, aadhaarBlock.custMsisdn, frontFile, backFile, mOVDTypeDef.getOvdId(), Util.getInputLayoutText(ovdLayout))
                    .doFinally(new Action() {
                        @Override
                        public void run() {
                            DialogUtil.dismissLoadingDialog();
                        }
                    }).subscribe(new SingleObserver<APBCommonResponse<PoiResponseDTO.DataDTO>>() {
                public void onError(Throwable e) {
                    displayRetryPoi(getString(R.string.something_wrong));
                }

                // Registering the disposable means that clearing it in onDestroyView drops the
                // pending upload.
                public void onSubscribe(Disposable d) {
                    mCompositeDisposable.add(d);
                }

                public void onSuccess(APBCommonResponse<PoiResponseDTO.DataDTO> poiResponseDTO) {
                    if (poiResponseDTO.isSuccessful()) {
                        // Stores the entered number trimmed and upper-cased, so " ab12cd " is
                        // saved as "AB12CD".
                        aadhaarBlock.aadhaarId = ovdLayout.getEditText().getText().toString().trim().toUpperCase();
                        aadhaarBlock.poiType = mOVDTypeDef.getOvdId();
                        deleteTempFiles();
                        openCustomerPictureScreen();
                    } else if (poiResponseDTO.getCode().equalsIgnoreCase("SBA_4605")
                            || poiResponseDTO.getCode().equalsIgnoreCase("SBA_4606")
                            || poiResponseDTO.getCode().equalsIgnoreCase("SBA_4607")) {
                        showErrorResultScreen(poiResponseDTO.getErrorMessage());
                    } else {
                        displayRetryPoi(poiResponseDTO.getErrorMessage());
                    }
                }
            });
        }
    }


    /**
     * Binds the views, reads aadhaarBlock from the arguments (the "aadhaarBlock" key must be
     * present) and fills the spinner from OVDTypeDef.getPoiItemList.
     */
    private void init() {
        Typeface tfRegular = Util.getTondoRegularTypeFace(getContext());
        Typeface tfBold = Util.getTondoBoldTypeFace(getContext());

        TextView tvTitle = mView.findViewById(R.id.tv_frag_onboard_poi_title);
        TextView tvHeadline = mView.findViewById(R.id.tv_frag_onboard_poi_headline);

        tvTitle.setTypeface(tfBold);
        tvHeadline.setTypeface(tfBold);

        this.aadhaarBlock = getArguments().getParcelable("aadhaarBlock");
        tvTitle.setText("Select Document Type");
        poiSpinner = mView.findViewById(R.id.sp_frag_onboard_poi);
        ovdLayout = mView.findViewById(R.id.input_layout_ovd_number);
        Util.setInputLayouts(ovdLayout, tfRegular);
        // Captured before any type is selected, so the base array never includes a length filter
        // added by setOvdInputField.
        editFilters = ovdLayout.getEditText().getFilters();

        poiList = OVDTypeDef.getPoiItemList();
        ArrayAdapter<OVDTypeDef> spinnerArrayAdapter = new ArrayAdapter<OVDTypeDef>(getActivity(),
                android.R.layout.simple_spinner_dropdown_item, poiList);
        poiSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long arg3) {
                // A negative position clears the selection and hides the number field, the capture
                // controls and the proceed button.
                if (pos >= 0) {
                    OVDTypeDef ovdTypeDef = poiList.get(pos);
                    spinnerDataAction(ovdTypeDef, true);
                } else {
                    spinnerDataAction(null, false);
                }
            }

            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        poiSpinner.setAdapter(spinnerArrayAdapter);
        mView.findViewById(R.id.btn_onboard_frag_poi_proceed).setOnClickListener(this);
        btnCaptureFront = mView.findViewById(R.id.btn_onboard_poi_front);
        btnCaptureBack = mView.findViewById(R.id.btn_onboard_poi_back);
        ((TextView) mView.findViewById(R.id.tv_onboard_poi_front)).setTypeface(tfRegular);
        ((TextView) mView.findViewById(R.id.tv_onboard_poi_back)).setTypeface(tfRegular);
    }

    /**
     * Pops the whole back stack inclusively before adding the picture screen, so pressing back
     * cannot return to this document step.
     */
    private void openCustomerPictureScreen() {
        FragmentOnBoardCustomerImage frag = new FragmentOnBoardCustomerImage();
        Bundle bundle = new Bundle();
        bundle.putParcelable("aadhaarBlock", aadhaarBlock);
        frag.setArguments(bundle);
        getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.addToBackStack("backRestrictFragmentsTag");
        ft.replace(R.id.frag_container, frag, "backRestrictFragmentsTag");
        ft.commit();
    }

    /**
     * Rotates the image in place, then writes a reduced copy named from nameInitial. On success it
     * deletes the original and returns the copy's path. It returns null when compression fails, in
     * which case the caller keeps the uncompressed path, or when the file is missing, in which
     * case an alert is shown.
     */
    private String processImage(String path, String nameInitial) {
        ImageUtil.rotateImageIfRequired(path);
        File origFile = new File(path);
        if (origFile.exists()) {
            File compressedFile = ImageUtil.getReducedPOIFile(origFile, nameInitial);
            if (compressedFile != null) {
                Util.deleteFile(path);
                return compressedFile.getPath();
            }
            return null;
        }
        alertDialog = Util.showErrorAlert(getContext(), getString(R.string.error_ovd_front_retake, mOVDTypeDef.getOvdTypeName()));
        return null;
    }

    /**
     * Shows or hides both capture labels and buttons together; when shown, the document name is
     * placed into the front and back label texts.
     */
    private void setOVDScanLayout(String ovdName, boolean show) {
        if (show) {
            ((TextView) this.mView.findViewById(R.id.tv_onboard_poi_front)).setText(getString(R.string.text_ovd_front, new Object[]{ovdName}));
            ((TextView) this.mView.findViewById(R.id.tv_onboard_poi_back)).setText(getString(R.string.text_ovd_back, new Object[]{ovdName}));
            this.mView.findViewById(R.id.tv_onboard_poi_front).setVisibility(View.VISIBLE);
            this.mView.findViewById(R.id.tv_onboard_poi_back).setVisibility(View.VISIBLE);
            this.mView.findViewById(R.id.btn_onboard_poi_front).setVisibility(View.VISIBLE);
            this.mView.findViewById(R.id.btn_onboard_poi_back).setVisibility(View.VISIBLE);
            return;
        }
        this.mView.findViewById(R.id.tv_onboard_poi_front).setVisibility(View.GONE);
        this.mView.findViewById(R.id.tv_onboard_poi_back).setVisibility(View.GONE);
        this.mView.findViewById(R.id.btn_onboard_poi_front).setVisibility(View.GONE);
        this.mView.findViewById(R.id.btn_onboard_poi_back).setVisibility(View.GONE);
    }

    /**
     * Fixed-length types use getFixLength and the rest use getMaxLength. A negative length adds no
     * filter. Otherwise the new array is one longer than editFilters: with 2 base filters the
     * result holds 3, and the last one is the length filter.
     */
    private void setOvdInputField() {
        int maxLenth;
        if (mOVDTypeDef == null) return;
        if (mOVDTypeDef.isFixedLen()) {
            maxLenth = mOVDTypeDef.getFixLength();
        } else {
            maxLenth = mOVDTypeDef.getMaxLength();
        }
        ovdLayout.getEditText().setInputType(mOVDTypeDef.getInputType());
        if (maxLenth > -1) {
            InputFilter[] inputFilters = new InputFilter[(this.editFilters.length + 1)];
            System.arraycopy(this.editFilters, 0, inputFilters, 0, this.editFilters.length);
            inputFilters[this.editFilters.length] = new InputFilter.LengthFilter(maxLenth);
            ovdLayout.getEditText().setFilters(inputFilters);
        }
    }

    private void showErrorResultScreen(String message) {
        FragmentDBTError fragmentDBTError = FragmentDBTError.newInstance(message);
        getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.addToBackStack("Result");
        ft.replace(R.id.frag_container, fragmentDBTError).commit();
    }

    /**
     * Clears the number text before applying the new type's limits, so text entered for the
     * previous document type is not carried over.
     */
    private void spinnerDataAction(OVDTypeDef ovdTypeDef, boolean isItemSelected) {
        mOVDTypeDef = ovdTypeDef;
        setOVDScanLayout(ovdTypeDef != null ? ovdTypeDef.getOvdTypeName() : null, isItemSelected);
        this.ovdLayout.getEditText().setText("");
        setOvdInputField();
        this.ovdLayout.setVisibility(isItemSelected ? View.VISIBLE : View.GONE);
        this.mView.findViewById(R.id.btn_onboard_frag_poi_proceed).setVisibility(isItemSelected ? View.VISIBLE : View.GONE);
    }

    /**
     * Ignores any request code other than 104. Both the cancel case and other non-OK results show
     * the same capture-error toast and leave the stored paths unchanged.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 104 is the camera capture request
        if (requestCode != 104) {
            return;
        } else if (resultCode == Activity.RESULT_OK) {
            String compressedFile;
            if (isFront) {
                // The raw path is stored first, so that a failed compression still leaves a usable
                // image in place.
                ovdFront = fileUri.getPath();
                // The customer number plus "_RFront" names the compressed copy, keeping each
                // customer's front and back files apart.
                compressedFile = processImage(ovdFront, aadhaarBlock.custMsisdn + "_RFront");
                if (compressedFile != null) {
                    ovdFront = compressedFile;
                }
                // The thumbnail is decoded at 400 here, while onResume redraws it at 200.
                btnCaptureFront.setImageBitmap(ImageUtil.compressBitmap(ovdFront, 400));
                return;
            }
            ovdBack = fileUri.getPath();
            compressedFile = processImage(ovdBack, new StringBuilder().append(aadhaarBlock.custMsisdn).append("_RBack").toString());
            if (compressedFile != null) {
                ovdBack = compressedFile;
            }
            btnCaptureBack.setImageBitmap(ImageUtil.compressBitmap(ovdBack, 400));
        } else if (resultCode == Activity.RESULT_CANCELED) {
            Toast.makeText(getActivity(), getString(R.string.apb_error_image_capture), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(getActivity(), getString(R.string.apb_error_image_capture), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Capture buttons record which side is wanted before launching the camera, or ask for storage
     * permission first; that permission's result path in onRequestPermissionsResult launches the
     * camera itself. The proceed button needs both fine-location permission and location services
     * enabled, otherwise initiateLocation is called.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.btn_onboard_poi_front || v.getId() == R.id.btn_onboard_poi_back) {
            if (v.getId() == R.id.btn_onboard_poi_front) {
                isFront = true;
            } else if (v.getId() == R.id.btn_onboard_poi_back) {
                isFront = false;
            }

            if (!PermissionUtil.checkPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                PermissionUtil.getPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, getActivity().getString(R.string.explain_location_permission));
            } else {
                fileUri = Util.getOutputMediaFileUri(1);
                Util.captureImage(getActivity(), fileUri, 104);
            }

        } else if (v.getId() == R.id.btn_onboard_frag_poi_proceed) {
            if (!PermissionUtil.checkPermission(getActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION) || !Util.isLocationEnabled(getActivity())) {
                initiateLocation(true);
            } else {
                // The upload runs only when both LocationUtil checks return true; if either
                // returns false, the latlon_not_match alert is shown instead.
                if (LocationUtil.isLatLongNegative()) {
                    if (LocationUtil.isLatLongOutOfRangeIndia()) {
                        doPOIProceedTask();
                    } else {
                        Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                    }
                } else {
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                }
            }

        }
    }

    /**
     * Creates the provider once per fragment instance and turns off screen recording for the
     * hosting activity while this screen is in use.
     */
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
        this.mProvider = new NewOnBoardingProvider();
    }

    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_onboard_noeky_poi, null);
        // Bus registration here is paired with the unregister call in onDestroyView, so each
        // created view registers exactly once.
        BusProvider.getInstance().register(this);
        init();
        return mView;
    }

    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
        mCompositeDisposable.clear();
    }

    /**
     * Detaches the capture listeners and dismisses any open alert, so no dialog is left attached
     * while the fragment is paused.
     */
    public void onPause() {
        super.onPause();
        btnCaptureFront.setOnClickListener(null);
        btnCaptureBack.setOnClickListener(null);
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        alertDialog = null;
    }

    /**
     * Request 105 launches the camera when permission is granted. When it is denied, true is
     * stored in shared preferences under the permission's name, as long as the permissions array
     * is not empty.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 105:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    fileUri = Util.getOutputMediaFileUri(1);
                    Util.captureImage(getActivity(), fileUri, 104);
                    return;
                } else if (permissions.length > 0) {
                    APBSharedPrefrenceUtil.putBoolean(permissions[0], true);
                    return;
                } else {
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Reattaches the capture listeners removed in onPause, and redraws any thumbnails whose images
     * already exist.
     */
    public void onResume() {
        super.onResume();
        btnCaptureFront.setOnClickListener(this);
        btnCaptureBack.setOnClickListener(this);
        if (!TextUtils.isEmpty(ovdFront)) {
            btnCaptureFront.setImageBitmap(ImageUtil.compressBitmap(ovdFront, 200));
        }
        if (!TextUtils.isEmpty(ovdBack)) {
            btnCaptureBack.setImageBitmap(ImageUtil.compressBitmap(ovdBack, 200));
        }
    }
}
