/*
 * Binds the item_ap_consent layout: a ConstraintLayout root with a checkbox and a text view, both
 * found by id. Both inflate overloads create the view tree and then call bind. bind returns a
 * binding only when both children exist, and otherwise throws an exception naming the absent one.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class ItemApConsentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbConsent;

  @NonNull
  public final AppCompatTextView txtConsent;

  private ItemApConsentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbConsent, @NonNull AppCompatTextView txtConsent) {
    this.rootView = rootView;
    this.cbConsent = cbConsent;
    this.txtConsent = txtConsent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApConsentBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached view with no parent layout params, so the caller is responsible for
    // placing it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ap_consent, parent, false);
    // parent must be non-null here, because the view is added by hand rather than by inflate.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApConsentBinding bind(@NonNull View rootView) {
    int id;
    // cbConsent is checked before txtConsent, so if both are absent the exception names cbConsent.
    missingId: {
      id = R.id.cbConsent;
      AppCompatCheckBox cbConsent = ViewBindings.findChildViewById(rootView, id);
      if (cbConsent == null) {
        break missingId;
      }

      id = R.id.txtConsent;
      AppCompatTextView txtConsent = ViewBindings.findChildViewById(rootView, id);
      if (txtConsent == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ItemApConsentBinding((ConstraintLayout) rootView, cbConsent, txtConsent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
