/*
 * Gives typed, final references to the views of the frag_utility_summary layout, so callers find
 * each view once by id and don't look it up again. Both inflate overloads end in bind, which
 * searches under the given root for every required id in a fixed order and hands the results to
 * the private constructor. If any lookup comes back empty, bind throws a NullPointerException
 * naming the first missing id, so a caller either gets an instance with every field set or gets
 * nothing. The instance holds no state beyond those view references, which stay tied to the tree
 * they were found in.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances come only from bind, since the constructor is private, and the class is final, so no
 * subclass can add another way in. As a ViewBinding it exposes the top view through getRoot, and
 * every other view is a public final field that callers read directly.
 */
public final class FragUtilitySummaryBinding implements ViewBinding {
  /**
   * Holds the very view that was passed to bind, narrowed to LinearLayout there. It stays private
   * and is reached only through getRoot, so the top view cannot be replaced after construction.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field below, it is assigned once from a lookup in bind and is never null on
   * a built instance. Final fixes only the reference; the view itself stays mutable, so callers
   * may still change its text, visibility or listeners.
   */
  @NonNull
  public final Button btnUtilitiesSummaryEdit;

  @NonNull
  public final Button btnUtilitySummaryPay;

  /**
   * The three check boxes use the same 1 to 3 suffix as the radio layouts, amounts, due dates and
   * durations further down. Each number is a separate id, so adding a fourth would need a new
   * field, constructor parameter, lookup and layout id together.
   */
  @NonNull
  public final CheckBox checkboxSummary1;

  @NonNull
  public final CheckBox checkboxSummary2;

  @NonNull
  public final CheckBox checkboxSummary3;

  /**
   * Declared as SecureInputView, so the view with id et_utility_fields_amount must be that class
   * or a subclass of it; any other class makes the assignment in bind throw ClassCastException
   * rather than yield null.
   */
  @NonNull
  public final SecureInputView etUtilityFieldsAmount;

  @NonNull
  public final ImageView imgUtilityBbpsSummary;

  /**
   * Looked up by its own id like the rest; bind does not check how it nests with
   * etUtilityFieldsAmount or with any other view, only that each id is present under the root.
   */
  @NonNull
  public final TextInputLayout inputLayoutUtilitySummaryAmount;

  /**
   * Found by ll_utilities_summary_ccf; viewCcf, tvBillerCcfTitle and tvBillerCcfValue are separate
   * ids, and bind requires each of them on its own.
   */
  @NonNull
  public final LinearLayout llUtilitiesSummaryCcf;

  @NonNull
  public final LinearLayout llUtilitiesSummaryDirectPay;

  @NonNull
  public final LinearLayout llUtilitiesSummaryRadio1;

  @NonNull
  public final LinearLayout llUtilitiesSummaryRadio2;

  @NonNull
  public final LinearLayout llUtilitiesSummaryRadio3;

  @NonNull
  public final LinearLayout llUtilitiesSummaryRadioPay;

  @NonNull
  public final LinearLayout llUtilitiesSummaryRadioTitle;

  @NonNull
  public final LinearLayout llUtilitiesTotalAmount;

  /**
   * The only RelativeLayout here; its id must name a RelativeLayout or a subclass in the layout,
   * or bind throws ClassCastException at its lookup.
   */
  @NonNull
  public final RelativeLayout rrUtilitySummaryAmount;

  @NonNull
  public final TextView tvBillCycle;

  @NonNull
  public final TextView tvBillCycleTitle;

  @NonNull
  public final TextView tvBillDate;

  @NonNull
  public final TextView tvBillDateTitle;

  @NonNull
  public final TextView tvBillerAmount;

  @NonNull
  public final TextView tvBillerAmountTitle;

  @NonNull
  public final TextView tvBillerCcfTitle;

  @NonNull
  public final TextView tvBillerCcfValue;

  @NonNull
  public final TextView tvBillerDuedate;

  @NonNull
  public final TextView tvBillerDuedateTitle;

  @NonNull
  public final TextView tvBillerName;

  @NonNull
  public final TextView tvBillerNameTitle;

  @NonNull
  public final TextView tvBillerNumber;

  @NonNull
  public final TextView tvBillerNumberTitle;

  @NonNull
  public final TextView tvBillerSummaryError;

  /**
   * Ref1 to Ref5 come as value and Title pairs, each pair being two separate ids. Bind requires
   * all ten, so a layout that drops one pair fails at bind time rather than leaving a null field
   * for later code to trip on.
   */
  @NonNull
  public final TextView tvBillerSummaryRef1;

  @NonNull
  public final TextView tvBillerSummaryRef1Title;

  @NonNull
  public final TextView tvBillerSummaryRef2;

  @NonNull
  public final TextView tvBillerSummaryRef2Title;

  @NonNull
  public final TextView tvBillerSummaryRef3;

  @NonNull
  public final TextView tvBillerSummaryRef3Title;

  @NonNull
  public final TextView tvBillerSummaryRef4;

  @NonNull
  public final TextView tvBillerSummaryRef4Title;

  @NonNull
  public final TextView tvBillerSummaryRef5;

  @NonNull
  public final TextView tvBillerSummaryRef5Title;

  @NonNull
  public final TextView tvBillerTotalAmount;

  @NonNull
  public final TextView tvBillerTotalAmountTitle;

  @NonNull
  public final TextView tvCustomerName;

  /**
   * Field and id keep the spelling tv_cutomer_name_title; renaming either means changing the
   * layout id, the lookup in bind and this field together.
   */
  @NonNull
  public final TextView tvCutomerNameTitle;

  @NonNull
  public final TextView tvFragUtilitySummaryTitle;

  /**
   * Amount, DueDate and Duration each have an unnumbered view plus numbered views 1 to 3, and
   * every one of the twelve is a required id.
   */
  @NonNull
  public final TextView tvUtilitiesSummaryAmount;

  @NonNull
  public final TextView tvUtilitiesSummaryAmount1;

  @NonNull
  public final TextView tvUtilitiesSummaryAmount2;

  @NonNull
  public final TextView tvUtilitiesSummaryAmount3;

  @NonNull
  public final TextView tvUtilitiesSummaryDueDate;

  @NonNull
  public final TextView tvUtilitiesSummaryDueDate1;

  @NonNull
  public final TextView tvUtilitiesSummaryDueDate2;

  @NonNull
  public final TextView tvUtilitiesSummaryDueDate3;

  @NonNull
  public final TextView tvUtilitiesSummaryDuration;

  @NonNull
  public final TextView tvUtilitiesSummaryDuration1;

  @NonNull
  public final TextView tvUtilitiesSummaryDuration2;

  @NonNull
  public final TextView tvUtilitiesSummaryDuration3;

  /**
   * Typed as plain View, so any view class carrying the view_ccf id satisfies bind; callers that
   * need a subtype's methods must cast it themselves.
   */
  @NonNull
  public final View viewCcf;

  /**
   * Only copies each argument into the field of the same name and checks nothing, since bind has
   * already rejected nulls. Many neighbouring parameters share the type TextView, so any change to
   * this list must be mirrored in the call at the end of bind in the same order; a swap there
   * still compiles but puts one view into another's field.
   */
  private FragUtilitySummaryBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnUtilitiesSummaryEdit, @NonNull Button btnUtilitySummaryPay,
      @NonNull CheckBox checkboxSummary1, @NonNull CheckBox checkboxSummary2,
      @NonNull CheckBox checkboxSummary3, @NonNull SecureInputView etUtilityFieldsAmount,
      @NonNull ImageView imgUtilityBbpsSummary,
      @NonNull TextInputLayout inputLayoutUtilitySummaryAmount,
      @NonNull LinearLayout llUtilitiesSummaryCcf, @NonNull LinearLayout llUtilitiesSummaryDirectPay,
      @NonNull LinearLayout llUtilitiesSummaryRadio1,
      @NonNull LinearLayout llUtilitiesSummaryRadio2,
      @NonNull LinearLayout llUtilitiesSummaryRadio3,
      @NonNull LinearLayout llUtilitiesSummaryRadioPay,
      @NonNull LinearLayout llUtilitiesSummaryRadioTitle,
      @NonNull LinearLayout llUtilitiesTotalAmount,
      @NonNull RelativeLayout rrUtilitySummaryAmount, @NonNull TextView tvBillCycle,
      @NonNull TextView tvBillCycleTitle, @NonNull TextView tvBillDate,
      @NonNull TextView tvBillDateTitle, @NonNull TextView tvBillerAmount,
      @NonNull TextView tvBillerAmountTitle, @NonNull TextView tvBillerCcfTitle,
      @NonNull TextView tvBillerCcfValue, @NonNull TextView tvBillerDuedate,
      @NonNull TextView tvBillerDuedateTitle, @NonNull TextView tvBillerName,
      @NonNull TextView tvBillerNameTitle, @NonNull TextView tvBillerNumber,
      @NonNull TextView tvBillerNumberTitle, @NonNull TextView tvBillerSummaryError,
      @NonNull TextView tvBillerSummaryRef1, @NonNull TextView tvBillerSummaryRef1Title,
      @NonNull TextView tvBillerSummaryRef2, @NonNull TextView tvBillerSummaryRef2Title,
      @NonNull TextView tvBillerSummaryRef3, @NonNull TextView tvBillerSummaryRef3Title,
      @NonNull TextView tvBillerSummaryRef4, @NonNull TextView tvBillerSummaryRef4Title,
      @NonNull TextView tvBillerSummaryRef5, @NonNull TextView tvBillerSummaryRef5Title,
      @NonNull TextView tvBillerTotalAmount, @NonNull TextView tvBillerTotalAmountTitle,
      @NonNull TextView tvCustomerName, @NonNull TextView tvCutomerNameTitle,
      @NonNull TextView tvFragUtilitySummaryTitle, @NonNull TextView tvUtilitiesSummaryAmount,
      @NonNull TextView tvUtilitiesSummaryAmount1, @NonNull TextView tvUtilitiesSummaryAmount2,
      @NonNull TextView tvUtilitiesSummaryAmount3, @NonNull TextView tvUtilitiesSummaryDueDate,
      @NonNull TextView tvUtilitiesSummaryDueDate1, @NonNull TextView tvUtilitiesSummaryDueDate2,
      @NonNull TextView tvUtilitiesSummaryDueDate3, @NonNull TextView tvUtilitiesSummaryDuration,
      @NonNull TextView tvUtilitiesSummaryDuration1, @NonNull TextView tvUtilitiesSummaryDuration2,
      @NonNull TextView tvUtilitiesSummaryDuration3, @NonNull View viewCcf) {
    // The root is kept as passed, so getRoot hands back the same object that bind received.
    this.rootView = rootView;
    this.btnUtilitiesSummaryEdit = btnUtilitiesSummaryEdit;
    this.btnUtilitySummaryPay = btnUtilitySummaryPay;
    this.checkboxSummary1 = checkboxSummary1;
    this.checkboxSummary2 = checkboxSummary2;
    this.checkboxSummary3 = checkboxSummary3;
    this.etUtilityFieldsAmount = etUtilityFieldsAmount;
    this.imgUtilityBbpsSummary = imgUtilityBbpsSummary;
    this.inputLayoutUtilitySummaryAmount = inputLayoutUtilitySummaryAmount;
    this.llUtilitiesSummaryCcf = llUtilitiesSummaryCcf;
    this.llUtilitiesSummaryDirectPay = llUtilitiesSummaryDirectPay;
    this.llUtilitiesSummaryRadio1 = llUtilitiesSummaryRadio1;
    this.llUtilitiesSummaryRadio2 = llUtilitiesSummaryRadio2;
    this.llUtilitiesSummaryRadio3 = llUtilitiesSummaryRadio3;
    this.llUtilitiesSummaryRadioPay = llUtilitiesSummaryRadioPay;
    this.llUtilitiesSummaryRadioTitle = llUtilitiesSummaryRadioTitle;
    this.llUtilitiesTotalAmount = llUtilitiesTotalAmount;
    this.rrUtilitySummaryAmount = rrUtilitySummaryAmount;
    this.tvBillCycle = tvBillCycle;
    this.tvBillCycleTitle = tvBillCycleTitle;
    this.tvBillDate = tvBillDate;
    this.tvBillDateTitle = tvBillDateTitle;
    this.tvBillerAmount = tvBillerAmount;
    this.tvBillerAmountTitle = tvBillerAmountTitle;
    this.tvBillerCcfTitle = tvBillerCcfTitle;
    this.tvBillerCcfValue = tvBillerCcfValue;
    this.tvBillerDuedate = tvBillerDuedate;
    this.tvBillerDuedateTitle = tvBillerDuedateTitle;
    this.tvBillerName = tvBillerName;
    this.tvBillerNameTitle = tvBillerNameTitle;
    this.tvBillerNumber = tvBillerNumber;
    this.tvBillerNumberTitle = tvBillerNumberTitle;
    this.tvBillerSummaryError = tvBillerSummaryError;
    this.tvBillerSummaryRef1 = tvBillerSummaryRef1;
    this.tvBillerSummaryRef1Title = tvBillerSummaryRef1Title;
    this.tvBillerSummaryRef2 = tvBillerSummaryRef2;
    this.tvBillerSummaryRef2Title = tvBillerSummaryRef2Title;
    this.tvBillerSummaryRef3 = tvBillerSummaryRef3;
    this.tvBillerSummaryRef3Title = tvBillerSummaryRef3Title;
    this.tvBillerSummaryRef4 = tvBillerSummaryRef4;
    this.tvBillerSummaryRef4Title = tvBillerSummaryRef4Title;
    this.tvBillerSummaryRef5 = tvBillerSummaryRef5;
    this.tvBillerSummaryRef5Title = tvBillerSummaryRef5Title;
    this.tvBillerTotalAmount = tvBillerTotalAmount;
    this.tvBillerTotalAmountTitle = tvBillerTotalAmountTitle;
    this.tvCustomerName = tvCustomerName;
    this.tvCutomerNameTitle = tvCutomerNameTitle;
    this.tvFragUtilitySummaryTitle = tvFragUtilitySummaryTitle;
    this.tvUtilitiesSummaryAmount = tvUtilitiesSummaryAmount;
    this.tvUtilitiesSummaryAmount1 = tvUtilitiesSummaryAmount1;
    this.tvUtilitiesSummaryAmount2 = tvUtilitiesSummaryAmount2;
    this.tvUtilitiesSummaryAmount3 = tvUtilitiesSummaryAmount3;
    this.tvUtilitiesSummaryDueDate = tvUtilitiesSummaryDueDate;
    this.tvUtilitiesSummaryDueDate1 = tvUtilitiesSummaryDueDate1;
    this.tvUtilitiesSummaryDueDate2 = tvUtilitiesSummaryDueDate2;
    this.tvUtilitiesSummaryDueDate3 = tvUtilitiesSummaryDueDate3;
    this.tvUtilitiesSummaryDuration = tvUtilitiesSummaryDuration;
    this.tvUtilitiesSummaryDuration1 = tvUtilitiesSummaryDuration1;
    this.tvUtilitiesSummaryDuration2 = tvUtilitiesSummaryDuration2;
    this.tvUtilitiesSummaryDuration3 = tvUtilitiesSummaryDuration3;
    this.viewCcf = viewCcf;
  }

  /**
   * Returns the stored root on every call. After the three-argument inflate with attachToParent
   * true, this is still the inflated layout, not the parent it was added to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach. With a null parent, LayoutInflater
   * cannot build layout params from the root's layout_ attributes, so those are dropped until the
   * caller adds the root to a container with params of its own.
   */
  @NonNull
  public static FragUtilitySummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must not be null, since it is dereferenced
   * for addView. Whatever the flag, the returned binding's root is the inflated layout.
   */
  @NonNull
  public static FragUtilitySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false even when the caller asked to attach lets parent supply layout params
    // while the inflater still returns the inflated root. With true it would return parent
    // instead, and bind would then search from the parent and cast it to LinearLayout.
    View root = inflater.inflate(R.layout.frag_utility_summary, parent, false);
    // Attaching happens here, before bind, so if bind then throws for a missing id, the root has
    // already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in the same bind call, so a layout missing an id fails the same way
    // whether its views came from inflation here or from elsewhere.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the layout's ids, not only one made by inflate; each lookup
   * searches under rootView and returns null when nothing matches. Worked case: if
   * btn_utility_summary_pay is absent, id is set to it, the lookup yields null, the break skips
   * every later lookup, and the exception reports that id even if other ids are absent too.
   */
  @NonNull
  public static FragUtilitySummaryBinding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block with its id for the error below.
    int id;
    // A labeled block rather than a loop: break missingId leaves it at once, and the return at its
    // end is the only other way out, reached when every view is found.
    missingId: {
      // id is assigned before each lookup, not after it, so that at a break it still names the
      // view that just failed.
      id = R.id.btn_utilities_summary_edit;
      // The lookup's generic result takes the declared type of the local, so a view with this id
      // but an unrelated class throws ClassCastException here instead of giving null.
      Button btnUtilitiesSummaryEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnUtilitiesSummaryEdit == null) {
        break missingId;
      }

      id = R.id.btn_utility_summary_pay;
      Button btnUtilitySummaryPay = ViewBindings.findChildViewById(rootView, id);
      if (btnUtilitySummaryPay == null) {
        break missingId;
      }

      id = R.id.checkbox_summary_1;
      CheckBox checkboxSummary1 = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSummary1 == null) {
        break missingId;
      }

      id = R.id.checkbox_summary_2;
      CheckBox checkboxSummary2 = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSummary2 == null) {
        break missingId;
      }

      id = R.id.checkbox_summary_3;
      CheckBox checkboxSummary3 = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSummary3 == null) {
        break missingId;
      }

      id = R.id.et_utility_fields_amount;
      SecureInputView etUtilityFieldsAmount = ViewBindings.findChildViewById(rootView, id);
      if (etUtilityFieldsAmount == null) {
        break missingId;
      }

      id = R.id.img_utility_bbps_summary;
      ImageView imgUtilityBbpsSummary = ViewBindings.findChildViewById(rootView, id);
      if (imgUtilityBbpsSummary == null) {
        break missingId;
      }

      id = R.id.input_layout_utility_summary_amount;
      TextInputLayout inputLayoutUtilitySummaryAmount = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutUtilitySummaryAmount == null) {
        break missingId;
      }

      id = R.id.ll_utilities_summary_ccf;
      LinearLayout llUtilitiesSummaryCcf = ViewBindings.findChildViewById(rootView, id);
      if (llUtilitiesSummaryCcf == null) {
        break missingId;
      }

      id = R.id.ll_utilities_summary_direct_pay;
      LinearLayout llUtilitiesSummaryDirectPay = ViewBindings.findChildViewById(rootView, id);
      if (llUtilitiesSummaryDirectPay == null) {
        break missingId;
      }

      id = R.id.ll_utilities_summary_radio1;
      LinearLayout llUtilitiesSummaryRadio1 = ViewBindings.findChildViewById(rootView, id);
      if (llUtilitiesSummaryRadio1 == null) {
        break missingId;
      }

      id = R.id.ll_utilities_summary_radio2;
      LinearLayout llUtilitiesSummaryRadio2 = ViewBindings.findChildViewById(rootView, id);
      if (llUtilitiesSummaryRadio2 == null) {
        break missingId;
      }

      id = R.id.ll_utilities_summary_radio3;
      LinearLayout llUtilitiesSummaryRadio3 = ViewBindings.findChildViewById(rootView, id);
      if (llUtilitiesSummaryRadio3 == null) {
        break missingId;
      }

      id = R.id.ll_utilities_summary_radio_pay;
      LinearLayout llUtilitiesSummaryRadioPay = ViewBindings.findChildViewById(rootView, id);
      if (llUtilitiesSummaryRadioPay == null) {
        break missingId;
      }

      id = R.id.ll_utilities_summary_radio_title;
      LinearLayout llUtilitiesSummaryRadioTitle = ViewBindings.findChildViewById(rootView, id);
      if (llUtilitiesSummaryRadioTitle == null) {
        break missingId;
      }

      id = R.id.ll_utilities_total_amount;
      LinearLayout llUtilitiesTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (llUtilitiesTotalAmount == null) {
        break missingId;
      }

      // Lookups run in the order the fields are declared, which decides the id reported when
      // several are missing: the earliest one in this sequence wins.
      id = R.id.rr_utility_summary_amount;
      RelativeLayout rrUtilitySummaryAmount = ViewBindings.findChildViewById(rootView, id);
      if (rrUtilitySummaryAmount == null) {
        break missingId;
      }

      id = R.id.tv_bill_cycle;
      TextView tvBillCycle = ViewBindings.findChildViewById(rootView, id);
      if (tvBillCycle == null) {
        break missingId;
      }

      id = R.id.tv_bill_cycle_title;
      TextView tvBillCycleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBillCycleTitle == null) {
        break missingId;
      }

      id = R.id.tv_bill_date;
      TextView tvBillDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBillDate == null) {
        break missingId;
      }

      id = R.id.tv_bill_date_title;
      TextView tvBillDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBillDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_biller_amount;
      TextView tvBillerAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBillerAmount == null) {
        break missingId;
      }

      id = R.id.tv_biller_amount_title;
      TextView tvBillerAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBillerAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_biller_ccf_title;
      TextView tvBillerCcfTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBillerCcfTitle == null) {
        break missingId;
      }

      id = R.id.tv_biller_ccf_value;
      TextView tvBillerCcfValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBillerCcfValue == null) {
        break missingId;
      }

      id = R.id.tv_biller_duedate;
      TextView tvBillerDuedate = ViewBindings.findChildViewById(rootView, id);
      if (tvBillerDuedate == null) {
        break missingId;
      }

      id = R.id.tv_biller_duedate_title;
      TextView tvBillerDuedateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBillerDuedateTitle == null) {
        break missingId;
      }

      id = R.id.tv_biller_name;
      TextView tvBillerName = ViewBindings.findChildViewById(rootView, id);
      if (tvBillerName == null) {
        break missingId;
      }

      id = R.id.tv_biller_name_title;
      TextView tvBillerNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBillerNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_biller_number;
      TextView tvBillerNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBillerNumber == null) {
        break missingId;
      }

      id = R.id.tv_biller_number_title;
      TextView tvBillerNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBillerNumberTitle == null) {
        break missingId;
      }

      id = R.id.tv_biller_summary_error;
      TextView tvBillerSummaryError = ViewBindings.findChildViewById(rootView, id);
      if (tvBillerSummaryError == null) {
        break missingId;
      }

      id = R.id.tv_biller_summary_ref1;
      TextView tvBillerSummaryRef1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBillerSummaryRef1 == null) {
        break missingId;
      }

      id = R.id.tv_biller_summary_ref1_title;
      TextView tvBillerSummaryRef1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvBillerSummaryRef1Title == null) {
        break missingId;
      }

      id = R.id.tv_biller_summary_ref2;
      TextView tvBillerSummaryRef2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBillerSummaryRef2 == null) {
        break missingId;
      }

      id = R.id.tv_biller_summary_ref2_title;
      TextView tvBillerSummaryRef2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvBillerSummaryRef2Title == null) {
        break missingId;
      }

      id = R.id.tv_biller_summary_ref3;
      TextView tvBillerSummaryRef3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBillerSummaryRef3 == null) {
        break missingId;
      }

      id = R.id.tv_biller_summary_ref3_title;
      TextView tvBillerSummaryRef3Title = ViewBindings.findChildViewById(rootView, id);
      if (tvBillerSummaryRef3Title == null) {
        break missingId;
      }

      id = R.id.tv_biller_summary_ref4;
      TextView tvBillerSummaryRef4 = ViewBindings.findChildViewById(rootView, id);
      if (tvBillerSummaryRef4 == null) {
        break missingId;
      }

      id = R.id.tv_biller_summary_ref4_title;
      TextView tvBillerSummaryRef4Title = ViewBindings.findChildViewById(rootView, id);
      if (tvBillerSummaryRef4Title == null) {
        break missingId;
      }

      id = R.id.tv_biller_summary_ref5;
      TextView tvBillerSummaryRef5 = ViewBindings.findChildViewById(rootView, id);
      if (tvBillerSummaryRef5 == null) {
        break missingId;
      }

      id = R.id.tv_biller_summary_ref5_title;
      TextView tvBillerSummaryRef5Title = ViewBindings.findChildViewById(rootView, id);
      if (tvBillerSummaryRef5Title == null) {
        break missingId;
      }

      id = R.id.tv_biller_total_amount;
      TextView tvBillerTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBillerTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_biller_total_amount_title;
      TextView tvBillerTotalAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBillerTotalAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_cutomer_name_title;
      TextView tvCutomerNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCutomerNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_frag_utility_summary_title;
      TextView tvFragUtilitySummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragUtilitySummaryTitle == null) {
        break missingId;
      }

      id = R.id.tv_utilities_summary_amount;
      TextView tvUtilitiesSummaryAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvUtilitiesSummaryAmount == null) {
        break missingId;
      }

      id = R.id.tv_utilities_summary_amount1;
      TextView tvUtilitiesSummaryAmount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUtilitiesSummaryAmount1 == null) {
        break missingId;
      }

      id = R.id.tv_utilities_summary_amount2;
      TextView tvUtilitiesSummaryAmount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUtilitiesSummaryAmount2 == null) {
        break missingId;
      }

      id = R.id.tv_utilities_summary_amount3;
      TextView tvUtilitiesSummaryAmount3 = ViewBindings.findChildViewById(rootView, id);
      if (tvUtilitiesSummaryAmount3 == null) {
        break missingId;
      }

      id = R.id.tv_utilities_summary_due_date;
      TextView tvUtilitiesSummaryDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvUtilitiesSummaryDueDate == null) {
        break missingId;
      }

      id = R.id.tv_utilities_summary_due_date1;
      TextView tvUtilitiesSummaryDueDate1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUtilitiesSummaryDueDate1 == null) {
        break missingId;
      }

      id = R.id.tv_utilities_summary_due_date2;
      TextView tvUtilitiesSummaryDueDate2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUtilitiesSummaryDueDate2 == null) {
        break missingId;
      }

      id = R.id.tv_utilities_summary_due_date3;
      TextView tvUtilitiesSummaryDueDate3 = ViewBindings.findChildViewById(rootView, id);
      if (tvUtilitiesSummaryDueDate3 == null) {
        break missingId;
      }

      id = R.id.tv_utilities_summary_duration;
      TextView tvUtilitiesSummaryDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvUtilitiesSummaryDuration == null) {
        break missingId;
      }

      id = R.id.tv_utilities_summary_duration1;
      TextView tvUtilitiesSummaryDuration1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUtilitiesSummaryDuration1 == null) {
        break missingId;
      }

      id = R.id.tv_utilities_summary_duration2;
      TextView tvUtilitiesSummaryDuration2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUtilitiesSummaryDuration2 == null) {
        break missingId;
      }

      id = R.id.tv_utilities_summary_duration3;
      TextView tvUtilitiesSummaryDuration3 = ViewBindings.findChildViewById(rootView, id);
      if (tvUtilitiesSummaryDuration3 == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all sixty checks in this block passed.
      id = R.id.view_ccf;
      View viewCcf = ViewBindings.findChildViewById(rootView, id);
      if (viewCcf == null) {
        break missingId;
      }

      // The cast of rootView is the one check left after the lookups: a root that holds every id
      // but is not a LinearLayout passes all of them and then throws ClassCastException here.
      // Arguments follow the constructor's parameter order exactly.
      return new FragUtilitySummaryBinding((LinearLayout) rootView, btnUtilitiesSummaryEdit,
          btnUtilitySummaryPay, checkboxSummary1, checkboxSummary2, checkboxSummary3,
          etUtilityFieldsAmount, imgUtilityBbpsSummary, inputLayoutUtilitySummaryAmount,
          llUtilitiesSummaryCcf, llUtilitiesSummaryDirectPay, llUtilitiesSummaryRadio1,
          llUtilitiesSummaryRadio2, llUtilitiesSummaryRadio3, llUtilitiesSummaryRadioPay,
          llUtilitiesSummaryRadioTitle, llUtilitiesTotalAmount, rrUtilitySummaryAmount, tvBillCycle,
          tvBillCycleTitle, tvBillDate, tvBillDateTitle, tvBillerAmount, tvBillerAmountTitle,
          tvBillerCcfTitle, tvBillerCcfValue, tvBillerDuedate, tvBillerDuedateTitle, tvBillerName,
          tvBillerNameTitle, tvBillerNumber, tvBillerNumberTitle, tvBillerSummaryError,
          tvBillerSummaryRef1, tvBillerSummaryRef1Title, tvBillerSummaryRef2,
          tvBillerSummaryRef2Title, tvBillerSummaryRef3, tvBillerSummaryRef3Title,
          tvBillerSummaryRef4, tvBillerSummaryRef4Title, tvBillerSummaryRef5,
          tvBillerSummaryRef5Title, tvBillerTotalAmount, tvBillerTotalAmountTitle, tvCustomerName,
          tvCutomerNameTitle, tvFragUtilitySummaryTitle, tvUtilitiesSummaryAmount,
          tvUtilitiesSummaryAmount1, tvUtilitiesSummaryAmount2, tvUtilitiesSummaryAmount3,
          tvUtilitiesSummaryDueDate, tvUtilitiesSummaryDueDate1, tvUtilitiesSummaryDueDate2,
          tvUtilitiesSummaryDueDate3, tvUtilitiesSummaryDuration, tvUtilitiesSummaryDuration1,
          tvUtilitiesSummaryDuration2, tvUtilitiesSummaryDuration3, viewCcf);
    }
    // This runs only after a break, with id holding the first missing view's id. All ids come from
    // R, so the name resolves in the normal case. The string has the form package:id/name, for
    // example "com.zalmevex.apblib:id/view_ccf" when only the last view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The String local shares the label's name without clashing, because Java keeps statement
    // labels apart from variable names. Throwing here means no caller ever receives an instance
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
