/*
 * Gives typed access to the views of the fragment_apb_main layout, so callers can reach them
 * without repeated id lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind looks up each required child by id in a fixed order and wraps the included error
 * layout in its own binding. It calls the private constructor only when every lookup has
 * succeeded. The instance holds nothing but these final references, and getRoot returns the
 * FrameLayout at the top of the tree.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;

/**
 * The constructor is private, so instances come only from bind, either directly or through
 * inflate; once one exists, every public field is non-null.
 */
public final class FragmentApbMainBinding implements ViewBinding {
  /**
   * This is the top of the inflated tree. bind casts the given view to FrameLayout, so a layout
   * whose root is another class fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnAgent;

  @NonNull
  public final Button btnMipOtpGenerate;

  /**
   * This field holds a nested binding for an included layout rather than a plain view; the
   * include's own root is reached through errorView.getRoot().
   */
  @NonNull
  public final ApbErrorLayoutBinding errorView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ListView listApbMain;

  @NonNull
  public final LinearLayout llBalanceBanner;

  @NonNull
  public final RelativeLayout llMainUserBlockedLayout;

  @NonNull
  public final LinearLayout llRetailerBalance;

  @NonNull
  public final LinearLayout llShopInsurance;

  @NonNull
  public final TextView marqueeText;

  @NonNull
  public final TypefaceTextView msgText;

  @NonNull
  public final TextView rdUpdate;

  @NonNull
  public final TextView tvRetailerBalance;

  @NonNull
  public final TextView tvVersionName;

  /**
   * The constructor only stores references; every null check has already been done in bind before
   * it runs.
   */
  private FragmentApbMainBinding(@NonNull FrameLayout rootView, @NonNull Button btnAgent,
      @NonNull Button btnMipOtpGenerate, @NonNull ApbErrorLayoutBinding errorView,
      @NonNull ImageView imageView, @NonNull ListView listApbMain,
      @NonNull LinearLayout llBalanceBanner, @NonNull RelativeLayout llMainUserBlockedLayout,
      @NonNull LinearLayout llRetailerBalance, @NonNull LinearLayout llShopInsurance,
      @NonNull TextView marqueeText, @NonNull TypefaceTextView msgText, @NonNull TextView rdUpdate,
      @NonNull TextView tvRetailerBalance, @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.btnAgent = btnAgent;
    this.btnMipOtpGenerate = btnMipOtpGenerate;
    this.errorView = errorView;
    this.imageView = imageView;
    this.listApbMain = listApbMain;
    this.llBalanceBanner = llBalanceBanner;
    this.llMainUserBlockedLayout = llMainUserBlockedLayout;
    this.llRetailerBalance = llRetailerBalance;
    this.llShopInsurance = llShopInsurance;
    this.marqueeText = marqueeText;
    this.msgText = msgText;
    this.rdUpdate = rdUpdate;
    this.tvRetailerBalance = tvRetailerBalance;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApbMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the returned root is detached and the caller must add it to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApbMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false, so parent only supplies layout params here; bind
    // then receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_apb_main, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApbMainBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      // Lookups run in field order, so when several ids are absent the error names the earliest
      // one. A view that is found under an id but has another class fails with ClassCastException
      // at the assignment instead.
      id = R.id.btn_agent;
      Button btnAgent = ViewBindings.findChildViewById(rootView, id);
      if (btnAgent == null) {
        break missingId;
      }

      id = R.id.btn_mip_otp_generate;
      Button btnMipOtpGenerate = ViewBindings.findChildViewById(rootView, id);
      if (btnMipOtpGenerate == null) {
        break missingId;
      }

      id = R.id.error_view;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // The included layout's root is handed to its own binding class, so the errorView field
      // exposes that nested binding rather than the raw view.
      ApbErrorLayoutBinding binderror_view = ApbErrorLayoutBinding.bind(errorView);

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.list_apb_main;
      ListView listApbMain = ViewBindings.findChildViewById(rootView, id);
      if (listApbMain == null) {
        break missingId;
      }

      id = R.id.ll_balance_banner;
      LinearLayout llBalanceBanner = ViewBindings.findChildViewById(rootView, id);
      if (llBalanceBanner == null) {
        break missingId;
      }

      id = R.id.ll_main_userBlockedLayout;
      RelativeLayout llMainUserBlockedLayout = ViewBindings.findChildViewById(rootView, id);
      if (llMainUserBlockedLayout == null) {
        break missingId;
      }

      id = R.id.ll_retailer_balance;
      LinearLayout llRetailerBalance = ViewBindings.findChildViewById(rootView, id);
      if (llRetailerBalance == null) {
        break missingId;
      }

      id = R.id.ll_shop_insurance;
      LinearLayout llShopInsurance = ViewBindings.findChildViewById(rootView, id);
      if (llShopInsurance == null) {
        break missingId;
      }

      id = R.id.marquee_text;
      TextView marqueeText = ViewBindings.findChildViewById(rootView, id);
      if (marqueeText == null) {
        break missingId;
      }

      id = R.id.msg_text;
      TypefaceTextView msgText = ViewBindings.findChildViewById(rootView, id);
      if (msgText == null) {
        break missingId;
      }

      id = R.id.rd_update;
      TextView rdUpdate = ViewBindings.findChildViewById(rootView, id);
      if (rdUpdate == null) {
        break missingId;
      }

      id = R.id.tv_retailer_balance;
      TextView tvRetailerBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailerBalance == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // This line is reached only when all fourteen lookups have succeeded, and the cast of
      // rootView to FrameLayout happens only at this point.
      return new FragmentApbMainBinding((FrameLayout) rootView, btnAgent, btnMipOtpGenerate,
          binderror_view, imageView, listApbMain, llBalanceBanner, llMainUserBlockedLayout,
          llRetailerBalance, llShopInsurance, marqueeText, msgText, rdUpdate, tvRetailerBalance,
          tvVersionName);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For example, a
    // missing tv_version_name yields a message ending in id/tv_version_name. Callers that want to
    // handle a missing view must catch NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
