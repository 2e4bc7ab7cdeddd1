/*
 * Models a JSON reply made of top-level app version, code and message strings plus a list of
 * Category entries, each holding its own list of Scenario entries. This gives a two-level tree
 * that Gson fills through the SerializedName keys. A static slot lets one parsed reply be stored
 * with setInstance and read back anywhere with getInstance. Callers walk getCategories() and then
 * each category's getScenarios() to reach the leaf items.
 */
package com.garnerex.retailer.feature.helpsupport.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SearchTextResponseDTO {
    /**
     * Shared by the whole process rather than held per object. It is null until setInstance runs,
     * and each call replaces the previous value. Gson's default settings skip static fields, so it
     * is never read from or written to JSON.
     */
    private static SearchTextResponseDTO instance;
    @SerializedName("appVersion")
    private String appVersion;
    /**
     * Empty list by default, so a reply lacking the key gives no categories; an explicit JSON null
     * or setCategories(null) still leaves null.
     */
    @SerializedName("categories")
    private List<Category> categories = new ArrayList<>();
    @SerializedName("code")
    private String code;
    @SerializedName("errorCode")
    private String errorCode;
    @SerializedName("messageText")
    private String messageText;

    /**
     * Returns whatever was last stored, which may be null, so callers need a null check before
     * use.
     */
    public static SearchTextResponseDTO getInstance() {
        return instance;
    }

    public static void setInstance(SearchTextResponseDTO instance) {
        SearchTextResponseDTO.instance = instance;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public List<Category> getCategories() {
        return categories;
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

    public void setCategories(List<Category> categories) {
        this.categories = categories;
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
     * One group of scenarios. catId and displayOrder are boxed Integers, so a missing key leaves
     * them null, and unboxing them to int would then throw NullPointerException.
     */
    public class Category {
        @SerializedName("actorType")
        private String actorType;
        @SerializedName("catId")
        private Integer catId;
        @SerializedName("categoryName")
        private String categoryName;
        @SerializedName("channel")
        private String channel;
        /**
         * Only stored here; nothing in this class sorts categories by it, so any ordering is up to
         * the caller.
         */
        @SerializedName("displayOrder")
        private Integer displayOrder;
        /**
         * Nested list that behaves like categories: empty by default, and null only if set so
         * explicitly.
         */
        @SerializedName("scenarios")
        private List<Scenario> scenarios = new ArrayList<>();

        public String getActorType() {
            return actorType;
        }

        public Integer getCatId() {
            return catId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getChannel() {
            return channel;
        }

        public Integer getDisplayOrder() {
            return displayOrder;
        }

        public List<Scenario> getScenarios() {
            return scenarios;
        }

        public void setActorType(String actorType) {
            this.actorType = actorType;
        }

        public void setCatId(Integer catId) {
            this.catId = catId;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setDisplayOrder(Integer displayOrder) {
            this.displayOrder = displayOrder;
        }

        public void setScenarios(List<Scenario> scenarios) {
            this.scenarios = scenarios;
        }
    }

    /**
     * Leaf item of the tree. It repeats actorType, catId and channel from Category, and nothing
     * here checks that those values match the category that holds it.
     */
    public class Scenario {
        @SerializedName("actorType")
        private String actorType;
        @SerializedName("catId")
        private Integer catId;
        @SerializedName("channel")
        private String channel;
        @SerializedName("description")
        private String description;
        @SerializedName("icon")
        private String icon;
        /**
         * Boxed like catId, so it is null when absent; this class does no ordering by priority.
         */
        @SerializedName("priority")
        private Integer priority;
        @SerializedName("scenarioId")
        private String scenarioId;
        @SerializedName("searchText")
        private String searchText;
        @SerializedName("title")
        private String title;

        public String getActorType() {
            return actorType;
        }

        public Integer getCatId() {
            return catId;
        }

        public String getChannel() {
            return channel;
        }

        public String getDescription() {
            return description;
        }

        public String getIcon() {
            return icon;
        }

        public Integer getPriority() {
            return priority;
        }

        public String getScenarioId() {
            return scenarioId;
        }

        public String getSearchText() {
            return searchText;
        }

        public String getTitle() {
            return title;
        }

        public void setActorType(String actorType) {
            this.actorType = actorType;
        }

        public void setCatId(Integer catId) {
            this.catId = catId;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setPriority(Integer priority) {
            this.priority = priority;
        }

        public void setScenarioId(String scenarioId) {
            this.scenarioId = scenarioId;
        }

        public void setSearchText(String searchText) {
            this.searchText = searchText;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
