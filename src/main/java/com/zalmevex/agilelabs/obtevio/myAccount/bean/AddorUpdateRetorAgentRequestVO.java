/*
 * Builds a request to add or update an agent. The outer object holds a Map, and the Map holds one
 * RetailerAgentAadhaarVO with five string fields. Map here is the nested class, not java.util.Map.
 * Both nested classes are non-static, so they are created through an enclosing instance, for
 * example request.new Map().
 */
package com.zalmevex.agilelabs.obtevio.myAccount.bean;

public class AddorUpdateRetorAgentRequestVO {

    private Map map;

    public Map getMap() {
        return map;
    }

    public void setMap(Map map) {
        this.map = map;
    }

    @Override
    public String toString() {
        return "ClassPojo [map = " + map + "]";
    }

    public class Map {

        private RetailerAgentAadhaarVO retailerAgentAadhaarVO;

        public RetailerAgentAadhaarVO getRetailerAgentAadhaarVO() {
            return retailerAgentAadhaarVO;
        }

        public void setRetailerAgentAadhaarVO(RetailerAgentAadhaarVO retailerAgentAadhaarVO) {
            this.retailerAgentAadhaarVO = retailerAgentAadhaarVO;
        }

        @Override
        public String toString() {
            // The inner value prints in Object's default form, since RetailerAgentAadhaarVO
            // declares no toString.
            return "ClassPojo [retailerAgentAadharVO = " + retailerAgentAadhaarVO + "]";
        }
    }

    public class RetailerAgentAadhaarVO {

        /**
         * All five fields start null and are filled only through the setters.
         */
        private String aadhaarName, retailerNumber, userIdentifier, aadhaarId, circleCode;

        public String getAadhaarId() {
            return aadhaarId;
        }

        public String getAadhaarName() {
            return aadhaarName;
        }

        public String getCircleCode() {
            return circleCode;
        }

        public String getRetailerNumber() {
            return retailerNumber;
        }

        public String getUserIdentifier() {
            return userIdentifier;
        }

        public void setAadhaarId(String aadhaarId) {
            this.aadhaarId = aadhaarId;
        }

        public void setAadhaarName(String aadhaarName) {
            this.aadhaarName = aadhaarName;
        }

        public void setCircleCode(String circleCode) {
            this.circleCode = circleCode;
        }

        public void setRetailerNumber(String retailerNumber) {
            this.retailerNumber = retailerNumber;
        }

        public void setUserIdentifier(String userIdentifier) {
            this.userIdentifier = userIdentifier;
        }
    }
}
