/*
 * Gson-mapped model of the retailer KPI response. It holds a body of KPI groups with a retailer
 * number, an HTTP status, and a status object with a code and a message. KPIFragment checks the
 * status code and message to decide between success and an alert, then walks the body's groups.
 * Each group carries column labels and KPI rows whose values line up with the labels by index.
 * SerializedName annotations map JSON keys onto fields with different names, for example
 * responseObject onto body.
 */
package com.zalmevex.agilelabs.obtevio.kpi.bean;

import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.network.bean.BaseResponseVO;

import java.util.List;

public class KpiResponseBean extends BaseResponseVO {


    /**
     * Filled from the JSON key responseObject and left null when that key is absent.
     */
    @SerializedName("responseObject")
    private Body body;
    /**
     * Separate from the code inside status; KPIFragment decides success only from
     * status.getStatus().
     */
    @SerializedName("httpStatus")
    private Integer httpStatus;
    @SerializedName("status")
    private Status status;

    public Body getBody() {
        return body;
    }

    public Integer getHttpStatus() {
        return httpStatus;
    }

    public Status getStatus() {
        return status;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    public void setHttpStatus(Integer httpStatus) {
        this.httpStatus = httpStatus;
    }

    public void setStatus(Status status) {
        this.status = status;
    }


    /**
     * Payload of a KPI response: the list of groups and the retailer number.
     */
    public static class Body {

        @SerializedName("kpiGroups")
        private List<KpiGroup> kpiGroup = null;
        @SerializedName("retailerNumber")
        private String retailerNumber;

        public List<KpiGroup> getKpiGroup() {
            return kpiGroup;
        }

        public String getRetailerNumber() {
            return retailerNumber;
        }

        public void setKpiGroup(List<KpiGroup> kpiGroup) {
            this.kpiGroup = kpiGroup;
        }

        public void setRetailerNumber(String retailerNumber) {
            this.retailerNumber = retailerNumber;
        }


        /**
         * One table section: labels define the value columns and kpiData the rows. KPIFragment
         * does not display groupName.
         */
        public static class KpiGroup {

            @SerializedName("groupName")
            private String groupName;
            @SerializedName("kpiData")
            private List<KpiDatum> kpiData = null;
            @SerializedName("labels")
            private List<Label> labels = null;

            public String getGroupName() {
                return groupName;
            }

            public List<KpiDatum> getKpiData() {
                return kpiData;
            }

            public List<Label> getLabels() {
                return labels;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }

            public void setKpiData(List<KpiDatum> kpiData) {
                this.kpiData = kpiData;
            }

            public void setLabels(List<Label> labels) {
                this.labels = labels;
            }


            /**
             * One table row. values.get(i) is shown under labels.get(i), so values needs at least
             * as many entries as the group has labels.
             */
            public static class KpiDatum {

                @SerializedName("kpiCode")
                private String kpiCode;
                @SerializedName("kpiName")
                private String kpiName;
                @SerializedName("type")
                private String type;
                @SerializedName("values")
                private List<String> values = null;

                public String getKpiCode() {
                    return kpiCode;
                }

                public String getKpiName() {
                    return kpiName;
                }

                public String getType() {
                    return type;
                }

                public List<String> getValues() {
                    return values;
                }

                public void setKpiCode(String kpiCode) {
                    this.kpiCode = kpiCode;
                }

                public void setKpiName(String kpiName) {
                    this.kpiName = kpiName;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setValues(List<String> values) {
                    this.values = values;
                }

            }

            /**
             * Column heading; KPIFragment shows only name.
             */
            public static class Label {

                @SerializedName("name")
                private String name;
                @SerializedName("type")
                private String type;

                public String getName() {
                    return name;
                }

                public String getType() {
                    return type;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setType(String type) {
                    this.type = type;
                }

            }

        }

    }


    /**
     * Result code and message of the call. KPIFragment treats code 200 or 0 as success and
     * otherwise shows the message in an alert.
     */
    public class Status {

        @SerializedName("message")
        private String message;
        @SerializedName("status")
        private Integer status;

        public String getMessage() {
            return message;
        }

        public Integer getStatus() {
            return status;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

    }


}
