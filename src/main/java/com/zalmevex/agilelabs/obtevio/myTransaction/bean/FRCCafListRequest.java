/*
 * Query parameters for a paged FRCCaf list: a start and end date, a page number and a retailer
 * number, all strings, plus a circle code held by the RetailerRequestVo superclass.
 */
package com.zalmevex.agilelabs.obtevio.myTransaction.bean;

import com.zalmevex.agilelabs.obtevio.base.bean.RetailerRequestVo;

public class FRCCafListRequest extends RetailerRequestVo {

    private String startDate;
    private String endDate;
    /**
     * Held as a string, so any page arithmetic happens before the request is built.
     */
    private String pageNo;
    private String retailerNumber;


    /**
     * fromDate and toDate are stored as startDate and endDate; circleCode is not a field here and
     * goes to the superclass through setCircleCode.
     */
    public FRCCafListRequest(String fromDate, String toDate, String pageNo, String retailerNumber, String circleCode) {
        this.startDate = fromDate;
        this.endDate = toDate;
        this.pageNo = pageNo;
        this.retailerNumber = retailerNumber;
        setCircleCode(circleCode);

    }


    public String getEndDate() {
        return endDate;
    }

    public String getPageNo() {
        return pageNo;
    }

    public String getRetailerNumber() {
        return retailerNumber;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setRetailerNumber(String retailerNumber) {
        this.retailerNumber = retailerNumber;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
