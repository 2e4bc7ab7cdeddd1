package com.zalmevex.apblib.formbuilder.dto;

public class DropDownValueDto {
    private String mId;
    private String mLabel;
    private String mFormId;
    private String templateId;


    public String getFormId() {
        return mFormId;
    }

    public String getId() {
        return mId;
    }

    public String getLabel() {
        return mLabel;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setFormId(String formId) {
        this.mFormId = formId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public void setLabel(String label) {
        this.mLabel = label;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    /**
     * Returns the label, so adapters that call toString display the label.
     */
    @Override
    public String toString() {
        return this.getLabel();
    }

    /**
     * Two entries are equal when their ids match ignoring case, but hashCode uses the id
     * case-sensitively, so entries that differ only in case are equal yet hash differently. A null
     * id makes equals and hashCode throw.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof DropDownValueDto)
            return ((DropDownValueDto) obj).getId().equalsIgnoreCase(getId());
        else
            return false;
    }

    @Override
    public int hashCode() {
        return this.mId.hashCode();
    }
}
