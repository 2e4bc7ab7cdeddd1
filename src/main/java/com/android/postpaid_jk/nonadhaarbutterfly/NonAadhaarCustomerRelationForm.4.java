package com.android.postpaid_jk.nonadhaarbutterfly;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.zalmevex.agilelab.ekyc.repo.model.Attributes;
import com.zalmevex.agilelab.ekyc.repo.model.EkycResponseData;
import com.android.postaid_jnk.R;
import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.beans.AddressBean;
import com.android.postpaid_jk.beans.BaseImageDetailsBean;
import com.android.postpaid_jk.beans.BookYourNumberResponseBean;
import com.android.postpaid_jk.beans.CafGenrationResponseBean;
import com.android.postpaid_jk.beans.CommonLov;
import com.android.postpaid_jk.beans.CountryMetaData;
import com.android.postpaid_jk.beans.OCRResponses;
import com.android.postpaid_jk.beans.PINBean;
import com.android.postpaid_jk.beans.SelectedMyPlanBean;
import com.android.postpaid_jk.beans.TempDetailsBean;
import com.android.postpaid_jk.beans.TransactionBean;
import com.android.postpaid_jk.beans.TransactionEcafButterflyBean;
import com.android.postpaid_jk.customForm.beans.MasterLov;
import com.android.postpaid_jk.customForm.beans.MetaData;
import com.android.postpaid_jk.customForm.customerKycDetailsForm.OustationPostpaidCustomViewBtr;
import com.android.postpaid_jk.network.ButterFlyNetworkController;
import com.android.postpaid_jk.network.IWebServiceListener;
import com.android.postpaid_jk.network.RequestConfig;
import com.android.postpaid_jk.nonadhaarbutterfly.additionalDetails.CustomerAdditionalDetailsCustomViewBtr;
import com.android.postpaid_jk.nonadhaarbutterfly.bean.ImageSyncResponseBean;
import com.android.postpaid_jk.nonadhaarbutterfly.bean.PinCodeResponseBean;
import com.android.postpaid_jk.nonadhaarbutterfly.connectionDetails.ConnectionDetailsCustomViewBtr;
import com.android.postpaid_jk.nonadhaarbutterfly.customerDetails.CustomerDetailsCustomViewBtr;
import com.android.postpaid_jk.nonadhaarbutterfly.customerInfo.CustomerInfoCustomViewBtr;
import com.android.postpaid_jk.nonadhaarbutterfly.customerInfo.IFnFntUpdateView;
import com.android.postpaid_jk.nonadhaarbutterfly.familyDetails.FamilyDetailsWrapperViewBtr;
import com.android.postpaid_jk.nonadhaarbutterfly.poiPoaDetails.PoiPoaDetailsCustomViewbTR;
import com.android.postpaid_jk.other.ListController;
import com.android.postpaid_jk.other.SecurityCrypt;
import com.android.postpaid_jk.other.SiebelMasterLovEnum;
import com.android.postpaid_jk.other.db.AppDatabase;
import com.android.postpaid_jk.other.utils.AppUtils;
import com.android.postpaid_jk.plan.other.utils.CommonUtils;
import com.android.postpaid_jk.plan.other.utils.ServerUtils;
import com.android.postpaid_jk.utils.CommonUtilities;
import com.android.postpaid_jk.utils.imgUtils.IImageCallBack;
import com.android.postpaid_jk.utils.imgUtils.ImageUtil;
import com.android.postpaid_jk.utils.other.utils.CoreAppUtils;
import com.android.postpaid_jk.utils.other.utils.CoreDialogUtils;
import com.android.postpaid_jk.utils.other.utils.CoreProgressDialogUtils;
import com.google.gson.Gson;
import com.library.applicationcontroller.network.OnwebServiceListener;
import com.library.applicationcontroller.network.bean.BaseResponseVO;
import com.library.applicationcontroller.video.EyeDisabilityView;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;

/**
 * Form fragment for a non-Aadhaar customer journey; it wires the section views, reacts to network
 * callbacks and keeps journey state in TransactionBean and TransactionEcafButterflyBean
 * singletons, so changes here are visible to other screens.
 */
public class NonAadhaarCustomerRelationForm extends Fragment implements View.OnClickListener,DatePickerDialog.OnDateSetListener, IWebServiceListener, OnwebServiceListener, IFnFntUpdateView, IImageCallBack, FamilyDetailsWrapperViewBtr.ViewCommunicator , EkycButterflyCustomViewBtr.TapToScanListener{

    CustomerInfoCustomViewBtr customerInfoView;
    PoiPoaDetailsCustomViewbTR poiPoaDetailsView;
    ConnectionDetailsCustomViewBtr connectionDetailsView;
    CustomerDetailsCustomViewBtr customerDetailsView;
    RelativeLayout containerLayout;
    private CustomerAdditionalDetailsCustomViewBtr additionalDetailsView;
    private OustationPostpaidCustomViewBtr outstationView;
    private EyeDisabilityView eyeDisabilityView;
    private FamilyDetailsWrapperViewBtr familyDetailsView;
    private EkycButterflyCustomViewBtr ekycView;
    private boolean faceMatched, isLoaded;
    private AddressBean firstAddress, correspondenceAddress2;
    private File capturedImageFile;
    private Location currentLocation;
    private MetaData metaData;
    private boolean hasReference, isDocumentRequired2, correspondencePincodePending, isLocalPinCodePresent;
    private SelectedMyPlanBean selectedPlan;
    private String countryName;
    private CommonLov selectedLov;

    private ImageUtil imageUtil;
    private String currentImageKey;
    public AlertDialog activeDialog;
    public View.OnClickListener emptyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };
    public boolean dialogSuppressed = false;
    /**
     * Shows nothing when dialogs are suppressed or the activity is finishing, so a late network
     * callback cannot open a dialog on a dying window. The dialog is not cancelable, so the user
     * must press a button.
     */
    private void showDialog(Activity context, String msg, String positiveBtnText, String negativeBtnText, final DialogInterface.OnClickListener positiveListener, final DialogInterface.OnClickListener negativeListener) {
        if(dialogSuppressed || context.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!com.android.postpaid_jk.utils.other.utils.CoreAppUtils.isNullOrEmpty(msg)) {
            builder.setMessage(msg);
        }
        if (positiveListener != null) {
            builder.setPositiveButton(positiveBtnText, positiveListener);
        } else {
            builder.setPositiveButton(positiveBtnText, null);
        }

        // The negative button is added only when both its text and listener are given; an empty
        // string with a null listener, as used for single-button alerts, yields an OK-only dialog.
        if (negativeBtnText != null && negativeListener != null ) {
            builder.setNegativeButton(negativeBtnText, negativeListener);
        }
        builder.setCancelable(false);
        // Keeps the shown dialog so other code can dismiss it later; a newer dialog replaces the
        // reference without closing the older one.
        activeDialog = builder.show();

    }

    /**
     * Offers OCR as a fallback when QR data could not be read. The image paths are built as the
     * photo directory plus a fixed key, e.g. "<dir>/poa_front_image", and must match the keys the
     * images were saved under.
     */
    private void showOcrScanPrompt(final boolean isPoa, final CommonLov lov)
    {
        String msg = "Unable to QR data. Do you want to perform OCR scan?";
        CoreDialogUtils.showConfirmation(getActivity(), msg, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(isPoa){
                    NonAadhaarCustomerRelationForm.getOcrScanManager(NonAadhaarCustomerRelationForm.this).startOcrScan(lov.getName(), NonAadhaarCustomerRelationForm.getPhotoFile(NonAadhaarCustomerRelationForm.this).getPath()  + "/" + "poa_front_image",
                            NonAadhaarCustomerRelationForm.getPhotoFile(NonAadhaarCustomerRelationForm.this).getPath() + "/" + "poa_back_image");
                }
                else {
                    NonAadhaarCustomerRelationForm.getOcrScanManager(NonAadhaarCustomerRelationForm.this).startOcrScan(lov.getName(), NonAadhaarCustomerRelationForm.getPhotoFile(NonAadhaarCustomerRelationForm.this).getPath()+ "/" + "poi_front_image",
                            NonAadhaarCustomerRelationForm.getPhotoFile(NonAadhaarCustomerRelationForm.this).getPath() + "/" + "poi_back_image");
                }


            }
        });
    }

    /**
     * Returns the value of the first attribute named "PIN CODE", compared ignoring case. Returns
     * "" when the list is null or has no such entry, so callers can test for emptiness instead of
     * null.
     */
    private String getPinCodeAttribute(ArrayList<Attributes> attributes)
    {
        if(attributes!=null){
            for(Attributes item:attributes){
                if("PIN CODE".equalsIgnoreCase(item.getName())){
                    return item.getValue();
                }
            }
        }

        return "";
    }

    /**
     * Stores the master LOV, then fills the POA and POI lists, the metadata and the spinners.
     * Spinners are set up only after the LOV data is applied, so they see the new lists. Any
     * exception stops the remaining steps silently, leaving the form partly filled.
     */
    private void applyMasterLov(MasterLov masterLov) {
        try {
            metaData = masterLov.getMetaData();
            // Persists the whole LOV as JSON before anything else can fail, so the stored copy is
            // written even if a later step throws.
            AppDatabase.getInstance(getActivity()).saveUser(new Gson().toJson(masterLov), true);

            if(masterLov.getSiebelMasterLOvs().containsKey(SiebelMasterLovEnum.POA.getLovType()))
                applyPoaLov(masterLov);

            if(masterLov.getSiebelMasterLOvs().containsKey(SiebelMasterLovEnum.POI.getLovType()))
                applyPoiLov(masterLov);


            if(masterLov.getMetaData() != null) {
                applyMetaData(masterLov.getMetaData());
                // isLoaded only turns true when metadata arrives and allows local documents; it
                // gates isNepalBhutanAllowed and whether country lists are kept.
                isLoaded = masterLov.getMetaData().isLocalDocAllowed();
            }
            poiPoaDetailsView.setupSpinners();

            // On a repush journey the spinners are refilled with the earlier selections after the
            // normal setup.
            if(AppUtils.isRepushJourney()) {
                poiPoaDetailsView.populateEligibleSpinner();
                poiPoaDetailsView.populateLovSpinners(AppUtils.getCheckPassed());
            }

            if (masterLov.getDisabilitiesList() != null) {
                eyeDisabilityView.setDisabilityTypes(masterLov.getDisabilitiesList());
            }

        }catch (Exception e){
        }
    }

    /**
     * Returns every relation except "self", compared ignoring case, since a relation form needs
     * someone other than the customer. Duplicates in the source list are kept.
     */
    private List getRelationTypes(){
        ArrayList<String> arrayList = new ArrayList<>();
        List<String> relations = ListController.getInstance().getRelations();
        for(String relation:relations) {
            if(!relation.toLowerCase().equalsIgnoreCase("self")) {
                arrayList.add(relation);
            }
        }
        return arrayList;
    }

    /**
     * Copies the eKYC NAME attribute into customer details and then sets the local or outstation
     * layout. With a reference the customer is marked "OUT" and the referee container is shown;
     * otherwise "LOC" and it is hidden. The ekyc result and its attribute list must not be null.
     */
    private void applyEkycData(EkycResponseData ekycResult, boolean hasRefernce) {
        for(int i=0; i<ekycResult.getResult().getAttributes().size(); i++){
            if(ekycResult.getResult().getAttributes().get(i).getName().equalsIgnoreCase("NAME")){
                if(customerDetailsView != null){
                    customerDetailsView.setEkycPersonalData(ekycResult.getResult().getAttributes().get(i).getValue(), ekycResult.getResult().getAttributes().get(i).getEditable(),ekycResult.getResult().getAttributes().get(i).getVisible(), ekycResult.getResult());
                }
            }

        }
        if(hasRefernce) {
            this.hasReference = true;
            outstationView.setLanguage(ekycView.getLanguage());
            containerLayout.setVisibility(View.VISIBLE);
            additionalDetailsView.setSelection(1);
            customerDetailsView.setLocalAddressTitle();
            customerDetailsView.setResponse(false);
            customerDetailsView.setIsoutstation(true);
            TransactionBean.getInstance().setCustomerType("OUT");

            // The outstation prompt is skipped when a local pincode is already being restored, to
            // avoid asking again during prefill.
            if(!isLocalPinCodePresent){
                showDialog(getActivity(), "You are an outstation customer. Please enter local and referee address details", "OK", "",
                        null, null);
            }
        } else {
            hasReference = false;
            containerLayout.setVisibility(View.GONE);
            additionalDetailsView.setSelection(0);
            customerDetailsView.setResponse(false);
            customerDetailsView.setCorrespondenceAddressTitle();
            customerDetailsView.resetSameAddressCheck();
            customerDetailsView.setIsoutstation(false);
            TransactionBean.getInstance().setCustomerType("LOC");

        }
        // Restores saved address state after the layout switch, because the branches above reset
        // it. Exceptions here are swallowed so a missing view does not abort the eKYC flow.
        try {
            if (TransactionBean.getInstance().getCustomerEkycCustomerData() != null) {
                customerDetailsView.setResponse(TransactionEcafButterflyBean.getInstance().isAddressChecked());
                customerDetailsView.setOustationCheck(hasReference);
            }
            if (firstAddress != null) {
                // Tags the root view with true before the local default address is applied.
                getView().setTag(true);
                customerDetailsView.setLocalDefaultData(firstAddress);
            }
        }catch (Exception e){
        }
    }

    /**
     * Saves the base64 live photo as a file and uploads it for face matching. The progress dialog
     * is dismissed on success or save failure, but onError does nothing, so a failed upload leaves
     * the dialog showing.
     */
    private void saveLivePhoto(final String imageBase64) {
        CoreProgressDialogUtils.showProgressDialog(getActivity());
        Bitmap bitmap = AppUtils.decodeBase64Bitmap(imageBase64);
        final File uncropped = new File(capturedImageFile.getPath() + "/UNCROPPED_USER_IMAGE");
        if (AppUtils.saveBitmapWithExif(bitmap, uncropped, null)) {
            resetImageDetails("UNCROPPED_USER_IMAGE");
            uploadImage(uncropped, "live_photo", "UNCROPPED_USER_IMAGE", new OnwebServiceListener() {
                @Override
                public void onSuccess(BaseResponseVO response) {
                    CoreProgressDialogUtils.dismissProgressDialog(getActivity());
                    ImageSyncResponseBean imageSyncResponseBean = (ImageSyncResponseBean) response;
                    // Any of "Success", "200" or "image-success001", compared ignoring case,
                    // counts as a successful upload. The face-match flag is read only after that.
                    if (imageSyncResponseBean.getStatus().getCode().equalsIgnoreCase("Success") || imageSyncResponseBean.getStatus().getCode().equalsIgnoreCase("200") || imageSyncResponseBean.getStatus().getCode().equalsIgnoreCase("image-success001")) {
                        if (imageSyncResponseBean.getResult().isIs_FACE_MATCHED()) {
                            NonAadhaarCustomerRelationForm.processCapturedImage(NonAadhaarCustomerRelationForm.this, "user_image", imageBase64, "live_photo");
                        } else {
                            // Clears the captured photo on a face mismatch so it cannot be
                            // submitted.
                            customerInfoView.clearUserImage();
                            CoreDialogUtils.showAlert(getActivity(), imageSyncResponseBean.getResult().getFaceAuthMessage());
                        }
                    } else {
                        CoreDialogUtils.showAlert(getActivity(), imageSyncResponseBean.getStatus().getMessage());
                    }
                }

                @Override
                public void onError(int errorCode, String errorMessage, Object returnObject) {

                }
            });
        } else {
            CoreProgressDialogUtils.dismissProgressDialog(getActivity());
            CoreDialogUtils.showAlert(getActivity(), "Problem in saving image. Please try again");
        }
    }

    /**
     * Reformats a dd/MM/yyyy string back into dd/MM/yyyy, e.g. "5/3/2020" becomes "05/03/2020". A
     * string that does not parse leaves date null and format then throws.
     */
    private String formatDate(String input){
        DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Date date = null;
        try {
            date = sdf.parse(input);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return sdf.format(date);
    }

    /**
     * Handles the number-booking status. When proceedForNumberSelection is "false" the number
     * counts as reserved: the price is encrypted with the number, and completion is broadcast as
     * "number_notify". Any other value clears the chosen MSISDN and shows the server message.
     */
    private void handleBookNumberResponse(BookYourNumberResponseBean responseBean){
        if (!CommonUtils.isInvalidResponse(responseBean)) {
            if (ServerUtils.isSuccess(responseBean)) {
                if (CommonUtilities.isNotEmpty(responseBean.getSuccessResponse().getProceedForNumberSelection()) &&  responseBean.getSuccessResponse().getProceedForNumberSelection().equalsIgnoreCase("false")) {
                    TransactionBean transactionBean2 = TransactionBean.getInstance();
                    transactionBean2.setViewId(responseBean.getSuccessResponse().getViewId());
                    transactionBean2.setNumberAmountEncrypted(SecurityCrypt.encrypt(String.valueOf(responseBean.getSuccessResponse().getPrice()), responseBean.getSuccessResponse().getNumber()));
                    transactionBean2.setReserved(true);
                    transactionBean2.setNumberType(responseBean.getSuccessResponse().getNumberType());
                    connectionDetailsView.hideSendButtons();
                    Intent intent = new Intent("com.zalmevex.agilelab.ecaf.module.completion");
                    Bundle bundle = new Bundle();
                    bundle.putString("module_notify_type", "number_notify");
                    intent.putExtras(bundle);
                    LocalBroadcastManager.getInstance(requireContext()).d(intent);
                } else {
                    connectionDetailsView.clearSelectedMsisdn();
                    CoreDialogUtils.showAlert(getActivity(), responseBean.getSuccessResponse().getProceedForNumberSelectionMessage());
                }
            } else {
                String mgs = responseBean.getErrorResponse().getDescription();
                CommonUtils.showErrorDialog(getActivity(), mgs, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Code 2001 is passed to the host callback when the user acknowledges the
                        // error.
                        MyApplication.getInstance().getCallBack().bundleData(2001, null);
                    }
                });
            }
        } else {
            CommonUtils.showErrorDialog(getActivity(), "Invalid response  from server", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    MyApplication.getInstance().getCallBack().bundleData(2001, null);
                }
            });
        }
    }

    /**
     * After a successful CAF generation the CAF number is stored and the form refreshed. A "Mitra"
     * customer mobile value reloads the master LOV instead of checking number booking. The booking
     * check runs only when the sub-order has a number booking with an order id.
     */
    private void handleCafResponse(CafGenrationResponseBean cafGenrationResponseBean) {
        if (!CommonUtils.isInvalidResponse(cafGenrationResponseBean)) {
            if (ServerUtils.isSuccess(cafGenrationResponseBean)) {
                getView().findViewById(R.id.B0).setVisibility(View.VISIBLE);
                TransactionEcafButterflyBean.getInstance().setCafNum(cafGenrationResponseBean.getSuccessResponse().getCafNumber());
                refreshForm();
                if(com.library.applicationcontroller.validateUtils.CommonUtilities.isValidString(MyApplication.getInstance().getCustomerMobile())&&MyApplication.getInstance().getCustomerMobile().equalsIgnoreCase("Mitra")){
                    try{
                        fetchMasterLov();
                    }catch(Exception e){
                    }
                }
                else if (TransactionBean.getInstance().getSubOrderList() != null &&TransactionBean.getInstance().getSubOrderList().getNumberBooking()!=null&& com.library.applicationcontroller.validateUtils.CommonUtilities.isValidString(TransactionBean.getInstance().getSubOrderList().getNumberBooking().getOrderId())) {
                    try {
                        CoreProgressDialogUtils.showProgressDialog(getActivity());
                        new ButterFlyNetworkController(getActivity()).requestBookNumber(RequestConfig.BOOK_YOUR_NUMBER_STATUS, TransactionBean.getInstance().getSelectedMSISDN(),
                                TransactionBean.getInstance().getSubOrderList().getNumberBooking().getSubOrderId(),
                                TransactionBean.getInstance().getSubOrderList().getNumberBooking().getOrderId(),
                                TransactionBean.getInstance().getSubOrderList().getNumberBooking().getRequestId(), this);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                String mgs = cafGenrationResponseBean.getErrorResponse().getDescription();
                CommonUtils.showErrorDialog(getActivity(), mgs, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MyApplication.getInstance().getCallBack().bundleData(2001, null);
                    }
                });
            }
        } else {
            CommonUtils.showErrorDialog(getActivity(), "Invalid response  from server", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    MyApplication.getInstance().getCallBack().bundleData(2001, null);
                }
            });
        }
    }

    /**
     * Handles the correspondence pincode lookup. A "Select City" placeholder is inserted at index
     * 0, so real cities start at index 1. Outstation pincodes are rejected here because the
     * correspondence address must be local.
     */
    private void handleCorrespondencePinCodeResponse(PinCodeResponseBean pinCodeResponseBean)
    {
        if (!CommonUtils.isInvalidResponse(pinCodeResponseBean)) {
            if (ServerUtils.isSuccess(pinCodeResponseBean)) {
                final ArrayList<PINBean> items = pinCodeResponseBean.getSuccessResponse().getPinCodeList();
                PINBean slectBean = new PINBean();
                slectBean.setCityName("Select City");
                items.add(0, slectBean);

                if(pinCodeResponseBean.getSuccessResponse().isOutstation()){
                    CoreDialogUtils.showAlert(getActivity(), "Sorry! This is an outstation pincode. Please enter a local pincode.");
                    customerDetailsView.clearStateAndDistrict();

                }
                else {
                    customerDetailsView.setCorrespondancePincode(items);
                }
                try {
                    // When restoring saved data, the stored city is selected after the list is
                    // loaded, because it cannot be selected earlier.
                    if(correspondencePincodePending){
                        customerDetailsView.setCorrospondanceCity(firstAddress.getCityName());

                    }
                }catch (Exception e){
                }
            } else {
                String mgs = pinCodeResponseBean.getErrorResponse().getDescription();
                CommonUtils.showErrorDialog(getActivity(), mgs, null);
                customerDetailsView.clearStateAndDistrict();
            }
            // The pending flag is cleared after any valid response so the restore runs only once.
            // It stays set when the response is invalid.
            correspondencePincodePending = false;
        }
    }

    /**
     * Fills the document number with spaces removed, e.g. " AB 12 34" becomes "AB1234", then fills
     * customer fields. The POA type must already be chosen, or getId throws.
     */
    void applyOcrResponse(OCRResponses responses)
    {
        if(responses.getResult()==null)
            return;

        if(CommonUtilities.isNotEmpty(responses.getResult().getDocumentNo()))
            poiPoaDetailsView.setDataFetchedFromOCR(CommonUtilities.isNotEmpty(responses.getResult().getDocumentNo()) ? responses.getResult().getDocumentNo().trim().replaceAll(" ","") :"");

        customerDetailsView.fillFromOcrResult(responses.getResult(), poiPoaDetailsView.getPoaType().getId());
    }

    /**
     * Handles the local pincode lookup. An outstation pincode shows the referee section and
     * selection 1; a local pincode hides it and selects 0. The list again gets a "Select City"
     * entry at index 0.
     */
    public void handleLocalPinCodeResponse(PinCodeResponseBean pinCodeResponseBean) {
        if (!CommonUtils.isInvalidResponse(pinCodeResponseBean)) {
            if (ServerUtils.isSuccess(pinCodeResponseBean)) {
                if (pinCodeResponseBean.getSuccessResponse().isOutstation()) {
                    hasReference = true;
                    containerLayout.setVisibility(View.VISIBLE);
                    additionalDetailsView.setSelection(1);
                    customerDetailsView.setResponse(false);
                    if(!isLocalPinCodePresent) {
                        CoreDialogUtils.showAlert(getActivity(), "You are an outstation customer. Please enter local and referee address details");
                        customerDetailsView.clearStateAndDistrict();
                    }
                } else {
                    hasReference = false;
                    containerLayout.setVisibility(View.GONE);
                    additionalDetailsView.setSelection(0);
                    customerDetailsView.setResponse(true);
                }
                final ArrayList<PINBean> items = pinCodeResponseBean.getSuccessResponse().getPinCodeList();
                PINBean slectBean = new PINBean();
                slectBean.setCityName("Select City");
                items.add(0, slectBean);
                customerDetailsView.setPincode(items);
                try {
                    // During restore, the saved address check, city and outstation flag are
                    // reapplied after the list is set, then the flag is cleared so later lookups
                    // act normally.
                    if(isLocalPinCodePresent){
                        customerDetailsView.setResponse(TransactionEcafButterflyBean.getInstance().isAddressChecked());
                        customerDetailsView.setLocalCity(correspondenceAddress2.getCityName());
                        customerDetailsView.setOustationCheck(hasReference);

                    }
                }catch (Exception e){
                }
            } else {
                String mgs = pinCodeResponseBean.getErrorResponse().getDescription();
                CommonUtils.showErrorDialog(getActivity(), mgs, null);
                customerDetailsView.clearStateAndDistrict();
            }
            isLocalPinCodePresent = false;
        }
    }
    /**
     * True only when the remote config enables Nepal/Bhutan and the loaded metadata allows local
     * documents.
     */
    public boolean isNepalBhutanAllowed(){
        return MyApplication.getInstance().getPosPaidRequest().isEnableNepalBhutanPostpaid() && isLoaded;
    }

    /**
     * True only when the selected country has a document list key in the metadata. When isLoaded
     * is false the countries are cleared first, so the result is false.
     */
    public boolean isDocListAvailable() {
        boolean isAvailable = false;

        if (isNepalBhutanAllowed()) {
            if (metaData == null) {
                metaData = ListController.getInstance().getMetaData();
            }

            if(!isLoaded){
                metaData.setCountries(null);
            }

            String listKey = null;
            MetaData mt = metaData;

            // Look up the document list key of the selected country
            if (mt != null) {

                // getCountries() is iterated without a null check; the setCountries(null) call
                // above makes this throw whenever isLoaded is false.
                for (CountryMetaData data : mt.getCountries()) {
                    if (data.getName().equals(countryName)) {
                        listKey = data.getDocListKey();
                        break;
                    }
                }
            }
            isAvailable = (listKey != null);
        }

        return isAvailable;
    }

    /**
     * Network callback for image sync. For "user_image", liveness is checked first, then the UIDAI
     * score, and only then is the image marked verified and synced. OCR auto-fill is tried after
     * every successful sync, whichever image was synced.
     */
    @Override
    public void onSuccess(BaseResponseVO response) {
        CoreProgressDialogUtils.dismissProgressDialog(getActivity());
        if (response instanceof ImageSyncResponseBean) {
            ImageSyncResponseBean imageSyncResponseBean = (ImageSyncResponseBean) response;
            // Here only "Success" and "200" are accepted, unlike the live-photo upload which also
            // accepts "image-success001".
            if (!imageSyncResponseBean.getStatus().getCode().equalsIgnoreCase("Success")
                    && !imageSyncResponseBean.getStatus().getCode().equalsIgnoreCase("200")) {
                CoreDialogUtils.showAlert(getActivity(), imageSyncResponseBean.getStatus().getMessage());
            } else {
                if (CommonUtilities.isNotEmpty(currentImageKey) && currentImageKey.equalsIgnoreCase("user_image")) {
                    if (!isLivenessPassed(imageSyncResponseBean)) {
                        CoreDialogUtils.showAlert(getActivity(),
                                imageSyncResponseBean.getResult().getFaceAuthResults().getLIVENESS().getFaceAuthMessage());
                    } else if (!isUidaiScoreMatched(imageSyncResponseBean)) {
                        CoreDialogUtils.showAlert(getActivity(),
                                imageSyncResponseBean.getResult().getFaceAuthResults().getUidaiScore().getFaceAuthMessage());
                    } else {
                        faceMatched = isFaceMatched(imageSyncResponseBean);
                        customerInfoView.markUserImageVerified();
                        BaseImageDetailsBean imageDetailsBean = (BaseImageDetailsBean) TempDetailsBean.getInstance()
                                .getImageDetailsMap().get(currentImageKey);
                        imageDetailsBean.setSynced(true);
                        // Clearing the image task after syncing keeps the image from being
                        // uploaded again.
                        imageDetailsBean.setImageTask(null);
                        String transactionId = imageSyncResponseBean.getResult().getTransactionId();
                        TransactionBean.getInstance().setTransactionIdParam(transactionId);
                    }
                }
                requestOcrAutoPopulate();
            }
        }
    }

    /**
     * Runs only when OCR scanning is enabled and the POA type is the Aadhaar card.
     */
    void requestOcrAutoPopulate() {
        if (!MyApplication.getInstance().getPosPaidRequest().getOCRScanningPostpaid()) {
            return;
        }
        if (poiPoaDetailsView.getPoaType() != null && poiPoaDetailsView.getPoaType().getName().equalsIgnoreCase("Uid Card (Adhaar Card)")) {
            BaseImageDetailsBean frontImage = (BaseImageDetailsBean) TempDetailsBean.getInstance().getImageDetailsMap()
                    .get("poa_front_image");
            BaseImageDetailsBean backImage = (BaseImageDetailsBean) TempDetailsBean.getInstance().getImageDetailsMap()
                    .get("poa_back_image");
            // Run OCR only once both sides of the card are synced
            if (frontImage != null && backImage != null && frontImage.isSynced() && backImage.isSynced()) {
                CoreProgressDialogUtils.showProgressDialogWithMessage(getActivity(), "Please wait, Auto-Populating details");
                new ButterFlyNetworkController(getActivity())
                        .requestOcrScan(RequestConfig.OCR_SCAN, this, MyApplication.getInstance().getPosPaidRequest().getInteractionId(), "poa_front_image",
                        "poa_back_image", poiPoaDetailsView.getPoaType().getName());
            }
        }
    }

}
