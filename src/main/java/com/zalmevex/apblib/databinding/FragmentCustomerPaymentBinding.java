/*
 * Gives typed access to the views of the customer-payment layout, whose root is a RelativeLayout.
 * inflate builds the layout and hands its root to bind, which finds each required child by id in a
 * fixed order. The private constructor is called only once every lookup has succeeded. If a view
 * is absent, bind stops at the first one and throws an exception naming its resource. The
 * relativeLayout field is not looked up but is the root itself, so it and getRoot refer to the
 * same object.
 */
package com.zalmevex.apblib.databinding;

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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;

public final class FragmentCustomerPaymentBinding implements ViewBinding {
  /**
   * The view passed to bind, returned by getRoot and also stored again as relativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnFragVeriAuthenticate;

  @NonNull
  public final CardView cardParent;

  @NonNull
  public final CheckBox cbConsent;

  @NonNull
  public final RelativeLayout cbConsentlayout;

  @NonNull
  public final ImageView ivFingerPrint;

  @NonNull
  public final LinearLayout llAvailableAmount;

  @NonNull
  public final LinearLayout llPayableAmt;

  @NonNull
  public final LinearLayout llPayableFor;

  @NonNull
  public final ImageView payOptionIcon;

  /**
   * Set from the root cast in bind rather than from a child lookup, so it is always the same
   * object as getRoot().
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Unlike relativeLayout, this one is a child found by id and can make bind fail.
   */
  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final TypefaceTextView tvAvailableAmt;

  @NonNull
  public final TextView tvFingerprintError;

  @NonNull
  public final TypefaceTextView tvPayableAmt;

  @NonNull
  public final TypefaceTextView tvPaymentFor;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVerifyThumbTitle;

  @NonNull
  public final TextView txtViewMore;

  /**
   * Private, so instances come only from bind, after every looked-up argument has been checked for
   * null.
   */
  private FragmentCustomerPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnFragVeriAuthenticate, @NonNull CardView cardParent,
      @NonNull CheckBox cbConsent, @NonNull RelativeLayout cbConsentlayout,
      @NonNull ImageView ivFingerPrint, @NonNull LinearLayout llAvailableAmount,
      @NonNull LinearLayout llPayableAmt, @NonNull LinearLayout llPayableFor,
      @NonNull ImageView payOptionIcon, @NonNull RelativeLayout relativeLayout,
      @NonNull RelativeLayout relativeLayout2, @NonNull TypefaceTextView tvAvailableAmt,
      @NonNull TextView tvFingerprintError, @NonNull TypefaceTextView tvPayableAmt,
      @NonNull TypefaceTextView tvPaymentFor, @NonNull TextView tvTitle,
      @NonNull TextView tvVerifyThumbTitle, @NonNull TextView txtViewMore) {
    this.rootView = rootView;
    this.btnFragVeriAuthenticate = btnFragVeriAuthenticate;
    this.cardParent = cardParent;
    this.cbConsent = cbConsent;
    this.cbConsentlayout = cbConsentlayout;
    this.ivFingerPrint = ivFingerPrint;
    this.llAvailableAmount = llAvailableAmount;
    this.llPayableAmt = llPayableAmt;
    this.llPayableFor = llPayableFor;
    this.payOptionIcon = payOptionIcon;
    this.relativeLayout = relativeLayout;
    this.relativeLayout2 = relativeLayout2;
    this.tvAvailableAmt = tvAvailableAmt;
    this.tvFingerprintError = tvFingerprintError;
    this.tvPayableAmt = tvPayableAmt;
    this.tvPaymentFor = tvPaymentFor;
    this.tvTitle = tvTitle;
    this.tvVerifyThumbTitle = tvVerifyThumbTitle;
    this.txtViewMore = txtViewMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root that bind expects rather than the
    // parent. Any parent given still supplies layout parameters, and attaching is done explicitly
    // below.
    View root = inflater.inflate(R.layout.fragment_customer_payment, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the add, so a failed lookup leaves the root already attached to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerPaymentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Any failed lookup breaks out of this block, skipping the constructor call, with id holding
    // that view's id. If several are absent, only the earliest in this order is named. For
    // example, if cbConsent and txtViewMore are both absent, the error names cbConsent.
    missingId: {
      id = R.id.btn_frag_veri_authenticate;
      Button btnFragVeriAuthenticate = ViewBindings.findChildViewById(rootView, id);
      if (btnFragVeriAuthenticate == null) {
        break missingId;
      }

      id = R.id.cardParent;
      CardView cardParent = ViewBindings.findChildViewById(rootView, id);
      if (cardParent == null) {
        break missingId;
      }

      id = R.id.cbConsent;
      CheckBox cbConsent = ViewBindings.findChildViewById(rootView, id);
      if (cbConsent == null) {
        break missingId;
      }

      id = R.id.cbConsentlayout;
      RelativeLayout cbConsentlayout = ViewBindings.findChildViewById(rootView, id);
      if (cbConsentlayout == null) {
        break missingId;
      }

      id = R.id.iv_finger_print;
      ImageView ivFingerPrint = ViewBindings.findChildViewById(rootView, id);
      if (ivFingerPrint == null) {
        break missingId;
      }

      id = R.id.llAvailableAmount;
      LinearLayout llAvailableAmount = ViewBindings.findChildViewById(rootView, id);
      if (llAvailableAmount == null) {
        break missingId;
      }

      id = R.id.llPayableAmt;
      LinearLayout llPayableAmt = ViewBindings.findChildViewById(rootView, id);
      if (llPayableAmt == null) {
        break missingId;
      }

      id = R.id.llPayableFor;
      LinearLayout llPayableFor = ViewBindings.findChildViewById(rootView, id);
      if (llPayableFor == null) {
        break missingId;
      }

      id = R.id.pay_option_icon;
      ImageView payOptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (payOptionIcon == null) {
        break missingId;
      }

      // No id lookup here, so this step never breaks out of the block. A root that is not a
      // RelativeLayout throws ClassCastException at this cast, before relativeLayout2 and later
      // views are looked up.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.tvAvailableAmt;
      TypefaceTextView tvAvailableAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableAmt == null) {
        break missingId;
      }

      id = R.id.tv_fingerprint_error;
      TextView tvFingerprintError = ViewBindings.findChildViewById(rootView, id);
      if (tvFingerprintError == null) {
        break missingId;
      }

      id = R.id.tvPayableAmt;
      TypefaceTextView tvPayableAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvPayableAmt == null) {
        break missingId;
      }

      id = R.id.tvPaymentFor;
      TypefaceTextView tvPaymentFor = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentFor == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_verify_thumb_title;
      TextView tvVerifyThumbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyThumbTitle == null) {
        break missingId;
      }

      id = R.id.txtViewMore;
      TextView txtViewMore = ViewBindings.findChildViewById(rootView, id);
      if (txtViewMore == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups returned non-null. The root is passed twice, once
      // as rootView and once as relativeLayout.
      return new FragmentCustomerPaymentBinding((RelativeLayout) rootView, btnFragVeriAuthenticate,
          cardParent, cbConsent, cbConsentlayout, ivFingerPrint, llAvailableAmount, llPayableAmt,
          llPayableFor, payOptionIcon, relativeLayout, relativeLayout2, tvAvailableAmt,
          tvFingerprintError, tvPayableAmt, tvPaymentFor, tvTitle, tvVerifyThumbTitle, txtViewMore);
    }
    // Only a break leads here, so id is the id of the lookup that failed; it is turned into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding a layout that lacks any required id fails here instead of returning a binding with
    // null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
