/*
 * A CAF form for recreation that builds on CreateCAFFragment. The customer details, customer
 * profile and proof data are passed as arguments and read back in initData. Once the base view is
 * set up, onViewCreated fills in the name, father's name and date of birth, passes the profile to
 * connectionTypeView, shows the stored photo without letting it be tapped, and loads the
 * recreation reason choices from the parent container. A reason is required to pass validation,
 * and it is written into the SimSwapBean that goes into the CAF request along with the customer
 * details.
 */
package com.zalmevex.agilelabs.prepaid.fragment;

import android.os.Bundle;
import android.view.View;

import com.zalmevex.agilelabs.prepaid.PrepaidModule;
import com.zalmevex.agilelabs.prepaid.R;
import com.zalmevex.agilelabs.prepaid.model.AadhaarCreateCafRequestVO;
import com.zalmevex.agilelabs.prepaid.model.CustomerDetailsBean;
import com.zalmevex.agilelabs.prepaid.model.ProofDocumentData;
import com.zalmevex.agilelabs.prepaid.model.TransactionBean;
import com.zalmevex.agilelabs.prepaid.model.simswap.CustomerProfileNonAadhaarRequest;
import com.zalmevex.agilelabs.prepaid.model.simswap.SimSwapBean;
import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.library.applicationcontroller.utils.ClickToSelectEditText;
import com.zalmevex.agilelabs.prepaid.widgets.ProgressImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RecreationCAFFragment extends CreateCAFFragment {

    private CustomerDetailsBean customerDetails;
    private CustomerProfileNonAadhaarRequest customerProfile;
    private ProofDocumentData proofData;
    private TextInputLayout recreationReasonLayout;

    public static RecreationCAFFragment newInstance(String agilePOSOnboardingInteractionId, String cafNumber, ArrayList frcChargeList, CustomerDetailsBean customerDetailsBean, CustomerProfileNonAadhaarRequest customerProfile, ProofDocumentData proofDocumentData) {
        RecreationCAFFragment createCAFFragment = new RecreationCAFFragment();
        Bundle bundle = new Bundle();
        bundle.putString("posOnboardingInteractionId", agilePOSOnboardingInteractionId);
        bundle.putString("CAF_NUMBER", cafNumber);
        bundle.putParcelableArrayList("FRC_PRICE_LIST", frcChargeList);
        bundle.putParcelable("CUSTOMER_DETAILS", customerDetailsBean);
        bundle.putParcelable("CUSTOMER_PROFILE", customerProfile);
        bundle.putParcelable("POI_DATA", proofDocumentData);
        createCAFFragment.setArguments(bundle);
        return createCAFFragment;
    }

    /**
     * Casts the parent without checking its type, so this throws a ClassCastException unless the
     * parent is a PrepaidContainerFragment.
     */
    private List getItemList() {
        return ((PrepaidContainerFragment) getParentFragment()).getRecreationReasons2();
    }

    /**
     * Takes the SimSwapBean from the customer profile and sets the trimmed reason text on it.
     */
    private SimSwapBean buildSimSwapBean() {
        SimSwapBean simSwapBean = customerProfile.getSimSwapBean();
        simSwapBean.setRecreationReason(recreationReasonLayout.getEditText().getText().toString().trim());
        return simSwapBean;
    }

    private void submitCustomerProfile() {
        connectionTypeView.applyRecreationRequest(customerProfile);
    }

    private void fillCustomerFields() {
        customerNameLayout.getEditText().setText(customerDetails.getCustomerName());
        fatherNameLayout2.getEditText().setText(customerDetails.getFatherName());
        dobLayout.getEditText().setText(customerDetails.getDateOfBirth());
    }

    private void clearExtraFields() {
    }

    /**
     * Fills the customer fields first, then hands the customer profile to connectionTypeView.
     */
    private void populateForm() {
        fillCustomerFields();
        clearExtraFields();
        submitCustomerProfile();
    }

    /**
     * Loads the file from imageDirectory with the same placeholder and error drawable. The disk
     * cache is off, so a file rewritten under the same name is read from storage again; the memory
     * cache is still on.
     */
    private void loadProofImage(String imageFileName, ProgressImageView imageView) {
        File file = new File(imageDirectory, imageFileName);
        Glide.with(this)
                .load(file)
                .apply(RequestOptions.noTransformation()
                        .placeholder(R.drawable.c)
                        .error(R.drawable.c)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(imageView.getImageView());
    }

    private void setRecreationReasonItems() {
        ClickToSelectEditText ete = (ClickToSelectEditText) recreationReasonLayout.getEditText();
        ete.setItems(getItemList());
        recreationReasonLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean validateEmailSection() {
        if (!super.validateEmailSection())
            return false;

        // Added to the base email-section checks: the recreation reason must not be empty.
        if (!Utils.validateNonEmpty(recreationReasonLayout))
            return false;

        return true;
    }

    @Override
    public void initData() {
        super.initData();
        customerDetails = getArguments().getParcelable("CUSTOMER_DETAILS");
        customerProfile = getArguments().getParcelable("CUSTOMER_PROFILE");
        proofData = getArguments().getParcelable("POI_DATA");
    }

    @Override
    public boolean hasSyncedImages() {
        // Returns true only when there are more than one pending image: 2 gives true, while 0 or 1
        // shows the waiting toast and gives false.
        if(camManager.getPendingImages().values().size()>1) {
            return true;
        }
        Utils.showToast("Syncing image. Please wait.");
        return false;
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        recreationReasonLayout = view.findViewById(R.id.R3);
    }

    @Override
    public void deleteFiles(String tag) {
        try {
            Utils.logLongDebug("deleteFiles from "+tag);
            // With the tag "onViewCreated", the customer photo file is kept; this class's
            // onViewCreated then loads that file into photoImageView.
            if(!"onViewCreated".equalsIgnoreCase(tag)) {
                new File(imageDirectory, Utils.getViewResourceName(photoImageView) + ".jpg").delete();
            }
            new File(imageDirectory, Utils.getViewResourceName(posDeclarationView.getPosImage())+".jpg").delete();
            // The visa images and the POS declaration image are deleted for every tag. If any step
            // throws, the remaining clears are skipped.
            new File(imageDirectory, "VISA_FRONT_IMAGE.jpg").delete();
            new File(imageDirectory, "VISA_BACK_IMAGE.jpg").delete();

            refereePoiView.clearProofDocument();
            refereePoaView.clearProofDocument();
            poiProofView.clearImages();
            poaProofView.clearImages();
            connectionTypeView.clearFields();
        } catch (Exception e){
            // do nothing
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // super runs first so that initView has bound recreationReasonLayout and the base views
        // before they are filled.
        super.onViewCreated(view, savedInstanceState);
        populateForm();

        loadProofImage(Utils.getViewResourceName(photoImageView)+".jpg", photoImageView);
        // Removes the click listener, so the loaded photo cannot be tapped.
        photoImageView.setOnClickListener(null);
        setRecreationReasonItems();
    }

    @Override
    public TransactionBean createTransactionBean() {
        TransactionBean transactionBean = super.createTransactionBean();
        // Tags the transaction "recreation" and stores the same value on PrepaidModule.
        transactionBean.setConnectionType("recreation");
        PrepaidModule.getInstance().setConnectionType(transactionBean.getConnectionType());
        return transactionBean;
    }

    @Override
    public AadhaarCreateCafRequestVO buildCafRequest() {
        AadhaarCreateCafRequestVO cafRequestVO = super.buildCafRequest();
        cafRequestVO.setCustomerDetailsBean(customerDetails);
        // The SimSwapBean is built when the request is built, so it carries the reason as it reads
        // at that moment.
        cafRequestVO.setSimSwapBean(buildSimSwapBean());
        return cafRequestVO;
    }
}
