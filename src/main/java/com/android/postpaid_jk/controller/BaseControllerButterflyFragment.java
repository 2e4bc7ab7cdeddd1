/*
 * Provides a base Fragment that satisfies ICoreOnClickInterface with a no-op onClickWithData,
 * which subclasses override to handle actions.
 */
package com.android.postpaid_jk.controller;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.android.postpaid_jk.utils.other.interfaces.ICoreOnClickInterface;

/**
 * Base Controller Fragment for Butterfly
 */
public class BaseControllerButterflyFragment extends Fragment implements ICoreOnClickInterface {
    @Override
    public void onClickWithData(int whatAction, Bundle dataBundle) {

    }
}
