package com.zalmevex.agilelabs.obtevio.utils;

/**
 * Answer to a runtime permission request made through BaseActivity: the request code and whether
 * the permission was granted.
 */
public interface PermissionCallBack {

    void onPermissionResult(int requestCode, boolean granted);
}
