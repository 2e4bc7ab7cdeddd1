/*
 * Response wrapper that adds a String-to-String HashMap result and an ErrorBean to
 * BaseResponseBean; the getter hands back the stored map itself, so changes to it change this
 * bean.
 */
package com.android.postpaid_jk.customForm.beans.aadhaar;

import com.android.postpaid_jk.beans.BaseResponseBean;
import com.android.postpaid_jk.beans.ErrorBean;

import java.util.HashMap;

public class ResponseGroupSegmentCodeBean extends BaseResponseBean {

  private HashMap<String, String> result;
  private ErrorBean               error;

  public ErrorBean getError() {
    return error;
  }

  public HashMap<String, String> getResult() {
    return result;
  }

  public void setError(ErrorBean error) {
    this.error = error;
  }

  public void setResult(HashMap<String, String> result) {
    this.result = result;
  }
}
