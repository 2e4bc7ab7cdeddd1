/*
 * Builds a typed holder for the view_all_toolbar layout, whose root is a Toolbar. bind finds the
 * back icon and the back text view by id and exposes the root twice, as getRoot() and as
 * newToolbarHome. If either lookup fails, bind throws with the missing id's resource name.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class ViewAllToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView imgBackIcon;

  /**
   * Same object as rootView, filled in bind by casting the root rather than by a lookup.
   */
  @NonNull
  public final Toolbar newToolbarHome;

  @NonNull
  public final TextView tvToolbarBack;

  private ViewAllToolbarBinding(@NonNull Toolbar rootView, @NonNull ImageView imgBackIcon,
      @NonNull Toolbar newToolbarHome, @NonNull TextView tvToolbarBack) {
    this.rootView = rootView;
    this.imgBackIcon = imgBackIcon;
    this.newToolbarHome = newToolbarHome;
    this.tvToolbarBack = tvToolbarBack;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAllToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the Toolbar is neither attached nor given parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAllToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_all_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAllToolbarBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.img_back_icon;
      ImageView imgBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgBackIcon == null) {
        break missingId;
      }

      // findChildViewById searches only below the root and cannot find the root's own id, hence
      // the cast. A root that is not a Toolbar throws ClassCastException here, after img_back_icon
      // was found.
      Toolbar newToolbarHome = (Toolbar) rootView;

      id = R.id.tv_toolbar_back;
      TextView tvToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarBack == null) {
        break missingId;
      }

      return new ViewAllToolbarBinding((Toolbar) rootView, imgBackIcon, newToolbarHome,
          tvToolbarBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
