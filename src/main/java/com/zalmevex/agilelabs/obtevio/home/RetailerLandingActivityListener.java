/*
 * Implements OnwebServiceListener for the RetailerLandingActivityV2 it keeps a reference to. Both
 * onFailure and onSuccess take no action on the calls they receive.
 */
package com.zalmevex.agilelabs.obtevio.home;

import com.zalmevex.agilelabs.obtevio.utils.OnwebServiceListener;

class RetailerLandingActivityListener implements OnwebServiceListener {

    final RetailerLandingActivityV2 activity;
    RetailerLandingActivityListener(RetailerLandingActivityV2 activity){
        this.activity = activity;
    }

    @Override
    public void onFailure(String webServiceType) {

    }

    @Override
    public void onSuccess(Object object) {

    }
}
