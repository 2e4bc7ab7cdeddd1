/*
 * Binds fragment_onbrd_dbt, a LinearLayout-rooted screen, to fifteen typed fields: image views,
 * several LinearLayouts, a RelativeLayout, a ScrollView, a plain TextView, five TypefaceTextView
 * instances and one untyped View. inflate builds the tree and passes its root to bind. bind checks
 * each id in a fixed order and returns a holder only if all fifteen are present; otherwise it
 * throws, naming the first id it could not find. Once built, the holder never changes, since all
 * fields are final and only the private constructor sets them. Callers holding a tree inflated
 * elsewhere can call bind directly and get the same checks.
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

public final class FragmentOnbrdDbtBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout; the cast in bind guarantees that type.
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

  @NonNull
  public final TypefaceTextView tvViewAirtelPaymnetBankLink;

  @NonNull
  public final TypefaceTextView tvViewAirtelPaymnetBankLinkDetail;

  @NonNull
  public final TypefaceTextView tvViewFirstTimeLnk;

  @NonNull
  public final TypefaceTextView tvViewFirstTimeLnkDetail;

  @NonNull
  public final LinearLayout tvViewFirstTimeLnkDetailLayout;

  @NonNull
  public final LinearLayout tvViewLinkAirtelPaymentBankDetailLayout;

  @NonNull
  public final TypefaceTextView tvstaticInfo;

  @NonNull
  public final LinearLayout tvstaticInfoContainer;

  /**
   * Declared as a plain View, so any view class under view1 satisfies bind and callers see only
   * View methods.
   */
  @NonNull
  public final View view1;

  /**
   * Parameters follow the lookup order in bind; private so every instance has passed all fifteen
   * checks.
   */
  private FragmentOnbrdDbtBinding(@NonNull LinearLayout rootView, @NonNull ImageView crossCorner,
      @NonNull RelativeLayout dbtContainer, @NonNull ImageView dbtInfo,
      @NonNull LinearLayout dbtInfoTopContainer, @NonNull ScrollView scrollView,
      @NonNull TextView tvFragDbtTitle, @NonNull TypefaceTextView tvViewAirtelPaymnetBankLink,
      @NonNull TypefaceTextView tvViewAirtelPaymnetBankLinkDetail,
      @NonNull TypefaceTextView tvViewFirstTimeLnk,
      @NonNull TypefaceTextView tvViewFirstTimeLnkDetail,
      @NonNull LinearLayout tvViewFirstTimeLnkDetailLayout,
      @NonNull LinearLayout tvViewLinkAirtelPaymentBankDetailLayout,
      @NonNull TypefaceTextView tvstaticInfo, @NonNull LinearLayout tvstaticInfoContainer,
      @NonNull View view1) {
    this.rootView = rootView;
    this.crossCorner = crossCorner;
    this.dbtContainer = dbtContainer;
    this.dbtInfo = dbtInfo;
    this.dbtInfoTopContainer = dbtInfoTopContainer;
    this.scrollView = scrollView;
    this.tvFragDbtTitle = tvFragDbtTitle;
    this.tvViewAirtelPaymnetBankLink = tvViewAirtelPaymnetBankLink;
    this.tvViewAirtelPaymnetBankLinkDetail = tvViewAirtelPaymnetBankLinkDetail;
    this.tvViewFirstTimeLnk = tvViewFirstTimeLnk;
    this.tvViewFirstTimeLnkDetail = tvViewFirstTimeLnkDetail;
    this.tvViewFirstTimeLnkDetailLayout = tvViewFirstTimeLnkDetailLayout;
    this.tvViewLinkAirtelPaymentBankDetailLayout = tvViewLinkAirtelPaymentBankDetailLayout;
    this.tvstaticInfo = tvstaticInfo;
    this.tvstaticInfoContainer = tvstaticInfoContainer;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnbrdDbtBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied, as the inflater has no
    // parent to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnbrdDbtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout's own LinearLayout root rather than the parent, which
    // bind needs for its cast.
    View root = inflater.inflate(R.layout.fragment_onbrd_dbt, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnbrdDbtBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out
    // with its id so the error below can name it.
    int id;
    missingId: {
      // Lookups run in this fixed order; with cross_corner and view1 both absent, the exception
      // names cross_corner, the first one tried.
      id = R.id.cross_corner;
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

      id = R.id.tv_frag_dbt_title;
      TextView tvFragDbtTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragDbtTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_airtel_paymnet_bank_link;
      // A view of another class under this id throws ClassCastException at this assignment, before
      // the null check runs.
      TypefaceTextView tvViewAirtelPaymnetBankLink = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAirtelPaymnetBankLink == null) {
        break missingId;
      }

      id = R.id.tv_view_airtel_paymnet_bank_link_detail;
      // Each detail view and its layout is a separate required id; a view hidden in the layout is
      // still found, but one removed from it makes bind throw.
      TypefaceTextView tvViewAirtelPaymnetBankLinkDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAirtelPaymnetBankLinkDetail == null) {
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
      // Looked up as a View, so only presence is checked; any view class passes.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentOnbrdDbtBinding((LinearLayout) rootView, crossCorner, dbtContainer, dbtInfo,
          dbtInfoTopContainer, scrollView, tvFragDbtTitle, tvViewAirtelPaymnetBankLink,
          tvViewAirtelPaymnetBankLinkDetail, tvViewFirstTimeLnk, tvViewFirstTimeLnkDetail,
          tvViewFirstTimeLnkDetailLayout, tvViewLinkAirtelPaymentBankDetailLayout, tvstaticInfo,
          tvstaticInfoContainer, view1);
    }
    // Reached only by a break, so id is the first id not found; getResourceName throws
    // Resources.NotFoundException if that id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
