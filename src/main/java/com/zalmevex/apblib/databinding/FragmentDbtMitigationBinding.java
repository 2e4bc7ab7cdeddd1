/*
 * Binds the fragment_dbt_mitigation layout to typed fields for its six required child views and
 * its LinearLayout root. The inflate overloads inflate the layout and delegate to bind. bind
 * checks each view in order and then either builds the binding through the private constructor or
 * throws a NullPointerException naming the first missing view.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;

public final class FragmentDbtMitigationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnDbtNo;

  @NonNull
  public final AppCompatTextView btnDbtYes;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final TypefaceTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind, after every view has been found and none is null.
   */
  private FragmentDbtMitigationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnDbtNo, @NonNull AppCompatTextView btnDbtYes,
      @NonNull AppCompatImageView imgIcon, @NonNull LinearLayout llBg,
      @NonNull TypefaceTextView tvDescription, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnDbtNo = btnDbtNo;
    this.btnDbtYes = btnDbtYes;
    this.imgIcon = imgIcon;
    this.llBg = llBg;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDbtMitigationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither given container layout params nor attached; the caller
    // adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDbtMitigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true, using parent only for layout params, so
    // the result is the layout's own LinearLayout. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dbt_mitigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDbtMitigationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reset before each of the six lookups, so if several views are missing, the first in
    // this order, btn_dbt_no through tv_title, is the one reported.
    missingId: {
      id = R.id.btn_dbt_no;
      AppCompatTextView btnDbtNo = ViewBindings.findChildViewById(rootView, id);
      if (btnDbtNo == null) {
        break missingId;
      }

      id = R.id.btn_dbt_yes;
      AppCompatTextView btnDbtYes = ViewBindings.findChildViewById(rootView, id);
      if (btnDbtYes == null) {
        break missingId;
      }

      id = R.id.img_icon;
      AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      LinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TypefaceTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentDbtMitigationBinding((LinearLayout) rootView, btnDbtNo, btnDbtYes, imgIcon,
          llBg, tvDescription, tvTitle);
    }
    // getResourceName turns the numeric id into a readable name, such as package:id/img_icon when
    // img_icon is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
