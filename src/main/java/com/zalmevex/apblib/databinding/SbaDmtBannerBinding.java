/*
 * Binds the sba_dmt_banner layout, a CardView with a close ImageButton, an open-account Button and
 * two TextViews, to typed fields. Both inflate overloads end in bind, which resolves every child
 * by id and builds the holder only when all four exist, so no field is ever null.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class SbaDmtBannerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton closeDialog;

  @NonNull
  public final Button openAccount;

  @NonNull
  public final TextView sbaBenefitText;

  @NonNull
  public final TextView sbaHeading;

  private SbaDmtBannerBinding(@NonNull CardView rootView, @NonNull ImageButton closeDialog,
      @NonNull Button openAccount, @NonNull TextView sbaBenefitText,
      @NonNull TextView sbaHeading) {
    this.rootView = rootView;
    this.closeDialog = closeDialog;
    this.openAccount = openAccount;
    this.sbaBenefitText = sbaBenefitText;
    this.sbaHeading = sbaHeading;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SbaDmtBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SbaDmtBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated CardView rather than the parent, while
    // a non-null parent still supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.sba_dmt_banner, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SbaDmtBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.close_dialog;
      ImageButton closeDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeDialog == null) {
        // The break skips the later lookups and the constructor, leaving id on the missing view:
        // with close_dialog present and open_account absent, the error names open_account.
        break missingId;
      }

      id = R.id.open_account;
      Button openAccount = ViewBindings.findChildViewById(rootView, id);
      if (openAccount == null) {
        break missingId;
      }

      id = R.id.sba_benefit_text;
      TextView sbaBenefitText = ViewBindings.findChildViewById(rootView, id);
      if (sbaBenefitText == null) {
        break missingId;
      }

      id = R.id.sba_heading;
      TextView sbaHeading = ViewBindings.findChildViewById(rootView, id);
      if (sbaHeading == null) {
        break missingId;
      }

      // The layout root must be a CardView, or this cast throws ClassCastException.
      return new SbaDmtBannerBinding((CardView) rootView, closeDialog, openAccount, sbaBenefitText,
          sbaHeading);
    }
    // getResourceName turns the integer id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
