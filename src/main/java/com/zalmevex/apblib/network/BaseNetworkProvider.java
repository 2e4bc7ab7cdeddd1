package com.zalmevex.apblib.network;

import com.zalmevex.apblib.util.BusProvider;

public class BaseNetworkProvider {

    /*
	 * @postOnBus is used to post event in BusProvider class.
	 */
    protected void postOnBus(Object object) {
        BusProvider.getInstance().post(object);
    }

}
