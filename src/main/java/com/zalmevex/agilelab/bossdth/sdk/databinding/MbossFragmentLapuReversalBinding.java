/*
 * Wraps the view tree of layout R.layout.Q, whose root is a CoordinatorLayout, and exposes
 * nineteen of its children as typed final fields so callers skip their own lookups. inflate builds
 * the tree and hands it to bind. bind looks up each child by its R.id value in a fixed order and
 * only then calls the private constructor, so a returned binding has every field filled. The first
 * id not found ends the lookups and becomes a NullPointerException naming that resource. The
 * object keeps no other state.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelab.bossdth.sdk.R;
import com.google.android.material.textfield.TextInputLayout;

public final class MbossFragmentLapuReversalBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is private, so callers reach it only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ConstraintLayout formLayout;

  @NonNull
  public final RadioButton radioOne;

  @NonNull
  public final RadioButton radioTwo;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final EditText secondInputField;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextInputLayout firstInputLayout;

  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView noteText;

  /**
   * Private, so the only way to get an instance is through bind, which passes only views it has
   * already checked for null.
   */
  private MbossFragmentLapuReversalBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton button, @NonNull TextView headerText,
      @NonNull ConstraintLayout containerLayout, @NonNull ConstraintLayout formLayout,
      @NonNull RadioButton radioOne, @NonNull RadioButton radioTwo, @NonNull EditText inputField,
      @NonNull EditText secondInputField, @NonNull TextView labelText, @NonNull TextView valueText,
      @NonNull RadioGroup radioGroup, @NonNull TextInputLayout firstInputLayout,
      @NonNull TextInputLayout secondInputLayout, @NonNull TextView footerText,
      @NonNull TextView statusText, @NonNull TextView amountText, @NonNull TextView dateText,
      @NonNull TextView infoText, @NonNull TextView noteText) {
    this.rootView = rootView;
    this.button = button;
    this.headerText = headerText;
    this.containerLayout = containerLayout;
    this.formLayout = formLayout;
    this.radioOne = radioOne;
    this.radioTwo = radioTwo;
    this.inputField = inputField;
    this.secondInputField = secondInputField;
    this.labelText = labelText;
    this.valueText = valueText;
    this.radioGroup = radioGroup;
    this.firstInputLayout = firstInputLayout;
    this.secondInputLayout = secondInputLayout;
    this.footerText = footerText;
    this.statusText = statusText;
    this.amountText = amountText;
    this.dateText = dateText;
    this.infoText = infoText;
    this.noteText = noteText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same object bind received, cast there from a plain View to CoordinatorLayout.
    return rootView;
  }

  /**
   * Inflates R.layout.Q and binds it in one call; the result is whatever bind returns or throws.
   */
  @NonNull
  public static MbossFragmentLapuReversalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while parent still shapes its
    // layout parameters.
    View root = inflater.inflate(R.layout.Q, parent, false);
    // Attaching by hand afterwards needs a non-null parent when attachToParent is true; with a
    // null parent addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout: the children are searched under it, and the cast at
   * the end throws ClassCastException if it is not a CoordinatorLayout.
   */
  @NonNull
  public static MbossFragmentLapuReversalBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // id always holds the value just looked up, so a break leaves the failing id in place. For
    // example, if R.id.J is found but R.id.O is not, the block exits at the second check and the
    // error names R.id.O; the views after it are never searched.
    missingId: {
      id = R.id.J;
      // ViewBindings.findChildViewById returns null when no view with this id exists under
      // rootView, and each of the following checks catches that case.
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.O;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.e0;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.l0;
      ConstraintLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = R.id.y0;
      RadioButton radioOne = ViewBindings.findChildViewById(rootView, id);
      if (radioOne == null) {
        break missingId;
      }

      id = R.id.z0;
      RadioButton radioTwo = ViewBindings.findChildViewById(rootView, id);
      if (radioTwo == null) {
        break missingId;
      }

      id = R.id.H0;
      EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.I0;
      EditText secondInputField = ViewBindings.findChildViewById(rootView, id);
      if (secondInputField == null) {
        break missingId;
      }

      id = R.id.J2;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.Q2;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.H3;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.n5;
      TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstInputLayout == null) {
        break missingId;
      }

      id = R.id.o5;
      TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      id = R.id.m6;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.B6;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.E6;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.F6;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.e8;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.f8;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded, so the constructor never receives null.
      return new MbossFragmentLapuReversalBinding((CoordinatorLayout) rootView, button, headerText,
          containerLayout, formLayout, radioOne, radioTwo, inputField, secondInputField, labelText,
          valueText, radioGroup, firstInputLayout, secondInputLayout, footerText, statusText,
          amountText, dateText, infoText, noteText);
    }
    // getResourceName turns the numeric id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
