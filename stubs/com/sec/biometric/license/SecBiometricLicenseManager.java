// Stand-in for Samsung's biometric licence manager (its licence server can't be had): it always refuses, answering each activation with a failed licence status.
package com.sec.biometric.license;

import android.content.Context;
import android.content.Intent;

public class SecBiometricLicenseManager {

    public static final int ERROR_LICENSE_REFUSED = 1;

    private final Context context;

    private SecBiometricLicenseManager(Context context) {
        this.context = context;
    }

    public static SecBiometricLicenseManager getInstance(Context context) {
        return new SecBiometricLicenseManager(context.getApplicationContext());
    }

    public void activateLicense(String licenseKey, String packageName) {
        Intent status = new Intent("edm.intent.action.license.status").setPackage(packageName);
        status.putExtra("edm.intent.extra.license.status", "fail");
        status.putExtra("edm.intent.extra.license.errorcode", ERROR_LICENSE_REFUSED);
        context.sendBroadcast(status);
    }
}
