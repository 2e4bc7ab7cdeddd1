package com.zalmevex.agilelabs.obtevio.recharge.fragment;

import com.zalmevex.agilelabs.obtevio.recharge.bean.CustomerROffersResponseVO;
import com.zalmevex.agilelabs.obtevio.recharge.bean.LapuRechargeRequestVO;
import com.zalmevex.agilelabs.obtevio.recharge.bean.RechargeInfo;
import com.zalmevex.agilelabs.obtevio.recharge.bean.RechargeROfferRequestVO;

import java.util.HashMap;

/**
 * Builds the recharge request bodies for one retailer, customer number, amount and circle. The
 * screens set the recharge type, channel, mPIN and location on the built request afterwards.
 */
public class RechargeRequestController {

    private final String retailerNumber;
    private final String customerNumber;
    private final String amount;
    private final String circleId;
    private final String gst;
    private final String totalPrice;
    private final boolean noPricePointMatchFound;
    private final boolean rofferRequest;

    public RechargeRequestController(String retailerNumber, String customerNumber, String amount, String circleId) {
        this(retailerNumber, customerNumber, amount, circleId, null, null, false, false, false, false);
    }

    /**
     * fromBrowsePlans and jkTenOrFrcOverridden are taken for the screens' calls; the request body
     * has no field for them.
     */
    public RechargeRequestController(String retailerNumber, String customerNumber, String amount, String circleId,
                                     String gst, String totalPrice, boolean noPricePointMatchFound,
                                     boolean rofferRequest, boolean fromBrowsePlans, boolean jkTenOrFrcOverridden) {
        this.retailerNumber = retailerNumber;
        this.customerNumber = customerNumber;
        this.amount = amount;
        this.circleId = circleId;
        this.gst = gst;
        this.totalPrice = totalPrice;
        this.noPricePointMatchFound = noPricePointMatchFound;
        this.rofferRequest = rofferRequest;
    }

    /**
     * A request for an offer (product) of the customer's offer list; product may be null (a
     * retry that only repeats the amount). refTransactionId is the earlier recharge's id, if any.
     */
    public RechargeROfferRequestVO createProductRofferRequest(String refTransactionId,
                                                              CustomerROffersResponseVO.ProductList product,
                                                              boolean chillar, HashMap<String, String> params) {
        RechargeROfferRequestVO request = createRequest(refTransactionId, chillar);
        request.setParams(params);
        if (product != null) {
            request.setOfferId(product.getOfferId());
            request.setOfferIndex(product.getOfferIndex());
            request.setOfferText(product.getOfferText());
            request.setShortDesc(product.getShortDesc());
            request.setConnectionType(product.getConnectionType());
            request.setCommissionType(product.getCommissionType());
            request.setCommissionAmount(product.getCommissionAmount());
            request.setCommissionUnit(product.getCommissionUnit());
            request.setBybFlag(product.getBybFlag());
            request.setRecommended(product.isRecommended());
            request.getRechargeInfo().setPlanDescription(product.getShortDesc());
        }
        return request;
    }

    public RechargeROfferRequestVO createRofferRequest(String refTransactionId, boolean chillar, String refTransactionNumber) {
        return createRofferRequest(refTransactionId, chillar, refTransactionNumber, null);
    }

    /**
     * A request for a plain amount (no offer); offerText, when known, describes the plan.
     */
    public RechargeROfferRequestVO createRofferRequest(String refTransactionId, boolean chillar,
                                                       String refTransactionNumber, String offerText) {
        RechargeROfferRequestVO request = createRequest(refTransactionId, chillar);
        request.setRefTransactionNumber(refTransactionNumber);
        request.setOfferText(offerText);
        request.getRechargeInfo().setPlanDescription(offerText);
        return request;
    }

    public LapuRechargeRequestVO createLapuRechargeRequest(boolean userAgent) {
        LapuRechargeRequestVO request = new LapuRechargeRequestVO();
        request.setRetailerNumber(retailerNumber);
        request.setCustomerNumber(customerNumber);
        request.setPrice(amount);
        request.setRetailerCircle(circleId);
        request.setIsUserAgent(userAgent);
        request.setGst(gst);
        request.setTotalPrice(totalPrice);
        request.setPriceWithoutGst(gst != null ? amount : null);
        request.setNoPricePointMatchFound(noPricePointMatchFound);
        return request;
    }

    private RechargeROfferRequestVO createRequest(String refTransactionId, boolean chillar) {
        RechargeROfferRequestVO request = new RechargeROfferRequestVO();
        request.setRetailerNumber(retailerNumber);
        request.setCustomerNumber(customerNumber);
        request.setPrice(amount);
        request.setRetailerCircle(circleId);
        request.setGst(gst);
        request.setTotalPrice(totalPrice);
        // The PIN dialog shows the GST break-up only when price without GST, GST and total are set.
        request.setPriceWithoutGst(gst != null ? amount : null);
        request.setNoPricePointMatchFound(noPricePointMatchFound);
        request.setRefTransactionId(refTransactionId);
        // The offer flag and the chillar (retry) flag are one field of the request.
        request.setRofferFlag(rofferRequest || chillar);
        RechargeInfo info = request.getRechargeInfo();
        info.setCustomerNumber(customerNumber);
        info.setAmount(amount);
        info.setGst(gst);
        info.setTotalAmount(totalPrice);
        return request;
    }
}
