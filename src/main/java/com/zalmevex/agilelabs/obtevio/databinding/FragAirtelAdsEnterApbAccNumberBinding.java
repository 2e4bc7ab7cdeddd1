/*
 * Gives typed access to the views of an account number entry layout with a ConstraintLayout root:
 * an input field inside a TextInputLayout, helper and title texts, a submit button, three
 * guidelines, a LinearLayout and an included toolbar. inflate builds the layout and passes its
 * root to bind, which resolves ten children by id, wraps the toolbar in its own binding, and
 * reuses the root as containerLayout. Several ids are the same constants the show tnc view binding
 * looks up, so both layouts must declare them.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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

public final class FragAirtelAdsEnterApbAccNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TondoTypefaceTextInputEditText accountNumberInput;

  /**
   * Same object as the root returned by getRoot; bind assigns it by casting rootView, never by
   * lookup.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final Guideline firstGuideline;

  @NonNull
  public final TondoTypefaceTextView helperText;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final Guideline secondGuideline;

  @NonNull
  public final TondoTypefaceButton submitButton;

  @NonNull
  public final TondoTypefaceTextView titleText;

  @NonNull
  public final Guideline thirdGuideline;

  /**
   * A nested binding rather than a view: its own children are resolved when bind builds it from
   * the view found under the toolbar id.
   */
  @NonNull
  public final AirtelAdsToolBarViewBinding toolbar;

  /**
   * Arguments are positional; the three Guideline and two TondoTypefaceTextView parameters could
   * be swapped at the call without a compile error.
   */
  private FragAirtelAdsEnterApbAccNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull TondoTypefaceTextInputEditText accountNumberInput,
      @NonNull ConstraintLayout containerLayout, @NonNull LinearLayout contentLayout,
      @NonNull Guideline firstGuideline, @NonNull TondoTypefaceTextView helperText,
      @NonNull TextInputLayout inputLayout, @NonNull Guideline secondGuideline,
      @NonNull TondoTypefaceButton submitButton, @NonNull TondoTypefaceTextView titleText,
      @NonNull Guideline thirdGuideline, @NonNull AirtelAdsToolBarViewBinding toolbar) {
    this.rootView = rootView;
    this.accountNumberInput = accountNumberInput;
    this.containerLayout = containerLayout;
    this.contentLayout = contentLayout;
    this.firstGuideline = firstGuideline;
    this.helperText = helperText;
    this.inputLayout = inputLayout;
    this.secondGuideline = secondGuideline;
    this.submitButton = submitButton;
    this.titleText = titleText;
    this.thirdGuideline = thirdGuideline;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAirtelAdsEnterApbAccNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout params only; attachment, if requested, is done afterwards by
    // addView so bind runs on the inflated root.
    View root = inflater.inflate(R.layout.frag_airtel_ads_enter_apb_acc_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAirtelAdsEnterApbAccNumberBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    // Lookup order sets which missing view is reported when several are absent: with both
    // helperText and inputLayout gone, the message names helperText because it is checked second.
    missingId: {
      id = R.id.frag_airtel_ads_enter_apb_acc_number_submitButton;
      TondoTypefaceButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.helperText;
      TondoTypefaceTextView helperText = ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      id = R.id.accountNumberInput;
      TondoTypefaceTextInputEditText accountNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberInput == null) {
        break missingId;
      }

      id = R.id.frag_airtel_ads_show_tnc_view_toolbar;
      // The toolbar is found as a plain View because only its presence is checked here; the next
      // line hands it to the toolbar binding's bind before the remaining lookups run.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      AirtelAdsToolBarViewBinding binding_toolbar = AirtelAdsToolBarViewBinding.bind(toolbar);

      // This id, the toolbar id, the title id and the first guideline id carry the show tnc view
      // prefix and are the same R.id constants that binding uses, so both layouts must keep views
      // with them.
      id = R.id.frag_airtel_ads_show_tnc_view_contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.frag_airtel_ads_show_tnc_view_titleText;
      TondoTypefaceTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.frag_airtel_ads_show_tnc_view_firstGuideline;
      Guideline firstGuideline = ViewBindings.findChildViewById(rootView, id);
      if (firstGuideline == null) {
        break missingId;
      }

      id = R.id.secondGuideline;
      Guideline secondGuideline = ViewBindings.findChildViewById(rootView, id);
      if (secondGuideline == null) {
        break missingId;
      }

      id = R.id.thirdGuideline;
      Guideline thirdGuideline = ViewBindings.findChildViewById(rootView, id);
      if (thirdGuideline == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // No lookup: the root itself fills this field, so it can never trigger the missing-view
      // error.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      return new FragAirtelAdsEnterApbAccNumberBinding((ConstraintLayout) rootView,
          accountNumberInput, containerLayout, contentLayout, firstGuideline, helperText,
          inputLayout, secondGuideline, submitButton, titleText, thirdGuideline, binding_toolbar);
    }
    // Example: if inputLayout, the last lookup, is absent, id holds R.id.inputLayout and the
    // exception message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
