/*
 * Holds typed references to the twenty-five views of the frag_cms_transactions_result layout under
 * a LinearLayout root. These views are buttons, layouts, text views, an image, a CardView, a
 * RecyclerView, a ProgressView from this library and one plain View. inflate builds the tree and
 * hands it to bind, which looks up each id in a fixed order and casts the result to the field's
 * type. bind then returns a filled instance or throws, naming the first id it could not find.
 * Every field is final and non-null once an instance exists, so callers need no null checks.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.ProgressView;

public final class FragCmsTransactionsResultBinding implements ViewBinding {
  /**
   * Kept for getRoot; it is the view given to bind, narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAnotherCashin;

  @NonNull
  public final Button btnHome;

  @NonNull
  public final Button btnMoveToHome;

  /**
   * The cast in bind targets the androidx CardView, so the layout must declare that class or a
   * subclass at card_info_account_tds.
   */
  @NonNull
  public final CardView cardInfoAccountTds;

  /**
   * ProgressView comes from com.zalmevex.apblib.view, so the layout must declare that exact class
   * for the cast in bind to hold.
   */
  @NonNull
  public final ProgressView dotsProgressBar1;

  @NonNull
  public final ImageView imgStatus;

  /**
   * The layout must use the androidx RecyclerView or a subclass here, or the cast in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RecyclerView itemFormRecycler;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llConfirmReceipt;

  @NonNull
  public final LinearLayout llHeaders;

  @NonNull
  public final RelativeLayout rlTranPendingView;

  @NonNull
  public final RelativeLayout rlTranSuccessView;

  /**
   * textView through textView3 are bound from the ids of the same names, and all four are
   * required.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final LinearLayout transactionStatus;

  @NonNull
  public final TextView tvFragCmsTitle;

  @NonNull
  public final TextView tvFragCmsTitle1;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSendEmail;

  @NonNull
  public final TextView tvSendSms;

  @NonNull
  public final TextView tvTranStausMsg;

  /**
   * The only field typed as plain View, so any view class at vwDivider is accepted.
   */
  @NonNull
  public final View vwDivider;

  /**
   * Private, so instances come only from bind, once all twenty-five lookups have returned non-null
   * views.
   */
  private FragCmsTransactionsResultBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAnotherCashin, @NonNull Button btnHome, @NonNull Button btnMoveToHome,
      @NonNull CardView cardInfoAccountTds, @NonNull ProgressView dotsProgressBar1,
      @NonNull ImageView imgStatus, @NonNull RecyclerView itemFormRecycler,
      @NonNull LinearLayout llButtons, @NonNull LinearLayout llConfirmReceipt,
      @NonNull LinearLayout llHeaders, @NonNull RelativeLayout rlTranPendingView,
      @NonNull RelativeLayout rlTranSuccessView, @NonNull TextView textView,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull LinearLayout transactionStatus, @NonNull TextView tvFragCmsTitle,
      @NonNull TextView tvFragCmsTitle1, @NonNull TextView tvLabel, @NonNull TextView tvMessage,
      @NonNull TextView tvSendEmail, @NonNull TextView tvSendSms,
      @NonNull TextView tvTranStausMsg, @NonNull View vwDivider) {
    this.rootView = rootView;
    this.btnAnotherCashin = btnAnotherCashin;
    this.btnHome = btnHome;
    this.btnMoveToHome = btnMoveToHome;
    this.cardInfoAccountTds = cardInfoAccountTds;
    this.dotsProgressBar1 = dotsProgressBar1;
    this.imgStatus = imgStatus;
    this.itemFormRecycler = itemFormRecycler;
    this.llButtons = llButtons;
    this.llConfirmReceipt = llConfirmReceipt;
    this.llHeaders = llHeaders;
    this.rlTranPendingView = rlTranPendingView;
    this.rlTranSuccessView = rlTranSuccessView;
    this.textView = textView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.transactionStatus = transactionStatus;
    this.tvFragCmsTitle = tvFragCmsTitle;
    this.tvFragCmsTitle1 = tvFragCmsTitle1;
    this.tvLabel = tvLabel;
    this.tvMessage = tvMessage;
    this.tvSendEmail = tvSendEmail;
    this.tvSendSms = tvSendSms;
    this.tvTranStausMsg = tvTranStausMsg;
    this.vwDivider = vwDivider;
  }

  /**
   * Returns the LinearLayout root, narrower than the View in the ViewBinding contract, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragCmsTransactionsResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragCmsTransactionsResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false for the inflater, so attaching is done by the explicit
    // addView below and parent only supplies layout params. Passing true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.frag_cms_transactions_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks every id even on a freshly inflated tree, so a layout edit that drops a view
    // fails at inflate time.
    return bind(root);
  }

  @NonNull
  public static FragCmsTransactionsResultBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first one not found.
    int id;
    // The lookups run in field order. If several ids are missing, only the earliest is reported,
    // so fixing it can expose the next one on the following call.
    missingId: {
      id = R.id.btn_another_cashin;
      // Each cast assumes the layout declares the matching class. A view of another class at that
      // id throws ClassCastException, not the missing-view exception.
      Button btnAnotherCashin = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnAnotherCashin == null) {
        break missingId;
      }

      id = R.id.btn_home;
      Button btnHome = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btn_move_to_home;
      Button btnMoveToHome = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnMoveToHome == null) {
        break missingId;
      }

      id = R.id.card_info_account_tds;
      CardView cardInfoAccountTds = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardInfoAccountTds == null) {
        break missingId;
      }

      // The cast expects the ProgressView from com.zalmevex.apblib.view. A different class at this
      // id throws ClassCastException rather than the missing-view exception.
      id = R.id.dotsProgressBar1;
      ProgressView dotsProgressBar1 = (ProgressView) ViewBindings.findChildViewById(rootView, id);
      if (dotsProgressBar1 == null) {
        break missingId;
      }

      id = R.id.imgStatus;
      ImageView imgStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.item_form_recycler;
      RecyclerView itemFormRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (itemFormRecycler == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.llConfirmReceipt;
      LinearLayout llConfirmReceipt = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llConfirmReceipt == null) {
        break missingId;
      }

      id = R.id.llHeaders;
      LinearLayout llHeaders = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llHeaders == null) {
        break missingId;
      }

      id = R.id.rl_tran_pending_view;
      RelativeLayout rlTranPendingView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTranPendingView == null) {
        break missingId;
      }

      id = R.id.rl_tran_success_view;
      RelativeLayout rlTranSuccessView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTranSuccessView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.transactionStatus;
      LinearLayout transactionStatus = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (transactionStatus == null) {
        break missingId;
      }

      // tv_frag_cms_title and tv_frag_cms_title1 are separate ids, and each must be present.
      id = R.id.tv_frag_cms_title;
      TextView tvFragCmsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFragCmsTitle == null) {
        break missingId;
      }

      id = R.id.tv_frag_cms_title1;
      TextView tvFragCmsTitle1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFragCmsTitle1 == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvSendEmail;
      TextView tvSendEmail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSendEmail == null) {
        break missingId;
      }

      id = R.id.tvSendSms;
      TextView tvSendSms = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSendSms == null) {
        break missingId;
      }

      id = R.id.tvTranStausMsg;
      TextView tvTranStausMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTranStausMsg == null) {
        break missingId;
      }

      id = R.id.vwDivider;
      // No cast here, unlike the other lookups, because findChildViewById already returns a View.
      View vwDivider = ViewBindings.findChildViewById(rootView, id);
      if (vwDivider == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view error.
      return new FragCmsTransactionsResultBinding((LinearLayout) rootView, btnAnotherCashin,
          btnHome, btnMoveToHome, cardInfoAccountTds, dotsProgressBar1, imgStatus, itemFormRecycler,
          llButtons, llConfirmReceipt, llHeaders, rlTranPendingView, rlTranSuccessView, textView,
          textView1, textView2, textView3, transactionStatus, tvFragCmsTitle, tvFragCmsTitle1,
          tvLabel, tvMessage, tvSendEmail, tvSendSms, tvTranStausMsg, vwDivider);
    }
    // Resolves the numeric id to its resource name, so a missing tvSendSms, for example, is
    // reported by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a layout out of step with this class fails on its
    // first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
