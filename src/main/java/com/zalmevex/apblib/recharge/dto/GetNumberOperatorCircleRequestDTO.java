/*
 * Request body that sends a mobile number with a language id and a retailer id, on top of
 * GenericRequestDTO, for an operator and circle lookup. All three are strings with plain
 * accessors, and Gson writes them under the annotated keys.
 */
package com.zalmevex.apblib.recharge.dto;

import com.zalmevex.apblib.dto.GenericRequestDTO;
import com.google.gson.annotations.SerializedName;

public class GetNumberOperatorCircleRequestDTO extends GenericRequestDTO {

@SerializedName("languageId")
private String languageId;
@SerializedName("mobNumber")
private String mobNumber;
@SerializedName("retailerId")
private String retailerId;

public String getLanguageId() {
return languageId;
}

public String getMobNumber() {
return mobNumber;
}

public String getRetailerId() {
return retailerId;
}

public void setLanguageId(String languageId) {
this.languageId = languageId;
}

public void setMobNumber(String mobNumber) {
this.mobNumber = mobNumber;
}

public void setRetailerId(String retailerId) {
this.retailerId = retailerId;
}

}
