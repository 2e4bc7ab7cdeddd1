/*
 * Response wrapper that adds a list of AVExemptBean results and an ErrorBean to whatever
 * BaseResponseBean carries; both are plain settable fields and stay null until set.
 */
package com.android.postpaid_jk.customForm.beans.aadhaar;

import com.android.postpaid_jk.beans.BaseResponseBean;
import com.android.postpaid_jk.beans.ErrorBean;

import java.util.List;

public class ResponseAvExemptBean extends BaseResponseBean {

  private List<AVExemptBean> result;
  private ErrorBean error;

  public ErrorBean getError() {
    return error;
  }

  public List<AVExemptBean> getResult() {
    return result;
  }

  public void setError(ErrorBean error) {
    this.error = error;
  }

  public void setResult(List<AVExemptBean> result) {
    this.result = result;
  }
}
