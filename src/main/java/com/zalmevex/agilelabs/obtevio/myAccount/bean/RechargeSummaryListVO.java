/*
 * Models the recharge summary response: an httpStatus string, a Status with message and status,
 * and a ResponseObject for one retailer. The ResponseObject holds the retailer's name and number,
 * a retailer-level list of DateWiseDetails, and a list of Agents. Each agent carries its own
 * DateWiseDetails list. Each day's figures (normal, jk10, frc, totalCount) are kept as strings,
 * and all reference fields start null until set.
 */
package com.zalmevex.agilelabs.obtevio.myAccount.bean;

import com.library.applicationcontroller.network.bean.BaseResponseVO;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Class defined the response of recharge summary request
 */

public class RechargeSummaryListVO extends BaseResponseVO {

    private String httpStatus;

    private ResponseObject responseObject;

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
     * A static nested class, so it can be created without an enclosing RechargeSummaryListVO,
     * unlike ResponseObject and Status.
     */
    public static class Agents {
        private String agentName;
        private String agentNo;
        /**
         * Per-agent day rows, separate from the retailer-level dateWiseDetails list in
         * ResponseObject.
         */
        private ArrayList<DateWiseDetails> dateWiseDetails;

        public String getAgentName() {
            return agentName;
        }

        public String getAgentNo() {
            return agentNo;
        }

        public ArrayList<DateWiseDetails> getDateWiseDetails() {
            return dateWiseDetails;
        }

        public void setAgentName(String agentName) {
            this.agentName = agentName;
        }

        public void setAgentNo(String agentNo) {
            this.agentNo = agentNo;
        }

        public void setDateWiseDetails(ArrayList<DateWiseDetails> dateWiseDetails) {
            this.dateWiseDetails = dateWiseDetails;
        }

        @Override
        public String toString() {
            // ArrayList.toString calls each DateWiseDetails.toString, so the agent's rows print
            // inline, for example "[ClassPojo [date = ..., ...]]". A null list prints "null".
            return "ClassPojo [dateWiseDetails = " + dateWiseDetails + ", agentNo = " + agentNo + ", agentName = " + agentName + "]";
        }
    }

    /**
     * One row of counts for a single date. It is static nested and is reused by both Agents and
     * ResponseObject.
     */
    public static class DateWiseDetails {
        private String date;
        private String frc;
        private String jk10;
        private String normal;
        /**
         * Counts are strings, so arithmetic needs a parse first; for example
         * Integer.parseInt("12") gives 12. A null or non-numeric value throws
         * NumberFormatException.
         */
        private String totalCount;

        public String getDate() {
            return date;
        }

        public String getFrc() {
            return frc;
        }

        public String getJk10() {
            return jk10;
        }

        public String getNormal() {
            return normal;
        }

        public String getTotalCount() {
            return totalCount;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setFrc(String frc) {
            this.frc = frc;
        }

        public void setJk10(String jk10) {
            this.jk10 = jk10;
        }

        public void setNormal(String normal) {
            this.normal = normal;
        }

        public void setTotalCount(String totalCount) {
            this.totalCount = totalCount;
        }

        @Override
        public String toString() {
            return "ClassPojo [date = " + date + ", normal = " + normal + ", jk10 = " + jk10 + ", frc = " + frc + ", totalCount = " +
                    totalCount + "]";
        }
    }

    /**
     * An inner class, unlike Agents and DateWiseDetails, so direct construction needs an enclosing
     * instance. It defines no toString, so printing it shows Object's default class-and-hash form.
     */
    public class ResponseObject implements Serializable {
        private ArrayList<Agents> agents;
        /**
         * Retailer-level day rows. Agent-level rows live in each Agents entry instead.
         */
        private ArrayList<DateWiseDetails> dateWiseDetails;
        private String retailerName;
        private String retailerNo;


        public ArrayList<Agents> getAgents() {
            return agents;
        }

        public ArrayList<DateWiseDetails> getDateWiseDetails() {
            return dateWiseDetails;
        }

        public String getRetailerName() {
            return retailerName;
        }

        public String getRetailerNo() {
            return retailerNo;
        }

        public void setAgents(ArrayList<Agents> agents) {
            this.agents = agents;
        }

        public void setDateWiseDetails(ArrayList<DateWiseDetails> dateWiseDetails) {
            this.dateWiseDetails = dateWiseDetails;
        }

        public void setRetailerName(String retailerName) {
            this.retailerName = retailerName;
        }

        public void setRetailerNo(String retailerNo) {
            this.retailerNo = retailerNo;
        }
    }

    /**
     * Its toString prints both strings in the shared "ClassPojo [...]" format.
     */
    public class Status {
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

        @Override
        public String toString() {
            return "ClassPojo [message = " + message + ", status = " + status + "]";
        }
    }
}
