package com.zalmevex.agilelabs.obtevio.retailerverification.fragment;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

/**
 * Base of the POS verification screens hosted by {@link PosContainerFragment}: a blocking loader,
 * message and confirmation dialogs, and moving to the next screen inside the same container.
 * Dialogs are skipped once the screen has left its activity.
 */
public abstract class MitraBaseFragment extends Fragment {

    private ProgressDialog loader;

    public void showLoader() {
        showLoader(null);
    }

    public void showLoader(String message) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (loader == null) {
            loader = new ProgressDialog(getActivity());
            loader.setCancelable(false);
        }
        loader.setMessage(message);
        if (!loader.isShowing()) {
            loader.show();
        }
    }

    public void hideLoader() {
        if (loader != null && loader.isShowing()) {
            loader.dismiss();
        }
    }

    public void showMessage(String message) {
        showAlertDialog(message, null);
    }

    public void showError(String message) {
        showErrorDialog(null, message);
    }

    public void showAlertDialog(String message, DialogInterface.OnClickListener listener) {
        showAlertDialog(null, message, getString(android.R.string.ok), listener, null, null);
    }

    public void showErrorDialog(String title, String message) {
        showAlertDialog(title, message, getString(android.R.string.ok), null, null, null);
    }

    public void showSuccessDialog(String message, DialogInterface.OnClickListener listener) {
        showAlertDialog(null, message, getString(android.R.string.ok), listener, null, null);
    }

    public void showConfirmationDialog(String title, String message, String positiveText,
                                       DialogInterface.OnClickListener positiveListener, String negativeText,
                                       DialogInterface.OnClickListener negativeListener) {
        showAlertDialog(title, message, positiveText, positiveListener, negativeText, negativeListener);
    }

    /**
     * A dialog that can only be closed through its buttons; a null listener just closes it and a
     * null negative text leaves the second button out.
     */
    public void showAlertDialog(String title, String message, String positiveText,
                                DialogInterface.OnClickListener positiveListener, String negativeText,
                                DialogInterface.OnClickListener negativeListener) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positiveText, positiveListener);
        if (title != null && !title.isEmpty()) {
            builder.setTitle(title);
        }
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, negativeListener);
        }
        builder.show();
    }

    /** Shows the next screen in this screen's container; back returns here. */
    public void openFragment(Fragment fragment) {
        showInContainer(fragment, true);
    }

    /** Shows the next screen in this screen's container in place of this one. */
    public void replaceFragment(Fragment fragment) {
        showInContainer(fragment, false);
    }

    private void showInContainer(Fragment fragment, boolean addToBackStack) {
        View view = getView();
        if (view == null || !(view.getParent() instanceof ViewGroup)) {
            return;
        }
        int containerId = ((ViewGroup) view.getParent()).getId();
        androidx.fragment.app.FragmentTransaction transaction = getParentFragmentManager().beginTransaction()
                .replace(containerId, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(fragment.getClass().getSimpleName());
        }
        transaction.commit();
    }

    @Override
    public void onDestroyView() {
        hideLoader();
        super.onDestroyView();
    }
}
