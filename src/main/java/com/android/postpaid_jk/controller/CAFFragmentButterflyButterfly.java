/*
 * Steps a customer through a chain of child form fragments inside this fragment's own container
 * and carries the collected details between them. onCreateView reads those details from its
 * arguments and shows the non-Aadhaar customer relation form first. Each child reports back
 * through onFragmentInteraction with its fragment type and the id of the clicked view. The q5 id
 * stores the child's bundle into the fields and moves forward, while the t id pops the child back
 * stack. Forward steps also start uploads of captured images not yet synced or initiated, and the
 * last step sends a complete bundle to the outer listener as GET_FORM_READY_FRAGMENT.
 */
package com.android.postpaid_jk.controller;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.postaid_jnk.R;
import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.beans.AddressBean;
import com.android.postpaid_jk.beans.BaseImageDetailsBean;
import com.android.postpaid_jk.beans.CorporateBean;
import com.android.postpaid_jk.beans.ForeignNationalDetailsBean;
import com.android.postpaid_jk.beans.ImageBean;
import com.android.postpaid_jk.beans.ImageDetailsBean;
import com.android.postpaid_jk.beans.MNPBean;
import com.android.postpaid_jk.beans.PaymentDetailsBean;
import com.android.postpaid_jk.beans.PersonalDetailsBean;
import com.android.postpaid_jk.beans.SelectedMyPlanBean;
import com.android.postpaid_jk.beans.TempDetailsBean;
import com.android.postpaid_jk.beans.TransactionBean;
import com.android.postpaid_jk.beans.TransactionMasterRef;
import com.android.postpaid_jk.beans.WatermarkDetailsImageBean;
import com.android.postpaid_jk.customForm.AadhaarAdditionalDetailsButterflyFragment;
import com.android.postpaid_jk.customForm.AadhaarOfficeDetailsButterflyFragment;
import com.android.postpaid_jk.customForm.beans.POIPOADetailsBean;
import com.android.postpaid_jk.customForm.validateForm.CompanyIDButterflyFragment;
import com.android.postpaid_jk.nonadhaarbutterfly.FetchLocationWrapper;
import com.android.postpaid_jk.nonadhaarbutterfly.ImageWrapper;
import com.android.postpaid_jk.nonadhaarbutterfly.NonAadhaarCustomerRelationForm;
import com.android.postpaid_jk.other.FragUtils;
import com.android.postpaid_jk.other.Fragments;
import com.android.postpaid_jk.other.IControllerFragmentInteractionButterfly;
import com.android.postpaid_jk.other.utils.AppUtils;
import com.android.postpaid_jk.other.utils.ModuleUtils;
import com.android.postpaid_jk.utils.LogUtils;
import com.library.applicationcontroller.network.OnwebServiceListener;
import com.library.applicationcontroller.network.bean.BaseResponseVO;

import java.io.File;
import java.util.HashMap;

public class CAFFragmentButterflyButterfly extends Fragment
        implements IControllerFragmentInteractionButterfly, OnwebServiceListener {
    /**
     * Read from the arguments in onCreateView and written into both form-ready bundles. The
     * personal-details step passes the child's own consent value on to the next child instead of
     * using this field.
     */
    String consentDoneVia;
    private View rootView;
    /**
     * Child fragment manager of this fragment. Every step is placed into containerId through it,
     * and each back click pops its stack.
     */
    private FragmentManager fragmentManager;
    /**
     * Outer listener that receives the finished bundle as GET_FORM_READY_FRAGMENT. It is set
     * through setInteractionListener and cleared in onDetach.
     */
    private IControllerFragmentInteractionButterfly interactionListener;
    /**
     * Created in onCreateView with the hosting activity.
     */
    private FetchLocationWrapper locationWrapper;
    private Handler handler;

    /**
     * These three are read from the TransactionBean singleton in onCreateView and logged there.
     * connectionType is read again at the start of every onFragmentInteraction call.
     */
    private boolean isAadhaar;
    private String connectionType;
    private String planType;
    /**
     * Taken from the personal-details child's bundle. It is passed to the additional-details step
     * only when it is neither null nor empty.
     */
    private String billingState;
    /**
     * Reassigned to the TempDetailsBean singleton at the start of every startImagesSync run.
     * syncImage reads its image map, so syncImage relies on that assignment having happened first.
     */
    private TempDetailsBean tempDetails;
    private TransactionMasterRef transactionMasterRef;

    /**
     * State carried between the steps. A forward click overwrites only the fields that its child
     * returns; the other fields keep the values from the arguments or from earlier steps.
     */
    private SelectedMyPlanBean selectedPlan;
    private PersonalDetailsBean personalDetails;
    /**
     * Raw map read from the arguments. It is passed on only to the first form.
     */
    private HashMap pwdDetailsMap;
    private CorporateBean corporateDetails;
    private MNPBean mnpDetails;
    private PaymentDetailsBean paymentDetails;
    private ForeignNationalDetailsBean foreignNationalDetails;
    private AddressBean firstAddress;
    private AddressBean correspondenceAddress;
    private AddressBean referenceAddress;
    private AddressBean secondAddress;
    private AddressBean officeAddress;
    private POIPOADetailsBean poiDetails;
    private POIPOADetailsBean poaDetails;

    private final int limit = 3;
    private final String logTag = "CAFFrag";
    /**
     * Id of the container in the postpaid_caf layout where every child fragment is placed.
     */
    private final int containerId = R.id.v0;
    /**
     * Given to each ImageWrapper. Under Android's Handler contract, returning false leaves the
     * message to the handler's own handleMessage instead of consuming it here.
     */
    Handler.Callback handlerCallback = new Handler.Callback() {
        public boolean handleMessage(Message msg) {
            return false;
        }
    };
    /**
     * Passed as the debug flag to every LogUtils call in this class.
     */
    private boolean isDebug = true;
    /**
     * Logs, then runs one more pass of startImagesSync.
     */
    private Runnable imageSyncTask = new Runnable() {
        public void run() {
            LogUtils.debug("eCaf", "CAFFrag >> In Runnable", isDebug);
            startImagesSync();
        }
    };

    /**
     * Uploads the stored image of the given type, if it has a file.
     *
     * @param type image type key
     */
    private void syncImage(String type) {
        // Callers pass only types whose map entry they have just found non-null, so the lookup
        // cannot return null here. The entry is cast to ImageDetailsBean to reach the file path.
        ImageDetailsBean oImageDetailsBean = (ImageDetailsBean) tempDetails.getImageDetailsMap().get(type);
        // Any exception from reading the path or starting the upload is swallowed. The caller
        // still marks the image initiated after this returns, even when nothing was sent.
        try {
            if (oImageDetailsBean.getImagePath() != null) {
                uploadImage(oImageDetailsBean.getImagePath(), type);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Starts the upload of every captured image that is neither synced nor already initiated.
     */
    private void startImagesSync() {
        LogUtils.debug("eCaf", "CAFFrag >> startImagesSync", isDebug);
        // The singleton is fetched again on every pass, so images captured after the previous pass
        // are included.
        tempDetails = TempDetailsBean.getInstance();
        BaseImageDetailsBean oUserImageDetailsBean = tempDetails.getImageDetailsMap().get("user_image");
        TransactionBean oTransactionBean = TransactionBean.getInstance();
        // Passport, visa front and visa back images are checked only for the FN and FNT customer
        // types; the comparison ignores case.
        if (oTransactionBean.getCustomerType().equalsIgnoreCase("FN") || oTransactionBean.getCustomerType().equalsIgnoreCase("FNT")) {
            final BaseImageDetailsBean oPassportImageDetailsBean = tempDetails.getImageDetailsMap().get("passport_image");
            // Each image goes through the same gate. It is skipped when its entry is missing,
            // already synced or already initiated. startImagesSync runs on every forward step, so
            // this gate keeps an image from being uploaded twice. For example, if poi_front_image
            // has synced=false and initiated=false on the first forward click, it is uploaded and
            // flagged. On the next forward click initiated is true, so it is skipped.
            if (oPassportImageDetailsBean != null && (!oPassportImageDetailsBean.isSynced() && !oPassportImageDetailsBean.isInitiated())) {
                syncImage("passport_image");
                // The flag is set right after syncImage returns, whether or not an upload actually
                // started.
                oPassportImageDetailsBean.setInitiated(true);
            }
            final BaseImageDetailsBean oVisaImageDetailsBean = tempDetails.getImageDetailsMap().get("visa_image");
            if (oVisaImageDetailsBean != null && (!oVisaImageDetailsBean.isSynced() && !oVisaImageDetailsBean.isInitiated())) {
                syncImage("visa_image");
                oVisaImageDetailsBean.setInitiated(true);
            }
            final BaseImageDetailsBean oVisaBackImageDetailsBean = tempDetails.getImageDetailsMap().get("visa_back_image");
            if (oVisaBackImageDetailsBean != null && (!oVisaBackImageDetailsBean.isSynced() && !oVisaBackImageDetailsBean.isInitiated())) {
                syncImage("visa_back_image");
                oVisaBackImageDetailsBean.setInitiated(true);
            }
        }

        // This image and all those below it are checked for every customer type. Uploads are
        // started one after another in the order written.
        final BaseImageDetailsBean oPoiFrontImageDetailsBean = tempDetails.getImageDetailsMap().get("poi_front_image");
        if (oPoiFrontImageDetailsBean != null && (!oPoiFrontImageDetailsBean.isSynced() && !oPoiFrontImageDetailsBean.isInitiated())) {
            syncImage("poi_front_image");
            oPoiFrontImageDetailsBean.setInitiated(true);
        }

        final BaseImageDetailsBean oPoiBackImageDetailsBean = tempDetails.getImageDetailsMap().get("poi_back_image");
        if (oPoiBackImageDetailsBean != null && (!oPoiBackImageDetailsBean.isSynced() && !oPoiBackImageDetailsBean.isInitiated())) {
            syncImage("poi_back_image");
            oPoiBackImageDetailsBean.setInitiated(true);
        }

        final BaseImageDetailsBean oPoaFrontImageDetailsBean = tempDetails.getImageDetailsMap().get("poa_front_image");
        if (oPoaFrontImageDetailsBean != null && (!oPoaFrontImageDetailsBean.isSynced() && !oPoaFrontImageDetailsBean.isInitiated())) {
            syncImage("poa_front_image");
            oPoaFrontImageDetailsBean.setInitiated(true);
        }

        final BaseImageDetailsBean oPoaBackImageDetailsBean = tempDetails.getImageDetailsMap().get("poa_back_image");
        if (oPoaBackImageDetailsBean != null && (!oPoaBackImageDetailsBean.isSynced() && !oPoaBackImageDetailsBean.isInitiated())) {
            syncImage("poa_back_image");
            oPoaBackImageDetailsBean.setInitiated(true);
        }

        // COIP images go through the same gate. The map holds them only if they were captured, so
        // for other connection types these checks normally find nothing.
        final BaseImageDetailsBean oCoipFrontImageDetailsBean = tempDetails.getImageDetailsMap().get("coip_front_image");
        if (oCoipFrontImageDetailsBean != null && (!oCoipFrontImageDetailsBean.isSynced() && !oCoipFrontImageDetailsBean.isInitiated())) {
            syncImage("coip_front_image");
            oCoipFrontImageDetailsBean.setInitiated(true);
        }

        final BaseImageDetailsBean oCoipBackImageDetailsBean = tempDetails.getImageDetailsMap().get("coip_back_image");
        if (oCoipBackImageDetailsBean != null && (!oCoipBackImageDetailsBean.isSynced() && !oCoipBackImageDetailsBean.isInitiated())) {
            syncImage("coip_back_image");
            oCoipBackImageDetailsBean.setInitiated(true);
        }

        final BaseImageDetailsBean oMnpImageDetailsBean = tempDetails.getImageDetailsMap().get("mnp_image");
        if (oMnpImageDetailsBean != null && (!oMnpImageDetailsBean.isSynced() && !oMnpImageDetailsBean.isInitiated())) {
            syncImage("mnp_image");
            oMnpImageDetailsBean.setInitiated(true);
        }

        final BaseImageDetailsBean oCorespImageFrontDetailsBean = tempDetails.getImageDetailsMap().get("correspondence_front_image");
        if (oCorespImageFrontDetailsBean != null && (!oCorespImageFrontDetailsBean.isSynced() && !oCorespImageFrontDetailsBean.isInitiated())) {
            syncImage("correspondence_front_image");
            oCorespImageFrontDetailsBean.setInitiated(true);
        }

        final BaseImageDetailsBean oCorespImageBackDetailsBean = tempDetails.getImageDetailsMap().get("correspondence_back_image");
        if (oCorespImageBackDetailsBean != null && (!oCorespImageBackDetailsBean.isSynced() && !oCorespImageBackDetailsBean.isInitiated())) {
            syncImage("correspondence_back_image");
            oCorespImageBackDetailsBean.setInitiated(true);
        }

        final BaseImageDetailsBean oFRImageDetailsBean = tempDetails.getImageDetailsMap().get("gst_image");
        if (oFRImageDetailsBean != null && (!oFRImageDetailsBean.isSynced() && !oFRImageDetailsBean.isInitiated())) {
            syncImage("gst_image");
            oFRImageDetailsBean.setInitiated(true);
        }

        // The four referee POA/POI images follow, then the corporate and reconnection letters.
        // Each uses the same missing, synced or initiated gate.
        final BaseImageDetailsBean oRefPoaFRImageDetailsBean = tempDetails.getImageDetailsMap().get("referee_poa_front_image");
        if (oRefPoaFRImageDetailsBean != null && (!oRefPoaFRImageDetailsBean.isSynced() && !oRefPoaFRImageDetailsBean.isInitiated())) {
            syncImage("referee_poa_front_image");
            oRefPoaFRImageDetailsBean.setInitiated(true);
        }

        final BaseImageDetailsBean oRefPoaBackImageDetailsBean = tempDetails.getImageDetailsMap().get("referee_poa_back_image");
        if (oRefPoaBackImageDetailsBean != null && (!oRefPoaBackImageDetailsBean.isSynced() && !oRefPoaBackImageDetailsBean.isInitiated())) {
            syncImage("referee_poa_back_image");
            oRefPoaBackImageDetailsBean.setInitiated(true);
        }

        final BaseImageDetailsBean oRefPoiFRImageDetailsBean = tempDetails.getImageDetailsMap().get("referee_poi_front_image");
        if (oRefPoiFRImageDetailsBean != null && (!oRefPoiFRImageDetailsBean.isSynced() && !oRefPoiFRImageDetailsBean.isInitiated())) {
            syncImage("referee_poi_front_image");
            oRefPoiFRImageDetailsBean.setInitiated(true);
        }

        final BaseImageDetailsBean oRefPoiBackImageDetailsBean = tempDetails.getImageDetailsMap().get("referee_poi_back_image");
        if (oRefPoiBackImageDetailsBean != null && (!oRefPoiBackImageDetailsBean.isSynced() && !oRefPoiBackImageDetailsBean.isInitiated())) {
            syncImage("referee_poi_back_image");
            oRefPoiBackImageDetailsBean.setInitiated(true);
        }

        final BaseImageDetailsBean oRefCorporateLetterImageDetailsBean = tempDetails.getImageDetailsMap().get("corporate_letter_image");
        if (oRefCorporateLetterImageDetailsBean != null && (!oRefCorporateLetterImageDetailsBean.isSynced() && !oRefCorporateLetterImageDetailsBean.isInitiated())) {
            syncImage("corporate_letter_image");
            oRefCorporateLetterImageDetailsBean.setInitiated(true);
        }

        final BaseImageDetailsBean oRefConnectionLetterImageDetailsBean = tempDetails.getImageDetailsMap().get("reconnection_letter_image");
        if (oRefConnectionLetterImageDetailsBean != null && (!oRefConnectionLetterImageDetailsBean.isSynced() && !oRefConnectionLetterImageDetailsBean.isInitiated())) {
            syncImage("reconnection_letter_image");
            oRefConnectionLetterImageDetailsBean.setInitiated(true);
        }
    }

    /**
     * Routes each child callback by its fragment type and the clicked view id. Exceptions inside
     * the forward branches are caught and logged within their case, so the caching block after the
     * switch still runs. Only an exception outside those branches, such as a null view, skips both
     * the routing and the caching.
     */
    @Override
    public void onFragmentInteraction(Fragments fragmentType, View view, Bundle data) {
        try {
            // Read again on every callback, so the field follows the current TransactionBean
            // value.
            this.connectionType = TransactionBean.getInstance().getConnectionType();
            int viewId = view.getId();
            switch (fragmentType) {
                case AADHAAR_CAF_PERSONAL_DETAILS_FRAGMENT:
                    if (viewId == R.id.q5) {
                        try {
                            // A key missing from the child's bundle makes getSerializable return
                            // null, so that field is cleared, not left at its old value.
                            this.selectedPlan = (SelectedMyPlanBean) data.getSerializable("selectedplan");
                            this.personalDetails = (PersonalDetailsBean) data.getSerializable("personaldetails");
                            this.firstAddress = (AddressBean) data.getSerializable("firstaddress");
                            this.correspondenceAddress = (AddressBean) data.getSerializable("correspondenceaddrdetails");
                            this.referenceAddress = (AddressBean) data.getSerializable("refrenceAddress");
                            this.secondAddress = (AddressBean) data.getSerializable("secondaddress");
                            this.foreignNationalDetails = (ForeignNationalDetailsBean) data.getSerializable("foreigndetails");
                            this.paymentDetails = (PaymentDetailsBean) data.getSerializable("paymentdetails");

                            this.mnpDetails = (MNPBean) data.getSerializable("mnpdetails");
                            this.transactionMasterRef = (TransactionMasterRef) data.getSerializable("txnmasterref");
                            // Stored so it can be passed to the additional-details step if it is
                            // not empty.
                            this.billingState = data.getString("billingstate");

                            // Uploads start as soon as personal details are confirmed, before the
                            // next child is shown.
                            startImagesSync();
                            // The contact-choice flags and the consent channel are copied straight
                            // from the child's bundle. getBoolean gives false for any flag the
                            // child did not set.
                            Bundle oBundle = new Bundle();
                            oBundle.putBoolean("isemail", data.getBoolean("isemail"));
                            oBundle.putBoolean("ismobileno", data.getBoolean("ismobileno"));
                            oBundle.putBoolean("isnone", data.getBoolean("isnone"));
                            oBundle.putString("consentdonevia", data.getString("consentdonevia"));

                            // COIP connections go next to the office-details step; every other
                            // type goes to additional details.
                            if (ModuleUtils.isCoipConnectionType()) {
                                // When the parent details were edited, the earlier corporate and
                                // office answers are dropped so the office form starts empty. The
                                // flag is reset so this clearing happens once per edit.
                                if (selectedPlan != null && selectedPlan.isParentDetailsEdited()) {
                                    corporateDetails = null;
                                    officeAddress = null;
                                    selectedPlan.setParentDetailsEdited(false);
                                }
                                if (selectedPlan != null) {
                                    oBundle.putSerializable("selectedplan", selectedPlan);
                                }

                                // After a back click from office details, these fields hold what
                                // the user last entered there, so the form is shown again with
                                // those values.
                                if (corporateDetails != null) {
                                    oBundle.putSerializable("corporatedetails", corporateDetails);
                                }
                                if (officeAddress != null) {
                                    oBundle.putSerializable("officeaddrdetails", officeAddress);
                                }
                                AadhaarOfficeDetailsButterflyFragment officeFrag = new AadhaarOfficeDetailsButterflyFragment();
                                officeFrag.setInteractionListener(this);
                                FragUtils.replaceFragment(fragmentManager, containerId, officeFrag, oBundle);
                            } else {
                                if (selectedPlan != null) {
                                    oBundle.putSerializable("selectedplan", selectedPlan);
                                }
                                if (this.personalDetails != null) {
                                    oBundle.putSerializable("personaldetails", this.personalDetails);
                                }
                                if (this.corporateDetails != null) {
                                    oBundle.putSerializable("corporatedetails", this.corporateDetails);
                                }
                                // The billing state is passed on only when it is neither null nor
                                // empty.
                                if (!(AppUtils.isNullOrEmpty(this.billingState))) {
                                    oBundle.putString("billingstate", this.billingState);
                                }
                                AadhaarAdditionalDetailsButterflyFragment oAadhaarAdditionalEditDetailsFrag = new AadhaarAdditionalDetailsButterflyFragment();
                                oAadhaarAdditionalEditDetailsFrag.setFragmentInteraction(this);
                                FragUtils.replaceFragment(fragmentManager, containerId, oAadhaarAdditionalEditDetailsFrag, oBundle);
                            }
                        } catch (Exception e) {
                            LogUtils.error("eCaf", "CAFFrag >> onChildFragmentInteraction(AADHAAR_CAF_PERSONAL_DETAILS_FRAGMENT) >> Exception: " + e, isDebug, e);
                        }
                    } else if (viewId == R.id.t) {
                        // Pops the top child off this fragment's stack, going back one step.
                        fragmentManager.popBackStack();
                    }
                    break;
                // Office-details step. It stores the corporate and office address data, then opens
                // additional details with the plan, personal details, corporate details and
                // billing state. This bundle carries no contact-choice flags or consent value.
                case AADHAAR_CAF_OFFICE_DETAILS_FRAGMENT:
                    if (view.getId() == R.id.q5) {
                        corporateDetails = (CorporateBean) data.getSerializable("corporatedetails");
                        officeAddress = (AddressBean) data.getSerializable("officeaddrdetails");
                        Bundle oBundle = new Bundle();
                        if (this.selectedPlan != null) {
                            oBundle.putSerializable("selectedplan", this.selectedPlan);
                        }
                        if (this.personalDetails != null) {
                            oBundle.putSerializable("personaldetails", this.personalDetails);
                        }
                        if (this.corporateDetails != null) {
                            oBundle.putSerializable("corporatedetails", this.corporateDetails);
                        }
                        if (!(AppUtils.isNullOrEmpty(this.billingState))) {
                            oBundle.putString("billingstate", this.billingState);
                        }
                        AadhaarAdditionalDetailsButterflyFragment oAadhaarAdditionalEditDetailsFrag = new AadhaarAdditionalDetailsButterflyFragment();
                        oAadhaarAdditionalEditDetailsFrag.setFragmentInteraction(this);
                        // This transition uses FragUtils.addFragment, where the other forward
                        // transitions use replaceFragment.
                        FragUtils.addFragment(fragmentManager, containerId, oAadhaarAdditionalEditDetailsFrag, oBundle);
                    } else if (view.getId() == R.id.t) {
                        // A back click may carry the child's current entries. They are kept before
                        // popping so that a later forward pass from personal details can send them
                        // back to the office form.
                        if (data != null) {
                            corporateDetails = (CorporateBean) data.getSerializable("corporatedetails");
                            officeAddress = (AddressBean) data.getSerializable("officeaddrdetails");
                        }
                        fragmentManager.popBackStack();
                    }
                    break;
                // Additional-details step. COIP connections continue to the company ID step; every
                // other type finishes here by handing the bundle to the outer listener.
                case AADHAAR_CAF_ADDITIONAL_DETAILS_FRAGMENT:
                    if (viewId == R.id.q5) {
                        try {
                            selectedPlan = (SelectedMyPlanBean) data.getSerializable("selectedplan");
                            this.personalDetails = (PersonalDetailsBean) data.getSerializable("personaldetails");
                            this.corporateDetails = (CorporateBean) data.getSerializable("corporatedetails");
                            startImagesSync();
                            if (ModuleUtils.isCoipConnectionType()) {
                                // The bundle stays null when there are no corporate details, so
                                // the company ID fragment then gets no arguments.
                                Bundle bundle = null;
                                if (this.corporateDetails != null) {
                                    bundle = new Bundle();
                                    bundle.putSerializable("corporatedetails", this.corporateDetails);
                                }
                                CompanyIDButterflyFragment oCompanyIDFrag = new CompanyIDButterflyFragment();
                                oCompanyIDFrag.setInteractionListener(this);
                                FragUtils.replaceFragment(fragmentManager, containerId, oCompanyIDFrag, bundle);
                            } else {
                                // Finishing bundle. It holds every detail the fields have
                                // collected and marks user details as done. Values that are null
                                // are put in as null entries.
                                Bundle oFormParamBundle = new Bundle();
                                oFormParamBundle.putSerializable("personaldetails", this.personalDetails);
                                oFormParamBundle.putSerializable("corporatedetails", this.corporateDetails);
                                oFormParamBundle.putSerializable("mnpdetails", this.mnpDetails);
                                oFormParamBundle.putSerializable("txnmasterref", this.transactionMasterRef);
                                oFormParamBundle.putSerializable("paymentdetails", this.paymentDetails);
                                oFormParamBundle.putSerializable("foreigndetails", this.foreignNationalDetails);
                                oFormParamBundle.putString("consentdonevia", consentDoneVia);
                                oFormParamBundle.putSerializable("firstaddress", this.firstAddress);
                                oFormParamBundle.putSerializable("correspondenceaddrdetails", this.correspondenceAddress);
                                oFormParamBundle.putSerializable("refrenceAddress", this.referenceAddress);
                                oFormParamBundle.putSerializable("secondaddress", this.secondAddress);
                                oFormParamBundle.putSerializable("officeaddrdetails", this.officeAddress);
                                oFormParamBundle.putSerializable("poidetails", this.poiDetails);
                                oFormParamBundle.putSerializable("poadetails", this.poaDetails);
                                oFormParamBundle.putBoolean("isuserdetailsdone", true);
                                // The contact-choice flags are read from this child's bundle. A
                                // flag that is absent becomes false.
                                oFormParamBundle.putBoolean("isemail", data.getBoolean("isemail"));
                                oFormParamBundle.putBoolean("ismobileno", data.getBoolean("ismobileno"));
                                oFormParamBundle.putBoolean("isnone", data.getBoolean("isnone"));
                                // Hands off to the outer controller with a null view.
                                // interactionListener must have been set through
                                // setInteractionListener before this point.
                                this.interactionListener.onFragmentInteraction(Fragments.GET_FORM_READY_FRAGMENT, null, oFormParamBundle);
                            }
                        } catch (Exception e) {
                            LogUtils.error("eCaf", "CAFFrag >> onChildFragmentInteraction(AADHAAR_CAF_ADDITIONAL_DETAILS_FRAGMENT) >> Exception: " + e, isDebug, e);
                        }
                    } else if (viewId == R.id.t) {
                        // Keeps the child's latest entries before going back, so the next forward
                        // pass from the earlier step passes them back in.
                        if (data != null) {
                            this.personalDetails = (PersonalDetailsBean) data.getSerializable("personaldetails");
                            this.corporateDetails = (CorporateBean) data.getSerializable("corporatedetails");
                        }
                        fragmentManager.popBackStack();
                    }
                    break;
                // Company ID step, reached only on the COIP path. It stores the returned corporate
                // details, starts any pending uploads and finishes with the full bundle. Unlike
                // the additional-details finish, this bundle includes selectedplan and has no
                // contact-choice flags.
                case CAF_COMP_ID_FRAGMENT:
                    if (viewId == R.id.q5) {
                        try {
                            this.corporateDetails = (CorporateBean) data.getSerializable("corporatedetails");
                            startImagesSync();
                            Bundle oFormParamBundle = new Bundle();
                            oFormParamBundle.putSerializable("selectedplan", this.selectedPlan);
                            oFormParamBundle.putSerializable("personaldetails", this.personalDetails);
                            oFormParamBundle.putSerializable("mnpdetails", this.mnpDetails);
                            oFormParamBundle.putSerializable("txnmasterref", this.transactionMasterRef);
                            oFormParamBundle.putSerializable("paymentdetails", this.paymentDetails);
                            oFormParamBundle.putSerializable("foreigndetails", this.foreignNationalDetails);
                            oFormParamBundle.putString("consentdonevia", consentDoneVia);
                            oFormParamBundle.putSerializable("firstaddress", this.firstAddress);
                            oFormParamBundle.putSerializable("correspondenceaddrdetails", this.correspondenceAddress);
                            oFormParamBundle.putSerializable("refrenceAddress", this.referenceAddress);
                            oFormParamBundle.putSerializable("secondaddress", this.secondAddress);
                            oFormParamBundle.putSerializable("corporatedetails", this.corporateDetails);
                            oFormParamBundle.putSerializable("officeaddrdetails", this.officeAddress);
                            oFormParamBundle.putSerializable("poidetails", this.poiDetails);
                            oFormParamBundle.putSerializable("poadetails", this.poaDetails);
                            oFormParamBundle.putBoolean("isuserdetailsdone", true);
                            this.interactionListener.onFragmentInteraction(Fragments.GET_FORM_READY_FRAGMENT, null, oFormParamBundle);
                        } catch (Exception e2) {
                            LogUtils.error("eCaf", "CAFFrag >> onChildFragmentInteraction(CAF_COMP_ID_FRAGMENT) >> Exception: " + e2, isDebug, e2);
                        }
                    } else if (viewId == R.id.t) {
                        fragmentManager.popBackStack();
                    }
                    break;
                default:
                    break;
            }

            // Cache the collected details so the flow can be resumed later
            if (ModuleUtils.isNonAadhaarFlow()) {
                // Runs after every branch, including back clicks and the default case. Each
                // non-null field is saved under its own cache key; a null field is not written by
                // this call. The correspondence and reference addresses, payment details, selected
                // plan and transaction master reference are not saved here.
                if (TransactionBean.getInstance() != null) {
                    AppUtils.saveToCache(getActivity(), "transactiondetailscache", TransactionBean.getInstance());
                }

                if (personalDetails != null) {
                    AppUtils.saveToCache(getActivity(), "personaldetailscache", personalDetails);
                }
                if (foreignNationalDetails != null) {
                    AppUtils.saveToCache(getActivity(), "foreigndetailscache", foreignNationalDetails);
                }
                if (corporateDetails != null) {
                    AppUtils.saveToCache(getActivity(), "corporatedetailscache", corporateDetails);
                }
                if (mnpDetails != null) {
                    AppUtils.saveToCache(getActivity(), "mnpdetailscache", mnpDetails);
                }
                if (firstAddress != null) {
                    AppUtils.saveToCache(getActivity(), "firstaddrdetailscache", firstAddress);
                }
                if (secondAddress != null) {
                    AppUtils.saveToCache(getActivity(), "secondaddrdetailscache", secondAddress);
                }
                if (officeAddress != null) {
                    AppUtils.saveToCache(getActivity(), "officeaddrdetailscache", officeAddress);
                }
                if (poiDetails != null) {
                    AppUtils.saveToCache(getActivity(), "poidetailscache", poiDetails);
                }
                if (poaDetails != null) {
                    AppUtils.saveToCache(getActivity(), "poadetailscache", poaDetails);
                }
                if (TempDetailsBean.getInstance() != null) {
                    // The cached image map carries each entry's synced and initiated state as it
                    // stands at this moment.
                    AppUtils.saveToCache(getActivity(), "imagedetailscache", TempDetailsBean.getInstance().getImageDetailsMap());
                }
            }
        } catch (Exception e) {
            LogUtils.error("eCaf", "CAFFrag >> onChildFragmentInteraction >> Exception: " + e, isDebug, e);
        }
    }

    /**
     * Must be called before a finishing step reaches interactionListener. onDetach sets the
     * listener back to null.
     */
    public void setInteractionListener(IControllerFragmentInteractionButterfly fragmentInteractionListener) {
        this.interactionListener = fragmentInteractionListener;
    }

    /**
     * Builds one upload request from the image file and type, the interaction and transaction ids
     * and the watermark coordinates. It then starts the upload through ImageWrapper, with this
     * fragment receiving the result.
     */
    public void uploadImage(File oFile, String type) {

        // The coordinates stay 0 when the watermark location cannot be read, because the try below
        // swallows any exception. AppUtils.formatCoordinate then formats 0 like any other value.
        double latitude = 0;
        double longitude = 0;

        try {
            latitude = WatermarkDetailsImageBean.getInstance().getWaterMarkLocation().getLatitude();
            longitude = WatermarkDetailsImageBean.getInstance().getWaterMarkLocation().getLongitude();
        } catch (Exception e) {

        }
        // Each upload gets its own wrapper. It receives the activity, the request's
        // disabledMigratedAPI value and handlerCallback.
        ImageWrapper oImageWrapper = new ImageWrapper(getActivity(),
                MyApplication.getInstance().getPosPaidRequest().disabledMigratedAPI(),
                handlerCallback);
        ImageBean oImageBean = new ImageBean();
        oImageBean.setImageType(type);
        oImageBean.setFilePath(oFile);
        // The interaction id comes from the application's request object, and the transaction id
        // comes from the TransactionBean singleton.
        oImageBean.setInteractionId(MyApplication.getInstance().getPosPaidRequest().getInteractionId());
        oImageBean.setLatitude(AppUtils.formatCoordinate(latitude));
        oImageBean.setLongitude(AppUtils.formatCoordinate(longitude));
        oImageBean.setTransactionId(TransactionBean.getInstance().getTransactionIdParam());

        oImageWrapper.uploadImage(oImageBean, this);
    }

    /**
     * Inflates the layout, sets up the child manager and handler, and loads all carried details
     * from the arguments. It then shows the first form. Any exception is logged and the root view
     * is still returned; it is null if inflation itself failed.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            rootView = inflater.inflate(R.layout.postpaid_caf, container, false);
            // The child manager keeps every step's transaction inside this fragment, separate from
            // the activity's stack.
            fragmentManager = getChildFragmentManager();
            handler = new Handler();
            locationWrapper = new FetchLocationWrapper(getActivity());
            isAadhaar = TransactionBean.getInstance().isAadhaar();
            connectionType = TransactionBean.getInstance().getConnectionType();
            planType = TransactionBean.getInstance().getPlanType();
            LogUtils.debug("eCaf", "CAFFrag >> onCreateView >>" +
                    "\nisAadhaar:" + isAadhaar + "," +
                    "\nConnectionType: " + connectionType + "," +
                    "\nPlanType: " + planType, isDebug);
            // The arguments are read without a null check. If there are none, the catch below logs
            // the exception and no first form is shown.
            this.selectedPlan = (SelectedMyPlanBean) getArguments().getSerializable("selectedplan");
            this.personalDetails = (PersonalDetailsBean) getArguments().getSerializable("personaldetails");
            this.pwdDetailsMap = (HashMap) getArguments().getSerializable("pwdDetailsMap");
            this.corporateDetails = (CorporateBean) getArguments().getSerializable("corporatedetails");
            this.mnpDetails = (MNPBean) getArguments().getSerializable("mnpdetails");
            this.paymentDetails = (PaymentDetailsBean) getArguments().getSerializable("paymentdetails");
            this.transactionMasterRef = (TransactionMasterRef) getArguments().getSerializable("txnmasterref");
            this.foreignNationalDetails = (ForeignNationalDetailsBean) getArguments().getSerializable("foreigndetails");
            this.consentDoneVia = getArguments().getString("consentdonevia");

            this.firstAddress = (AddressBean) getArguments().getSerializable("firstaddress");
            this.correspondenceAddress = (AddressBean) getArguments().getSerializable("correspondenceaddrdetails");
            this.referenceAddress = (AddressBean) getArguments().getSerializable("refrenceAddress");
            this.secondAddress = (AddressBean) getArguments().getSerializable("secondaddress");
            this.officeAddress = (AddressBean) getArguments().getSerializable("officeaddrdetails");
            this.poiDetails = (POIPOADetailsBean) getArguments().getSerializable("poidetails");
            this.poaDetails = (POIPOADetailsBean) getArguments().getSerializable("poadetails");

            // Only non-null details are copied into the first form's bundle. The transaction
            // master reference and the pos-uid_token value are put even when they are null.
            Bundle oFormParamBundle = new Bundle();
            if (this.personalDetails != null)
                oFormParamBundle.putSerializable("personaldetails", this.personalDetails);
            if (this.firstAddress != null)
                oFormParamBundle.putSerializable("firstaddress", this.firstAddress);
            if (this.correspondenceAddress != null)
                oFormParamBundle.putSerializable("correspondenceaddrdetails", this.correspondenceAddress);
            if (this.referenceAddress != null)
                oFormParamBundle.putSerializable("refrenceAddress", this.referenceAddress);
            if (this.secondAddress != null)
                oFormParamBundle.putSerializable("secondaddress", this.secondAddress);
            if (this.mnpDetails != null)
                oFormParamBundle.putSerializable("mnpdetails", this.mnpDetails);
            if (this.pwdDetailsMap != null)
                oFormParamBundle.putSerializable("pwdDetailsMap", this.pwdDetailsMap);
            oFormParamBundle.putSerializable("txnmasterref", this.transactionMasterRef);
            if (this.paymentDetails != null)
                oFormParamBundle.putSerializable("paymentdetails", this.paymentDetails);
            if (this.selectedPlan != null)
                oFormParamBundle.putSerializable("selectedplan", this.selectedPlan);
            if (this.foreignNationalDetails != null)
                oFormParamBundle.putSerializable("foreigndetails", this.foreignNationalDetails);
            if (this.consentDoneVia != null)
                oFormParamBundle.putString("consentdonevia", this.consentDoneVia);
            oFormParamBundle.putString("pos-uid_token", getArguments().getString("pos-uid_token"));

            // In the retail homes flow, the customer name, email and alternate number from the
            // arguments are passed through as well.
            if (ModuleUtils.isRetailHomesFlow()) {
                if (getArguments() != null) {
                    oFormParamBundle.putString("extra_homes_customer_name", getArguments().getString("extra_homes_customer_name"));
                    oFormParamBundle.putString("extra_homes_email_id", getArguments().getString("extra_homes_email_id"));
                    oFormParamBundle.putString("extra_homes_alternate_number", getArguments().getString("extra_homes_alternate_number"));
                }
            }


            // The first child is always the non-Aadhaar customer relation form, and this fragment
            // is its listener.
            NonAadhaarCustomerRelationForm oNonAadhaarCustomerRelationEditForm = new NonAadhaarCustomerRelationForm();
            oNonAadhaarCustomerRelationEditForm.setInteractionListener(this);
            FragUtils.replaceFragment(fragmentManager, containerId, oNonAadhaarCustomerRelationEditForm, oFormParamBundle);

        } catch (Exception e) {
            LogUtils.error("eCaf", "CAFFrag >> onCreate >> Exception: " + e, isDebug, e);
        }
        return rootView;
    }

    /**
     * Drops the outer listener once the fragment leaves its activity, so a later finishing step
     * can no longer reach it.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        interactionListener = null;
    }

    /**
     * Receives image upload responses from ImageWrapper. Nothing here changes an image's synced or
     * initiated state.
     */
    @Override
    public void onSuccess(BaseResponseVO baseResponseVO) {
    }

    /**
     * Receives upload failures from ImageWrapper. Images already marked initiated are not retried
     * by startImagesSync, because nothing here clears that flag.
     */
    @Override
    public void onError(int serviceId, String serviceMessage, Object o) {
    }
}
