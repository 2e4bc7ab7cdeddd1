package com.android.postpaid_jk.nonadhaarbutterfly.thirdAppController.beans;

import com.android.postpaid_jk.beans.MyPlanBean;
import com.android.postpaid_jk.beans.MyPlanBoosterBean;
import com.android.postpaid_jk.beans.MyPlanFreebieBean;

import java.util.List;

/**
 * Data holder for plan, customer and item details; lists are stored by reference and no field is
 * validated or defaulted.
 */
public class CTMyOpDetailBean {

    private MyPlanBean billPlan;
    /**
     * Kept separately from billPlan, so nothing here keeps this name in step with the plan object.
     */
    private String billPlanName;
    private List<MyPlanBoosterBean> boosters;
    private String custClass;
    private String custValue;
    private List<MyPlanFreebieBean> freebies;
    /**
     * Same list reference is returned, so callers that modify it change this bean's contents.
     */
    private List<CTItemsBean> items;
    private String locationCode;
    private String networkType;
    /**
     * Held as a String, so no numeric parsing or rounding happens here.
     */
    private String pricePoint;
    private String product;
    /**
     * Stored as given; a null or empty value is not rejected.
     */
    private String transactionId;

    /**
     * @return the billPlan
     */
    public MyPlanBean getBillPlan() {
        return billPlan;
    }

    /**
     * @return the billPlanName
     */
    public String getBillPlanName() {
        return billPlanName;
    }

    /**
     * @return the boosters
     */
    public List<MyPlanBoosterBean> getBoosters() {
        return boosters;
    }

    /**
     * @return the custClass
     */
    public String getCustClass() {
        return custClass;
    }

    /**
     * @return the custValue
     */
    public String getCustValue() {
        return custValue;
    }

    /**
     * @return the freebies
     */
    public List<MyPlanFreebieBean> getFreebies() {
        return freebies;
    }

    /**
     * @return the items
     */
    public List<CTItemsBean> getItems() {
        return items;
    }

    /**
     * @return the locationCode
     */
    public String getLocationCode() {
        return locationCode;
    }

    /**
     * @return the networkType
     */
    public String getNetworkType() {
        return networkType;
    }

    /**
     * @return the pricePoint
     */
    public String getPricePoint() {
        return pricePoint;
    }

    /**
     * @return the product
     */
    public String getProduct() {
        return product;
    }

    /**
     * @return the transactionId
     */
    public String getTransactionId() {
        return transactionId;
    }

    /**
     * @param billPlan the billPlan to set
     */
    public void setBillPlan(MyPlanBean billPlan) {
        this.billPlan = billPlan;
    }

    /**
     * @param billPlanName the billPlanName to set
     */
    public void setBillPlanName(String billPlanName) {
        this.billPlanName = billPlanName;
    }

    /**
     * @param boosters the boosters to set
     */
    public void setBoosters(List<MyPlanBoosterBean> boosters) {
        this.boosters = boosters;
    }

    /**
     * @param custClass the custClass to set
     */
    public void setCustClass(String custClass) {
        this.custClass = custClass;
    }

    /**
     * @param custValue the custValue to set
     */
    public void setCustValue(String custValue) {
        this.custValue = custValue;
    }

    /**
     * @param freebies the freebies to set
     */
    public void setFreebies(List<MyPlanFreebieBean> freebies) {
        this.freebies = freebies;
    }

    /**
     * @param items the items to set
     */
    public void setItems(List<CTItemsBean> items) {
        this.items = items;
    }

    /**
     * @param locationCode the locationCode to set
     */
    public void setLocationCode(String locationCode) {
        this.locationCode = locationCode;
    }

    /**
     * @param networkType the networkType to set
     */
    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    /**
     * @param pricePoint the pricePoint to set
     */
    public void setPricePoint(String pricePoint) {
        this.pricePoint = pricePoint;
    }

    /**
     * @param product the product to set
     */
    public void setProduct(String product) {
        this.product = product;
    }

    /**
     * @param transactionId the transactionId to set
     */
    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

}
