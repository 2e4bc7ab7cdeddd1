/*
 * Groups the five parts of an Aadhaar create-CAF request: address and image lists plus MNP,
 * personal and transaction beans, all from this package. Each part starts null and is stored
 * exactly as passed to its setter.
 */
package com.zalmevex.agilelabs.obtevio.pojo.aadhaarEcaf.CreateCafRequest;

import java.util.ArrayList;

public class AadhaarCreateCafRequestVO {

    /**
     * The setters keep the caller's list objects rather than copies, so items added to a list
     * after setAddressBeanList or setImagesBeanList appear in this request.
     */
    private ArrayList<AddressBeanList> addressBeanList;
    private ArrayList<ImagesBeanList> imagesBeanList;
    private MnpDetailsBean mnpDetailsBean;
    private PersonalBean personalBean;
    private TransactionBean transactionBean;

    public ArrayList<AddressBeanList> getAddressBeanList() {
        return addressBeanList;
    }

    public MnpDetailsBean getMnpDetailsBean() {
        return mnpDetailsBean;
    }

    public PersonalBean getPersonalBean() {
        return personalBean;
    }

    public TransactionBean getTransactionBean() {
        return transactionBean;
    }

    public void setAddressBeanList(ArrayList<AddressBeanList> addressBeanList) {
        this.addressBeanList = addressBeanList;
    }

    public void setImagesBeanList(ArrayList<ImagesBeanList> imagesBeanList) {
        this.imagesBeanList = imagesBeanList;
    }

    public void setMnpDetailsBean(MnpDetailsBean mnpDetailsBean) {
        this.mnpDetailsBean = mnpDetailsBean;
    }

    public void setPersonalBean(PersonalBean personalBean) {
        this.personalBean = personalBean;
    }

    public void setTransactionBean(TransactionBean transactionBean) {
        this.transactionBean = transactionBean;
    }
}
