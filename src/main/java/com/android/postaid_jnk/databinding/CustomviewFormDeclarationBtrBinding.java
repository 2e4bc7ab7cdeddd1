/*
 * Binds the declaration card's inflated layout to one typed field per child view, so callers reach
 * its views without their own findViewById calls. inflate builds the layout from
 * customview_form_declaration_btr and passes its root to bind. bind looks up each of the 14 child
 * IDs in a fixed order and builds the object only when all of them are found. A missing ID ends
 * bind with a NullPointerException naming that ID, so a layout edit that drops or renames one of
 * these views fails at bind time.
 */
package com.android.postaid_jnk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.postaid_jnk.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Typed references to the children of the declaration card (customview_form_declaration_btr), found once in bind.
 */
public final class CustomviewFormDeclarationBtrBinding implements ViewBinding {
  /**
   * The layout's root view, returned by getRoot; bind casts the given root to LinearLayout, so the
   * layout root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is a child of the root, final and set once in the constructor; none is null
   * once bind has returned.
   */
  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final CheckBox firstCheckBox;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextInputEditText firstTextInput;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final TextInputEditText secondTextInput;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final TextInputEditText thirdTextInput;

  @NonNull
  public final Button thirdButton;

  @NonNull
  public final TextInputEditText fourthTextInput;

  @NonNull
  public final Button fourthButton;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final ImageView imageView;

  /**
   * Private, so instances come only from bind or inflate; the arguments follow the order of the
   * lookups in bind.
   */
  private CustomviewFormDeclarationBtrBinding(@NonNull LinearLayout rootView, @NonNull TextView firstTextView, @NonNull CheckBox firstCheckBox, @NonNull RelativeLayout relativeLayout, @NonNull TextInputEditText firstTextInput, @NonNull Button firstButton, @NonNull TextInputEditText secondTextInput, @NonNull Button secondButton, @NonNull TextInputEditText thirdTextInput, @NonNull Button thirdButton, @NonNull TextInputEditText fourthTextInput, @NonNull Button fourthButton, @NonNull TextView thirdTextView, @NonNull TextView fourthTextView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.firstCheckBox = firstCheckBox;
    this.relativeLayout = relativeLayout;
    this.firstTextInput = firstTextInput;
    this.firstButton = firstButton;
    this.secondTextInput = secondTextInput;
    this.secondButton = secondButton;
    this.thirdTextInput = thirdTextInput;
    this.thirdButton = thirdButton;
    this.fourthTextInput = fourthTextInput;
    this.fourthButton = fourthButton;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewFormDeclarationBtrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the parent supply layout parameters while
    // returning the layout's own root rather than the parent; the view is then added by hand
    // below.
    View root = inflater.inflate(R.layout.customview_form_declaration_btr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewFormDeclarationBtrBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so when a lookup fails and breaks out of the block it still
    // holds the ID that was not found.
    int id;
    // Every lookup that finds nothing leaves this labeled block early; reaching the return at its
    // end means all 14 views were found.
    missingId: {
      id = R.id.firstTextView;
      // A view found under this ID but of another class ends in a ClassCastException at this
      // assignment rather than in the missing-view error.
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      // Lookups run in field order, so if several views are missing only the first one in this
      // order is named.
      id = R.id.firstCheckBox;
      CheckBox firstCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (firstCheckBox == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.firstTextInput;
      TextInputEditText firstTextInput = ViewBindings.findChildViewById(rootView, id);
      if (firstTextInput == null) {
        break missingId;
      }

      id = R.id.firstButton;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.secondTextInput;
      TextInputEditText secondTextInput = ViewBindings.findChildViewById(rootView, id);
      if (secondTextInput == null) {
        break missingId;
      }

      id = R.id.secondButton;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.thirdTextInput;
      TextInputEditText thirdTextInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextInput == null) {
        break missingId;
      }

      id = R.id.thirdButton;
      Button thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.fourthTextInput;
      TextInputEditText fourthTextInput = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextInput == null) {
        break missingId;
      }

      id = R.id.fourthButton;
      Button fourthButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      id = R.id.thirdTextView;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.fourthTextView;
      TextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // All views were found: the root is cast to LinearLayout and passed with the 14 children in
      // constructor order.
      return new CustomviewFormDeclarationBtrBinding((LinearLayout) rootView, firstTextView, firstCheckBox, relativeLayout, firstTextInput, firstButton, secondTextInput, secondButton, thirdTextInput, thirdButton, fourthTextInput, fourthButton, thirdTextView, fourthTextView, imageView);
    }
    // getResourceName turns the int ID into its package:id/name text, such as one ending in
    // id/firstButton, so the message shows a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only this one ID; bind has no other failure path for missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
