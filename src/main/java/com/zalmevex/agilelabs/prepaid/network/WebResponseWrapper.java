package com.zalmevex.agilelabs.prepaid.network;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.zalmevex.agilelabs.prepaid.fragment.BaseFragment;

/**
 * Web-service callback tied to the screen that made the call: a failure the screen does not
 * handle itself hides its loader and shows the message.
 */
public abstract class WebResponseWrapper<T> extends OnwebServiceListener<T> {

    private final Fragment fragment;

    public WebResponseWrapper(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(String errorMessage) {
        if (fragment == null || fragment.getActivity() == null) {
            return;
        }
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).hideLoader();
            ((BaseFragment) fragment).showMessageDialog(errorMessage);
        } else {
            Toast.makeText(fragment.getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
        }
    }
}
