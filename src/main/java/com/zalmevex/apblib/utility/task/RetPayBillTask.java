/*
 * Runs one of several bill payment or biller lookup calls, selected by a which code, and posts the
 * result on the event bus. The constructor maps the code to an endpoint URL. callWithNetwork
 * serializes the request object with Gson and picks the request class and retry policy for that
 * code. The shared listener maps the same code to the event posted for the reply or the Volley
 * error, and handleException sends errors through that listener too. The three switches must
 * agree: a code missing from one of them gets no URL, no request or no event.
 */
package com.zalmevex.apblib.utility.task;

import androidx.annotation.NonNull;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseNetworkCallable;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.recharge.event.FetchBillerDthEvent;
import com.zalmevex.apblib.recharge.response.FetchBillerResponse;
import com.zalmevex.apblib.recharge.response.FetchRechargeBillerResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.utility.dto.RetBillRequestDto;
import com.zalmevex.apblib.utility.event.FetchWaterBillEvent;
import com.zalmevex.apblib.utility.event.PayBillWaterEvent;
import com.zalmevex.apblib.utility.event.RetFetchBillNationalEvent;
import com.zalmevex.apblib.utility.event.RetFetchBillStateEvent;
import com.zalmevex.apblib.utility.event.RetPayBillEEvent;
import com.zalmevex.apblib.utility.event.RetPayBillEvent;
import com.zalmevex.apblib.utility.event.RetPayBillGEvent;
import com.zalmevex.apblib.utility.response.RetFetchBillNationalResponse;
import com.zalmevex.apblib.utility.response.RetFetchBillStateResponse;
import com.zalmevex.apblib.utility.response.RetPayBillResponse;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import org.json.JSONObject;

public class RetPayBillTask extends BaseNetworkCallable<Void> {

    /**
     * Operation codes for which. The four PAY_BILL codes share one payment endpoint and differ
     * only in the event posted; the FETCH codes choose both endpoint and event.
     */
    public static final int PAY_BILL = 1001;
    public static final int PAY_BILL_E = 1002;
    public static final int PAY_BILL_G = 1003;
    public static final int PAY_BILL_W = 1009;
    public static final int FETCH_STATE_BILL = 1004;
    public static final int FETCH_GAS_BILL = 1005;
    public static final int FETCH_RECHARGE_MOBILE = 1006;
    public static final int FETCH_RECHARGE_DTH = 1007;
    public static final int FETCH_WATER_BILL = 1008;

    private final String LOG_TAG = "RetPayBillTask";
    private final String BASE_URL = APBLibApp.getBaseUrl();
    private final String ACTION_PAY = "payUtilityBillCouponRet.action";
    private final String ACTION_FETCH_NATIONAL = "fetchBillers.action";
    /**
     * Unlike the other actions this is a path relative to the base URL rather than a .action name;
     * the gas, water and mobile lookups use it.
     */
    private final String ACTION_FETCH_BILLERS = "apb/utilities/recharges/v1/fetch-billers";
    private final String ACTION_FETCH_STATE = "fetchStatewiseBillers.action";
    /**
     * Set only in the constructor; it stays null for a code outside the known set.
     */
    private String URL;
    private int which = 0;
    private RetBillRequestDto data;

    private BaseVolleyResponseListener<JSONObject> mListener
            = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, "Error : "+ error.getMessage());
            switch (which) {
              case PAY_BILL:
                    BusProvider.getInstance().post(
                            new RetPayBillEvent(new RetPayBillResponse(error)));
                    break;
                case PAY_BILL_E:
                    BusProvider.getInstance().post(
                            new RetPayBillEEvent(new RetPayBillResponse(error)));
                    break;
                case PAY_BILL_G:
                    BusProvider.getInstance().post(
                            new RetPayBillGEvent(new RetPayBillResponse(error)));
                    break;

                case PAY_BILL_W:
                    BusProvider.getInstance().post(
                            new PayBillWaterEvent(new RetPayBillResponse(error)));
                    break;

                case FETCH_STATE_BILL:
                    BusProvider.getInstance()
                            .post(new RetFetchBillStateEvent(new RetFetchBillStateResponse(error)));
                    break;

                // The gas and water error responses here are built without the which code that the
                // matching success branches below pass in.
                case FETCH_GAS_BILL:
                    BusProvider.getInstance().post(
                            new RetFetchBillNationalEvent(new RetFetchBillNationalResponse(error)));
                    break;

                case FETCH_WATER_BILL:
                    BusProvider.getInstance().post(
                            new FetchWaterBillEvent(new RetFetchBillNationalResponse(error)));
                    break;

                // The mobile lookup posts the FetchRechargeBillerResponse itself rather than
                // wrapping it in an event, so subscribers must listen for that response class.
                case FETCH_RECHARGE_MOBILE:
                    BusProvider.getInstance().post(
                            new FetchRechargeBillerResponse(error));
                    break;

                case FETCH_RECHARGE_DTH:
                    BusProvider.getInstance().post(
                            new FetchBillerDthEvent(new FetchBillerResponse(error)));
                    break;

            }
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, ": Response is: "+ response.toString());
            switch (which){
                case PAY_BILL: {
                    BusProvider.getInstance().post(new RetPayBillEvent(new RetPayBillResponse(response)));
                    break;
                }
                case PAY_BILL_E: {
                    BusProvider.getInstance().post(new RetPayBillEEvent(new RetPayBillResponse(response)));
                    break;
                }
                case PAY_BILL_G: {
                    BusProvider.getInstance().post(new RetPayBillGEvent(new RetPayBillResponse(response)));
                    break;
                }

                case PAY_BILL_W: {
                    BusProvider.getInstance().post(new PayBillWaterEvent(new RetPayBillResponse(response)));
                    break;
                }

                case FETCH_STATE_BILL: {
                    BusProvider.getInstance()
                            .post(new RetFetchBillStateEvent(new RetFetchBillStateResponse(response)));
                    break;
                }

                case FETCH_GAS_BILL: {
                    BusProvider.getInstance().post(
                            new RetFetchBillNationalEvent(new RetFetchBillNationalResponse(response,which)));
                    break;
                }

                case FETCH_WATER_BILL: {
                    BusProvider.getInstance().post(
                            new FetchWaterBillEvent(new RetFetchBillNationalResponse(response,which)));
                    break;
                }

                case FETCH_RECHARGE_MOBILE: {
                    BusProvider.getInstance()
                            .post(new FetchRechargeBillerResponse(response,FETCH_RECHARGE_MOBILE));
                    break;
                }

                case FETCH_RECHARGE_DTH: {
                    BusProvider.getInstance()
                            .post(new FetchBillerDthEvent(new FetchBillerResponse(response,
                                    FETCH_RECHARGE_DTH)));
                    break;
                }

            }
        }
    };

    @Override
    protected void handleException(@NonNull VolleyError error) {
        mListener.onErrorResponse(error);
    }

    /**
     * Only the endpoint is chosen here; the request class and timeout are chosen later in
     * callWithNetwork from the same code. For example, FETCH_RECHARGE_DTH (1007) goes to
     * fetchBillers.action while FETCH_RECHARGE_MOBILE (1006) goes to the fetch-billers path. The
     * two recharge lookups therefore hit different endpoints.
     */
    public RetPayBillTask(RetBillRequestDto data, int which) {
        this.data = data;
        this.which = which;
        switch (which) {
            case PAY_BILL:
            case PAY_BILL_E:
            case PAY_BILL_G:
            case PAY_BILL_W:
                URL = BASE_URL + ACTION_PAY; break;
            case FETCH_RECHARGE_DTH :
                URL = BASE_URL + ACTION_FETCH_NATIONAL; break;
            case FETCH_STATE_BILL:
                URL = BASE_URL+ACTION_FETCH_STATE; break;
            case FETCH_GAS_BILL:
            case FETCH_RECHARGE_MOBILE:
            case FETCH_WATER_BILL:
                URL = BASE_URL+ACTION_FETCH_BILLERS; break;
        }
    }

    @Override
    public Void callWithNetwork() {

        // Serialization happens here at call time, so changes made to the request object after
        // construction are included in the body.
        Gson gson = new Gson();
        final String requestBody = gson.toJson(data);
        Request<JSONObject> request;
        // Payments and the mobile lookup use APBRequest2 with a 120 000 ms timeout; payments are
        // sent once, the mobile lookup gets one retry (about 240 seconds at worst). The other
        // fetches use APBRequest with a 50 000 ms timeout, about 100 seconds. Moving a code between
        // groups changes both the request class and the timeout.
        switch (which) {
            case PAY_BILL:
            case PAY_BILL_E:
            case PAY_BILL_G:
            case PAY_BILL_W:
            case FETCH_RECHARGE_MOBILE:
                request = new APBRequest2(Request.Method.POST, URL,requestBody,mListener, mListener, APBLibApp.context);
                // The conditional is evaluated inside the shared case, so FETCH_RECHARGE_MOBILE is
                // the only code in this group that gets a second attempt. Any other code added to
                // this group would get none.
                request.setRetryPolicy(new DefaultRetryPolicy(120000, which == FETCH_RECHARGE_MOBILE ? 1 : 0, 1.0f));
                // addToRequestQueue hands the request off and returns; the listener runs later,
                // when the reply or the final error arrives, so this method never waits for the
                // result.
                APBLibApp.getInstance().addToRequestQueue(request);break;
            case FETCH_STATE_BILL:
            case FETCH_GAS_BILL:
            case FETCH_RECHARGE_DTH:
            case FETCH_WATER_BILL:
                // APBRequest takes no context, unlike APBRequest2 above; the boolean flags match
                // the ones FetchCCFTask passes.
                request = new APBRequest(Request.Method.POST, URL, requestBody, mListener, mListener,true, false);
                request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
                APBLibApp.getInstance().addToRequestQueue(request); break;
        }
        // For a code in neither group nothing is queued and no event is posted, so the caller
        // receives no result at all.
        return null;
    }
}
