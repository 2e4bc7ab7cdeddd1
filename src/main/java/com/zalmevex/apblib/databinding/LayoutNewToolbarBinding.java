/*
 * Binds the layout_new_toolbar layout to a holder for its three AppCompatImageViews (imgProfile,
 * ivBell, ivSelectLanguage), the tvAddDeviceHome TextView and the viewUnread view, all under a
 * ConstraintLayout root. inflate creates the views and hands the root to bind, which checks the
 * five ids in order and returns the holder or throws for the first one missing.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class LayoutNewToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgProfile;

  @NonNull
  public final AppCompatImageView ivBell;

  @NonNull
  public final AppCompatImageView ivSelectLanguage;

  @NonNull
  public final TextView tvAddDeviceHome;

  @NonNull
  public final View viewUnread;

  private LayoutNewToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgProfile, @NonNull AppCompatImageView ivBell,
      @NonNull AppCompatImageView ivSelectLanguage, @NonNull TextView tvAddDeviceHome,
      @NonNull View viewUnread) {
    this.rootView = rootView;
    this.imgProfile = imgProfile;
    this.ivBell = ivBell;
    this.ivSelectLanguage = ivSelectLanguage;
    this.tvAddDeviceHome = tvAddDeviceHome;
    this.viewUnread = viewUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives an unattached root that has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent, if any, only supplies layout params, and addView
    // attaches afterwards, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_new_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewToolbarBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below, with its id still in "id".
    int id;
    missingId: {
      // Five lookups run in a fixed order; for example, if iv_bell is missing, the error names
      // iv_bell, and ivSelectLanguage, tvAddDeviceHome and view_unread are never looked up.
      id = R.id.imgProfile;
      AppCompatImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.iv_bell;
      AppCompatImageView ivBell = ViewBindings.findChildViewById(rootView, id);
      if (ivBell == null) {
        break missingId;
      }

      id = R.id.ivSelectLanguage;
      AppCompatImageView ivSelectLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectLanguage == null) {
        break missingId;
      }

      id = R.id.tvAddDeviceHome;
      TextView tvAddDeviceHome = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDeviceHome == null) {
        break missingId;
      }

      id = R.id.view_unread;
      // viewUnread is typed as a plain View, so a view of any type carrying this id satisfies the
      // lookup.
      View viewUnread = ViewBindings.findChildViewById(rootView, id);
      if (viewUnread == null) {
        break missingId;
      }

      // A root other than a ConstraintLayout throws ClassCastException at this cast.
      return new LayoutNewToolbarBinding((ConstraintLayout) rootView, imgProfile, ivBell,
          ivSelectLanguage, tvAddDeviceHome, viewUnread);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
