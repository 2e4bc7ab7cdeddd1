/*
 * Binds a login screen layout to typed view references. inflate builds the view tree from
 * R.layout.u1 and hands its root to bind, which looks up fourteen child views by ID and passes
 * them, with the root, to the private constructor. Every field is final and set once there, so an
 * instance always holds a complete set of views. If any ID cannot be found, bind throws instead of
 * returning a partial binding, and the message names the first missing resource. getRoot returns
 * the ConstraintLayout that the layout inflated as its top view.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelab.bossdth.sdk.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class MbossViewCustomerAccountLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout loginInputLayout;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextInputEditText etAccountNumber;

  @NonNull
  public final CardView lytLeaflet;

  @NonNull
  public final CardView newOrderLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RadioGroup modeRadioGroup;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RadioButton fourthModeRadio;

  @NonNull
  public final Switch toggleSwitch;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null here;
   * the constructor just stores them.
   */
  private MbossViewCustomerAccountLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout loginInputLayout, @NonNull TextView headerText,
      @NonNull MaterialButton loginButton,
      @NonNull TextView footerText, @NonNull TextInputEditText etAccountNumber,
      @NonNull CardView lytLeaflet, @NonNull CardView newOrderLayout,
      @NonNull ConstraintLayout contentLayout,
      @NonNull RadioGroup modeRadioGroup, @NonNull RadioButton rb1, @NonNull RadioButton rb2,
      @NonNull RadioButton rb3, @NonNull RadioButton fourthModeRadio, @NonNull Switch toggleSwitch) {
    this.rootView = rootView;
    this.loginInputLayout = loginInputLayout;
    this.headerText = headerText;
    this.loginButton = loginButton;
    this.footerText = footerText;
    this.etAccountNumber = etAccountNumber;
    this.lytLeaflet = lytLeaflet;
    this.newOrderLayout = newOrderLayout;
    this.contentLayout = contentLayout;
    this.modeRadioGroup = modeRadioGroup;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.fourthModeRadio = fourthModeRadio;
    this.toggleSwitch = toggleSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbossViewCustomerAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than the
    // parent, which bind needs; parent is still used for layout parameters. When attachToParent is
    // true the root is added afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.u1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbossViewCustomerAccountLoginBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that after a break it still holds the ID of the
    // lookup that failed.
    int id;
    missingId: {
      // Lookups run in field order and the block is left at the first null, so only the first
      // missing view is reported. For example, if the button at R.id.J is absent, the input layout
      // and header are found, id is left at R.id.J, and the remaining eleven lookups are skipped.
      id = R.id.i;
      TextInputLayout loginInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginInputLayout == null) {
        break missingId;
      }

      id = R.id.m;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.J;
      MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.K;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.C0;
      TextInputEditText etAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (etAccountNumber == null) {
        break missingId;
      }

      id = R.id.b3;
      CardView lytLeaflet = ViewBindings.findChildViewById(rootView, id);
      if (lytLeaflet == null) {
        break missingId;
      }

      id = R.id.g3;
      CardView newOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (newOrderLayout == null) {
        break missingId;
      }

      id = R.id.r3;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.D3;
      RadioGroup modeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (modeRadioGroup == null) {
        break missingId;
      }

      id = R.id.E3;
      RadioButton rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.F3;
      RadioButton rb2 = ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.G3;
      RadioButton rb3 = ViewBindings.findChildViewById(rootView, id);
      if (rb3 == null) {
        break missingId;
      }

      id = R.id.M3;
      RadioButton fourthModeRadio = ViewBindings.findChildViewById(rootView, id);
      if (fourthModeRadio == null) {
        break missingId;
      }

      id = R.id.U4;
      Switch toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout; any other root type would
      // throw ClassCastException here even though all children were found.
      return new MbossViewCustomerAccountLoginBinding((ConstraintLayout) rootView, loginInputLayout,
          headerText, loginButton, footerText, etAccountNumber, lytLeaflet, newOrderLayout,
          contentLayout, modeRadioGroup, rb1, rb2, rb3, fourthModeRadio, toggleSwitch);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message
    // identifies the layout element. The NullPointerException reports a view missing from the
    // layout rather than a null argument.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
