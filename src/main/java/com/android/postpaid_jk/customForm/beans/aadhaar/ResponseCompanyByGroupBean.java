/*
 * Response wrapper that adds a single CompanyByGroupBean result and an ErrorBean to
 * BaseResponseBean; fields are stored and returned as given, with no checks, and stay null until
 * set.
 */
package com.android.postpaid_jk.customForm.beans.aadhaar;

import com.android.postpaid_jk.beans.BaseResponseBean;
import com.android.postpaid_jk.beans.ErrorBean;

public class ResponseCompanyByGroupBean extends BaseResponseBean {

  private CompanyByGroupBean result;
  private ErrorBean error;

  public ErrorBean getError() {
    return error;
  }

  public CompanyByGroupBean getResult() {
    return result;
  }

  public void setError(ErrorBean error) {
    this.error = error;
  }

  public void setResult(CompanyByGroupBean result) {
    this.result = result;
  }
}
