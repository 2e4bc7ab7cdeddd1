/*
 * Groups the parts of one record in a single Serializable object: address, image and POI/POA
 * lists, plus corporate, foreign-national, MNP, personal and inbox transaction beans. Each setter
 * stores the reference it receives, and each getter hands back that same reference. A list changed
 * after it is set or read therefore changes inside this bean too. Every member is null until its
 * setter runs.
 */
package com.android.postpaid_jk.beans;

import com.android.postpaid_jk.customForm.beans.POIPOADetailsBean;
import com.android.postpaid_jk.inbox.beans.InboxTransactionBean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, so Java serialization of this bean also writes each referenced bean and
 * list element, and those objects must be serializable as well.
 */
public class FetchDetailsBean implements Serializable {

    private List<AddressBean> addressBeanList;

    private CorporateBean corporateBean;

    private ForeignNationalDetailsBean foreignNationalBean;

    private List<ImageBean> imagesBeanList;

    private MNPBean mnpDetailsBean;

    private PersonalDetailsBean personalBean;

    /**
     * POIPOADetailsBean comes from the customForm package, and InboxTransactionBean comes from the
     * inbox package, while the other member types live in this package.
     */
    private List<POIPOADetailsBean> poiPoaBeanList;

    private InboxTransactionBean transactionBean;

    public List<AddressBean> getAddressBeanList() {
        return addressBeanList;
    }

    public CorporateBean getCorporateBean() {
        return corporateBean;
    }

    public ForeignNationalDetailsBean getForeignNationalBean() {
        return foreignNationalBean;
    }

    public List<ImageBean> getImagesBeanList() {
        return imagesBeanList;
    }

    public MNPBean getMnpDetailsBean() {
        return mnpDetailsBean;
    }

    public PersonalDetailsBean getPersonalBean() {
        return personalBean;
    }

    public List<POIPOADetailsBean> getPoiPoaBeanList() {
        return poiPoaBeanList;
    }

    public InboxTransactionBean getTransactionBean() {
        return transactionBean;
    }

    public void setAddressBeanList(List<AddressBean> addressBeanList) {
        this.addressBeanList = addressBeanList;
    }

    public void setCorporateBean(CorporateBean corporateBean) {
        this.corporateBean = corporateBean;
    }

    public void setForeignNationalBean(ForeignNationalDetailsBean foreignNationalBean) {
        this.foreignNationalBean = foreignNationalBean;
    }

    public void setImagesBeanList(List<ImageBean> imagesBeanList) {
        this.imagesBeanList = imagesBeanList;
    }

    public void setMnpDetailsBean(MNPBean mnpDetailsBean) {
        this.mnpDetailsBean = mnpDetailsBean;
    }

    public void setPersonalBean(PersonalDetailsBean personalBean) {
        this.personalBean = personalBean;
    }

    public void setPoiPoaBeanList(List<POIPOADetailsBean> poiPoaBeanList) {
        this.poiPoaBeanList = poiPoaBeanList;
    }

    public void setTransactionBean(InboxTransactionBean transactionBean) {
        this.transactionBean = transactionBean;
    }
}
