/*
 * Treats a response as successful only when its HTTP status is 200 and it carries no error
 * response; the response itself must be non-null.
 */
package com.android.postpaid_jk.plan.other.utils;

import com.android.postpaid_jk.plan.beans.BaseESLResponse;

public class ServerUtils {

    static int httpOk = 200;

    public static boolean isSuccessResponse(BaseESLResponse response) {
        return response.getHttpStatusCode() == httpOk && CommonUtils.isEmpty(response.getErrorResponse());
    }
}
