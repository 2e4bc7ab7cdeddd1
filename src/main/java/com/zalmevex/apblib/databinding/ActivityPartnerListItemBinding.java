/*
 * Binds a list item layout made up of a card, an icon, nested linear and relative containers, and
 * a set of text views. Both inflate methods end in bind. bind resolves fifteen child views by ID
 * in a fixed order and passes them, together with the cast root, to the private constructor. The
 * resulting holder exposes each view as a final field, so an adapter or screen can set text and
 * listeners without repeated lookups. If a view is absent, bind fails on the first missing ID and
 * reports only that one.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class ActivityPartnerListItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to LinearLayoutCompat
   * instead of plain View.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CardView cardDeposit;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final LinearLayout llLast;

  @NonNull
  public final RelativeLayout llMain;

  @NonNull
  public final LinearLayout llMiddle;

  @NonNull
  public final RelativeLayout llName;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final RelativeLayout llTop;

  @NonNull
  public final AppCompatTextView tvBuynow;

  @NonNull
  public final AppCompatTextView tvCoverAmount;

  @NonNull
  public final AppCompatTextView tvMembercovered;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvWaitingPeriod;

  @NonNull
  public final AppCompatTextView txtcover;

  /**
   * The constructor is private, so instances come only from bind, after every argument has been
   * found in the layout.
   */
  private ActivityPartnerListItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CardView cardDeposit, @NonNull AppCompatImageView ivIcon,
      @NonNull LinearLayout llLast, @NonNull RelativeLayout llMain, @NonNull LinearLayout llMiddle,
      @NonNull RelativeLayout llName, @NonNull LinearLayout llPrice, @NonNull RelativeLayout llTop,
      @NonNull AppCompatTextView tvBuynow, @NonNull AppCompatTextView tvCoverAmount,
      @NonNull AppCompatTextView tvMembercovered, @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvWaitingPeriod,
      @NonNull AppCompatTextView txtcover) {
    this.rootView = rootView;
    this.cardDeposit = cardDeposit;
    this.ivIcon = ivIcon;
    this.llLast = llLast;
    this.llMain = llMain;
    this.llMiddle = llMiddle;
    this.llName = llName;
    this.llPrice = llPrice;
    this.llTop = llTop;
    this.tvBuynow = tvBuynow;
    this.tvCoverAmount = tvCoverAmount;
    this.tvMembercovered = tvMembercovered;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvWaitingPeriod = tvWaitingPeriod;
    this.txtcover = txtcover;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPartnerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container and without attaching. The root therefore gets no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartnerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view, so it returns the item's own root rather
    // than the parent, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_partner_list_item, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPartnerListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each lookup that returns null breaks out of this labeled block, leaving id set to the view
    // that failed. Falling through to the return means all fifteen lookups succeeded.
    missingId: {
      id = R.id.card_deposit;
      CardView cardDeposit = ViewBindings.findChildViewById(rootView, id);
      if (cardDeposit == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_last;
      LinearLayout llLast = ViewBindings.findChildViewById(rootView, id);
      if (llLast == null) {
        break missingId;
      }

      id = R.id.ll_main;
      RelativeLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.ll_middle;
      LinearLayout llMiddle = ViewBindings.findChildViewById(rootView, id);
      if (llMiddle == null) {
        break missingId;
      }

      id = R.id.ll_name;
      RelativeLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_top;
      RelativeLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      // The IDs mix naming styles, for example tvBuynow and tv_coverAmount. Each R.id constant
      // must match the layout's android:id exactly, while the field names are camel-cased forms of
      // those IDs.
      id = R.id.tvBuynow;
      AppCompatTextView tvBuynow = ViewBindings.findChildViewById(rootView, id);
      if (tvBuynow == null) {
        break missingId;
      }

      id = R.id.tv_coverAmount;
      AppCompatTextView tvCoverAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverAmount == null) {
        break missingId;
      }

      id = R.id.tv_membercovered;
      AppCompatTextView tvMembercovered = ViewBindings.findChildViewById(rootView, id);
      if (tvMembercovered == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_waitingPeriod;
      AppCompatTextView tvWaitingPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitingPeriod == null) {
        break missingId;
      }

      id = R.id.txtcover;
      AppCompatTextView txtcover = ViewBindings.findChildViewById(rootView, id);
      if (txtcover == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat. Any other type throws ClassCastException at this
      // cast, after all lookups have already passed.
      return new ActivityPartnerListItemBinding((LinearLayoutCompat) rootView, cardDeposit, ivIcon,
          llLast, llMain, llMiddle, llName, llPrice, llTop, tvBuynow, tvCoverAmount, tvMembercovered,
          tvPrice, tvTitle, tvWaitingPeriod, txtcover);
    }
    // Example: if only tv_waitingPeriod is absent, the thirteen earlier lookups succeed and the
    // break leaves id as R.id.tv_waitingPeriod. The message then names that entry in
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, not as a resources error. Code that handles
    // binding failures has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
