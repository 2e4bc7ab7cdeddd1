/*
 * Request for the banner list that carries a circle code and a retailer number on top of the base
 * retailer request.
 */
package com.zalmevex.agilelabs.obtevio.airteltv.bean;

import com.zalmevex.agilelabs.obtevio.base.bean.RetailerRequestVo;

public class BannerListRequestVO extends RetailerRequestVo {

    private String circleId;
    private String retailerNumber;

    /**
     * Both accessors are overridden to use this class's own circleId field, so the circle code set
     * here is read back only through them.
     */
    @Override
    public String getCircleCode() {
        return circleId;
    }

    @Override
    public void setCircleCode(String circleCode) {
        this.circleId = circleCode;
    }

    public String getRetailerNumber() {
        return retailerNumber;
    }

    public void setRetailerNumber(String retailerNumber) {
        this.retailerNumber = retailerNumber;
    }

}
