/*
 * Reply to a non-Aadhaar customer profile lookup, carrying an ErrorBean and a nested Result with
 * customer details and two declaration texts. Unlike its sibling types, its fields have no
 * @SerializedName or @Expose, so any name-based mapping uses the Java field names as keys.
 */
package com.zalmevex.agilelabs.prepaid.model.simswap;

import com.zalmevex.agilelabs.prepaid.model.ErrorBean;
import com.library.applicationcontroller.network.bean.BaseResponseVO;

public class CustomerProfileNonAadhaarResponse extends BaseResponseVO{
    private ErrorBean error;
    private Result result;
    public ErrorBean getError() {
        return error;
    }

    public void setError(ErrorBean error) {
        this.error = error;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }


    /**
     * Non-static inner class, so each instance belongs to an enclosing response; code outside must
     * write response.new Result(). Inside this file it shadows the package's top-level Result.
     */
    public  class Result {
        private com.zalmevex.agilelabs.prepaid.model.CustomerDetailsBean customerDetails;
        private String posDeclaration;
        private String customerDeclaration;

        public com.zalmevex.agilelabs.prepaid.model.CustomerDetailsBean getCustomerDetails() {
            return customerDetails;
        }

        public void setCustomerDetails(com.zalmevex.agilelabs.prepaid.model.CustomerDetailsBean customerDetails) {
            this.customerDetails = customerDetails;
        }

        public String getPosDeclaration() {
            return posDeclaration;
        }

        public void setPosDeclaration(String posDeclaration) {
            this.posDeclaration = posDeclaration;
        }

        public String getCustomerDeclaration() {
            return customerDeclaration;
        }

        public void setCustomerDeclaration(String customerDeclaration) {
            this.customerDeclaration = customerDeclaration;
        }
    }
}
