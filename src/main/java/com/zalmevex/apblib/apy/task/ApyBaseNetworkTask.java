/*
 * Base for the APY network tasks that sets the server root by environment once the parent
 * constructor has run. Both URL helpers check APBLibApp in order: production first, then a
 * case-insensitive match of the selected environment against uat or qa. Any other environment
 * falls back to the sit_base_url string resource. The helpers differ only in production, where
 * getBaseURL returns a fixed host and getBaseURLApy returns APBLibApp.getBaseUrl(), so the
 * constructor chosen decides the production host.
 */
package com.zalmevex.apblib.apy.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.util.Resource;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;

public class ApyBaseNetworkTask extends BaseNetworkTask {

    public ApyBaseNetworkTask(int method, String actionUrl, Object data, Class clazz, BaseVolleyResponseListener responseListener) {
        this(method, actionUrl, data, clazz, responseListener, false);
    }

    public static String getBaseURL() {
        if (APBLibApp.isProduction()) {
            return "https://retailer.payments.example/";
        } else if (APBLibApp.getSelectedENV().equalsIgnoreCase("uat")) {
            return "https://uat.payments.example/fs/uat/";
        } else if (APBLibApp.getSelectedENV().equalsIgnoreCase("qa")) {
            return "https://sit.payments.example/fs/qa/";
        }
        return Resource.toString(R.string.sit_base_url);
    }

    public static String getBaseURLApy(){
        if (APBLibApp.isProduction()) {
            return APBLibApp.getBaseUrl();
        } else if (APBLibApp.getSelectedENV().equalsIgnoreCase("uat")) {
            return "https://uat.payments.example/fs/uat/";
        } else if (APBLibApp.getSelectedENV().equalsIgnoreCase("qa")) {
            return "https://sit.payments.example/fs/qa/";
        }
        return Resource.toString(R.string.sit_base_url);
    }

    public ApyBaseNetworkTask(int method, String actionUrl, Object data, Class clazz, BaseVolleyResponseListener responseListener, boolean addCommonDto) {
        super(method, actionUrl, data, clazz, responseListener, addCommonDto);
        // This replaces whatever base URL the parent set. Subclasses that pass a null listener to
        // this constructor also get getBaseURLApy.
        setBaseURL(getBaseURLApy());
    }

    /**
     * This starts with no listener, so the caller must attach one. It uses getBaseURL, not
     * getBaseURLApy.
     */
    public ApyBaseNetworkTask ( int method, String actionUrl, Object body, Class clazz, boolean addCommonDto){
            super ( method, actionUrl, body, clazz, null, addCommonDto);
            setBaseURL (getBaseURL ());
        }

}
