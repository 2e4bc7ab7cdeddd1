/*
 * Binds dialog_matm_download_firmware: a standard ProgressBar, a CircularProgressBar, a percentage
 * text and a status text under a ConstraintLayout root. The inflate overloads create the tree and
 * pass it to bind, which looks up the four children in order. An instance is built only if all
 * four are found. Otherwise the first missing id is turned into its resource name and thrown in a
 * NullPointerException.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.CircularProgressBar;
import com.garnerex.aeps.feature.microatm.customviews.TondoCorpTextView;

public final class DialogMatmDownloadFirmwareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Two separate progress widgets are bound, a platform ProgressBar and the project's
   * CircularProgressBar, each under its own id.
   */
  @NonNull
  public final ProgressBar checkingProgress;

  @NonNull
  public final CircularProgressBar downloadProgress;

  @NonNull
  public final TondoCorpTextView tvPercentage;

  @NonNull
  public final TondoCorpTextView tvStatus;

  private DialogMatmDownloadFirmwareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar checkingProgress, @NonNull CircularProgressBar downloadProgress,
      @NonNull TondoCorpTextView tvPercentage, @NonNull TondoCorpTextView tvStatus) {
    this.rootView = rootView;
    this.checkingProgress = checkingProgress;
    this.downloadProgress = downloadProgress;
    this.tvPercentage = tvPercentage;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMatmDownloadFirmwareBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attach, so the returned root has no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMatmDownloadFirmwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the addView below does it only on request, and fails if parent is
    // null at that point.
    View root = inflater.inflate(R.layout.dialog_matm_download_firmware, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMatmDownloadFirmwareBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // The checks run in declaration order, so checking_progress is reported first when several
      // views are missing.
      id = R.id.checking_progress;
      ProgressBar checkingProgress = ViewBindings.findChildViewById(rootView, id);
      if (checkingProgress == null) {
        break missingId;
      }

      id = R.id.download_progress;
      // Under download_progress the layout must hold a CircularProgressBar; a plain ProgressBar
      // there would fail the implicit cast.
      CircularProgressBar downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.tv_percentage;
      TondoCorpTextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TondoCorpTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new DialogMatmDownloadFirmwareBinding((ConstraintLayout) rootView, checkingProgress,
          downloadProgress, tvPercentage, tvStatus);
    }
    // Example: if only tv_status is missing, id holds R.id.tv_status, and the message ends with
    // that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
