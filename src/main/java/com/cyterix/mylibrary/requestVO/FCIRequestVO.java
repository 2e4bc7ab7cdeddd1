/*
 * Holds one session id for a request; ver, channel and langId get fixed defaults with no getters
 * or setters, so only feSessionId can be read or changed.
 */
package com.cyterix.mylibrary.requestVO;

public class FCIRequestVO{

  private String feSessionId;
  private String ver="1.0";
  private String channel="MAPP";
  private String langId="001";

  public String getFeSessionId() {
    return feSessionId;
  }

  public void setFeSessionId(String feSessionId) {
    this.feSessionId = feSessionId;
  }
}
