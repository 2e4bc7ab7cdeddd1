/*
 * Binds a ConstraintLayout registration screen that holds a form layout, a progress bar and two
 * text views. inflate creates the root unattached and passes it to bind. bind finds the four child
 * ids in order and throws a NullPointerException naming the first missing one. contentLayout is
 * not looked up: it is the root itself, so it and getRoot refer to the same view.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.utils.customview.RetailerTypefaceView;

public final class FragmentBmdAirtelRegistrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout formLayout;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final RetailerTypefaceView titleText;

  @NonNull
  public final RetailerTypefaceView subtitleText;

  private FragmentBmdAirtelRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout formLayout,
      @NonNull ProgressBar loadingBar, @NonNull RetailerTypefaceView titleText,
      @NonNull RetailerTypefaceView subtitleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.formLayout = formLayout;
    this.loadingBar = loadingBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBmdAirtelRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; if attachToParent is true it must be non-null for
    // the addView call.
    View root = inflater.inflate(R.layout.fragment_bmd_airtel_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBmdAirtelRegistrationBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // This cast runs before any id is assigned, so a root that is not a ConstraintLayout throws
      // ClassCastException here, not the missing-view error.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // From here on each lookup sets id first, so a break always leaves a defined id for the
      // throw.
      id = R.id.formLayout;
      ConstraintLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.titleText;
      RetailerTypefaceView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      RetailerTypefaceView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new FragmentBmdAirtelRegistrationBinding((ConstraintLayout) rootView, contentLayout,
          formLayout, loadingBar, titleText, subtitleText);
    }
    // Produces the readable id name, for example one ending in id/subtitleText when only that view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
