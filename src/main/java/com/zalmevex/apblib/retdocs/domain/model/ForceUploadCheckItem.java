/*
 * Holds the result of a force-upload check: whether an upload is forced and how many skips remain.
 */
package com.zalmevex.apblib.retdocs.domain.model;

public class ForceUploadCheckItem {
    private int mSkipsLeft;

    /**
     * Returns what setSkipsLeft stored; the getter and the setter use different names for the same
     * field.
     */
    public int getSkipCount() {
        return mSkipsLeft;
    }

    private boolean mForceUploadFlag;

    public boolean isForceUploadFlag() {
        return mForceUploadFlag;
    }

    public void setForceUploadFlag(boolean mForceUploadFlag) {
        this.mForceUploadFlag = mForceUploadFlag;
    }

    public void setSkipsLeft(int mSkipsLeft) {
        this.mSkipsLeft = mSkipsLeft;
    }
}
