/*
 * Result of a DTH recharge, read by Gson on top of GenericResponseDTO. It holds two transaction
 * ids, the app version, the balance after the transaction, the session id and the transaction
 * time. All six are kept as strings, so whoever needs the balance as a number or the time as a
 * date must parse it.
 */
package com.zalmevex.apblib.recharge.dto;

import com.zalmevex.apblib.dto.GenericResponseDTO;
import com.google.gson.annotations.SerializedName;

public class DTHRechargeResponseDTO extends GenericResponseDTO {

@SerializedName("ampTxnId")
private String ampTxnId;
@SerializedName("appVersion")
private String appVersion;
/**
 * Kept as the raw text from the response; nothing here converts it to a number.
 */
@SerializedName("balAfterTxn")
private String balAfterTxn;
@SerializedName("feSessionId")
private String feSessionId;
@SerializedName("txnDateTime")
private String txnDateTime;
@SerializedName("voltTxnId")
private String voltTxnId;

public String getAmpTxnId() {
return ampTxnId;
}

public String getAppVersion() {
return appVersion;
}

public String getBalAfterTxn() {
return balAfterTxn;
}

public String getFeSessionId() {
return feSessionId;
}

public String getTxnDateTime() {
return txnDateTime;
}

public String getVoltTxnId() {
return voltTxnId;
}

public void setAmpTxnId(String ampTxnId) {
this.ampTxnId = ampTxnId;
}

public void setAppVersion(String appVersion) {
this.appVersion = appVersion;
}

public void setBalAfterTxn(String balAfterTxn) {
this.balAfterTxn = balAfterTxn;
}

public void setFeSessionId(String feSessionId) {
this.feSessionId = feSessionId;
}

public void setTxnDateTime(String txnDateTime) {
this.txnDateTime = txnDateTime;
}

public void setVoltTxnId(String voltTxnId) {
this.voltTxnId = voltTxnId;
}

}
