/*
 * Maps the JSON reply to a case-detail request. The outer object holds status strings and a
 * caseDetail. caseDetail holds entry_list, whose entries carry an id, a module_name and a
 * name_value_list of case fields, and relationship_list, a list of lists of named groups of
 * records. Each case or record field is a NameValue pair, so a value is read two levels down, for
 * example getCaseDetail().getEntryList().get(0).getNameValueList().getStatus().getValue(). Gson
 * fills every level from the @SerializedName keys, and any key missing from the reply leaves its
 * field null.
 */
package com.garnerex.retailer.feature.helpsupport.sr.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CaseDetailResponseDTO {

    @SerializedName("appVersion")
    private String appVersion;

    /**
     * caseDetail is null if the reply has no caseDetail key, so check it before reaching into its
     * lists.
     */
    @SerializedName("caseDetail")
    private CaseDetail caseDetail;

    @SerializedName("code")
    private String code;

    /**
     * code, errorCode and messageText come back as raw strings and are not interpreted here.
     */
    @SerializedName("errorCode")
    private String errorCode;

    @SerializedName("messageText")
    private String messageText;


    public String getAppVersion() {
        return appVersion;
    }

    public CaseDetail getCaseDetail() {
        return caseDetail;
    }

    public String getCode() {
        return code;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getMessageText() {
        return messageText;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setCaseDetail(CaseDetail caseDetail) {
        this.caseDetail = caseDetail;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }



    /**
     * Like the other nested types here, this is a non-static inner class. Building one by hand
     * needs an enclosing instance, as in response.new CaseDetail().
     */
    public class CaseDetail{

        /**
         * Starts as an empty list for instances built with new. A setter call with null or a JSON
         * null replaces it, so the list can still be null after parsing.
         */
        @SerializedName("entry_list")
        private List<EntryList> entryList = new ArrayList<>();

        /**
         * A list whose elements are themselves lists of RelationshipList, matching a JSON array of
         * arrays. Element [0][0] is reached as getRelationshipList().get(0).get(0), and its
         * records through getRecords(). How the outer index relates to entry_list is not defined
         * here.
         */
        @SerializedName("relationship_list")
        private List<List<RelationshipList>> relationshipList = new ArrayList<>();

        public List<EntryList> getEntryList() {
            return entryList;
        }

        public List<List<RelationshipList>> getRelationshipList() {
            return relationshipList;
        }

        public void setEntryList(List<EntryList> entryList) {
            this.entryList = entryList;
        }

        public void setRelationshipList(List<List<RelationshipList>> relationshipList) {
            this.relationshipList = relationshipList;
        }
    }

    /**
     * One element of entry_list, holding the record's id and module_name, with its fields grouped
     * in a NameValueList.
     */
    public class EntryList{

        @SerializedName("id")
        private String id;

        @SerializedName("module_name")
        private String moduleName;

        /**
         * nameValueList is a single object, not a list, despite the JSON key name_value_list.
         */
        @SerializedName("name_value_list")
        private NameValueList nameValueList;

        public String getId() {
            return id;
        }

        public String getModuleName() {
            return moduleName;
        }

        public NameValueList getNameValueList() {
            return nameValueList;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        public void setNameValueList(NameValueList nameValueList) {
            this.nameValueList = nameValueList;
        }
    }

    /**
     * A fixed set of thirteen case fields, each a NameValue rather than a plain string. Gson drops
     * any extra keys the reply carries, and keys the reply lacks leave the matching field null.
     */
    public class NameValueList{

        @SerializedName("case_number")
        private NameValue caseNumber;

        @SerializedName("contact_created_by_id")
        private NameValue contactCreatedById;

        @SerializedName("contact_created_by_name")
        private NameValue contactCreatedByName;

        /**
         * Dates arrive inside a NameValue as strings, and no parsing to a date type happens here.
         */
        @SerializedName("date_entered")
        private NameValue dateEntered;

        @SerializedName("date_modified")
        private NameValue dateModified;

        @SerializedName("description")
        private NameValue description;

        /**
         * This id is a NameValue, separate from the plain-string id on the enclosing EntryList.
         */
        @SerializedName("id")
        private NameValue id;

        @SerializedName("name")
        private NameValue name;

        @SerializedName("priority")
        private NameValue priority;

        @SerializedName("resolution")
        private NameValue resolution;

        @SerializedName("state")
        private NameValue state;

        @SerializedName("status")
        private NameValue status;

        @SerializedName("type")
        private NameValue type;


        public NameValue getCaseNumber() {
            return caseNumber;
        }

        public NameValue getContactCreatedById() {
            return contactCreatedById;
        }

        public NameValue getContactCreatedByName() {
            return contactCreatedByName;
        }

        public NameValue getDateEntered() {
            return dateEntered;
        }

        public NameValue getDateModified() {
            return dateModified;
        }

        public NameValue getDescription() {
            return description;
        }

        public NameValue getId() {
            return id;
        }

        public NameValue getName() {
            return name;
        }

        public NameValue getPriority() {
            return priority;
        }

        public NameValue getResolution() {
            return resolution;
        }

        public NameValue getState() {
            return state;
        }

        public NameValue getStatus() {
            return status;
        }

        public NameValue getType() {
            return type;
        }

        public void setCaseNumber(NameValue caseNumber) {
            this.caseNumber = caseNumber;
        }

        public void setContactCreatedById(NameValue contactCreatedById) {
            this.contactCreatedById = contactCreatedById;
        }

        public void setContactCreatedByName(NameValue contactCreatedByName) {
            this.contactCreatedByName = contactCreatedByName;
        }

        public void setDateEntered(NameValue dateEntered) {
            this.dateEntered = dateEntered;
        }

        public void setDateModified(NameValue dateModified) {
            this.dateModified = dateModified;
        }

        public void setDescription(NameValue description) {
            this.description = description;
        }

        public void setId(NameValue id) {
            this.id = id;
        }

        public void setName(NameValue name) {
            this.name = name;
        }

        public void setPriority(NameValue priority) {
            this.priority = priority;
        }

        public void setResolution(NameValue resolution) {
            this.resolution = resolution;
        }

        public void setState(NameValue state) {
            this.state = state;
        }

        public void setStatus(NameValue status) {
            this.status = status;
        }

        public void setType(NameValue type) {
            this.type = type;
        }
    }

    /**
     * The name/value pair used for every case and record field. Both parts are plain strings, so
     * numbers, flags and dates all arrive as text.
     */
    public class NameValue{

        @SerializedName("name")
        private String name;

        @SerializedName("value")
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }


    /**
     * A named group inside relationship_list that holds its records.
     */
    public class RelationshipList{

        @SerializedName("name")
        private String name;

        /**
         * Empty only for instances built with new. Gson replaces the whole list when records is
         * present in the reply, and an explicit JSON null leaves it null.
         */
        @SerializedName("records")
        private List<Record> records = new ArrayList<>();

        public String getName() {
            return name;
        }

        public List<Record> getRecords() {
            return records;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRecords(List<Record> records) {
            this.records = records;
        }
    }

    /**
     * One record in a relationship group, with fields such as filename, description and internal
     * each wrapped in a NameValue. Unlike NameValueList, its Java fields and getters keep the
     * snake_case JSON names, for example getDate_entered().
     */
    public class Record{

        @SerializedName("assigned_user_id")
        private NameValue assigned_user_id;

        @SerializedName("contact_id")
        private NameValue contact_id;

        @SerializedName("created_by")
        private NameValue created_by;

        @SerializedName("date_entered")
        private NameValue date_entered;

        @SerializedName("date_modified")
        private NameValue date_modified;

        @SerializedName("description")
        private NameValue description;

        @SerializedName("filename")
        private NameValue filename;

        @SerializedName("id")
        private NameValue id;

        /**
         * internal is a NameValue holding a string, not a boolean, so any yes/no test has to be
         * made on its value text.
         */
        @SerializedName("internal")
        private NameValue internal;

        @SerializedName("name")
        private NameValue name;


        public NameValue getAssigned_user_id() {
            return assigned_user_id;
        }

        public NameValue getContact_id() {
            return contact_id;
        }

        public NameValue getCreated_by() {
            return created_by;
        }

        public NameValue getDate_entered() {
            return date_entered;
        }

        public NameValue getDate_modified() {
            return date_modified;
        }

        public NameValue getDescription() {
            return description;
        }

        public NameValue getFilename() {
            return filename;
        }

        public NameValue getId() {
            return id;
        }

        public NameValue getInternal() {
            return internal;
        }

        public NameValue getName() {
            return name;
        }

        public void setAssigned_user_id(NameValue assigned_user_id) {
            this.assigned_user_id = assigned_user_id;
        }

        public void setContact_id(NameValue contact_id) {
            this.contact_id = contact_id;
        }

        public void setCreated_by(NameValue created_by) {
            this.created_by = created_by;
        }

        public void setDate_entered(NameValue date_entered) {
            this.date_entered = date_entered;
        }

        public void setDate_modified(NameValue date_modified) {
            this.date_modified = date_modified;
        }

        public void setDescription(NameValue description) {
            this.description = description;
        }

        public void setFilename(NameValue filename) {
            this.filename = filename;
        }

        public void setId(NameValue id) {
            this.id = id;
        }

        public void setInternal(NameValue internal) {
            this.internal = internal;
        }

        public void setName(NameValue name) {
            this.name = name;
        }
    }
}
