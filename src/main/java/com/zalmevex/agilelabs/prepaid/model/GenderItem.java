/*
 * Represents one gender choice in a ClickToSelectEditText list. Its gender, title and shortCode
 * values are set once in the constructor and never change.
 */
package com.zalmevex.agilelabs.prepaid.model;

import com.library.applicationcontroller.utils.ClickToSelectEditText;

public class GenderItem implements ClickToSelectEditText.Listable {

    @Override
    public String toString() {
        return "GenderItem{" +
                "gender='" + gender + '\'' +
                ", title='" + title + '\'' +
                ", shortCode='" + shortCode + '\'' +
                '}';
    }

    /**
     * Gender value, also used as the list label.
     */
    private final String gender;
    /**
     * Title for this gender.
     */
    private final String title;

    private final String shortCode;

    public GenderItem(String gender, String title, String shortCode) {
        this.gender = gender;
        this.title = title;
        this.shortCode = shortCode;
    }

    public String getGender() {
        return gender;
    }


    /**
     * The list shows the gender string itself. title and shortCode are reachable only through
     * their getters and toString.
     */
    @Override
    public String getLabel() {
        return gender;
    }

    public String getShortCode() {
        return shortCode;
    }

    public String getTitle() {
        return title;
    }


}
