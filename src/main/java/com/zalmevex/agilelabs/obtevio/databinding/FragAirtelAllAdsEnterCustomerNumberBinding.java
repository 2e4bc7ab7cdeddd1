/*
 * Gives typed access to the views of a number entry layout with a ConstraintLayout root: an input
 * field in a TextInputLayout, two guidelines, an icon, a divider, two custom text views and a
 * submit button. inflate builds the layout and passes its root to bind; bind resolves all nine
 * children by id before the private constructor stores them, so a returned instance is always
 * complete.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.utils.customview.TondoTypefaceButton;
import com.zalmevex.agilelabs.obtevio.utils.customview.TondoTypefaceTextInputEditText;
import com.zalmevex.agilelabs.obtevio.utils.customview.TondoTypefaceTextView;
import com.google.android.material.textfield.TextInputLayout;

public final class FragAirtelAllAdsEnterCustomerNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TondoTypefaceTextInputEditText customerNumberInput;

  /**
   * Typed as plain View, so whatever class the layout uses for this id is accepted.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final Guideline firstGuideline;

  @NonNull
  public final TondoTypefaceTextView firstText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextInputLayout inputLayout;

  /**
   * Bound to this layout's guideline id, the same R.id constant the promotion card binding looks
   * up for its guideline.
   */
  @NonNull
  public final Guideline secondGuideline;

  @NonNull
  public final TondoTypefaceTextView secondText;

  @NonNull
  public final TondoTypefaceButton submitButton;

  /**
   * Positional; the two Guideline and two TondoTypefaceTextView parameters could be swapped at the
   * call without a compile error.
   */
  private FragAirtelAllAdsEnterCustomerNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull TondoTypefaceTextInputEditText customerNumberInput, @NonNull View dividerView,
      @NonNull Guideline firstGuideline, @NonNull TondoTypefaceTextView firstText,
      @NonNull ImageView iconImage, @NonNull TextInputLayout inputLayout,
      @NonNull Guideline secondGuideline, @NonNull TondoTypefaceTextView secondText,
      @NonNull TondoTypefaceButton submitButton) {
    this.rootView = rootView;
    this.customerNumberInput = customerNumberInput;
    this.dividerView = dividerView;
    this.firstGuideline = firstGuideline;
    this.firstText = firstText;
    this.iconImage = iconImage;
    this.inputLayout = inputLayout;
    this.secondGuideline = secondGuideline;
    this.secondText = secondText;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAirtelAllAdsEnterCustomerNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation; the parent only shapes layout params and addView
    // attaches afterwards when requested.
    View root = inflater.inflate(R.layout.frag_airtel_all_ads_enter_customer_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAirtelAllAdsEnterCustomerNumberBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    // Each break lands on the error code below with id naming the failed lookup; the binding is
    // only built when no lookup broke out.
    missingId: {
      id = R.id.submitButton;
      TondoTypefaceButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.customerNumberInput;
      // A view with this id but another class throws ClassCastException here instead of the
      // missing-view error.
      TondoTypefaceTextInputEditText customerNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (customerNumberInput == null) {
        break missingId;
      }

      id = R.id.firstGuideline;
      Guideline firstGuideline = ViewBindings.findChildViewById(rootView, id);
      if (firstGuideline == null) {
        break missingId;
      }

      id = R.id.frag_airtel_all_ads_enter_customer_number_guideline;
      Guideline secondGuideline = ViewBindings.findChildViewById(rootView, id);
      if (secondGuideline == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.dividerView;
      // Plain View lookup, so only absence, never the class, can fail here.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.frag_airtel_all_ads_enter_customer_number_inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.frag_airtel_all_ads_enter_customer_number_firstText;
      TondoTypefaceTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.frag_airtel_all_ads_enter_customer_number_secondText;
      TondoTypefaceTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a ConstraintLayout throws ClassCastException
      // after every child was found.
      return new FragAirtelAllAdsEnterCustomerNumberBinding((ConstraintLayout) rootView,
          customerNumberInput, dividerView, firstGuideline, firstText, iconImage, inputLayout,
          secondGuideline, secondText, submitButton);
    }
    // Example: with only the secondText view absent, all earlier lookups pass, id holds that
    // view's id, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
