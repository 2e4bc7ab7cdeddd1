/*
 * Gives typed access to the views of the dialog_pdf_download_layout layout: a ProgressBar, the
 * TextView progressBarinsideText, and the root LinearLayout under two names. The inflate overloads
 * end in bind, which checks the two children and builds the instance through the private
 * constructor, or throws a NullPointerException naming the first missing id.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class DialogPdfDownloadLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as the root, because bind assigns it from rootView rather than finding
   * it by lookup.
   */
  @NonNull
  public final LinearLayout llmaintop;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressBarinsideText;

  private DialogPdfDownloadLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llmaintop, @NonNull ProgressBar progressBar,
      @NonNull TextView progressBarinsideText) {
    this.rootView = rootView;
    this.llmaintop = llmaintop;
    this.progressBar = progressBar;
    this.progressBarinsideText = progressBarinsideText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPdfDownloadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPdfDownloadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView below rather than through the inflater, so without the
    // flag the parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_pdf_download_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPdfDownloadLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The root is taken from rootView itself with a cast, not by id, since findChildViewById
      // searches only the views below rootView; a root that isn't a LinearLayout fails here with
      // ClassCastException.
      LinearLayout llmaintop = (LinearLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarinsideText;
      TextView progressBarinsideText = ViewBindings.findChildViewById(rootView, id);
      if (progressBarinsideText == null) {
        break missingId;
      }

      return new DialogPdfDownloadLayoutBinding((LinearLayout) rootView, llmaintop, progressBar,
          progressBarinsideText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
