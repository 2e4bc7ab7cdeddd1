/*
 * Takes a customer photo with the camera, geotags and compresses it, then uploads it with the
 * device coordinates before moving on to the customer details screen. The capture button starts
 * the camera, or asks for storage permission first. The camera result arrives in onActivityResult,
 * which processes the file, rewrites customerImagePath and shows a thumbnail. Proceed needs
 * location permission, enabled location and both LocationUtil checks; doImageProceedTask then
 * validates the file and uploads it through NewOnBoardingProvider. fileUri survives recreation
 * through saved state, the capture listener is attached only while resumed, and the upload
 * subscription is cleared when the view is destroyed.
 */
package com.zalmevex.apblib.onboarding.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.onboarding.dto.AadhaarBlock;
import com.zalmevex.apblib.onboarding.ekyc.dto.UploadPhotoResponseDTO;
import com.zalmevex.apblib.onboarding.provider.NewOnBoardingProvider;
import com.zalmevex.apblib.response.APBCommonResponse;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.ImageUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.apbutil.ScreenRecordingDisable;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

import java.io.File;

public class FragmentOnBoardCustomerImage extends FragmentOnBoardBase implements View.OnClickListener {

    /**
     * Read from the "aadhaarBlock" argument in init. It supplies custType and custMsisdn for the
     * upload and the file name, and it is passed on with the final image path.
     */
    private AadhaarBlock aadhaarBlock;
    private View mView;
    private ImageButton btnCapture;
    /**
     * Target of the camera capture. It is set just before the camera launches and saved across
     * recreation so onActivityResult can locate the photo.
     */
    private Uri fileUri;
    /**
     * Starts as the raw capture path and is replaced by the reduced file's path in processImage.
     * The proceed step requires it to be non-empty and to exist on disk.
     */
    private String customerImagePath;
    /**
     * Holds only the error alerts from doImageProceedTask, so onPause can dismiss them.
     */
    private AlertDialog alertDialog;

    @Nullable
    private NewOnBoardingProvider mUploadProvider;

    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_onboard_image, null);
        init();
        return mView;
    }

    private void init() {
        Typeface tfRegular = Util.getTondoRegularTypeFace(getContext());
        Typeface tfBold = Util.getTondoBoldTypeFace(getContext());

        TextView tvTitle = mView.findViewById(R.id.tv_frag_onboard_image_title);
        TextView tvHeadline= mView.findViewById(R.id.tv_frag_onboard_image_headline);

        tvTitle.setTypeface(tfBold);
        tvHeadline.setTypeface(tfRegular);

        // Read without a null check, so the fragment must be created with an "aadhaarBlock"
        // parcelable argument.
        aadhaarBlock = getArguments().getParcelable("aadhaarBlock");

        tvTitle.setText("Customer Profile");
        mView.findViewById(R.id.btn_onboard_frag_image_proceed).setOnClickListener(this);

        // Only the proceed button is wired here, once. btnCapture gets its listener in onResume
        // instead.
        btnCapture= mView.findViewById(R.id.btn_onboard_image_front);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key must match the one written in onSaveInstanceState.
        if (savedInstanceState != null) {
            fileUri = savedInstanceState.getParcelable("fileUri");
        }
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());

        mUploadProvider = new NewOnBoardingProvider();
        // Location is started at creation so coordinates are ready for geotagging and upload. It
        // is stopped in onDestroy.
        initiateLocation(true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("fileUri", fileUri);
    }

    @Override
    public void onDestroy() {
        disposeLocation();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Disposes a pending upload so its callbacks don't run against a destroyed view. clear()
        // leaves the container usable if the view is recreated.
        mCompositeDisposable.clear();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        btnCapture.setOnClickListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // While paused, capture taps are ignored. Any stored alert is dismissed and the reference
        // dropped so it doesn't outlive the screen.
        btnCapture.setOnClickListener(null);
        if(alertDialog!=null)
            alertDialog.dismiss();
        alertDialog=null;
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.btn_onboard_image_front) {
            if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // media type 1 = image, request code 104 = customer photo capture
                fileUri = Util.getOutputMediaFileUri(1);
                Util.captureImage(getActivity(), fileUri, 104);
            } else {
                PermissionUtil.getPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, getActivity().getString(R.string.explain_storage_permission));
            }
        } else if (v.getId() == R.id.btn_onboard_frag_image_proceed) {

            //Request for gps
            if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
                // The upload goes ahead only when both LocationUtil checks return true; otherwise
                // the lat/long mismatch alert is shown.
                if ((LocationUtil.isLatLongNegative()
                        && LocationUtil.isLatLongOutOfRangeIndia())) {
                    doImageProceedTask();
                } else {
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                }
            } else {
                // Missing permission or disabled location reruns location setup instead of
                // proceeding.
                initiateLocation(true);
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {
            // storage permission request
            case 105:
                // If granted, the same capture as the button starts with a fresh file URI. If
                // denied, the permission name is stored as true in shared preferences.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    fileUri = Util.getOutputMediaFileUri(1);
                    Util.captureImage(getActivity(),fileUri, 104);
                } else if (permissions.length > 0) {
                    APBSharedPrefrenceUtil.putBoolean(permissions[0], true);
                }
                break;

            default:
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 104) {

            if (resultCode == Activity.RESULT_OK) {
                {

                    // fileUri is the one set before launching the camera; if the fragment was
                    // recreated meanwhile it is restored from saved state.
                    customerImagePath = fileUri.getPath();
                    // processImage may replace customerImagePath, so the thumbnail below is built
                    // from the processed file when one was produced.
                    processImage(customerImagePath);

                    Bitmap bitmap = ImageUtil.compressBitmap(customerImagePath,200);
                    btnCapture.setImageBitmap(bitmap);
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                //when user presses back button instead of taking photo
                Toast.makeText(getActivity(), "Sorry! Failed to capture image",Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity(), "Sorry! Failed to capture image", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void doImageProceedTask() { //Handle Image Click

        // First guard: no photo has been taken yet. The alert is kept in alertDialog so onPause
        // can dismiss it.
        if(!Util.isValidString(customerImagePath)){
            alertDialog=Util.showErrorAlert(getContext(), getString(R.string.error_customer_image_take));
            return;
        }

        File file = new File(customerImagePath);
        // Second guard: the captured or reduced file is gone from disk, so the user is asked to
        // retake it.
        if (!file.exists()) {
            alertDialog=Util.showErrorAlert(getContext(), getString(R.string.error_customer_image_retake));
            return;
        }

        DialogUtil.showLoadingDialog(getContext());

        // Sends the customer type, mobile number, image file and current coordinates. doFinally
        // hides the loading dialog whether the call succeeds, fails or is disposed.
        mUploadProvider.uploadCustPhotoObv(aadhaarBlock.custType,aadhaarBlock.custMsisdn,file
                ,getLatitude(),getLongitude())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        DialogUtil.dismissLoadingDialog();
                    }
                }).subscribe(new SingleObserver<APBCommonResponse<UploadPhotoResponseDTO.DataDTO>>() {

            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
                DialogUtil.showLoadingDialog(getContext());
            }

            @Override
            public void onSuccess(APBCommonResponse<UploadPhotoResponseDTO.DataDTO> responseCommon) {
                // On isSuccessful the flow moves on. Otherwise the server's error message is
                // toasted and the user stays here to retry.
                if(responseCommon.isSuccessful()){
                    openCustomerDetailScreen();
                }
                else{
                    Util.showToastL(responseCommon.getErrorMessage());
                }

            }

            @Override
            public void onError(Throwable e) {
                // Network or other failures show a generic message, and the screen stays open for
                // another try.
                Util.showToastL(getString(R.string.something_wrong));
            }

        });



    }

    private void processImage(String path) {
        ImageUtil.rotateImageIfRequired(path);
        File compressedFile = null;
        File geoTaggedFile = ImageUtil.getGeoTaggedFile(path, getLocation());
        // If geotagging yields no file, or reducing fails, compressedFile stays null and the
        // original capture path is kept.
        if (geoTaggedFile != null) {
            // The reduced file is named from the mobile number at quality 95; for example,
            // custMsisdn "123" gives "123_CustomerImage".
            compressedFile = ImageUtil.getReducedFile(
                    geoTaggedFile, aadhaarBlock.custMsisdn + "_CustomerImage", ImageUtil.COMPRESSION_QUALITY_95);
        }

        if (compressedFile != null) {
            // The original capture is deleted only once a reduced copy exists.
            Util.deleteFile(customerImagePath);
            customerImagePath = compressedFile.getPath();

        }
    }

    private void openCustomerDetailScreen() {
        // The final image path travels inside the block to the details screen.
        aadhaarBlock.customerImagePath = customerImagePath;
        Fragment fragment = new FragmentOnBoardCustomerDetails();
        Bundle bundle = new Bundle();
        bundle.putParcelable("aadhaarBlock", aadhaarBlock);
        fragment.setArguments(bundle);

        // The whole back stack is popped first, so back from the details screen cannot return to
        // this photo step. The new screen is then pushed under the tag "backRestrictFragmentsTag".
        getActivity().getSupportFragmentManager().popBackStack(null,FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.addToBackStack("backRestrictFragmentsTag");
        ft.replace(R.id.frag_container,fragment,"backRestrictFragmentsTag");
        ft.commit();
    }



}
