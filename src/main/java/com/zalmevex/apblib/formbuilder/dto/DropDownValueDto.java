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
     * Two entries are equal when their ids match ignoring case, and hashCode folds case the same
     * way, so entries that differ only in case are equal and hash alike. A null id equals only
     * another null id.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof DropDownValueDto)
            return getId() == null ? ((DropDownValueDto) obj).getId() == null
                    : getId().equalsIgnoreCase(((DropDownValueDto) obj).getId());
        else
            return false;
    }

    @Override
    public int hashCode() {
        if (this.mId == null)
            return 0;
        int h = 0;
        for (int i = 0; i < this.mId.length(); i++)
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(this.mId.charAt(i)));
        return h;
    }
}
