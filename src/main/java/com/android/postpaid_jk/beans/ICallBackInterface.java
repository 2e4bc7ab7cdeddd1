/*
 * A callback that receives a request code and a Bundle of results.
 */
package com.android.postpaid_jk.beans;

import android.os.Bundle;

public interface ICallBackInterface {
    void bundleData(int requestCode, Bundle bundle);
}
