/*
 * Binds the fragment_search_ifsc layout: a ConstraintLayout root with four RelativeLayout
 * containers, four AppCompatSpinner fields, a next button and two RegulerTextView fields. inflate
 * builds the view tree and defers to bind, which resolves the eleven ids in a fixed order and
 * constructs the binding only when all are present. Afterwards the object just holds the
 * references and keeps no other state.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.customview.RegulerTextView;

public final class FragmentSearchIfscBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  /**
   * The ll* fields are RelativeLayout containers, whatever the prefix suggests.
   */
  @NonNull
  public final RelativeLayout llBank;

  @NonNull
  public final RelativeLayout llBranch;

  @NonNull
  public final RelativeLayout llCity;

  @NonNull
  public final RelativeLayout llState;

  /**
   * No adapter or selection is set on any spinner here, so each starts with whatever the layout
   * defines.
   */
  @NonNull
  public final AppCompatSpinner spinnerBank;

  @NonNull
  public final AppCompatSpinner spinnerBranch;

  @NonNull
  public final AppCompatSpinner spinnerCity;

  @NonNull
  public final AppCompatSpinner spinnerState;

  /**
   * RegulerTextView comes from a separate core package; if the tv_ifsc view had another class, the
   * assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final RegulerTextView tvIfsc;

  @NonNull
  public final RegulerTextView tvSearch;

  /**
   * Reached only from bind, once all eleven views are found.
   */
  private FragmentSearchIfscBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull RelativeLayout llBank,
      @NonNull RelativeLayout llBranch, @NonNull RelativeLayout llCity,
      @NonNull RelativeLayout llState, @NonNull AppCompatSpinner spinnerBank,
      @NonNull AppCompatSpinner spinnerBranch, @NonNull AppCompatSpinner spinnerCity,
      @NonNull AppCompatSpinner spinnerState, @NonNull RegulerTextView tvIfsc,
      @NonNull RegulerTextView tvSearch) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.llBank = llBank;
    this.llBranch = llBranch;
    this.llCity = llCity;
    this.llState = llState;
    this.spinnerBank = spinnerBank;
    this.spinnerBranch = spinnerBranch;
    this.spinnerCity = spinnerCity;
    this.spinnerState = spinnerState;
    this.tvIfsc = tvIfsc;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attaching.
   */
  @NonNull
  public static FragmentSearchIfscBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is fixed at false so inflate returns the new root for bind. When attachToParent
   * is true the root is added with addView, which needs parent to be non-null.
   */
  @NonNull
  public static FragmentSearchIfscBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_ifsc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent id, checked from btn_next to tv_search in
   * the order below; a layout missing both ll_city and spinner_bank reports ll_city.
   */
  @NonNull
  public static FragmentSearchIfscBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    // A failed lookup breaks out here with id holding its value; falling through to the return is
    // the only way out without an exception.
    missingId: {
      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.ll_bank;
      RelativeLayout llBank = ViewBindings.findChildViewById(rootView, id);
      if (llBank == null) {
        break missingId;
      }

      id = R.id.ll_branch;
      RelativeLayout llBranch = ViewBindings.findChildViewById(rootView, id);
      if (llBranch == null) {
        break missingId;
      }

      id = R.id.ll_city;
      RelativeLayout llCity = ViewBindings.findChildViewById(rootView, id);
      if (llCity == null) {
        break missingId;
      }

      id = R.id.ll_state;
      RelativeLayout llState = ViewBindings.findChildViewById(rootView, id);
      if (llState == null) {
        break missingId;
      }

      id = R.id.spinner_bank;
      AppCompatSpinner spinnerBank = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBank == null) {
        break missingId;
      }

      id = R.id.spinner_branch;
      AppCompatSpinner spinnerBranch = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBranch == null) {
        break missingId;
      }

      id = R.id.spinner_city;
      AppCompatSpinner spinnerCity = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCity == null) {
        break missingId;
      }

      id = R.id.spinner_state;
      AppCompatSpinner spinnerState = ViewBindings.findChildViewById(rootView, id);
      if (spinnerState == null) {
        break missingId;
      }

      id = R.id.tv_ifsc;
      RegulerTextView tvIfsc = ViewBindings.findChildViewById(rootView, id);
      if (tvIfsc == null) {
        break missingId;
      }

      id = R.id.tv_search;
      RegulerTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentSearchIfscBinding((ConstraintLayout) rootView, btnNext, llBank, llBranch,
          llCity, llState, spinnerBank, spinnerBranch, spinnerCity, spinnerState, tvIfsc, tvSearch);
    }
    // Gives the package:id/name form, for example a string ending in id/spinner_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
