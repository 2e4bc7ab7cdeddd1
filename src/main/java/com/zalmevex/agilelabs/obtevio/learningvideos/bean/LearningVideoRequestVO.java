/*
 * Request value object that adds a retailer number string, with a plain getter and setter, to the
 * fields it inherits from RetailerRequestVo.
 */
package com.zalmevex.agilelabs.obtevio.learningvideos.bean;

import com.zalmevex.agilelabs.obtevio.base.bean.RetailerRequestVo;

public class LearningVideoRequestVO extends RetailerRequestVo {

    private String retailerNumber;

    public String getRetailerNumber() {
        return retailerNumber;
    }

    public void setRetailerNumber(String retailerNumber) {
        this.retailerNumber = retailerNumber;
    }
}
