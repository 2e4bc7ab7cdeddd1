/*
 * Abstract fragment base that inflates a layout chosen by the subclass and then runs a fixed setup
 * sequence. onCreateView inflates getLayoutResId() without attaching it. onViewCreated then
 * creates the toast helper and calls initViews, setListener and loadData in that order. Subclasses
 * supply those hooks and the HandleFingerCaptureRequest.CallBackInterface methods.
 */
package com.android.postpaid_jk.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.android.postpaid_jk.posKyc.HandleFingerCaptureRequest;
import com.zalmevex.agilelabs.obtevio.utils.AadhaarToastUtil;

public abstract  class BaseAadhaarButterflyFragment extends Fragment implements HandleFingerCaptureRequest.CallBackInterface {

    /**
     * Null until onViewCreated assigns it, so it cannot be used from onCreateView or earlier.
     */
    protected AadhaarToastUtil toastUtil;
    protected boolean isActive = false;
    protected View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        }
    };
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
    /**
     * This method is used to initialise view
     *
     * @param view
     */
    protected abstract void initViews(View view, Bundle savedInstanceState);
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutResId(), container,false);
    }

    protected abstract int getLayoutResId();
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    /**
     * This method is used to set listener
     */
    protected abstract void setListener();
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toastUtil = new AadhaarToastUtil();
        initViews(view, savedInstanceState);
        setListener();
        loadData();

    }

    /**
     * This method is used to load data
     */
    protected abstract void loadData();


}
