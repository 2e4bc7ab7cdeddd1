/*
 * Holds typed references to the views of the frag_apb_apy_user_detail layout, so callers reach
 * each widget through a field instead of repeated lookups. Either inflate overload builds the view
 * tree and hands it to bind. bind resolves twenty child ids in a fixed order and passes them, with
 * the root, to the private constructor. All fields are final and set once, so an instance always
 * reflects the single tree it was bound to. If the layout lacks any of the ids, bind throws rather
 * than return a partly filled object.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

public final class FragApbApyUserDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as RelativeLayout to match the cast that
   * bind applies to the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CheckBox cbConsent;

  @NonNull
  public final SecureInputView etCustomerGender;

  @NonNull
  public final SecureInputView etCustomerName;

  @NonNull
  public final SecureInputView etLocalAddress;

  @NonNull
  public final SecureInputView etPermanentAddress;

  @NonNull
  public final ConstraintLayout linearLayout2;

  @NonNull
  public final LinearLayout llKnowMoreContainer;

  @NonNull
  public final CardView parentCardView;

  /**
   * Both radio buttons are looked up by their own ids, independently of rgAddress; bind does not
   * check that they sit inside that group.
   */
  @NonNull
  public final RadioButton rbLocalAddress;

  @NonNull
  public final RadioButton rbPermanentAddress;

  @NonNull
  public final RadioGroup rgAddress;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextInputLayout tilCustomerGender;

  @NonNull
  public final TextInputLayout tilCustomerName;

  @NonNull
  public final TextInputLayout tilLocalAdd;

  @NonNull
  public final TextInputLayout tilPermanentAdd;

  @NonNull
  public final TextView ttvApyKnowMore;

  @NonNull
  public final TextView ttvApyLabelKnowMore;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling here.
   */
  private FragApbApyUserDetailBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
      @NonNull CheckBox cbConsent, @NonNull SecureInputView etCustomerGender,
      @NonNull SecureInputView etCustomerName, @NonNull SecureInputView etLocalAddress,
      @NonNull SecureInputView etPermanentAddress, @NonNull ConstraintLayout linearLayout2,
      @NonNull LinearLayout llKnowMoreContainer, @NonNull CardView parentCardView,
      @NonNull RadioButton rbLocalAddress, @NonNull RadioButton rbPermanentAddress,
      @NonNull RadioGroup rgAddress, @NonNull ScrollView scrollContainer, @NonNull TextView textView4,
      @NonNull TextInputLayout tilCustomerGender, @NonNull TextInputLayout tilCustomerName,
      @NonNull TextInputLayout tilLocalAdd, @NonNull TextInputLayout tilPermanentAdd,
      @NonNull TextView ttvApyKnowMore, @NonNull TextView ttvApyLabelKnowMore) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cbConsent = cbConsent;
    this.etCustomerGender = etCustomerGender;
    this.etCustomerName = etCustomerName;
    this.etLocalAddress = etLocalAddress;
    this.etPermanentAddress = etPermanentAddress;
    this.linearLayout2 = linearLayout2;
    this.llKnowMoreContainer = llKnowMoreContainer;
    this.parentCardView = parentCardView;
    this.rbLocalAddress = rbLocalAddress;
    this.rbPermanentAddress = rbPermanentAddress;
    this.rgAddress = rgAddress;
    this.scrollContainer = scrollContainer;
    this.textView4 = textView4;
    this.tilCustomerGender = tilCustomerGender;
    this.tilCustomerName = tilCustomerName;
    this.tilLocalAdd = tilLocalAdd;
    this.tilPermanentAdd = tilPermanentAdd;
    this.ttvApyKnowMore = ttvApyKnowMore;
    this.ttvApyLabelKnowMore = ttvApyLabelKnowMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the exact root view passed to bind, so getRoot and the child fields always belong to
    // the same tree.
    return rootView;
  }

  @NonNull
  public static FragApbApyUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragApbApyUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attachToRoot is false, so the inflater builds LayoutParams suited
    // to the parent's type without adding the view; attaching is done below, so the root is added
    // at most once.
    View root = inflater.inflate(R.layout.frag_apb_apy_user_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing id fails the same way in both
    // cases.
    return bind(root);
  }

  @NonNull
  public static FragApbApyUserDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // Each failed lookup breaks out of this block past the return and lands on the throw at the
    // end; only a run in which all twenty lookups succeed reaches the return inside.
    missingId: {
      id = R.id.btnSubmit;
      // These casts are checked only at run time: a view that has this id but a different class
      // throws ClassCastException here, not the NullPointerException below.
      Button btnSubmit = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cbConsent;
      CheckBox cbConsent = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbConsent == null) {
        break missingId;
      }

      id = R.id.et_customer_gender;
      SecureInputView etCustomerGender = (SecureInputView) ViewBindings.findChildViewById(rootView, id);
      if (etCustomerGender == null) {
        break missingId;
      }

      id = R.id.et_customer_name;
      SecureInputView etCustomerName = (SecureInputView) ViewBindings.findChildViewById(rootView, id);
      if (etCustomerName == null) {
        break missingId;
      }

      id = R.id.et_local_address;
      SecureInputView etLocalAddress = (SecureInputView) ViewBindings.findChildViewById(rootView, id);
      if (etLocalAddress == null) {
        break missingId;
      }

      id = R.id.et_permanent_address;
      SecureInputView etPermanentAddress = (SecureInputView) ViewBindings.findChildViewById(rootView, id);
      if (etPermanentAddress == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      ConstraintLayout linearLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.ll_know_more_container;
      LinearLayout llKnowMoreContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llKnowMoreContainer == null) {
        break missingId;
      }

      id = R.id.parentCardView;
      CardView parentCardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (parentCardView == null) {
        break missingId;
      }

      id = R.id.rb_local_address;
      RadioButton rbLocalAddress = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbLocalAddress == null) {
        break missingId;
      }

      id = R.id.rb_permanent_address;
      RadioButton rbPermanentAddress = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbPermanentAddress == null) {
        break missingId;
      }

      id = R.id.rg_address;
      RadioGroup rgAddress = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (rgAddress == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      ScrollView scrollContainer = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.til_customer_gender;
      TextInputLayout tilCustomerGender = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilCustomerGender == null) {
        break missingId;
      }

      id = R.id.til_customer_name;
      TextInputLayout tilCustomerName = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilCustomerName == null) {
        break missingId;
      }

      id = R.id.til_local_add;
      TextInputLayout tilLocalAdd = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilLocalAdd == null) {
        break missingId;
      }

      id = R.id.til_permanent_add;
      TextInputLayout tilPermanentAdd = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilPermanentAdd == null) {
        break missingId;
      }

      id = R.id.ttv_apy_know_more;
      TextView ttvApyKnowMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ttvApyKnowMore == null) {
        break missingId;
      }

      id = R.id.ttv_apy_label_know_more;
      TextView ttvApyLabelKnowMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ttvApyLabelKnowMore == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout, or this cast throws ClassCastException even
      // though every child was found.
      return new FragApbApyUserDetailBinding((RelativeLayout) rootView, btnSubmit, cbConsent,
          etCustomerGender, etCustomerName, etLocalAddress, etPermanentAddress, linearLayout2,
          llKnowMoreContainer, parentCardView, rbLocalAddress, rbPermanentAddress, rgAddress,
          scrollContainer, textView4, tilCustomerGender, tilCustomerName, tilLocalAdd,
          tilPermanentAdd, ttvApyKnowMore, ttvApyLabelKnowMore);
    }
    // Only the first missing id in lookup order is reported. For example, if btnSubmit and
    // cbConsent are found but et_customer_gender is absent, id equals R.id.et_customer_gender, and
    // getResourceName returns its full package:id/name form, which goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, and the ids after the failed one are
    // never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
