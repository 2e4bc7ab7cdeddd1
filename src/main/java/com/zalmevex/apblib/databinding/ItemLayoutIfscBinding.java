/*
 * Supplies typed views for the item_layout_ifsc layout: an AppCompatImageView and two
 * AppCompatTextViews under a ConstraintLayout root. Either inflate overload builds the tree and
 * calls bind. bind finds the three children in order and fails on the first absent ID, reporting
 * its resource name.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class ItemLayoutIfscBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgSearch;

  @NonNull
  public final AppCompatTextView txtDetail;

  @NonNull
  public final AppCompatTextView txtIfsc;

  private ItemLayoutIfscBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgSearch, @NonNull AppCompatTextView txtDetail,
      @NonNull AppCompatTextView txtIfsc) {
    this.rootView = rootView;
    this.imgSearch = imgSearch;
    this.txtDetail = txtDetail;
    this.txtIfsc = txtIfsc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutIfscBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutIfscBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.item_layout_ifsc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutIfscBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
    missingId: {
      // The image is checked first, then txtDetail, then txtIfsc, and id always holds the one
      // being checked; e.g. an absent txtDetail means the message names txtDetail and txtIfsc is
      // never looked up.
      id = R.id.imgSearch;
      AppCompatImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.txtDetail;
      AppCompatTextView txtDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtDetail == null) {
        break missingId;
      }

      id = R.id.txtIfsc;
      AppCompatTextView txtIfsc = ViewBindings.findChildViewById(rootView, id);
      if (txtIfsc == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemLayoutIfscBinding((ConstraintLayout) rootView, imgSearch, txtDetail, txtIfsc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message joins the fixed prefix and the resource name in package:id/name form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
