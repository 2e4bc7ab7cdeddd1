/*
 * Gives typed references to the views of the commission-history pager layout: a ViewPager2, two
 * ImageViews, four indicator TextViews, a reset button, a scroll container and several containers
 * and labels. inflate builds the tree from R.layout.activity_commission_history_pager and passes
 * the root to bind. bind requires all fourteen children and throws with the resource name of the
 * first one missing. Only a complete set reaches the private constructor.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zalmevex.apblib.R;

public final class ActivityCommissionHistoryPagerBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the inflated root to ConstraintLayout, so the layout's top
   * element must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout arrowLayouts;

  @NonNull
  public final AppCompatButton btnReset;

  @NonNull
  public final ImageView buttonLeft;

  @NonNull
  public final ImageView buttonRight;

  @NonNull
  public final CardView cardTransaction;

  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * The four indicators are separate fields, not a collection, so code that moves between pages
   * must map each page index to its own field.
   */
  @NonNull
  public final TextView pageIndicator1;

  @NonNull
  public final TextView pageIndicator2;

  @NonNull
  public final TextView pageIndicator3;

  @NonNull
  public final TextView pageIndicator4;

  @NonNull
  public final ViewPager2 pagedResult;

  @NonNull
  public final TextView tvTransactionTitle;

  @NonNull
  public final AppCompatTextView txtNoRecord;

  /**
   * Reached only from bind after all the null checks. Several parameters share ImageView or
   * TextView types, so their order must match the call in bind exactly.
   */
  private ActivityCommissionHistoryPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout arrowLayouts, @NonNull AppCompatButton btnReset,
      @NonNull ImageView buttonLeft, @NonNull ImageView buttonRight,
      @NonNull CardView cardTransaction, @NonNull LinearLayout indicatorLayout,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView pageIndicator1,
      @NonNull TextView pageIndicator2, @NonNull TextView pageIndicator3,
      @NonNull TextView pageIndicator4, @NonNull ViewPager2 pagedResult,
      @NonNull TextView tvTransactionTitle, @NonNull AppCompatTextView txtNoRecord) {
    this.rootView = rootView;
    this.arrowLayouts = arrowLayouts;
    this.btnReset = btnReset;
    this.buttonLeft = buttonLeft;
    this.buttonRight = buttonRight;
    this.cardTransaction = cardTransaction;
    this.indicatorLayout = indicatorLayout;
    this.nestedScrollView = nestedScrollView;
    this.pageIndicator1 = pageIndicator1;
    this.pageIndicator2 = pageIndicator2;
    this.pageIndicator3 = pageIndicator3;
    this.pageIndicator4 = pageIndicator4;
    this.pagedResult = pagedResult;
    this.tvTransactionTitle = tvTransactionTitle;
    this.txtNoRecord = txtNoRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommissionHistoryPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root comes back detached, ready to be set as a screen's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommissionHistoryPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only so the inflater can create matching layout parameters; attaching
    // happens in the next step. If attachToParent is true, parent must be non-null, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_commission_history_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById is generic, so the declared type of each local decides the cast. If, for
   * example, btnReset were a plain Button in the layout, that assignment would throw
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static ActivityCommissionHistoryPagerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    // A break skips the return, so the code after the block is reached only when a lookup fails.
    missingId: {
      id = R.id.arrow_layouts;
      RelativeLayout arrowLayouts = ViewBindings.findChildViewById(rootView, id);
      if (arrowLayouts == null) {
        break missingId;
      }

      id = R.id.btnReset;
      AppCompatButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      // If arrow_layouts and btnReset are found but button_left is not, the break leaves id as
      // R.id.button_left, and that name appears in the exception.
      id = R.id.button_left;
      ImageView buttonLeft = ViewBindings.findChildViewById(rootView, id);
      if (buttonLeft == null) {
        break missingId;
      }

      id = R.id.button_right;
      ImageView buttonRight = ViewBindings.findChildViewById(rootView, id);
      if (buttonRight == null) {
        break missingId;
      }

      id = R.id.card_transaction;
      CardView cardTransaction = ViewBindings.findChildViewById(rootView, id);
      if (cardTransaction == null) {
        break missingId;
      }

      id = R.id.indicator_layout;
      LinearLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.page_indicator_1;
      TextView pageIndicator1 = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator1 == null) {
        break missingId;
      }

      id = R.id.page_indicator_2;
      TextView pageIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator2 == null) {
        break missingId;
      }

      id = R.id.page_indicator_3;
      TextView pageIndicator3 = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator3 == null) {
        break missingId;
      }

      id = R.id.page_indicator_4;
      TextView pageIndicator4 = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator4 == null) {
        break missingId;
      }

      id = R.id.paged_result;
      ViewPager2 pagedResult = ViewBindings.findChildViewById(rootView, id);
      if (pagedResult == null) {
        break missingId;
      }

      id = R.id.tv_transaction_title;
      TextView tvTransactionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionTitle == null) {
        break missingId;
      }

      id = R.id.txtNoRecord;
      AppCompatTextView txtNoRecord = ViewBindings.findChildViewById(rootView, id);
      if (txtNoRecord == null) {
        break missingId;
      }

      // All fourteen lookups succeeded. The ConstraintLayout cast is the only remaining check.
      return new ActivityCommissionHistoryPagerBinding((ConstraintLayout) rootView, arrowLayouts,
          btnReset, buttonLeft, buttonRight, cardTransaction, indicatorLayout, nestedScrollView,
          pageIndicator1, pageIndicator2, pageIndicator3, pageIndicator4, pagedResult,
          tvTransactionTitle, txtNoRecord);
    }
    // Turns the failed numeric ID into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
