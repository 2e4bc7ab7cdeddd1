/*
 * Holds a token result together with its store and point-of-sale details. It extends
 * BaseResponseVO, the same base that the response classes in this package extend, and adds only
 * String properties with plain getters and setters. No field is set at construction and no value
 * is checked or parsed, so a caller reading it must allow for null in any field the source did not
 * supply.
 */
package com.zalmevex.agilelabs.obtevio.ecafServices.bean;

import com.library.applicationcontroller.network.bean.BaseResponseVO;

public class AadharTokenRequestBean extends BaseResponseVO {

    /**
     * With no constructor declared, all ten fields start as null. code and message sit beside
     * whatever BaseResponseVO already defines; this class does not relate the two.
     */
    private String circleName,
                   code,
                   lapuId,
                   message,
                   posCode,
                   posStoreAddress,
                   posStoreName,
                   storeId,
                   token,
                   validTill ;

    public String getCircleName() {
        return circleName;
    }

    public String getCode() {
        return code;
    }

    public String getLapuId() {
        return lapuId;
    }

    public String getMessage() {
        return message;
    }

    public String getPosCode() {
        return posCode;
    }

    public String getPosStoreAddress() {
        return posStoreAddress;
    }

    public String getPosStoreName() {
        return posStoreName;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getToken() {
        return token;
    }

    /**
     * validTill is returned as the raw String it was set with. Any date comparison must parse it,
     * because no parsing happens here.
     */
    public String getValidTill() {
        return validTill;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLapuId(String lapuId) {
        this.lapuId = lapuId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPosCode(String posCode) {
        this.posCode = posCode;
    }

    public void setPosStoreAddress(String posStoreAddress) {
        this.posStoreAddress = posStoreAddress;
    }

    public void setPosStoreName(String posStoreName) {
        this.posStoreName = posStoreName;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setValidTill(String validTill) {
        this.validTill = validTill;
    }
}
