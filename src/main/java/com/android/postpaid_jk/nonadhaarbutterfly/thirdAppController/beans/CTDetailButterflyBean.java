package com.android.postpaid_jk.nonadhaarbutterfly.thirdAppController.beans;

import com.android.postpaid_jk.beans.MyPlanBean;
import com.android.postpaid_jk.beans.MyPlanBoosterBean;
import com.android.postpaid_jk.beans.MyPlanFreebieBean;

import java.util.List;

/**
 * Plain data holder for bill plan, boosters, freebies and order identifiers; it does not implement
 * Serializable, so the serialVersionUID below has no effect on its own.
 */
public class CTDetailButterflyBean {

    /**
     * Only meaningful if the class is made Serializable; changing it then breaks reading of
     * previously serialized instances.
     */
    private static final long serialVersionUID = 1L;

    private MyPlanBean billPlan;
    /**
     * Stored and returned as the same list reference, so changes made by the caller after setting
     * are visible through the getter.
     */
    private List<MyPlanBoosterBean> boosters;
    private String flowType;
    /**
     * Same reference sharing as boosters; null is kept as null, not replaced by an empty list.
     */
    private List<MyPlanFreebieBean> freebies;
    private String planType;
    private String purchaseOrderNumber;

    /**
     * @return the billPlan
     */
    public MyPlanBean getBillPlan() {
        return billPlan;
    }

    /**
     * @return the boosters
     */
    public List<MyPlanBoosterBean> getBoosters() {
        return boosters;
    }

    /**
     * @return the flowType
     */
    public String getFlowType() {
        return flowType;
    }

    /**
     * @return the freebies
     */
    public List<MyPlanFreebieBean> getFreebies() {
        return freebies;
    }

    /**
     * @return the planType
     */
    public String getPlanType() {
        return planType;
    }

    /**
     * @return the purchaseOrderNumber
     */
    public String getPurchaseOrderNumber() {
        return purchaseOrderNumber;
    }

    /**
     * @param billPlan the billPlan to set
     */
    public void setBillPlan(MyPlanBean billPlan) {
        this.billPlan = billPlan;
    }

    /**
     * @param boosters the boosters to set
     */
    public void setBoosters(List<MyPlanBoosterBean> boosters) {
        this.boosters = boosters;
    }

    /**
     * @param flowType the flowType to set
     */
    public void setFlowType(String flowType) {
        this.flowType = flowType;
    }

    /**
     * @param freebies the freebies to set
     */
    public void setFreebies(List<MyPlanFreebieBean> freebies) {
        this.freebies = freebies;
    }

    /**
     * @param planType the planType to set
     */
    public void setPlanType(String planType) {
        this.planType = planType;
    }

    /**
     * @param purchaseOrderNumber the purchaseOrderNumber to set
     */
    public void setPurchaseOrderNumber(String purchaseOrderNumber) {
        this.purchaseOrderNumber = purchaseOrderNumber;
    }


}
