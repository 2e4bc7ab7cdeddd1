package com.zalmevex.agilelabs.obtevio.homemenu.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.network.bean.BaseResponseVO;

/**
 * Response of the home landing call: the status block and the body with the home screen, the
 * user details and the flags.
 */
public class HomeMenuResponse extends BaseResponseVO {
    @Expose
    @SerializedName("status")
    private DTHStatus status;
    @Expose
    @SerializedName("body")
    private Body body;

    public DTHStatus getStatus() {
        return this.status;
    }

    public Body getBody() {
        return this.body;
    }
}
