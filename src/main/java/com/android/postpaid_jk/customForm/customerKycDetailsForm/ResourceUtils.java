/*
 * Looks up a string resource through the activity that MyApplication currently holds.
 */
package com.android.postpaid_jk.customForm.customerKycDetailsForm;

import com.android.postpaid_jk.MyApplication;

public class ResourceUtils {

    public static String getResourceString(int resourceId) {
        return MyApplication.getInstance().getActivity().getString(resourceId);
    }

}
