/*
 * Holds typed references for a ConstraintLayout form with a button, two check boxes, a text input
 * field and its TextInputLayout, two guidelines, an info icon, a separator view and two text
 * views. inflate creates the layout unattached, adds it to the parent on request, and calls bind.
 * bind checks eleven ids in a fixed order and throws a NullPointerException naming the first one
 * it cannot find, so every field of a returned binding is non-null. No included layouts are
 * involved, so each field is the found view itself.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.utils.customview.TondoTypefaceTextInputEditText;
import com.zalmevex.agilelabs.obtevio.utils.customview.TondoTypefaceTextView;
import com.google.android.material.textfield.TextInputLayout;

public final class FragD2iCustomerIntentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the view with id btnReject.
   */
  @NonNull
  public final Button submitButton;

  @NonNull
  public final CheckBox consentCheckBox;

  @NonNull
  public final CheckBox optionalCheckBox;

  /**
   * Bound from id etOptionalMessage; inputLayout is bound separately from id inputContainer.
   */
  @NonNull
  public final TondoTypefaceTextInputEditText inputField;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView iconImage;

  /**
   * A plain View, bound from id separatorLine, so only View methods are available on it without a
   * cast.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TondoTypefaceTextView titleText;

  /**
   * Bound from id tvMessage4.
   */
  @NonNull
  public final TondoTypefaceTextView descriptionText;

  private FragD2iCustomerIntentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button submitButton, @NonNull CheckBox consentCheckBox,
      @NonNull CheckBox optionalCheckBox, @NonNull TondoTypefaceTextInputEditText inputField,
      @NonNull Guideline startGuideline, @NonNull Guideline endGuideline,
      @NonNull ImageView iconImage, @NonNull View dividerView,
      @NonNull TextInputLayout inputLayout, @NonNull TondoTypefaceTextView titleText,
      @NonNull TondoTypefaceTextView descriptionText) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.consentCheckBox = consentCheckBox;
    this.optionalCheckBox = optionalCheckBox;
    this.inputField = inputField;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.iconImage = iconImage;
    this.dividerView = dividerView;
    this.inputLayout = inputLayout;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragD2iCustomerIntentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true it must be non-null,
    // since addView is called on it directly.
    View root = inflater.inflate(R.layout.frag_d2i_customer_intent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragD2iCustomerIntentBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // id is updated before every lookup, so each break leaves it pointing at the view that was
    // missing.
    missingId: {
      id = R.id.btnReject;
      // The found view is assigned to Button without a check, so a view of a different class under
      // btnReject throws ClassCastException here rather than the missing-view error.
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.cbConsent;
      CheckBox consentCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (consentCheckBox == null) {
        break missingId;
      }

      id = R.id.cbOptional;
      CheckBox optionalCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (optionalCheckBox == null) {
        break missingId;
      }

      id = R.id.etOptionalMessage;
      TondoTypefaceTextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // dividerView is typed View, so a view of any class with id separatorLine satisfies this
      // lookup.
      id = R.id.separatorLine;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.inputContainer;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TondoTypefaceTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvMessage4;
      TondoTypefaceTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level view is a ConstraintLayout; a different root type
      // throws ClassCastException.
      return new FragD2iCustomerIntentBinding((ConstraintLayout) rootView, submitButton,
          consentCheckBox, optionalCheckBox, inputField, startGuideline, endGuideline, iconImage,
          dividerView, inputLayout, titleText, descriptionText);
    }
    // Reached only through a break; getResourceName gives the readable name used in the message,
    // such as one ending in id/tvMessage4 when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
