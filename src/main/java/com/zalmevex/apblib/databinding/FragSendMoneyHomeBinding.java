/*
 * Inflates or wraps the frag_send_money_home layout and holds typed references to twelve of its
 * views plus its LinearLayout root. Both inflate overloads build the view tree and hand it to
 * bind. bind looks up each required child by id and passes them all to the private constructor, so
 * an instance exists only when every view was found.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

public final class FragSendMoneyHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bankDown;

  @NonNull
  public final Button btnSendmoneyHomeSubmit;

  @NonNull
  public final CardView cardSendmoneyHome;

  @NonNull
  public final SecureInputView etSendmoneyHomeMobile;

  @NonNull
  public final ImageButton ibInfoPdmt;

  @NonNull
  public final TextInputLayout inputLayoutSendmoneyHomeMobile;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final RadioButton rbAft;

  @NonNull
  public final RadioButton rbRegularDmt;

  @NonNull
  public final RadioGroup rgDmt;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView tvFragSendmoneyHomeTitle;

  /**
   * Private so that instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private FragSendMoneyHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView bankDown,
      @NonNull Button btnSendmoneyHomeSubmit, @NonNull CardView cardSendmoneyHome,
      @NonNull SecureInputView etSendmoneyHomeMobile, @NonNull ImageButton ibInfoPdmt,
      @NonNull TextInputLayout inputLayoutSendmoneyHomeMobile, @NonNull LinearLayout linearLayout3,
      @NonNull RadioButton rbAft, @NonNull RadioButton rbRegularDmt, @NonNull RadioGroup rgDmt,
      @NonNull TextView textView16, @NonNull TextView tvFragSendmoneyHomeTitle) {
    this.rootView = rootView;
    this.bankDown = bankDown;
    this.btnSendmoneyHomeSubmit = btnSendmoneyHomeSubmit;
    this.cardSendmoneyHome = cardSendmoneyHome;
    this.etSendmoneyHomeMobile = etSendmoneyHomeMobile;
    this.ibInfoPdmt = ibInfoPdmt;
    this.inputLayoutSendmoneyHomeMobile = inputLayoutSendmoneyHomeMobile;
    this.linearLayout3 = linearLayout3;
    this.rbAft = rbAft;
    this.rbRegularDmt = rbRegularDmt;
    this.rgDmt = rgDmt;
    this.textView16 = textView16;
    this.tvFragSendmoneyHomeTitle = tvFragSendmoneyHomeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSendMoneyHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSendMoneyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without adding the root to it. Attaching is done separately below.
    View root = inflater.inflate(R.layout.frag_send_money_home, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws after the root was already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragSendMoneyHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The labeled block lets each failed lookup jump to the shared error path. Only getting
    // through every check returns a binding.
    missingId: {
      id = R.id.bank_down;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no view has the id.
      TextView bankDown = ViewBindings.findChildViewById(rootView, id);
      if (bankDown == null) {
        break missingId;
      }

      id = R.id.btn_sendmoney_home_submit;
      Button btnSendmoneyHomeSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSendmoneyHomeSubmit == null) {
        break missingId;
      }

      id = R.id.card_sendmoney_home;
      CardView cardSendmoneyHome = ViewBindings.findChildViewById(rootView, id);
      if (cardSendmoneyHome == null) {
        break missingId;
      }

      id = R.id.et_sendmoney_home_mobile;
      SecureInputView etSendmoneyHomeMobile = ViewBindings.findChildViewById(rootView, id);
      if (etSendmoneyHomeMobile == null) {
        break missingId;
      }

      id = R.id.ib_InfoPdmt;
      ImageButton ibInfoPdmt = ViewBindings.findChildViewById(rootView, id);
      if (ibInfoPdmt == null) {
        break missingId;
      }

      id = R.id.input_layout_sendmoney_home_mobile;
      TextInputLayout inputLayoutSendmoneyHomeMobile = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutSendmoneyHomeMobile == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.rb_aft;
      RadioButton rbAft = ViewBindings.findChildViewById(rootView, id);
      if (rbAft == null) {
        break missingId;
      }

      id = R.id.rb_RegularDmt;
      RadioButton rbRegularDmt = ViewBindings.findChildViewById(rootView, id);
      if (rbRegularDmt == null) {
        break missingId;
      }

      id = R.id.rg_Dmt;
      RadioGroup rgDmt = ViewBindings.findChildViewById(rootView, id);
      if (rgDmt == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.tv_frag_sendmoney_home_title;
      TextView tvFragSendmoneyHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragSendmoneyHomeTitle == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout. Any other class throws ClassCastException
      // here, after all children were found.
      return new FragSendMoneyHomeBinding((LinearLayout) rootView, bankDown, btnSendmoneyHomeSubmit,
          cardSendmoneyHome, etSendmoneyHomeMobile, ibInfoPdmt, inputLayoutSendmoneyHomeMobile,
          linearLayout3, rbAft, rbRegularDmt, rgDmt, textView16, tvFragSendmoneyHomeTitle);
    }
    // Example: if bank_down is found but btn_sendmoney_home_submit is not, id still holds
    // R.id.btn_sendmoney_home_submit. getResourceName then turns that id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups after the failed one are never run, so the exception names only one missing view
    // even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
