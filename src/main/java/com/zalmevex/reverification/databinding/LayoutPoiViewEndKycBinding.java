package com.zalmevex.reverification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.reverification.R;
import com.zalmevex.reverification.ui.widgets.ClickToSelectEditTextReverification;
import com.zalmevex.reverification.ui.widgets.ProgressImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding for one layout with a ConstraintLayout root. It holds typed references to
 * twenty-three child views. Every field is non-null, because bind() only builds an instance once
 * all of them have been found.
 */
public final class LayoutPoiViewEndKycBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding holds two ProgressImageView instances: this one and secondProgressView. They are
   * looked up under separate ids, so the type alone does not tell them apart.
   */
  @NonNull
  public final ProgressImageView progressView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EditText firstEditText;

  @NonNull
  public final TextInputLayout firstInputLayout;

  @NonNull
  public final ProgressImageView secondProgressView;

  /**
   * This is typed as a plain View, so any widget can sit under this id without the cast failing.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final EditText secondEditText;

  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final EditText thirdEditText;

  @NonNull
  public final TextInputLayout thirdInputLayout;

  @NonNull
  public final EditText fourthEditText;

  @NonNull
  public final TextInputLayout fourthInputLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RadioButton yesRadioButton;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final TextInputLayout fifthInputLayout;

  /**
   * This is the project's own widget class. The layout entry for this id must be that class or a
   * subclass, or the assignment in bind() fails.
   */
  @NonNull
  public final ClickToSelectEditTextReverification clickToSelectEditText;

  @NonNull
  public final TextInputLayout sixthInputLayout;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final RadioButton optionRadioButton;

  /**
   * This constructor is private, so instances come only from bind(). bind() passes the views in
   * the same order as these parameters. Adding a view means changing the fields, this signature
   * and the call in bind() together.
   */
  private LayoutPoiViewEndKycBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressImageView progressView, @NonNull CardView cardView,
      @NonNull ConstraintLayout contentLayout, @NonNull EditText firstEditText,
      @NonNull TextInputLayout firstInputLayout, @NonNull ProgressImageView secondProgressView,
      @NonNull View divider, @NonNull EditText secondEditText,
      @NonNull TextInputLayout secondInputLayout, @NonNull EditText thirdEditText,
      @NonNull TextInputLayout thirdInputLayout, @NonNull EditText fourthEditText,
      @NonNull TextInputLayout fourthInputLayout, @NonNull TextView titleText,
      @NonNull RadioButton yesRadioButton, @NonNull TextInputEditText inputField,
      @NonNull TextInputLayout fifthInputLayout,
      @NonNull ClickToSelectEditTextReverification clickToSelectEditText,
      @NonNull TextInputLayout sixthInputLayout, @NonNull RadioGroup radioGroup,
      @NonNull TextView headerText, @NonNull TextView footerText,
      @NonNull RadioButton optionRadioButton) {
    this.rootView = rootView;
    this.progressView = progressView;
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.firstEditText = firstEditText;
    this.firstInputLayout = firstInputLayout;
    this.secondProgressView = secondProgressView;
    this.divider = divider;
    this.secondEditText = secondEditText;
    this.secondInputLayout = secondInputLayout;
    this.thirdEditText = thirdEditText;
    this.thirdInputLayout = thirdInputLayout;
    this.fourthEditText = fourthEditText;
    this.fourthInputLayout = fourthInputLayout;
    this.titleText = titleText;
    this.yesRadioButton = yesRadioButton;
    this.inputField = inputField;
    this.fifthInputLayout = fifthInputLayout;
    this.clickToSelectEditText = clickToSelectEditText;
    this.sixthInputLayout = sixthInputLayout;
    this.radioGroup = radioGroup;
    this.headerText = headerText;
    this.footerText = footerText;
    this.optionRadioButton = optionRadioButton;
  }

  /**
   * Returns the same ConstraintLayout that bind() received and cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToParent set to false so that layout parameters come from parent without
   * adding the view yet. When the flag is true, the view is added afterwards by hand. With a true
   * flag, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static LayoutPoiViewEndKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.B, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional attach, so a missing view throws only once the root is
    // already in parent.
    return bind(root);
  }

  /**
   * Looks up each required child by id, in a fixed order, and builds the binding. Any id that is
   * missing aborts with an exception, so a caller never gets a partial binding. The root itself
   * must be a ConstraintLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static LayoutPoiViewEndKycBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first one that was not
    // found. Later ids are never checked.
    missingId: {
      id = R.id.v;
      ProgressImageView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.y;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.t0;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.c1;
      EditText firstEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstEditText == null) {
        break missingId;
      }

      id = R.id.d1;
      TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstInputLayout == null) {
        break missingId;
      }

      id = R.id.t1;
      ProgressImageView secondProgressView = ViewBindings.findChildViewById(rootView, id);
      if (secondProgressView == null) {
        break missingId;
      }

      id = R.id.M1;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.R1;
      EditText secondEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondEditText == null) {
        break missingId;
      }

      id = R.id.S1;
      TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      id = R.id.T1;
      EditText thirdEditText = ViewBindings.findChildViewById(rootView, id);
      if (thirdEditText == null) {
        break missingId;
      }

      id = R.id.U1;
      TextInputLayout thirdInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdInputLayout == null) {
        break missingId;
      }

      id = R.id.V1;
      EditText fourthEditText = ViewBindings.findChildViewById(rootView, id);
      if (fourthEditText == null) {
        break missingId;
      }

      id = R.id.W1;
      TextInputLayout fourthInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthInputLayout == null) {
        break missingId;
      }

      id = R.id.b2;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.x2;
      RadioButton yesRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (yesRadioButton == null) {
        break missingId;
      }

      id = R.id.U2;
      TextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.V2;
      TextInputLayout fifthInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (fifthInputLayout == null) {
        break missingId;
      }

      id = R.id.W2;
      ClickToSelectEditTextReverification clickToSelectEditText = ViewBindings.findChildViewById(rootView, id);
      if (clickToSelectEditText == null) {
        break missingId;
      }

      id = R.id.X2;
      TextInputLayout sixthInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (sixthInputLayout == null) {
        break missingId;
      }

      id = R.id.t3;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.T3;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.g5;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.s5;
      RadioButton optionRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (optionRadioButton == null) {
        break missingId;
      }

      // The cast is checked only here, after every child has been found. A root of the wrong type
      // therefore fails with ClassCastException rather than the missing-view message.
      return new LayoutPoiViewEndKycBinding((ConstraintLayout) rootView, progressView, cardView,
          contentLayout, firstEditText, firstInputLayout, secondProgressView, divider,
          secondEditText, secondInputLayout, thirdEditText, thirdInputLayout, fourthEditText,
          fourthInputLayout, titleText, yesRadioButton, inputField, fifthInputLayout,
          clickToSelectEditText, sixthInputLayout, radioGroup, headerText, footerText,
          optionRadioButton);
    }
    // This turns the numeric id into its full resource name for the message. The
    // NullPointerException type follows the usual view-binding behaviour for a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
