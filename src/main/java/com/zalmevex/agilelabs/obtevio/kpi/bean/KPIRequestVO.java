/*
 * Request value object that adds a circle id and a retailer number to the base retailer request,
 * with plain getters and setters.
 */
package com.zalmevex.agilelabs.obtevio.kpi.bean;

import com.zalmevex.agilelabs.obtevio.base.bean.RetailerRequestVo;

public class KPIRequestVO extends RetailerRequestVo {


    private String circleId;
    private String retailerNumber;

    public String getCircleId() {
        return circleId;
    }

    public String getRetailerNumber() {
        return retailerNumber;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public void setRetailerNumber(String retailerNumber) {
        this.retailerNumber = retailerNumber;
    }
}
