/*
 * Binds the download-format dialog layout, whose root is a CardView, to typed views. These are
 * submit and cancel buttons, a radio group with Excel and PDF radio buttons, and error and title
 * texts. inflate builds the tree from the layout resource and passes the root to bind. bind looks
 * up the seven children by id, stops at the first one missing and reports its resource name, so a
 * binding object always has every field set.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class DialogDownloadBinding implements ViewBinding {
  /**
   * Root of the bound tree, of type CardView, returned by getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnDownloadCancel;

  @NonNull
  public final Button btnDownloadSubmit;

  /**
   * The two radio buttons and their group are separate fields, so callers can check or set a
   * single button as well as read the group's selection.
   */
  @NonNull
  public final RadioButton radioExcel;

  @NonNull
  public final RadioGroup radioGroupDialogDownload;

  @NonNull
  public final RadioButton radioPdf;

  /**
   * The error TextView must exist in the layout even when no error is shown, because bind requires
   * it like every other view.
   */
  @NonNull
  public final TextView tvDialogDownloadError;

  @NonNull
  public final TextView tvDialogDownloadTitle;

  private DialogDownloadBinding(@NonNull CardView rootView, @NonNull Button btnDownloadCancel,
      @NonNull Button btnDownloadSubmit, @NonNull RadioButton radioExcel,
      @NonNull RadioGroup radioGroupDialogDownload, @NonNull RadioButton radioPdf,
      @NonNull TextView tvDialogDownloadError, @NonNull TextView tvDialogDownloadTitle) {
    this.rootView = rootView;
    this.btnDownloadCancel = btnDownloadCancel;
    this.btnDownloadSubmit = btnDownloadSubmit;
    this.radioExcel = radioExcel;
    this.radioGroupDialogDownload = radioGroupDialogDownload;
    this.radioPdf = radioPdf;
    this.tvDialogDownloadError = tvDialogDownloadError;
    this.tvDialogDownloadTitle = tvDialogDownloadTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout's root comes back instead of the parent.
    // Attaching happens by hand just below, and it needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadBinding bind(@NonNull View rootView) {
    // Records the id of each lookup before it runs, so after a break the exception names the exact
    // view that failed.
    int id;
    // Any null lookup breaks out of this labeled block to the throw. The return runs only if all
    // seven views were found.
    missingId: {
      id = R.id.btn_download_cancel;
      Button btnDownloadCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadCancel == null) {
        break missingId;
      }

      id = R.id.btn_download_submit;
      Button btnDownloadSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadSubmit == null) {
        break missingId;
      }

      id = R.id.radio_excel;
      // radioExcel is looked up before its group. This works because the search covers the whole
      // tree under the root, whether or not the button sits inside the group.
      RadioButton radioExcel = ViewBindings.findChildViewById(rootView, id);
      if (radioExcel == null) {
        break missingId;
      }

      id = R.id.radio_group_dialog_download;
      RadioGroup radioGroupDialogDownload = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupDialogDownload == null) {
        break missingId;
      }

      id = R.id.radio_pdf;
      RadioButton radioPdf = ViewBindings.findChildViewById(rootView, id);
      if (radioPdf == null) {
        break missingId;
      }

      id = R.id.tv_dialog_download_error;
      TextView tvDialogDownloadError = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogDownloadError == null) {
        break missingId;
      }

      id = R.id.tv_dialog_download_title;
      TextView tvDialogDownloadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogDownloadTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView.
      return new DialogDownloadBinding((CardView) rootView, btnDownloadCancel, btnDownloadSubmit,
          radioExcel, radioGroupDialogDownload, radioPdf, tvDialogDownloadError,
          tvDialogDownloadTitle);
    }
    // Resolves the id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
