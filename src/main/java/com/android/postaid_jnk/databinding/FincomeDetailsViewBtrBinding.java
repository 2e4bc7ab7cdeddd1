/*
 * Binds the LinearLayout root of the postpaid_income_details layout and six children to final
 * fields. The children are three ClickToSelectEditTextBtr pickers, each looked up before its
 * TextInputLayout. inflate creates the tree without attaching it, adds it to the parent only on
 * request, and calls bind. bind checks each ID in turn and builds the binding only if all six are
 * found; otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.android.postaid_jnk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.postaid_jnk.R;
import com.android.postpaid_jk.utils.ClickToSelectEditTextBtr;
import com.google.android.material.textfield.TextInputLayout;

public final class FincomeDetailsViewBtrBinding implements ViewBinding {
  /**
   * Private root exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final ClickToSelectEditTextBtr secondSelectEditText;

  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final ClickToSelectEditTextBtr selectEditText;

  @NonNull
  public final TextInputLayout thirdInputLayout;

  @NonNull
  public final ClickToSelectEditTextBtr thirdSelectEditText;

  /**
   * Only bind invokes this, passing views already confirmed non-null; the argument order follows
   * the parameter list, not the lookup order.
   */
  private FincomeDetailsViewBtrBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout inputLayout,
      @NonNull ClickToSelectEditTextBtr secondSelectEditText,
      @NonNull TextInputLayout secondInputLayout,
      @NonNull ClickToSelectEditTextBtr selectEditText,
      @NonNull TextInputLayout thirdInputLayout,
      @NonNull ClickToSelectEditTextBtr thirdSelectEditText) {
    this.rootView = rootView;
    this.inputLayout = inputLayout;
    this.secondSelectEditText = secondSelectEditText;
    this.secondInputLayout = secondInputLayout;
    this.selectEditText = selectEditText;
    this.thirdInputLayout = thirdInputLayout;
    this.thirdSelectEditText = thirdSelectEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent set to true needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static FincomeDetailsViewBtrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the call return this layout's root, which bind requires as its
    // starting view.
    View root = inflater.inflate(R.layout.postpaid_income_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FincomeDetailsViewBtrBinding bind(@NonNull View rootView) {
    // Looks up each required child in layout order and reports the first one that is missing.
    int id;
    // A null lookup breaks out with id still holding that step's ID, so the throw after the block
    // names it. Success returns inside the block instead.
    missingId: {
      id = R.id.Q3;
      ClickToSelectEditTextBtr selectEditText = ViewBindings.findChildViewById(rootView, id);
      if (selectEditText == null) {
        break missingId;
      }

      id = R.id.R3;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.v4;
      ClickToSelectEditTextBtr secondSelectEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondSelectEditText == null) {
        break missingId;
      }

      id = R.id.w4;
      TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      id = R.id.V5;
      ClickToSelectEditTextBtr thirdSelectEditText = ViewBindings.findChildViewById(rootView, id);
      if (thirdSelectEditText == null) {
        break missingId;
      }

      id = R.id.W5;
      TextInputLayout thirdInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdInputLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here.
      return new FincomeDetailsViewBtrBinding((LinearLayout) rootView, inputLayout,
          secondSelectEditText, secondInputLayout, selectEditText, thirdInputLayout,
          thirdSelectEditText);
    }
    // Turns the failing numeric ID into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
