/*
 * Pairs an upload's success flag with a description; RetDocListViewModel posts true with a null
 * description, or false with the error message.
 */
package com.zalmevex.apblib.retdocs.presentation;

public class UploadResultItem {

    private boolean mIsSuccess;
    private String mDescription;

    public UploadResultItem(boolean isSuccess,String description){
        mIsSuccess = isSuccess;
        mDescription = description;
    }

    public String getDescription() {
        return mDescription;
    }

    public boolean isSuccess() {
        return mIsSuccess;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setIsSuccess(boolean isSuccess) {
        mIsSuccess = isSuccess;
    }
}
