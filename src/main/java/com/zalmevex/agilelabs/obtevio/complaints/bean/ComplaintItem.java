/*
 * Immutable JSON-mapped value. The SerializedName keys bind the fields to the reply's id, name and
 * complaintTypeVO, and the nested type repeats the id and name pair for the complaint type.
 */
package com.zalmevex.agilelabs.obtevio.complaints.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One complaint a retailer can raise: its id, its name and the complaint type it belongs to.
 */
public final class ComplaintItem {

    /**
     * The fields are public final and also have getters, so callers may use either, and none can
     * change after construction.
     */
    @SerializedName("id")
    public final String id;
    @SerializedName("name")
    public final String name;
    @SerializedName("complaintTypeVO")
    public final ComplaintTypeVO complaintTypeVO;

    public ComplaintItem(String id, String name, ComplaintTypeVO complaintTypeVO) {
        this.id = id;
        this.name = name;
        this.complaintTypeVO = complaintTypeVO;
    }

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public ComplaintTypeVO getComplaintTypeVO() {
        return this.complaintTypeVO;
    }

    /**
     * Static, so it can be built without an enclosing ComplaintItem. Gson maps it from the
     * complaintTypeVO object of the reply.
     */
    public static final class ComplaintTypeVO {

        @SerializedName("id")
        public final String id;
        @SerializedName("name")
        public final String name;

        public ComplaintTypeVO(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public String getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }
}
