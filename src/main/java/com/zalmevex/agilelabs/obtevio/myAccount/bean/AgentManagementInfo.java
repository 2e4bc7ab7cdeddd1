/*
 * Describes one agent-management entry with response fields (feature id, id, lob, name, status)
 * plus two local display fields, title and itemType. The only constructor sets just the display
 * fields, so the response fields are filled through setters.
 */
package com.zalmevex.agilelabs.obtevio.myAccount.bean;

import com.library.applicationcontroller.network.bean.BaseResponseVO;

/**
 * Response data.
 */
public class AgentManagementInfo extends BaseResponseVO {

    private String featureId;
    /**
     * Integer rather than int, so this and status can be null, and unboxing a null throws.
     */
    private Integer id;
    /**
     * Transient, like title, so Java serialization skips both and they exist only on the object
     * they were set on.
     */
    private transient int itemType;
    private String lob;
    private String name;
    private Integer status;
    private transient String title;

    /**
     * No no-argument constructor is declared.
     */
    public AgentManagementInfo(String title, int itemType) {
        this.title = title;
        this.itemType = itemType;
    }

    public String getFeatureId() {
        return this.featureId;
    }

    public Integer getId() {
        return this.id;
    }

    public int getItemType() {
        return this.itemType;
    }

    public String getLob() {
        return this.lob;
    }

    public String getName() {
        return this.name;
    }

    public Integer getStatus() {
        return this.status;
    }

    public String getTitle() {
        return this.title;
    }

    public void setFeatureId(String featureId) {
        this.featureId = featureId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setLob(String lob) {
        this.lob = lob;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
