package com.zalmevex.agilelabs.obtevio.utils;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.zalmevex.agilelabs.obtevio.base.BaseFragment;

/**
 * A listener for one shell request made on behalf of a fragment: a success goes to
 * {@link #onResponse}; a failure closes the progress dialog and is shown on the fragment, unless it
 * has left its activity.
 */
public abstract class WebResponseWrapper<T> implements OnwebServiceListener<T> {

    private final Fragment fragment;

    public WebResponseWrapper(Fragment fragment) {
        this.fragment = fragment;
    }

    public abstract void onResponse(T response);

    @Override
    public void onSuccess(T response) {
        onResponse(response);
    }

    @Override
    public void onFailure(String errorMessage) {
        RetailerDialogUtils.dismissProgress();
        if (fragment == null || fragment.getActivity() == null) {
            return;
        }
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).showErrorMessage(errorMessage);
        } else {
            Toast.makeText(fragment.getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
        }
    }
}
