/*
 * Gives typed access to the views of the frag_onboard_form60_fci layout, so callers read fields
 * instead of looking up ids again and again. Either inflate overload builds the view tree from
 * that layout and passes it to bind, or a caller hands an already inflated tree straight to bind.
 * bind looks up every required child view in a fixed order and builds the object only when all of
 * them are found; otherwise it throws, naming the first id it could not find. The root and every
 * field are set once at construction and never reassigned, so an instance stays tied to the one
 * tree it was bound from.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.SpinnerView;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Satisfies the ViewBinding contract through getRoot. The constructor is private, so bind is the
 * only way to get an instance, and that route always runs the null checks first.
 */
public final class FragOnboardForm60FciBinding implements ViewBinding {
  /**
   * The top view of the tree. bind casts the view it is given to RelativeLayout, so a tree whose
   * top view is another type fails at that cast with ClassCastException, after all the child
   * lookups have already succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field and each public field below is assigned once from bind's lookup results. Each stays
   * non-null for the object's life, because bind throws before construction if any lookup comes
   * back null.
   */
  @NonNull
  public final Button btnAadhaar4100;

  @NonNull
  public final Button btnAadhaar41000;

  @NonNull
  public final Button btnAadhaar4200;

  @NonNull
  public final Button btnAadhaar4500;

  @NonNull
  public final Button btnAadhaar4Invisible;

  @NonNull
  public final Button btnAadhaar4Other;

  @NonNull
  public final Button btnFragOnboardAadhaar4Next;

  @NonNull
  public final Button btnOnboard4TcClose;

  @NonNull
  public final CheckBox checkboxAadhaar4Declaration;

  @NonNull
  public final CheckBox checkboxAadhaar4DeclarationSweep;

  /**
   * The three SecureInputView fields use a view class from outside this package. The binding only
   * stores them and calls nothing on them, so any input handling lives with whoever reads these
   * fields.
   */
  @NonNull
  public final SecureInputView etOnboardAadhaar4AgricultureIncome;

  @NonNull
  public final SecureInputView etOnboardAadhaar4Amount;

  @NonNull
  public final SecureInputView etOnboardAadhaar4NonAgricultureIncome;

  @NonNull
  public final FrameLayout framelayoutOnboard4;

  @NonNull
  public final TextInputLayout inputLayoutOnboardAadhaar4AgricultureIncome;

  @NonNull
  public final TextInputLayout inputLayoutOnboardAadhaar4Amount;

  @NonNull
  public final TextInputLayout inputLayoutOnboardAadhaar4NonAgricultureIncome;

  @NonNull
  public final LinearLayout llFragAadhaar4Declaration;

  @NonNull
  public final LinearLayout llFragAadhaar4DeclarationSweep;

  @NonNull
  public final LinearLayout llOnboard4LowerBlock;

  @NonNull
  public final LinearLayout llOnboard4UpperBlock;

  @NonNull
  public final RelativeLayout rrAgricultureIncome;

  @NonNull
  public final RelativeLayout rrFragAadhaar4Agricultural;

  @NonNull
  public final RelativeLayout rrFragAadhaar4NonAgricultural;

  @NonNull
  public final RelativeLayout rrNonAgricultureIncome;

  /**
   * Declared as this library's SpinnerView, so the layout must place that class, or a subclass, at
   * these ids for bind's typed assignment to succeed.
   */
  @NonNull
  public final SpinnerView spinnerAgricultureIncome;

  @NonNull
  public final SpinnerView spinnerNonAgricultureIncome;

  @NonNull
  public final ScrollView svFragOnboard4;

  @NonNull
  public final TextView tvAadhaar4Declaration;

  @NonNull
  public final TextView tvAadhaar4DeclarationRewards;

  @NonNull
  public final TextView tvAadhaar4DeclarationSweep;

  @NonNull
  public final TextView tvFragAadhaar4Title;

  @NonNull
  public final TextView tvOnboard4DepositAmount;

  @NonNull
  public final WebView webViewOnboard4Tandc;

  private FragOnboardForm60FciBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAadhaar4100, @NonNull Button btnAadhaar41000, @NonNull Button btnAadhaar4200,
      @NonNull Button btnAadhaar4500, @NonNull Button btnAadhaar4Invisible,
      @NonNull Button btnAadhaar4Other, @NonNull Button btnFragOnboardAadhaar4Next,
      @NonNull Button btnOnboard4TcClose, @NonNull CheckBox checkboxAadhaar4Declaration,
      @NonNull CheckBox checkboxAadhaar4DeclarationSweep,
      @NonNull SecureInputView etOnboardAadhaar4AgricultureIncome,
      @NonNull SecureInputView etOnboardAadhaar4Amount,
      @NonNull SecureInputView etOnboardAadhaar4NonAgricultureIncome,
      @NonNull FrameLayout framelayoutOnboard4,
      @NonNull TextInputLayout inputLayoutOnboardAadhaar4AgricultureIncome,
      @NonNull TextInputLayout inputLayoutOnboardAadhaar4Amount,
      @NonNull TextInputLayout inputLayoutOnboardAadhaar4NonAgricultureIncome,
      @NonNull LinearLayout llFragAadhaar4Declaration,
      @NonNull LinearLayout llFragAadhaar4DeclarationSweep,
      @NonNull LinearLayout llOnboard4LowerBlock, @NonNull LinearLayout llOnboard4UpperBlock,
      @NonNull RelativeLayout rrAgricultureIncome,
      @NonNull RelativeLayout rrFragAadhaar4Agricultural,
      @NonNull RelativeLayout rrFragAadhaar4NonAgricultural,
      @NonNull RelativeLayout rrNonAgricultureIncome,
      @NonNull SpinnerView spinnerAgricultureIncome,
      @NonNull SpinnerView spinnerNonAgricultureIncome, @NonNull ScrollView svFragOnboard4,
      @NonNull TextView tvAadhaar4Declaration,
      @NonNull TextView tvAadhaar4DeclarationRewards,
      @NonNull TextView tvAadhaar4DeclarationSweep, @NonNull TextView tvFragAadhaar4Title,
      @NonNull TextView tvOnboard4DepositAmount, @NonNull WebView webViewOnboard4Tandc) {
    // Plain assignments in parameter order. Adding a view to this binding means keeping four
    // things in step: a field, a constructor parameter, an assignment here, and a lookup plus
    // argument in bind.
    this.rootView = rootView;
    this.btnAadhaar4100 = btnAadhaar4100;
    this.btnAadhaar41000 = btnAadhaar41000;
    this.btnAadhaar4200 = btnAadhaar4200;
    this.btnAadhaar4500 = btnAadhaar4500;
    this.btnAadhaar4Invisible = btnAadhaar4Invisible;
    this.btnAadhaar4Other = btnAadhaar4Other;
    this.btnFragOnboardAadhaar4Next = btnFragOnboardAadhaar4Next;
    this.btnOnboard4TcClose = btnOnboard4TcClose;
    this.checkboxAadhaar4Declaration = checkboxAadhaar4Declaration;
    this.checkboxAadhaar4DeclarationSweep = checkboxAadhaar4DeclarationSweep;
    this.etOnboardAadhaar4AgricultureIncome = etOnboardAadhaar4AgricultureIncome;
    this.etOnboardAadhaar4Amount = etOnboardAadhaar4Amount;
    this.etOnboardAadhaar4NonAgricultureIncome = etOnboardAadhaar4NonAgricultureIncome;
    this.framelayoutOnboard4 = framelayoutOnboard4;
    this.inputLayoutOnboardAadhaar4AgricultureIncome = inputLayoutOnboardAadhaar4AgricultureIncome;
    this.inputLayoutOnboardAadhaar4Amount = inputLayoutOnboardAadhaar4Amount;
    this.inputLayoutOnboardAadhaar4NonAgricultureIncome = inputLayoutOnboardAadhaar4NonAgricultureIncome;
    this.llFragAadhaar4Declaration = llFragAadhaar4Declaration;
    this.llFragAadhaar4DeclarationSweep = llFragAadhaar4DeclarationSweep;
    this.llOnboard4LowerBlock = llOnboard4LowerBlock;
    this.llOnboard4UpperBlock = llOnboard4UpperBlock;
    this.rrAgricultureIncome = rrAgricultureIncome;
    this.rrFragAadhaar4Agricultural = rrFragAadhaar4Agricultural;
    this.rrFragAadhaar4NonAgricultural = rrFragAadhaar4NonAgricultural;
    this.rrNonAgricultureIncome = rrNonAgricultureIncome;
    this.spinnerAgricultureIncome = spinnerAgricultureIncome;
    this.spinnerNonAgricultureIncome = spinnerNonAgricultureIncome;
    this.svFragOnboard4 = svFragOnboard4;
    this.tvAadhaar4Declaration = tvAadhaar4Declaration;
    this.tvAadhaar4DeclarationRewards = tvAadhaar4DeclarationRewards;
    this.tvAadhaar4DeclarationSweep = tvAadhaar4DeclarationSweep;
    this.tvFragAadhaar4Title = tvFragAadhaar4Title;
    this.tvOnboard4DepositAmount = tvOnboard4DepositAmount;
    this.webViewOnboard4Tandc = webViewOnboard4Tandc;
  }

  /**
   * Returns the exact RelativeLayout given to bind. The return type is narrowed from the
   * interface's View, so callers that need RelativeLayout methods don't have to cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from any container and is
   * left unattached. The caller must add getRoot to a container itself.
   */
  @NonNull
  public static FragOnboardForm60FciBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragOnboardForm60FciBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is wanted. The parent is still passed
    // so it can supply layout params for the root's layout attributes, and attaching, if
    // requested, happens separately just below.
    View root = inflater.inflate(R.layout.frag_onboard_form60_fci, parent, false);
    // A true attachToParent requires a non-null parent, since addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching. If a required id is missing, the exception is thrown while
    // the new root is already a child of parent.
    return bind(root);
  }

  /**
   * Works on any tree that contains these ids, whether it was inflated here or elsewhere.
   * findChildViewById searches the views beneath rootView, not rootView itself, so a required id
   * on the root view alone is not found.
   */
  @NonNull
  public static FragOnboardForm60FciBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labeled block gives every failed lookup a single exit. A break jumps past the
    // constructor call to the error path after the block, and id still holds the id that failed.
    missingId: {
      // Lookups run in the alphabetical order of the id names, not numeric order, so
      // btn_aadhaar4_1000 is checked before btn_aadhaar4_200. If both btn_aadhaar4_200 and
      // tv_frag_aadhaar4_title are absent, only btn_aadhaar4_200 is reported.
      id = R.id.btn_aadhaar4_100;
      // findChildViewById is generic, so its result is cast to the declared type when it is
      // assigned. A view of some other class at this id throws ClassCastException here rather than
      // being reported as missing.
      Button btnAadhaar4100 = ViewBindings.findChildViewById(rootView, id);
      if (btnAadhaar4100 == null) {
        break missingId;
      }

      id = R.id.btn_aadhaar4_1000;
      Button btnAadhaar41000 = ViewBindings.findChildViewById(rootView, id);
      if (btnAadhaar41000 == null) {
        break missingId;
      }

      id = R.id.btn_aadhaar4_200;
      Button btnAadhaar4200 = ViewBindings.findChildViewById(rootView, id);
      if (btnAadhaar4200 == null) {
        break missingId;
      }

      id = R.id.btn_aadhaar4_500;
      Button btnAadhaar4500 = ViewBindings.findChildViewById(rootView, id);
      if (btnAadhaar4500 == null) {
        break missingId;
      }

      id = R.id.btn_aadhaar4_invisible;
      Button btnAadhaar4Invisible = ViewBindings.findChildViewById(rootView, id);
      if (btnAadhaar4Invisible == null) {
        break missingId;
      }

      id = R.id.btn_aadhaar4_other;
      Button btnAadhaar4Other = ViewBindings.findChildViewById(rootView, id);
      if (btnAadhaar4Other == null) {
        break missingId;
      }

      id = R.id.btn_frag_onboard_aadhaar4_next;
      Button btnFragOnboardAadhaar4Next = ViewBindings.findChildViewById(rootView, id);
      if (btnFragOnboardAadhaar4Next == null) {
        break missingId;
      }

      id = R.id.btn_onboard4_tc_close;
      Button btnOnboard4TcClose = ViewBindings.findChildViewById(rootView, id);
      if (btnOnboard4TcClose == null) {
        break missingId;
      }

      id = R.id.checkbox_aadhaar4_declaration;
      CheckBox checkboxAadhaar4Declaration = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAadhaar4Declaration == null) {
        break missingId;
      }

      id = R.id.checkbox_aadhaar4_declaration_sweep;
      CheckBox checkboxAadhaar4DeclarationSweep = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAadhaar4DeclarationSweep == null) {
        break missingId;
      }

      id = R.id.et_onboard_aadhaar4_agriculture_income;
      // The same typed assignment applies to the custom class. The layout must hold a
      // SecureInputView, or a subclass, at this id, or bind fails with ClassCastException.
      SecureInputView etOnboardAadhaar4AgricultureIncome = ViewBindings.findChildViewById(rootView, id);
      if (etOnboardAadhaar4AgricultureIncome == null) {
        break missingId;
      }

      id = R.id.et_onboard_aadhaar4_amount;
      SecureInputView etOnboardAadhaar4Amount = ViewBindings.findChildViewById(rootView, id);
      if (etOnboardAadhaar4Amount == null) {
        break missingId;
      }

      id = R.id.et_onboard_aadhaar4_non_agriculture_income;
      SecureInputView etOnboardAadhaar4NonAgricultureIncome = ViewBindings.findChildViewById(rootView, id);
      if (etOnboardAadhaar4NonAgricultureIncome == null) {
        break missingId;
      }

      id = R.id.framelayout_onboard4;
      FrameLayout framelayoutOnboard4 = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutOnboard4 == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_aadhaar4_agriculture_income;
      TextInputLayout inputLayoutOnboardAadhaar4AgricultureIncome = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutOnboardAadhaar4AgricultureIncome == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_aadhaar4_amount;
      TextInputLayout inputLayoutOnboardAadhaar4Amount = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutOnboardAadhaar4Amount == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_aadhaar4_non_agriculture_income;
      TextInputLayout inputLayoutOnboardAadhaar4NonAgricultureIncome = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutOnboardAadhaar4NonAgricultureIncome == null) {
        break missingId;
      }

      id = R.id.ll_frag_aadhaar4_declaration;
      LinearLayout llFragAadhaar4Declaration = ViewBindings.findChildViewById(rootView, id);
      if (llFragAadhaar4Declaration == null) {
        break missingId;
      }

      id = R.id.ll_frag_aadhaar4_declaration_sweep;
      LinearLayout llFragAadhaar4DeclarationSweep = ViewBindings.findChildViewById(rootView, id);
      if (llFragAadhaar4DeclarationSweep == null) {
        break missingId;
      }

      id = R.id.ll_onboard4_lower_block;
      LinearLayout llOnboard4LowerBlock = ViewBindings.findChildViewById(rootView, id);
      if (llOnboard4LowerBlock == null) {
        break missingId;
      }

      id = R.id.ll_onboard4_upper_block;
      LinearLayout llOnboard4UpperBlock = ViewBindings.findChildViewById(rootView, id);
      if (llOnboard4UpperBlock == null) {
        break missingId;
      }

      id = R.id.rr_agricultureIncome;
      RelativeLayout rrAgricultureIncome = ViewBindings.findChildViewById(rootView, id);
      if (rrAgricultureIncome == null) {
        break missingId;
      }

      id = R.id.rr_frag_aadhaar4_agricultural;
      RelativeLayout rrFragAadhaar4Agricultural = ViewBindings.findChildViewById(rootView, id);
      if (rrFragAadhaar4Agricultural == null) {
        break missingId;
      }

      id = R.id.rr_frag_aadhaar4_non_agricultural;
      RelativeLayout rrFragAadhaar4NonAgricultural = ViewBindings.findChildViewById(rootView, id);
      if (rrFragAadhaar4NonAgricultural == null) {
        break missingId;
      }

      id = R.id.rr_non_agricultureIncome;
      RelativeLayout rrNonAgricultureIncome = ViewBindings.findChildViewById(rootView, id);
      if (rrNonAgricultureIncome == null) {
        break missingId;
      }

      id = R.id.spinner_agriculture_income;
      SpinnerView spinnerAgricultureIncome = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAgricultureIncome == null) {
        break missingId;
      }

      id = R.id.spinner_non_agriculture_income;
      SpinnerView spinnerNonAgricultureIncome = ViewBindings.findChildViewById(rootView, id);
      if (spinnerNonAgricultureIncome == null) {
        break missingId;
      }

      id = R.id.sv_frag_onboard_4;
      ScrollView svFragOnboard4 = ViewBindings.findChildViewById(rootView, id);
      if (svFragOnboard4 == null) {
        break missingId;
      }

      id = R.id.tv_aadhaar4_declaration;
      TextView tvAadhaar4Declaration = ViewBindings.findChildViewById(rootView, id);
      if (tvAadhaar4Declaration == null) {
        break missingId;
      }

      id = R.id.tv_aadhaar4_declaration_rewards;
      TextView tvAadhaar4DeclarationRewards = ViewBindings.findChildViewById(rootView, id);
      if (tvAadhaar4DeclarationRewards == null) {
        break missingId;
      }

      id = R.id.tv_aadhaar4_declaration_sweep;
      TextView tvAadhaar4DeclarationSweep = ViewBindings.findChildViewById(rootView, id);
      if (tvAadhaar4DeclarationSweep == null) {
        break missingId;
      }

      id = R.id.tv_frag_aadhaar4_title;
      TextView tvFragAadhaar4Title = ViewBindings.findChildViewById(rootView, id);
      if (tvFragAadhaar4Title == null) {
        break missingId;
      }

      id = R.id.tv_onboard4_deposit_amount;
      TextView tvOnboard4DepositAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboard4DepositAmount == null) {
        break missingId;
      }

      // The last lookup. Once it succeeds, every view the constructor needs is in scope and known
      // to be non-null.
      id = R.id.webView_onboard4_tandc;
      WebView webViewOnboard4Tandc = ViewBindings.findChildViewById(rootView, id);
      if (webViewOnboard4Tandc == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block. The cast to RelativeLayout is the one
      // check on the root view's type.
      return new FragOnboardForm60FciBinding((RelativeLayout) rootView, btnAadhaar4100,
          btnAadhaar41000, btnAadhaar4200, btnAadhaar4500, btnAadhaar4Invisible, btnAadhaar4Other,
          btnFragOnboardAadhaar4Next, btnOnboard4TcClose, checkboxAadhaar4Declaration,
          checkboxAadhaar4DeclarationSweep, etOnboardAadhaar4AgricultureIncome,
          etOnboardAadhaar4Amount, etOnboardAadhaar4NonAgricultureIncome, framelayoutOnboard4,
          inputLayoutOnboardAadhaar4AgricultureIncome, inputLayoutOnboardAadhaar4Amount,
          inputLayoutOnboardAadhaar4NonAgricultureIncome, llFragAadhaar4Declaration,
          llFragAadhaar4DeclarationSweep, llOnboard4LowerBlock, llOnboard4UpperBlock,
          rrAgricultureIncome, rrFragAadhaar4Agricultural, rrFragAadhaar4NonAgricultural,
          rrNonAgricultureIncome, spinnerAgricultureIncome, spinnerNonAgricultureIncome,
          svFragOnboard4, tvAadhaar4Declaration, tvAadhaar4DeclarationRewards,
          tvAadhaar4DeclarationSweep, tvFragAadhaar4Title, tvOnboard4DepositAmount,
          webViewOnboard4Tandc);
    }
    // Turns the failing numeric id into its full resource name, in the form package:id/entry. For
    // example, an absent other button yields a name ending in id/btn_aadhaar4_other.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name. The unchecked NullPointerException
    // means bind declares no exception, and a layout that lacks a required view fails at runtime
    // at the moment of binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
