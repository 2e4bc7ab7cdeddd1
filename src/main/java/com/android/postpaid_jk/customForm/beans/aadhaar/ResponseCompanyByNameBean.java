/*
 * Response wrapper that adds a nested list of string lists as its result, plus an ErrorBean, to
 * BaseResponseBean; nothing here fixes the length or meaning of the inner lists.
 */
package com.android.postpaid_jk.customForm.beans.aadhaar;

import com.android.postpaid_jk.beans.BaseResponseBean;
import com.android.postpaid_jk.beans.ErrorBean;

import java.util.ArrayList;

public class ResponseCompanyByNameBean extends BaseResponseBean {

  private ArrayList<ArrayList<String>> result;
  private ErrorBean error;

  public ErrorBean getError() {
    return error;
  }

  public ArrayList<ArrayList<String>> getResult() {
    return result;
  }

  public void setError(ErrorBean error) {
    this.error = error;
  }

  public void setResult(ArrayList<ArrayList<String>> result) {
    this.result = result;
  }
}
