/*
 * Extends BaseESLResponse with an ArrayList of ImageMatchResult under result, returned as stored
 * and null until set.
 */
package com.android.postpaid_jk.beans;

import com.android.postpaid_jk.plan.beans.BaseESLResponse;

import java.util.ArrayList;

public class ImageMatchResultResponse extends BaseESLResponse {

    private ArrayList<ImageMatchResult> result;

    public ArrayList<ImageMatchResult> getResult() {
        return result;
    }

    public void setResult(ArrayList<ImageMatchResult> result) {
        this.result = result;
    }
}
