package com.android.postpaid_jk.nonadhaarbutterfly;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.beans.CommonLov;
import com.android.postpaid_jk.beans.ImageDetailsBean;
import com.android.postpaid_jk.beans.TempDetailsBean;
import com.android.postpaid_jk.beans.TransactionBean;
import com.android.postpaid_jk.customForm.customerKycDetailsForm.OustationPostpaidCustomViewBtr;
import com.android.postpaid_jk.network.IWebServiceListener;
import com.android.postpaid_jk.nonadhaarbutterfly.additionalDetails.CustomerAdditionalDetailsCustomViewBtr;
import com.android.postpaid_jk.nonadhaarbutterfly.connectionDetails.ConnectionDetailsCustomViewBtr;
import com.android.postpaid_jk.nonadhaarbutterfly.customerDetails.CustomerDetailsCustomViewBtr;
import com.android.postpaid_jk.nonadhaarbutterfly.customerInfo.CustomerInfoCustomViewBtr;
import com.android.postpaid_jk.nonadhaarbutterfly.customerInfo.IFnFntUpdateView;
import com.android.postpaid_jk.nonadhaarbutterfly.familyDetails.FamilyDetailsWrapperViewBtr;
import com.android.postpaid_jk.nonadhaarbutterfly.fnFntDetails.FnFntDetailsCustomViewBtr;
import com.android.postpaid_jk.nonadhaarbutterfly.poiPoaDetails.PoiPoaDetailsCustomViewbTR;
import com.android.postpaid_jk.other.IControllerFragmentInteractionButterfly;
import com.android.postpaid_jk.other.utils.AppUtils;
import com.android.postpaid_jk.utils.BitmapUtils;
import com.android.postpaid_jk.utils.OcrScanManager;
import com.android.postpaid_jk.utils.imgUtils.IImageCallBack;
import com.android.postpaid_jk.utils.imgUtils.ImageUtil;
import com.android.postpaid_jk.utils.imgUtils.ShowPreviewDialog;
import com.android.postpaid_jk.utils.other.utils.CoreProgressDialogUtils;
import com.library.applicationcontroller.network.OnwebServiceListener;
import com.library.applicationcontroller.video.EyeDisabilityView;

import java.io.File;

public class NonAadhaarCustomerRelationForm extends Fragment implements View.OnClickListener, DatePickerDialog.OnDateSetListener,

        IWebServiceListener, OnwebServiceListener, IFnFntUpdateView, IImageCallBack, FamilyDetailsWrapperViewBtr.ViewCommunicator, EkycButterflyCustomViewBtr.TapToScanListener  {
    RelativeLayout containerLayout;
    CustomerInfoCustomViewBtr customerInfoView;
    PoiPoaDetailsCustomViewbTR poiPoaDetailsView;
    ConnectionDetailsCustomViewBtr connectionDetailsView;
    private FnFntDetailsCustomViewBtr fnFntDetailsView;
    private CustomerAdditionalDetailsCustomViewBtr additionalDetailsView;
    CustomerDetailsCustomViewBtr customerDetailsView;
    private OustationPostpaidCustomViewBtr outstationView;
    private IControllerFragmentInteractionButterfly interactionListener;
    private boolean isPoaOcrPending = false;
    FetchLocationWrapper locationFetcher = null;
    private EyeDisabilityView eyeDisabilityView;
    private Location currentLocation;
    private boolean isDocumentRequired2 = false;

    private OcrScanManager ocrScanManager;
    private File capturedImageFile;
    private ImageUtil imageUtil;
    View rootView;

    private Uri mnpImageUri;
    private Uri correspondenceFrontUri;
    private Uri correspondenceBackUri;
    private Uri poaFrontUri;
    private Uri ocrFrontUri;
    private Uri ocrBackUri;
    private Uri poaFrontUri2;
    private Uri poaBackUri;
    private Uri poiFrontUri;
    private Uri poiBackUri;
    private Uri livenessUri;
    private Uri photoUri;
    private Uri ekycImageUri;
    private Uri backImageUri;
    private Uri idProofUri;
    private Uri addressProofUri;
    private Uri corporateLetterUri;
    private Uri reconnectionLetterUri;
    private String faceImagePath;
    private boolean hasReference;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The 1001 result always goes to the eye-disability view and stops here, even when no
        // location is known, so that flow does not depend on the location check.
        if (requestCode == 1001) {
            if (eyeDisabilityView != null) {
                eyeDisabilityView.onActivityResult(requestCode, resultCode, data);
            }
            return;
        }
        // results are handled only once a valid location is known
        if (currentLocation == null || currentLocation.getLongitude() == 0.0 || currentLocation.getLatitude() == 0.0) {
            locationFetcher.fetchLocation();
        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // Request 1 carries either a selected plan or a status code. Only the plan case is
            // passed to the connection view.
            if (data.hasExtra("selectedplan")) {
                connectionDetailsView.handleActivityResult(requestCode, resultCode, data);
            }
            else if (data.hasExtra("status_code")){
                String statusCode = data.getStringExtra("status_code");
                String.valueOf(401).equalsIgnoreCase(statusCode);
            }
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            // After a SIM-related result, focus moves to the connection section and then to its
            // SIM field, so the user continues from there.
            connectionDetailsView.handleActivityResult(requestCode, resultCode, data);
            connectionDetailsView.requestFocus();
            connectionDetailsView.getSim().requestFocus();
        } else if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            connectionDetailsView.handleActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            connectionDetailsView.handleActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            connectionDetailsView.handleActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 103 && resultCode == Activity.RESULT_OK) {
            connectionDetailsView.handleActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 201 && resultCode == Activity.RESULT_OK) {
            // The returned image URI is read from the "image" extra. All camera results in this
            // method use that same extra name.
            mnpImageUri = (Uri) data.getParcelableExtra("image");
            TransactionBean.getInstance().setPostpaidImageUri(mnpImageUri);
            TempDetailsBean mImageTempBean = TempDetailsBean.getInstance();
            // Every image result follows the same order. Store the URI in TransactionBean, fetch
            // or create the bean for its key, cancel any unsynced task, reset the flags, then pass
            // the result to the owning view. The key must match the one the upload and sync code
            // uses for that image.
            ImageDetailsBean mnpImageDetails = mImageTempBean.getImageDetailsMap().get("mnp_image");

            if (mnpImageDetails == null) {
                mnpImageDetails = new ImageDetailsBean();
            }
            // An upload still in flight for the previous image is cancelled so that it cannot
            // finish later and mark the new image as synced. A task that already synced is left
            // alone.
            if (mnpImageDetails.getImageTask() != null && !mnpImageDetails.isSynced()) {
                mnpImageDetails.getImageTask().cancel(true);
            }
            // Both flags are reset so the new image is treated as never uploaded. Without this, an
            // earlier successful upload would hide the replacement.
            mnpImageDetails.setSynced(false);
            mnpImageDetails.setInitiated(false);
            // The bean is put back because it may be a new instance created above. Later steps
            // find the image state only through this key.
            mImageTempBean.getImageDetailsMap().put("mnp_image", mnpImageDetails);
            connectionDetailsView.handleActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 204 && resultCode == Activity.RESULT_OK) {
            corporateLetterUri = (Uri) data.getParcelableExtra("image");
            TransactionBean.getInstance().setCorporateImageURI(corporateLetterUri);
            TempDetailsBean mImageTempBean = TempDetailsBean.getInstance();
            ImageDetailsBean corporateImageDetails = mImageTempBean.getImageDetailsMap().get("corporate_letter_image");

            if (corporateImageDetails == null) {
                corporateImageDetails = new ImageDetailsBean();
            }
            if (corporateImageDetails.getImageTask() != null && !corporateImageDetails.isSynced()) {
                corporateImageDetails.getImageTask().cancel(true);
            }
            corporateImageDetails.setSynced(false);
            corporateImageDetails.setInitiated(false);
            mImageTempBean.getImageDetailsMap().put("corporate_letter_image", corporateImageDetails);
            connectionDetailsView.handleActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 206 && resultCode == Activity.RESULT_OK) {
            reconnectionLetterUri = (Uri) data.getParcelableExtra("image");
            TransactionBean.getInstance().setReconnectionURI(reconnectionLetterUri);
            TempDetailsBean mImageTempBean = TempDetailsBean.getInstance();
            ImageDetailsBean reconnectionImageDetails = mImageTempBean.getImageDetailsMap().get("reconnection_letter_image");

            if (reconnectionImageDetails == null) {
                reconnectionImageDetails = new ImageDetailsBean();
            }
            if (reconnectionImageDetails.getImageTask() != null && !reconnectionImageDetails.isSynced()) {
                reconnectionImageDetails.getImageTask().cancel(true);
            }
            reconnectionImageDetails.setSynced(false);
            reconnectionImageDetails.setInitiated(false);
            mImageTempBean.getImageDetailsMap().put("reconnection_letter_image", reconnectionImageDetails);
            connectionDetailsView.handleActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 205 && resultCode == Activity.RESULT_OK) {
            addressProofUri = (Uri) data.getParcelableExtra("image");
            TransactionBean.getInstance().setUpcImageURI(addressProofUri);
            TempDetailsBean mImageTempBean = TempDetailsBean.getInstance();
            // This result is stored under the UPC key and the TransactionBean UPC setter, even
            // though the field that holds it is named for address proof.
            ImageDetailsBean upcImageDetails = mImageTempBean.getImageDetailsMap().get("UPC_CODE_IMAGE");

            if (upcImageDetails == null) {
                upcImageDetails = new ImageDetailsBean();
            }
            if (upcImageDetails.getImageTask() != null && !upcImageDetails.isSynced()) {
                upcImageDetails.getImageTask().cancel(true);
            }
            upcImageDetails.setSynced(false);
            upcImageDetails.setInitiated(false);
            mImageTempBean.getImageDetailsMap().put("UPC_CODE_IMAGE", upcImageDetails);
            connectionDetailsView.handleActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 202 && resultCode == Activity.RESULT_OK) {
            // Correspondence address images go to the customer details view, not the connection
            // view.
            correspondenceFrontUri = (Uri) data.getParcelableExtra("image");
            TransactionBean.getInstance().setCorImageFrontUri(correspondenceFrontUri);
            TempDetailsBean imageTempBean = TempDetailsBean.getInstance();
            ImageDetailsBean correspondenceFrontImageDetails = imageTempBean.getImageDetailsMap().get("correspondence_front_image");

            if (correspondenceFrontImageDetails == null) {
                correspondenceFrontImageDetails = new ImageDetailsBean();
            }
            if (correspondenceFrontImageDetails.getImageTask() != null && !correspondenceFrontImageDetails.isSynced()) {
                correspondenceFrontImageDetails.getImageTask().cancel(true);
            }
            correspondenceFrontImageDetails.setSynced(false);
            correspondenceFrontImageDetails.setInitiated(false);
            imageTempBean.getImageDetailsMap().put("correspondence_front_image", correspondenceFrontImageDetails);
            customerDetailsView.handleActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 203 && resultCode == Activity.RESULT_OK) {
            correspondenceBackUri = (Uri) data.getParcelableExtra("image");
            TransactionBean.getInstance().setCorImageBackUri(correspondenceBackUri);
            TempDetailsBean imageTempBean = TempDetailsBean.getInstance();
            ImageDetailsBean correspondenceBackImageDetails = imageTempBean.getImageDetailsMap().get("correspondence_back_image");

            if (correspondenceBackImageDetails == null) {
                correspondenceBackImageDetails = new ImageDetailsBean();
            }
            if (correspondenceBackImageDetails.getImageTask() != null && !correspondenceBackImageDetails.isSynced()) {
                correspondenceBackImageDetails.getImageTask().cancel(true);
            }
            correspondenceBackImageDetails.setSynced(false);
            correspondenceBackImageDetails.setInitiated(false);
            imageTempBean.getImageDetailsMap().put("correspondence_back_image", correspondenceBackImageDetails);
            customerDetailsView.handleActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 320 && resultCode == Activity.RESULT_OK) {
            // Requests 320 and 321 save the images under the pwd keys and hand them to the
            // customer details view.
            ocrFrontUri = (Uri) data.getParcelableExtra("image");
            TransactionBean.getInstance().setPwdFrontImageUri(ocrFrontUri);
            TempDetailsBean imageTempBean = TempDetailsBean.getInstance();
            ImageDetailsBean ocrFrontImageDetails = imageTempBean.getImageDetailsMap().get("pwd_front_image");

            if (ocrFrontImageDetails == null) {
                ocrFrontImageDetails = new ImageDetailsBean();
            }
            if (ocrFrontImageDetails.getImageTask() != null && !ocrFrontImageDetails.isSynced()) {
                ocrFrontImageDetails.getImageTask().cancel(true);
            }
            ocrFrontImageDetails.setSynced(false);
            ocrFrontImageDetails.setInitiated(false);
            imageTempBean.getImageDetailsMap().put("pwd_front_image", ocrFrontImageDetails);
            customerDetailsView.handleActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 321 && resultCode == Activity.RESULT_OK) {
            ocrBackUri = (Uri) data.getParcelableExtra("image");
            TransactionBean.getInstance().setPwdBackImageUri(ocrBackUri);
            TempDetailsBean imageTempBean = TempDetailsBean.getInstance();
            ImageDetailsBean ocrBackImageDetails = imageTempBean.getImageDetailsMap().get("pwd_back_image");

            if (ocrBackImageDetails == null) {
                ocrBackImageDetails = new ImageDetailsBean();
            }
            if (ocrBackImageDetails.getImageTask() != null && !ocrBackImageDetails.isSynced()) {
                ocrBackImageDetails.getImageTask().cancel(true);
            }
            ocrBackImageDetails.setSynced(false);
            ocrBackImageDetails.setInitiated(false);
            imageTempBean.getImageDetailsMap().put("pwd_back_image", ocrBackImageDetails);
            customerDetailsView.handleActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 301 && resultCode == Activity.RESULT_OK) {
            // The face image is loaded from the intent data into a file path. The live photo view
            // is refreshed at once, whether or not a location is known.
            faceImagePath = BitmapUtils.getInstance().loadImageFromIntent(getActivity(), data);
            customerInfoView.refreshLivePhotoView();
            // The location is checked again because faceImagePath and the live photo view are
            // already updated above. Only the watermark and preview step wait for a valid
            // location.
            if (currentLocation == null || currentLocation.getLongitude() == 0.0 || currentLocation.getLatitude() == 0.0) {
                locationFetcher.fetchLocation();
            } else {
                // When a white background is required, the captured face goes through a preview
                // dialog first, and onFaceCaptureResult decides what happens next. Otherwise the
                // photo is stored and watermarked at once under a progress dialog.
                if (MyApplication.getInstance().getPosPaidRequest().isWhiteBackgroundRequired()) {
                    new ShowPreviewDialog(getActivity(), faceImagePath, true, false, captured -> {
                        onFaceCaptureResult(captured);
                    }).show();
                } else {
                    CoreProgressDialogUtils.showProgressDialog(getActivity());
                    // The path is stored before the watermark runs, so the refreshed view already
                    // shows the new photo.
                    TransactionBean.getInstance().setLivephotoUri(faceImagePath);
                    customerInfoView.refreshLivePhotoView();
                    // The watermark is applied to the file under the "user_image" type, and the
                    // result is recorded as "live_photo".
                    applyWatermarkToImage("user_image", faceImagePath, "live_photo");
                }
            }
        } else if (requestCode == 302 && resultCode == Activity.RESULT_OK) {
            poaFrontUri = (Uri) data.getParcelableExtra("image");
            TransactionBean.getInstance().setUpload_front_poa_uri(poaFrontUri);
            TempDetailsBean imageTempBean = TempDetailsBean.getInstance();
            ImageDetailsBean poaFrontImageDetails = imageTempBean.getImageDetailsMap().get("poa_front_image");

            if (poaFrontImageDetails == null) {
                poaFrontImageDetails = new ImageDetailsBean();
            }
            if (poaFrontImageDetails.getImageTask() != null && !poaFrontImageDetails.isSynced()) {
                poaFrontImageDetails.getImageTask().cancel(true);
            }
            poaFrontImageDetails.setSynced(false);
            poaFrontImageDetails.setInitiated(false);
            imageTempBean.getImageDetailsMap().put("poa_front_image", poaFrontImageDetails);
            // Captured in a final local so the anonymous callback can read the image path after
            // the watermark step finishes, possibly after this method has returned.
            final ImageDetailsBean uploadedBean = poaFrontImageDetails;
            // The bitmap is decoded at 256 by 256 only to be watermarked. The file that gets
            // uploaded is whatever path the details bean holds when the callback runs.
            Bitmap POAFrontBitmap = AppUtils.decodeUriBitmap(poaFrontUri, 256, 256);
            ImageWrapper.applyWatermarkWithCallback(POAFrontBitmap, "poa_front_image", getActivity(),
                    new com.android.postpaid_jk.utils.WatermarkUtils.Callback() {
                        @Override
                        public void onComplete(ImageDetailsBean imageDetailsBean, String imageType) {
                            // The POI/POA view is told about the result only after watermarking
                            // completes, so it never shows or uses the image before the watermark
                            // is applied.
                            poiPoaDetailsView.onActivityResult(requestCode, resultCode, data);

                            // The upload is tagged with the address name of the chosen POA type
                            // and the same key used in the image map, so the server entry matches
                            // the local sync state.
                            uploadImageFile(uploadedBean.getImagePath(), poiPoaDetailsView.getPOAAddressName(), "poa_front_image");
                        }
                    });
        } else if (requestCode == 303 && resultCode == Activity.RESULT_OK) {
            poaBackUri = (Uri) data.getParcelableExtra("image");
            TransactionBean.getInstance().setUpload_back_poa_uri(poaBackUri);
            TempDetailsBean imageTempBean = TempDetailsBean.getInstance();
            ImageDetailsBean poaRearImageDetails = imageTempBean.getImageDetailsMap().get("poa_back_image");

            if (poaRearImageDetails == null) {
                poaRearImageDetails = new ImageDetailsBean();
            }
            if (poaRearImageDetails.getImageTask() != null && !poaRearImageDetails.isSynced()) {
                poaRearImageDetails.getImageTask().cancel(true);
            }
            poaRearImageDetails.setSynced(false);
            poaRearImageDetails.setInitiated(false);
            imageTempBean.getImageDetailsMap().put("poa_back_image", poaRearImageDetails);
            final ImageDetailsBean uploadedBean = poaRearImageDetails;
            Bitmap POABitmap = AppUtils.decodeUriBitmap(poaBackUri, 256, 256);
            ImageWrapper.applyWatermarkWithCallback(POABitmap, "poa_back_image", getActivity(),
                    new com.android.postpaid_jk.utils.WatermarkUtils.Callback() {
                        @Override
                        public void onComplete(ImageDetailsBean imageDetailsBean, String imageType) {
                            poiPoaDetailsView.onActivityResult(requestCode, resultCode, data);

                            // The back image uses the POA address name, the same as the front
                            // image, so both sides upload under one document type.
                            uploadImageFile(uploadedBean.getImagePath(), poiPoaDetailsView.getPOAAddressName(), "poa_back_image");
                        }
                    });
        } else if (requestCode == 304 && resultCode == Activity.RESULT_OK) {
            poiFrontUri = (Uri) data.getParcelableExtra("image");
            TransactionBean.getInstance().setUpload_front_poi_uri(poiFrontUri);
            TempDetailsBean imageTempBean = TempDetailsBean.getInstance();
            ImageDetailsBean poiFrontImageDetails = imageTempBean.getImageDetailsMap().get("poi_front_image");

            if (poiFrontImageDetails == null) {
                poiFrontImageDetails = new ImageDetailsBean();
            }
            if (poiFrontImageDetails.getImageTask() != null && !poiFrontImageDetails.isSynced()) {
                poiFrontImageDetails.getImageTask().cancel(true);
            }
            poiFrontImageDetails.setSynced(false);
            poiFrontImageDetails.setInitiated(false);
            imageTempBean.getImageDetailsMap().put("poi_front_image", poiFrontImageDetails);
            final ImageDetailsBean uploadedBean = poiFrontImageDetails;
            Bitmap POAFrontBitmap = AppUtils.decodeUriBitmap(poiFrontUri, 256, 256);
            ImageWrapper.applyWatermarkWithCallback(POAFrontBitmap, "poi_front_image", getActivity(),
                    new com.android.postpaid_jk.utils.WatermarkUtils.Callback() {
                        @Override
                        public void onComplete(ImageDetailsBean imageDetailsBean, String imageType) {
                            poiPoaDetailsView.onActivityResult(requestCode, resultCode, data);

                            // POI uploads use the POI address name, so identity and address
                            // documents stay separate on upload.
                            uploadImageFile(uploadedBean.getImagePath(), poiPoaDetailsView.getPOIAddressName(), "poi_front_image");
                        }
                    });
        } else if (requestCode == 305 && resultCode == Activity.RESULT_OK) {
            poiBackUri = (Uri) data.getParcelableExtra("image");
            TransactionBean.getInstance().setUpload_back_poi_uri(poiBackUri);
            TempDetailsBean imageTempBean = TempDetailsBean.getInstance();
            ImageDetailsBean poiRearImageDetails = imageTempBean.getImageDetailsMap().get("poi_back_image");

            if (poiRearImageDetails == null) {
                poiRearImageDetails = new ImageDetailsBean();
            }
            if (poiRearImageDetails.getImageTask() != null && !poiRearImageDetails.isSynced()) {
                poiRearImageDetails.getImageTask().cancel(true);
            }
            poiRearImageDetails.setSynced(false);
            poiRearImageDetails.setInitiated(false);
            imageTempBean.getImageDetailsMap().put("poi_back_image", poiRearImageDetails);
            final ImageDetailsBean uploadedBean = poiRearImageDetails;
            Bitmap POIBitmap = AppUtils.decodeUriBitmap(poiBackUri, 256, 256);
            ImageWrapper.applyWatermarkWithCallback(POIBitmap, "poi_back_image", getActivity(),
                    new com.android.postpaid_jk.utils.WatermarkUtils.Callback() {
                        @Override
                        public void onComplete(ImageDetailsBean imageDetailsBean, String imageType) {
                            poiPoaDetailsView.onActivityResult(requestCode, resultCode, data);

                            uploadImageFile(uploadedBean.getImagePath(), poiPoaDetailsView.getPOIAddressName(), "poi_back_image");
                        }
                    });
        } else if (requestCode == 310 && resultCode == Activity.RESULT_OK) {
            // The visa front and back images are passed to separate handlers on the FnF/FNT view,
            // one for each side.
            idProofUri = (Uri) data.getParcelableExtra("image");
            TransactionBean.getInstance().setVisa_foto_uri(idProofUri);
            TempDetailsBean imageTempBean = TempDetailsBean.getInstance();
            ImageDetailsBean visaFrontImageDetails = imageTempBean.getImageDetailsMap().get("visa_image");

            if (visaFrontImageDetails == null) {
                visaFrontImageDetails = new ImageDetailsBean();
            }
            if (visaFrontImageDetails.getImageTask() != null && !visaFrontImageDetails.isSynced()) {
                visaFrontImageDetails.getImageTask().cancel(true);
            }
            visaFrontImageDetails.setSynced(false);
            visaFrontImageDetails.setInitiated(false);
            imageTempBean.getImageDetailsMap().put("visa_image", visaFrontImageDetails);
            fnFntDetailsView.handleFrontPhotoResult(requestCode, resultCode, data);
        } else if (requestCode == 315 && resultCode == Activity.RESULT_OK) {
            backImageUri = (Uri) data.getParcelableExtra("image");
            TransactionBean.getInstance().setVisa_foto_uri_back(backImageUri);
            TempDetailsBean imageTempBean = TempDetailsBean.getInstance();
            ImageDetailsBean visaBackImageDetails = imageTempBean.getImageDetailsMap().get("visa_back_image");

            if (visaBackImageDetails == null) {
                visaBackImageDetails = new ImageDetailsBean();
            }
            if (visaBackImageDetails.getImageTask() != null && !visaBackImageDetails.isSynced()) {
                visaBackImageDetails.getImageTask().cancel(true);
            }
            visaBackImageDetails.setSynced(false);
            visaBackImageDetails.setInitiated(false);
            imageTempBean.getImageDetailsMap().put("visa_back_image", visaBackImageDetails);

            fnFntDetailsView.handleBackPhotoResult(requestCode, resultCode, data);
        }
        else if (requestCode == 306 && resultCode == Activity.RESULT_OK) {
            // Requests 306 to 309 are the referee's documents. They are stored under referee keys
            // and passed to the outstation view, not the POI/POA view.
            poaFrontUri2 = (Uri) data.getParcelableExtra("image");
            TransactionBean.getInstance().setUpload_referee_front_poa_uri(poaFrontUri2);
            TempDetailsBean tempDetailsBean = TempDetailsBean.getInstance();
            ImageDetailsBean poaFrontImageDetails = tempDetailsBean.getImageDetailsMap().get("referee_poa_front_image");

            if (poaFrontImageDetails == null) {
                poaFrontImageDetails = new ImageDetailsBean();
            }
            if (poaFrontImageDetails.getImageTask() != null && !poaFrontImageDetails.isSynced()) {
                poaFrontImageDetails.getImageTask().cancel(true);
            }
            poaFrontImageDetails.setSynced(false);
            poaFrontImageDetails.setInitiated(false);
            tempDetailsBean.getImageDetailsMap().put("referee_poa_front_image", poaFrontImageDetails);
            outstationView.onImageResult(requestCode, resultCode, data);
        } else if (requestCode == 307 && resultCode == Activity.RESULT_OK) {
            // This result fills the referee POA back slot, whatever the name of the field it is
            // kept in.
            livenessUri = (Uri) data.getParcelableExtra("image");
            TransactionBean.getInstance().setUpload_referee_back_poa_uri(livenessUri);
            TempDetailsBean tempDetailsBean = TempDetailsBean.getInstance();
            ImageDetailsBean poaBackImageDetails = tempDetailsBean.getImageDetailsMap().get("referee_poa_back_image");

            if (poaBackImageDetails == null) {
                poaBackImageDetails = new ImageDetailsBean();
            }
            if (poaBackImageDetails.getImageTask() != null && !poaBackImageDetails.isSynced()) {
                poaBackImageDetails.getImageTask().cancel(true);
            }
            poaBackImageDetails.setSynced(false);
            poaBackImageDetails.setInitiated(false);
            tempDetailsBean.getImageDetailsMap().put("referee_poa_back_image", poaBackImageDetails);
            outstationView.onImageResult(requestCode, resultCode, data);
        } else if (requestCode == 308 && resultCode == Activity.RESULT_OK) {
            photoUri = (Uri) data.getParcelableExtra("image");
            TransactionBean.getInstance().setUpload_referee_front_poi_uri(photoUri);
            TempDetailsBean tempDetailsBean = TempDetailsBean.getInstance();
            ImageDetailsBean poiFrontImageDetails = tempDetailsBean.getImageDetailsMap().get("referee_poi_front_image");

            if (poiFrontImageDetails == null) {
                poiFrontImageDetails = new ImageDetailsBean();
            }
            if (poiFrontImageDetails.getImageTask() != null && !poiFrontImageDetails.isSynced()) {
                poiFrontImageDetails.getImageTask().cancel(true);
            }
            poiFrontImageDetails.setSynced(false);
            poiFrontImageDetails.setInitiated(false);
            tempDetailsBean.getImageDetailsMap().put("referee_poi_front_image", poiFrontImageDetails);
            outstationView.onImageResult(requestCode, resultCode, data);
        } else if (requestCode == 309 && resultCode == Activity.RESULT_OK) {
            ekycImageUri = (Uri) data.getParcelableExtra("image");
            TransactionBean.getInstance().setUpload_referee_back_poi_uri(ekycImageUri);
            TempDetailsBean tempDetailsBean = TempDetailsBean.getInstance();
            ImageDetailsBean poiBackImageDetails = tempDetailsBean.getImageDetailsMap().get("referee_poi_back_image");

            if (poiBackImageDetails == null) {
                poiBackImageDetails = new ImageDetailsBean();
            }
            if (poiBackImageDetails.getImageTask() != null && !poiBackImageDetails.isSynced()) {
                poiBackImageDetails.getImageTask().cancel(true);
            }
            poiBackImageDetails.setSynced(false);
            poiBackImageDetails.setInitiated(false);
            tempDetailsBean.getImageDetailsMap().put("referee_poi_back_image", poiBackImageDetails);
            outstationView.onImageResult(requestCode, resultCode, data);
        } else if (requestCode == 103) {
            // Set before anything else so that showOcrScanPrompt and any later OCR callback know
            // this scan belongs to the address document, not the identity one.
            isPoaOcrPending = true;
            CommonLov docType = poiPoaDetailsView.getPoaType();
            if (resultCode == Activity.RESULT_OK) {
                String response = data.getStringExtra("qrdata");

                // A blank QR payload is not treated as a failure. The user is offered the OCR scan
                // instead, and nothing else in this result is processed.
                if (AppUtils.isBlank(response)) {
                    showOcrScanPrompt(isPoaOcrPending, docType);
                    return;
                }
                // The request code is passed on so that handleScannedQr can tell a POA scan (103)
                // from a POI scan (104).
                handleScannedQr(response, 103, docType);
            }
            else if(resultCode == Activity.RESULT_CANCELED){
                // Only a cancel that carries isOCR = true falls through to OCR. A plain back-out,
                // with no data or without that flag, leaves the scan state unchanged.
                if(data == null || !(data.getExtras().getBoolean("isOCR"))){
                    return;
                }
                // The OCR document type comes from the POA type selected at the time of the
                // result, so changing that selection first changes how the scan is read.
                String documentType = docType.getName();
                // Both file paths sit under capturedImageFile and use the same names as the
                // image-map keys, so the OCR scan reads the front and back images saved for this
                // POA step.
                String frontImage = capturedImageFile.getPath() + "/poa_front_image";
                String rearImage = capturedImageFile.getPath() + "/poa_back_image";
                ocrScanManager.scanDocument(documentType, frontImage, rearImage);
            }
        } else if (requestCode == 104) {
            isPoaOcrPending = false;
            CommonLov docType = poiPoaDetailsView.getPoiType();
            if(resultCode == Activity.RESULT_OK) {
                String response = data.getStringExtra("qrdata");

                if (AppUtils.isBlank(response)) {
                    showOcrScanPrompt(isPoaOcrPending, docType);
                    return;
                }
                handleScannedQr(response, 104, docType);
            }
            else if (resultCode == Activity.RESULT_CANCELED){
                if (data == null || !(data.getExtras().getBoolean("isOCR"))){
                    return;
                }
                String documentType = docType.getName();
                String frontImage = capturedImageFile.getPath() + "/poi_front_image";
                String rearImage = capturedImageFile.getPath() + "/poi_back_image";
                ocrScanManager.scanDocument(documentType, frontImage, rearImage);
            }
        }
    }

}
