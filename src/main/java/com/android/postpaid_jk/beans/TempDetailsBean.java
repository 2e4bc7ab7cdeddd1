/*
 * Keeps one process-wide map from string keys to BaseImageDetailsBean, reached through a lazily
 * created singleton whose map is also built on first read.
 */
package com.android.postpaid_jk.beans;

import java.io.Serializable;
import java.util.HashMap;

public class TempDetailsBean implements Serializable {

    private HashMap<String, BaseImageDetailsBean> imageDetailsMap;
    private static TempDetailsBean sInstance = null;

    private TempDetailsBean() {
    }

    public synchronized static TempDetailsBean getInstance() {
        if (sInstance == null) {
            sInstance = new TempDetailsBean();
        }
        return sInstance;
    }

    public HashMap<String, BaseImageDetailsBean> getImageDetailsMap() {

        // A null map, including one set through setImageDetailsMap(null), is replaced here by a
        // new empty one, so this getter never returns null.
        if (imageDetailsMap == null) {
            imageDetailsMap = new HashMap<>();

        }
        return imageDetailsMap;
    }

    public void setImageDetailsMap(HashMap<String, BaseImageDetailsBean> imageDetailsMap) {
        this.imageDetailsMap = imageDetailsMap;
    }
}
