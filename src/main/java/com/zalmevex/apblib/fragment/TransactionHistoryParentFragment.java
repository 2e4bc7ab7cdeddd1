/*
 * Base for transaction-history screens, holding a shared error panel, progress view and retry
 * button. A subclass must set mView to a layout with these ids and then call init; after that, a
 * retry tap is routed to its onRetryClicked.
 */
package com.zalmevex.apblib.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.util.Resource;

public abstract class TransactionHistoryParentFragment extends FragmentAPBBase implements View.OnClickListener {

    protected View mView;
    protected FrameLayout errorLayout;
    protected View progressView;
    protected Button retryButton;
    protected TextView errorView;

    /**
     * mView must already be set, or the first findViewById throws; the layout must contain all
     * four ids, or retryButton is null when its listener is set.
     */
    protected void init() {
        errorLayout = (FrameLayout) mView.findViewById(R.id.error_layout);
        progressView = mView.findViewById(R.id.progress_dialog);
        retryButton = (Button) mView.findViewById(R.id.btn_retry);
        errorView = (TextView) mView.findViewById(R.id.tv_error_message);
        retryButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the retry button is handled; a subclass that overrides onClick replaces this
        // routing unless it calls super.
        if (v.getId() == R.id.btn_retry) {
            onRetryClicked();
        }
    }

    protected abstract void onRetryClicked();
    /************************************************Utility Methods*************************************************/

    protected void hideErrorLayout() {
        // The null checks here and in showProgressDialog make these safe to call before init.
        // showErrorLayout and hideRetry have no checks and need init first.
        if (errorLayout != null)
            errorLayout.setVisibility(View.GONE);
    }

    protected void showErrorLayout(String errorMessage) {
        // A null or empty message falls back to the default error string resource.
        String msg = TextUtils.isEmpty(errorMessage)
                ? Resource.toString(R.string.message_default_error)
                : errorMessage;
        errorView.setText(msg);
        errorLayout.setVisibility(View.VISIBLE);
    }

    protected void showProgressDialog(boolean isShow) {
        if (progressView != null) {
            if (isShow)
                progressView.setVisibility(View.VISIBLE);
            else
                progressView.setVisibility(View.GONE);
        }
    }

    protected void hideRetry() {
        retryButton.setVisibility(View.GONE);
    }
}
