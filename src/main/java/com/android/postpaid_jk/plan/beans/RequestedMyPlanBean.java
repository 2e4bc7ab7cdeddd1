/*
 * Groups one bill plan with its lists of boosters and freebies. It can be built empty and filled
 * through setters, or filled in one step through the three-argument constructor.
 */
package com.android.postpaid_jk.plan.beans;

import com.android.postpaid_jk.beans.MyPlanBean;
import com.android.postpaid_jk.beans.MyPlanBoosterBean;
import com.android.postpaid_jk.beans.MyPlanFreebieBean;

import java.util.List;

public class RequestedMyPlanBean {

    private MyPlanBean billPlan;
    private List<MyPlanBoosterBean> boosters;
    private List<MyPlanFreebieBean> freebies;

    /**
     * Leaves all three fields null until the setters are used.
     */
    public RequestedMyPlanBean() {
    }

    /**
     * Stores the given references directly, so later changes to the passed lists show through
     * getBoosters and getFreebies.
     */
    public RequestedMyPlanBean(MyPlanBean billPlan, List<MyPlanBoosterBean> boosters, List<MyPlanFreebieBean> freebies) {
        this.billPlan = billPlan;
        this.boosters = boosters;
        this.freebies = freebies;
    }
    public MyPlanBean getBillPlan() {
        return billPlan;
    }

    public List<MyPlanBoosterBean> getBoosters() {
        return boosters;
    }

    public List<MyPlanFreebieBean> getFreebies() {
        return freebies;
    }

    public void setBillPlan(MyPlanBean billPlan) {
        this.billPlan = billPlan;
    }

    public void setBoosters(List<MyPlanBoosterBean> boosters) {
        this.boosters = boosters;
    }

    public void setFreebies(List<MyPlanFreebieBean> freebies) {
        this.freebies = freebies;
    }
}
