/*
 * Non-cancelable dialog with a proceed button and an optional skip button; each click is handed to
 * the caller's ForceUploadDialogCallback, and the dialog never dismisses itself, so the callback
 * decides what happens next. The skip flag travels in the fragment arguments, while the callback
 * is kept in a field set by newInstance.
 */
package com.zalmevex.apblib.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;

public class DialogForceUpload extends APBBaseDialogFragment implements View.OnClickListener {

    private static final String IS_SKIP_VISIBLE = "isSkipVisible";
    private View mView;
    private ForceUploadDialogCallback mCallback;

    private void init() {
        // Relies on the arguments Bundle that newInstance sets; without it getArguments() returns
        // null.
        boolean isSkipVisible = getArguments().getBoolean(IS_SKIP_VISIBLE);
        View skipButtonView = mView.findViewById(R.id.btn_force_up_skip);
        if (isSkipVisible) {
            skipButtonView.setOnClickListener(this);
        } else {
            // A hidden skip button gets no listener, so onClick then only ever sees the proceed
            // id.
            skipButtonView.setVisibility(View.GONE);
        }
        // The same variable is reused for the proceed button, which is always wired.
        skipButtonView = mView.findViewById(R.id.btn_dialog_proceed);
        skipButtonView.setOnClickListener(this);
    }

    public static DialogForceUpload newInstance(boolean isSkipVisible, ForceUploadDialogCallback callback) {
        Bundle args = new Bundle();

        args.putBoolean(IS_SKIP_VISIBLE, isSkipVisible);
        DialogForceUpload fragment = new DialogForceUpload();
        fragment.setArguments(args);
        fragment.setListener(callback);
        return fragment;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_force_up_skip) {
            mCallback.onSkipClicked();
        } else if (view.getId() == R.id.btn_dialog_proceed) {
            mCallback.onProceedClick();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the dialog window hosts the returned view.
        mView = inflater.inflate(R.layout.dialog_force_upload, null);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Back press and outside touches do not close it; only the callback's own action can.
        setCancelable(false);
        init();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void setListener(ForceUploadDialogCallback callback) {
        mCallback = callback;
    }

    public interface ForceUploadDialogCallback {
        void onProceedClick();

        void onSkipClicked();
    }
}
