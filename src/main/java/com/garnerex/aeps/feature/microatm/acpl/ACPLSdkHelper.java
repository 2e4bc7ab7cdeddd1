package com.garnerex.aeps.feature.microatm.acpl;

import android.content.Context;

import com.zenlevex.epaypos.sdk.api.IFTePayPosSdkInterface;
import com.zenlevex.epaypos.sdk.api.impl.FTePayPosSdkImpl;

/**
 * Owns the card reader SDK for the app: initialises it once, hands out its interface and tells the
 * registered listener when it is ready.
 */
public final class ACPLSdkHelper {

    /** Told when the SDK has been initialised. */
    public interface SdkListener {
        void onSdkInitialized();
    }

    private static final ACPLSdkHelper INSTANCE = new ACPLSdkHelper();

    private SdkListener listener;
    private boolean inited;

    private ACPLSdkHelper() {
    }

    public static ACPLSdkHelper instance() {
        return INSTANCE;
    }

    public void setServiceListener(SdkListener listener) {
        this.listener = listener;
    }

    /** Initialises the SDK; 0 on success, else the SDK's error code. */
    public synchronized int initialize(Context context) {
        int rc = FTePayPosSdkImpl.getInstance().initialize(context);
        inited = rc == 0;
        if (inited && listener != null) {
            listener.onSdkInitialized();
        }
        return rc;
    }

    public boolean isInited() {
        return inited;
    }

    public IFTePayPosSdkInterface getSdkInterface() {
        return FTePayPosSdkImpl.getInstance();
    }

    /** Releases the SDK; initialize must run again before the next use. */
    public synchronized void finish() {
        if (inited) {
            FTePayPosSdkImpl.getInstance().finalize();
            inited = false;
        }
    }
}
