/*
 * Response to a plan lookup, read by Gson: a session id, a list of Packs groups and a loosely
 * typed topPacks list. Each Packs group names its circle, operator and pack category and holds its
 * plans as Pack entries with amount, description, priority, talktime and validity. Amount,
 * talktime and validity stay strings, so callers parse them.
 */
package com.zalmevex.apblib.recharge.dto;

import com.zalmevex.apblib.dto.GenericResponseDTO;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BrowsePlansResponseDTO extends GenericResponseDTO {

@SerializedName("feSessionId")
private String feSessionId;
@SerializedName("packs")
private ArrayList<Packs> packs = new ArrayList<Packs>();
@SerializedName("topPacks")
private ArrayList<Object> topPacks = null;

public String getFeSessionId() {
return feSessionId;
}

public ArrayList<Packs> getPacks() {
return packs;
}

public ArrayList<Object> getTopPacks() {
return topPacks;
}

public void setFeSessionId(String feSessionId) {
this.feSessionId = feSessionId;
}

public void setPacks(ArrayList<Packs> packs) {
this.packs = packs;
}

public void setTopPacks(ArrayList<Object> topPacks) {
this.topPacks = topPacks;
}

/**
 * Packs and Pack are inner classes, not static ones, so code that creates one directly needs an
 * enclosing response, as in response.new Pack().
 */
public class Packs {

@SerializedName("circleAlias")
@Expose
private String circleAlias;
@SerializedName("operatorAlias")
@Expose
private String operatorAlias;
@SerializedName("operatorCategory")
@Expose
private String operatorCategory;
@SerializedName("packCategoryAlias")
@Expose
private String packCategoryAlias;
@SerializedName("packCategoryName")
@Expose
private String packCategoryName;
@SerializedName("pack")
@Expose
private ArrayList<Pack> pack = null;

public String getCircleAlias() {
return circleAlias;
}

public String getOperatorAlias() {
return operatorAlias;
}

public String getOperatorCategory() {
return operatorCategory;
}

public ArrayList<Pack> getPack() {
return pack;
}

public String getPackCategoryAlias() {
return packCategoryAlias;
}

public String getPackCategoryName() {
return packCategoryName;
}

public void setCircleAlias(String circleAlias) {
this.circleAlias = circleAlias;
}

public void setOperatorAlias(String operatorAlias) {
this.operatorAlias = operatorAlias;
}

public void setOperatorCategory(String operatorCategory) {
this.operatorCategory = operatorCategory;
}

public void setPack(ArrayList<Pack> pack) {
this.pack = pack;
}

public void setPackCategoryAlias(String packCategoryAlias) {
this.packCategoryAlias = packCategoryAlias;
}

public void setPackCategoryName(String packCategoryName) {
this.packCategoryName = packCategoryName;
}

}

public class Pack {

@Expose
@SerializedName("amount")
private String amount;
@Expose
@SerializedName("description")
private String description;
/**
 * Boxed Integer, so a missing priority reads as null and unboxing it to int would throw.
 */
@Expose
@SerializedName("priority")
private Integer priority;
@Expose
@SerializedName("talktime")
private String talktime;
@Expose
@SerializedName("validity")
private String validity;

public String getAmount() {
return amount;
}

public String getDescription() {
return description;
}

public Integer getPriority() {
return priority;
}

public String getTalktime() {
return talktime;
}

public String getValidity() {
return validity;
}

public void setAmount(String amount) {
this.amount = amount;
}

public void setDescription(String description) {
this.description = description;
}

public void setPriority(Integer priority) {
this.priority = priority;
}

public void setTalktime(String talktime) {
this.talktime = talktime;
}

public void setValidity(String validity) {
this.validity = validity;
}

}

}
