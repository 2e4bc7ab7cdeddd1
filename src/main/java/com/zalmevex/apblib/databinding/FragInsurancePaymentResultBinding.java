/*
 * Binds the frag_insurance_payment_result layout, whose root is a RelativeLayout, to 23 typed
 * final fields so callers reach its child views without repeated lookups. Callers either use one
 * of the two inflate overloads, which inflate the layout and hand the root to bind, or call bind
 * directly on a view they have already inflated. bind looks up every child id in a fixed order and
 * builds the binding only when all of them are present. The private constructor just stores the
 * references, and getRoot returns the root.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.ProgressView;

/**
 * Instances come only from bind because the constructor is private, so every public field is
 * non-null in any binding a caller holds.
 */
public final class FragInsurancePaymentResultBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the passed view to RelativeLayout, so a layout whose
   * top element is another class fails with a ClassCastException, and only after all child lookups
   * have succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final Button btnHome;

  @NonNull
  public final CardView cardFailure;

  @NonNull
  public final CardView cardSuccessGroup;

  /**
   * Typed as the library's ProgressView. The lookup result is assigned to this type in bind, so
   * the element with this id must be that class or a subclass, or the assignment throws a
   * ClassCastException.
   */
  @NonNull
  public final ProgressView dotsProgressBar;

  @NonNull
  public final CardView insuranceCardSuccess;

  @NonNull
  public final ImageView ivTransStatus;

  @NonNull
  public final ImageView ivTransStatusGroup;

  @NonNull
  public final LinearLayout llParentContainer;

  @NonNull
  public final ScrollView llScrollContainer;

  @NonNull
  public final LinearLayout llSummaryList;

  @NonNull
  public final LinearLayout llSummaryListGroup;

  /**
   * The two shimmer containers use the fully qualified class because it is not imported. Like the
   * other fields, the type must match the element declared in the layout.
   */
  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainerOne;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainerTwo;

  @NonNull
  public final TextView tvDownloadReceipt;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvPageTitle;

  @NonNull
  public final TextView tvPolicyFooter;

  @NonNull
  public final TextView tvPolicyFooterGroup;

  @NonNull
  public final TextView tvPolicyHeading;

  @NonNull
  public final TextView tvPolicyHeadingGroup;

  @NonNull
  public final TextView tvPolicySubHeading;

  @NonNull
  public final TextView tvPolicySubHeadingGroup;

  /**
   * Only bind calls this, after every lookup has returned non-null, so it does no checks and
   * stores the references in parameter order. Adding a view means adding a field, a parameter here
   * and a lookup in bind.
   */
  private FragInsurancePaymentResultBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull Button btnHome, @NonNull CardView cardFailure,
      @NonNull CardView cardSuccessGroup, @NonNull ProgressView dotsProgressBar,
      @NonNull CardView insuranceCardSuccess, @NonNull ImageView ivTransStatus,
      @NonNull ImageView ivTransStatusGroup, @NonNull LinearLayout llParentContainer,
      @NonNull ScrollView llScrollContainer, @NonNull LinearLayout llSummaryList,
      @NonNull LinearLayout llSummaryListGroup,
      @NonNull com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainerOne,
      @NonNull com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainerTwo,
      @NonNull TextView tvDownloadReceipt, @NonNull TextView tvErrorMessage,
      @NonNull TextView tvPageTitle, @NonNull TextView tvPolicyFooter,
      @NonNull TextView tvPolicyFooterGroup, @NonNull TextView tvPolicyHeading,
      @NonNull TextView tvPolicyHeadingGroup, @NonNull TextView tvPolicySubHeading,
      @NonNull TextView tvPolicySubHeadingGroup) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnHome = btnHome;
    this.cardFailure = cardFailure;
    this.cardSuccessGroup = cardSuccessGroup;
    this.dotsProgressBar = dotsProgressBar;
    this.insuranceCardSuccess = insuranceCardSuccess;
    this.ivTransStatus = ivTransStatus;
    this.ivTransStatusGroup = ivTransStatusGroup;
    this.llParentContainer = llParentContainer;
    this.llScrollContainer = llScrollContainer;
    this.llSummaryList = llSummaryList;
    this.llSummaryListGroup = llSummaryListGroup;
    this.shimmerViewContainerOne = shimmerViewContainerOne;
    this.shimmerViewContainerTwo = shimmerViewContainerTwo;
    this.tvDownloadReceipt = tvDownloadReceipt;
    this.tvErrorMessage = tvErrorMessage;
    this.tvPageTitle = tvPageTitle;
    this.tvPolicyFooter = tvPolicyFooter;
    this.tvPolicyFooterGroup = tvPolicyFooterGroup;
    this.tvPolicyHeading = tvPolicyHeading;
    this.tvPolicyHeadingGroup = tvPolicyHeadingGroup;
    this.tvPolicySubHeading = tvPolicySubHeading;
    this.tvPolicySubHeadingGroup = tvPolicySubHeadingGroup;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind. The covariant return type spares
   * callers a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root's layout_ attributes have no container to build LayoutParams
   * from, so they are ignored until the view is added somewhere.
   */
  @NonNull
  public static FragInsurancePaymentResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragInsurancePaymentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create LayoutParams from the parent
    // without adding the view. Because of this, inflate returns the inflated root and not the
    // parent, which is what bind needs. The view is added below only when attachToParent asks for
    // it.
    View root = inflater.inflate(R.layout.frag_insurance_payment_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be the RelativeLayout root of this layout. The 23 children are found by
   * searching beneath it, in the order the fields are declared.
   */
  @NonNull
  public static FragInsurancePaymentResultBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and is reported by its resource name.
    int id;
    // Example: if both btn_home and cardFailure were absent, the block exits at btn_home, the
    // message names it in package:id/btn_home form, and the later ids are never looked up.
    missingId: {
      // id is reassigned before each lookup so that, after a break, it still holds the id that
      // failed.
      id = R.id.bottomLayout;
      // findChildViewById searches rootView's descendants and returns null, without throwing, when
      // the id is absent. That null is what lets each check break out.
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_home;
      Button btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.cardFailure;
      CardView cardFailure = ViewBindings.findChildViewById(rootView, id);
      if (cardFailure == null) {
        break missingId;
      }

      id = R.id.cardSuccessGroup;
      CardView cardSuccessGroup = ViewBindings.findChildViewById(rootView, id);
      if (cardSuccessGroup == null) {
        break missingId;
      }

      id = R.id.dotsProgressBar;
      ProgressView dotsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (dotsProgressBar == null) {
        break missingId;
      }

      id = R.id.insuranceCardSuccess;
      CardView insuranceCardSuccess = ViewBindings.findChildViewById(rootView, id);
      if (insuranceCardSuccess == null) {
        break missingId;
      }

      id = R.id.iv_trans_status;
      ImageView ivTransStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivTransStatus == null) {
        break missingId;
      }

      id = R.id.iv_trans_status_group;
      ImageView ivTransStatusGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivTransStatusGroup == null) {
        break missingId;
      }

      id = R.id.llParentContainer;
      LinearLayout llParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llParentContainer == null) {
        break missingId;
      }

      id = R.id.llScrollContainer;
      ScrollView llScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (llScrollContainer == null) {
        break missingId;
      }

      id = R.id.llSummaryList;
      LinearLayout llSummaryList = ViewBindings.findChildViewById(rootView, id);
      if (llSummaryList == null) {
        break missingId;
      }

      id = R.id.llSummaryListGroup;
      LinearLayout llSummaryListGroup = ViewBindings.findChildViewById(rootView, id);
      if (llSummaryListGroup == null) {
        break missingId;
      }

      // The generic lookup takes its return type from this declaration, so it yields the shimmer
      // library type without an explicit cast.
      id = R.id.shimmer_view_container_one;
      com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainerOne = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainerOne == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container_two;
      com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainerTwo = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainerTwo == null) {
        break missingId;
      }

      id = R.id.tv_download_receipt;
      TextView tvDownloadReceipt = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadReceipt == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tv_page_title;
      TextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      id = R.id.tv_policy_footer;
      TextView tvPolicyFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicyFooter == null) {
        break missingId;
      }

      id = R.id.tv_policy_footer_group;
      TextView tvPolicyFooterGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicyFooterGroup == null) {
        break missingId;
      }

      id = R.id.tv_policy_heading;
      TextView tvPolicyHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicyHeading == null) {
        break missingId;
      }

      id = R.id.tv_policy_heading_group;
      TextView tvPolicyHeadingGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicyHeadingGroup == null) {
        break missingId;
      }

      id = R.id.tv_policy_sub_heading;
      TextView tvPolicySubHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicySubHeading == null) {
        break missingId;
      }

      id = R.id.tv_policy_sub_heading_group;
      TextView tvPolicySubHeadingGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicySubHeadingGroup == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded. The RelativeLayout cast here is where a root
      // of another type fails.
      return new FragInsurancePaymentResultBinding((RelativeLayout) rootView, bottomLayout, btnHome,
          cardFailure, cardSuccessGroup, dotsProgressBar, insuranceCardSuccess, ivTransStatus,
          ivTransStatusGroup, llParentContainer, llScrollContainer, llSummaryList,
          llSummaryListGroup, shimmerViewContainerOne, shimmerViewContainerTwo, tvDownloadReceipt,
          tvErrorMessage, tvPageTitle, tvPolicyFooter, tvPolicyFooterGroup, tvPolicyHeading,
          tvPolicyHeadingGroup, tvPolicySubHeading, tvPolicySubHeadingGroup);
    }
    // Reached only through a break, so id holds the failing id, and getResourceName turns it into
    // a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is constructed on failure, so callers never get a partly filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
