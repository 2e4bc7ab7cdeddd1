/*
 * Base for bottom sheets driven by a BaseViewModel. The subclass supplies the view model in
 * createViewModel, the view in createView and its setup in initView, and this class observes the
 * view-state event for the view's lifetime. Loading shows the shared progress dialog and every
 * other state dismisses it. Session expiry and force update go to app-wide handlers, special
 * errors go to the subclass, and anything else shows as a message dialog.
 */
package com.zalmevex.agilelabs.obtevio.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.bmd.view.BMDDialogUtils;
import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource;
import com.zalmevex.agilelabs.obtevio.utils.RetailerDialogUtils;
import com.zalmevex.agilelabs.obtevio.utils.RetailerUtils;
import com.zalmevex.agilelabs.obtevio.viewModel.BaseViewModel;

/**
 * Bottom-sheet counterpart of BaseFragmentV2: the subclass makes its view model and view, and this
 * class follows the view model's view states (session expiry as BaseResponseHandler shows it;
 * special errors go back to the subclass).
 */
public abstract class BaseBottomSheetDialogFragment<T extends BaseViewModel> extends BottomSheetDialogFragment {

    protected T viewModel;
    private BMDDialogUtils dialogUtils;

    protected abstract T createViewModel();

    protected abstract View createView(LayoutInflater inflater, ViewGroup container);

    protected abstract void initView(View view);

    /** A SPECIAL_ERROR view state: its code and params tell the sheet what to do. */
    protected abstract void onSpecialError(BaseViewModel.ViewState viewState);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The view model exists before createView runs, so subclasses may use it while building
        // their view. createViewModel is called again each time the view is created.
        viewModel = createViewModel();
        return createView(inflater, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so a re-created view never stacks a second observer. initView runs after the observer is
        // registered, so states it triggers are seen.
        viewModel.getViewStateEvent().observe(getViewLifecycleOwner(), this::handleViewState);
        initView(view);
    }

    public BMDDialogUtils getDialogUtils() {
        // The dialog helper is created lazily, because requireContext throws until the fragment is
        // attached.
        if (dialogUtils == null) {
            dialogUtils = new BMDDialogUtils(requireContext());
        }
        return dialogUtils;
    }

    private void handleViewState(BaseViewModel.ViewState viewState) {
        // Null states and states arriving after the fragment leaves its activity are dropped,
        // because every branch needs the activity.
        if (viewState == null || getActivity() == null) {
            return;
        }
        switch (viewState.getViewStateType()) {
            case LOADING:
                RetailerDialogUtils.showProgress(getActivity());
                break;
            case SUCCESS:
                RetailerDialogUtils.dismissProgress();
                break;
            case SESSION_EXPIRED:
                RetailerDialogUtils.dismissProgress();
                new BaseResponseHandler().handleStatus(getActivity(),
                        ResponseResource.StatusType.SESSION_EXPIRED, viewState.getMessage());
                break;
            case FORCE_UPDATE:
                RetailerDialogUtils.dismissProgress();
                RetailerUtils.showForceUpdateDialog(getActivity(), viewState.getMessage());
                break;
            case SPECIAL_ERROR:
                RetailerDialogUtils.dismissProgress();
                onSpecialError(viewState);
                break;
            case ERROR:
            case FALLBACK_ERROR:
            default:
                RetailerDialogUtils.dismissProgress();
                // A state without a message shows the generic something-went-wrong text, with no
                // title.
                getDialogUtils().showMessage(null, viewState.getMessage() != null
                        ? viewState.getMessage() : getString(R.string.something_went_wrong));
                break;
        }
    }
}
