/*
 * Records a chosen plan: the MyPlanBean bill plan, a map from each selected freebie to an Integer,
 * a map from each booster to a Boolean, plus account, billing and parent identifiers and three
 * edit flags. The only constructor takes the plan and both maps, so the class cannot be created
 * without passing them, though null is accepted for each. The identifiers and flags are filled
 * afterwards through setters.
 */
package com.android.postpaid_jk.beans;

import java.io.Serializable;
import java.util.Map;

public class SelectedMyPlanBean implements Serializable {
    private String myopId;
    private String billedId;
    private String accountId;
    private String parentMsisdn;
    private String parentId;
    /**
     * Primitive flags, so they start false and can never be null.
     */
    private boolean isGenericApiEdited;
    private boolean isMyOpIdAvailable;
    private boolean isParentDetailsEdited;

    private MyPlanBean billPlan;
    /**
     * Keys are the freebie and booster beans themselves, so lookups and duplicate detection depend
     * on those classes' equals and hashCode.
     */
    private Map<MyPlanFreebieBean, Integer> freebies;
    private Map<MyPlanBoosterBean, Boolean> boosters;

    /**
     * Stores the given maps by reference without copying, so later changes the caller makes to
     * them show up here and in what getFreebies and getBoosters return.
     */
    public SelectedMyPlanBean(MyPlanBean billPlan, Map<MyPlanFreebieBean, Integer> freebies, Map<MyPlanBoosterBean, Boolean> boosters) {
        this.billPlan = billPlan;
        this.freebies = freebies;
        this.boosters = boosters;
    }

    public String getAccountId() {
        return accountId;
    }

    public MyPlanBean getBillPlan() {
        return billPlan;
    }

    public String getBilledId() {
        return billedId;
    }

    public Map<MyPlanBoosterBean, Boolean> getBoosters() {
        return boosters;
    }

    public Map<MyPlanFreebieBean, Integer> getFreebies() {
        return freebies;
    }

    public String getMyopId() {
        return myopId;
    }

    public String getParentId() {
        return parentId;
    }

    public String getParentMsisdn() {
        return parentMsisdn;
    }

    public boolean isGenericApiEdited() {
        return isGenericApiEdited;
    }

    public boolean isMyOpIdAvailable() {
        return isMyOpIdAvailable;
    }

    public boolean isParentDetailsEdited() {
        return isParentDetailsEdited;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setBillPlan(MyPlanBean billPlan) {
        this.billPlan = billPlan;
    }

    public void setBilledId(String billedId) {
        this.billedId = billedId;
    }

    public void setBoosters(Map<MyPlanBoosterBean, Boolean> boosters) {
        this.boosters = boosters;
    }

    public void setFreebies(Map<MyPlanFreebieBean, Integer> freebies) {
        this.freebies = freebies;
    }

    public void setGenericApiEdited(boolean genericApiEdited) {
        isGenericApiEdited = genericApiEdited;
    }

    public void setMyOpIdAvailable(boolean myOpIdAvailable) {
        isMyOpIdAvailable = myOpIdAvailable;
    }

    public void setMyopId(String myopId) {
        this.myopId = myopId;
    }

    public void setParentDetailsEdited(boolean parentDetailsEdited) {
        isParentDetailsEdited = parentDetailsEdited;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setParentMsisdn(String parentMsisdn) {
        this.parentMsisdn = parentMsisdn;
    }
}
