package com.android.postpaid_jk.other;

import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.beans.CommonLov;
import com.android.postpaid_jk.beans.CountryDetailsBean;
import com.android.postpaid_jk.beans.CountryMetaData;
import com.android.postpaid_jk.customForm.beans.CircleLovBean;
import com.android.postpaid_jk.customForm.beans.MasterLov;
import com.android.postpaid_jk.customForm.beans.MetaData;
import com.android.postpaid_jk.beans.OperatorBean;
import com.android.postpaid_jk.beans.VisaDetailsBean;
import com.android.postpaid_jk.other.db.AppDatabase;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The master lists of the postpaid form (circles, countries, operators, relations, proofs, ...),
 * read from the master LOV that the form stores in AppDatabase after the MASTER_LOV call.
 * refreshList drops what was read, so the next read takes the newly stored master LOV.
 */
public final class ListController {

    private static final ListController INSTANCE = new ListController();

    private MasterLov masterLov;
    private MetaData metaData;

    private ListController() {
    }

    public static ListController getInstance() {
        return INSTANCE;
    }

    public synchronized void refreshList() {
        masterLov = null;
    }

    private synchronized MasterLov masterLov() {
        if (masterLov == null) {
            String json = AppDatabase.getInstance(MyApplication.getInstance().getActivity()).getDecryptedApiData(true);
            // The form opens before its own master LOV call (after CAF generation) stores one: until then nothing is
            // listed (saveUser's refreshList drops the empty one).
            masterLov = json == null ? new MasterLov() : new Gson().fromJson(json, MasterLov.class);
        }
        return masterLov;
    }

    /** A list the master LOV lacks (none is stored before the form's own master LOV call) reads as empty. */
    private static <T> List<T> orEmpty(List<T> list) {
        return list == null ? new ArrayList<>() : list;
    }

    private List<CommonLov> siebelList(SiebelMasterLovEnum type) {
        Map<Integer, ? extends List<CommonLov>> lovs = masterLov().getSiebelMasterLOvs();
        return orEmpty(lovs == null ? null : lovs.get(type.getLovType()));
    }

    public MetaData getMetaData() {
        return metaData != null ? metaData : masterLov().getMetaData();
    }

    public void setMetaData(MetaData metaData) {
        this.metaData = metaData;
    }

    public List<CircleLovBean> getCircleList() {
        return orEmpty(masterLov().getCircleLov());
    }

    public Map<String, CountryDetailsBean> getCountryListLov() {
        Map<String, CountryDetailsBean> countries = masterLov().getCountryDetailsMap();
        return countries == null ? new java.util.HashMap<>() : countries;
    }

    public List<OperatorBean> getOperatorList() {
        return orEmpty(masterLov().getOperatorLov());
    }

    public List<String> getRelations() {
        return orEmpty(masterLov().getRelations());
    }

    public List<String> getIncomeOptions() {
        return orEmpty(masterLov().getIncomeList());
    }

    public List<String> getPaymentList() {
        return orEmpty(masterLov().getPaymentModes());
    }

    public String getSmsTemplate() {
        return masterLov().getSmsTemplatePOS();
    }

    public List<VisaDetailsBean> getVisaList() {
        return orEmpty(masterLov().getVisaList());
    }

    public List<CommonLov> getRelationList() {
        return siebelList(SiebelMasterLovEnum.RELATIONSHIP_LIST);
    }

    public List<CommonLov> getExemptReasons() {
        return siebelList(SiebelMasterLovEnum.AVEXEMPTBEAN);
    }

    public List<CommonLov> getBillTypes() {
        return siebelList(SiebelMasterLovEnum.BILL_TYPE);
    }

    public List<CommonLov> getProfessionList() {
        return siebelList(SiebelMasterLovEnum.PROFESSION);
    }

    public List<CommonLov> getPoiList() {
        return siebelList(SiebelMasterLovEnum.POI);
    }

    public List<CommonLov> getPoaList() {
        return siebelList(SiebelMasterLovEnum.POA);
    }

    /**
     * The summary's declarations are texts of the master LOV's tncDeclarations, keyed by who
     * declares, the customer type (LOC, OUT) and the RTV switch, e.g. "customer_out_email_rtv",
     * "pos_loc", "pos_out_reference"; a text the master LOV lacks is empty.
     */
    private String tncDeclaration(String key) {
        Map<String, String> declarations = masterLov().getTncDeclarations();
        String text = declarations == null ? null : declarations.get(key.toLowerCase(Locale.ROOT));
        return text == null ? "" : text;
    }

    /** The customer's declaration for the channel the CAF copy goes to: mobile, email or none. */
    public String getCustomerTncDeclaration(boolean rtvEnabled, String customerType, Boolean mobileNo, Boolean email, Boolean none) {
        String channel = Boolean.TRUE.equals(mobileNo) ? "mobile" : Boolean.TRUE.equals(email) ? "email" : "none";
        return tncDeclaration("customer_" + customerType + "_" + channel + (rtvEnabled ? "_rtv" : ""));
    }

    /** The retailer's declaration for an outstation customer vouched for by a local reference (a format: name, number, time). */
    public String getPosOutDeclaration(boolean rtvEnabled) {
        return tncDeclaration("pos_out_reference" + (rtvEnabled ? "_rtv" : ""));
    }

    public String getPosTncDeclaration(boolean rtvEnabled, String customerType) {
        return tncDeclaration("pos_" + customerType + (rtvEnabled ? "_rtv" : ""));
    }

    /** The documents the metadata lists for the named country (under its docListKey); empty for an unknown country. */
    public List<CommonLov> getDocumentList(String country) {
        MetaData data = getMetaData();
        if (data == null) {
            return new ArrayList<>();
        }
        for (CountryMetaData countryMetaData : data.getCountries()) {
            if (countryMetaData.getName().equals(country)) {
                List<CommonLov> list = data.getDocumentLists().get(countryMetaData.getDocListKey());
                return list == null ? new ArrayList<>() : list;
            }
        }
        return new ArrayList<>();
    }
}
