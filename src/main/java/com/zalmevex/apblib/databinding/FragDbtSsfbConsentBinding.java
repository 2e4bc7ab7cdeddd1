/*
 * Binds the frag_dbt_ssfb_consent layout, whose root is a ConstraintLayout rather than a
 * LinearLayout, so getRoot and the cast in bind use that type. The layout exposes a proceed
 * Button, a CardView, a declaration CheckBox, a LinearLayout and four TextViews. inflate creates
 * the hierarchy and passes its root to bind. bind resolves the eight ids in order and constructs
 * the object only when all are present; otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class FragDbtSsfbConsentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the ConstraintLayout type so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final CardView cardViewFingerPrint;

  /**
   * The binding stores only the CheckBox reference and keeps no copy of its checked state.
   */
  @NonNull
  public final CheckBox checkboxDeclaration;

  @NonNull
  public final LinearLayout llFragVerifyDeclaration;

  @NonNull
  public final TextView tvDbtStatusTitle;

  @NonNull
  public final TextView tvFragDbtStatusCheck;

  @NonNull
  public final TextView tvFragVerifyCardTitle;

  @NonNull
  public final TextView tvFragVerifyDeclaration;

  /**
   * The parameter order must match the argument order in bind. Several parameters share the
   * TextView type, so a swap would still compile but would bind the wrong views.
   */
  private FragDbtSsfbConsentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnProceed, @NonNull CardView cardViewFingerPrint,
      @NonNull CheckBox checkboxDeclaration, @NonNull LinearLayout llFragVerifyDeclaration,
      @NonNull TextView tvDbtStatusTitle, @NonNull TextView tvFragDbtStatusCheck,
      @NonNull TextView tvFragVerifyCardTitle, @NonNull TextView tvFragVerifyDeclaration) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.cardViewFingerPrint = cardViewFingerPrint;
    this.checkboxDeclaration = checkboxDeclaration;
    this.llFragVerifyDeclaration = llFragVerifyDeclaration;
    this.tvDbtStatusTitle = tvDbtStatusTitle;
    this.tvFragDbtStatusCheck = tvFragDbtStatusCheck;
    this.tvFragVerifyCardTitle = tvFragVerifyCardTitle;
    this.tvFragVerifyDeclaration = tvFragVerifyDeclaration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragDbtSsfbConsentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is honoured by a separate addView call after inflation, so the inflater itself
   * never attaches and always returns the inflated root.
   */
  @NonNull
  public static FragDbtSsfbConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_dbt_ssfb_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDbtSsfbConsentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first lookup is btn_proceed. When views are missing, whichever comes first in this
    // sequence is the one reported.
    missingId: {
      id = R.id.btn_proceed;
      Button btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.card_view_finger_print;
      CardView cardViewFingerPrint = ViewBindings.findChildViewById(rootView, id);
      if (cardViewFingerPrint == null) {
        break missingId;
      }

      id = R.id.checkbox_declaration;
      CheckBox checkboxDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (checkboxDeclaration == null) {
        break missingId;
      }

      id = R.id.ll_frag_verify_declaration;
      LinearLayout llFragVerifyDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (llFragVerifyDeclaration == null) {
        break missingId;
      }

      id = R.id.tv_dbt_status_title;
      TextView tvDbtStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDbtStatusTitle == null) {
        break missingId;
      }

      id = R.id.tv_frag_dbt_status_check;
      TextView tvFragDbtStatusCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvFragDbtStatusCheck == null) {
        break missingId;
      }

      id = R.id.tv_frag_verify_card_title;
      TextView tvFragVerifyCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragVerifyCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_frag_verify_declaration;
      TextView tvFragVerifyDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (tvFragVerifyDeclaration == null) {
        break missingId;
      }

      // A root view that is not a ConstraintLayout fails this cast even when all eight children
      // were found.
      return new FragDbtSsfbConsentBinding((ConstraintLayout) rootView, btnProceed,
          cardViewFingerPrint, checkboxDeclaration, llFragVerifyDeclaration, tvDbtStatusTitle,
          tvFragDbtStatusCheck, tvFragVerifyCardTitle, tvFragVerifyDeclaration);
    }
    // getResourceName maps the failing id to package:id/entry form, for example a name ending in
    // id/checkbox_declaration when the CheckBox is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
