/*
 * Binds the fragment_submit_application layout's thirteen id'd views, mostly AppCompat widgets, to
 * final typed fields. Callers use inflate, which builds the tree and forwards the root to bind, or
 * call bind on an existing tree. bind resolves each id under the root and passes the views with
 * the root to the private constructor, so a binding is fixed to one tree once built. bind never
 * yields a partial binding: the first missing id ends it with a NullPointerException naming that
 * id.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class FragmentSubmitApplicationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, as is topView, so anything beyond View methods needs a cast by the
   * caller.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final AppCompatButton btnAadharPay;

  @NonNull
  public final AppCompatButton btnHome;

  @NonNull
  public final AppCompatImageView imgSuccess;

  @NonNull
  public final AppCompatTextView lblCongrats;

  @NonNull
  public final AppCompatTextView lblOnboardedSuccess;

  @NonNull
  public final View topView;

  @NonNull
  public final AppCompatTextView txtDailyLimit;

  @NonNull
  public final AppCompatTextView txtMerchantName;

  @NonNull
  public final AppCompatTextView txtShopCategory;

  @NonNull
  public final AppCompatTextView txtShopName;

  @NonNull
  public final AppCompatTextView txtYearlyLimit;

  @NonNull
  public final LinearLayoutCompat viewDetails;

  /**
   * Only bind calls this, after all thirteen lookups succeed. Because two Views, two buttons and
   * seven text views share types, argument order alone decides which field gets which view.
   */
  private FragmentSubmitApplicationBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomView, @NonNull AppCompatButton btnAadharPay,
      @NonNull AppCompatButton btnHome, @NonNull AppCompatImageView imgSuccess,
      @NonNull AppCompatTextView lblCongrats, @NonNull AppCompatTextView lblOnboardedSuccess,
      @NonNull View topView, @NonNull AppCompatTextView txtDailyLimit,
      @NonNull AppCompatTextView txtMerchantName, @NonNull AppCompatTextView txtShopCategory,
      @NonNull AppCompatTextView txtShopName, @NonNull AppCompatTextView txtYearlyLimit,
      @NonNull LinearLayoutCompat viewDetails) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.btnAadharPay = btnAadharPay;
    this.btnHome = btnHome;
    this.imgSuccess = imgSuccess;
    this.lblCongrats = lblCongrats;
    this.lblOnboardedSuccess = lblOnboardedSuccess;
    this.topView = topView;
    this.txtDailyLimit = txtDailyLimit;
    this.txtMerchantName = txtMerchantName;
    this.txtShopCategory = txtShopCategory;
    this.txtShopName = txtShopName;
    this.txtYearlyLimit = txtYearlyLimit;
    this.viewDetails = viewDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the root's layout_
   * attributes give no layout params.
   */
  @NonNull
  public static FragmentSubmitApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubmitApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the root and not the parent, while a given
    // parent still shapes the layout params. When attachToParent is true the root is added here,
    // and parent must not be null.
    View root = inflater.inflate(R.layout.fragment_submit_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView is cast to ConstraintLayout when the binding is built, so a root of another type
   * fails with ClassCastException after all lookups pass.
   */
  @NonNull
  public static FragmentSubmitApplicationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    // The block can end only by the return at its bottom or a break, so reaching the lines after
    // it means a lookup came back null and id still holds that lookup's id.
    missingId: {
      id = R.id.bottomView;
      // Returns null when nothing under rootView has this id; the result is cast to the declared
      // type, so an id on a view of another class throws ClassCastException.
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btnAadharPay;
      AppCompatButton btnAadharPay = ViewBindings.findChildViewById(rootView, id);
      if (btnAadharPay == null) {
        break missingId;
      }

      id = R.id.btnHome;
      AppCompatButton btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.imgSuccess;
      AppCompatImageView imgSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imgSuccess == null) {
        break missingId;
      }

      id = R.id.lblCongrats;
      AppCompatTextView lblCongrats = ViewBindings.findChildViewById(rootView, id);
      if (lblCongrats == null) {
        break missingId;
      }

      id = R.id.lblOnboardedSuccess;
      AppCompatTextView lblOnboardedSuccess = ViewBindings.findChildViewById(rootView, id);
      if (lblOnboardedSuccess == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.txtDailyLimit;
      AppCompatTextView txtDailyLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtDailyLimit == null) {
        break missingId;
      }

      id = R.id.txtMerchantName;
      AppCompatTextView txtMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (txtMerchantName == null) {
        break missingId;
      }

      id = R.id.txtShopCategory;
      AppCompatTextView txtShopCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtShopCategory == null) {
        break missingId;
      }

      id = R.id.txtShopName;
      AppCompatTextView txtShopName = ViewBindings.findChildViewById(rootView, id);
      if (txtShopName == null) {
        break missingId;
      }

      id = R.id.txtYearlyLimit;
      AppCompatTextView txtYearlyLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtYearlyLimit == null) {
        break missingId;
      }

      id = R.id.viewDetails;
      LinearLayoutCompat viewDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewDetails == null) {
        break missingId;
      }

      return new FragmentSubmitApplicationBinding((ConstraintLayout) rootView, bottomView,
          btnAadharPay, btnHome, imgSuccess, lblCongrats, lblOnboardedSuccess, topView,
          txtDailyLimit, txtMerchantName, txtShopCategory, txtShopName, txtYearlyLimit, viewDetails);
    }
    // Example: if bottomView, btnAadharPay and btnHome resolve but imgSuccess does not, id is
    // R.id.imgSuccess and the message carries its full resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
