/*
 * Combines an optional reset part and an update part into one request, serialized by Gson as
 * nested resetMpin and updateMpin objects. Three constructors cover the empty case, update only,
 * and both parts. There is none for reset only, so that case uses the empty constructor plus
 * setResetMPINRequestVO.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.mpin;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpdateAndResetMPINRequestVO implements Serializable{

    @SerializedName("resetMpin")
    private ResetMPINRequestVO resetMPINRequestVO;

    @SerializedName("updateMpin")
    private UpdateMPINRequestVO updateMPINRequestVO;


    public UpdateAndResetMPINRequestVO() {
    }

    public ResetMPINRequestVO getResetMPINRequestVO() {
        return resetMPINRequestVO;
    }

    public UpdateMPINRequestVO getUpdateMPINRequestVO() {
        return updateMPINRequestVO;
    }

    public void setResetMPINRequestVO(ResetMPINRequestVO resetMPINRequestVO) {
        this.resetMPINRequestVO = resetMPINRequestVO;
    }

    public void setUpdateMPINRequestVO(UpdateMPINRequestVO updateMPINRequestVO) {
        this.updateMPINRequestVO = updateMPINRequestVO;
    }

    /**
     * Leaves the reset part null; Gson omits null fields by default, so the JSON then holds only
     * updateMpin.
     */
    public UpdateAndResetMPINRequestVO(UpdateMPINRequestVO updateMPINRequestVO) {
        this.updateMPINRequestVO = updateMPINRequestVO;
    }

    public UpdateAndResetMPINRequestVO(ResetMPINRequestVO resetMPINRequestVO, UpdateMPINRequestVO updateMPINRequestVO) {
        this.resetMPINRequestVO = resetMPINRequestVO;
        this.updateMPINRequestVO = updateMPINRequestVO;
    }

}
