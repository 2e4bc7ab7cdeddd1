package com.android.postpaid_jk.nonadhaarbutterfly;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import com.android.postaid_jnk.R;
import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.activites.ChooseButterflyNumberActivity;
import com.android.postpaid_jk.beans.BaseImageDetailsBean;
import com.android.postpaid_jk.beans.ImageDetailsBean;
import com.android.postpaid_jk.beans.SelectedMyPlanBean;
import com.android.postpaid_jk.beans.TempDetailsBean;
import com.android.postpaid_jk.beans.TransactionBean;
import com.android.postpaid_jk.customForm.ProofDocumentViewRefereePostpaid;
import com.android.postpaid_jk.customForm.customerKycDetailsForm.OustationPostpaidCustomViewBtr;
import com.android.postpaid_jk.network.ButterFlyNetworkController;
import com.android.postpaid_jk.network.IWebServiceListener;
import com.android.postpaid_jk.network.RequestConfig;
import com.android.postpaid_jk.nonadhaarbutterfly.additionalDetails.CustomerAdditionalDetailsCustomViewBtr;
import com.android.postpaid_jk.nonadhaarbutterfly.connectionDetails.ConnectionDetailsCustomViewBtr;
import com.android.postpaid_jk.nonadhaarbutterfly.customerDetails.CustomerDetailsCustomViewBtr;
import com.android.postpaid_jk.nonadhaarbutterfly.customerInfo.CustomerInfoCustomViewBtr;
import com.android.postpaid_jk.nonadhaarbutterfly.customerInfo.IFnFntUpdateView;
import com.android.postpaid_jk.nonadhaarbutterfly.familyDetails.FamilyDetailsWrapperViewBtr;
import com.android.postpaid_jk.nonadhaarbutterfly.fnFntDetails.FnFntDetailsCustomViewBtr;
import com.android.postpaid_jk.nonadhaarbutterfly.payment.CustomerPaymentCustomViewBtr;
import com.android.postpaid_jk.nonadhaarbutterfly.poiPoaDetails.PoiPoaDetailsCustomViewbTR;
import com.android.postpaid_jk.other.utils.AppUtils;
import com.android.postpaid_jk.plan.PlanActivity;
import com.android.postpaid_jk.utils.CameraUtil;
import com.android.postpaid_jk.utils.CommonUtilities;
import com.android.postpaid_jk.utils.imgUtils.IImageCallBack;
import com.android.postpaid_jk.utils.imgUtils.ImageUtil;
import com.android.postpaid_jk.utils.other.utils.CoreDialogUtils;
import com.android.postpaid_jk.utils.other.utils.CoreProgressDialogUtils;
import com.library.applicationcontroller.network.OnwebServiceListener;
import com.library.applicationcontroller.utils.SimpleScannerActivity;
import com.library.applicationcontroller.video.EyeDisabilityView;

import java.io.File;

import kotlin.Pair;

import org.json.JSONException;

/**
 * Fragment for the non-Aadhaar customer relation form. It acts as click handler, date-picker
 * callback, web-service listener and image callback for its child section views, so one instance
 * takes every event those sections send back.
 */
public class NonAadhaarCustomerRelationForm extends Fragment implements View.OnClickListener, DatePickerDialog.OnDateSetListener, IWebServiceListener, OnwebServiceListener, IFnFntUpdateView, IImageCallBack, FamilyDetailsWrapperViewBtr.ViewCommunicator, EkycButterflyCustomViewBtr.TapToScanListener {

    View rootView;
    public AlertDialog activeDialog;
    public boolean dialogSuppressed = false;

    /* Views */
    CustomerInfoCustomViewBtr customerInfoView;
    CustomerDetailsCustomViewBtr customerDetailsView;
    ConnectionDetailsCustomViewBtr connectionDetailsView;
    PoiPoaDetailsCustomViewbTR poiPoaDetailsView;

    private FnFntDetailsCustomViewBtr fnFntDetailsView;
    private FamilyDetailsWrapperViewBtr familyDetailsView;
    private ImageUtil imageUtil;
    private OustationPostpaidCustomViewBtr outstationView;
    private CustomerAdditionalDetailsCustomViewBtr additionalDetailsView;
    private EkycButterflyCustomViewBtr ekycView;
    private EyeDisabilityView eyeDisabilityView;
    private CustomerPaymentCustomViewBtr paymentView;

    private boolean hasReference;
    private String countryName;
    private boolean faceMatched;
    private TempDetailsBean tempDetails;
    private SelectedMyPlanBean selectedPlan;
    private boolean isDocumentRequired = false;
    private boolean isDocumentRequired2;

    private View lastClickedView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.I, container, false);
        return rootView;
    }


    @Override
    public void onClick(View v) {
        // The clicked view is kept so onDateSet knows which EditText to fill. The capture flag is
        // reset on every click, and only the POA/POI branches turn it back on, from the QR-enabled
        // setting.
        lastClickedView = v;
        imageUtil.setCaptureFlag(false);
        refreshLocation();

        if (v.getId() == R.id.O) {
            AppUtils.hideKeyboard(getActivity());
            Intent intent = new Intent(getActivity(), PlanActivity.class);

            if (selectedPlan != null) {
                intent.putExtra("selectedplan", selectedPlan);
            }
            // The vanity extra is only added for a flag of "Y", ignoring case. A null flag or null
            // parameters leave it out.
            if (MyApplication.getInstance().getOtherParameters() != null) {

                if (MyApplication.getInstance().getOtherParameters().getVanityFlag() != null) {
                    if (MyApplication.getInstance().getOtherParameters().getVanityFlag().equalsIgnoreCase("Y")) {
                        intent.putExtra("is_vanity_number", true);
                    }
                }
            }
            startActivityForResult(intent, 1);
        } else if (v.getId() == R.id.N) {
            // Choosing a new number clears any earlier parent-consent verification.
            TransactionBean.getInstance().setParentConsentVerified(false);
            AppUtils.hideKeyboard(getActivity());
            Intent intent = new Intent(getActivity(), ChooseButterflyNumberActivity.class);
            intent.putExtra("is_back_enable", true);
            startActivityForResult(intent, 2);
        } else if (v.getId() == R.id.n4) {
            Intent intent = new Intent(getActivity(), SimpleScannerActivity.class);
            startActivityForResult(intent, 101);
        } else if (v.getId() == R.id.Q4) {
            // isDocumentRequired2 picks between the in-app capture via imageUtil and the plain
            // camera intent. Both paths use the same request code, so the result handling has to
            // accept either source.
            if (isDocumentRequired2) {
                imageUtil.startImageCapture(201, "mnp_image.jpg", "mnp_image", "mnp_image", "mnp_image", this);
            } else {
                CameraUtil.startCameraForResult(this, 201);
            }

        } else if (v.getId() == R.id.E4) {
            if (isDocumentRequired2) {
                imageUtil.startImageCapture(204, "corporate_letter_image.jpg", "corporate_letter_image", "corporate_letter_image", "corporate_letter_image", this);
            } else {
                CameraUtil.startCameraForResult(this, 204);
            }

        } else if (v.getId() == R.id.S4) {
            if (isDocumentRequired2)
                imageUtil.startImageCapture(206, "reconnection_letter_image.jpg", "reconnection_letter_image", "reconnection_letter_image", "reconnection_letter_image", this);
            else
                CameraUtil.startCameraForResult(this, 206);
        } else if (v.getId() == R.id.U4) {
            if (isDocumentRequired2) {
                imageUtil.startImageCapture(205, "UPC_CODE_IMAGE.jpg", "UPC_CODE_IMAGE", "UPC_CODE_IMAGE", "UPC_CODE_IMAGE", this);
            } else {
                CameraUtil.startCameraForResult(this, 205);
            }
        } else if (v.getId() == R.id.m4) {
            Intent intent = new Intent(getContext(), SimpleScannerActivity.class);
            startActivityForResult(intent, 102);
        } else if (v.getId() == R.id.l4) {
            startBarcodeScan(103);
        } else if (v.getId() == R.id.L4) {
            // do face match
            if (MyApplication.getInstance().getPosPaidRequest().isAadhaarJourney() && !ekycView.isEkycCompleted()) {
                Toast.makeText(getActivity(), "Please complete ekyc of customer first", Toast.LENGTH_LONG).show();
                return;
            }
            // With no eye-disability view, the face scan starts without video. Otherwise the
            // view's validation decides, and its reason is shown on failure.
            if (eyeDisabilityView != null) {
                Pair<Boolean, String> pair = eyeDisabilityView.validateWithReason();

                if (pair.getFirst()) {
                    startFaceScan(eyeDisabilityView.isVideoRequired());
                } else {
                    // show validation error
                    CoreDialogUtils.showMessage(getActivity(), pair.getSecond());
                }
            } else {
                startFaceScan(false);
            }


        } else if (v.getId() == R.id.o4) {
            // A POA capture needs a doc type chosen first. "select" is the placeholder, ignoring
            // case.
            if (poiPoaDetailsView.getPOAAddressName() != null && !poiPoaDetailsView.getPOAAddressName().equalsIgnoreCase("select")) {
                if (isDocumentRequired2) {
                    imageUtil.setCaptureFlag(MyApplication.getInstance().getPosPaidRequest().isQrEnabled());
                    imageUtil.startImageCapture(302, "poa_front_image.jpg", "poa_front_image", "poa_front_image", poiPoaDetailsView.getPOAAddressName(), this);
                } else
                    CameraUtil.startCameraForResult(this, 302);
            } else {
                Toast.makeText(getActivity(), "Please select POA doc type", Toast.LENGTH_SHORT).show();
            }

        } else if (v.getId() == R.id.i4) {

            // The POA back check tests getPOA_FRONT_IMAGE() for the placeholder, while the capture
            // label uses getPOAAddressName().
            if (poiPoaDetailsView.getPOA_FRONT_IMAGE() != null && !poiPoaDetailsView.getPOA_FRONT_IMAGE().equalsIgnoreCase("select")) {
                if (isDocumentRequired2) {
                    imageUtil.setCaptureFlag(MyApplication.getInstance().getPosPaidRequest().isQrEnabled());
                    imageUtil.startImageCapture(303, "poa_back_image.jpg", "poa_back_image", "poa_back_image", poiPoaDetailsView.getPOAAddressName(), this);
                } else
                    CameraUtil.startCameraForResult(this, 303);
            } else {
                Toast.makeText(getActivity(), "Please select POA doc type", Toast.LENGTH_SHORT).show();
            }

        } else if (v.getId() == R.id.p4) {
            if (poiPoaDetailsView.getPOIAddressName() != null && !poiPoaDetailsView.getPOIAddressName().equalsIgnoreCase("select")) {
                if (isDocumentRequired2) {
                    imageUtil.setCaptureFlag(MyApplication.getInstance().getPosPaidRequest().isQrEnabled());
                    imageUtil.startImageCapture(304, "poi_front_image.jpg", "poi_front_image", "poi_front_image", poiPoaDetailsView.getPOIAddressName(), this);
                } else
                    CameraUtil.startCameraForResult(this, 304);
            } else {
                Toast.makeText(getActivity(), "Please select POI doc type", Toast.LENGTH_SHORT).show();
            }

        } else if (v.getId() == R.id.j4) {
            if (poiPoaDetailsView.getPOIAddressName() != null && !poiPoaDetailsView.getPOIAddressName().equalsIgnoreCase("select")) {
                if (isDocumentRequired2) {
                    imageUtil.setCaptureFlag(MyApplication.getInstance().getPosPaidRequest().isQrEnabled());
                    imageUtil.startImageCapture(305, "poi_back_image.jpg", "poi_back_image", "poi_back_image", poiPoaDetailsView.getPOIAddressName(), this);
                } else
                    CameraUtil.startCameraForResult(this, 305);
            } else {
                Toast.makeText(getActivity(), "Please select POI doc type", Toast.LENGTH_SHORT).show();
            }

        } else if (v.getId() == R.id.r4) {
            if (isDocumentRequired2)
                imageUtil.startImageCapture(310, "visa_image.jpg", "visa_image", "visa_image", "visa_image", this);
            else
                CameraUtil.startCameraForResult(this, 310);
        } else if (v.getId() == R.id.s4) {
            if (isDocumentRequired2)
                imageUtil.startImageCapture(315, "visa_back_image.jpg", "visa_back_image", "visa_back_image", "visa_back_image", this);
            else
                CameraUtil.startCameraForResult(this, 315);
        } else if (v.getId() == R.id.D4) {
            if (isDocumentRequired2)
                imageUtil.startImageCapture(202, "correspondence_front_image.jpg", "correspondence_front_image", "correspondence_front_image", "correspondence_front_image", this);
            else
                CameraUtil.startCameraForResult(this, 202);
        } else if (v.getId() == R.id.C4) {
            if (isDocumentRequired2)
                imageUtil.startImageCapture(203, "correspondence_back_image.jpg", "correspondence_back_image", "correspondence_back_image", "correspondence_back_image", this);
            else
                CameraUtil.startCameraForResult(this, 203);
        } else if (v.getId() == R.id.q4) {
            if (isDocumentRequired2)
                imageUtil.startImageCapture(320, "pwd_front_image.jpg", "pwd_front_image", "pwd_front_image", "pwd_front_image", this);
            else
                CameraUtil.startCameraForResult(this, 320);
        } else if (v.getId() == R.id.k4) {
            if (isDocumentRequired2)
                imageUtil.startImageCapture(321, "pwd_back_image.jpg", "pwd_back_image", "pwd_back_image", "pwd_back_image", this);
            else
                CameraUtil.startCameraForResult(this, 321);
        } else if (v.getId() == R.id.I) {
            scanPoaDocument();
        } else if (v.getId() == R.id.q5) {
            // The submit sequence below runs in order and stops at the first failure, so later
            // sections are never validated while an earlier one fails. eyeDisabilityView must not
            // be null here, unlike in the face-scan branch.
            if (!eyeDisabilityView.validate()) {
                return;
            }
            // The user photo must be present and already synced before any form checks run.
            if (TempDetailsBean.getInstance().getImageDetailsMap().get("user_image") == null
                    || !((BaseImageDetailsBean) TempDetailsBean.getInstance().getImageDetailsMap().get("user_image")).isSynced()) {
                Toast.makeText(getActivity(), "Please captured correct user image", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!customerInfoView.validateInputs()) {
                return;
            }
            if (hasReference) {
                if (MyApplication.getInstance().getPosPaidRequest().isPostpaidRefereeProofEnabled() && !outstationView.poaProofView.isValidInput()) {

                    return;
                } else if (MyApplication.getInstance().getPosPaidRequest().isPostpaidRefereeProofEnabled() && !outstationView.poiProofView.isSameChecked() && outstationView.poaProofView.getSelectedProofType() != null
                        && outstationView.poiProofView.getSelectedProofType() != null
                        && !outstationView.poaProofView.getSelectedProofType().getId().equalsIgnoreCase(outstationView.poiProofView.getSelectedProofType().getId())) {
                    // When POA and POI proof types differ, the two proof numbers must still
                    // differ. They are compared without whitespace and ignoring case, so "AB 12"
                    // and "ab12" count as the same number.
                    if (ProofDocumentViewRefereePostpaid.isNotEmpty(outstationView.poaProofView.getProofDocumentData().getProofNumber())
                            && ProofDocumentViewRefereePostpaid.isNotEmpty(outstationView.poiProofView.getProofDocumentData().getProofNumber())
                            && outstationView.poaProofView.getProofDocumentData().getProofNumber().replaceAll("\\s", "").equalsIgnoreCase(outstationView.poiProofView.getProofDocumentData().getProofNumber().replaceAll("\\s", ""))) {
                        Toast.makeText(getActivity(), "You have selected different POA and POI type, please enter different POA and POI proof number", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                if (MyApplication.getInstance().getPosPaidRequest().isPostpaidRefereeProofEnabled() && !outstationView.poiProofView.isSameChecked() && !outstationView.poiProofView.isValidInput()) {
                    return;
                }

                // Without referee-proof mode, both referee POA and POI are always validated,
                // whatever the "same" checkbox says.
                if (!MyApplication.getInstance().getPosPaidRequest().isPostpaidRefereeProofEnabled()) {
                    if (!outstationView.poaProofView.isValidInput()) {
                        return;
                    }
                    if (!outstationView.poiProofView.isValidInput()) {
                        return;
                    }
                }

                // Under referee-proof mode, in non-Aadhaar journeys no customer POA/POI number may
                // equal any referee POA/POI number. Cases are ignored. The first check here has no
                // empty guard, so getPOANumber() must not be null.
                if (MyApplication.getInstance().getPosPaidRequest().isPostpaidRefereeProofEnabled()) {
                    if (!MyApplication.getInstance().getPosPaidRequest().isAadhaarJourney() && poiPoaDetailsView.getPOANumber().equalsIgnoreCase(outstationView.poaProofView.getProofImageNumber())) {
                        Toast.makeText(requireContext(), "Customer POA and referee POA cannot be same", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!MyApplication.getInstance().getPosPaidRequest().isAadhaarJourney() && ProofDocumentViewRefereePostpaid.isNotEmpty(poiPoaDetailsView.getPOINumber()) &&
                            ProofDocumentViewRefereePostpaid.isNotEmpty(outstationView.poiProofView.getProofImageNumber()) && poiPoaDetailsView.getPOINumber().equalsIgnoreCase(outstationView.poiProofView.getProofImageNumber())) {
                        Toast.makeText(requireContext(), "Customer POI and referee POI cannot be same", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!MyApplication.getInstance().getPosPaidRequest().isAadhaarJourney() && ProofDocumentViewRefereePostpaid.isNotEmpty(poiPoaDetailsView.getPOINumber()) &&
                            ProofDocumentViewRefereePostpaid.isNotEmpty(outstationView.poaProofView.getProofImageNumber()) && poiPoaDetailsView.getPOINumber().equalsIgnoreCase(outstationView.poaProofView.getProofImageNumber())) {
                        Toast.makeText(requireContext(), "Customer POI and referee POA can not be same", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!MyApplication.getInstance().getPosPaidRequest().isAadhaarJourney() && ProofDocumentViewRefereePostpaid.isNotEmpty(poiPoaDetailsView.getPOANumber()) &&
                            ProofDocumentViewRefereePostpaid.isNotEmpty(outstationView.poiProofView.getProofImageNumber()) && poiPoaDetailsView.getPOANumber().equalsIgnoreCase(outstationView.poiProofView.getProofImageNumber())) {
                        Toast.makeText(requireContext(), "Customer POA and referee POI can not be same", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // When the referee POI is marked "same as POA", the POA front and back images are
                // copied into the POI map entries. The image bean is taken from the POA bean's
                // path, or from the stored referee URI when that path is null. Each copy is reset
                // to unsynced and not initiated so it gets uploaded as its own image.
                if (outstationView.poiProofView.isSameChecked()) {

                    Uri uriref_POA_front_path = TransactionBean.getInstance().getUpload_referee_front_poa_uri();
                    TransactionBean.getInstance().setUpload_referee_front_poi_uri(uriref_POA_front_path);
                    tempDetails = TempDetailsBean.getInstance();
                    // This assumes "referee_poa_front_image" is already in the map. If it is
                    // missing, the getImagePath() call below throws.
                    ImageDetailsBean imageDetailsBean = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("referee_poa_front_image");
                    ImageDetailsBean refereePOIImageDetailsBean = new ImageDetailsBean();
                    if (imageDetailsBean.getImagePath() == null) {
                        refereePOIImageDetailsBean.setImageUri(TransactionBean.getInstance().getUpload_referee_front_poi_uri().toString());
                    } else {
                        refereePOIImageDetailsBean.setImageUri(imageDetailsBean.getImageUri());
                    }
                    if (imageDetailsBean.getImagePath() == null) {
                        refereePOIImageDetailsBean.setImagePath(new File(TransactionBean.getInstance().getUpload_referee_front_poi_uri().getPath()));
                    } else {
                        refereePOIImageDetailsBean.setImagePath(imageDetailsBean.getImagePath());
                    }
                    refereePOIImageDetailsBean.setImageValue(imageDetailsBean.getImageValue());
                    refereePOIImageDetailsBean.setSynced(false);
                    refereePOIImageDetailsBean.setInitiated(false);

                    tempDetails.getImageDetailsMap().put("referee_poi_front_image", refereePOIImageDetailsBean);

                    Uri uriref_POA_back_path = TransactionBean.getInstance().getUpload_referee_back_poa_uri();
                    TransactionBean.getInstance().setUpload_referee_back_poi_uri(uriref_POA_back_path);
                    // The same applies to "referee_poa_back_image": it must already be in the map.
                    imageDetailsBean = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("referee_poa_back_image");
                    refereePOIImageDetailsBean = new ImageDetailsBean();
                    if (imageDetailsBean.getImagePath() == null) {
                        refereePOIImageDetailsBean.setImageUri(TransactionBean.getInstance().getUpload_referee_back_poi_uri().toString());
                    } else {
                        refereePOIImageDetailsBean.setImageUri(imageDetailsBean.getImageUri());
                    }
                    if (imageDetailsBean.getImagePath() == null) {
                        refereePOIImageDetailsBean.setImagePath(new File(TransactionBean.getInstance().getUpload_referee_back_poi_uri().getPath()));
                    } else {
                        refereePOIImageDetailsBean.setImagePath(imageDetailsBean.getImagePath());
                    }
                    refereePOIImageDetailsBean.setImageValue(imageDetailsBean.getImageValue());
                    refereePOIImageDetailsBean.setSynced(false);
                    refereePOIImageDetailsBean.setInitiated(false);

                    tempDetails.getImageDetailsMap().put("referee_poi_back_image", refereePOIImageDetailsBean);

                }
            }

            // In Aadhaar journeys, a POA and POI of the same type, not marked same-as-POA, may not
            // carry the same number.
            if (MyApplication.getInstance().getPosPaidRequest().isAadhaarJourney()) {
                if (ProofDocumentViewRefereePostpaid.isNotEmpty(poiPoaDetailsView.getPOINumber()) &&
                        ProofDocumentViewRefereePostpaid.isNotEmpty(poiPoaDetailsView.getPOANumber()) && !poiPoaDetailsView.isPoiSameAsPoa() &&
                        poiPoaDetailsView.getPoaType().getId().equalsIgnoreCase(poiPoaDetailsView.getPoiType().getId()) && poiPoaDetailsView.getPOANumber().equalsIgnoreCase(poiPoaDetailsView.getPOINumber())) {
                    Toast.makeText(requireContext(), "Customer POA and POI can not be same", Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            if (!MyApplication.getInstance().getPosPaidRequest().isAadhaarJourney()) {
                if (poiPoaDetailsView.getTextInputLayout() != null) {
                    poiPoaDetailsView.getTextInputLayout().setErrorEnabled(false);
                    poiPoaDetailsView.getTextInputLayout().setError(null);
                }
                if (!poiPoaDetailsView.validateInputs()) {
                    return;
                }
            }

            if (customerDetailsView.getTextInputLayout() != null) {
                customerDetailsView.getTextInputLayout().setErrorEnabled(false);
                customerDetailsView.getTextInputLayout().setError(null);
            }
            if (!customerDetailsView.validateFields()) {
                return;
            }
            if (MyApplication.getInstance().getPosPaidRequest().isJKorNesa()) {
                if (!familyDetailsView.validateConsent()) {
                    return;
                }
            }

            if (!MyApplication.getInstance().getPosPaidRequest().isAadhaarJourney()) {
                // "01/01/1900" is treated as no issue date and skips the DOB comparison. An empty
                // field is skipped too.
                if (!poiPoaDetailsView.getPoaIssueDate().getText().toString().equalsIgnoreCase("01/01/1900")) {
                    if (com.library.applicationcontroller.validateUtils.CommonUtilities.isNotEmpty(poiPoaDetailsView.getPoaIssueDate().getText().toString())) {
                        if (!AppUtils.areDatesEqual(customerDetailsView.getDobDate().getText().toString(), poiPoaDetailsView.getPoaIssueDate().getText().toString())) {
                            CoreDialogUtils.showMessage(getActivity(), "POA Issue date cannot be less than DOB.");
                            return;
                        }
                    }
                }
            }

            // The POI issue date is checked only when POI is separate from POA. Otherwise the POA
            // check above already covers it.
            if (!MyApplication.getInstance().getPosPaidRequest().isAadhaarJourney() && !poiPoaDetailsView.isPoiSameAsPoa()) {
                if (!poiPoaDetailsView.getPoiIssueDate().getText().toString().equalsIgnoreCase("01/01/1900")) {
                    if (com.library.applicationcontroller.validateUtils.CommonUtilities.isNotEmpty(poiPoaDetailsView.getPoiIssueDate().getText().toString())) {
                        if (!AppUtils.areDatesEqual(customerDetailsView.getDobDate().getText().toString(), poiPoaDetailsView.getPoiIssueDate().getText().toString())) {
                            CoreDialogUtils.showMessage(getActivity(), "POI Issue date cannot be less than DOB.");
                            return;
                        }
                    }
                }
            }

            // Outstation/referee fields are checked when a reference exists or the country is
            // anything but "india". countryName must be non-null here, or equalsIgnoreCase throws.
            if (hasReference || !countryName.equalsIgnoreCase("india")) {
                if (!outstationView.validateFields(customerDetailsView.getName(), TransactionBean.getInstance().getSelectedMSISDN(), MyApplication.getInstance().getPosPaidRequest().getMsisdn(), customerDetailsView.getAlternateNumber(), customerDetailsView.getAlternateView())) {
                    return;
                }
            }

            if (fnFntDetailsView.getVisibility() == View.VISIBLE && !fnFntDetailsView.validateInputs()) {
                return;
            }
            if (!connectionDetailsView.validateForm(buildPersonalDetails())) {
                return;
            }
            if (!additionalDetailsView.validateExistingConnections()) {
                return;
            }
            if (!paymentView.saveTransactionDetails()) {
                return;
            }
            if (CommonUtilities.isNotBlank(buildPersonalDetails().getBillType())) {
                if (buildPersonalDetails().getBillType().equalsIgnoreCase("Select")) {
                    CoreDialogUtils.showMessage(getActivity(), "Please select Bill Type.");
                    return;
                }
            }
            // Mitra users must give a valid email
            if (CommonUtilities.isNotBlank(MyApplication.getInstance().getCustomerMobile())) {
                if (MyApplication.getInstance().getCustomerMobile().equalsIgnoreCase("Mitra")) {
                    if (AppUtils.isBlank(additionalDetailsView.getEmail().toString())) {
                        CoreDialogUtils.showMessage(getActivity(), "Please enter valid email");
                        return;
                    }
                }
            }
            // E-bill needs a valid email
            if (CommonUtilities.isNotBlank(buildPersonalDetails().getBillType())) {
                // Bill type matching here is case-sensitive, unlike the "Select" check above.
                if (buildPersonalDetails().getBillType().equals("Ebill") || buildPersonalDetails().getBillType().equals("Paper + Ebill")) {
                    if (AppUtils.isBlank(additionalDetailsView.getEmail())) {
                        CoreDialogUtils.showMessage(getActivity(), "Please enter valid email");
                        return;
                    }
                }
            }

            // An earlier face match skips the image-match network call and continues straight on.
            // Each validation above still runs on every submit.
            if (faceMatched) {
                proceedAfterFaceMatch(v);
                return;
            }
            // Without a prior face match, the form stops with a message when the country differs
            // from R.string.Y or the check has passed, and no document is required. Only otherwise
            // is the image-match request sent.
            if ((!countryName.equalsIgnoreCase(getString(R.string.Y)) || AppUtils.getCheckPassed()) && !isDocumentRequired) {
                CoreDialogUtils.showMessage(getActivity(), getString(R.string.p0));
                return;
            }

            CoreProgressDialogUtils.showProgress(getActivity());
            ButterFlyNetworkController butterFlyNetworkController = new ButterFlyNetworkController(getActivity());
            try {
                // A JSONException while building the request is swallowed. The progress dialog
                // shown just before is then left showing, because no response callback arrives.
                butterFlyNetworkController.requestImageMatchResult(RequestConfig.IMAGE_MATCHING, this, MyApplication.getInstance().getPosPaidRequest().getInteractionId(), String.valueOf(poiPoaDetailsView.isPoiSameAsPoa()));
            } catch (JSONException e) {
            }


        } else if (v.getId() == R.id.i3) {
            handleSectionClick();
        } else if (v.getId() == R.id.g3) {
            handleSectionClick();
        } else if (v.getId() == R.id.n3) {
            handleSectionClick();
        } else if (v.getId() == R.id.l3) {
            handleSectionClick();
        } else if (v.getId() == R.id.sa) {
            handleSectionClick();
        } else if (v.getId() == R.id.b2) {
            handleSectionClick();
        }
    }


    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        ((EditText) lastClickedView).setText(formatDate(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year));
        lastClickedView.setTag(formatDateTag(formatDate(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year)));
    }


    @Override
    public void onDestroy() {
        // Further dialogs are suppressed before the active one is dismissed, so none can appear on
        // the fragment while it is being torn down.
        dialogSuppressed = true;
        dismissDialog(activeDialog);
        super.onDestroy();
        // The video is released after super.onDestroy().
        if (eyeDisabilityView != null) {
            eyeDisabilityView.releaseVideo();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1002 is the camera permission request for video. Once it is granted, recording starts
        // with request code 1001.
        if (requestCode == 1002) {
            // An empty grantResults array counts as denied; this happens when the request is
            // interrupted.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent videoIntent = eyeDisabilityView.getVideoStartIntent();
                if (videoIntent != null) {
                    startActivityForResult(videoIntent, 1001);
                }
            } else {
                // Permission denied
                CoreDialogUtils.showMessage(getActivity(), "Camera permission is required to record video.");

            }
        }
    }

}
