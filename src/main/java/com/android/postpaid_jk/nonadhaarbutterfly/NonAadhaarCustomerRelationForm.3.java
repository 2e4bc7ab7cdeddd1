package com.android.postpaid_jk.nonadhaarbutterfly;

import android.app.DatePickerDialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import com.android.postaid_jnk.R;
import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.beans.BaseImageDetailsBean;
import com.android.postpaid_jk.beans.FamilyDetailBean;
import com.android.postpaid_jk.beans.ImageDetailsBean;
import com.android.postpaid_jk.beans.PersonalDetailsBean;
import com.android.postpaid_jk.beans.SelectedMyPlanBean;
import com.android.postpaid_jk.beans.TempDetailsBean;
import com.android.postpaid_jk.beans.TransactionBean;
import com.android.postpaid_jk.beans.TransactionEcafButterflyBean;
import com.android.postpaid_jk.beans.WatermarkDetailsImageBean;
import com.android.postpaid_jk.customForm.customerKycDetailsForm.OustationPostpaidCustomViewBtr;
import com.android.postpaid_jk.network.IWebServiceListener;
import com.android.postpaid_jk.network.OrionNetworkController;
import com.android.postpaid_jk.network.RequestConfig;
import com.android.postpaid_jk.nonadhaarbutterfly.additionalDetails.CustomerAdditionalDetailsCustomViewBtr;
import com.android.postpaid_jk.nonadhaarbutterfly.bean.OtpResponseBean;
import com.android.postpaid_jk.nonadhaarbutterfly.customerDetails.CustomerDetailsCustomViewBtr;
import com.android.postpaid_jk.nonadhaarbutterfly.customerInfo.CustomerInfoCustomViewBtr;
import com.android.postpaid_jk.nonadhaarbutterfly.customerInfo.IFnFntUpdateView;
import com.android.postpaid_jk.nonadhaarbutterfly.familyDetails.FamilyDetailsWrapperViewBtr;
import com.android.postpaid_jk.other.IControllerFragmentInteractionButterfly;
import com.android.postpaid_jk.other.ListController;
import com.android.postpaid_jk.other.utils.AppUtils;
import com.android.postpaid_jk.utils.CommonUtilities;
import com.android.postpaid_jk.utils.imgUtils.IImageCallBack;
import com.android.postpaid_jk.utils.other.utils.CoreProgressDialogUtils;
import com.google.gson.Gson;
import com.library.applicationcontroller.network.OnwebServiceListener;
import com.library.applicationcontroller.video.EyeDisabilityView;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * Fragment for the non-Aadhaar customer relation form. It also serves as the listener for clicks,
 * date picks, web service results, FnF updates, image callbacks, family-detail events and
 * tap-to-scan, so each of those reaches this one instance.
 */
public class NonAadhaarCustomerRelationForm extends Fragment implements View.OnClickListener, DatePickerDialog.OnDateSetListener, IWebServiceListener, OnwebServiceListener
        , IFnFntUpdateView, IImageCallBack, FamilyDetailsWrapperViewBtr.ViewCommunicator, EkycButterflyCustomViewBtr.TapToScanListener {

    RelativeLayout containerLayout;


    CustomerInfoCustomViewBtr customerInfoView;

    CustomerDetailsCustomViewBtr customerDetailsView;
    private OustationPostpaidCustomViewBtr outstationView;
    private CustomerAdditionalDetailsCustomViewBtr additionalDetailsView;
    private FamilyDetailsWrapperViewBtr familyDetailsView;
    private EyeDisabilityView eyeDisabilityView;
    private Uri mnpImageUri, corporateLetterUri, reconnectionLetterUri, correspondenceFrontUri, correspondenceBackUri, pwdFrontUri, pwdBackUri, upcCodeUri;



    private Uri poaFrontUri, visaImageUri, visaBackUri, poaBackUri, poiBackUri, poiFrontUri, refereePoaFrontUri, refereePoaBackUri, refereePoiBackUri, refereePoiFrontUri;
    private String emailValue, dealerCode, faceImagePath;
    private PersonalDetailsBean personalDetails;
    private File capturedImageFile;
    private boolean faceMatched;
    private boolean isDocumentRequired2;
    private boolean isLocalPinCodePresent;
    private SelectedMyPlanBean selectedPlan;
    private List familyDetailBeans;
    private IControllerFragmentInteractionButterfly interactionListener;
    private HashMap detailsMap;

    /**
     * Returns one shared Gson instance. The Holder class is only initialised on its first call,
     * and the JVM runs that class initialisation once, so every caller gets the same object.
     */
    public static Gson getGson() {
        return Holder.get();
    }

    /**
     * Passes the PWD flag and the stored PWD type, percentage and video setting to the
     * eye-disability view. If "videoRequired" is missing, Boolean.parseBoolean(null) gives false,
     * so no video is asked for. The map values are cast to String, so they must be stored as
     * strings.
     */
    private void applyPwdVideoSettings() {
        eyeDisabilityView.updateEyeProblem(personalDetails.isPWD(), (String) detailsMap.get("pwdType"),
                (String) detailsMap.get("pwdPercentage"), Boolean.parseBoolean((String) detailsMap.get("videoRequired")));
    }

    /**
     * Builds the family rows from a total count that includes the customer's own row. A relation
     * starting with "own" (any case) adds one self row and takes one off the count. For example,
     * count 3 with "Own" gives 1 self row and 2 empty rows. A relation containing "family" adds
     * one alternate row but does not lower the count, so count 3 with "family" gives 1 + 3 rows.
     * Any other relation adds only the empty rows.
     */
    private void addRelationRows(int count, String relation, String memberName) {
        if (relation.toLowerCase().startsWith("own")) {
            familyDetailsView.addSelfMembers(1, memberName, customerDetailsView.getAlternateNumber(), "self", "", true, customerDetailsView.getFatherNameOfCustomer(), "own", ListController.getInstance().getRelations());
            count--;
            familyDetailsView.setMultipleConnectionRadio(true);
            familyDetailsView.setRadioButtonState(false);
        } else if (relation.toLowerCase().contains("family")) {
            familyDetailsView.addAlternateFamilyMembers(1, customerDetailsView.getAlternateNumber(), true,
                    "", "family", getRelationTypes());
            familyDetailsView.setMultipleConnectionRadio(true);
            familyDetailsView.setRadioButtonState(false);
        }
        // A count of zero or less adds no empty rows. The radio state is still left as set by the
        // branch above.
        if (count > 0) {
            familyDetailsView.addEmptyFamilyMembers(count, true, ListController.getInstance().getRelations());
            familyDetailsView.setRadioButtonState(false);
            familyDetailsView.setMultipleConnectionRadio(true);
        }
    }

    /**
     * Watermarks the base64 image and writes it as baseName + ".jpg" under capturedImageFile's
     * path. The overlay carries the MSISDN, email, dealer code, CAF number and interaction id.
     * Upload starts only in the completion callback, after the file exists.
     */
    private void applyWatermarkToImage(String baseName, String imagePath, String uploadKey) {
        String fileName = baseName + ".jpg";
        Bitmap bitmap = AppUtils.decodeBase64Bitmap(imagePath);
        new AddWaterMark(new File(capturedImageFile.getPath() + "/" + fileName), MyApplication.getInstance().getPosPaidRequest().getMsisdn(),
                emailValue, dealerCode, TransactionEcafButterflyBean.getInstance().getCafNum(),
                WatermarkDetailsImageBean.getInstance().getWaterMarkLocation(), bitmap,
                MyApplication.getInstance().getPosPaidRequest().getInteractionId(), new AddWaterMark.AddWaterMarkListener() {
            @Override
            public void onComplete(boolean complete) {
                try {
                    // The task can finish after the fragment has detached. Without an activity the
                    // later getContext() and file lookups have nothing to work with, so the result
                    // is dropped.
                    if (getActivity() == null) return;
                    if (complete) {
                        TempDetailsBean tempDetails = TempDetailsBean.getInstance();
                        BaseImageDetailsBean imageBean = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("user_image");
                        if (imageBean == null) imageBean = new ImageDetailsBean();
                        // An upload that is still running and not synced is cancelled first. This
                        // keeps a stale upload of the previous face image from racing the new one.
                        if (imageBean.getImageTask() != null && !imageBean.isSynced()) {
                            imageBean.getImageTask().cancel(true);
                        }
                        // Clearing synced and initiated makes the upload pipeline treat the bean
                        // as a fresh image.
                        imageBean.setSynced(false);
                        imageBean.setInitiated(false);
                        tempDetails.getImageDetailsMap().put("user_image", imageBean);
                        byte[] imageBytes = AppUtils.imageFileToByteArray(new File(getPhotoFile(NonAadhaarCustomerRelationForm.this).getPath(), fileName));
                        // The file bytes are kept as a UTF-8 string in the face image path field.
                        // The file is then uploaded under uploadKey with the "user_image" tag.
                        String imageContent = new String(imageBytes, "UTF-8");
                        setFaceImagePath(NonAadhaarCustomerRelationForm.this, imageContent);
                        uploadImageFile(new File(getPhotoFile(NonAadhaarCustomerRelationForm.this).getPath() + "/" + fileName), uploadKey, "user_image");
                    } else {
                        Toast.makeText(getContext(), "Error loading image. Please try again.", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Any failure in reading or uploading is only printed, so the user sees no
                    // message in that case.
                    e.printStackTrace();
                }
            }
        }).execute(new Void[0]);
    }

    /**
     * Lets the field accept plain text and respond to clicks. Focusable-in-touch-mode stays false,
     * so a tap does not put the cursor in the field directly.
     */
    private void makeFieldEditable(EditText text) {
        text.setInputType(InputType.TYPE_CLASS_TEXT);
        text.setEnabled(true);
        text.setClickable(true);
        text.setFocusableInTouchMode(false);
    }

    /**
     * Checks the referee number typed in the outstation view against the SIM number and CAF
     * number. The progress dialog is dismissed on both paths, so the caller is expected to have
     * shown it.
     */
    private void validateReferee() {
        new OrionNetworkController(getActivity()).validateReferee(getString(R.string.g0), getString(R.string.q0),
                outstationView.refNumberLayout.getEditText().getText().toString().trim(), MyApplication.getInstance().getSimNumber(),
                new IWebServiceListener() {
                    @Override
                    public void onWebServiceFailed(RequestConfig config, String errorCode, String errorMessage) {
                        // On a network failure the referee document is marked not required and the
                        // typed number is cleared, so a number that was never validated is not
                        // kept.
                        CoreProgressDialogUtils.dismiss(getActivity());
                        setDocumentRequired(NonAadhaarCustomerRelationForm.this, false);
                        getOutstationView(NonAadhaarCustomerRelationForm.this).refNumberLayout.getEditText().setText(null);
                    }

                    @Override
                    public void onWebServiceSuccess(RequestConfig config, Object response) {
                        CoreProgressDialogUtils.dismiss(getActivity());
                        if (RequestConfig.VALIDATE_REFEREE == config) {
                            OtpResponseBean bean = (OtpResponseBean) response;
                            // Only the status code string "200" marks the referee document as
                            // required. Any other code shows the server message, clears the number
                            // and marks the document not required.
                            if ("200".equals(bean.getStatus().getCode())) {
                                setDocumentRequired(NonAadhaarCustomerRelationForm.this, true);
                            } else {
                                CommonUtilities.showAlert(getContext(), bean.getStatus().getMessage(), null);
                                setDocumentRequired(NonAadhaarCustomerRelationForm.this, false);
                                getOutstationView(NonAadhaarCustomerRelationForm.this).refNumberLayout.getEditText().setText(null);
                            }
                        }
                    }
                }, TransactionEcafButterflyBean.getInstance().getCafNum(), RequestConfig.VALIDATE_REFEREE);
    }

    /**
     * The view with id L4 is cast to ImageView, so that id must point to an ImageView or the cast
     * throws. Clicks on it go to this fragment's onClick.
     */
    private void setupClickListener() {
        View view = (ImageView) customerInfoView.findViewById(R.id.L4);
        view.setEnabled(true);
        view.setClickable(true);
        view.setOnClickListener(this);
    }

    /**
     * Rebuilds the family section. Saved family beans take priority over the count. They are used
     * once and then set to null, so the next call builds rows from countText instead.
     */
    private void populateFamilyDetails(String countText, String relation, String memberNumber) {
        // Existing rows are cleared first, so calling this again does not stack duplicate members.
        clearFamilyDetails();
        if (familyDetailBeans != null) {
            familyDetailsView.setRadioButtonState(false);
            familyDetailsView.setfamilyDetailCheck(TransactionEcafButterflyBean.getInstance().getHasMultipleConnection());
            familyDetailsView.resetView();
            familyDetailsView.setActivity(getActivity());
            for (FamilyDetailBean bean : (List<FamilyDetailBean>) familyDetailBeans) {
                familyDetailsView.addSelfMembers(1, bean.getName(), bean.getMobileNumber(), bean.getRelation(),
                        bean.getOperator(), true, bean.getName(), "", ListController.getInstance().getRelations());
            }
            familyDetailsView.setIncome(personalDetails);
            familyDetailBeans = null;
        } else {
            familyDetailsView.setActivity(getActivity());
            // countText must be a decimal integer. An empty or non-numeric value throws
            // NumberFormatException, and this method does not catch it.
            int parsedCount = Integer.parseInt(countText);
            // Rows are added only when isValidCount accepts the count, relation and member number.
            if (isValidCount(parsedCount, relation, memberNumber)) {
                addRelationRows(parsedCount, relation, memberNumber);
            }
        }
    }

    /**
     * Forwards each change of verification method, with all three values, to updateContactOptions.
     */
    private void setupVerificationListener() {
        customerDetailsView.setOnVerificationMethodChanged((v1, v2, v3) -> updateContactOptions(v1, v2, v3));
    }

    /**
     * Copies each picked document URI into the shared TransactionBean and the TempDetailsBean
     * image map, then starts a watermark for it. Each block reuses the bean already in the map
     * under its key, or creates one if none exists, so earlier upload state is kept. Every decode
     * and watermark is wrapped on its own, so one bad image does not stop the others. Bitmaps are
     * decoded at 256 by 256 for the watermark. Null URIs are skipped and leave their map entries
     * untouched.
     */
    private TempDetailsBean collectImageDetails() {
        TempDetailsBean tempDetails = TempDetailsBean.getInstance();

        if (mnpImageUri != null) {
            ImageDetailsBean imageBean = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("mnp_image");
            if (imageBean == null) imageBean = new ImageDetailsBean();
            TransactionBean.getInstance().setPostpaidImageUri(mnpImageUri);
            imageBean.setImageUri(mnpImageUri.toString());
            try {
                tempDetails.getImageDetailsMap().put("mnp_image", imageBean);
                ImageWrapper.applyWatermark(AppUtils.decodeUriBitmap(mnpImageUri, 256, 256), "mnp_image", getActivity());
            } catch (Exception ignored) {
            }
        }

        if (corporateLetterUri != null) {
            ImageDetailsBean imageBean = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("corporate_letter_image");
            if (imageBean == null) imageBean = new ImageDetailsBean();
            TransactionBean.getInstance().setCorporateImageURI(corporateLetterUri);
            imageBean.setImageUri(corporateLetterUri.toString());
            try {
                tempDetails.getImageDetailsMap().put("corporate_letter_image", imageBean);
                ImageWrapper.applyWatermark(AppUtils.decodeUriBitmap(corporateLetterUri, 256, 256), "corporate_letter_image", getActivity());
            } catch (Exception ignored) {
            }
        }

        if (reconnectionLetterUri != null) {
            ImageDetailsBean imageBean = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("reconnection_letter_image");
            if (imageBean == null) imageBean = new ImageDetailsBean();
            TransactionBean.getInstance().setCorporateImageURI(reconnectionLetterUri);
            imageBean.setImageUri(reconnectionLetterUri.toString());
            try {
                tempDetails.getImageDetailsMap().put("reconnection_letter_image", imageBean);
                ImageWrapper.applyWatermark(AppUtils.decodeUriBitmap(reconnectionLetterUri, 256, 256), "reconnection_letter_image", getActivity());
            } catch (Exception ignored) {
            }
        }

        if (correspondenceFrontUri != null) {
            ImageDetailsBean imageBean = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("correspondence_front_image");
            if (imageBean == null) imageBean = new ImageDetailsBean();
            TransactionBean.getInstance().setCorImageFrontUri(correspondenceFrontUri);
            try {
                imageBean.setImageUri(correspondenceFrontUri.toString());
                tempDetails.getImageDetailsMap().put("correspondence_front_image", imageBean);
                ImageWrapper.applyWatermark(AppUtils.decodeUriBitmap(correspondenceFrontUri, 256, 256), "correspondence_front_image", getActivity());
            } catch (Exception ignored) {
            }
        }

        if (correspondenceBackUri != null) {
            ImageDetailsBean imageBean = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("correspondence_back_image");
            if (imageBean == null) imageBean = new ImageDetailsBean();
            TransactionBean.getInstance().setCorImageBackUri(correspondenceBackUri);
            try {
                imageBean.setImageUri(correspondenceBackUri.toString());
                tempDetails.getImageDetailsMap().put("correspondence_back_image", imageBean);
                ImageWrapper.applyWatermark(AppUtils.decodeUriBitmap(correspondenceBackUri, 256, 256), "correspondence_back_image", getActivity());
            } catch (Exception ignored) {
            }
        }

        if (pwdFrontUri != null) {
            ImageDetailsBean imageBean = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("pwd_front_image");
            if (imageBean == null) imageBean = new ImageDetailsBean();
            TransactionBean.getInstance().setPwdFrontImageUri(pwdFrontUri);
            try {
                imageBean.setImageUri(pwdFrontUri.toString());
                tempDetails.getImageDetailsMap().put("pwd_front_image", imageBean);
                ImageWrapper.applyWatermark(AppUtils.decodeUriBitmap(pwdFrontUri, 256, 256), "pwd_front_image", getActivity());
            } catch (Exception ignored) {
            }
        }

        if (pwdBackUri != null) {
            ImageDetailsBean imageBean = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("pwd_back_image");
            if (imageBean == null) imageBean = new ImageDetailsBean();
            TransactionBean.getInstance().setPwdBackImageUri(pwdBackUri);
            try {
                imageBean.setImageUri(pwdBackUri.toString());
                tempDetails.getImageDetailsMap().put("pwd_back_image", imageBean);
                ImageWrapper.applyWatermark(AppUtils.decodeUriBitmap(pwdBackUri, 256, 256), "pwd_back_image", getActivity());
            } catch (Exception ignored) {
            }
        }

        if (poaFrontUri != null) {
            ImageDetailsBean imageBean = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("poa_front_image");
            if (imageBean == null) imageBean = new ImageDetailsBean();
            TransactionBean.getInstance().setUpload_front_poa_uri(poaFrontUri);
            try {
                imageBean.setImageUri(poaFrontUri.toString());
                tempDetails.getImageDetailsMap().put("poa_front_image", imageBean);
                ImageWrapper.applyWatermark(AppUtils.decodeUriBitmap(poaFrontUri, 256, 256), "poa_front_image", getActivity());
            } catch (Exception ignored) {
            }
        }

        if (visaImageUri != null) {
            ImageDetailsBean imageBean = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("visa_image");
            if (imageBean == null) imageBean = new ImageDetailsBean();
            TransactionBean.getInstance().setUpload_front_poa_uri(visaImageUri);
            try {
                imageBean.setImageUri(visaImageUri.toString());
                tempDetails.getImageDetailsMap().put("visa_image", imageBean);
                ImageWrapper.applyWatermark(AppUtils.decodeUriBitmap(visaImageUri, 256, 256), "visa_image", getActivity());
            } catch (Exception ignored) {
            }
        }

        if (visaBackUri != null) {
            ImageDetailsBean imageBean = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("visa_back_image");
            if (imageBean == null) imageBean = new ImageDetailsBean();
            TransactionBean.getInstance().setUpload_front_poa_uri(visaBackUri);
            try {
                imageBean.setImageUri(visaBackUri.toString());
                tempDetails.getImageDetailsMap().put("visa_back_image", imageBean);
                ImageWrapper.applyWatermark(AppUtils.decodeUriBitmap(visaBackUri, 256, 256), "visa_back_image", getActivity());
            } catch (Exception ignored) {
            }
        }

        if (poaBackUri != null) {
            ImageDetailsBean imageBean = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("poa_back_image");
            if (imageBean == null) imageBean = new ImageDetailsBean();
            TransactionBean.getInstance().setUpload_back_poa_uri(poaBackUri);
            try {
                imageBean.setImageUri(poaBackUri.toString());
                tempDetails.getImageDetailsMap().put("poa_back_image", imageBean);
                ImageWrapper.applyWatermark(AppUtils.decodeUriBitmap(poaBackUri, 256, 256), "poa_back_image", getActivity());
            } catch (Exception ignored) {
            }
        }

        if (poiFrontUri != null) {
            ImageDetailsBean imageBean = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("poi_front_image");
            if (imageBean == null) imageBean = new ImageDetailsBean();
            TransactionBean.getInstance().setUpload_front_poi_uri(poiFrontUri);
            try {
                imageBean.setImageUri(poiFrontUri.toString());
                tempDetails.getImageDetailsMap().put("poi_front_image", imageBean);
                ImageWrapper.applyWatermark(AppUtils.decodeUriBitmap(poiFrontUri, 256, 256), "poi_front_image", getActivity());
            } catch (Exception ignored) {
            }
        }

        if (poiBackUri != null) {
            ImageDetailsBean imageBean = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("poi_back_image");
            if (imageBean == null) imageBean = new ImageDetailsBean();
            TransactionBean.getInstance().setUpload_back_poi_uri(poiBackUri);
            try {
                imageBean.setImageUri(poiBackUri.toString());
                tempDetails.getImageDetailsMap().put("poi_back_image", imageBean);
                ImageWrapper.applyWatermark(AppUtils.decodeUriBitmap(poiBackUri, 256, 256), "poi_back_image", getActivity());
            } catch (Exception ignored) {
            }
        }

        if (refereePoaFrontUri != null) {
            ImageDetailsBean imageBean = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("referee_poa_front_image");
            if (imageBean == null) imageBean = new ImageDetailsBean();
            TransactionBean.getInstance().setUpload_referee_front_poa_uri(refereePoaFrontUri);
            try {
                imageBean.setImageUri(refereePoaFrontUri.toString());
                tempDetails.getImageDetailsMap().put("referee_poa_front_image", imageBean);
                ImageWrapper.applyWatermark(AppUtils.decodeUriBitmap(refereePoaFrontUri, 256, 256), "referee_poa_front_image", getActivity());
            } catch (Exception ignored) {
            }
        }

        if (refereePoaBackUri != null) {
            ImageDetailsBean imageBean = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("referee_poa_back_image");
            if (imageBean == null) imageBean = new ImageDetailsBean();
            TransactionBean.getInstance().setUpload_referee_back_poa_uri(refereePoaBackUri);
            try {
                imageBean.setImageUri(refereePoaBackUri.toString());
                tempDetails.getImageDetailsMap().put("referee_poa_back_image", imageBean);
                ImageWrapper.applyWatermark(AppUtils.decodeUriBitmap(refereePoaBackUri, 256, 256), "referee_poa_back_image", getActivity());
            } catch (Exception ignored) {
            }
        }

        if (refereePoiFrontUri != null) {
            ImageDetailsBean imageBean = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("referee_poi_front_image");
            if (imageBean == null) imageBean = new ImageDetailsBean();
            TransactionBean.getInstance().setUpload_referee_front_poi_uri(refereePoiFrontUri);
            try {
                imageBean.setImageUri(refereePoiFrontUri.toString());
                tempDetails.getImageDetailsMap().put("referee_poi_front_image", imageBean);
                ImageWrapper.applyWatermark(AppUtils.decodeUriBitmap(refereePoiFrontUri, 256, 256), "referee_poi_front_image", getActivity());
            } catch (Exception ignored) {
            }
        }

        if (refereePoiBackUri != null) {
            ImageDetailsBean imageBean = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("referee_poi_back_image");
            if (imageBean == null) imageBean = new ImageDetailsBean();
            TransactionBean.getInstance().setUpload_referee_back_poi_uri(refereePoiBackUri);
            try {
                imageBean.setImageUri(refereePoiBackUri.toString());
                tempDetails.getImageDetailsMap().put("referee_poi_back_image", imageBean);
                ImageWrapper.applyWatermark(AppUtils.decodeUriBitmap(refereePoiBackUri, 256, 256), "referee_poi_back_image", getActivity());
            } catch (Exception ignored) {
            }
        }

        if (upcCodeUri != null) {
            ImageDetailsBean imageBean = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("UPC_CODE_IMAGE");
            if (imageBean == null) imageBean = new ImageDetailsBean();
            TransactionBean.getInstance().setUpload_referee_back_poi_uri(upcCodeUri);
            try {
                imageBean.setImageUri(upcCodeUri.toString());
                tempDetails.getImageDetailsMap().put("UPC_CODE_IMAGE", imageBean);
                ImageWrapper.applyWatermark(AppUtils.decodeUriBitmap(upcCodeUri, 256, 256), "UPC_CODE_IMAGE", getActivity());
            } catch (Exception ignored) {
            }
        }

        // Referee POI images are copied from the referee POA images
        if (outstationView.poiProofView.isChecked()) {
            // When the POI-same-as-POA box is checked, the referee POI front and back take the
            // referee POA URIs. This expects "referee_poa_front_image" and
            // "referee_poa_back_image" to already be in the map. A new bean is stored each time
            // with synced and initiated false, so the copy is uploaded as a separate image.
            Uri uri1 = TransactionBean.getInstance().getUpload_referee_front_poa_uri();
            TransactionBean.getInstance().setUpload_referee_front_poi_uri(uri1);
            tempDetails = TempDetailsBean.getInstance();
            ImageDetailsBean imageBean = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("referee_poa_front_image");
            ImageDetailsBean refImageBean = new ImageDetailsBean();
            if (refImageBean.getImagePath() == null) {
                refImageBean.setImageUri(String.valueOf(TransactionBean.getInstance().getUpload_referee_front_poi_uri()));
            } else {
                refImageBean.setImageUri(imageBean.getImageUri());
            }
            // If the POA bean has no file path, the path is built from the URI's path part
            // instead.
            if (imageBean.getImagePath() == null) {
                refImageBean.setImagePath(new File(TransactionBean.getInstance().getUpload_referee_front_poi_uri().getPath()));
            } else {
                refImageBean.setImagePath(imageBean.getImagePath());
            }
            refImageBean.setImageValue(imageBean.getImageValue());
            refImageBean.setSynced(false);
            refImageBean.setInitiated(false);
            tempDetails.getImageDetailsMap().put("referee_poi_front_image", refImageBean);
            // The back side follows the same rules as the front, using the referee POA back entry.
            Uri uri2 = TransactionBean.getInstance().getUpload_referee_back_poa_uri();
            TransactionBean.getInstance().setUpload_referee_back_poi_uri(uri2);
            ImageDetailsBean backImage = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("referee_poa_back_image");
            ImageDetailsBean refBackImage = new ImageDetailsBean();
            if (backImage.getImagePath() == null) {
                refBackImage.setImageUri(String.valueOf(TransactionBean.getInstance().getUpload_referee_back_poi_uri()));
            } else {
                refBackImage.setImageUri(backImage.getImageUri());
            }
            if (backImage.getImagePath() == null) {
                refBackImage.setImagePath(new File(TransactionBean.getInstance().getUpload_referee_back_poi_uri().getPath()));
            } else {
                refBackImage.setImagePath(backImage.getImagePath());
            }
            refBackImage.setImageValue(backImage.getImageValue());
            refBackImage.setSynced(false);
            refBackImage.setInitiated(false);
            tempDetails.getImageDetailsMap().put("referee_poi_back_image", refBackImage);
        }

        // Once a face image exists, user_image points to a file named "user_image" with no
        // extension under capturedImageFile's path. This path is separate from the ".jpg" name
        // used by the watermark step.
        if (faceImagePath != null) {
            ImageDetailsBean imageBean = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("user_image");
            if (imageBean == null) imageBean = new ImageDetailsBean();
            imageBean.setImagePath(new File(capturedImageFile.getPath() + "/user_image"));
            tempDetails.getImageDetailsMap().put("user_image", imageBean);
        }

        // Returns the shared singleton, not a copy, so callers see the same map this method
        // filled.
        return tempDetails;
    }

    /**
     * Holder idiom. The static field is created when Holder is first loaded, which happens on the
     * first getGson() call, not when the fragment class loads.
     */
    private static class Holder {
        private static final Gson gson = new Gson();

        static Gson get() {
            return gson;
        }
    }
}
