/*
 * Holds two flags, initiated and synced, both false at first, and a reference to the
 * ImageNetworkButterflyTask attached to an image.
 */
package com.android.postpaid_jk.beans;

import com.android.postpaid_jk.task.ImageNetworkButterflyTask;

public class BaseImageDetailsBean {

    private boolean isInitiated,isSynced;
    /**
     * Marked transient, so Java serialization and serializers that honour the modifier leave the
     * task out.
     */
    private transient ImageNetworkButterflyTask imageTask;
    public boolean isInitiated() {
        return isInitiated;
    }

    public void setInitiated(boolean initiated) {
        isInitiated = initiated;
    }

    public boolean isSynced() {
        return isSynced;
    }

    public void setSynced(boolean synced) {
        isSynced = synced;
    }

    public ImageNetworkButterflyTask getImageTask() {
        return imageTask;
    }

    public void setImageTask(ImageNetworkButterflyTask imageTask) {
        this.imageTask = imageTask;

    }
}
