package com.zalmevex.pe.pidblock;

import lombok.Getter;
import lombok.Setter;

/**
 * A captured PID block as the RD service returned it: the whole PID_DATA XML, its encrypted parts and
 * the device details that an authentication request carries.
 */
@Getter
@Setter
public class PIDBean {

    private String pidData = "";
    private String skey = "";
    private String ci = "";
    private String hmac = "";
    private String data = "";
    private String dataType = "";
    private String dpId = "";
    private String rdsId = "";
    private String rdsVer = "";
    private String mi = "";
    private String mc = "";
    private String dc = "";
}
