/*
 * Request body for looking up recharge plans. It adds a category, a circle alias, an operator
 * alias and a signature to GenericRequestDTO's fields, and Gson writes each one under the key
 * named in its annotation. Every field is a plain string with a getter and a setter and no checks.
 */
package com.zalmevex.apblib.recharge.dto;

import com.zalmevex.apblib.dto.GenericRequestDTO;
import com.google.gson.annotations.SerializedName;

public class BrowsePlansRequestDTO extends GenericRequestDTO {

@SerializedName("category")
private String category;
@SerializedName("circleAlias")
private String circleAlias;
@SerializedName("operatorAlias")
private String operatorAlias;
@SerializedName("signature")
private String signature;

public String getCategory() {
return category;
}

public String getCircleAlias() {
return circleAlias;
}

public String getOperatorAlias() {
return operatorAlias;
}

public String getSignature() {
return signature;
}

public void setCategory(String category) {
this.category = category;
}

public void setCircleAlias(String circleAlias) {
this.circleAlias = circleAlias;
}

public void setOperatorAlias(String operatorAlias) {
this.operatorAlias = operatorAlias;
}

public void setSignature(String signature) {
this.signature = signature;
}

}
