/*
 * Binds the help and support layout to typed fields so callers reach its views without repeated
 * lookups. The inflate methods build the view tree from the layout resource and pass its root to
 * bind. bind finds each required child by ID in a fixed order, stops at the first one absent, and
 * otherwise passes all nineteen to the private constructor. The object keeps only final
 * references, so it reflects the tree it was bound to and must be rebuilt if that tree is
 * replaced.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class FragmentHelpAndSupportBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind fills it by casting its argument, so if the layout's top
   * element is not a ConstraintLayout, bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardQuestions;

  @NonNull
  public final CardView cardSupport;

  @NonNull
  public final Button helpBack;

  @NonNull
  public final ImageView imgCall;

  @NonNull
  public final ImageView imgCallAirtel;

  @NonNull
  public final ImageView imgEmail;

  @NonNull
  public final RelativeLayout layoutClickSupportEmail;

  @NonNull
  public final RelativeLayout layoutSupportCallForAll;

  /**
   * Found among the root's descendants, so it is a different view from rootView even though both
   * have the same type.
   */
  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout supportCallAirtel;

  @NonNull
  public final TextView textview2;

  @NonNull
  public final TextView tvMsgEng;

  @NonNull
  public final TextView tvMsgHindi;

  @NonNull
  public final TextView tvPageTitle;

  @NonNull
  public final TextView tvTransactionTitle;

  @NonNull
  public final TextView txtCallAirtelCustomer;

  @NonNull
  public final TextView txtCallAllCustomer;

  @NonNull
  public final TextView txtEmail;

  private FragmentHelpAndSupportBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardQuestions, @NonNull CardView cardSupport, @NonNull Button helpBack,
      @NonNull ImageView imgCall, @NonNull ImageView imgCallAirtel, @NonNull ImageView imgEmail,
      @NonNull RelativeLayout layoutClickSupportEmail,
      @NonNull RelativeLayout layoutSupportCallForAll, @NonNull ConstraintLayout parentView,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout supportCallAirtel,
      @NonNull TextView textview2, @NonNull TextView tvMsgEng, @NonNull TextView tvMsgHindi,
      @NonNull TextView tvPageTitle, @NonNull TextView tvTransactionTitle,
      @NonNull TextView txtCallAirtelCustomer, @NonNull TextView txtCallAllCustomer,
      @NonNull TextView txtEmail) {
    this.rootView = rootView;
    this.cardQuestions = cardQuestions;
    this.cardSupport = cardSupport;
    this.helpBack = helpBack;
    this.imgCall = imgCall;
    this.imgCallAirtel = imgCallAirtel;
    this.imgEmail = imgEmail;
    this.layoutClickSupportEmail = layoutClickSupportEmail;
    this.layoutSupportCallForAll = layoutSupportCallForAll;
    this.parentView = parentView;
    this.recyclerView = recyclerView;
    this.supportCallAirtel = supportCallAirtel;
    this.textview2 = textview2;
    this.tvMsgEng = tvMsgEng;
    this.tvMsgHindi = tvMsgHindi;
    this.tvPageTitle = tvPageTitle;
    this.tvTransactionTitle = tvTransactionTitle;
    this.txtCallAirtelCustomer = txtCallAirtelCustomer;
    this.txtCallAllCustomer = txtCallAllCustomer;
    this.txtEmail = txtEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root gets no layout params from a
   * container until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentHelpAndSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpAndSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching. The parent still supplies layout
    // params for the root. Inflating with true would return the parent instead of the layout root,
    // and bind must receive the layout root.
    View root = inflater.inflate(R.layout.fragment_help_and_support, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpAndSupportBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so after a break it still names the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path after it. Only the
    // path where all nineteen views resolve reaches the return.
    missingId: {
      id = R.id.card_questions;
      // findChildViewById searches only the root's descendants, never the root itself. Its generic
      // result is cast on assignment, so a view of another type under this ID throws
      // ClassCastException instead of being reported as missing.
      CardView cardQuestions = ViewBindings.findChildViewById(rootView, id);
      if (cardQuestions == null) {
        break missingId;
      }

      id = R.id.card_support;
      CardView cardSupport = ViewBindings.findChildViewById(rootView, id);
      if (cardSupport == null) {
        break missingId;
      }

      // For example, if card_questions and card_support resolve but help_back does not, id still
      // holds R.id.help_back when control breaks out.
      id = R.id.help_back;
      Button helpBack = ViewBindings.findChildViewById(rootView, id);
      if (helpBack == null) {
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

      id = R.id.img_email;
      ImageView imgEmail = ViewBindings.findChildViewById(rootView, id);
      if (imgEmail == null) {
        break missingId;
      }

      id = R.id.layout_click_support_email;
      RelativeLayout layoutClickSupportEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutClickSupportEmail == null) {
        break missingId;
      }

      id = R.id.layout_support_call_for_All;
      RelativeLayout layoutSupportCallForAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutSupportCallForAll == null) {
        break missingId;
      }

      id = R.id.parentView;
      ConstraintLayout parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.support_call_airtel;
      RelativeLayout supportCallAirtel = ViewBindings.findChildViewById(rootView, id);
      if (supportCallAirtel == null) {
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

      id = R.id.tv_page_title;
      TextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      id = R.id.tv_transaction_title;
      TextView tvTransactionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionTitle == null) {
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

      return new FragmentHelpAndSupportBinding((ConstraintLayout) rootView, cardQuestions,
          cardSupport, helpBack, imgCall, imgCallAirtel, imgEmail, layoutClickSupportEmail,
          layoutSupportCallForAll, parentView, recyclerView, supportCallAirtel, textview2, tvMsgEng,
          tvMsgHindi, tvPageTitle, tvTransactionTitle, txtCallAirtelCustomer, txtCallAllCustomer,
          txtEmail);
    }
    // getResourceName turns the int ID into its package:type/entry name for the message. Because
    // lookups run in a fixed order, only the first absent view is reported even when several are
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
