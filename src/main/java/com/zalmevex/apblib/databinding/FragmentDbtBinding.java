/*
 * Inflates the fragment_dbt layout resource and turns every child view this class exposes into a
 * final field, so callers reach those views without their own lookups. Either inflate overload
 * passes control into bind. bind looks up each ID under the root in a fixed order and calls the
 * private constructor only once all of them are found. Otherwise it throws a NullPointerException
 * naming the first ID that is absent. An instance holds nothing but the view references captured
 * at bind time.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;

/**
 * Implements ViewBinding so generic code can reach the layout through getRoot. Instances come only
 * from inflate or bind, because the constructor is private.
 */
public final class FragmentDbtBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts whatever view it receives to LinearLayout, so a root
   * of another type fails with ClassCastException, and only after all child lookups have
   * succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView crossCorner;

  @NonNull
  public final RelativeLayout dbtContainer;

  @NonNull
  public final ImageView dbtInfo;

  @NonNull
  public final LinearLayout dbtInfoTopContainer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvFragDbtTitle;

  /**
   * Each heading text view in this group is paired by name with a Detail text view and a
   * DetailLayout container. bind resolves every member separately, so any single missing member
   * makes the whole bind throw.
   */
  @NonNull
  public final TypefaceTextView tvViewAirtelPaymnetBankDelink;

  @NonNull
  public final TypefaceTextView tvViewAirtelPaymnetBankDelinkDetail;

  @NonNull
  public final TypefaceTextView tvViewAirtelPaymnetBankLink;

  @NonNull
  public final TypefaceTextView tvViewAirtelPaymnetBankLinkDetail;

  @NonNull
  public final LinearLayout tvViewDelinkAirtelPaymentBankDetailLayout;

  @NonNull
  public final TypefaceTextView tvViewFirstTimeLnk;

  @NonNull
  public final TypefaceTextView tvViewFirstTimeLnkDetail;

  @NonNull
  public final LinearLayout tvViewFirstTimeLnkDetailLayout;

  @NonNull
  public final LinearLayout tvViewLinkAirtelPaymentBankDetailLayout;

  @NonNull
  public final TypefaceTextView tvViewNoBankAccLnk;

  @NonNull
  public final TypefaceTextView tvViewNoBankAccLnkDetail;

  @NonNull
  public final LinearLayout tvViewNoBankAccLnkDetailLayout;

  @NonNull
  public final LinearLayout tvViewOtherBankAccountDetailLayout;

  @NonNull
  public final TypefaceTextView tvViewOtherBankAccountLnk;

  @NonNull
  public final TypefaceTextView tvViewOtherBankAccountLnkDetail;

  @NonNull
  public final TypefaceTextView tvstaticInfo;

  @NonNull
  public final LinearLayout tvstaticInfoContainer;

  /**
   * Declared as plain View, so whatever widget carries the view1 ID satisfies the lookup. Callers
   * must cast it themselves to use type-specific methods.
   */
  @NonNull
  public final View view1;

  /**
   * Stores the references unchanged and does no null checks of its own. It relies on bind having
   * rejected every null before calling it.
   */
  private FragmentDbtBinding(@NonNull LinearLayout rootView, @NonNull ImageView crossCorner,
      @NonNull RelativeLayout dbtContainer, @NonNull ImageView dbtInfo,
      @NonNull LinearLayout dbtInfoTopContainer, @NonNull ScrollView scrollView,
      @NonNull TextView tvFragDbtTitle, @NonNull TypefaceTextView tvViewAirtelPaymnetBankDelink,
      @NonNull TypefaceTextView tvViewAirtelPaymnetBankDelinkDetail,
      @NonNull TypefaceTextView tvViewAirtelPaymnetBankLink,
      @NonNull TypefaceTextView tvViewAirtelPaymnetBankLinkDetail,
      @NonNull LinearLayout tvViewDelinkAirtelPaymentBankDetailLayout,
      @NonNull TypefaceTextView tvViewFirstTimeLnk, @NonNull TypefaceTextView tvViewFirstTimeLnkDetail,
      @NonNull LinearLayout tvViewFirstTimeLnkDetailLayout,
      @NonNull LinearLayout tvViewLinkAirtelPaymentBankDetailLayout,
      @NonNull TypefaceTextView tvViewNoBankAccLnk,
      @NonNull TypefaceTextView tvViewNoBankAccLnkDetail,
      @NonNull LinearLayout tvViewNoBankAccLnkDetailLayout,
      @NonNull LinearLayout tvViewOtherBankAccountDetailLayout,
      @NonNull TypefaceTextView tvViewOtherBankAccountLnk,
      @NonNull TypefaceTextView tvViewOtherBankAccountLnkDetail,
      @NonNull TypefaceTextView tvstaticInfo, @NonNull LinearLayout tvstaticInfoContainer,
      @NonNull View view1) {
    this.rootView = rootView;
    this.crossCorner = crossCorner;
    this.dbtContainer = dbtContainer;
    this.dbtInfo = dbtInfo;
    this.dbtInfoTopContainer = dbtInfoTopContainer;
    this.scrollView = scrollView;
    this.tvFragDbtTitle = tvFragDbtTitle;
    this.tvViewAirtelPaymnetBankDelink = tvViewAirtelPaymnetBankDelink;
    this.tvViewAirtelPaymnetBankDelinkDetail = tvViewAirtelPaymnetBankDelinkDetail;
    this.tvViewAirtelPaymnetBankLink = tvViewAirtelPaymnetBankLink;
    this.tvViewAirtelPaymnetBankLinkDetail = tvViewAirtelPaymnetBankLinkDetail;
    this.tvViewDelinkAirtelPaymentBankDetailLayout = tvViewDelinkAirtelPaymentBankDetailLayout;
    this.tvViewFirstTimeLnk = tvViewFirstTimeLnk;
    this.tvViewFirstTimeLnkDetail = tvViewFirstTimeLnkDetail;
    this.tvViewFirstTimeLnkDetailLayout = tvViewFirstTimeLnkDetailLayout;
    this.tvViewLinkAirtelPaymentBankDetailLayout = tvViewLinkAirtelPaymentBankDetailLayout;
    this.tvViewNoBankAccLnk = tvViewNoBankAccLnk;
    this.tvViewNoBankAccLnkDetail = tvViewNoBankAccLnkDetail;
    this.tvViewNoBankAccLnkDetailLayout = tvViewNoBankAccLnkDetailLayout;
    this.tvViewOtherBankAccountDetailLayout = tvViewOtherBankAccountDetailLayout;
    this.tvViewOtherBankAccountLnk = tvViewOtherBankAccountLnk;
    this.tvViewOtherBankAccountLnkDetail = tvViewOtherBankAccountLnkDetail;
    this.tvstaticInfo = tvstaticInfo;
    this.tvstaticInfoContainer = tvstaticInfoContainer;
    this.view1 = view1;
  }

  /**
   * Returns the same object bind received, typed as LinearLayout rather than View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false). With a null parent the XML root's layout_
   * attributes produce no LayoutParams, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentDbtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. When attachToParent is true,
   * parent.addView is called on it directly.
   */
  @NonNull
  public static FragmentDbtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams that suit parent
    // while leaving the view detached. The addView below then does the attaching, and root is
    // always the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.fragment_dbt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view still throws even though root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere. rootView must be a LinearLayout with every ID below
   * somewhere beneath it, because ViewBindings.findChildViewById searches under rootView.
   */
  @NonNull
  public static FragmentDbtBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the ID that was not found.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below and skips the constructor,
    // giving one error exit instead of nested ifs.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. If both cross_corner and view1
      // were absent, the message would name only cross_corner. Reordering these steps changes
      // which ID is reported, not whether bind fails.
      id = R.id.cross_corner;
      // findChildViewById is generic, so the declared type here is an unchecked cast. A view of an
      // unrelated class under this ID fails with ClassCastException at this assignment rather than
      // at the null check.
      ImageView crossCorner = ViewBindings.findChildViewById(rootView, id);
      if (crossCorner == null) {
        break missingId;
      }

      id = R.id.dbt_container;
      RelativeLayout dbtContainer = ViewBindings.findChildViewById(rootView, id);
      if (dbtContainer == null) {
        break missingId;
      }

      id = R.id.dbt_info;
      ImageView dbtInfo = ViewBindings.findChildViewById(rootView, id);
      if (dbtInfo == null) {
        break missingId;
      }

      id = R.id.dbtInfoTopContainer;
      LinearLayout dbtInfoTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (dbtInfoTopContainer == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The same tv_frag_dbt_title ID is also bound by the other two classes in this package, each
      // searching only under its own root. Here the match is typed TextView.
      id = R.id.tv_frag_dbt_title;
      TextView tvFragDbtTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragDbtTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_airtel_paymnet_bank_delink;
      // The TypefaceTextView lookups require that class or a subclass at these IDs. A plain
      // TextView with the same ID fails the cast rather than the null check.
      TypefaceTextView tvViewAirtelPaymnetBankDelink = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAirtelPaymnetBankDelink == null) {
        break missingId;
      }

      id = R.id.tv_view_airtel_paymnet_bank_delink_detail;
      TypefaceTextView tvViewAirtelPaymnetBankDelinkDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAirtelPaymnetBankDelinkDetail == null) {
        break missingId;
      }

      id = R.id.tv_view_airtel_paymnet_bank_link;
      TypefaceTextView tvViewAirtelPaymnetBankLink = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAirtelPaymnetBankLink == null) {
        break missingId;
      }

      id = R.id.tv_view_airtel_paymnet_bank_link_detail;
      TypefaceTextView tvViewAirtelPaymnetBankLinkDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAirtelPaymnetBankLinkDetail == null) {
        break missingId;
      }

      id = R.id.tv_view_delink_airtel_payment_bank_detail_layout;
      LinearLayout tvViewDelinkAirtelPaymentBankDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvViewDelinkAirtelPaymentBankDetailLayout == null) {
        break missingId;
      }

      id = R.id.tv_view_first_time_lnk;
      TypefaceTextView tvViewFirstTimeLnk = ViewBindings.findChildViewById(rootView, id);
      if (tvViewFirstTimeLnk == null) {
        break missingId;
      }

      id = R.id.tv_view_first_time_lnk_detail;
      TypefaceTextView tvViewFirstTimeLnkDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvViewFirstTimeLnkDetail == null) {
        break missingId;
      }

      id = R.id.tv_view_first_time_lnk_detail_layout;
      LinearLayout tvViewFirstTimeLnkDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvViewFirstTimeLnkDetailLayout == null) {
        break missingId;
      }

      id = R.id.tv_view_link_airtel_payment_bank_detail_layout;
      LinearLayout tvViewLinkAirtelPaymentBankDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvViewLinkAirtelPaymentBankDetailLayout == null) {
        break missingId;
      }

      id = R.id.tv_view_no_bank_acc_lnk;
      TypefaceTextView tvViewNoBankAccLnk = ViewBindings.findChildViewById(rootView, id);
      if (tvViewNoBankAccLnk == null) {
        break missingId;
      }

      id = R.id.tv_view_no_bank_acc_lnk_detail;
      TypefaceTextView tvViewNoBankAccLnkDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvViewNoBankAccLnkDetail == null) {
        break missingId;
      }

      id = R.id.tv_view_no_bank_acc_lnk_detail_layout;
      LinearLayout tvViewNoBankAccLnkDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvViewNoBankAccLnkDetailLayout == null) {
        break missingId;
      }

      id = R.id.tv_view_other_bank_account_detail_layout;
      LinearLayout tvViewOtherBankAccountDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvViewOtherBankAccountDetailLayout == null) {
        break missingId;
      }

      id = R.id.tv_view_other_bank_account_lnk;
      TypefaceTextView tvViewOtherBankAccountLnk = ViewBindings.findChildViewById(rootView, id);
      if (tvViewOtherBankAccountLnk == null) {
        break missingId;
      }

      id = R.id.tv_view_other_bank_account_lnk_detail;
      TypefaceTextView tvViewOtherBankAccountLnkDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvViewOtherBankAccountLnkDetail == null) {
        break missingId;
      }

      id = R.id.tvstaticInfo;
      TypefaceTextView tvstaticInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvstaticInfo == null) {
        break missingId;
      }

      id = R.id.tvstaticInfoContainer;
      LinearLayout tvstaticInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvstaticInfoContainer == null) {
        break missingId;
      }

      id = R.id.view1;
      // Typed View, so this check can fail only through absence, never through the view's type.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, which is what lets the constructor
      // skip its own checks.
      return new FragmentDbtBinding((LinearLayout) rootView, crossCorner, dbtContainer, dbtInfo,
          dbtInfoTopContainer, scrollView, tvFragDbtTitle, tvViewAirtelPaymnetBankDelink,
          tvViewAirtelPaymnetBankDelinkDetail, tvViewAirtelPaymnetBankLink,
          tvViewAirtelPaymnetBankLinkDetail, tvViewDelinkAirtelPaymentBankDetailLayout,
          tvViewFirstTimeLnk, tvViewFirstTimeLnkDetail, tvViewFirstTimeLnkDetailLayout,
          tvViewLinkAirtelPaymentBankDetailLayout, tvViewNoBankAccLnk, tvViewNoBankAccLnkDetail,
          tvViewNoBankAccLnkDetailLayout, tvViewOtherBankAccountDetailLayout,
          tvViewOtherBankAccountLnk, tvViewOtherBankAccountLnkDetail, tvstaticInfo,
          tvstaticInfoContainer, view1);
    }
    // getResourceName turns the numeric ID into a "package:type/entry" string. For example, an
    // absent view1 gives "Missing required view with ID: <package>:id/view1".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate get either a complete
    // binding or an exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
