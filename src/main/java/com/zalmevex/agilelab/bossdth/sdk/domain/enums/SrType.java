/*
 * Defines four levels, each holding an integer type, a name and an id string, and indexes them by
 * type in a static map that the static block fills when the class loads.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.enums;

import java.util.HashMap;

public enum SrType {
  NONE(0, "NONE", "none"), SR_TYPE(1, "SR_TYPE", "problemId"), SR_SUB_TYPE(2, "SR_SUB_TYPE",
      "problemId"), SR_SUB_SUB_TYPE(3, "SR_SUB_SUB_TYPE", "problemId");

  int type;
  String srType;
  String srId;
  private static HashMap<Integer, SrType> srTypeHashMap = new HashMap<>();

  SrType(int type, String srType, String srId) {
    this.type = type;
    this.srType = srType;
    this.srId = srId;
  }

  public String getSrId() {
    return srId;
  }

  public String getSrType() {
    return this.srType;
  }

  public int getType() {
    return this.type;
  }

  /**
   * Finds keys 0 to 3; any other key, including null, yields null.
   */
  public static SrType getSrType(Integer key) {
    return srTypeHashMap.get(key);
  }

  static {
    SrType[] values = values();
    int length = values.length;

    for (int i = 0; i < length; ++i) {
      SrType value = values[i];
      srTypeHashMap.put(value.getType(), value);
    }
  }
}
