/*
 * Holds a retailer acquisition summary response: a Status with a code and message, and a Result
 * with the retailer's name and number, a retailer-wide list of DateWiseDetails and a list of
 * Agents. Each agent carries its own DateWiseDetails list. Every value, counts and dates included,
 * is kept as a String, so callers must parse before doing arithmetic. Result and Status are inner
 * (non-static) classes, so new instances need an enclosing AcqusitionSummaryListVO, while
 * DateWiseDetails and Agents are static and can be built alone. Nothing here validates, copies or
 * computes, and each getter returns the stored reference.
 */
package com.zalmevex.agilelabs.obtevio.myAccount.bean.RejectReason;

import com.library.applicationcontroller.network.bean.BaseResponseVO;

import java.io.Serializable;
import java.util.ArrayList;

public class AcqusitionSummaryListVO extends BaseResponseVO {
    /**
     * Stays null until set or filled from a response, so callers must check it before reading the
     * summary.
     */
    private Result result;

    public Result getResult ()
    {
        return result;
    }

    public void setResult (Result result)
    {
        this.result = result;
    }


    /**
     * Carries the outcome code and message of the request, separate from the summary data held in
     * result.
     */
    private Status status;

    public Status getStatus ()
    {
        return status;
    }

    public void setStatus (Status status)
    {
        this.status = status;
    }


    /**
     * Inner class, so code outside this class must create it as outer.new Result() with an
     * existing AcqusitionSummaryListVO instance.
     */
    public class Result implements Serializable
    {
        private String retailerName;

        /**
         * Per-agent breakdown, where each entry has its own date-wise list independent of the
         * retailer-level dateWiseDetails below.
         */
        private ArrayList<Agents> agents;

        private String retailerNo;

        private ArrayList<DateWiseDetails> dateWiseDetails;

        /**
         * Returns the stored list itself, so changes a caller makes to it are visible through this
         * object.
         */
        public ArrayList<Agents> getAgents ()
        {
            return agents;
        }

        public ArrayList<DateWiseDetails> getDateWiseDetails ()
        {
            return dateWiseDetails;
        }

        public String getRetailerName() {

            return retailerName;
        }

        public String getRetailerNo() {
            return retailerNo;
        }

        public void setAgents (ArrayList<Agents> agents)
        {
            this.agents = agents;
        }

        public void setDateWiseDetails (ArrayList<DateWiseDetails> dateWiseDetails)
        {
            this.dateWiseDetails = dateWiseDetails;
        }

        public void setRetailerName(String retailerName) {
            this.retailerName = retailerName;
        }

        public void setRetailerNo(String retailerNo) {
            this.retailerNo = retailerNo;
        }
    }

    public class Status {
        private String code;

        private String message;

        public String getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

    /**
     * One date's counts, all as strings; totalCount is stored as given and is not computed from
     * the other four counts here.
     */
    public static class DateWiseDetails {
        private String jk10_count;

        private String cyn_count;

        private String mnp_count;

        private String totalCount;

        private String suk_count;

        private String date;

        public String getJk10_count() {
            return jk10_count;
        }

        public String getCyn_count() {
            return cyn_count;
        }

        public String getMnp_count() {
            return mnp_count;
        }

        public String getTotalCount() {
            return totalCount;
        }

        public String getSuk_count() {
            return suk_count;
        }

        public String getDate() {
            return date;
        }

        public void setJk10_count(String jk10_count) {
            this.jk10_count = jk10_count;
        }

        public void setCyn_count(String cyn_count) {
            this.cyn_count = cyn_count;
        }

        public void setMnp_count(String mnp_count) {
            this.mnp_count = mnp_count;
        }

        public void setTotalCount(String totalCount) {
            this.totalCount = totalCount;
        }

        public void setSuk_count(String suk_count) {
            this.suk_count = suk_count;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }

    /**
     * Static, so it can be built without an enclosing object; it holds one agent's name, number
     * and that agent's own date-wise counts.
     */
    public static class Agents {
        private ArrayList<DateWiseDetails> dateWiseDetails;

        private String agentNo;

        private String agentName;

        public ArrayList<DateWiseDetails> getDateWiseDetails() {
            return dateWiseDetails;
        }

        public String getAgentNo() {
            return agentNo;
        }

        public String getAgentName() {
            return agentName;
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

        /**
         * Prints the list through ArrayList's toString, which renders each DateWiseDetails with
         * Object's default toString because that class defines none; null fields print as "null".
         */
        @Override
        public String toString()
        {
            return "ClassPojo [dateWiseDetails = "+dateWiseDetails+", agentNo = "+agentNo+", agentName = "+agentName+"]";
        }
    }
}
