/*
 * A Volley request for the MPIN reset call that extends APBRequest2 and adds headers on top of
 * those from the superclass. getHeaders takes the superclass map and adds the access token,
 * session id, fixed actor and channel values, and device details. It adds location fields only
 * when a login location is stored, and the mobile number only when it is non-empty. getParams
 * delegates unchanged.
 */
package com.zalmevex.apblib.task;

import android.content.Context;

import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.DeviceUtils;
import com.zalmevex.apblib.util.StringUtils;
import com.zalmevex.apblib.util.Util;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;

import java.util.Map;

import org.json.JSONObject;

public class CustomerMpinResetRequestWrapper extends APBRequest2 {
   
   public CustomerMpinResetRequestWrapper(int method,
                                          String url,
                                          String requestBodyDTO,
                                          Response.Listener<JSONObject> responseListener,
                                          Response.ErrorListener listener,
                                          Context context) {
      super(method, url, requestBodyDTO, responseListener, listener, null, true, context);
   }
   
   @Override
   public Map<String, String> getHeaders() {
      // New entries are put into the map returned by the superclass, so that map must be mutable.
      // Values are read from preferences each time Volley asks for headers, not once at
      // construction.
      Map<String, String> headers = super.getHeaders();
      headers.put("x-access-token", APBSharedPrefrenceUtil.getToken());
      String loginLoc = APBSharedPrefrenceUtil.getLoginLocation();
      // The location headers and olm-id are sent only as a group, when a non-empty login location
      // is stored; otherwise none of them appear.
      if (!StringUtils.isEmptyOrNull(loginLoc)) {
         headers.put("location-ret", loginLoc);
         headers.put("latitude", APBSharedPrefrenceUtil.getLoginLocationLatitude());
         headers.put("longitude", APBSharedPrefrenceUtil.getLoginLocationLongitude());
         headers.put("location-cap-time", APBSharedPrefrenceUtil.getLocationTime());
         // Missing OLM_ID is sent as an empty header value rather than omitted.
         String olmId = APBSharedPrefrenceUtil.getString("OLM_ID", "");
         headers.put("olm-id", olmId);
      }
      // UUID header takes the preference stored under the key "imei", defaulting to empty.
      headers.put("UUID", APBSharedPrefrenceUtil.getString("imei", ""));
      headers.put("feSessionId", Util.sessionId());
      headers.put("actorType", "RET");
      headers.put("Channel", "RAPP");

      //Add Mobile Number Key & Value Here
      String mobileNumber = APBSharedPrefrenceUtil.getString("mobileNo","");
      // An empty mobile number omits the header, unlike OLM_ID and UUID.
      if(mobileNumber!= null && mobileNumber.length()>0){
         headers.put("mobileNo", mobileNumber);
      }

      // Joined from manufacturer name and device with "/" as the separator.
      headers.put("DEVICE-NAME", StringUtils.getSeparatedString("/", DeviceUtils.getDeviceManufacturerName(), DeviceUtils.getDevice()));
      headers.put("IPADDRESS", DeviceUtils.getIpAddress());
      headers.put("OSVERSION", DeviceUtils.getOSVersion());
      // Integer API level is turned into text by concatenation with "", e.g. 30 becomes "30".
      headers.put("OSAPILEVEL", DeviceUtils.getOSVersionApiLevel() + "");
      headers.put("APB-APPVERSION", DeviceUtils.getAppVersionName());
      return headers;
   }
   
   @Override
   protected Map<String, String> getParams() throws AuthFailureError {
      return super.getParams();
   }
}
