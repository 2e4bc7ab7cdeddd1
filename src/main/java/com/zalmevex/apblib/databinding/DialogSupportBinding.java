/*
 * Wraps an inflated support dialog layout and holds direct references to its buttons, icons, row
 * layouts and text views, so callers need no repeated view lookups. Either inflate method loads
 * the layout and hands the resulting root to bind. Callers that already own a root view can call
 * bind directly. bind finds every expected child by ID and only then calls the private
 * constructor. Because construction goes only through bind, every public field of a returned
 * instance is non-null, and a layout missing any expected child fails with an exception instead of
 * yielding a partial binding.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class DialogSupportBinding implements ViewBinding {
  /**
   * The layout's top-level view; bind casts the view it is given to RelativeLayout, so this is
   * whatever root was passed there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDialogSupportOk;

  @NonNull
  public final ImageView imgCall;

  @NonNull
  public final ImageView imgCallAirtel;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgEmail;

  @NonNull
  public final ImageView imgSms;

  @NonNull
  public final RelativeLayout layoutSupportCallAirtel;

  @NonNull
  public final RelativeLayout layoutSupportCallForAll;

  @NonNull
  public final RelativeLayout layoutSupportEmail;

  @NonNull
  public final RelativeLayout layoutSupportSms;

  /**
   * A LinearLayout found under the ID named parent inside the layout; it has no link to the
   * ViewGroup parameter called parent in inflate.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final AppCompatTextView popupTitle;

  @NonNull
  public final TextView textview2;

  @NonNull
  public final TextView tvMsgEng;

  @NonNull
  public final TextView tvMsgHindi;

  @NonNull
  public final TextView txtCallAirtelCustomer;

  @NonNull
  public final TextView txtCallAllCustomer;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtSms;

  @NonNull
  public final TextView txtSmsNumber;

  /**
   * Reachable only from bind, which passes each view after checking it is non-null, so no argument
   * here is ever null.
   */
  private DialogSupportBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDialogSupportOk,
      @NonNull ImageView imgCall, @NonNull ImageView imgCallAirtel, @NonNull ImageView imgClose,
      @NonNull ImageView imgEmail, @NonNull ImageView imgSms,
      @NonNull RelativeLayout layoutSupportCallAirtel,
      @NonNull RelativeLayout layoutSupportCallForAll,
      @NonNull RelativeLayout layoutSupportEmail, @NonNull RelativeLayout layoutSupportSms,
      @NonNull LinearLayout parent, @NonNull AppCompatTextView popupTitle,
      @NonNull TextView textview2, @NonNull TextView tvMsgEng, @NonNull TextView tvMsgHindi,
      @NonNull TextView txtCallAirtelCustomer, @NonNull TextView txtCallAllCustomer,
      @NonNull TextView txtEmail, @NonNull TextView txtSms, @NonNull TextView txtSmsNumber) {
    this.rootView = rootView;
    this.btnDialogSupportOk = btnDialogSupportOk;
    this.imgCall = imgCall;
    this.imgCallAirtel = imgCallAirtel;
    this.imgClose = imgClose;
    this.imgEmail = imgEmail;
    this.imgSms = imgSms;
    this.layoutSupportCallAirtel = layoutSupportCallAirtel;
    this.layoutSupportCallForAll = layoutSupportCallForAll;
    this.layoutSupportEmail = layoutSupportEmail;
    this.layoutSupportSms = layoutSupportSms;
    this.parent = parent;
    this.popupTitle = popupTitle;
    this.textview2 = textview2;
    this.tvMsgEng = tvMsgEng;
    this.tvMsgHindi = tvMsgHindi;
    this.txtCallAirtelCustomer = txtCallAirtelCustomer;
    this.txtCallAllCustomer = txtCallAllCustomer;
    this.txtEmail = txtEmail;
    this.txtSms = txtSms;
    this.txtSmsNumber = txtSmsNumber;
  }

  /**
   * Returns the root that bind received; for the inflate methods this is the freshly inflated
   * layout root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * and the caller must add it somewhere itself.
   */
  @NonNull
  public static DialogSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so bind receives the root view and not the parent. When
    // parent is given, it only supplies layout params for the root, and attaching is done below by
    // addView.
    View root = inflater.inflate(R.layout.dialog_support, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSupportBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed.
    int id;
    // Each lookup sets id first, then breaks out of this block on a null result, skipping the
    // return and reaching the throw below; lookups run in a fixed order, so only the first missing
    // view is reported.
    missingId: {
      id = R.id.btn_dialog_support_ok;
      Button btnDialogSupportOk = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogSupportOk == null) {
        break missingId;
      }

      id = R.id.img_call;
      ImageView imgCall = ViewBindings.findChildViewById(rootView, id);
      if (imgCall == null) {
        break missingId;
      }

      id = R.id.img_call_airtel;
      ImageView imgCallAirtel = ViewBindings.findChildViewById(rootView, id);
      if (imgCallAirtel == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_email;
      ImageView imgEmail = ViewBindings.findChildViewById(rootView, id);
      if (imgEmail == null) {
        break missingId;
      }

      id = R.id.img_sms;
      ImageView imgSms = ViewBindings.findChildViewById(rootView, id);
      if (imgSms == null) {
        break missingId;
      }

      id = R.id.layout_support_call_airtel;
      RelativeLayout layoutSupportCallAirtel = ViewBindings.findChildViewById(rootView, id);
      if (layoutSupportCallAirtel == null) {
        break missingId;
      }

      id = R.id.layout_support_call_for_All;
      RelativeLayout layoutSupportCallForAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutSupportCallForAll == null) {
        break missingId;
      }

      id = R.id.layout_support_email;
      RelativeLayout layoutSupportEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutSupportEmail == null) {
        break missingId;
      }

      id = R.id.layout_support_sms;
      RelativeLayout layoutSupportSms = ViewBindings.findChildViewById(rootView, id);
      if (layoutSupportSms == null) {
        break missingId;
      }

      id = R.id.parent;
      LinearLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.popupTitle;
      AppCompatTextView popupTitle = ViewBindings.findChildViewById(rootView, id);
      if (popupTitle == null) {
        break missingId;
      }

      id = R.id.textview2;
      TextView textview2 = ViewBindings.findChildViewById(rootView, id);
      if (textview2 == null) {
        break missingId;
      }

      id = R.id.tvMsgEng;
      TextView tvMsgEng = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgEng == null) {
        break missingId;
      }

      id = R.id.tvMsgHindi;
      TextView tvMsgHindi = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgHindi == null) {
        break missingId;
      }

      id = R.id.txt_call_airtel_customer;
      TextView txtCallAirtelCustomer = ViewBindings.findChildViewById(rootView, id);
      if (txtCallAirtelCustomer == null) {
        break missingId;
      }

      id = R.id.txt_call_all_customer;
      TextView txtCallAllCustomer = ViewBindings.findChildViewById(rootView, id);
      if (txtCallAllCustomer == null) {
        break missingId;
      }

      id = R.id.txt_email;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txt_sms;
      TextView txtSms = ViewBindings.findChildViewById(rootView, id);
      if (txtSms == null) {
        break missingId;
      }

      id = R.id.txt_sms_number;
      TextView txtSmsNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtSmsNumber == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new DialogSupportBinding((RelativeLayout) rootView, btnDialogSupportOk, imgCall,
          imgCallAirtel, imgClose, imgEmail, imgSms, layoutSupportCallAirtel,
          layoutSupportCallForAll, layoutSupportEmail, layoutSupportSms, parent, popupTitle,
          textview2, tvMsgEng, tvMsgHindi, txtCallAirtelCustomer, txtCallAllCustomer, txtEmail,
          txtSms, txtSmsNumber);
    }
    // Turns the numeric ID into its full resource name. For example, if the button is found but
    // img_call is not, id still equals R.id.img_call and the name ends in id/img_call.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException rather than returning null, so callers never get a binding
    // with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
