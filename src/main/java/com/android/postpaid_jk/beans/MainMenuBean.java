/*
 * Wraps the list of top-level LevelBean entries for a main menu, exposed through one getter and
 * one setter.
 */
package com.android.postpaid_jk.beans;

import java.util.ArrayList;

public class MainMenuBean {
    public ArrayList<LevelBean> getMaincategories() {
        return maincategories;
    }

    public void setMaincategories(ArrayList<LevelBean> maincategories) {
        this.maincategories = maincategories;
    }

    private ArrayList<LevelBean> maincategories;
}
