package com.zalmevex.agilelabs.obtevio.login.bean;

import com.zalmevex.agilelabs.obtevio.base.bean.ReteailerBaseResponseVO;

/**
 * Reply of the gateway's create-PIN action: its HTTP status and status block.
 */
public class RetailerCreatePinVo extends ReteailerBaseResponseVO {
}
