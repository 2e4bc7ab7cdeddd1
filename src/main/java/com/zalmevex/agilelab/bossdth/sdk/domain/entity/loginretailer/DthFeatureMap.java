/*
 * Holds two string lists read from the JSON keys ALLOWED_FEATURES and BLOCKED_FEATURES, with plain
 * getters and setters and nothing that links the two lists.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.loginretailer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DthFeatureMap implements Serializable {
  @SerializedName("ALLOWED_FEATURES")
  @Expose
  private List<String> allowedFeatures = null;

  @SerializedName("BLOCKED_FEATURES")
  @Expose
  private List<String> blockedFeatures = null;

  /**
   * @return List< String >
   */
  public List<String> getAllowedFeatures() {
    return this.allowedFeatures;
  }

  /**
   * @return List< String >
   */
  public List<String> getBlockedFeatures() {
    return this.blockedFeatures;
  }

  /**
   * @param allowedFeatures List< String >
   */
  public void setAllowedFeatures(List<String> allowedFeatures) {
    this.allowedFeatures = allowedFeatures;
  }

  /**
   * @param blockedFeatures List< String >
   */
  public void setBlockedFeatures(List<String> blockedFeatures) {
    this.blockedFeatures = blockedFeatures;
  }
}
