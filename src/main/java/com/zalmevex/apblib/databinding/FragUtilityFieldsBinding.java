/*
 * Wraps the inflated utility-fields form layout and gives typed access to each of its 33 named
 * child views through final public fields. Callers obtain an instance either from a LayoutInflater
 * via inflate, or from an already inflated view via bind. Both paths end in bind, which resolves
 * every required id under the root and fails fast if any is absent. Once built, the binding holds
 * fixed references to the same view objects that live in the hierarchy, so changes made through
 * the fields show up on screen.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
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
import com.zalmevex.apblib.view.SpinnerView;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds only references found by bind; it has no public constructor, so each instance is created
 * through bind, whether directly or by way of inflate.
 */
public final class FragUtilityFieldsBinding implements ViewBinding {
  /**
   * The root of the layout; it is returned by getRoot and is not itself one of the looked-up
   * children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnUtilityFieldsFetchBill;

  @NonNull
  public final CardView cardUtilityHome;

  @NonNull
  public final SecureInputView etUtilityFieldsAmount;

  @NonNull
  public final AutoCompleteTextView etUtilityNumber;

  /**
   * The five reference inputs run parallel to inputLayoutUtilityRef1 to 5 and spinnerRef1 to 5,
   * with the same index naming all three views of one reference slot.
   */
  @NonNull
  public final SecureInputView etUtilityRef1;

  @NonNull
  public final SecureInputView etUtilityRef2;

  @NonNull
  public final SecureInputView etUtilityRef3;

  @NonNull
  public final SecureInputView etUtilityRef4;

  @NonNull
  public final SecureInputView etUtilityRef5;

  @NonNull
  public final ImageView imgUtilityBbpsFields;

  /**
   * Each TextInputLayout field pairs by name with an input field, for example
   * inputLayoutUtilityNumber with etUtilityNumber; the pairing comes only from the layout file and
   * is not checked here.
   */
  @NonNull
  public final TextInputLayout inputLayoutUtilityFieldsAmount;

  @NonNull
  public final TextInputLayout inputLayoutUtilityNumber;

  @NonNull
  public final TextInputLayout inputLayoutUtilityRef1;

  @NonNull
  public final TextInputLayout inputLayoutUtilityRef2;

  @NonNull
  public final TextInputLayout inputLayoutUtilityRef3;

  @NonNull
  public final TextInputLayout inputLayoutUtilityRef4;

  @NonNull
  public final TextInputLayout inputLayoutUtilityRef5;

  @NonNull
  public final LinearLayout llUtilityFieldsConvenience;

  @NonNull
  public final LinearLayout llUtilityTabFields;

  @NonNull
  public final RelativeLayout rrUtilityFieldsAmount;

  /**
   * spinnerBase and spinnerBiller have no numbered counterpart, unlike spinnerRef1 to 5.
   */
  @NonNull
  public final SpinnerView spinnerBase;

  @NonNull
  public final SpinnerView spinnerBiller;

  @NonNull
  public final SpinnerView spinnerRef1;

  @NonNull
  public final SpinnerView spinnerRef2;

  @NonNull
  public final SpinnerView spinnerRef3;

  @NonNull
  public final SpinnerView spinnerRef4;

  @NonNull
  public final SpinnerView spinnerRef5;

  @NonNull
  public final TextView tvBbpsComplaints;

  @NonNull
  public final TextView tvPspclLink;

  @NonNull
  public final TextView tvUtilityFieldsConvenienceAmount;

  @NonNull
  public final TextView tvUtilityFieldsConvenienceText;

  @NonNull
  public final TextView tvUtilityFieldsError;

  /**
   * Private, so every field is guaranteed non-null: only bind calls this, and only after each
   * lookup has succeeded.
   */
  private FragUtilityFieldsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnUtilityFieldsFetchBill, @NonNull CardView cardUtilityHome,
      @NonNull SecureInputView etUtilityFieldsAmount, @NonNull AutoCompleteTextView etUtilityNumber,
      @NonNull SecureInputView etUtilityRef1, @NonNull SecureInputView etUtilityRef2,
      @NonNull SecureInputView etUtilityRef3, @NonNull SecureInputView etUtilityRef4,
      @NonNull SecureInputView etUtilityRef5, @NonNull ImageView imgUtilityBbpsFields,
      @NonNull TextInputLayout inputLayoutUtilityFieldsAmount,
      @NonNull TextInputLayout inputLayoutUtilityNumber,
      @NonNull TextInputLayout inputLayoutUtilityRef1,
      @NonNull TextInputLayout inputLayoutUtilityRef2,
      @NonNull TextInputLayout inputLayoutUtilityRef3,
      @NonNull TextInputLayout inputLayoutUtilityRef4,
      @NonNull TextInputLayout inputLayoutUtilityRef5,
      @NonNull LinearLayout llUtilityFieldsConvenience, @NonNull LinearLayout llUtilityTabFields,
      @NonNull RelativeLayout rrUtilityFieldsAmount, @NonNull SpinnerView spinnerBase,
      @NonNull SpinnerView spinnerBiller, @NonNull SpinnerView spinnerRef1,
      @NonNull SpinnerView spinnerRef2, @NonNull SpinnerView spinnerRef3,
      @NonNull SpinnerView spinnerRef4, @NonNull SpinnerView spinnerRef5,
      @NonNull TextView tvBbpsComplaints, @NonNull TextView tvPspclLink,
      @NonNull TextView tvUtilityFieldsConvenienceAmount,
      @NonNull TextView tvUtilityFieldsConvenienceText, @NonNull TextView tvUtilityFieldsError) {
    this.rootView = rootView;
    this.btnUtilityFieldsFetchBill = btnUtilityFieldsFetchBill;
    this.cardUtilityHome = cardUtilityHome;
    this.etUtilityFieldsAmount = etUtilityFieldsAmount;
    this.etUtilityNumber = etUtilityNumber;
    this.etUtilityRef1 = etUtilityRef1;
    this.etUtilityRef2 = etUtilityRef2;
    this.etUtilityRef3 = etUtilityRef3;
    this.etUtilityRef4 = etUtilityRef4;
    this.etUtilityRef5 = etUtilityRef5;
    this.imgUtilityBbpsFields = imgUtilityBbpsFields;
    this.inputLayoutUtilityFieldsAmount = inputLayoutUtilityFieldsAmount;
    this.inputLayoutUtilityNumber = inputLayoutUtilityNumber;
    this.inputLayoutUtilityRef1 = inputLayoutUtilityRef1;
    this.inputLayoutUtilityRef2 = inputLayoutUtilityRef2;
    this.inputLayoutUtilityRef3 = inputLayoutUtilityRef3;
    this.inputLayoutUtilityRef4 = inputLayoutUtilityRef4;
    this.inputLayoutUtilityRef5 = inputLayoutUtilityRef5;
    this.llUtilityFieldsConvenience = llUtilityFieldsConvenience;
    this.llUtilityTabFields = llUtilityTabFields;
    this.rrUtilityFieldsAmount = rrUtilityFieldsAmount;
    this.spinnerBase = spinnerBase;
    this.spinnerBiller = spinnerBiller;
    this.spinnerRef1 = spinnerRef1;
    this.spinnerRef2 = spinnerRef2;
    this.spinnerRef3 = spinnerRef3;
    this.spinnerRef4 = spinnerRef4;
    this.spinnerRef5 = spinnerRef5;
    this.tvBbpsComplaints = tvBbpsComplaints;
    this.tvPspclLink = tvPspclLink;
    this.tvUtilityFieldsConvenienceAmount = tvUtilityFieldsConvenienceAmount;
    this.tvUtilityFieldsConvenienceText = tvUtilityFieldsConvenienceText;
    this.tvUtilityFieldsError = tvUtilityFieldsError;
  }

  /**
   * Returns the same LinearLayout passed to bind, typically used as the fragment's or activity's
   * content view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no layout params from a container and the caller
   * must attach it.
   */
  @NonNull
  public static FragUtilityFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because a true flag leads to
   * parent.addView.
   */
  @NonNull
  public static FragUtilityFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because LayoutInflater returns the parent rather than the
    // inflated root when it attaches, and bind needs the root; parent is still passed so the
    // root's layout params are generated for that container.
    View root = inflater.inflate(R.layout.frag_utility_fields, parent, false);
    // Adding the view manually after inflation gives the same hierarchy as attaching during
    // inflation while keeping a reference to the root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view makes bind throw, so a layout that lost an id fails here at inflation time
    // rather than later on first use.
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root of this layout; the final cast throws
   * ClassCastException for any other root type even when every child is found.
   */
  @NonNull
  public static FragUtilityFieldsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    // Each failed lookup jumps past the return to the code after this block, with id still holding
    // the id that was not found; reaching the return means all 33 lookups succeeded.
    missingId: {
      // Setting id before each lookup is what lets the code after the block name the failing view;
      // if this assignment were dropped, a miss would report the previous view's id instead.
      id = R.id.btn_utility_fields_fetch_bill;
      // findChildViewById looks among the descendants of rootView, not at rootView itself, and
      // returns null when nothing matches; the result is cast to the declared type without a
      // check.
      Button btnUtilityFieldsFetchBill = ViewBindings.findChildViewById(rootView, id);
      if (btnUtilityFieldsFetchBill == null) {
        break missingId;
      }

      id = R.id.card_utility_home;
      CardView cardUtilityHome = ViewBindings.findChildViewById(rootView, id);
      if (cardUtilityHome == null) {
        break missingId;
      }

      id = R.id.et_utility_fields_amount;
      SecureInputView etUtilityFieldsAmount = ViewBindings.findChildViewById(rootView, id);
      if (etUtilityFieldsAmount == null) {
        break missingId;
      }

      id = R.id.et_utility_number;
      AutoCompleteTextView etUtilityNumber = ViewBindings.findChildViewById(rootView, id);
      if (etUtilityNumber == null) {
        break missingId;
      }

      id = R.id.et_utility_ref1;
      SecureInputView etUtilityRef1 = ViewBindings.findChildViewById(rootView, id);
      if (etUtilityRef1 == null) {
        break missingId;
      }

      id = R.id.et_utility_ref2;
      SecureInputView etUtilityRef2 = ViewBindings.findChildViewById(rootView, id);
      if (etUtilityRef2 == null) {
        break missingId;
      }

      id = R.id.et_utility_ref3;
      SecureInputView etUtilityRef3 = ViewBindings.findChildViewById(rootView, id);
      if (etUtilityRef3 == null) {
        break missingId;
      }

      id = R.id.et_utility_ref4;
      SecureInputView etUtilityRef4 = ViewBindings.findChildViewById(rootView, id);
      if (etUtilityRef4 == null) {
        break missingId;
      }

      id = R.id.et_utility_ref5;
      SecureInputView etUtilityRef5 = ViewBindings.findChildViewById(rootView, id);
      if (etUtilityRef5 == null) {
        break missingId;
      }

      id = R.id.img_utility_bbps_fields;
      ImageView imgUtilityBbpsFields = ViewBindings.findChildViewById(rootView, id);
      if (imgUtilityBbpsFields == null) {
        break missingId;
      }

      id = R.id.input_layout_utility_fields_amount;
      TextInputLayout inputLayoutUtilityFieldsAmount = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutUtilityFieldsAmount == null) {
        break missingId;
      }

      id = R.id.input_layout_utility_number;
      TextInputLayout inputLayoutUtilityNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutUtilityNumber == null) {
        break missingId;
      }

      id = R.id.input_layout_utility_ref1;
      TextInputLayout inputLayoutUtilityRef1 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutUtilityRef1 == null) {
        break missingId;
      }

      id = R.id.input_layout_utility_ref2;
      TextInputLayout inputLayoutUtilityRef2 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutUtilityRef2 == null) {
        break missingId;
      }

      id = R.id.input_layout_utility_ref3;
      TextInputLayout inputLayoutUtilityRef3 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutUtilityRef3 == null) {
        break missingId;
      }

      id = R.id.input_layout_utility_ref4;
      TextInputLayout inputLayoutUtilityRef4 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutUtilityRef4 == null) {
        break missingId;
      }

      id = R.id.input_layout_utility_ref5;
      TextInputLayout inputLayoutUtilityRef5 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutUtilityRef5 == null) {
        break missingId;
      }

      id = R.id.ll_utility_fields_convenience;
      LinearLayout llUtilityFieldsConvenience = ViewBindings.findChildViewById(rootView, id);
      if (llUtilityFieldsConvenience == null) {
        break missingId;
      }

      id = R.id.ll_utility_tab_fields;
      LinearLayout llUtilityTabFields = ViewBindings.findChildViewById(rootView, id);
      if (llUtilityTabFields == null) {
        break missingId;
      }

      id = R.id.rr_utility_fields_amount;
      RelativeLayout rrUtilityFieldsAmount = ViewBindings.findChildViewById(rootView, id);
      if (rrUtilityFieldsAmount == null) {
        break missingId;
      }

      id = R.id.spinner_base;
      SpinnerView spinnerBase = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBase == null) {
        break missingId;
      }

      id = R.id.spinner_biller;
      SpinnerView spinnerBiller = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBiller == null) {
        break missingId;
      }

      id = R.id.spinner_ref1;
      SpinnerView spinnerRef1 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRef1 == null) {
        break missingId;
      }

      id = R.id.spinner_ref2;
      SpinnerView spinnerRef2 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRef2 == null) {
        break missingId;
      }

      id = R.id.spinner_ref3;
      SpinnerView spinnerRef3 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRef3 == null) {
        break missingId;
      }

      id = R.id.spinner_ref4;
      SpinnerView spinnerRef4 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRef4 == null) {
        break missingId;
      }

      id = R.id.spinner_ref5;
      SpinnerView spinnerRef5 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRef5 == null) {
        break missingId;
      }

      id = R.id.tv_bbps_complaints;
      TextView tvBbpsComplaints = ViewBindings.findChildViewById(rootView, id);
      if (tvBbpsComplaints == null) {
        break missingId;
      }

      id = R.id.tv_pspcl_link;
      TextView tvPspclLink = ViewBindings.findChildViewById(rootView, id);
      if (tvPspclLink == null) {
        break missingId;
      }

      // This id has a capital C, unlike the other convenience ids; resource names are
      // case-sensitive, so renaming it in the layout without updating this line makes bind throw.
      id = R.id.tv_utility_fields_Convenience_amount;
      TextView tvUtilityFieldsConvenienceAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvUtilityFieldsConvenienceAmount == null) {
        break missingId;
      }

      id = R.id.tv_utility_fields_convenience_text;
      TextView tvUtilityFieldsConvenienceText = ViewBindings.findChildViewById(rootView, id);
      if (tvUtilityFieldsConvenienceText == null) {
        break missingId;
      }

      id = R.id.tv_utility_fields_error;
      TextView tvUtilityFieldsError = ViewBindings.findChildViewById(rootView, id);
      if (tvUtilityFieldsError == null) {
        break missingId;
      }

      // Reached only when none of the lookups above broke out of the block, so every argument
      // passed here is non-null.
      return new FragUtilityFieldsBinding((LinearLayout) rootView, btnUtilityFieldsFetchBill,
          cardUtilityHome, etUtilityFieldsAmount, etUtilityNumber, etUtilityRef1, etUtilityRef2,
          etUtilityRef3, etUtilityRef4, etUtilityRef5, imgUtilityBbpsFields,
          inputLayoutUtilityFieldsAmount, inputLayoutUtilityNumber, inputLayoutUtilityRef1,
          inputLayoutUtilityRef2, inputLayoutUtilityRef3, inputLayoutUtilityRef4,
          inputLayoutUtilityRef5, llUtilityFieldsConvenience, llUtilityTabFields,
          rrUtilityFieldsAmount, spinnerBase, spinnerBiller, spinnerRef1, spinnerRef2, spinnerRef3,
          spinnerRef4, spinnerRef5, tvBbpsComplaints, tvPspclLink, tvUtilityFieldsConvenienceAmount,
          tvUtilityFieldsConvenienceText, tvUtilityFieldsError);
    }
    // Example: if et_utility_ref3 is missing, the two lookups before it succeeded, id was last set
    // to R.id.et_utility_ref3, and getResourceName turns it into the full package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers of bind and inflate
    // never receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
