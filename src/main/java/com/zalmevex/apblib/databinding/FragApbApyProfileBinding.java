/*
 * Binds the views of the frag_apb_apy_profile layout to typed final fields, so callers reach them
 * without repeated lookups. Callers get an instance through inflate, which inflates the layout and
 * hands its root to bind, or they call bind directly on a root that already exists. bind looks up
 * every required child by ID in a fixed order. It stops at the first one it cannot find and throws
 * with that ID's resource name, so a returned instance never holds a null field. The constructor
 * is private, so bind is the only path that builds an instance.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
 * Instances are immutable: each reference is fixed when bind runs, so a view hierarchy inflated
 * again later needs a new binding rather than reuse of this one.
 */
public final class FragApbApyProfileBinding implements ViewBinding {
  /**
   * Holds the root passed to bind, kept private and exposed through getRoot; bind casts it to
   * RelativeLayout, so a root of any other class fails with ClassCastException before an instance
   * exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is assigned once in the constructor, from a lookup that bind has already
   * checked for null, so callers can use these fields without null checks for as long as they hold
   * the binding.
   */
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final SecureInputView etGuardianDob;

  @NonNull
  public final SecureInputView etGuardianName;

  @NonNull
  public final SecureInputView etNomineeDob;

  @NonNull
  public final SecureInputView etNomineeName;

  @NonNull
  public final SecureInputView etSpouse;

  @NonNull
  public final LinearLayout llFatcaContainer;

  @NonNull
  public final LinearLayout llIncomeTaxContainer;

  @NonNull
  public final LinearLayout llOtherSchemeContainer;

  @NonNull
  public final CardView parentCardView;

  /**
   * The FATCA group keeps both of its answer buttons, while the income tax and other social scheme
   * groups keep only their No button, so any other choice in those two groups can only be read
   * through rgIncomeTax and rgOtherSocialScheme.
   */
  @NonNull
  public final RadioButton rbFatcaNo;

  @NonNull
  public final RadioButton rbFatcaYes;

  @NonNull
  public final RadioButton rbIncomeTaxNo;

  @NonNull
  public final RadioButton rbOtherSocialSchemeNo;

  @NonNull
  public final RadioGroup rgFatca;

  @NonNull
  public final RadioGroup rgIncomeTax;

  @NonNull
  public final RadioGroup rgOtherSocialScheme;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final SpinnerView spCustomerTitle;

  @NonNull
  public final SpinnerView spMaritalStatus;

  @NonNull
  public final SpinnerView spNomineeRelation;

  @NonNull
  public final TextInputLayout tilGuardianDob;

  @NonNull
  public final TextInputLayout tilGuardianName;

  @NonNull
  public final TextInputLayout tilNomineeDob;

  @NonNull
  public final TextInputLayout tilNomineeName;

  @NonNull
  public final TextInputLayout tilSpouse;

  @NonNull
  public final TextView tvAccountNo;

  @NonNull
  public final TextView tvCustomerAge;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvCustomerNameLabel;

  @NonNull
  public final TextView tvCustomerTitleLabel;

  @NonNull
  public final TextView tvFatcaInfo;

  @NonNull
  public final TextView tvSpouseNote;

  /**
   * Only bind calls this, after confirming that every argument is non-null. Many parameters share
   * a type, so swapping two of them, such as etNomineeDob and etNomineeName, in the call inside
   * bind would still compile yet bind the wrong views; the argument order there must match this
   * list.
   */
  private FragApbApyProfileBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
      @NonNull SecureInputView etGuardianDob, @NonNull SecureInputView etGuardianName,
      @NonNull SecureInputView etNomineeDob, @NonNull SecureInputView etNomineeName,
      @NonNull SecureInputView etSpouse, @NonNull LinearLayout llFatcaContainer,
      @NonNull LinearLayout llIncomeTaxContainer, @NonNull LinearLayout llOtherSchemeContainer,
      @NonNull CardView parentCardView, @NonNull RadioButton rbFatcaNo,
      @NonNull RadioButton rbFatcaYes, @NonNull RadioButton rbIncomeTaxNo,
      @NonNull RadioButton rbOtherSocialSchemeNo, @NonNull RadioGroup rgFatca,
      @NonNull RadioGroup rgIncomeTax, @NonNull RadioGroup rgOtherSocialScheme,
      @NonNull ScrollView scrollContainer, @NonNull SpinnerView spCustomerTitle,
      @NonNull SpinnerView spMaritalStatus, @NonNull SpinnerView spNomineeRelation,
      @NonNull TextInputLayout tilGuardianDob, @NonNull TextInputLayout tilGuardianName,
      @NonNull TextInputLayout tilNomineeDob, @NonNull TextInputLayout tilNomineeName,
      @NonNull TextInputLayout tilSpouse, @NonNull TextView tvAccountNo,
      @NonNull TextView tvCustomerAge, @NonNull TextView tvCustomerName,
      @NonNull TextView tvCustomerNameLabel, @NonNull TextView tvCustomerTitleLabel,
      @NonNull TextView tvFatcaInfo, @NonNull TextView tvSpouseNote) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etGuardianDob = etGuardianDob;
    this.etGuardianName = etGuardianName;
    this.etNomineeDob = etNomineeDob;
    this.etNomineeName = etNomineeName;
    this.etSpouse = etSpouse;
    this.llFatcaContainer = llFatcaContainer;
    this.llIncomeTaxContainer = llIncomeTaxContainer;
    this.llOtherSchemeContainer = llOtherSchemeContainer;
    this.parentCardView = parentCardView;
    this.rbFatcaNo = rbFatcaNo;
    this.rbFatcaYes = rbFatcaYes;
    this.rbIncomeTaxNo = rbIncomeTaxNo;
    this.rbOtherSocialSchemeNo = rbOtherSocialSchemeNo;
    this.rgFatca = rgFatca;
    this.rgIncomeTax = rgIncomeTax;
    this.rgOtherSocialScheme = rgOtherSocialScheme;
    this.scrollContainer = scrollContainer;
    this.spCustomerTitle = spCustomerTitle;
    this.spMaritalStatus = spMaritalStatus;
    this.spNomineeRelation = spNomineeRelation;
    this.tilGuardianDob = tilGuardianDob;
    this.tilGuardianName = tilGuardianName;
    this.tilNomineeDob = tilNomineeDob;
    this.tilNomineeName = tilNomineeName;
    this.tilSpouse = tilSpouse;
    this.tvAccountNo = tvAccountNo;
    this.tvCustomerAge = tvCustomerAge;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerNameLabel = tvCustomerNameLabel;
    this.tvCustomerTitleLabel = tvCustomerTitleLabel;
    this.tvFatcaInfo = tvFatcaInfo;
    this.tvSpouseNote = tvSpouseNote;
  }

  /**
   * Returns the exact object bind received, narrowed to RelativeLayout, which the covariant
   * override allows even though ViewBinding declares a View return.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no LayoutParams from a container;
   * the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragApbApyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach branch calls
   * parent.addView on it.
   */
  @NonNull
  public static FragApbApyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams for the root
    // from parent while still returning the layout's own top view instead of parent; bind needs
    // that top view, which is why attaching is done as a separate step.
    View root = inflater.inflate(R.layout.frag_apb_apy_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragApbApyProfileBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the ID whose
    // lookup failed; each step sets id before searching for exactly this reason.
    int id;
    // A break from this block skips every remaining lookup and the constructor call and falls
    // through to the throw below; only finishing every lookup reaches the return.
    missingId: {
      id = R.id.btnSubmit;
      // findChildViewById searches the views under rootView and returns null when no view has the
      // ID. The result is assigned to a typed local, so a view of the wrong class under a matching
      // ID fails with ClassCastException here instead of reaching the break.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Lookups run in a fixed order and the first miss ends the search, so only one missing ID is
      // ever reported; if both et_spouse and tv_spouse_note were absent, the message would name
      // et_spouse alone.
      id = R.id.et_guardian_dob;
      SecureInputView etGuardianDob = ViewBindings.findChildViewById(rootView, id);
      if (etGuardianDob == null) {
        break missingId;
      }

      id = R.id.et_guardian_name;
      SecureInputView etGuardianName = ViewBindings.findChildViewById(rootView, id);
      if (etGuardianName == null) {
        break missingId;
      }

      id = R.id.et_nominee_dob;
      SecureInputView etNomineeDob = ViewBindings.findChildViewById(rootView, id);
      if (etNomineeDob == null) {
        break missingId;
      }

      id = R.id.et_nominee_name;
      SecureInputView etNomineeName = ViewBindings.findChildViewById(rootView, id);
      if (etNomineeName == null) {
        break missingId;
      }

      id = R.id.et_spouse;
      SecureInputView etSpouse = ViewBindings.findChildViewById(rootView, id);
      if (etSpouse == null) {
        break missingId;
      }

      id = R.id.ll_fatca_container;
      LinearLayout llFatcaContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFatcaContainer == null) {
        break missingId;
      }

      id = R.id.ll_income_tax_container;
      LinearLayout llIncomeTaxContainer = ViewBindings.findChildViewById(rootView, id);
      if (llIncomeTaxContainer == null) {
        break missingId;
      }

      id = R.id.ll_other_scheme_container;
      LinearLayout llOtherSchemeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOtherSchemeContainer == null) {
        break missingId;
      }

      // This container is looked up as a child like the rest, so a layout that nests the card
      // differently still binds as long as a view with this ID sits somewhere under rootView.
      id = R.id.parentCardView;
      CardView parentCardView = ViewBindings.findChildViewById(rootView, id);
      if (parentCardView == null) {
        break missingId;
      }

      id = R.id.rb_fatca_no;
      RadioButton rbFatcaNo = ViewBindings.findChildViewById(rootView, id);
      if (rbFatcaNo == null) {
        break missingId;
      }

      id = R.id.rb_fatca_yes;
      RadioButton rbFatcaYes = ViewBindings.findChildViewById(rootView, id);
      if (rbFatcaYes == null) {
        break missingId;
      }

      id = R.id.rb_income_tax_no;
      RadioButton rbIncomeTaxNo = ViewBindings.findChildViewById(rootView, id);
      if (rbIncomeTaxNo == null) {
        break missingId;
      }

      id = R.id.rb_other_social_scheme_no;
      RadioButton rbOtherSocialSchemeNo = ViewBindings.findChildViewById(rootView, id);
      if (rbOtherSocialSchemeNo == null) {
        break missingId;
      }

      id = R.id.rg_fatca;
      RadioGroup rgFatca = ViewBindings.findChildViewById(rootView, id);
      if (rgFatca == null) {
        break missingId;
      }

      id = R.id.rg_income_tax;
      RadioGroup rgIncomeTax = ViewBindings.findChildViewById(rootView, id);
      if (rgIncomeTax == null) {
        break missingId;
      }

      id = R.id.rg_other_social_scheme;
      RadioGroup rgOtherSocialScheme = ViewBindings.findChildViewById(rootView, id);
      if (rgOtherSocialScheme == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.sp_customer_title;
      SpinnerView spCustomerTitle = ViewBindings.findChildViewById(rootView, id);
      if (spCustomerTitle == null) {
        break missingId;
      }

      id = R.id.sp_marital_status;
      SpinnerView spMaritalStatus = ViewBindings.findChildViewById(rootView, id);
      if (spMaritalStatus == null) {
        break missingId;
      }

      id = R.id.sp_nominee_relation;
      SpinnerView spNomineeRelation = ViewBindings.findChildViewById(rootView, id);
      if (spNomineeRelation == null) {
        break missingId;
      }

      id = R.id.til_guardian_dob;
      TextInputLayout tilGuardianDob = ViewBindings.findChildViewById(rootView, id);
      if (tilGuardianDob == null) {
        break missingId;
      }

      id = R.id.til_guardian_name;
      TextInputLayout tilGuardianName = ViewBindings.findChildViewById(rootView, id);
      if (tilGuardianName == null) {
        break missingId;
      }

      id = R.id.til_nominee_dob;
      TextInputLayout tilNomineeDob = ViewBindings.findChildViewById(rootView, id);
      if (tilNomineeDob == null) {
        break missingId;
      }

      id = R.id.til_nominee_name;
      TextInputLayout tilNomineeName = ViewBindings.findChildViewById(rootView, id);
      if (tilNomineeName == null) {
        break missingId;
      }

      id = R.id.til_spouse;
      TextInputLayout tilSpouse = ViewBindings.findChildViewById(rootView, id);
      if (tilSpouse == null) {
        break missingId;
      }

      id = R.id.tv_account_no;
      TextView tvAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNo == null) {
        break missingId;
      }

      id = R.id.tv_customer_age;
      TextView tvCustomerAge = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerAge == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_customer_name_label;
      TextView tvCustomerNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_customer_title_label;
      TextView tvCustomerTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerTitleLabel == null) {
        break missingId;
      }

      id = R.id.tv_fatca_info;
      TextView tvFatcaInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFatcaInfo == null) {
        break missingId;
      }

      // Last lookup; passing this check means all of the views are present with the expected
      // classes, which the constructor's non-null contract relies on.
      id = R.id.tv_spouse_note;
      TextView tvSpouseNote = ViewBindings.findChildViewById(rootView, id);
      if (tvSpouseNote == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's top element is a RelativeLayout; bind called on
      // another root class throws ClassCastException here, after every child lookup has already
      // succeeded.
      return new FragApbApyProfileBinding((RelativeLayout) rootView, btnSubmit, etGuardianDob,
          etGuardianName, etNomineeDob, etNomineeName, etSpouse, llFatcaContainer,
          llIncomeTaxContainer, llOtherSchemeContainer, parentCardView, rbFatcaNo, rbFatcaYes,
          rbIncomeTaxNo, rbOtherSocialSchemeNo, rgFatca, rgIncomeTax, rgOtherSocialScheme,
          scrollContainer, spCustomerTitle, spMaritalStatus, spNomineeRelation, tilGuardianDob,
          tilGuardianName, tilNomineeDob, tilNomineeName, tilSpouse, tvAccountNo, tvCustomerAge,
          tvCustomerName, tvCustomerNameLabel, tvCustomerTitleLabel, tvFatcaInfo, tvSpouseNote);
    }
    // Reached only through a break, so id names the first view that was not found; getResourceName
    // gives the full package:type/entry form, so a missing tv_fatca_info yields a name ending in
    // id/tv_fatca_info.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partial binding, and the
    // message points straight to the ID the layout is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
