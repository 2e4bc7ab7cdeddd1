/*
 * Wraps the dialod_pdf_download layout, whose root is a LinearLayout holding a progress bar and a
 * text view, in typed fields. Both inflate overloads inflate the layout and then hand the root to
 * bind. Bind looks up each child by id and builds the binding only if every view is found.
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

import com.zalmevex.apblib.R;

public final class DialodPdfDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressBarinsideText;

  private DialodPdfDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView progressBarinsideText) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.progressBarinsideText = progressBarinsideText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialodPdfDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialodPdfDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false and then added by hand when
    // attachToParent is true, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.dialod_pdf_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialodPdfDownloadBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported.
    int id;
    // The labeled block sends each failed lookup to one shared error path, where id still holds
    // the id that was not found, and the exception names its resource.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarinsideText;
      TextView progressBarinsideText = (TextView) rootView.findViewById(id);
      if (progressBarinsideText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialodPdfDownloadBinding((LinearLayout) rootView, progressBar,
          progressBarinsideText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
