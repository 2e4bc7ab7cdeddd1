/*
 * Lets the user pick a company ID type from a spinner and capture a front and a back photo of that
 * ID, then passes the corporate details on through an interaction listener. Captured images reach
 * onActivityResult, either directly from CameraUtil or relayed by onImageCaptured from ImageUtil,
 * and are shown in two ImageViews. Image state is shared with the rest of the flow through the
 * TempDetailsBean singleton's map under the keys coip_front_image and coip_back_image.
 * saveImageDetails writes URIs into that map and restoreState reads them back. onCreateView runs
 * before onViewCreated, which builds the ImageUtil that the capture clicks use.
 */
package com.android.postpaid_jk.customForm.validateForm;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.android.postaid_jnk.R;
import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.beans.CorporateBean;
import com.android.postpaid_jk.beans.FloatingBean;
import com.android.postpaid_jk.beans.ImageDetailsBean;
import com.android.postpaid_jk.beans.TempDetailsBean;
import com.android.postpaid_jk.nonadhaarbutterfly.FetchLocationWrapper;
import com.android.postpaid_jk.nonadhaarbutterfly.ImageWrapper;
import com.android.postpaid_jk.other.Fragments;
import com.android.postpaid_jk.other.IControllerFragmentInteractionButterfly;
import com.android.postpaid_jk.other.utils.AppUtils;
import com.android.postpaid_jk.other.utils.ModuleUtils;
import com.android.postpaid_jk.utils.CameraUtil;
import com.android.postpaid_jk.utils.LogUtils;
import com.android.postpaid_jk.utils.imgUtils.IImageCallBack;
import com.android.postpaid_jk.utils.imgUtils.ImageUtil;
import com.bumptech.glide.Glide;
import com.library.applicationcontroller.validateUtils.CommonUtilities;

import java.io.File;

/**
 * Request code 1 always means the front image and 2 the back image, for both CameraUtil results
 * and ImageUtil captures; onClick, onActivityResult and onImageCaptured all rely on this pairing.
 */
public class CompanyIDButterflyFragment extends Fragment implements View.OnClickListener, IImageCallBack {
    private final String logTag = "CompanyIdFrag";
    /**
     * Kept across view recreation: onCreateView inflates only when this is null, so a returning
     * fragment reuses the same hierarchy.
     */
    private View rootView;
    private CorporateBean corporateBean;
    private IControllerFragmentInteractionButterfly interactionListener;
    /**
     * Set from a capture result or from the shared map in restoreState, and cleared when the ID
     * type changes; saveImageDetails copies it into the map only when it is not null.
     */
    private Uri frontImageUri;
    /**
     * Same lifecycle as frontImageUri, for the back image.
     */
    private Uri backImageUri;
    /**
     * Bitmap currently shown in the e4 view; it is recycled before each replacement so the
     * previous decode is released.
     */
    private Bitmap frontBitmap;
    private Bitmap backBitmap;
    /**
     * Decode bound for preview bitmaps, computed in onCreateView from 256 through AppUtils.pxToDp;
     * it stays zero until then.
     */
    private int imageSize;
    private boolean verbose = true;
    /**
     * Spinner position of the ID type last restored or accepted; onItemSelected clears captured
     * images only when the reported position differs from it.
     */
    private int selectedIdIndex = 0;
    private ImageUtil imageUtil;
    private File cacheDir;
    /**
     * Set in onViewCreated: true unless the request disables the SDK camera, and onClick then uses
     * ImageUtil instead of CameraUtil.
     */
    private boolean cameraEnabled;
    /**
     * Created in onCreateView; if construction throws, the error is ignored and the field stays
     * null.
     */
    FetchLocationWrapper locationWrapper;

    public CompanyIDButterflyFragment() {
    }

    /**
     * Handles a finished capture for either side by decoding the returned URI into a preview, then
     * resetting that side's entry in the shared map. A result other than RESULT_OK, or any other
     * request code, is ignored. If data is null, the extra lookup throws and the catch only logs
     * it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
                frontImageUri = data.getParcelableExtra("image");
                // A null URI leaves the old preview in place, but the map entry below is still
                // reset.
                if (frontImageUri != null) {
                    AppUtils.recycleBitmapSafely(frontBitmap);
                    frontBitmap = AppUtils.decodeUriBitmap(frontImageUri, imageSize, imageSize);
                    ((ImageView) rootView.findViewById(R.id.e4)).setImageBitmap(frontBitmap);
                }
                // The URI itself is not stored here; it reaches the map only when saveImageDetails
                // runs on a click.
                TempDetailsBean imageDetails = TempDetailsBean.getInstance();
                com.android.postpaid_jk.beans.ImageDetailsBean frontImageDetails = (ImageDetailsBean) imageDetails.getImageDetailsMap().get("coip_front_image");
                if (frontImageDetails == null) {
                    frontImageDetails = new com.android.postpaid_jk.beans.ImageDetailsBean();
                }

                // A task still pending for the earlier image is cancelled; once the entry is
                // synced, its task is left alone.
                if (frontImageDetails.getImageTask() != null && !frontImageDetails.isSynced()) {
                    LogUtils.logDebug("eCaf", "CompanyIdFrag >> onActivityResult >> Cancelled the task: coip_front_image", verbose);
                    frontImageDetails.getImageTask().cancel(true);
                }
                // Both flags are reset so the entry carries no sync state from the earlier image;
                // put stores a newly created entry and is harmless for an existing one.
                frontImageDetails.setSynced(false);
                frontImageDetails.setInitiated(false);
                imageDetails.getImageDetailsMap().put("coip_front_image", frontImageDetails);
            } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
                backImageUri = data.getParcelableExtra("image");
                if (backImageUri != null) {
                    AppUtils.recycleBitmapSafely(backBitmap);
                    backBitmap = AppUtils.decodeUriBitmap(backImageUri, imageSize, imageSize);
                    ((ImageView) rootView.findViewById(R.id.d4)).setImageBitmap(backBitmap);
                }

                TempDetailsBean imageDetails = TempDetailsBean.getInstance();
                com.android.postpaid_jk.beans.ImageDetailsBean backImageDetails = (ImageDetailsBean) imageDetails.getImageDetailsMap().get("coip_back_image");
                if (backImageDetails == null) {
                    backImageDetails = new com.android.postpaid_jk.beans.ImageDetailsBean();
                }

                if (backImageDetails.getImageTask() != null && !backImageDetails.isSynced()) {
                    LogUtils.logDebug("eCaf", "CompanyIdFrag >> onActivityResult >> Cancelled the task: coip_back_image", verbose);
                    backImageDetails.getImageTask().cancel(true);
                }
                backImageDetails.setSynced(false);
                backImageDetails.setInitiated(false);
                imageDetails.getImageDetailsMap().put("coip_back_image", backImageDetails);
            }
        } catch (Exception ex) {
            LogUtils.logError("eCaf", "CompanyIdFrag >> onActivityResult >> Exception: " + ex, verbose, ex);
        }

    }


    /**
     * Dispatches by view id. Any exception, including one from a null interactionListener after
     * onDetach, is caught and only logged.
     */
    @Override
    public void onClick(final View view) {
        try {
            switch (view.getId()) {
            }
            if (view.getId() == R.id.q5) {
                /*
                 * On Click on Next Button for company ID
                 * */
                AppUtils.hideKeyboard(getActivity());
                // The spinner's current text becomes the ID type on corporateBean before images
                // are saved, so the bundle passed on carries it.
                Spinner idTypeSpinner =  (rootView.findViewById(R.id.f4));
                String idType = idTypeSpinner.getSelectedItem().toString();
                if (corporateBean != null) {
                    corporateBean.setCompanyIdType(idType);
                }
                saveImageDetails();

                String frontImageError = null;
                // For a family child plan the front-image check is skipped, so frontImageError
                // stays null and the flow continues.
                if (!ModuleUtils.isFamilyChildPlan()) {
                    frontImageError = com.android.postpaid_jk.utils.CommonUtilities.getFrontImageError(idType);
                }

                // A null error means the front-image rules for this ID type pass. The bean travels
                // under the corporatedetails key, the same key onCreateView reads from its
                // arguments.
                if (frontImageError == null) {
                    Bundle arguments = new Bundle();
                    arguments.putSerializable("corporatedetails", corporateBean);
                    interactionListener.onFragmentInteraction(Fragments.CAF_COMP_ID_FRAGMENT,
                            view, arguments);
                } else {
                    AppUtils.showToast(getActivity(), frontImageError,
                            3, 0);
                }

            } else if (view.getId() == R.id.t) {
                // Saves images like the q5 path, but skips the ID type update and the front-image
                // check, and passes an empty bundle.
                saveImageDetails();
                Bundle arguments = new Bundle();
                interactionListener.onFragmentInteraction(Fragments.CAF_COMP_ID_FRAGMENT,
                        view, arguments);
            } else if (view.getId() == R.id.u0) {
                // With the SDK camera, ImageUtil captures into coip_front_image.jpg and reports
                // back through onImageCaptured; otherwise CameraUtil's result arrives in
                // onActivityResult with request code 1.
                if (cameraEnabled) {
                    imageUtil.startImageCapture(1, "coip_front_image.jpg", "coip_front_image", "coip_front_image", "coip_front_image", this);
                } else {
                    CameraUtil.startCameraForResult(this, 1);
                }
            } else if (view.getId() == R.id.t0) {
                // Same choice for the back image, with request code 2 and the coip_back_image
                // names.
                if (cameraEnabled) {
                    imageUtil.startImageCapture(2, "coip_back_image.jpg", "coip_back_image", "coip_back_image", "coip_back_image", this);
                } else {
                    CameraUtil.startCameraForResult(this, 2);
                }
            }
        } catch (Exception ex) {
            LogUtils.logError("eCaf", "CompanyIdFrag >> onClick >> Exception: " + ex, verbose, ex);
        }

    }

    /**
     * Builds or reuses the view, loads corporateBean from the arguments the first time, then wires
     * listeners and restores saved state. On an exception it returns the view as far as it was
     * built and skips creating the location wrapper.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            if (rootView == null) {
                rootView = inflater.inflate(R.layout.postpaid_company_id, container, false);
            }
            if (corporateBean == null && getArguments() != null) {
                corporateBean = (CorporateBean) getArguments().getSerializable("corporatedetails");
            }
            // imageSize must be set before restoreState, which decodes saved images at this size.
            imageSize = (int) AppUtils.pxToDp(256, getActivity());

            // The t view is hidden again each time the view is created.
            rootView.findViewById(R.id.t).setVisibility(View.GONE);
            // Listeners are attached before restoreState, so the spinner selection it sets is
            // reported to onItemSelected, where the matching selectedIdIndex prevents any
            // clearing.
            setListeners();
            restoreState();

        } catch (Exception ex) {
            LogUtils.logError("eCaf", "CompanyIdFrag >> onCreateView >> Exception: " + ex, verbose, ex);
            return rootView;

        }

        try {
            locationWrapper = new FetchLocationWrapper(getActivity());
        } catch (Exception e) {

        }

        return rootView;

    }
    /**
     * Copies each non-null captured URI into its shared map entry, creating the entry if it is
     * missing, and applies a watermark to a 256 by 256 decode of the image. Decode or watermark
     * failures are swallowed, so the URI update stands either way. Returns the shared singleton.
     */
    private TempDetailsBean saveImageDetails() {
        TempDetailsBean imageDetails = TempDetailsBean.getInstance();

        if (frontImageUri != null) {
            com.android.postpaid_jk.beans.ImageDetailsBean frontImageDetails = (ImageDetailsBean) imageDetails.getImageDetailsMap().get("coip_front_image");
            if (frontImageDetails == null) {
                frontImageDetails = new com.android.postpaid_jk.beans.ImageDetailsBean();
            }
            frontImageDetails.setImageUri(frontImageUri.toString());
            imageDetails.getImageDetailsMap().put("coip_front_image", frontImageDetails);
            try {
                Bitmap frontImage = AppUtils.decodeUriBitmap(frontImageUri, 256, 256);
                ImageWrapper.applyWatermark(frontImage, "coip_front_image", getActivity());
            } catch (Exception e) {
            }
        }

        if (backImageUri != null) {
            com.android.postpaid_jk.beans.ImageDetailsBean backImageDetails = (ImageDetailsBean) imageDetails.getImageDetailsMap().get("coip_back_image");
            if (backImageDetails == null) {
                backImageDetails = new com.android.postpaid_jk.beans.ImageDetailsBean();
            }
            backImageDetails.setImageUri(backImageUri.toString());
            imageDetails.getImageDetailsMap().put("coip_back_image", backImageDetails);
            try {
                Bitmap backImage = AppUtils.decodeUriBitmap(backImageUri, 256, 256);
                ImageWrapper.applyWatermark(backImage, "coip_back_image", getActivity());
            } catch (Exception e) {
            }
        }

        return imageDetails;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the listener so the fragment keeps no reference to it after detach.
        interactionListener = null;
    }

    /**
     * Runs after onCreateView, so the capture helper and the camera flag exist only once the view
     * is in place; ImageUtil is given the app's files directory.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cacheDir = view.getContext().getFilesDir();
        imageUtil = new ImageUtil(cacheDir, getActivity());
        cameraEnabled = !MyApplication.getInstance().getPosPaidRequest().disableSdkCamera();
    }

    /**
     * Sends an ImageUtil capture down the same path as a camera result by wrapping the URI under
     * the image extra with RESULT_OK.
     */
    @Override
    public void onImageCaptured(Uri imageUri, int requestCode, String fileName) {
        Intent data = new Intent();
        data.putExtra("image", imageUri);
        onActivityResult(requestCode, Activity.RESULT_OK, data);
    }

    /**
     * Rebuilds the screen from shared state: selects the spinner entry that matches
     * corporateBean's ID type, reloads previews from the URIs in the map, and on a repush journey
     * loads the stored remote images with Glide.
     */
    private void restoreState() {
        if (corporateBean != null) {
            String idType = corporateBean.getCompanyIdType();
            // Matching is case-insensitive and stops at the first hit; for an array of A, B, C and
            // an idType of b, index 1 is selected and recorded. No match, or a null idType, leaves
            // both the spinner and selectedIdIndex unchanged.
            String strArray[] = getResources().getStringArray(R.array.c);
            for (int i=0;i<strArray.length;i++) {
                if (strArray[i].equalsIgnoreCase(idType)) {
                    selectedIdIndex = i;
                    Spinner idTypeSpinner = (Spinner) rootView.findViewById(R.id.f4);
                    idTypeSpinner.setSelection(i);
                    break;
                }
            }

        }
        TempDetailsBean imageDetails = TempDetailsBean.getInstance();
        com.android.postpaid_jk.beans.ImageDetailsBean frontImageDetails = (ImageDetailsBean) imageDetails.getImageDetailsMap().get("coip_front_image");
        // Only an entry with a URI is restored; an entry cleared by onItemSelected has a null URI
        // and leaves the view empty.
        if (frontImageDetails != null) {
            if (frontImageDetails.getImageUri() != null) {
                frontImageUri = Uri.parse(frontImageDetails.getImageUri());
                AppUtils.recycleBitmapSafely(frontBitmap);
                frontBitmap = AppUtils.decodeUriBitmap(frontImageUri, imageSize, imageSize);
                ((ImageView) rootView.findViewById(R.id.e4)).setImageBitmap(frontBitmap);

            }
        }

        com.android.postpaid_jk.beans.ImageDetailsBean backImageDetails = (ImageDetailsBean) imageDetails.getImageDetailsMap().get("coip_back_image");
        if (backImageDetails != null) {
            if (backImageDetails.getImageUri() != null) {
                backImageUri = Uri.parse(backImageDetails.getImageUri());
                AppUtils.recycleBitmapSafely(backBitmap);
                backBitmap = AppUtils.decodeUriBitmap(backImageUri, imageSize, imageSize);
                ((ImageView) rootView.findViewById(R.id.d4)).setImageBitmap(backBitmap);
            }
        }

        // In a repush journey, FloatingBean URLs that are not blank are loaded into the same views
        // after the local previews.
        if(AppUtils.isRepushJourney()) {
            if (CommonUtilities.isNotBlank(FloatingBean.getInstance().getCompanyIdFrontImageUrl())) {
                Glide.with(getActivity())
                        .load(FloatingBean.getInstance().getCompanyIdFrontImageUrl())
                        .into((ImageView) rootView.findViewById(R.id.e4));
            }
            if (CommonUtilities.isNotBlank(FloatingBean.getInstance().getCompanyIdBackImageUrl())) {
                Glide.with(getActivity())
                        .load(FloatingBean.getInstance().getCompanyIdBackImageUrl())
                        .into((ImageView) rootView.findViewById(R.id.d4));
            }
        }

    }

    /**
     * Registers this fragment for the four clickable views and installs the spinner listener that
     * resets the images when the ID type changes.
     */
    private void setListeners() {

        rootView.findViewById(R.id.q5).setOnClickListener(this);
        rootView.findViewById(R.id.t).setOnClickListener(this);
        rootView.findViewById(R.id.u0).setOnClickListener(this);
        rootView.findViewById(R.id.t0).setOnClickListener(this);

        Spinner idTypeSpinner = (Spinner) rootView.findViewById(R.id.f4);
        idTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                LogUtils.logDebug("eCaf", logTag + " >> onItemSelected >> Spinner Value: " + parent.getItemAtPosition(position).toString()
                        + "Spinner Position: " + position, verbose);

                // Every selection re-enables both capture views at full opacity, including a
                // selection of the same position.
                final String newValue = parent.getItemAtPosition(position).toString();
                rootView.findViewById(R.id.u0).setAlpha(1.0f);
                rootView.findViewById(R.id.u0).setEnabled(true);
                rootView.findViewById(R.id.t0).setAlpha(1.0f);
                rootView.findViewById(R.id.t0).setEnabled(true);


                // A different position means a new ID type. It is stored on corporateBean, both
                // sides' URIs, previews and map URIs are cleared, and pending unsynced tasks are
                // cancelled. restoreState then records the new index, so a later callback for the
                // same position does nothing. For example, moving from position 0 to 2 clears both
                // images and sets selectedIdIndex to 2 if the new value is found in the array.
                if (selectedIdIndex != position) {
                    corporateBean.setCompanyIdType(newValue);
                    TempDetailsBean imageDetails = TempDetailsBean.getInstance();

                    frontImageUri = null;
                    ((ImageView) rootView.findViewById(R.id.e4)).setImageDrawable(null);

                    com.android.postpaid_jk.beans.ImageDetailsBean frontImageDetails = (ImageDetailsBean) imageDetails.getImageDetailsMap().get("coip_front_image");
                    // Entries stay in the map with a null URI rather than being removed, so
                    // restoreState skips them.
                    if (frontImageDetails != null) {
                        if (frontImageDetails.getImageTask() != null && !frontImageDetails.isSynced()) {
                            LogUtils.logDebug("eCaf", "CompanyIdFrag >> onItemSelected >> Cancelled the task: coip_front_image", verbose);
                            frontImageDetails.getImageTask().cancel(true);
                        }
                        frontImageDetails.setSynced(false);
                        frontImageDetails.setInitiated(false);
                        LogUtils.logDebug("eCaf", "CompanyIdFrag >> onItemSelected >> Setting the Uri to null: coip_front_image", verbose);
                        frontImageDetails.setImageUri(null);
                    }


                    backImageUri = null;
                    ((ImageView) rootView.findViewById(R.id.d4)).setImageDrawable(null);

                    com.android.postpaid_jk.beans.ImageDetailsBean backImageDetails = (ImageDetailsBean) imageDetails.getImageDetailsMap().get("coip_back_image");
                    if (backImageDetails != null) {
                        if (backImageDetails.getImageTask() != null && !backImageDetails.isSynced()) {
                            LogUtils.logDebug("eCaf", "CompanyIdFrag >> onItemSelected >> Cancelled the task: coip_back_image", verbose);
                            backImageDetails.getImageTask().cancel(true);
                        }
                        backImageDetails.setSynced(false);
                        backImageDetails.setInitiated(false);
                        LogUtils.logDebug("eCaf", "CompanyIdFrag >> onItemSelected >> Setting the Uri to null: coip_back_image", verbose);
                        backImageDetails.setImageUri(null);
                    }
                    restoreState();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Needed before any click that navigates; onDetach sets it back to null.
     */
    public void setInteractionListener(IControllerFragmentInteractionButterfly listener) {
        this.interactionListener = listener;
    }
}
