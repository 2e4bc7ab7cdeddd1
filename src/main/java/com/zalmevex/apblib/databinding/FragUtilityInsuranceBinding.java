/*
 * Binds the insurance screen layout, exposing its nine required child views as typed final fields
 * under a LinearLayout root. inflate creates the hierarchy and passes it to bind, while bind alone
 * wraps a view that already exists. bind checks each id in field order and throws on the first one
 * it cannot find, so any instance that exists has every view present.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

/**
 * Instances come only from bind through the private constructor, so the fields are set once and
 * never reassigned.
 */
public final class FragUtilityInsuranceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCpCashDenial;

  @NonNull
  public final Button btnCpInitiateTran;

  @NonNull
  public final CardView cardInfoAccountTds;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final LinearLayout llCashDenialOption;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayoutCompat scannerView;

  @NonNull
  public final AppCompatButton switchFlashlight;

  @NonNull
  public final TextView tvFormTitle;

  /**
   * Private; bind reaches it only after every lookup has returned a view, which is what upholds
   * the NonNull annotations on the fields.
   */
  private FragUtilityInsuranceBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCpCashDenial, @NonNull Button btnCpInitiateTran,
      @NonNull CardView cardInfoAccountTds, @NonNull FrameLayout contentFrame,
      @NonNull LinearLayout llCashDenialOption, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayoutCompat scannerView, @NonNull AppCompatButton switchFlashlight,
      @NonNull TextView tvFormTitle) {
    this.rootView = rootView;
    this.btnCpCashDenial = btnCpCashDenial;
    this.btnCpInitiateTran = btnCpInitiateTran;
    this.cardInfoAccountTds = cardInfoAccountTds;
    this.contentFrame = contentFrame;
    this.llCashDenialOption = llCashDenialOption;
    this.recyclerView = recyclerView;
    this.scannerView = scannerView;
    this.switchFlashlight = switchFlashlight;
    this.tvFormTitle = tvFormTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragUtilityInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is then added to it.
   */
  @NonNull
  public static FragUtilityInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the call returns the layout's own root, which bind needs;
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.frag_utility_insurance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a LinearLayout root; any other root type throws ClassCastException at the cast below,
   * after all lookups succeed.
   */
  @NonNull
  public static FragUtilityInsuranceBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.btn_cp_cash_denial;
      Button btnCpCashDenial = ViewBindings.findChildViewById(rootView, id);
      if (btnCpCashDenial == null) {
        break missingId;
      }

      id = R.id.btn_cp_initiate_tran;
      Button btnCpInitiateTran = ViewBindings.findChildViewById(rootView, id);
      if (btnCpInitiateTran == null) {
        break missingId;
      }

      id = R.id.card_info_account_tds;
      CardView cardInfoAccountTds = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoAccountTds == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.ll_cash_denial_option;
      LinearLayout llCashDenialOption = ViewBindings.findChildViewById(rootView, id);
      if (llCashDenialOption == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This id is camelCase, unlike the snake_case ids around it, and must match the layout
      // exactly or bind throws.
      id = R.id.scannerView;
      LinearLayoutCompat scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      id = R.id.switch_flashlight;
      AppCompatButton switchFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (switchFlashlight == null) {
        break missingId;
      }

      id = R.id.tv_form_title;
      TextView tvFormTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFormTitle == null) {
        break missingId;
      }

      // Only reached when all nine lookups above found their views.
      return new FragUtilityInsuranceBinding((LinearLayout) rootView, btnCpCashDenial,
          btnCpInitiateTran, cardInfoAccountTds, contentFrame, llCashDenialOption, recyclerView,
          scannerView, switchFlashlight, tvFormTitle);
    }
    // id holds whichever lookup failed last; for example, a missing content_frame leaves
    // R.id.content_frame here, and its full resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
