/*
 * Enumerates numeric response codes, each paired with a user-facing message and a data slot that
 * starts as null on every constant. A constant is found by number through getCode(int) or by exact
 * message text through getResponseCodeByMessage. Both lookups scan the constants in declaration
 * order and fall back to INTERNAL_SERVER_ERROR when nothing matches. The setters change the single
 * shared instance of a constant, so a change made anywhere is seen by every later getter and
 * lookup in the process. Many constants share one message text, so lookup by message cannot tell
 * them apart, while the declared numbers are all distinct.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.enums;

import android.text.TextUtils;

/**
 * Declaration order matters: both lookups return the first match, so placing a new constant with
 * an existing description above its current first holder changes what getResponseCodeByMessage
 * returns for that text.
 */
public enum ResponseCodes {
  /**
   * APP_SUCCESS (0) and SUCCESS (200) differ only in the case of their descriptions; message
   * lookup uses case-sensitive equals, so "success" resolves to APP_SUCCESS and "SUCCESS" to
   * SUCCESS.
   */
  APP_SUCCESS(0, null, "success"),
  SUCCESS(200, null, "SUCCESS"),
  /**
   * First constant with the text ending in "Please try again!", so getResponseCodeByMessage
   * returns INVALID_PARAMETER (4000) for that text even when it came from DB_ERROR (5001) or
   * INTERNAL_SERVER_ERROR (5000).
   */
  INVALID_PARAMETER(4000, null, "Your request could not be served by the system. Please try again!"),
  /**
   * First holder of "Invalid request parameters. Please try again", so message lookup maps that
   * text to 4001, never to 4002, 4003 or 4005.
   */
  INVALID_LAPU_BALANCE_REQUEST(4001, null, "Invalid request parameters. Please try again"),
  INVALID_LAPU_REVERSAL_REQUEST(4002, null, "Invalid request parameters. Please try again"),
  INVALID_LAPU_REVERSAL_REQUEST_TYPE(4003, null, "Invalid request parameters. Please try again"),
  /**
   * First constant whose text lacks the trailing "!"; equals treats it as a different string from
   * the 4000 message, so message lookup for this text returns 4004.
   */
  INVALID_CUSTOMER_ACCOUNT_RECHARGE_REQUEST(4004, null,
      "Your request could not be served by the system. Please try again"),
  INVALID_AV_PIN_REQUEST(4005, null, "Invalid request parameters. Please try again"),
  EXTERNAL_SYSTEM_CLIENT_EXCEPTION(4006, null, "Your request could not be served by the system. Please try again!"),
  /**
   * Numbers are not contiguous: 4007 is skipped here, as are 4011, 4012, 4015 and 4039 below, and
   * getCode(int) for any skipped number returns INTERNAL_SERVER_ERROR.
   */
  INVALID_MPIN_IN_REQUEST(4008, null, "Invalid MPIN entered. Please try again!"),
  AV_PIN_ALREADY_CONSUMED_ON_VMS(4009, null, "Av Pin already consumed"),
  INVALID_AV_PIN_ON_VMS(4010, null, "Invalid Av Pin"),
  INVALID_CUSTOMER_TRANSACTION_HISTORY_TYPE(4013, null,
      "Invalid transaction history type"),
  INVALID_CUSTOMER_ACCOUNT_ID(4014, null, "Invalid customer account"),
  INVALID_ORDER_MILESTONE_DETAIL_REQUEST(4016, null,
      "Your request could not be served by the system. Please try again!"),
  INVALID_CITY_MDU_DETAIL_REQUEST(4017, null, "Your request could not be served by the system. Please try again!"),
  INVALID_STB_DETAIL_REQUEST(4018, null, "Your request could not be served by the system. Please try again!"),
  INVALID_TARIFF_CHANNELS_DETAIL_REQUEST(4019, null,
      "Your request could not be served by the system. Please try again!"),
  INVALID_STB_CHARGES_DETAIL_REQUEST(4020, null, "Your request could not be served by the system. Please try again!"),
  INVALID_TARIFF_PACKS_DETAIL_REQUEST(4021, null, "Your request could not be served by the system. Please try again!"),
  INVALID_INSTALLATION_FIELD_ENGINNERS_DETAIL_REQUEST(4022, null,
      "Your request could not be served by the system. Please try again!"),
  INVALID_CUSTOMER_NEW_ACCOUNT_REQUEST(4023, null, "Your request could not be served by the system. Please try again"),
  INVALID_CREATE_NEW_ACCOUNT_ORDER_REQUEST_CUSTOMER_NAME(4024, null,
      "Your request could not be served by the system. Please try again"),
  INSTALLATION_FIELD_ENGINNERS_UNAVAILABLE(4025, null,
      "Field engineers unavailable at the entered pincode. Please enter another pincode to proceed!"),
  INVALID_ACCOUNT_SEARCH_VALUE(4026, null, "Invalid Search Value. Please try again!"),
  INVALID_ACCOUNT_SEARCH_TYPE(4027, null, "Invalid account search type. Please try again!"),
  INVALID_CREATE_ORDER_PROVISIONING_REQUEST(4028, null,
      "Your request could not be served by the system. Please try again!"),
  CUSTOMER_ACCOUNTS_LIMIT_EXCEEDED(4029, null,
      "You have exceeded the maxiumum number of accounts for your registered mobile number"),
  INVALID_CUSTOMER_ACCOUNT_ID_IN_REQUEST(4030, null, "Invalid customer account id"),
  CUSTOMER_ACCOUNT_SI_LIMIT_EXCEEDED(4031, null,
      "You have exceeded the maxiumum number of services on your account"),
  CUSTOMER_ACCOUNT_SI_LIMIT_EXCEED_WARNING(4032, null,
      "You need to remove some services as the overall services limit has exceeded with this request"),
  INVALID_ADD_ON_TARIFF_PACKS_DETAIL_REQUEST(4033, null,
      "Your request could not be served by the system. Please try again!"),
  INVALID_ORDER_ACTION_TYPES(4034, null, "Your request could not be served by the system. Please try again!"),
  INVALID_HEAVY_REFRESH_SUBSCRIBER_ID(4035, null,
      "Your request could not be served by the system. Please try again!"),
  INVALID_UPDATE_ORDER_PROVISIONING_REQUEST(4036, null,
      "Your request could not be served by the system. Please try again!"),
  INVALID_CUSTOMER_ACCOUNT_SUBSCRIBER_ID(4037, null,
      "Your request could not be served by the system. Please try again!"),
  TARIFF_ID_ALREADY_SUBSCRIBED_ON_SI(4038, null, "Your request could not be served by the system. Please try again!"),
  PAST_DATE_ERROR(4040, null, "Your request can not be served as the date provided is from past"),
  MISSING_HEADER_KEY(4080, null,
      "Your request could not be served by the system. Please try again!"),
  TOKEN_REQUIRED(4081, null, "Your request could not be served by the system. Please try again!"),
  /**
   * Fallback result of both lookup methods. Because INVALID_PARAMETER, declared earlier, carries
   * the same text, getResponseCodeByMessage reaches this constant only through its fallback, never
   * through a match.
   */
  INTERNAL_SERVER_ERROR(5000, null, "Your request could not be served by the system. Please try again!"),
  DB_ERROR(5001, null, "Your request could not be served by the system. Please try again!"),
  SYSTEM_ERROR(5002, null, "System error occured"),
  INVALID_TOKEN(5003, null, "Your session has expired"),
  EXTERNAL_SYSTEM_SERVER_EXCEPTION(5004, null,
      "Your request could not be served by the system. Please try again!"),
  UNKNOWN_HOST_EXCEPTION(5005, null,
      "Intermittent system connectivity issue. Please try after sometime"),
  LAPU_BALANCE_PARSE_EXCEPTION(5011, null, "Your request could not be served by the system. Please try again"),
  INVALID_LAPU_BALANCE_RESPONSE(5012, null, "Your request could not be served by the system. Please try again"),
  INVALID_LAPU_BALANCE_RESPONSE_DATA_AREA(5013, null,
      "Your request could not be served by the system. Please try again"),
  INVALID_LAPU_BALANCE_RETRIEVE_DETAIL_RESPONSE(5014, null,
      "Your request could not be served by the system. Please try again"),
  INVALID_RETAILER_SCORECARD_EXTERNAL_EXCEPTION(5015, null,
      "Your request could not be served by the system. Please try again"),
  INVALID_RETAILER_SCORECARD_RESPONSE(5016, null, "Your request could not be served by the system. Please try again"),
  SEND_SMS_FAILURE(5017, null, "Your request could not be served by the system. Please try again"),
  MESSAGE_FORMAT_EXCEPTION_FOR_EXCESS_LAPU_RECHARGE(5018, null,
      "Your request could not be served by the system. Please try again"),
  MESSAGE_FORMAT_EXCEPTION_FOR_WRONG_LAPU_RECHARGE(5019, null,
      "Your request could not be served by the system. Please try again"),
  INVALID_CUSTOMER_ACCOUNT_ORDER_MILESTONE_DETAIL_RESPONSE(5020, null,
      "Your request could not be served by the system. Please try again"),
  INVALID_CUSTOMER_ACCOUNT_RECHARGE_RESPONSE(5021, null,
      "Your request could not be served by the system. Please try again"),
  INVALID_CUSTOMER_ACCOUNT_RECHARGE_DETAIL_RESPONSE(5022, null,
      "Your request could not be served by the system. Please try again"),
  INVALID_CUSTOMER_ACCOUNT_RECHARGE_RESPONSE_DATA_AREA(5023, null,
      "Your request could not be served by the system. Please try again"),
  INVALID_CUSTOMER_ACCOUNT_AV_PIN_VMS_RESPONSE(5024, null,
      "Your request could not be served by the system. Please try again"),
  INVALID_CUSTOMER_ACCOUNT_AV_PIN_VMS_RESPONSE_DATA_AREA(5025, null,
      "Your request could not be served by the system. Please try again"),
  INVALID_CUSTOMER_ACCOUNT_AV_PIN_RESPONSE_STATUS(5026, null,
      "Your request could not be served by the system. Please try again"),
  INVALID_CUSTOMER_ACCOUNT_AV_PIN_RESPONSE_CARD_GROUP(5027, null,
      "Your request could not be served by the system. Please try again"),
  INVALID_CUSTOMER_ACCOUNT_AV_PIN_RESPONSE_PRODUCT_PRICE(5028, null,
      "Your request could not be served by the system. Please try again"),
  INVALID_CUSTOMER_TRANSACTION_HISTORY_PAYMENT_RESPONSE_DATA_AREA(
      5029, null, "Your request could not be served by the system. Please try again"),
  INVALID_CUSTOMER_TRANSACTION_HISTORY_RECHARGE_RESPONSE_DATA_AREA(
      5030, null, "Your request could not be served by the system. Please try again"),
  INVALID_CUSTOMER_TRANSACTION_HISTORY_PAYMENT_DATE(5031, null,
      "Your request could not be served by the system. Please try again"),
  INVALID_CUSTOMER_TRANSACTION_HISTORY_RECHARGE_DATE(5032, null,
      "Your request could not be served by the system. Please try again"),
  CUSTOMER_ORDER_MILESTONE_DETAIL_EXTERNAL_EXCEPTION(5033, null,
      "Your request could not be served by the system. Please try again!"),
  CUSTOMER_TRANSACTION_HISTORY_EXTERNAL_EXCEPTION(5034, null,
      "Your request could not be served by the system. Please try again!"),
  CUSTOMER_ACCOUNT_RECHARGE_EXTERNAL_EXCEPTION(5035, null,
      "Your request could not be served by the system. Please try again!"),
  CUSTOMER_AV_PIN_VALIDATE_VMS_EXTERNAL_EXCEPTION(5036, null,
      "Your request could not be served by the system. Please try again!"),
  RETAILER_ACCOUNT_LAPU_BALANCE_EXTERNAL_EXCEPTION(5037, null,
      "Your request could not be served by the system. Please try again!"),
  CITY_PINCODE_DETAIL_EXTERNAL_EXCEPTION(5038, null,
      "Your request could not be served by the system. Please try again!"),
  MDU_PINCODE_DETAIL_EXTERNAL_EXCEPTION(5039, null,
      "Your request could not be served by the system. Please try again!"),
  INVALID_TARIFF_CHANNELS_DETAIL_RESPONSE(5040, null,
      "Your request could not be served by the system. Please try again!"),
  INVALID_PINCODE_CITY_RESPONSE(5041, null, "Your request could not be served by the system. Please try again!"),
  INVALID_MDU_PINCODE_RESPONSE(5042, null, "Your request could not be served by the system. Please try again!"),
  STB_DETAIL_EXTERNAL_EXCEPTION(5043, null, "Your request could not be served by the system. Please try again!"),
  INVALID_STB_DETAIL_RESPONSE(5044, null, "Your request could not be served by the system. Please try again!"),
  TARIFF_CHANNELS_DETAIL_EXTERNAL_EXCEPTION(5045, null,
      "Your request could not be served by the system. Please try again!"),
  INVALID_CUSTOMER_ACCOUNT_TRANSACTION_HISTORY_RESPONSE(5046, null,
      "Your request could not be served by the system. Please try again!"),
  STB_CHARGES_DETAIL_EXTERNAL_EXCEPTION(5047, null,
      "Your request could not be served by the system. Please try again!"),
  INVALID_STB_CHARGES_DETAIL_RESPONSE(5048, null, "Your request could not be served by the system. Please try again!"),
  TARIFF_PACKS_DETAIL_EXTERNAL_EXCEPTION(5049, null,
      "Your request could not be served by the system. Please try again!"),
  BASE_PACKS_DETAIL_VIA_TARIFF_ID_EXTERNAL_EXCEPTION(5050, null,
      "Your request could not be served by the system. Please try again!"),
  INVALID_BASE_PACKS_VIA_TARIFF_ID_DETAIL_RESPONSE(5051, null,
      "Your request could not be served by the system. Please try again!"),
  INVALID_TARIFF_PACKS_DETAIL_RESPONSE(5052, null,
      "Your request could not be served by the system. Please try again!"),
  INSTALLATION_FIELD_ENGINNERS_DETAIL_EXTERNAL_EXCEPTION(5053, null,
      "Your request could not be served by the system. Please try again!"),
  INVALID_INSTALLATION_FIELD_ENGINNERS_DETAIL_RESPONSE(5054, null,
      "Your request could not be served by the system. Please try again!"),
  DISTRIBUTOR_PARTNER_INFO_EXTERNAL_EXCEPTION(5055, null,
      "Your request could not be served by the system. Please try again!"),
  INVALID_DISTRIBUTOR_PARTNER_INFO_RESPONSE(5056, null,
      "Your request could not be served by the system. Please try again!"),
  CREATE_CUSTOMER_ACCOUNT_EXTERNAL_EXCEPTION(5057, null,
      "Your request could not be served by the system. Please try again!"),
  INVALID_CUSTOMER_ACCOUNT_CREATE_RESPONSE(5058, null,
      "Your request could not be served by the system. Please try again!"),
  CUSTOMER_ACCOUNT_SEARCH_EXTERNAL_EXCEPTION(5059, null,
      "Your request could not be served by the system. Please try again!"),
  INVALID_CUSTOMER_ACCOUNT_INFO_RESPONSE(5060, null,
      "Your request could not be served by the system. Please try again"),
  CUSTOMER_AV_PIN_VALIDATE_IMS_EXTERNAL_EXCEPTION(5061, null,
      "Your request could not be served by the system. Please try again!"),
  INVALID_CUSTOMER_ACCOUNT_AV_PIN_IMS_RESPONSE(5062, null,
      "Your request could not be served by the system. Please try again!"),
  INVALID_CUSTOMER_ACCOUNT_ORDER_PROVISIONING_SI_RESPONSE(5063, null,
      "Your request could not be served by the system. Please try again!"),
  CREATE_CUSTOMER_ACCOUNT_SI_ORDER_PROVISIONING_EXTERNAL_EXCEPTION(
      5064, null, "Your request could not be served by the system. Please try again!"),
  INVALID_CUSTOMER_ACCOUNT_SI_ORDER_PROVISIONING_RESPONSE(5065, null,
      "Your request could not be served by the system. Please try again!"),
  CUSTOMER_ACCOUNT_NOT_FOUND_EXCEPTION(5066, null, "Account not found"),
  INVALID_AUTO_TOP_UP_TARIFF_PACKS_DETAIL_RESPONSE(5067, null,
      "Your request could not be served by the system. Please try again!"),
  CUSTOMER_ACCOUNT_SI_ORDER_AUTO_TOP_UP_EXTERNAL_EXCEPTION(5068, null,
      "Your request could not be served by the system. Please try again!"),
  CUSTOMER_NEW_ORDER_INFO_EXTERNAL_EXCEPTION(5069, null,
      "Your request could not be served by the system. Please try again!"),
  INVALID_CUSTOMER_ACCOUNT_ORDER_INFO_DETAIL_RESPONSE(5070, null,
      "Your request could not be served by the system. Please try again"),
  CREATE_CUSTOMER_ACCOUNT_PROCESS_PENDING(5071, null,
      "Your request could not be served by the system. Please try again"),
  INVALID_ADD_ON_TARIFF_PACKS_DETAIL_RESPONSE(5072, null,
      "Your request could not be served by the system. Please try again!"),
  ADD_ON_TARIFF_PACKS_DETAIL_EXTERNAL_EXCEPTION(5073, null,
      "Your request could not be served by the system. Please try again!"),
  HEAVY_REFRESH_EXTERNAL_EXCEPTION(5074, null, "Your request could not be served by the system. Please try again!"),
  INVALID_HEAVY_REFRESH_RESPONSE(5075, null, "Your request could not be served by the system. Please try again!"),
  INSTALLATION_APPOINTMENT_SLOT_NOT_FOUND(5076, null, "No installation appointment slot found !"),
  DEALS_NOT_FOUND_EXCEPTION(5077, null, "No deal found for you!"),
  CUSTOMER_DEALS_AND_OFFERS_DB_EXCEPTION(5078, null, "Your request could not be served by the system. Please try again"),
  INSTALLATION_APPOINTMENT_SLOT_SAME_DAY_DB_EXCEPTION(5079, null,
      "Your request could not be served by the system. Please try again!"),
  INSTALLATION_APPOINTMENT_SLOT_FUTURE_DATE_DB_EXCEPTION(5080, null,
      "Your request could not be served by the system. Please try again!"),
  DOB_MISSING_OPTIMUS_RESPONSE_EXCEPTION(5081, null, "User DOB is null!"),
  DWELLING_INFO_MISSING_OPTIMUS_RESPONSE_EXCEPTION(5082, null,
      "There is no info about dwellingType/dwellingUnit!"),
  /**
   * Last in declaration order, so it is the final constant both lookups test before falling back.
   */
  REQUEST_FLOODING(8000, null,
      "Multiple request with same data. Please try again!");

  /**
   * Number matched by getCode(int); not final, so setCode can change it at run time.
   */
  private int code;
  /**
   * Every constant is declared with null here; it becomes non-null only through setData.
   */
  private String data;
  /**
   * Text compared by getResponseCodeByMessage and returned, trimmed, by
   * getDescriptionWithAdditionalInfo; setDescription can replace it.
   */
  private String description;

  /**
   * Stores the three values as given with no checks, so distinct codes depend only on the
   * declarations above.
   */
  ResponseCodes(int code, String data, String description) {
    this.code = code;
    this.data = data;
    this.description = description;
  }

  public int getCode() {
    return this.code;
  }

  public String getData() {
    return this.data;
  }

  public String getDescription() {
    return this.description;
  }

  /**
   * When this constant's description is non-null and errorMessage is non-empty, returns the
   * trimmed description and leaves errorMessage out; otherwise returns errorMessage exactly as
   * passed.
   */
  public String getDescriptionWithAdditionalInfo(String errorMessage) {
    String message = this.getDescription();
    // For SUCCESS with "timeout" this yields "SUCCESS"; with "" or null it yields that same "" or
    // null, because TextUtils.isEmpty treats both as empty.
    return message != null && !TextUtils.isEmpty(errorMessage) ? message.trim() : errorMessage;
  }

  /**
   * Instance method that ignores this and scans every constant via values(), so any constant can
   * serve as receiver. The match is exact, case-sensitive and untrimmed; a null message throws
   * NullPointerException because equals is called on it.
   */
  public ResponseCodes getResponseCodeByMessage(String message) {
    ResponseCodes[] responseCodes = values();
    int i = 0;

    for (int length = responseCodes.length; i < length; ++i) {
      ResponseCodes responseCode = responseCodes[i];
      // A constant whose description was set to null simply fails this test, since equals(null)
      // returns false.
      if (message.equals(responseCode.getDescription())) {
        return responseCode;
      }
    }

    // Reached for unmatched text; for example "Success" equals neither "success" nor "SUCCESS" and
    // lands here.
    return INTERNAL_SERVER_ERROR;
  }

  /**
   * Changes the shared enum constant itself, so every holder of it sees the new number and
   * getCode(int) finds it under that number; if two constants end up with one number, the
   * earlier-declared one wins.
   */
  public void setCode(int code) {
    this.code = code;
  }

  /**
   * Sets the data slot on the shared constant, so the value persists for all later getData calls
   * anywhere in the process.
   */
  public void setData(String data) {
    this.data = data;
  }

  /**
   * Replacing the shared description changes getResponseCodeByMessage results and
   * getDescriptionWithAdditionalInfo output; with null, getDescriptionWithAdditionalInfo always
   * returns its argument.
   */
  public void setDescription(String description) {
    this.description = description;
  }


  /**
   * Overload of getCode() that finds a constant by number; like message lookup it ignores this,
   * scans in declaration order and returns the first match.
   */
  public ResponseCodes getCode(int code) {
    ResponseCodes[] responseCodes = values();
    int i = 0;

    for (int length = responseCodes.length; i < length; ++i) {
      ResponseCodes responseCode = responseCodes[i];
      if (responseCode.getCode() == code) {
        return responseCode;
      }
    }

    // Unknown numbers fall back here, so getCode(4007) and getCode(5000) both return
    // INTERNAL_SERVER_ERROR, and the result alone does not show whether the number was declared.
    return INTERNAL_SERVER_ERROR;
  }

}
