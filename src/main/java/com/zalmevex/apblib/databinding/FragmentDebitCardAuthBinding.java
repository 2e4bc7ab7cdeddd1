/*
 * Binds the fragment_debit_card_auth layout, whose root is a ConstraintLayout, to typed fields for
 * twelve required views, including two constraint Group views and a nested ConstraintLayout.
 * Callers inflate through the static inflate methods or call bind on an existing root. bind checks
 * each id in a fixed order and throws a NullPointerException naming the first missing view;
 * otherwise it passes all views to the private constructor. The binding only stores references,
 * and getRoot returns the ConstraintLayout root.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.aeps.feature.microatm.customviews.TondoCorpButton;
import com.garnerex.aeps.feature.microatm.customviews.TondoCorpTextView;

public final class FragmentDebitCardAuthBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind casts the root to ConstraintLayout, so a layout
   * with a different root type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout authContainer;

  @NonNull
  public final TondoCorpButton btnProceed;

  /**
   * A separate id from btn_proceed, typed as AppCompatButton rather than TondoCorpButton; bind
   * requires both to exist.
   */
  @NonNull
  public final AppCompatButton btnProceess;

  /**
   * bind finds cl_main by searching beneath rootView, so this is a ConstraintLayout nested under
   * the root rather than the root itself.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final CardView cvDbtStatusAua;

  /**
   * Group is a ConstraintLayout helper whose visibility applies to the views it references; bind
   * requires it like any other view.
   */
  @NonNull
  public final Group groupOtp;

  @NonNull
  public final Group groupThumb;

  @NonNull
  public final ImageView ivFingerPrint;

  @NonNull
  public final CheckBox thumbCheckbox;

  @NonNull
  public final TondoCorpTextView tvMobileNoHeader;

  @NonNull
  public final TextView tvVerifyThumbCheckBoxMessage;

  @NonNull
  public final TextView tvVerifyThumbTitle;

  /**
   * Private, so every instance comes from bind, which has already null-checked each of the twelve
   * views.
   */
  private FragmentDebitCardAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout authContainer, @NonNull TondoCorpButton btnProceed,
      @NonNull AppCompatButton btnProceess, @NonNull ConstraintLayout clMain,
      @NonNull CardView cvDbtStatusAua, @NonNull Group groupOtp, @NonNull Group groupThumb,
      @NonNull ImageView ivFingerPrint, @NonNull CheckBox thumbCheckbox,
      @NonNull TondoCorpTextView tvMobileNoHeader, @NonNull TextView tvVerifyThumbCheckBoxMessage,
      @NonNull TextView tvVerifyThumbTitle) {
    this.rootView = rootView;
    this.authContainer = authContainer;
    this.btnProceed = btnProceed;
    this.btnProceess = btnProceess;
    this.clMain = clMain;
    this.cvDbtStatusAua = cvDbtStatusAua;
    this.groupOtp = groupOtp;
    this.groupThumb = groupThumb;
    this.ivFingerPrint = ivFingerPrint;
    this.thumbCheckbox = thumbCheckbox;
    this.tvMobileNoHeader = tvMobileNoHeader;
    this.tvVerifyThumbCheckBoxMessage = tvVerifyThumbCheckBoxMessage;
    this.tvVerifyThumbTitle = tvVerifyThumbTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns ConstraintLayout rather than View, so callers can use it as a constraint layout
    // without casting.
    return rootView;
  }

  @NonNull
  public static FragmentDebitCardAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: no container layout params are applied and nothing is attached,
    // so the caller must place getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebitCardAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call yields the layout's own root and not parent; attaching
    // happens separately afterwards. A true attachToParent requires a non-null parent, or addView
    // fails.
    View root = inflater.inflate(R.layout.fragment_debit_card_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view is reported after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDebitCardAuthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Because id is set just before each lookup, breaking out on a null result leaves id naming
    // the missing view. The order of these twelve checks decides which view is reported when more
    // than one is absent.
    missingId: {
      id = R.id.auth_container;
      // findChildViewById returns null when no view beneath rootView has this id; a match of an
      // incompatible class throws ClassCastException at this assignment instead.
      FrameLayout authContainer = ViewBindings.findChildViewById(rootView, id);
      if (authContainer == null) {
        break missingId;
      }

      id = R.id.btn_proceed;
      TondoCorpButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.btn_proceess;
      AppCompatButton btnProceess = ViewBindings.findChildViewById(rootView, id);
      if (btnProceess == null) {
        break missingId;
      }

      id = R.id.cl_main;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.cv_dbt_status_aua;
      CardView cvDbtStatusAua = ViewBindings.findChildViewById(rootView, id);
      if (cvDbtStatusAua == null) {
        break missingId;
      }

      id = R.id.group_otp;
      Group groupOtp = ViewBindings.findChildViewById(rootView, id);
      if (groupOtp == null) {
        break missingId;
      }

      id = R.id.group_thumb;
      Group groupThumb = ViewBindings.findChildViewById(rootView, id);
      if (groupThumb == null) {
        break missingId;
      }

      id = R.id.iv_finger_print;
      ImageView ivFingerPrint = ViewBindings.findChildViewById(rootView, id);
      if (ivFingerPrint == null) {
        break missingId;
      }

      id = R.id.thumb_checkbox;
      CheckBox thumbCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (thumbCheckbox == null) {
        break missingId;
      }

      id = R.id.tv_mobile_no_header;
      TondoCorpTextView tvMobileNoHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNoHeader == null) {
        break missingId;
      }

      id = R.id.tv_verify_thumb_check_box_message;
      TextView tvVerifyThumbCheckBoxMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyThumbCheckBoxMessage == null) {
        break missingId;
      }

      id = R.id.tv_verify_thumb_title;
      TextView tvVerifyThumbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyThumbTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast requires the inflated root to be a
      // ConstraintLayout.
      return new FragmentDebitCardAuthBinding((ConstraintLayout) rootView, authContainer, btnProceed,
          btnProceess, clMain, cvDbtStatusAua, groupOtp, groupThumb, ivFingerPrint, thumbCheckbox,
          tvMobileNoHeader, tvVerifyThumbCheckBoxMessage, tvVerifyThumbTitle);
    }
    // Example: if auth_container through group_thumb are present but iv_finger_print is absent, id
    // holds that view's id when the block is left, and the message ends with
    // package:id/iv_finger_print.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view produces this same exception type, so only the message tells which view
    // was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
