/*
 * Wraps a retailer response that carries wrong-recharge details. The JSON constructor passes the
 * object to the base class, then maps the whole JSON text into a RetailerWrongRechargeVO with the
 * shared Gson instance. If mapping fails, it sets mCode to -1 and throws ApplicationException with
 * the RESPONSEEXCEPTION code. The getter throws NULLGSON whenever no value object was mapped.
 */
package com.zalmevex.agilelabs.obtevio.login.response;

import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.zalmevex.agilelabs.obtevio.myTransaction.bean.RetailerWrongRechargeVO;
import com.zalmevex.agilelabs.obtevio.networkController.framework.retailerresponse.RetailerResponse;
import com.zalmevex.agilelabs.obtevio.utils.exception.ApplicationException;
import com.zalmevex.agilelabs.obtevio.utils.exception.ErrorCodeConstant;

import org.json.JSONObject;

public class RetailerWrongRechargeResponse extends RetailerResponse {

    private RetailerWrongRechargeVO mRetailerWrongRechargeVO;
    
    /**
     * Parses nothing, so a response built from a string leaves the value object null and its
     * getter throws.
     */
    public RetailerWrongRechargeResponse(String content) {
        super(content);
    }


    public RetailerWrongRechargeResponse(JSONObject response) throws ApplicationException {
        super(response);
        parseJsonResponse(response);
    }

    private void parseJsonResponse(JSONObject jsonObject) throws ApplicationException {
        try {
            mRetailerWrongRechargeVO=Utils.getGson().fromJson(jsonObject.toString(),RetailerWrongRechargeVO.class);
        }catch (Exception e) {
            mCode=-1;
            throw new ApplicationException(ErrorCodeConstant.RESPONSEEXCEPTION.getCode());
        }
    }
    
    /**
     * Gets wrong recharge value object
     *
     * @return the RetailerWrongRechargeVO
     */
    public RetailerWrongRechargeVO getRetailerWrongRechargeVO() throws ApplicationException {
        if (mRetailerWrongRechargeVO==null)
            throw new ApplicationException(ErrorCodeConstant.NULLGSON.getCode());

        return mRetailerWrongRechargeVO;
    }

}
