/*
 * Binds the frag_my_profile_income_update layout, whose root is a CardView, to thirteen typed
 * child references, among them two SpinnerView fields and a CheckBox. Callers get an instance from
 * either inflate overload or from bind on an existing view; every path ends in bind, which looks
 * up each id in a fixed order and builds the binding only when every view exists. A missing view
 * aborts with a NullPointerException that carries that view's resource name, so no field on a
 * returned instance is null.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.SpinnerView;

public final class FragMyProfileIncomeUpdateBinding implements ViewBinding {
  /**
   * Typed as CardView because bind casts the given root to that class; getRoot hands it back with
   * the same narrow type.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Public fields are final and set only by the private constructor, from lookups that bind has
   * checked for null.
   */
  @NonNull
  public final AppCompatButton btnIncomeUpdate;

  @NonNull
  public final AppCompatButton btnNoEditTotalIncome;

  @NonNull
  public final CheckBox checkboxIncomeDeclaration;

  @NonNull
  public final ImageView imgEditTotalIncome;

  @NonNull
  public final LinearLayoutCompat llMyProfileEditTotalIncome;

  @NonNull
  public final LinearLayoutCompat llMyProfileTotalIncome;

  @NonNull
  public final LinearLayoutCompat llOnboardKuapanDeclaration;

  @NonNull
  public final RelativeLayout rrMyProfileTotalIncome;

  /**
   * Found and type-checked by bind like any other child; this class gives it no special handling.
   */
  @NonNull
  public final SpinnerView spinnerMyProfileAgricultureIncome;

  @NonNull
  public final SpinnerView spinnerMyProfileNonAgricultureIncome;

  @NonNull
  public final AppCompatTextView tvMyProfileIncome;

  @NonNull
  public final AppCompatTextView tvMyProfileIncomeTxt;

  @NonNull
  public final AppCompatTextView tvOnboardKuapanDeclaration;

  /**
   * Private so construction goes through bind, which guarantees all thirteen arguments exist; this
   * constructor just stores them.
   */
  private FragMyProfileIncomeUpdateBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnIncomeUpdate, @NonNull AppCompatButton btnNoEditTotalIncome,
      @NonNull CheckBox checkboxIncomeDeclaration, @NonNull ImageView imgEditTotalIncome,
      @NonNull LinearLayoutCompat llMyProfileEditTotalIncome,
      @NonNull LinearLayoutCompat llMyProfileTotalIncome,
      @NonNull LinearLayoutCompat llOnboardKuapanDeclaration,
      @NonNull RelativeLayout rrMyProfileTotalIncome,
      @NonNull SpinnerView spinnerMyProfileAgricultureIncome,
      @NonNull SpinnerView spinnerMyProfileNonAgricultureIncome,
      @NonNull AppCompatTextView tvMyProfileIncome, @NonNull AppCompatTextView tvMyProfileIncomeTxt,
      @NonNull AppCompatTextView tvOnboardKuapanDeclaration) {
    this.rootView = rootView;
    this.btnIncomeUpdate = btnIncomeUpdate;
    this.btnNoEditTotalIncome = btnNoEditTotalIncome;
    this.checkboxIncomeDeclaration = checkboxIncomeDeclaration;
    this.imgEditTotalIncome = imgEditTotalIncome;
    this.llMyProfileEditTotalIncome = llMyProfileEditTotalIncome;
    this.llMyProfileTotalIncome = llMyProfileTotalIncome;
    this.llOnboardKuapanDeclaration = llOnboardKuapanDeclaration;
    this.rrMyProfileTotalIncome = rrMyProfileTotalIncome;
    this.spinnerMyProfileAgricultureIncome = spinnerMyProfileAgricultureIncome;
    this.spinnerMyProfileNonAgricultureIncome = spinnerMyProfileNonAgricultureIncome;
    this.tvMyProfileIncome = tvMyProfileIncome;
    this.tvMyProfileIncomeTxt = tvMyProfileIncomeTxt;
    this.tvOnboardKuapanDeclaration = tvOnboardKuapanDeclaration;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMyProfileIncomeUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root has no parent layout params and is not attached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMyProfileIncomeUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that root stays the CardView rather than parent, then
    // attaches by hand if asked.
    View root = inflater.inflate(R.layout.frag_my_profile_income_update, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMyProfileIncomeUpdateBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that, after a break, it still holds the id of the view
    // that was not found.
    int id;
    // Each null check below breaks out of this block to the throw, and the return is reached only
    // when all thirteen lookups succeed.
    missingId: {
      // id is set before each lookup, so a failure reports this exact view. Order matters: if
      // ll_onboard_kuapan_declaration and tv_my_profile_income are both missing, only
      // ll_onboard_kuapan_declaration is named, because its check runs first.
      id = R.id.btn_income_update;
      AppCompatButton btnIncomeUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnIncomeUpdate == null) {
        break missingId;
      }

      id = R.id.btn_no_edit_total_income;
      AppCompatButton btnNoEditTotalIncome = ViewBindings.findChildViewById(rootView, id);
      if (btnNoEditTotalIncome == null) {
        break missingId;
      }

      id = R.id.checkbox_income_declaration;
      CheckBox checkboxIncomeDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (checkboxIncomeDeclaration == null) {
        break missingId;
      }

      id = R.id.img_edit_total_income;
      ImageView imgEditTotalIncome = ViewBindings.findChildViewById(rootView, id);
      if (imgEditTotalIncome == null) {
        break missingId;
      }

      id = R.id.ll_my_profile_edit_total_income;
      LinearLayoutCompat llMyProfileEditTotalIncome = ViewBindings.findChildViewById(rootView, id);
      if (llMyProfileEditTotalIncome == null) {
        break missingId;
      }

      id = R.id.ll_my_profile_total_income;
      LinearLayoutCompat llMyProfileTotalIncome = ViewBindings.findChildViewById(rootView, id);
      if (llMyProfileTotalIncome == null) {
        break missingId;
      }

      id = R.id.ll_onboard_kuapan_declaration;
      LinearLayoutCompat llOnboardKuapanDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (llOnboardKuapanDeclaration == null) {
        break missingId;
      }

      id = R.id.rr_my_profile_total_income;
      RelativeLayout rrMyProfileTotalIncome = ViewBindings.findChildViewById(rootView, id);
      if (rrMyProfileTotalIncome == null) {
        break missingId;
      }

      id = R.id.spinner_my_profile_agriculture_income;
      // The lookup's result is cast to SpinnerView, so a view with this id but a different class
      // throws ClassCastException instead of yielding null.
      SpinnerView spinnerMyProfileAgricultureIncome = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMyProfileAgricultureIncome == null) {
        break missingId;
      }

      id = R.id.spinner_my_profile_non_agriculture_income;
      SpinnerView spinnerMyProfileNonAgricultureIncome = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMyProfileNonAgricultureIncome == null) {
        break missingId;
      }

      id = R.id.tv_my_profile_income;
      AppCompatTextView tvMyProfileIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvMyProfileIncome == null) {
        break missingId;
      }

      id = R.id.tv_my_profile_income_txt;
      AppCompatTextView tvMyProfileIncomeTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvMyProfileIncomeTxt == null) {
        break missingId;
      }

      id = R.id.tv_onboard_kuapan_declaration;
      AppCompatTextView tvOnboardKuapanDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardKuapanDeclaration == null) {
        break missingId;
      }

      // The root is cast only after every child lookup has passed, so a root that is not a
      // CardView fails here with ClassCastException.
      return new FragMyProfileIncomeUpdateBinding((CardView) rootView, btnIncomeUpdate,
          btnNoEditTotalIncome, checkboxIncomeDeclaration, imgEditTotalIncome,
          llMyProfileEditTotalIncome, llMyProfileTotalIncome, llOnboardKuapanDeclaration,
          rrMyProfileTotalIncome, spinnerMyProfileAgricultureIncome,
          spinnerMyProfileNonAgricultureIncome, tvMyProfileIncome, tvMyProfileIncomeTxt,
          tvOnboardKuapanDeclaration);
    }
    // getResourceName gives the package:type/entry form of the id, which makes the message point
    // to the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
