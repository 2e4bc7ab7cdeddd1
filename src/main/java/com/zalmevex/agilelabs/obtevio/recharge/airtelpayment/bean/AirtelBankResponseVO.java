package com.zalmevex.agilelabs.obtevio.recharge.airtelpayment.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.network.bean.BaseResponseVO;

/**
 * Response from the APB service. Besides the base response fields, it holds the status, the
 * response object and an HTTP status.
 */
public class AirtelBankResponseVO extends BaseResponseVO {

  /**
   * Status
   */
  private Status status;
  /**
   * ResponseObject
   */
  private ResponseObject responseObject;

  /**
   * @return The status
   */
  public Status getStatus() {
    return status;
  }

  /**
   * @param status The status
   */
  public void setStatus(Status status) {
    this.status = status;
  }

  /**
   * @return The responseObject
   */
  public ResponseObject getResponseObject() {
    return responseObject;
  }

  /**
   * @param responseObject The responseObject
   */
  public void setResponseObject(ResponseObject responseObject) {
    this.responseObject = responseObject;
  }

  private int httpStatus;

  public int getHttpStatus() {
    return httpStatus;
  }

  public void setHttpStatus(int httpStatus) {
    this.httpStatus = httpStatus;
  }

  /**
   * Status
   */
  public class Status {

    /**
     * Status
     */
    private int status;
    /**
     * Message
     */
    private String message;

    /**
     * @return The status
     */
    public int getStatus() {
      return status;
    }

    /**
     * @param status The status
     */
    public void setStatus(int status) {
      this.status = status;
    }

    /**
     * @return The message
     */
    public String getMessage() {
      return message;
    }

    /**
     * @param message The message
     */
    public void setMessage(String message) {
      this.message = message;

    }

  }


  /**
   * ResponseObject
   */
  public class ResponseObject {

    /**
     * Data
     */
    @Expose
    @SerializedName("data")
    private Data data;
    /**
     * JSON
     */
    @SerializedName("json")
    @Expose
    private String json;
    /**
     * META
     */
    @Expose
    @SerializedName("meta")
    private Meta meta;
    /**
     * VerificationToken
     */
    @Expose
    @SerializedName("verificationToken")
    private String verificationToken;

    /**
     * @return The data
     */
    public Data getData() {
      return data;
    }

    /**
     * @param data The data
     */
    public void setData(Data data) {
      this.data = data;
    }

    /**
     * @return The json
     */
    public String getJson() {
      return json;
    }

    /**
     * @param json The json
     */
    public void setJson(String json) {
      this.json = json;
    }

    /**
     * @return The meta
     */
    public Meta getMeta() {
      return meta;
    }

    /**
     * @param meta The meta
     */
    public void setMeta(Meta meta) {
      this.meta = meta;
    }

    /**
     * @return The verificationToken
     */
    public String getVerificationToken() {
      return verificationToken;
    }

    /**
     * @param verificationToken The verificationToken
     */
    public void setVerificationToken(String verificationToken) {
      this.verificationToken = verificationToken;
    }

  }


  /**
   * Data
   */

  public class Data {

    @Expose
    @SerializedName("cashbackAmount")
    private String cashbackAmount;
    @Expose
    @SerializedName("cashbackMessage")
    private String cashbackMessage;
    @Expose
    @SerializedName("commissionPercentage")
    private String commissionPercentage;
    /**
     * txnId and verificationToken are Object because Gson maps them to whatever JSON type arrives:
     * a String, a Double, a map or a list.
     */
    @Expose
    @SerializedName("txnId")
    private Object txnId;
    @Expose
    @SerializedName("verificationToken")
    private Object verificationToken;

    /**
     * @return The cashbackAmount
     */
    public String getCashbackAmount() {
      return cashbackAmount;
    }

    /**
     * @param cashbackAmount The cashbackAmount
     */
    public void setCashbackAmount(String cashbackAmount) {
      this.cashbackAmount = cashbackAmount;
    }

    /**
     * @return The cashbackMessage
     */
    public String getCashbackMessage() {
      return cashbackMessage;
    }

    /**
     * @param cashbackMessage The cashbackMessage
     */
    public void setCashbackMessage(String cashbackMessage) {
      this.cashbackMessage = cashbackMessage;
    }

    /**
     * @return The commissionPercentage
     */
    public String getCommissionPercentage() {
      return commissionPercentage;
    }

    /**
     * @param commissionPercentage The commissionPercentage
     */
    public void setCommissionPercentage(String commissionPercentage) {
      this.commissionPercentage = commissionPercentage;
    }

    /**
     * @return The txnId
     */
    public Object getTxnId() {
      return txnId;
    }

    /**
     * @param txnId The txnId
     */
    public void setTxnId(Object txnId) {
      this.txnId = txnId;
    }

    /**
     * @return The verificationToken
     */
    public Object getVerificationToken() {
      return verificationToken;
    }

    /**
     * @param verificationToken The verificationToken
     */
    public void setVerificationToken(Object verificationToken) {
      this.verificationToken = verificationToken;
    }

  }


  /**
   * META
   */
  public class Meta {

    @Expose
    @SerializedName("code")
    private String code;
    @Expose
    @SerializedName("description")
    private String description;
    /**
     * This is Integer, so it stays null when the JSON has no status.
     */
    @Expose
    @SerializedName("status")
    private Integer status;

    /**
     * @return The code
     */
    public String getCode() {
      return code;
    }

    /**
     * @param code The code
     */
    public void setCode(String code) {
      this.code = code;
    }

    /**
     * @return The description
     */
    public String getDescription() {
      return description;
    }

    /**
     * @param description The description
     */
    public void setDescription(String description) {
      this.description = description;
    }

    /**
     * @return The status
     */
    public Integer getStatus() {
      return status;
    }

    /**
     * @param status The status
     */
    public void setStatus(Integer status) {
      this.status = status;
    }

  }
}
