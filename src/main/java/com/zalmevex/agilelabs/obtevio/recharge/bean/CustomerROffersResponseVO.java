/*
 * Holds an offers response: an HTTP status string, a Status with message and status text, and a
 * ResponseObject. The ResponseObject carries the array of ProductList offers, a Contextual, a
 * CustomerInfo and two maps of loosely typed values. Nearly every member is a getter or setter
 * that stores or returns a field with no checks, so nested values stay null until they are set.
 * Two pieces hold logic: ProductList identifies an offer by price alone through equals and
 * hashCode, and Contextual.getSmartPp splits a comma-separated string into a list. Contextual and
 * CustomerInfo are inner classes rather than static nested ones, so each instance is tied to an
 * enclosing response object.
 */
package com.zalmevex.agilelabs.obtevio.recharge.bean;

import com.library.applicationcontroller.network.bean.BaseResponseVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The top-level response. Its three fields are independent, and no method here requires any of
 * them to be set.
 */
public final class CustomerROffersResponseVO extends BaseResponseVO {

    /**
     * Kept as text, so a status check must compare strings, e.g. "200".equals(getHttpStatus()),
     * and not the int 200.
     */
    private String httpStatus;
    /**
     * Null until setResponseObject runs, so a chain such as getResponseObject().getResult() needs
     * a null check at each step.
     */
    private ResponseObject responseObject;
    /**
     * Null until set. Its status text and httpStatus are stored separately and are never checked
     * against each other.
     */
    private Status status;

    public String getHttpStatus() {
        return httpStatus;
    }

    public ResponseObject getResponseObject() {
        return responseObject;
    }

    public Status getStatus() {
        return status;
    }

    public void setHttpStatus(String httpStatus) {
        this.httpStatus = httpStatus;
    }

    public void setResponseObject(ResponseObject responseObject) {
        this.responseObject = responseObject;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    /**
     * One offer, whose identity is its price alone. The other fields carry display text,
     * commission and price details, and UI state such as the two selection flags, and setters
     * change all of them in place.
     */
    public static final class ProductList {
        /**
         * The only field that equals and hashCode read. Calling setPrice while the offer sits in a
         * HashSet or as a HashMap key leaves it under its old hash, so lookups no longer find it.
         */
        private String price;
        private String gst;
        private String shortDesc;
        /**
         * recommended and highlightPremiumRecharge are primitives, so an offer never given them
         * reads false.
         */
        private boolean recommended;
        private String longDesc;
        private String updatedShortDesc;
        private String connectionType;
        private String offerText;
        private String offerIndex;
        /**
         * isSelected and isSelectedFromRoffer are independent: setting one leaves the other as it
         * was.
         */
        private boolean isSelected;
        private boolean isSelectedFromRoffer;
        /**
         * Starts as "N", so an offer whose setBybFlag is never called reports "N" rather than
         * null.
         */
        private String bybFlag = "N";
        private String commissionType;
        private String commissionAmount;
        private String commissionUnit;
        private String tileType;
        /**
         * Stored separately from price and gst, and nothing here computes it, so whoever fills the
         * offer must keep the three consistent.
         */
        private String totalPrice;
        private String totalPriceInfo;
        private String bannerImageUrl;
        private String offerId;
        private String gstText;
        private boolean highlightPremiumRecharge;

        /**
         * The only constructor, so there is no no-arg one. Every field other than price starts at
         * its default (null or false), except bybFlag.
         */
        public ProductList(String price) {
            this.price = price;
        }

        /**
         * Compares price only. Two offers priced "199" are equal even if their descriptions, offer
         * ids or selection flags differ, so a HashSet keeps just one of them and List.indexOf
         * returns the first with that price. Anything that is not a ProductList, null included, is
         * unequal.
         */
        @Override
        public boolean equals(Object object) {
            boolean sameSame = false;
            if (object instanceof ProductList) {
                ProductList pp = (ProductList) object;
                // A null price equals only another null price, consistent with the shared hash.
                sameSame = price == null ? pp.price == null : price.equals(pp.price);
            }
            return sameSame;
        }

        public String getBannerImageUrl() {
            return bannerImageUrl;
        }

        public String getBybFlag() {
            return bybFlag;
        }

        public String getCommissionAmount() {
            return commissionAmount;
        }

        public String getCommissionType() {
            return commissionType;
        }

        public String getCommissionUnit() {
            return commissionUnit;
        }

        public String getConnectionType() {
            return connectionType;
        }

        public String getGst() {
            return gst;
        }

        public String getGstText() {
            return gstText;
        }

        public String getLongDesc() {
            return longDesc;
        }

        public String getOfferId() {
            return offerId;
        }

        public String getOfferIndex() {
            return offerIndex;
        }

        public String getOfferText() {
            return offerText;
        }

        public String getPrice() {
            return price;
        }

        public String getShortDesc() {
            return shortDesc;
        }

        public String getTileType() {
            return tileType;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public String getTotalPriceInfo() {
            return totalPriceInfo;
        }

        public String getUpdatedShortDesc() {
            return updatedShortDesc;
        }

        /**
         * Uses price alone so that equal offers share a hash: 17 * 7 + price.hashCode(), that is
         * 119 + price.hashCode(), or 119 when price is null. A field added to equals must be added
         * here too.
         */
        @Override
        public int hashCode() {
            int hash = 7;
            hash = 17 * hash + (this.price != null ? this.price.hashCode() : 0);
            return hash;
        }

        public boolean isHighlightPremiumRecharge() {
            return highlightPremiumRecharge;
        }

        public boolean isRecommended() {
            return recommended;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public boolean isSelectedFromRoffer() {
            return isSelectedFromRoffer;
        }

        public void setBannerImageUrl(String bannerImageUrl) {
            this.bannerImageUrl = bannerImageUrl;
        }

        public void setBybFlag(String bybFlag) {
            this.bybFlag = bybFlag;
        }

        public void setCommissionAmount(String commissionAmount) {
            this.commissionAmount = commissionAmount;
        }

        public void setCommissionType(String commissionType) {
            this.commissionType = commissionType;
        }

        public void setCommissionUnit(String commissionUnit) {
            this.commissionUnit = commissionUnit;
        }

        public void setConnectionType(String connectionType) {
            this.connectionType = connectionType;
        }

        public void setGst(String gst) {
            this.gst = gst;
        }

        public void setGstText(String gstText) {
            this.gstText = gstText;
        }

        public void setHighlightPremiumRecharge(boolean highlightPremiumRecharge) {
            this.highlightPremiumRecharge = highlightPremiumRecharge;
        }

        public void setLongDesc(String longDesc) {
            this.longDesc = longDesc;
        }

        public void setOfferId(String offerId) {
            this.offerId = offerId;
        }

        public void setOfferIndex(String offerIndex) {
            this.offerIndex = offerIndex;
        }

        public void setOfferText(String offerText) {
            this.offerText = offerText;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setRecommended(boolean recommended) {
            this.recommended = recommended;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setSelectedFromRoffer(boolean selectedFromRoffer) {
            isSelectedFromRoffer = selectedFromRoffer;
        }

        public void setShortDesc(String shortDesc) {
            this.shortDesc = shortDesc;
        }

        public void setTileType(String tileType) {
            this.tileType = tileType;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public void setTotalPriceInfo(String totalPriceInfo) {
            this.totalPriceInfo = totalPriceInfo;
        }

        public void setUpdatedShortDesc(String updatedShortDesc) {
            this.updatedShortDesc = updatedShortDesc;
        }
    }

    /**
     * The payload. All five fields start null and change only through the setters, and a null
     * result array differs from an empty one for callers that read getResult().length.
     */
    public static final class ResponseObject implements Serializable {
        /**
         * Values are typed Object, so readers cast to the type they expect. A HashMap gives no
         * iteration order.
         */
        private HashMap<String, Object> additionalParams;
        private Contextual contextualInfo;
        private CustomerInfo customerInfo;
        /**
         * A LinkedHashMap keeps its keys in insertion order, unlike additionalParams.
         */
        private LinkedHashMap<String, Object> flagsData;
        /**
         * C-style array syntax, the same type as ProductList[] result.
         */
        private ProductList result[];

        public HashMap<String, Object> getAdditionalParams() {
            return additionalParams;
        }

        /**
         * The accessors are named contextual while the field is contextualInfo. Anything that maps
         * by field name sees contextualInfo, and anything that goes through the getters and
         * setters sees contextual.
         */
        public Contextual getContextual() {
            return contextualInfo;
        }

        public CustomerInfo getCustomerInfo() {
            return customerInfo;
        }

        public LinkedHashMap<String, Object> getFlagsData() {
            // Returns the map itself, so callers that modify it change this object.
            return flagsData;
        }

        /**
         * Returns the stored array itself, so writes into it change this object.
         */
        public ProductList[] getResult() {
            return result;
        }

        public void setAdditionalParams(HashMap<String, Object> additionalParams) {
            this.additionalParams = additionalParams;
        }

        public void setContextual(Contextual contextual) {
            this.contextualInfo = contextual;
        }

        public void setCustomerInfo(CustomerInfo customerInfo) {
            this.customerInfo = customerInfo;
        }

        public void setFlagsData(LinkedHashMap<String, Object> flagsData) {
            this.flagsData = flagsData;
        }

        public void setResult(ProductList[] result) {
            this.result = result;
        }
    }

    /**
     * An inner class, not a static one, so outside code creates it through an enclosing response,
     * e.g. response.new Contextual(). Several fields are public as well as having accessors, so
     * they can be written without the setters.
     */
    public class Contextual implements Serializable {
        public boolean considerExpired;
        public String imageUrl;
        public String msg;
        /**
         * One comma-separated string, which getSmartPp turns into a list on each call.
         */
        public String smartPp;
        public boolean starCustomer;
        public String title;
        public String commisionViewUnit;
        private String commission;
        private String commissionType;
        private String price;
        private String upgradePrice;

        /**
         * An explicit no-arg constructor. As an inner class it still takes the enclosing instance
         * implicitly.
         */
        public Contextual() {
        }

        public String getCommisionViewUnit() {
            return commisionViewUnit;
        }

        public String getCommission() {
            return commission;
        }

        public String getCommissionType() {
            return commissionType;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getMsg() {
            return msg;
        }

        public String getPrice() {
            return price;
        }

        /**
         * Splits on every comma without trimming: "149,199" gives ["149", "199"], "149, 199" gives
         * ["149", " 199"], and trailing commas add nothing. The Arrays.asList result is
         * fixed-size, so add or remove throws UnsupportedOperationException, while a null smartPp
         * yields a new, modifiable, empty ArrayList. Each call builds a fresh list, so changing
         * that list never changes smartPp.
         */
        public List<String> getSmartPp() {
            if (smartPp != null)
                return Arrays.asList(smartPp.split(","));
            else
                return new ArrayList<>();
        }

        public boolean getStarCustomer() {
            return starCustomer;
        }

        public String getTitle() {
            return title;
        }

        public String getUpgradePrice() {
            return upgradePrice;
        }

        public boolean isConsiderExpired() {
            return considerExpired;
        }

        public void setCommisionViewUnit(String commisionViewUnit) {
            this.commisionViewUnit = commisionViewUnit;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public void setCommissionType(String commissionType) {
            this.commissionType = commissionType;
        }

        public void setConsiderExpired(boolean considerExpired) {
            this.considerExpired = considerExpired;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        /**
         * Takes the raw comma-separated text, while getSmartPp returns the split list, so reading
         * the value back does not return what was set.
         */
        public void setSmartPp(String smartPp) {
            this.smartPp = smartPp;
        }

        public void setStarCustomer(boolean starCustomer) {
            this.starCustomer = starCustomer;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUpgradePrice(String upgradePrice) {
            this.upgradePrice = upgradePrice;
        }
    }

    /**
     * Customer-level data, also an inner class that needs an enclosing response. Most fields use
     * wrapper types, so each can be null when absent, while enforceOutstandingPay is a primitive
     * and defaults to false.
     */
    public class CustomerInfo {
        private String customerType;
        private String circle;
        private String msisdn;
        private String siLob;
        /**
         * A Boolean, so a plain if (info.isDataBreachFlag()) throws NullPointerException when it
         * was never set. Boolean.TRUE.equals(...) avoids that.
         */
        private Boolean dataBreachFlag;
        /**
         * The count is kept as text, not as a number.
         */
        private String dataBreachCount;
        private Integer dataBreachPackIdx;
        /**
         * These three are Integer values, not booleans, even though two of their getters use the
         * is prefix. Readers compare the number and must guard against null before unboxing.
         */
        private Integer jkTenCustomer;
        private Integer frcCustomer;
        private Integer frcCustomerForAlert;
        private String frcMsg;
        /**
         * The list is stored and returned as given, so a change made to it by any holder is seen
         * by all.
         */
        private List<String> non5GUpsellPricePoints;
        private String mnpOTFCommissionInfoMessage;
        private String outstandingInfoMsg;
        private String outstandingAmountMsg;
        private String non5GUpsellPopupImageUrl;
        private Boolean wifiBannerPostRechargeToBeShown;
        private String wifiBannerTileImageUrl;
        private Boolean wifiTileRofferToBeShown;
        /**
         * Maps a string key to a RechargeUpgradeMetaData. It is null, not empty, until set.
         */
        private HashMap<String, RechargeUpgradeMetaData> rechargeUpgradeMetaData;

        /**
         * A primitive, so a value never set reads as false.
         */
        private boolean enforceOutstandingPay;
        private String outstandingBalanceWarning;

        public boolean isEnforceOutstandingPay() {
            return enforceOutstandingPay;
        }

        public String getOutstandingBalanceWarning() {
            return outstandingBalanceWarning;
        }

        public String getCircle() {
            return circle;
        }

        public String getCustomerType() {
            return customerType;
        }

        public String getDataBreachCount() {
            return dataBreachCount;
        }

        public Integer getDataBreachPackIdx() {
            return dataBreachPackIdx;
        }

        public Integer getFrcCustomerForAlert() {
            return frcCustomerForAlert;
        }

        public String getFrcMsg() {
            return frcMsg;
        }

        public String getMnpOTFCommissionInfoMessage() {
            return mnpOTFCommissionInfoMessage;
        }

        public String getMsisdn() {
            return msisdn;
        }

        public String getNon5GUpsellPopupImageUrl() {
            return non5GUpsellPopupImageUrl;
        }

        public List<String> getNon5GUpsellPricePoints() {
            return non5GUpsellPricePoints;
        }

        public String getOutstandingAmountMsg() {
            return outstandingAmountMsg;
        }

        public String getOutstandingInfoMsg() {
            return outstandingInfoMsg;
        }

        public HashMap<String, RechargeUpgradeMetaData> getRechargeUpgradeMetaData() {
            return rechargeUpgradeMetaData;
        }

        public String getSiLob() {
            return siLob;
        }

        public Boolean getWifiBannerPostRechargeToBeShown() {
            return wifiBannerPostRechargeToBeShown;
        }

        public String getWifiBannerTileImageUrl() {
            return wifiBannerTileImageUrl;
        }

        public Boolean getWifiTileRofferToBeShown() {
            return wifiTileRofferToBeShown;
        }

        public Boolean isDataBreachFlag() {
            return dataBreachFlag;
        }

        /**
         * Returns the Integer frcCustomer as it is, possibly null, so compare it as a number.
         */
        public Integer isFrcCustomer() {
            return frcCustomer;
        }

        /**
         * Returns the Integer jkTenCustomer as it is, possibly null.
         */
        public Integer isJkTenCustomer() {
            return jkTenCustomer;
        }

        public void setCircle(String circle) {
            this.circle = circle;
        }

        public void setCustomerType(String customerType) {
            this.customerType = customerType;
        }

        public void setDataBreachCount(String dataBreachCount) {
            this.dataBreachCount = dataBreachCount;
        }

        public void setDataBreachFlag(Boolean dataBreachFlag) {
            this.dataBreachFlag = dataBreachFlag;
        }

        public void setDataBreachPackIdx(Integer dataBreachPackIdx) {
            this.dataBreachPackIdx = dataBreachPackIdx;
        }

        public void setEnforceOutstandingPay(boolean enforceOutstandingPay) {
            this.enforceOutstandingPay = enforceOutstandingPay;
        }

        public void setFrcCustomer(Integer frcCustomer) {
            this.frcCustomer = frcCustomer;
        }

        public void setFrcCustomerForAlert(Integer frcCustomerForAlert) {
            this.frcCustomerForAlert = frcCustomerForAlert;
        }

        public void setFrcMsg(String frcMsg) {
            this.frcMsg = frcMsg;
        }

        public void setJkTenCustomer(Integer jkTenCustomer) {
            this.jkTenCustomer = jkTenCustomer;
        }

        public void setMnpOTFCommissionInfoMessage(String mnpOTFCommissionInfoMessage) {
            this.mnpOTFCommissionInfoMessage = mnpOTFCommissionInfoMessage;
        }

        public void setMsisdn(String msisdn) {
            this.msisdn = msisdn;
        }

        public void setNon5GUpsellPopupImageUrl(String non5GUpsellPopupImageUrl) {
            this.non5GUpsellPopupImageUrl = non5GUpsellPopupImageUrl;
        }

        public void setNon5GUpsellPricePoints(List<String> non5GUpsellPricePoints) {
            this.non5GUpsellPricePoints = non5GUpsellPricePoints;
        }

        public void setOutstandingAmountMsg(String outstandingAmountMsg) {
            this.outstandingAmountMsg = outstandingAmountMsg;
        }

        public void setOutstandingBalanceWarning(String outstandingBalanceWarning) {
            this.outstandingBalanceWarning = outstandingBalanceWarning;
        }

        public void setOutstandingInfoMsg(String outstandingInfoMsg) {
            this.outstandingInfoMsg = outstandingInfoMsg;
        }

        public void setRechargeUpgradeMetaData(HashMap<String, RechargeUpgradeMetaData> rechargeUpgradeMetaData) {
            this.rechargeUpgradeMetaData = rechargeUpgradeMetaData;
        }

        public void setSiLob(String siLob) {
            this.siLob = siLob;
        }

        public void setWifiBannerPostRechargeToBeShown(Boolean wifiBannerPostRechargeToBeShown) {
            this.wifiBannerPostRechargeToBeShown = wifiBannerPostRechargeToBeShown;
        }

        public void setWifiBannerTileImageUrl(String wifiBannerTileImageUrl) {
            this.wifiBannerTileImageUrl = wifiBannerTileImageUrl;
        }

        public void setWifiTileRofferToBeShown(Boolean wifiTileRofferToBeShown) {
            this.wifiTileRofferToBeShown = wifiTileRofferToBeShown;
        }
    }

    /**
     * The status block of the response: a message and a status string, each null until set.
     */
    public static final class Status implements Serializable {
        private String message;
        private String status;

        public String getMessage() {
            return message;
        }

        public String getStatus() {
            return status;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * Eight text fields, all null until set and never checked. pricePoint and upgradedPricePoint
     * are held as strings and are not compared or parsed here. Instances serve as the values of
     * CustomerInfo's rechargeUpgradeMetaData map.
     */
    public static final class RechargeUpgradeMetaData implements Serializable {
        private String continueButtonText;
        private String customerType;
        private String description1;
        private String description2;
        private String pricePoint;
        private String title;
        private String upgradePricePointButtonText;
        private String upgradedPricePoint;

        public String getContinueButtonText() {
            return continueButtonText;
        }

        public String getCustomerType() {
            return customerType;
        }

        public String getDescription1() {
            return description1;
        }

        public String getDescription2() {
            return description2;
        }

        public String getPricePoint() {
            return pricePoint;
        }

        public String getTitle() {
            return title;
        }

        public String getUpgradePricePointButtonText() {
            return upgradePricePointButtonText;
        }

        public String getUpgradedPricePoint() {
            return upgradedPricePoint;
        }

        public void setContinueButtonText(String continueButtonText) {
            this.continueButtonText = continueButtonText;
        }

        public void setCustomerType(String customerType) {
            this.customerType = customerType;
        }

        public void setDescription1(String description1) {
            this.description1 = description1;
        }

        public void setDescription2(String description2) {
            this.description2 = description2;
        }

        public void setPricePoint(String pricePoint) {
            this.pricePoint = pricePoint;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUpgradePricePointButtonText(String upgradePricePointButtonText) {
            this.upgradePricePointButtonText = upgradePricePointButtonText;
        }

        public void setUpgradedPricePoint(String upgradedPricePoint) {
            this.upgradedPricePoint = upgradedPricePoint;
        }
    }
}
