/*
 * The subclass supplies the view model and the view in onCreateView. Once the view exists, the
 * view model's view-state stream is watched for as long as the view lives. Each state becomes a
 * progress indicator, a dialog or a subclass callback. One lazily built dialog helper serves both
 * the error messages and the session-expired prompt.
 */
package com.zalmevex.agilelabs.obtevio.base;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.bmd.view.BMDDialogUtils;
import com.zalmevex.agilelabs.obtevio.login.SplashActivity;
import com.zalmevex.agilelabs.obtevio.utils.RetailerDialogUtils;
import com.zalmevex.agilelabs.obtevio.utils.RetailerUtils;
import com.zalmevex.agilelabs.obtevio.viewModel.BaseViewModel;

/**
 * Base of the view-model screens: the subclass makes its view model and view, and this class
 * follows the view model's view states (progress while loading, message on error, logout on
 * session expiry, update dialog on force update; special errors go back to the subclass).
 */
public abstract class BaseFragmentV2<T extends BaseViewModel> extends Fragment {

    /**
     * Null until onCreateView runs, so reading it earlier, for example in onAttach or onCreate,
     * gives null.
     */
    protected T viewModel;
    private BMDDialogUtils dialogUtils;

    protected abstract T createViewModel();

    protected abstract View createView(LayoutInflater inflater, ViewGroup container);

    protected abstract void initView(View view);

    /** A SPECIAL_ERROR view state: its code and params tell the screen what to do. */
    protected abstract void onSpecialError(BaseViewModel.ViewState viewState);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Created before createView so that the subclass can bind the view model while it builds
        // its view.
        viewModel = createViewModel();
        return createView(inflater, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The observer is tied to the view lifecycle, so it is removed when the view is destroyed,
        // and a recreated view adds a fresh one. It is registered before initView, which may start
        // the requests that emit states.
        viewModel.getViewStateEvent().observe(getViewLifecycleOwner(), this::handleViewState);
        initView(view);
    }

    public BMDDialogUtils getDialogUtils() {
        // Built on first use with requireContext, which throws if the fragment is not attached.
        // The same instance is reused afterwards.
        if (dialogUtils == null) {
            dialogUtils = new BMDDialogUtils(requireContext());
        }
        return dialogUtils;
    }

    private void handleViewState(BaseViewModel.ViewState viewState) {
        // States that arrive while there is no activity are ignored, because the progress and the
        // dialogs below need one.
        if (viewState == null || getActivity() == null) {
            return;
        }
        switch (viewState.getViewStateType()) {
            // Only LOADING shows the progress, and every other branch dismisses it first. A
            // sequence such as LOADING then ERROR therefore leaves no spinner on screen.
            case LOADING:
                RetailerDialogUtils.showProgress(getActivity());
                break;
            case SUCCESS:
                RetailerDialogUtils.dismissProgress();
                break;
            case SESSION_EXPIRED:
                RetailerDialogUtils.dismissProgress();
                showSessionExpired(viewState.getMessage());
                break;
            case FORCE_UPDATE:
                RetailerDialogUtils.dismissProgress();
                RetailerUtils.showForceUpdateDialog(getActivity(), viewState.getMessage());
                break;
            // Only the dismissal happens here, and the subclass decides the rest from the code and
            // params of the state.
            case SPECIAL_ERROR:
                RetailerDialogUtils.dismissProgress();
                onSpecialError(viewState);
                break;
            // ERROR, FALLBACK_ERROR and any type not listed above share this branch, and a null
            // message becomes the generic text.
            case ERROR:
            case FALLBACK_ERROR:
            default:
                RetailerDialogUtils.dismissProgress();
                getDialogUtils().showMessage(null, viewState.getMessage() != null
                        ? viewState.getMessage() : getString(R.string.something_went_wrong));
                break;
        }
    }

    /** Clears the stored login and, after OK, restarts the app at the splash screen. */
    public void showSessionExpired(String message) {
        if (getActivity() == null) {
            return;
        }
        // The login flag and the user identifier are cleared before the dialog appears. Leaving
        // the screen without pressing OK still leaves the user logged out.
        SharedPreferences.Editor editor = BaseApp.getInstance().getPreferences().edit();
        editor.putBoolean("isLoginEnabled", false);
        editor.putString("userIdentifier", "");
        editor.apply();
        // A null or empty message falls back to the standard session-expired text.
        String text = message == null || message.isEmpty() ? getString(R.string.session_expire_message) : message;
        getDialogUtils().showAlertDialog(null, text, getString(R.string.ok), (dialog, which) -> {
            dialog.dismiss();
            // The activity is checked again because the fragment may have detached while the
            // dialog was open. The flags start a new task and clear the old one, so back cannot
            // return to the signed-in screens.
            if (getActivity() != null) {
                Intent intent = new Intent(getActivity(), SplashActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
    }

    public void showToast(String message) {
        // Skipped when the fragment is detached, because getContext is then null.
        if (getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
