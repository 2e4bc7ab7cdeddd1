/*
 * Inflates the fragment_dbt_consent layout and binds its named views, including three btn text
 * views, into final fields on a LinearLayout root. Either inflate overload ends in bind, which
 * checks the IDs in order and throws a NullPointerException naming the first one it cannot find.
 * As a result, a returned binding always has every field set.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

/**
 * Only inflate and bind create instances, and the private constructor relies on bind's null
 * checks.
 */
public final class FragmentDbtConsentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three btn fields are AppCompatTextView, not Button. The cast in bind accepts that class or
   * a subclass at those IDs.
   */
  @NonNull
  public final AppCompatTextView btnDbtNo;

  @NonNull
  public final AppCompatTextView btnDbtOk;

  @NonNull
  public final AppCompatTextView btnDbtYes;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final TextView tvFragDbtTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentDbtConsentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnDbtNo, @NonNull AppCompatTextView btnDbtOk,
      @NonNull AppCompatTextView btnDbtYes, @NonNull AppCompatImageView imgIcon,
      @NonNull LinearLayout llBg, @NonNull AppCompatTextView tvDescription,
      @NonNull TextView tvFragDbtTitle, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnDbtNo = btnDbtNo;
    this.btnDbtOk = btnDbtOk;
    this.btnDbtYes = btnDbtYes;
    this.imgIcon = imgIcon;
    this.llBg = llBg;
    this.tvDescription = tvDescription;
    this.tvFragDbtTitle = tvFragDbtTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDbtConsentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDbtConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams that suit parent.
    // Attachment happens only through the addView below, which needs parent non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dbt_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDbtConsentBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the ID that was not found.
    int id;
    // The first null lookup leaves this block with id set to that lookup's ID. For example, a
    // layout lacking both btn_dbt_yes and tv_title reports btn_dbt_yes, since it is checked
    // earlier.
    missingId: {
      id = R.id.btn_dbt_no;
      AppCompatTextView btnDbtNo = ViewBindings.findChildViewById(rootView, id);
      if (btnDbtNo == null) {
        break missingId;
      }

      id = R.id.btn_dbt_ok;
      AppCompatTextView btnDbtOk = ViewBindings.findChildViewById(rootView, id);
      if (btnDbtOk == null) {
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
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // tv_frag_dbt_title is also bound by the other two classes in this package. Each lookup
      // finds the copy beneath its own root.
      id = R.id.tv_frag_dbt_title;
      TextView tvFragDbtTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragDbtTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException even after every
      // child was found.
      return new FragmentDbtConsentBinding((LinearLayout) rootView, btnDbtNo, btnDbtOk, btnDbtYes,
          imgIcon, llBg, tvDescription, tvFragDbtTitle, tvTitle);
    }
    // Resolves the numeric ID to its resource name, so the exception message names the entry
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
