/*
 * Forms a tree of categories: each LevelBean has a name, an image name, an enabled flag and child
 * LevelBeans in categories, which is null until set.
 */
package com.android.postpaid_jk.beans;

import java.util.ArrayList;

public class LevelBean {

    private ArrayList<LevelBean> categories;
    private String categoryname;
    /**
     * Defaults to false when not set, so a node counts as disabled until setEnabled(true) is
     * called.
     */
    private boolean enabled;
    private String imageName;

    public ArrayList<LevelBean> getCategories() {
        return categories;
    }

    public String getCategoryname() {
        return categoryname;
    }

    public String getImageName() {
        return imageName;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setCategories(ArrayList<LevelBean> categories) {
        this.categories = categories;
    }

    public void setCategoryname(String categoryname) {
        this.categoryname = categoryname;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }
}
