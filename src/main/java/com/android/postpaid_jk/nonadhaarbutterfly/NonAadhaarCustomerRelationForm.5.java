package com.android.postpaid_jk.nonadhaarbutterfly;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import com.android.postaid_jnk.R;
import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.beans.CommonLov;
import com.android.postpaid_jk.beans.CountryMetaData;
import com.android.postpaid_jk.beans.ForeignNationalDetailsBean;
import com.android.postpaid_jk.beans.OcrQrDataBean;
import com.android.postpaid_jk.beans.PersonalDetailsBean;
import com.android.postpaid_jk.beans.RefereePoaPoiBean;
import com.android.postpaid_jk.beans.SelectedMyPlanBean;
import com.android.postpaid_jk.beans.TransactionBean;
import com.android.postpaid_jk.beans.TransactionEcafButterflyBean;
import com.android.postpaid_jk.beans.WatermarkDetailsImageBean;
import com.android.postpaid_jk.customForm.beans.MasterLov;
import com.android.postpaid_jk.customForm.beans.MetaData;
import com.android.postpaid_jk.customForm.customerKycDetailsForm.OustationPostpaidCustomViewBtr;
import com.android.postpaid_jk.customForm.customerKycDetailsForm.ProofDocumentData;
import com.android.postpaid_jk.network.IWebServiceListener;
import com.android.postpaid_jk.nonadhaarbutterfly.additionalDetails.CustomerAdditionalDetailsCustomViewBtr;
import com.android.postpaid_jk.nonadhaarbutterfly.bean.NonAadhaarBean;
import com.android.postpaid_jk.nonadhaarbutterfly.connectionDetails.ConnectionDetailsCustomViewBtr;
import com.android.postpaid_jk.nonadhaarbutterfly.customerDetails.CustomerDetailsCustomViewBtr;
import com.android.postpaid_jk.nonadhaarbutterfly.customerInfo.CustomerInfoCustomViewBtr;
import com.android.postpaid_jk.nonadhaarbutterfly.customerInfo.IFnFntUpdateView;
import com.android.postpaid_jk.nonadhaarbutterfly.familyDetails.FamilyDetailsWrapperViewBtr;
import com.android.postpaid_jk.nonadhaarbutterfly.fnFntDetails.FnFntDetailsCustomViewBtr;
import com.android.postpaid_jk.nonadhaarbutterfly.poiPoaDetails.PoiPoaDetailsCustomViewbTR;
import com.android.postpaid_jk.other.Fragments;
import com.android.postpaid_jk.other.IControllerFragmentInteractionButterfly;
import com.android.postpaid_jk.other.SiebelMasterLovEnum;
import com.android.postpaid_jk.other.utils.AppUtils;
import com.android.postpaid_jk.other.utils.ModuleUtils;
import com.android.postpaid_jk.utils.CommonUtilities;
import com.android.postpaid_jk.utils.imgUtils.IImageCallBack;
import com.library.applicationcontroller.network.OnwebServiceListener;
import com.library.applicationcontroller.video.EyeDisabilityView;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/*
 * Class to hold all the fields & proof details for a non aadhaar customer
 * */
public class NonAadhaarCustomerRelationForm extends Fragment implements View.OnClickListener,
        DatePickerDialog.OnDateSetListener, IWebServiceListener, OnwebServiceListener, IFnFntUpdateView, IImageCallBack, FamilyDetailsWrapperViewBtr.ViewCommunicator, EkycButterflyCustomViewBtr.TapToScanListener {

    private View lastClickedView;
    private Button saveButton;
    private Uri mnpImageUri;
    private boolean hasReference;
    private CustomerAdditionalDetailsCustomViewBtr additionalDetailsView;
    private FamilyDetailsWrapperViewBtr familyDetailsView;
    PoiPoaDetailsCustomViewbTR poiPoaDetailsView;
    private FnFntDetailsCustomViewBtr fnFntDetailsView;
    CustomerDetailsCustomViewBtr customerDetailsView;
    ConnectionDetailsCustomViewBtr connectionDetailsView;
    CustomerInfoCustomViewBtr customerInfoView;
    private OustationPostpaidCustomViewBtr outstationView;
    private SelectedMyPlanBean selectedPlan;
    private EyeDisabilityView eyeDisabilityView;
    String boundaryRequiredKey = "isBoundaryRequired";
    private boolean faceMatched, isDocumentRequired;
    private IControllerFragmentInteractionButterfly interactionListener;
    private String dealerCode, emailValue;
    private EkycButterflyCustomViewBtr ekycView;
    private File capturedImageFile;
    private String countryName;
    private Location currentLocation;
    private ForeignNationalDetailsBean foreignNationalDetails;
    FetchLocationWrapper locationFetcher;

    /**
     * The Aadhaar section is shown and two other sections are hidden only in the Aadhaar journey.
     * Outside it, visibility is left as it is.
     */
    public void showAadhaarViews() {
        if (MyApplication.getInstance().getPosPaidRequest().isAadhaarJourney()) {
            getView().findViewById(R.id.v9).setVisibility(View.VISIBLE);
            getView().findViewById(R.id.U0).setVisibility(View.GONE);
            getView().findViewById(R.id.x5).setVisibility(View.GONE);
        }
    }
    boolean isCustomerVerified = false;

    /**
     * Builds the proof data for one proof kind, "poi" or "poa", ignoring case, from the referee
     * beans of the personal details. It also points the outstation view at the matching document
     * entry.
     */
    public ProofDocumentData buildProofDocument(PersonalDetailsBean personalDetails, String type) {
        ProofDocumentData proofDocumentData = new ProofDocumentData();
        RefereePoaPoiBean poaBean = null;
        RefereePoaPoiBean poiBean = null;
        CommonLov lov = null;
        // When more than one POA or POI entry is present, the last matching entry in the list
        // wins, because each later match overwrites the earlier one.
        for (int i = 0; i < personalDetails.getRefereePoaPoiBeans().size(); i++) {
            if ("POA".equalsIgnoreCase(((RefereePoaPoiBean) personalDetails.getRefereePoaPoiBeans().get(i)).getProofType())) {
                poaBean = (RefereePoaPoiBean) personalDetails.getRefereePoaPoiBeans().get(i);
            }
            if ("POI".equalsIgnoreCase(((RefereePoaPoiBean) personalDetails.getRefereePoaPoiBeans().get(i)).getProofType())) {
                poiBean = (RefereePoaPoiBean) personalDetails.getRefereePoaPoiBeans().get(i);
            }
        }

        // A proof is copied only when both its type and its number are present. A proof with a
        // type but no number is treated as absent.
        if (type.equalsIgnoreCase("poi") && poiBean != null && poiBean.getProofType() != null && poiBean.getProofNumber() != null) {
            proofDocumentData.setProofType(poiBean.getProofType());
            proofDocumentData.setProofName(poiBean.getProofName());
            proofDocumentData.setProofNumber(poiBean.getProofNumber());

            // The proof type on the POI view is matched by name, ignoring case, against the
            // entries from getOtherList. The last matching entry wins, and lov stays null when
            // nothing matches.
            for (int i = 0; i < getOtherList().size(); i++) {
                if (poiBean.getProofName().equalsIgnoreCase(((CommonLov) getOtherList().get(i)).getName())) {
                    lov = ((CommonLov) getOtherList().get(i));
                }
            }
            outstationView.poiProofView.proofType = lov;

        } else if (type.equalsIgnoreCase("poa") && poaBean != null && poaBean.getProofType() != null && poaBean.getProofNumber() != null) {

            proofDocumentData.setProofType(poaBean.getProofType());
            proofDocumentData.setProofName(poaBean.getProofName());
            proofDocumentData.setProofNumber(poaBean.getProofNumber());


            // The proof type on the POA view is matched by name against getCustomerList(true). The
            // list is fetched again on every pass, so each comparison reads whatever that call
            // returns at that moment.
            for (int i = 0; i < getCustomerList(true).size(); i++) {
                if (poaBean.getProofName().equalsIgnoreCase(((CommonLov) getCustomerList(true).get(i)).getName())) {
                    lov = ((CommonLov) getCustomerList(true).get(i));
                }
            }
            outstationView.poaProofView.proofType = lov;
        }
        // Document images are reloaded even when neither branch ran, such as for an unknown type
        // or a proof with no number. In that case the returned ProofDocumentData holds no proof
        // fields.
        outstationView.loadDocumentImages();

        return proofDocumentData;
    }

    @Override
    public void onCancelled() {
        MyApplication.getInstance().getPosPaidRequest().startBMDRegistrationFlow(getActivity(), false);
    }

    /**
     * In a repush journey the error dialog has no button actions. Otherwise the buttons either
     * dismiss the dialog or redirect to DKYC. A null error code falls back to a default message.
     */
    @Override
    public void onFailure(String errorCode) {
        if (AppUtils.isRepushJourney()) {
            showDialog(getActivity(), errorCode == null ? getString(R.string.M0) : errorCode,
                    getString(R.string.L), getString(R.string.I), null, null);
        } else {
            showDialog(getActivity(), errorCode == null ? getString(R.string.M0) : errorCode,
                    getString(R.string.L), getString(R.string.I), (dialog, which) -> dismissDialog(dialog, which),
                    (dialog, which) -> redirectToDkyc(dialog, which));
        }


    }


    /**
     * Converts a day-first date such as "25/12/1990" into "1990-12-25T00:00:00.000". The output
     * pattern always uses English locale symbols.
     */
    public String reformatDate(String date) {

        DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
        DateFormat df2 = new SimpleDateFormat("dd/MM/yyyy");
        Date date1 = null;
        try {
            date1 = df2.parse(date);
        } catch (final ParseException e) {
            e.printStackTrace();
        }
        date = df.format(date1);
        return date;
    }

    @Override
    public String getDeclarationText2() {
        return customerDetailsView.getName();
    }

    public void setInteractionListener(IControllerFragmentInteractionButterfly interactionListener) {
        this.interactionListener = interactionListener;
    }

    @Override
    public String getName() {
        return customerDetailsView.getName();
    }

    /**
     * Copies each POA entry into a new CommonLov and stores the copies as the booster list. The
     * stored list is then pushed into the POA proof selector, but only if that view exists yet.
     */
    public void updatePoaMasterLov(MasterLov masterLov) {
        LinkedList<CommonLov> poaList = (LinkedList) masterLov.getSiebelMasterLOvs().get(SiebelMasterLovEnum.POA.getLovType());

        List<CommonLov> list = new ArrayList<>();

        for (int i = 0; i < poaList.size(); i++) {
            CommonLov commonLov = new CommonLov();
            commonLov.setId(poaList.get(i).getId());
            commonLov.setName(poaList.get(i).getName());
            commonLov.setScannable(poaList.get(i).isScannable());
            commonLov.setOcrScan(poaList.get(i).isOcrScan());
            commonLov.setIssuingAuthority(poaList.get(i).getIssuingAuthority());
            commonLov.setEligibleForBoth(poaList.get(i).isEligibleForBoth());
            commonLov.setMinLength(poaList.get(i).getMinLength());
            commonLov.setAllowedForFnCustomer(poaList.get(i).isAllowedForFnCustomer());
            commonLov.setVisaRequired(poaList.get(i).isAllowedForFnCustomer());
            commonLov.setPoi(poaList.get(i).isPoi());
            list.add(commonLov);
        }
        MyApplication.getInstance().setBoosterList(list);

        if (outstationView != null) {
            if (outstationView.poaProofView != null) {
                outstationView.poaProofView.setItems(MyApplication.getInstance().getBoosterList());

            }
        }

    }

    /**
     * Copies each POI entry into a new CommonLov and stores the copies as the package list. The
     * stored list is then pushed into the POI proof selector, but only when it has been built.
     */
    public void updatePoiMasterLov(MasterLov masterLov) {
        LinkedList<CommonLov> poiList = (LinkedList) masterLov.getSiebelMasterLOvs().get(SiebelMasterLovEnum.POI.getLovType());
        List<CommonLov> list = new ArrayList<>();

        for (int i = 0; i < poiList.size(); i++) {
            CommonLov commonLov = new CommonLov();
            commonLov.setId(poiList.get(i).getId());
            commonLov.setName(poiList.get(i).getName());
            commonLov.setScannable(poiList.get(i).isScannable());
            commonLov.setOcrScan(poiList.get(i).isOcrScan());
            commonLov.setIssuingAuthority(poiList.get(i).getIssuingAuthority());
            commonLov.setEligibleForBoth(poiList.get(i).isEligibleForBoth());
            commonLov.setMinLength(poiList.get(i).getMinLength());
            commonLov.setVisaRequired(poiList.get(i).isAllowedForFnCustomer());
            commonLov.setAllowedForFnCustomer(poiList.get(i).isAllowedForFnCustomer());
            commonLov.setPoi(poiList.get(i).isPoi());


            list.add(commonLov);
        }
        MyApplication.getInstance().setPackageList(list);
        if (outstationView != null) {
            if (outstationView.poiProofView != null) {
                outstationView.poiProofView.setItems(MyApplication.getInstance().getPackageList());

            }
        }
    }

    /**
     * Fills the customer type choices. A foreign national who is coming from the home country gets
     * only "Foreign National Tourist". Other foreign nationals get both foreign types. Everyone
     * else gets "Outstation", plus "Local" only while the customer is not verified.
     */
    public void updateCustomerTypeList() {
        if (AppUtils.isForeignNationalJourney()) {
            if(customerInfoView.isComingFromHomeCountry()!=null && Boolean.TRUE.equals(customerInfoView.isComingFromHomeCountry())) {
                List<String> typeOfCustomerlist = new ArrayList<String>();
                typeOfCustomerlist.add("Foreign National Tourist");
                additionalDetailsView.setTypeOfCustomerlist(typeOfCustomerlist);
            }
            else {
                List<String> typeOfCustomerlist = new ArrayList<String>();
                typeOfCustomerlist.add("Foreign National");
                typeOfCustomerlist.add("Foreign National Tourist");
                additionalDetailsView.setTypeOfCustomerlist(typeOfCustomerlist);
            }
        } else {
            List<String> typeOfCustomerlist = new ArrayList<String>();
            if (!isCustomerVerified) {
                typeOfCustomerlist.add("Local");
            }
            typeOfCustomerlist.add("Outstation");
            additionalDetailsView.setTypeOfCustomerlist(typeOfCustomerlist);
        }
    }

    /**
     * Keys are the lower-cased operator names, for example "airtel" and "jio", each mapped to the
     * existing connection count from the additional details view.
     */
    @Override
    public HashMap getOperatorCounts() {
        HashMap m = new HashMap();
        m.put("Airtel".toLowerCase(), additionalDetailsView.toCountValue(additionalDetailsView.getExistingCountAirtel()));
        m.put("Vodafone".toLowerCase(), additionalDetailsView.toCountValue(additionalDetailsView.getExistingCountVODA()));
        m.put("BSNL".toLowerCase(), additionalDetailsView.toCountValue(additionalDetailsView.getExistingCountBSNL()));
        m.put("Jio".toLowerCase(), additionalDetailsView.toCountValue(additionalDetailsView.getExistingCountJIO()));
        m.put("MTNL".toLowerCase(), additionalDetailsView.toCountValue(additionalDetailsView.getExistingCountMTNL()));
        m.put("Idea".toLowerCase(), additionalDetailsView.toCountValue(additionalDetailsView.getExistingCountIDEA()));

        return m;
    }


    /**
     * Gathers every section of the form into the transaction singletons and a bundle, then hands
     * the bundle to the personal details step.
     */
    public void submitForm(View v) {

        // Image details are collected before anything else is read from the form.
        collectImageDetails();

        Bundle bundle = new Bundle();
        bundle.putSerializable("selectedplan", connectionDetailsView.getPlanSelectedbean());
        bundle.putSerializable("personaldetails", buildPersonalDetails());
        bundle.putBoolean("ismobileno", Boolean.TRUE.equals(customerDetailsView.getMobileNoSelected()));
        bundle.putBoolean("isemail", Boolean.TRUE.equals(customerDetailsView.getEmailSelected()));
        bundle.putBoolean("isnone", Boolean.TRUE.equals(customerDetailsView.getNoneSelected()));
        bundle.putSerializable("firstaddress", customerDetailsView.getlocalAddressbean());
        bundle.putSerializable("correspondenceaddrdetails", customerDetailsView.getCrosspondanceAddressbean());
        bundle.putSerializable("refrenceAddress", outstationView.getAddressBean());
        bundle.putSerializable("secondaddress", customerDetailsView.getPermanentAddressbean());
        // The disability parameters are stored only when the eye problem option is selected.
        // Otherwise any map stored earlier is left as it was.
        if (eyeDisabilityView.isEyeProblemSelected()) {
            Map map = new HashMap<>();
            map.put("pwdType", eyeDisabilityView.getSelectedPWDDisabilityType());
            map.put("pwdPercentage", eyeDisabilityView.getSelectedPWDPercentage());
            map.put("videoRequired", String.valueOf(eyeDisabilityView.isVideoRequired()));
            MyApplication.getInstance().setParameterMap(map);
        }

        if (MyApplication.getInstance().getPosPaidRequest().isAadhaarJourney()) {
            bundle.putString("customer_uid_token", ekycView.getUidToken());
        }
        bundle.putString("pos-uid_token", getArguments().getString("pos-uid_token"));
        if (TransactionBean.getInstance().getConnectionType().equalsIgnoreCase("retail_mnp") || TransactionBean.getInstance().getConnectionType().equalsIgnoreCase("coip_mnp"))
            bundle.putSerializable("mnpdetails", connectionDetailsView.getMNPDetailsFromForm());

        // The billing state comes from the local address when the customer has a reference or is a
        // foreign national. In every other case it comes from the permanent address.
        bundle.putSerializable("billingstate", hasReference || AppUtils.isForeignNationalJourney() ? customerDetailsView.getlocalAddressbean().getStateName() : customerDetailsView.getPermanentAddressbean().getStateName());

        // The three-way value is kept as it is, so an unanswered question stays null rather than
        // being read as false.
        if (customerInfoView.isComingFromHomeCountry() != null && customerInfoView.isComingFromHomeCountry()) {
            TransactionBean.getInstance().setIsComingFromHomeCountry(true);
        } else if (customerInfoView.isComingFromHomeCountry() != null && !customerInfoView.isComingFromHomeCountry()) {
            TransactionBean.getInstance().setIsComingFromHomeCountry(false);
        } else {
            TransactionBean.getInstance().setIsComingFromHomeCountry(null);
        }
        // Consent is checked in the order mobile, then email, then none. When none of these is
        // selected, the consent value set earlier is left unchanged.
        if (customerDetailsView.getMobileNoSelected() != null && Boolean.TRUE.equals(customerDetailsView.getMobileNoSelected())) {
            TransactionBean.getInstance().setCustomerConsentDoneVia("MOBILE");
        } else if (customerDetailsView.getEmailSelected() != null && Boolean.TRUE.equals(customerDetailsView.getEmailSelected())) {
            TransactionBean.getInstance().setCustomerConsentDoneVia("EMAIL");
        } else if (customerDetailsView.getNoneSelected() != null && Boolean.TRUE.equals(customerDetailsView.getNoneSelected())) {
            TransactionBean.getInstance().setCustomerConsentDoneVia("NONE");
        }

        if (AppUtils.isForeignNationalJourney()) {
            // For foreign nationals, any type other than "Foreign National" or "FN" becomes "FNT".
            // For other customers, having a reference decides between "OUT" and "LOC".
            if (additionalDetailsView.getCustomerType().equalsIgnoreCase("Foreign National") ||
                    additionalDetailsView.getCustomerType().equalsIgnoreCase("FN")) {
                TransactionBean.getInstance().setCustomerType("FN");
            } else {
                TransactionBean.getInstance().setCustomerType("FNT");
            }
        } else {
            if (hasReference) {
                TransactionBean.getInstance().setCustomerType("OUT");
            } else {
                TransactionBean.getInstance().setCustomerType("LOC");
            }
        }
        // In the P2P journey, a newly entered SIM replaces the old one. The IMSI is cleared unless
        // this is a repush case. Without a new SIM, the old SIM and IMSI are carried over. An eSIM
        // always marks the SIM as new.
        if (ModuleUtils.isP2PJourney()) {
            TransactionEcafButterflyBean.getInstance().setOldSim(connectionDetailsView.getOldSimNumber());
            TransactionBean.getInstance().setSelectedMSISDN(connectionDetailsView.getP2PNumber());
            if (CommonUtilities.isNotEmpty(connectionDetailsView.getSimNumber())) {
                if (!TransactionEcafButterflyBean.getInstance().isRepushCase()) {
                    TransactionBean.getInstance().setImsiNumber("");
                }
                TransactionBean.getInstance().setSimNumber(connectionDetailsView.getSimNumber());
                TransactionEcafButterflyBean.getInstance().setP2pNewSim(true);
            } else {
                TransactionBean.getInstance().setSimNumber(connectionDetailsView.getOldSimNumber());
                TransactionBean.getInstance().setImsiNumber(connectionDetailsView.getOldImsi());
                TransactionEcafButterflyBean.getInstance().setP2pNewSim(false);
            }
            if (connectionDetailsView.isEsimChecked()) {
                TransactionEcafButterflyBean.getInstance().setP2pNewSim(true);
            }
        }

        final NonAadhaarBean nonAadhaarBean = new NonAadhaarBean();
        nonAadhaarBean.setPaoPoiBeans(poiPoaDetailsView.getPOIPOABeanList());
        nonAadhaarBean.setCountry(customerInfoView.getCountryName());
        nonAadhaarBean.setNationality(customerInfoView.getNationalityName());

        if (MyApplication.getInstance().getPosPaidRequest().isAadhaarJourney()) {
            TransactionBean.getInstance().setCustomerDeclarationKycText(ekycView.getDeclarationText());
            TransactionBean.getInstance().setCustomerUid(ekycView.getUidToken());
        }
        TransactionEcafButterflyBean.getInstance().setHasMultipleConnection(familyDetailsView.getHasMultipleConnection());
        TransactionEcafButterflyBean.getInstance().setFamilyConsent(familyDetailsView.getFamilyConsent());
        TransactionBean.getInstance().setHasMultipleConnection(familyDetailsView.getHasMultipleConnection());
        TransactionBean.getInstance().setFamilyConsent(familyDetailsView.getFamilyConsent());
        TransactionBean.getInstance().setFamilyDetailBeans(familyDetailsView.getFamilyList());
        TransactionBean.getInstance().setNonAadhaarBean(nonAadhaarBean);
        // Outside P2P, the SIM and IMSI come straight from the connection details. In both paths
        // an eSIM then overrides the SIM number with the eSIM number and sets the EID.
        if (!ModuleUtils.isP2PJourney()) {
            TransactionBean.getInstance().setSimNumber(connectionDetailsView.getSimNumber());
            TransactionBean.getInstance().setImsiNumber(connectionDetailsView.getImsiNumber());
        }
        if (connectionDetailsView.isEsimChecked()) {
            TransactionBean.getInstance().setEid(connectionDetailsView.getEidNumber());
            TransactionBean.getInstance().setSimNumber(connectionDetailsView.getESimNumber());
        }

        // Foreign national details are added to the bundle only when their section is visible and
        // its inputs validate. The passport number and expiry are taken from the POA fields.
        if (fnFntDetailsView.getVisibility() == View.VISIBLE) {
            if (fnFntDetailsView.validateInputs()) {
                foreignNationalDetails = fnFntDetailsView.collectDetails(false);
                poiPoaDetailsView.getPoaExpiryDate();
                if (poiPoaDetailsView.getPoaExpiryDate().getTag() != null)
                    foreignNationalDetails.setPassportValidTo(poiPoaDetailsView.getPoaExpiryDate().getTag().toString());
                foreignNationalDetails.setPassportNumber(poiPoaDetailsView.getPOANumber());
                bundle.putSerializable("foreigndetails", foreignNationalDetails);

            }
        }

        // Any failure while building the OCR edit flags is swallowed, so submission continues
        // without updated OCR data.
        if (MyApplication.getInstance().getPosPaidRequest().autoFilledData()) {
            try {
                final OcrQrDataBean ocrDataBean = customerDetailsView.updateOcrEditFlags(customerDetailsView.fillPersonalDetails(new PersonalDetailsBean()), customerDetailsView.getPermanentAddressbean());
                TransactionBean.getInstance().setOcrQrDataBean(ocrDataBean);
            } catch (Exception e) {

            }
        }

        interactionListener.onFragmentInteraction(Fragments.AADHAAR_CAF_PERSONAL_DETAILS_FRAGMENT, saveButton, bundle);
    }


    /**
     * Finds the document list key for the current country name, an exact and case-sensitive match,
     * and stores copies of that list as the freebie list. If no country or list matches, an empty
     * list is stored.
     */
    public void updateDocumentLists(MetaData selfPickInfoBean) {
        List<CommonLov> documentList;
        String selectedKey = null;
        List<CommonLov> items = new ArrayList<>();
        for (CountryMetaData countryMetaData1 : selfPickInfoBean.getCountries()) {
            if (countryMetaData1.getName().equals(countryName)) {
                selectedKey = countryMetaData1.getDocListKey();
                break;
            }
        }

        documentList = (List) selfPickInfoBean.getDocumentLists().get(selectedKey);

        if (documentList != null) {
            for (int i = 0; i < documentList.size(); i++) {
                CommonLov commonLov = new CommonLov();
                commonLov.setId(documentList.get(i).getId());
                commonLov.setName(documentList.get(i).getName());
                commonLov.setScannable(documentList.get(i).isScannable());
                commonLov.setOcrScan(documentList.get(i).isOcrScan());
                commonLov.setIssuingAuthority(documentList.get(i).getIssuingAuthority());
                commonLov.setEligibleForBoth(documentList.get(i).isEligibleForBoth());
                commonLov.setMinLength(documentList.get(i).getMinLength());
                commonLov.setVisaRequired(documentList.get(i).isAllowedForFnCustomer());
                commonLov.setAllowedForFnCustomer(documentList.get(i).isAllowedForFnCustomer());
                commonLov.setPoi(documentList.get(i).isPoi());
                items.add(commonLov);
            }
        }
        MyApplication.getInstance().setFreebieList(items);

    }

    /**
     * Dismissal runs on the UI thread, and it is skipped when the fragment is no longer attached
     * to an activity.
     */
    void dismissDialogSafely(final Dialog dialogToDismiss) {
        if (getActivity() == null)
            return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (dialogToDismiss != null) {
                    if (dialogToDismiss != null && dialogToDismiss.isShowing())
                        dialogToDismiss.dismiss();
                }
            }
        });
    }

    /**
     * Fills the watermark singleton for captured images. The request location is preferred, and
     * the fetcher's last location is used only when the request has none. An invalid location
     * leaves the previous watermark location in place. Any exception is ignored.
     */
    public void updateWatermarkDetails() {
        try {
            WatermarkDetailsImageBean.getInstance().setCafNumber(TransactionEcafButterflyBean.getInstance().getCafNum());
            WatermarkDetailsImageBean.getInstance().setPosCode(dealerCode);
            WatermarkDetailsImageBean.getInstance().setPosName(emailValue);
            WatermarkDetailsImageBean.getInstance().setLapuNumber(MyApplication.getInstance().getPosPaidRequest().getMsisdn());
            WatermarkDetailsImageBean.getInstance().setInteractionId(MyApplication.getInstance().getPosPaidRequest().getInteractionId());
            WatermarkDetailsImageBean.getInstance().setFetchLocationWrapper(locationFetcher);
            Location location = MyApplication.getInstance().getPosPaidRequest().getLocation();
            if (location == null)
                location = locationFetcher.getLastLocation();
            if (isValidLocation(location)) {
                currentLocation = location;
                WatermarkDetailsImageBean.getInstance().setWaterMarkLocation(currentLocation);
            }

        } catch (Exception e) {
        }
    }


    /**
     * Limits the date picker by the field that opened it. Issue dates can be no later than today,
     * the birth date must give an age of at least eighteen, expiry dates must be in the future,
     * and the b2 field uses a three-day minimum. Other fields get no limit.
     */
    public void showTimePicker() {
        TimePickerFragment myFragment = new TimePickerFragment();
        myFragment.setDateSetListener(this);
        if (lastClickedView == poiPoaDetailsView.getPoaIssueDate()) {
            myFragment.setMaxDateToToday(true);
        } else if (lastClickedView == poiPoaDetailsView.getPoiIssueDate()) {
            myFragment.setMaxDateToToday(true);
        } else if (lastClickedView == customerDetailsView.getDobDate()) {
            myFragment.setMaxDateEighteenYears(true);
        } else if (lastClickedView == poiPoaDetailsView.getPoaExpiryDate() || lastClickedView == poiPoaDetailsView.getPoiExpiryDate()) {
            myFragment.setMinDateInFuture(true);
        } else if (lastClickedView != null && lastClickedView.getId() == R.id.b2) {
            myFragment.setMinDateThreeDays(true);
        }
        myFragment.show(getActivity().getSupportFragmentManager(), "TimePicker");
    }
}
