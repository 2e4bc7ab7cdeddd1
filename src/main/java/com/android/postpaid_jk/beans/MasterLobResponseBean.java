/*
 * Response bean that adds a MasterLov payload, named successResponse, to the fields inherited from
 * BaseESLResponse.
 */
package com.android.postpaid_jk.beans;

import com.android.postpaid_jk.customForm.beans.MasterLov;
import com.android.postpaid_jk.plan.beans.BaseESLResponse;

public class MasterLobResponseBean extends BaseESLResponse {



    public MasterLov getSuccessResponse() {
        return successResponse;
    }

    public void setSuccessResponse(MasterLov successResponse) {
        this.successResponse = successResponse;
    }

    /**
     * Package-private rather than private, so classes in the same package can read or set it
     * directly as well as through the accessors.
     */
    MasterLov successResponse;


}
