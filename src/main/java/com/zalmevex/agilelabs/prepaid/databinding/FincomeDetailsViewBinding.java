/*
 * Inflates or binds a LinearLayout-rooted layout and exposes three pairs of ClickToSelectEditText
 * and TextInputLayout children as final fields. inflate builds the view tree and hands its root to
 * bind. bind looks up all six children by id, stops at the first one that is absent, and otherwise
 * passes them to the private constructor. Callers reach the root through getRoot and the children
 * through the public fields.
 */
package com.zalmevex.agilelabs.prepaid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelabs.prepaid.R;
import com.library.applicationcontroller.utils.ClickToSelectEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FincomeDetailsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClickToSelectEditText firstEditText;

  @NonNull
  public final TextInputLayout firstInputLayout;

  @NonNull
  public final ClickToSelectEditText secondEditText;

  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final ClickToSelectEditText thirdEditText;

  @NonNull
  public final TextInputLayout thirdInputLayout;

  /**
   * Only bind calls this, so every field is non-null once an instance exists. The parameters are
   * positional, so bind's argument order must match this list exactly.
   */
  private FincomeDetailsViewBinding(@NonNull LinearLayout rootView,
      @NonNull ClickToSelectEditText firstEditText, @NonNull TextInputLayout firstInputLayout,
      @NonNull ClickToSelectEditText secondEditText, @NonNull TextInputLayout secondInputLayout,
      @NonNull ClickToSelectEditText thirdEditText, @NonNull TextInputLayout thirdInputLayout) {
    this.rootView = rootView;
    this.firstEditText = firstEditText;
    this.firstInputLayout = firstInputLayout;
    this.secondEditText = secondEditText;
    this.secondInputLayout = secondInputLayout;
    this.thirdEditText = thirdEditText;
    this.thirdInputLayout = thirdInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FincomeDetailsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind then casts to
    // LinearLayout, while the parent still supplies layout params. Passing attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.prepaid_fincome_details_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FincomeDetailsViewBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it names the child that could not
      // be found. For example, if L1 and M1 are found but o2 is not, the exception reports o2's
      // resource name.
      id = R.id.L1;
      ClickToSelectEditText firstEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstEditText == null) {
        break missingId;
      }

      id = R.id.M1;
      TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstInputLayout == null) {
        break missingId;
      }

      id = R.id.o2;
      ClickToSelectEditText secondEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondEditText == null) {
        break missingId;
      }

      id = R.id.p2;
      TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      id = R.id.P3;
      ClickToSelectEditText thirdEditText = ViewBindings.findChildViewById(rootView, id);
      if (thirdEditText == null) {
        break missingId;
      }

      id = R.id.Q3;
      TextInputLayout thirdInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdInputLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when all six children
      // were found.
      return new FincomeDetailsViewBinding((LinearLayout) rootView, firstEditText, firstInputLayout,
          secondEditText, secondInputLayout, thirdEditText, thirdInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
