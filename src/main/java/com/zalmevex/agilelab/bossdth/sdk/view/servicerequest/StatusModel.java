/*
 * Mutable item for a status list: the message and code are filled in through setters. The selected
 * and expanded flags start false and are flipped by callers to track the row's selection and
 * expansion.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.servicerequest;

public class StatusModel {
    private String message;
    private String code;
    private boolean selected;
    private boolean expanded;

    public String getMessage() {
        return message;
    }

    public String getCode() {
        return code;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public StatusModel() {
    }


    public void setMessage(String message) {
        this.message = message;
    }

    public void setCode(String code) {
        this.code = code;
    }

}
