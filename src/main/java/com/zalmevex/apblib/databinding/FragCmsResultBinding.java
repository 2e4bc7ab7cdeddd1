/*
 * Gives typed, non-null access to the twelve child views of the frag_cms_result layout and its
 * RelativeLayout root. inflate creates the tree and passes it to bind. bind checks each id in the
 * order listed and builds the binding only when all twelve are present. A missing child ends the
 * lookups and throws a NullPointerException whose message names that id, so a partially filled
 * binding is never returned.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class FragCmsResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAnotherCashin;

  @NonNull
  public final Button btnHome;

  @NonNull
  public final Button btnSendCopy;

  @NonNull
  public final CardView cardInfoAccountTds;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final LinearLayout llConfirmReceipt;

  @NonNull
  public final TextView tvFragCmsTitle;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSendEmail;

  @NonNull
  public final TextView tvSendSms;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup; only its presence
   * is checked.
   */
  @NonNull
  public final View vwDivider;

  /**
   * Private; bind is its only caller and supplies only values that passed their null checks.
   */
  private FragCmsResultBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAnotherCashin,
      @NonNull Button btnHome, @NonNull Button btnSendCopy, @NonNull CardView cardInfoAccountTds,
      @NonNull ImageView imgStatus, @NonNull LinearLayout llConfirmReceipt,
      @NonNull TextView tvFragCmsTitle, @NonNull TextView tvLabel, @NonNull TextView tvMessage,
      @NonNull TextView tvSendEmail, @NonNull TextView tvSendSms, @NonNull View vwDivider) {
    this.rootView = rootView;
    this.btnAnotherCashin = btnAnotherCashin;
    this.btnHome = btnHome;
    this.btnSendCopy = btnSendCopy;
    this.cardInfoAccountTds = cardInfoAccountTds;
    this.imgStatus = imgStatus;
    this.llConfirmReceipt = llConfirmReceipt;
    this.tvFragCmsTitle = tvFragCmsTitle;
    this.tvLabel = tvLabel;
    this.tvMessage = tvMessage;
    this.tvSendEmail = tvSendEmail;
    this.tvSendSms = tvSendSms;
    this.vwDivider = vwDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragCmsResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragCmsResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView attaches the root at most once. It also
    // means bind always receives the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.frag_cms_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragCmsResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every null result jumps past this block with id left at the failed lookup. Ids are tried
    // from btn_another_cashin through vwDivider, so the earliest missing one in that order is
    // reported.
    missingId: {
      id = R.id.btn_another_cashin;
      Button btnAnotherCashin = ViewBindings.findChildViewById(rootView, id);
      if (btnAnotherCashin == null) {
        break missingId;
      }

      id = R.id.btn_home;
      Button btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btn_send_copy;
      Button btnSendCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCopy == null) {
        break missingId;
      }

      id = R.id.card_info_account_tds;
      CardView cardInfoAccountTds = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoAccountTds == null) {
        break missingId;
      }

      // Ids here mix camelCase and snake_case names. Each R.id constant must match the layout
      // exactly, or the lookup returns null and bind throws.
      id = R.id.imgStatus;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.llConfirmReceipt;
      LinearLayout llConfirmReceipt = ViewBindings.findChildViewById(rootView, id);
      if (llConfirmReceipt == null) {
        break missingId;
      }

      id = R.id.tv_frag_cms_title;
      TextView tvFragCmsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragCmsTitle == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvSendEmail;
      TextView tvSendEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvSendEmail == null) {
        break missingId;
      }

      id = R.id.tvSendSms;
      TextView tvSendSms = ViewBindings.findChildViewById(rootView, id);
      if (tvSendSms == null) {
        break missingId;
      }

      id = R.id.vwDivider;
      View vwDivider = ViewBindings.findChildViewById(rootView, id);
      if (vwDivider == null) {
        break missingId;
      }

      // Only a full pass reaches this line, and the root must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new FragCmsResultBinding((RelativeLayout) rootView, btnAnotherCashin, btnHome,
          btnSendCopy, cardInfoAccountTds, imgStatus, llConfirmReceipt, tvFragCmsTitle, tvLabel,
          tvMessage, tvSendEmail, tvSendSms, vwDivider);
    }
    // Example: if only tvSendSms is missing, the ten lookups before it succeed, vwDivider is never
    // checked, and the name resolved here ends in id/tvSendSms.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
