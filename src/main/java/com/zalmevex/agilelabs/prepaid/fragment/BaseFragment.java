/*
 * Base for the prepaid fragments, giving them alert dialogs, a progress loader, keyboard hiding
 * and safe color lookup, plus a view lifecycle that runs the subclass initData hook inside
 * onViewCreated. The alertDialog and progressDialog fields are shared state: the show methods fill
 * them, and the dismiss, hide and onDestroy paths close whatever they hold. Loader and dismiss
 * work is posted to the activity's UI thread, so it can be requested from callbacks. The destroyed
 * flag, set in onDestroy, stops any new alert or loader from appearing afterwards. If initData
 * throws, the user gets an error dialog whose OK restarts Aadhaar authentication.
 */
package com.zalmevex.agilelabs.prepaid.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.zalmevex.agilelabs.prepaid.PrepaidModule;
import com.zalmevex.agilelabs.prepaid.R;
import com.zalmevex.agilelabs.prepaid.utils.DialogUtil;
import com.zalmevex.agilelabs.prepaid.utils.ProgressDialog;
import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.library.applicationcontroller.utils.DialogUtils;

public class BaseFragment extends Fragment {
  /**
   * Set only in onDestroy, and checked before any alert or loader is built, so nothing is shown on
   * a fragment that is being torn down.
   */
  public boolean destroyed = false;
  /**
   * Holds the most recent dialog from showDialogWithButtons; each call replaces it, and onDestroy
   * and dismissAlertDialog close whatever it holds.
   */
  private AlertDialog alertDialog;
  private ProgressDialog progressDialog;
  /**
   * Created lazily by showUtilDialog, replaced at the end of onViewCreated and dismissed in
   * onDestroyView.
   */
  public DialogUtil dialogUtil;

  // Static accessors for the dialog fields.
  static AlertDialog accessAlertDialog(BaseFragment fragment) {
    return fragment.alertDialog;
  }

  static ProgressDialog accessProgressDialog(BaseFragment fragment) {
    return fragment.progressDialog;
  }

  /**
   * Lets code outside the class install a loader; showLoaderWithMessage then treats it as the
   * current loader and will not stack a second one while it shows.
   */
  static void accessSetProgressDialog(BaseFragment fragment, ProgressDialog progressDialog) {
    fragment.progressDialog = progressDialog;
  }

  public void dismissAlertDialog() {
    dismissDialog(alertDialog);
  }

  /**
   * The dismissal is posted to the UI thread so callers on other threads can use it. A null
   * dialog, one no longer showing, or a detached fragment is simply ignored.
   */
  void dismissDialog(final Dialog dialogToDismiss) {
    if (getActivity() == null) {
      return;
    }

    getActivity().runOnUiThread(new Runnable() {
      @Override
      public void run() {
        if (dialogToDismiss != null && dialogToDismiss.isShowing()) {
          dialogToDismiss.dismiss();
        }
      }
    });
  }

  public void initData() {
  }

  /**
   * When the fragment is detached this returns Color.BLACK instead of letting ContextCompat fail
   * on a missing context.
   */
  public final int getColor3(int color) {
    if (getActivity() == null || getContext() == null) {
      return Color.BLACK;
    }
    return ContextCompat.getColor(getContext(), color);
  }

  public void hideKeyboard() {
    if (getActivity() == null) {
      return;
    }

    // Only a focused view's window token can close the soft keyboard, so nothing happens when no
    // view has focus.
    View view = getActivity().getCurrentFocus();
    if (view != null) {
      InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
      inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }

  public void showErrorDialog(String message, DialogInterface.OnClickListener okListener) {
    // No title and a single OK button, centered; the listener runs after the dialog is dismissed.
    showDialogWithButtons(null, message, "OK", okListener, null, null, Gravity.CENTER);
  }

  public void showConfirmDialog(String title, String message, String positiveTitle, final DialogInterface.OnClickListener positiveListener, String negativeTitle, final DialogInterface.OnClickListener negativeListener) {
    showDialogWithButtons(title, message, positiveTitle, positiveListener, negativeTitle, negativeListener, Gravity.CENTER);
  }


  public void showDialogWithButtons(String title, String message, String positiveTitle, final DialogInterface.OnClickListener positiveListener, String negativeTitle, final DialogInterface.OnClickListener negativeListener, int gravity) {
    // Logged before any checks, so the message is recorded even when no dialog ends up shown.
    Utils.logLongDebug(message);

    if (getActivity() == null) {
      return;
    }

    // Unlike the loader and dismiss methods, the dialog is built and shown on the calling thread,
    // not posted to the UI thread.
    if (!destroyed && !getActivity().isFinishing()) {
      AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
      if (title != null) {
        builder.setTitle(title);
      }
      if (message != null) {
        builder.setMessage(message);
      }

      if (positiveTitle != null) {
        // Each button first dismisses the dialog held in alertDialog and then calls the caller's
        // listener, so a null listener just closes the dialog.
        builder.setPositiveButton(positiveTitle, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            dismissDialog(alertDialog);
            if (positiveListener != null) {
              positiveListener.onClick(dialog, which);
            }
          }
        });
      }

      if (negativeTitle != null) {
        builder.setNegativeButton(negativeTitle, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            dismissDialog(alertDialog);
            if (negativeListener != null) {
              negativeListener.onClick(dialog, which);
            }
          }
        });
      }
      // Back and outside touches cannot close it; if both button titles are null, only
      // dismissAlertDialog or onDestroy will.
      builder.setCancelable(false);
      alertDialog = builder.create();
      // Gravity positions the dialog window; the wrapper methods always pass Gravity.CENTER.
      alertDialog.getWindow().setGravity(gravity);
      alertDialog.show();
    }
  }

  public void showUtilDialog(String failureCode, String data) {
    // For example, failureCode "E12" and data "Timeout" give the message "E12 Timeout".
    String dialogMessage = String.format("%s %s", failureCode, data);
    if (dialogUtil == null) {
      dialogUtil = new DialogUtil();
    }
    // The single button's click closes the util dialog through the same dialogUtil instance.
    dialogUtil.showDialog(getActivity(), dialogMessage, getResources().getString(
            R.string.f), "", false, R.color.k, R.color.j, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialogUtil.dismissDialog();
      }
    });

  }

  public void showLoader() {
    showLoaderWithMessage(null);
  }

  /**
   * A null message is allowed; showLoader passes null.
   */
  public void showLoaderWithMessage(final String message) {
    if (getActivity() == null) {
      return;
    }

    getActivity().runOnUiThread(new Runnable() {
      @Override
      public void run() {
        // The keyboard is hidden first so it does not sit over the loader.
        hideKeyboard();
        if (!destroyed && !getActivity().isFinishing()) {
          // If a loader is already showing, this call is ignored, so repeated calls never stack
          // dialogs.
          if (progressDialog != null && progressDialog.isShowing()) {
            return;
          }

          progressDialog = new ProgressDialog(getActivity(), message);
          progressDialog.show();
        }
      }
    });
  }

  /**
   * Shown through the library DialogUtils and never stored in alertDialog, so onDestroy does not
   * dismiss it.
   */
  public void showMessageDialog(String message) {
    DialogUtils.INSTANCE.showDialog(getContext(), null, message, "OK", null, null, null, Gravity.CENTER);
  }

  /**
   * Also posted to the UI thread, so a show followed by a hide from one thread runs in that order.
   */
  public void hideLoader() {
    if (getActivity() == null) {
      return;
    }

    getActivity().runOnUiThread(new Runnable() {
      @Override
      public void run() {
        if (progressDialog != null && progressDialog.isShowing()) {
          progressDialog.dismiss();
        }
      }
    });
  }

  @Override
  public void onDestroy() {
    // The posted dismiss runnables capture the dialog references, so clearing the fields right
    // after does not stop the dialogs from closing.
    dismissDialog(progressDialog);
    dismissDialog(alertDialog);
    progressDialog = null;
    alertDialog = null;
    // Loader runnables still queued check this flag when they run, and bail out once it is set.
    destroyed = true;

    super.onDestroy();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (dialogUtil != null) {
      dialogUtil.dismissDialog();
    }

  }

  @Override
  public void onViewCreated(final View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // If initData throws, the error dialog's OK restarts Aadhaar auth, and the early return skips
    // the background setup and the dialogUtil creation.
    try {
      initData();
    } catch (Exception e) {
      showErrorDialog("Unable to init. Please try again.", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          PrepaidModule.getInstance().startAadhaarAuth(getActivity());
        }
      });
      e.printStackTrace();
      return;
    }

    try {
      // Clearing the click listener and setting the background are best effort; any failure here
      // is ignored.
      view.setOnClickListener(null);
      view.setBackgroundColor(getColor3(R.color.m));
    } catch (Exception e) {
    }
    dialogUtil = new DialogUtil();
  }
}
