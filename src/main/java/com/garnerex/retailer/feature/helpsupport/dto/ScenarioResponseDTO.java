/*
 * Models a scenario response for Gson: top-level metadata strings, a Result whose DecisionTree
 * maps string keys to Module steps, and a Status. Fields marked @SerializedName bind to that exact
 * key; unmarked fields bind to a key spelled like the field, which is Gson's default. A Module
 * holds an HTML description and a list of ChoiceList entries that TraverseScenarioAdapter renders
 * as buttons and hands back on tap. Every scalar field is a String, flags and dates included, so
 * callers compare text. Each nested class is a non-static inner class, so code outside needs an
 * enclosing ScenarioResponseDTO instance to create one with new.
 */
package com.garnerex.retailer.feature.helpsupport.dto;

import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.List;

/**
 * Root of the response; a key absent from the JSON leaves its field at null.
 */
public class ScenarioResponseDTO {
    private String authenticationRequired;
    private String code;
    /**
     * Dates are kept as the text received; nothing here parses them.
     */
    private String createdDate;
    private String crmVoc;
    private String draft;
    private String draftTree;
    /**
     * error and errorDescription are stored as received; this class does not relate them to status
     * or code.
     */
    private String error;
    private String errorDescription;
    private String language;
    /**
     * result and status are nested objects, each null when its key is missing.
     */
    private Result result;
    private Status status;
    private String updatedDate;
    /**
     * A count held as text; callers must parse it to do arithmetic.
     */
    private String usedTimes;

    public String getAuthenticationRequired() {
        return authenticationRequired;
    }

    public String getCode() {
        return code;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    /**
     * crmVoc here and crmvoc inside Result bind two different keys because Gson matching is
     * case-sensitive.
     */
    public String getCrmVoc() {
        return crmVoc;
    }

    public String getDraft() {
        return draft;
    }

    public String getDraftTree() {
        return draftTree;
    }

    public String getError() {
        return error;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public String getLanguage() {
        return language;
    }

    /**
     * Returns the stored object itself, so changes made through it change this response.
     */
    public Result getResult() {
        return result;
    }

    public Status getStatus() {
        return status;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public String getUsedTimes() {
        return usedTimes;
    }

    public void setAuthenticationRequired(String authenticationRequired) {
        this.authenticationRequired = authenticationRequired;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setCrmVoc(String crmVoc) {
        this.crmVoc = crmVoc;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }

    public void setDraftTree(String draftTree) {
        this.draftTree = draftTree;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * Stores the reference given, without copying; a later change to that object shows here too.
     */
    public void setResult(Result result) {
        this.result = result;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    public void setUsedTimes(String usedTimes) {
        this.usedTimes = usedTimes;
    }

    /**
     * Payload under result; its unannotated fields bind by their own names like the outer ones.
     */
    public class Result {
        /**
         * Starts as an empty list, but setChannels accepts null, so callers should not assume
         * getChannels is non-null.
         */
        private List<String> channels = new ArrayList<>();

        public List<String> getChannels() {
            return channels;
        }

        public void setChannels(List<String> channels) {
            this.channels = channels;
        }

        private String crmvoc;

        public String getCrmvoc() {
            return crmvoc;
        }

        public void setCrmvoc(String crmvoc) {
            this.crmvoc = crmvoc;
        }

        /**
         * Holds the scenario's steps as Module values keyed by string; see DecisionTree.
         */
        private DecisionTree decisionTree;

        public DecisionTree getDecisionTree() {
            return decisionTree;
        }

        public void setDecisionTree(DecisionTree decisionTree) {
            this.decisionTree = decisionTree;
        }

        private String description;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * A flag kept as text, so callers compare its string value rather than test a boolean.
         */
        private String isHidden;

        public String getIsHidden() {
            return isHidden;
        }

        public void setIsHidden(String isHidden) {
            this.isHidden = isHidden;
        }

        private String lastModifiedBy;

        public String getLastModifiedBy() {
            return lastModifiedBy;
        }

        public void setLastModifiedBy(String lastModifiedBy) {
            this.lastModifiedBy = lastModifiedBy;
        }

        /**
         * Stored as received; nothing in this class reads or checks it.
         */
        private String lob;

        public String getLob() {
            return lob;
        }

        public void setLob(String lob) {
            this.lob = lob;
        }

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        private String parentCategory;

        public String getParentCategory() {
            return parentCategory;
        }

        public void setParentCategory(String parentCategory) {
            this.parentCategory = parentCategory;
        }

        /**
         * Kept as a single string; no splitting or normalising happens here.
         */
        private String searchString;

        public String getSearchString() {
            return searchString;
        }

        public void setSearchString(String searchString) {
            this.searchString = searchString;
        }
    }

    /**
     * One step of a scenario: TraverseScenarioAdapter shows description as HTML in a WebView and
     * turns each entry of choiceList into a button.
     */
    public class Module {

        @SerializedName("action")
        private String action;

        @SerializedName("attributes")
        private String attributes;

        @SerializedName("checkedInfo")
        private String checkedInfo;

        /**
         * Starts as an empty list, but setChoiceList accepts null; TraverseScenarioAdapter calls
         * size() on this list while binding, so a null here throws NullPointerException there.
         */
        @SerializedName("choiceList")
        private List<ChoiceList> choiceList = new ArrayList<>();

        @SerializedName("color")
        private String color;

        /**
         * Treated as HTML by TraverseScenarioAdapter, which loads it into a WebView and also logs
         * it.
         */
        @SerializedName("description")
        private String description;

        @SerializedName("displayStepValue")
        private String displayStepValue;

        @SerializedName("iconindex")
        private String iconindex;

        @SerializedName("info")
        private String info;

        @SerializedName("information")
        private String information;

        /**
         * isOTAEnabled and otaenabled bind two distinct JSON keys and are filled independently;
         * neither getter reads the other field.
         */
        @SerializedName("isOTAEnabled")
        private String isOTAEnabled;

        @SerializedName("otaenabled")
        private String otaenabled;

        @SerializedName("ruleFoundValue")
        private String ruleFoundValue;

        @SerializedName("seeDescription")
        private String seeDescription;

        @SerializedName("seeOptions")
        private String seeOptions;

        /**
         * The key is stepID with capital ID; the annotation keeps that exact spelling.
         */
        @SerializedName("stepID")
        private String stepID;

        @SerializedName("systemCheck")
        private String systemCheck;

        /**
         * Both map fields use classes that declare no fields; see SystemCheckMap.
         */
        @SerializedName("systemCheckMap")
        private SystemCheckMap systemCheckMap;

        @SerializedName("systemInfoMap")
        private SystemInfoMap systemInfoMap;

        @SerializedName("tagRule")
        private String tagRule;

        public String getAction() {
            return action;
        }

        public String getAttributes() {
            return attributes;
        }

        public String getCheckedInfo() {
            return checkedInfo;
        }

        /**
         * Returns the live list, so adding or removing entries changes which buttons the adapter
         * shows on its next bind.
         */
        public List<ChoiceList> getChoiceList() {
            return choiceList;
        }

        public String getColor() {
            return color;
        }

        public String getDescription() {
            return description;
        }

        public String getDisplayStepValue() {
            return displayStepValue;
        }

        public String getIconindex() {
            return iconindex;
        }

        public String getInfo() {
            return info;
        }

        public String getInformation() {
            return information;
        }

        public String getIsOTAEnabled() {
            return isOTAEnabled;
        }

        public String getOtaenabled() {
            return otaenabled;
        }

        public String getRuleFoundValue() {
            return ruleFoundValue;
        }

        public String getSeeDescription() {
            return seeDescription;
        }

        public String getSeeOptions() {
            return seeOptions;
        }

        public String getStepID() {
            return stepID;
        }

        public String getSystemCheck() {
            return systemCheck;
        }

        public SystemCheckMap getSystemCheckMap() {
            return systemCheckMap;
        }

        public SystemInfoMap getSystemInfoMap() {
            return systemInfoMap;
        }

        /**
         * Returns the text as received; no rule is evaluated here.
         */
        public String getTagRule() {
            return tagRule;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setAttributes(String attributes) {
            this.attributes = attributes;
        }

        public void setCheckedInfo(String checkedInfo) {
            this.checkedInfo = checkedInfo;
        }

        /**
         * Stores the list reference given, not a copy, and accepts null.
         */
        public void setChoiceList(List<ChoiceList> choiceList) {
            this.choiceList = choiceList;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDisplayStepValue(String displayStepValue) {
            this.displayStepValue = displayStepValue;
        }

        public void setIconindex(String iconindex) {
            this.iconindex = iconindex;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public void setInformation(String information) {
            this.information = information;
        }

        public void setIsOTAEnabled(String isOTAEnabled) {
            this.isOTAEnabled = isOTAEnabled;
        }

        public void setOtaenabled(String otaenabled) {
            this.otaenabled = otaenabled;
        }

        public void setRuleFoundValue(String ruleFoundValue) {
            this.ruleFoundValue = ruleFoundValue;
        }

        public void setSeeDescription(String seeDescription) {
            this.seeDescription = seeDescription;
        }

        public void setSeeOptions(String seeOptions) {
            this.seeOptions = seeOptions;
        }

        public void setStepID(String stepID) {
            this.stepID = stepID;
        }

        public void setSystemCheck(String systemCheck) {
            this.systemCheck = systemCheck;
        }

        public void setSystemCheckMap(SystemCheckMap systemCheckMap) {
            this.systemCheckMap = systemCheckMap;
        }

        public void setSystemInfoMap(SystemInfoMap systemInfoMap) {
            this.systemInfoMap = systemInfoMap;
        }

        public void setTagRule(String tagRule) {
            this.tagRule = tagRule;
        }
    }

    /**
     * Gson's LinkedTreeMap keeps entries in insertion order, which for parsed JSON is the order
     * keys appear in the object, so iterating choiceLists walks the modules in response order.
     * Each value is a Module, despite the field name.
     */
    public class DecisionTree {
        private LinkedTreeMap<String, Module> choiceLists;

        /**
         * Returns the live map; edits through it change this tree.
         */
        public LinkedTreeMap<String, Module> getChoiceLists() {
            return choiceLists;
        }

        public void setChoiceLists(LinkedTreeMap<String, Module> choiceLists) {
            this.choiceLists = choiceLists;
        }
    }

    /**
     * All three keys are annotated with their exact spelling; statusCode is text, so compare it as
     * a string.
     */
    public class Status {

        @SerializedName("statusCode")
        private String statusCode;

        @SerializedName("statusMessage")
        private String statusMessage;

        @SerializedName("transactionId")
        private String transactionId;

        public String getStatusCode() {
            return statusCode;
        }

        public String getStatusMessage() {
            return statusMessage;
        }

        public String getTransactionId() {
            return transactionId;
        }

        /**
         * Setters only assign; nothing ties statusCode to statusMessage.
         */
        public void setStatusCode(String statusCode) {
            this.statusCode = statusCode;
        }

        public void setStatusMessage(String statusMessage) {
            this.statusMessage = statusMessage;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }
    }

    /**
     * Declares no fields, so when Gson reads a JSON object into it every key inside is skipped;
     * only whether the object was present survives.
     */
    public class SystemInfoMap {
    }

    /**
     * Same as SystemInfoMap: no fields, so any keys inside the JSON object are not kept.
     */
    public class SystemCheckMap {
    }

    /**
     * One selectable option in a Module; TraverseScenarioAdapter uses displayText as the button
     * label through Html.fromHtml and passes the whole object to its listener on tap.
     */
    public class ChoiceList {

        @SerializedName("authScenarios")
        private String authScenarios;

        @SerializedName("choiceText")
        private String choiceText;

        @SerializedName("crm")
        private String crm;

        @SerializedName("crmCode")
        private String crmCode;

        /**
         * The key is dConfirmMessage, lowercase d then uppercase C; the annotation fixes that
         * spelling whatever the getter names are.
         */
        @SerializedName("dConfirmMessage")
        private String dConfirmMessage;

        /**
         * Passed to Html.fromHtml by the adapter, so markup in it shows as styling on the button.
         */
        @SerializedName("displayText")
        private String displayText;

        @SerializedName("doubleConfirm")
        private String doubleConfirm;

        /**
         * last, doubleConfirm, leapEnable and roamwareEnable are held as text, so callers compare
         * string values.
         */
        @SerializedName("last")
        private String last;

        @SerializedName("leapEnable")
        private String leapEnable;

        @SerializedName("link")
        private String link;

        @SerializedName("locationSMS")
        private String locationSMS;

        @SerializedName("markedChoiceColor")
        private String markedChoiceColor;

        /**
         * nextStep and parentId stay plain text; nothing in this class resolves them to Module
         * objects.
         */
        @SerializedName("nextStep")
        private String nextStep;

        @SerializedName("parentId")
        private String parentId;

        @SerializedName("roamwareEnable")
        private String roamwareEnable;

        @SerializedName("stepText")
        private String stepText;

        /**
         * text, choiceText, stepText and displayText are separate keys, each filled only from its
         * own key.
         */
        @SerializedName("text")
        private String text;

        @SerializedName("textId")
        private String textId;

        @SerializedName("textType")
        private String textType;

        public String getAuthScenarios() {
            return authScenarios;
        }

        public String getChoiceText() {
            return choiceText;
        }

        public String getCrm() {
            return crm;
        }

        public String getCrmCode() {
            return crmCode;
        }

        public String getDConfirmMessage() {
            return dConfirmMessage;
        }

        /**
         * The adapter reads only this text field for the button label.
         */
        public String getDisplayText() {
            return displayText;
        }

        public String getDoubleConfirm() {
            return doubleConfirm;
        }

        public String getLast() {
            return last;
        }

        public String getLeapEnable() {
            return leapEnable;
        }

        public String getLink() {
            return link;
        }

        public String getLocationSMS() {
            return locationSMS;
        }

        public String getMarkedChoiceColor() {
            return markedChoiceColor;
        }

        public String getNextStep() {
            return nextStep;
        }

        public String getParentId() {
            return parentId;
        }

        public String getRoamwareEnable() {
            return roamwareEnable;
        }

        public String getStepText() {
            return stepText;
        }

        public String getText() {
            return text;
        }

        public String getTextId() {
            return textId;
        }

        public String getTextType() {
            return textType;
        }

        /**
         * Returns the same field as getDConfirmMessage; the two names differ only in the case of
         * the d.
         */
        public String getdConfirmMessage() {
            return dConfirmMessage;
        }

        public void setAuthScenarios(String authScenarios) {
            this.authScenarios = authScenarios;
        }

        public void setChoiceText(String choiceText) {
            this.choiceText = choiceText;
        }

        public void setCrm(String crm) {
            this.crm = crm;
        }

        public void setCrmCode(String crmCode) {
            this.crmCode = crmCode;
        }

        public void setDConfirmMessage(String dConfirmMessage) {
            this.dConfirmMessage = dConfirmMessage;
        }

        /**
         * Changing this after binding does not alter a button already drawn; the label is read
         * when the row is bound.
         */
        public void setDisplayText(String displayText) {
            this.displayText = displayText;
        }

        public void setDoubleConfirm(String doubleConfirm) {
            this.doubleConfirm = doubleConfirm;
        }

        public void setLast(String last) {
            this.last = last;
        }

        public void setLeapEnable(String leapEnable) {
            this.leapEnable = leapEnable;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setLocationSMS(String locationSMS) {
            this.locationSMS = locationSMS;
        }

        public void setMarkedChoiceColor(String markedChoiceColor) {
            this.markedChoiceColor = markedChoiceColor;
        }

        public void setNextStep(String nextStep) {
            this.nextStep = nextStep;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public void setRoamwareEnable(String roamwareEnable) {
            this.roamwareEnable = roamwareEnable;
        }

        public void setStepText(String stepText) {
            this.stepText = stepText;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTextId(String textId) {
            this.textId = textId;
        }

        public void setTextType(String textType) {
            this.textType = textType;
        }

        /**
         * Writes the same field as setDConfirmMessage, so whichever is called last wins.
         */
        public void setdConfirmMessage(String dConfirmMessage) {
            this.dConfirmMessage = dConfirmMessage;
        }
    }

    /**
     * Carries the same keys as ChoiceList except choiceText, displayText and link. It is a
     * separate class, not a ChoiceList subtype, so the adapter's ChoiceList cast does not accept
     * it.
     */
    public class ChoiceList_ {

        @SerializedName("authScenarios")
        private String authScenarios;

        @SerializedName("crm")
        private String crm;

        @SerializedName("crmCode")
        private String crmCode;

        /**
         * Same exact key spelling as in ChoiceList, lowercase d then uppercase C.
         */
        @SerializedName("dConfirmMessage")
        private String dConfirmMessage;

        @SerializedName("doubleConfirm")
        private String doubleConfirm;

        @SerializedName("last")
        private String last;

        @SerializedName("leapEnable")
        private String leapEnable;

        @SerializedName("locationSMS")
        private String locationSMS;

        @SerializedName("markedChoiceColor")
        private String markedChoiceColor;

        /**
         * Held as text, as in ChoiceList.
         */
        @SerializedName("nextStep")
        private String nextStep;

        @SerializedName("parentId")
        private String parentId;

        @SerializedName("roamwareEnable")
        private String roamwareEnable;

        @SerializedName("stepText")
        private String stepText;

        @SerializedName("text")
        private String text;

        @SerializedName("textId")
        private String textId;

        @SerializedName("textType")
        private String textType;

        public String getAuthScenarios() {
            return authScenarios;
        }

        public String getCrm() {
            return crm;
        }

        public String getCrmCode() {
            return crmCode;
        }

        /**
         * Only this one getter spelling exists here, unlike ChoiceList, which also has
         * getdConfirmMessage.
         */
        public String getDConfirmMessage() {
            return dConfirmMessage;
        }

        public String getDoubleConfirm() {
            return doubleConfirm;
        }

        public String getLast() {
            return last;
        }

        public String getLeapEnable() {
            return leapEnable;
        }

        public String getLocationSMS() {
            return locationSMS;
        }

        public String getMarkedChoiceColor() {
            return markedChoiceColor;
        }

        public String getNextStep() {
            return nextStep;
        }

        public String getParentId() {
            return parentId;
        }

        public String getRoamwareEnable() {
            return roamwareEnable;
        }

        public String getStepText() {
            return stepText;
        }

        public String getText() {
            return text;
        }

        public String getTextId() {
            return textId;
        }

        public String getTextType() {
            return textType;
        }

        public void setAuthScenarios(String authScenarios) {
            this.authScenarios = authScenarios;
        }

        public void setCrm(String crm) {
            this.crm = crm;
        }

        public void setCrmCode(String crmCode) {
            this.crmCode = crmCode;
        }

        /**
         * The only setter for this field in this class.
         */
        public void setDConfirmMessage(String dConfirmMessage) {
            this.dConfirmMessage = dConfirmMessage;
        }

        public void setDoubleConfirm(String doubleConfirm) {
            this.doubleConfirm = doubleConfirm;
        }

        public void setLast(String last) {
            this.last = last;
        }

        public void setLeapEnable(String leapEnable) {
            this.leapEnable = leapEnable;
        }

        public void setLocationSMS(String locationSMS) {
            this.locationSMS = locationSMS;
        }

        public void setMarkedChoiceColor(String markedChoiceColor) {
            this.markedChoiceColor = markedChoiceColor;
        }

        public void setNextStep(String nextStep) {
            this.nextStep = nextStep;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public void setRoamwareEnable(String roamwareEnable) {
            this.roamwareEnable = roamwareEnable;
        }

        public void setStepText(String stepText) {
            this.stepText = stepText;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTextId(String textId) {
            this.textId = textId;
        }

        /**
         * Setters only assign the given value, null included; no setter here checks or converts
         * what it stores.
         */
        public void setTextType(String textType) {
            this.textType = textType;
        }
    }
}
