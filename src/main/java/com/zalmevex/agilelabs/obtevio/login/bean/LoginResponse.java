/*
 * Top-level login response as Gson parses it: the body key fills a Body and the status key fills
 * status, and each stays null if its key is absent.
 */
package com.zalmevex.agilelabs.obtevio.login.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.network.bean.BaseResponseVO;

public class LoginResponse extends BaseResponseVO {

    @SerializedName("body")
    @Expose
    private Body body;
    @SerializedName("status")
    @Expose
    private Status status;

    public Body getBody() {
        return body;
    }

    public Status getStatus() {
        return status;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
