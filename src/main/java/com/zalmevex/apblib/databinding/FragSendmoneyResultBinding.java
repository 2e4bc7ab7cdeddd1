/*
 * Binds the frag_sendmoney_result layout: a LinearLayout root holding two buttons, two nested
 * LinearLayouts, an ImageView and six TextViews. The inflate methods create the tree and pass its
 * root to bind. bind requires all eleven children by id, checking them in a fixed order, and
 * either returns a binding over them or throws naming the first one absent. The fields give
 * callers direct access to these views; the class does not change their content or visibility.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class FragSendmoneyResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSendmoneyResultHome;

  @NonNull
  public final Button btnSendmoneySaveBene;

  /**
   * A container held as a LinearLayout; bind only finds it and does not look inside it. Any
   * children it holds are reached only through this reference.
   */
  @NonNull
  public final LinearLayout customerRegLay;

  @NonNull
  public final ImageView imgViewSendmoneyResult;

  /**
   * Like customerRegLay, required by bind and exposed without its own children being bound.
   */
  @NonNull
  public final LinearLayout saveBeneLay;

  @NonNull
  public final TextView tvAvailableLimit;

  @NonNull
  public final TextView tvBeneName;

  @NonNull
  public final TextView tvFragSendmoneyResult;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvRedirectAddBene;

  @NonNull
  public final TextView tvSendmoneyResultError;

  /**
   * Parameter order must match the argument order of the call in bind, since all but the root are
   * the same few view types and a swap would still compile.
   */
  private FragSendmoneyResultBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSendmoneyResultHome, @NonNull Button btnSendmoneySaveBene,
      @NonNull LinearLayout customerRegLay, @NonNull ImageView imgViewSendmoneyResult,
      @NonNull LinearLayout saveBeneLay, @NonNull TextView tvAvailableLimit,
      @NonNull TextView tvBeneName, @NonNull TextView tvFragSendmoneyResult,
      @NonNull TextView tvMessage, @NonNull TextView tvRedirectAddBene,
      @NonNull TextView tvSendmoneyResultError) {
    this.rootView = rootView;
    this.btnSendmoneyResultHome = btnSendmoneyResultHome;
    this.btnSendmoneySaveBene = btnSendmoneySaveBene;
    this.customerRegLay = customerRegLay;
    this.imgViewSendmoneyResult = imgViewSendmoneyResult;
    this.saveBeneLay = saveBeneLay;
    this.tvAvailableLimit = tvAvailableLimit;
    this.tvBeneName = tvBeneName;
    this.tvFragSendmoneyResult = tvFragSendmoneyResult;
    this.tvMessage = tvMessage;
    this.tvRedirectAddBene = tvRedirectAddBene;
    this.tvSendmoneyResultError = tvSendmoneyResultError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSendmoneyResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is neither attached nor sized against a parent layout at
    // inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSendmoneyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the layout root; with attachToParent true and a
    // null parent, the addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.frag_sendmoney_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSendmoneyResultBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup share a single throw after it.
    missingId: {
      // Checks run in the order written here, so for a layout missing several ids only the first
      // one in this order appears in the message.
      id = R.id.btn_sendmoney_result_home;
      Button btnSendmoneyResultHome = ViewBindings.findChildViewById(rootView, id);
      if (btnSendmoneyResultHome == null) {
        break missingId;
      }

      id = R.id.btn_sendmoney_save_bene;
      Button btnSendmoneySaveBene = ViewBindings.findChildViewById(rootView, id);
      if (btnSendmoneySaveBene == null) {
        break missingId;
      }

      id = R.id.customer_reg_lay;
      LinearLayout customerRegLay = ViewBindings.findChildViewById(rootView, id);
      if (customerRegLay == null) {
        break missingId;
      }

      // The id is written imgView_sendmoney_result, mixing camel case and underscores; the layout
      // must use the same spelling.
      id = R.id.imgView_sendmoney_result;
      ImageView imgViewSendmoneyResult = ViewBindings.findChildViewById(rootView, id);
      if (imgViewSendmoneyResult == null) {
        break missingId;
      }

      // saveBeneLay, tvBeneName, tvMessage and tvRedirectAddBene are camel-case ids, unlike the
      // underscore ids around them.
      id = R.id.saveBeneLay;
      LinearLayout saveBeneLay = ViewBindings.findChildViewById(rootView, id);
      if (saveBeneLay == null) {
        break missingId;
      }

      id = R.id.tv_available_limit;
      TextView tvAvailableLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableLimit == null) {
        break missingId;
      }

      id = R.id.tvBeneName;
      TextView tvBeneName = ViewBindings.findChildViewById(rootView, id);
      if (tvBeneName == null) {
        break missingId;
      }

      id = R.id.tv_frag_sendmoney_result;
      TextView tvFragSendmoneyResult = ViewBindings.findChildViewById(rootView, id);
      if (tvFragSendmoneyResult == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvRedirectAddBene;
      TextView tvRedirectAddBene = ViewBindings.findChildViewById(rootView, id);
      if (tvRedirectAddBene == null) {
        break missingId;
      }

      id = R.id.tv_sendmoney_result_error;
      TextView tvSendmoneyResultError = ViewBindings.findChildViewById(rootView, id);
      if (tvSendmoneyResultError == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views; the root cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new FragSendmoneyResultBinding((LinearLayout) rootView, btnSendmoneyResultHome,
          btnSendmoneySaveBene, customerRegLay, imgViewSendmoneyResult, saveBeneLay,
          tvAvailableLimit, tvBeneName, tvFragSendmoneyResult, tvMessage, tvRedirectAddBene,
          tvSendmoneyResultError);
    }
    // For a missing tvMessage, the message would end in id/tvMessage after the package part of the
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
