/*
 * Gives typed access to the LinearLayout root and nine children of the
 * postpaid_family_details_view layout: two ClickToSelectEditTextBtr pickers, two TextInputEditText
 * fields, four TextInputLayout wrappers and a Button. inflate creates the tree without attaching
 * it, optionally adds it to the parent itself, then delegates to bind. bind looks up each child in
 * a fixed order and constructs the binding only if every lookup succeeds. Otherwise it throws a
 * NullPointerException with the missing ID's resource name. All references are final and set once
 * in the private constructor.
 */
package com.android.postaid_jnk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.postaid_jnk.R;
import com.android.postpaid_jk.utils.ClickToSelectEditTextBtr;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FamilyDetailsViewBtrBinding implements ViewBinding {
  /**
   * Root view handed back by getRoot; it is private, so the root is exposed only through that
   * method.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextInputLayout fourthInputLayout;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final ClickToSelectEditTextBtr secondSelectEditText;

  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final TextInputEditText secondEditText;

  @NonNull
  public final TextInputLayout thirdInputLayout;

  @NonNull
  public final ClickToSelectEditTextBtr selectEditText;

  @NonNull
  public final TextInputEditText textInputEditText;

  /**
   * Only bind calls this, and only after all nine lookups returned non-null views. The parameter
   * order differs from the lookup order, so arguments must be matched by name when editing.
   */
  private FamilyDetailsViewBtrBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull TextInputLayout fourthInputLayout, @NonNull TextInputLayout inputLayout,
      @NonNull ClickToSelectEditTextBtr secondSelectEditText,
      @NonNull TextInputLayout secondInputLayout, @NonNull TextInputEditText secondEditText,
      @NonNull TextInputLayout thirdInputLayout, @NonNull ClickToSelectEditTextBtr selectEditText,
      @NonNull TextInputEditText textInputEditText) {
    this.rootView = rootView;
    this.button = button;
    this.fourthInputLayout = fourthInputLayout;
    this.inputLayout = inputLayout;
    this.secondSelectEditText = secondSelectEditText;
    this.secondInputLayout = secondInputLayout;
    this.secondEditText = secondEditText;
    this.thirdInputLayout = thirdInputLayout;
    this.selectEditText = selectEditText;
    this.textInputEditText = textInputEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Setting attachToParent to true with a null parent fails at parent.addView, so that combination
   * needs a real container.
   */
  @NonNull
  public static FamilyDetailsViewBtrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return the layout's root itself, which bind then needs as
    // its starting view.
    View root = inflater.inflate(R.layout.postpaid_family_details_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyDetailsViewBtrBinding bind(@NonNull View rootView) {
    // Looks up each required child in layout order and reports the first one that is missing.
    int id;
    // The labeled block lets each check exit with a single break, leaving id set to the ID whose
    // lookup returned null.
    missingId: {
      id = R.id.T3;
      TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText == null) {
        break missingId;
      }

      id = R.id.U3;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.v5;
      // findChildViewById infers its result type from this assignment, so a view of another class
      // under this ID fails with ClassCastException instead of being reported as missing.
      ClickToSelectEditTextBtr selectEditText = ViewBindings.findChildViewById(rootView, id);
      if (selectEditText == null) {
        break missingId;
      }

      id = R.id.w5;
      TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      id = R.id.E5;
      TextInputEditText secondEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondEditText == null) {
        break missingId;
      }

      id = R.id.F5;
      TextInputLayout thirdInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdInputLayout == null) {
        break missingId;
      }

      id = R.id.q6;
      ClickToSelectEditTextBtr secondSelectEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondSelectEditText == null) {
        break missingId;
      }

      id = R.id.r6;
      TextInputLayout fourthInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthInputLayout == null) {
        break missingId;
      }

      id = R.id.t6;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Casting to LinearLayout means bind accepts only a root of that type; a different root
      // throws ClassCastException after all children were found.
      return new FamilyDetailsViewBtrBinding((LinearLayout) rootView, button, fourthInputLayout,
          inputLayout, secondSelectEditText, secondInputLayout, secondEditText, thirdInputLayout,
          selectEditText, textInputEditText);
    }
    // Reached only through a break, so id names the first child that was not found, in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
