/*
 * Response wrapper for the banner list: an HTTP status string, a status object with message and
 * code, and a payload of banner lists. The inner BannerDetails class describes one banner: image
 * and splash URLs, name, category, scroll settings, click action and its data, popup text and a
 * map of extra properties. All accessors only store and return values with no defaults or checks,
 * so any field not filled reads as null.
 */
package com.zalmevex.agilelabs.obtevio.airteltv.bean;

import com.library.applicationcontroller.network.bean.BaseResponseVO;

import java.io.Serializable;
import java.util.HashMap;

public class BannerListResponseVO extends BaseResponseVO {

    /**
     * Payload that holds the main banner and the two banner lists.
     */
    private MainBannerResponseVO responseObject;
    private Status status;
    /**
     * Kept as a string, not a number.
     */
    private String httpStatus;

    public String getHttpStatus() {
        return httpStatus;
    }

    public void setHttpStatus(String httpStatus) {
        this.httpStatus = httpStatus;
    }

    public MainBannerResponseVO getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(MainBannerResponseVO responseObject) {
        this.responseObject = responseObject;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }





    /**
     * Inner, not static, so creating one needs an enclosing BannerListResponseVO.
     */
    public class Status {

        private String message;
        private String status;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

    }

    /**
     * Inner, not static like Status, so each instance needs an enclosing response; it is marked
     * Serializable.
     */
    public class BannerDetails implements Serializable {

        private String url;
        private String bannerName;
        private String altenativeText;
        private String specialSplashScreenUrl;
        private String category;
        private String scrollType;
        private String clickAction;
        /**
         * Boxed, so it is null when absent; unboxing it to long without a check would throw.
         */
        private Long scrollInterval;
        /**
         * Free-form string pairs, stored and returned by reference.
         */
        private HashMap<String, String> property;
        /**
         * Boxed, so null when absent, not 0.
         */
        private Integer anchor;
        private String popupText;
        private String actionData;

        public String getActionData() {
            return actionData;
        }

        public void setActionData(String actionData) {
            this.actionData = actionData;
        }

        public String getPopupText() {
            return popupText;
        }

        public void setPopupText(String popupText) {
            this.popupText = popupText;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getBannerName() {
            return bannerName;
        }

        public void setBannerName(String bannerName) {
            this.bannerName = bannerName;
        }

        public String getAltenativeText() {
            return altenativeText;
        }

        public void setAltenativeText(String altenativeText) {
            this.altenativeText = altenativeText;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getSpecialSplashScreenUrl() {
            return specialSplashScreenUrl;
        }

        public void setSpecialSplashScreenUrl(String specialSplashScreenUrl) {
            this.specialSplashScreenUrl = specialSplashScreenUrl;
        }

        public String getScrollType() {
            return scrollType;
        }

        public void setScrollType(String scrollType) {
            this.scrollType = scrollType;
        }

        public Long getScrollInterval() {
            return scrollInterval;
        }

        public void setScrollInterval(Long scrollInterval) {
            this.scrollInterval = scrollInterval;
        }

        public HashMap<String, String> getProperty() {
            return property;
        }

        public void setProperty(HashMap<String, String> property) {
            this.property = property;
        }

        public String getClickAction() {
            return clickAction;
        }

        public void setClickAction(String clickAction) {
            this.clickAction = clickAction;
        }

        public Integer getAnchor() {
            return anchor;
        }

        public void setAnchor(Integer anchor) {
            this.anchor = anchor;
        }



    }
}
