/*
 * Binds the fragment_debit_card_inventory layout in the same way. The inflate overloads inflate it
 * and hand the root to bind, which looks up nine child ids in order and builds an instance only
 * when all of them are present. Otherwise it throws a NullPointerException that names the first
 * missing id. Several id names also appear in the detail binding, but each binding resolves them
 * against its own layout with its own view types, so tvName here is a plain TextView.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class FragmentDebitCardInventoryBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the given view to LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Every public field is non-null, because bind refuses to construct an instance while any lookup
   * returns null.
   */
  @NonNull
  public final CardView cardInfoAccount;

  @NonNull
  public final CardView cardInfoAccountTds;

  @NonNull
  public final CardView cardInfoAccountTdsNew;

  @NonNull
  public final ImageView ivPension;

  @NonNull
  public final LinearLayoutCompat rlEditAddress;

  @NonNull
  public final TextView tvDialogGstCaptureTitle;

  @NonNull
  public final TextView tvLabelNomAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNomEditAddress;

  /**
   * Private so that only bind, after all nine null checks pass, can create an instance.
   */
  private FragmentDebitCardInventoryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CardView cardInfoAccount, @NonNull CardView cardInfoAccountTds,
      @NonNull CardView cardInfoAccountTdsNew, @NonNull ImageView ivPension,
      @NonNull LinearLayoutCompat rlEditAddress, @NonNull TextView tvDialogGstCaptureTitle,
      @NonNull TextView tvLabelNomAddress, @NonNull TextView tvName,
      @NonNull TextView tvNomEditAddress) {
    this.rootView = rootView;
    this.cardInfoAccount = cardInfoAccount;
    this.cardInfoAccountTds = cardInfoAccountTds;
    this.cardInfoAccountTdsNew = cardInfoAccountTdsNew;
    this.ivPension = ivPension;
    this.rlEditAddress = rlEditAddress;
    this.tvDialogGstCaptureTitle = tvDialogGstCaptureTitle;
    this.tvLabelNomAddress = tvLabelNomAddress;
    this.tvName = tvName;
    this.tvNomEditAddress = tvNomEditAddress;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebitCardInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebitCardInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_debit_card_inventory, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebitCardInventoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still set to the id it tried; success returns from
    // within.
    missingId: {
      id = R.id.card_info_account;
      CardView cardInfoAccount = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoAccount == null) {
        break missingId;
      }

      id = R.id.card_info_account_tds;
      CardView cardInfoAccountTds = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoAccountTds == null) {
        break missingId;
      }

      // cardInfoAccountTds and cardInfoAccountTdsNew are separate ids; if only the latter is
      // absent, bind stops here and reports card_info_account_tds_new.
      id = R.id.card_info_account_tds_new;
      CardView cardInfoAccountTdsNew = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoAccountTdsNew == null) {
        break missingId;
      }

      id = R.id.iv_pension;
      ImageView ivPension = ViewBindings.findChildViewById(rootView, id);
      if (ivPension == null) {
        break missingId;
      }

      id = R.id.rlEditAddress;
      LinearLayoutCompat rlEditAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlEditAddress == null) {
        break missingId;
      }

      id = R.id.tv_dialog_gst_capture_title;
      TextView tvDialogGstCaptureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogGstCaptureTitle == null) {
        break missingId;
      }

      id = R.id.tvLabelNomAddress;
      TextView tvLabelNomAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelNomAddress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNomEditAddress;
      TextView tvNomEditAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvNomEditAddress == null) {
        break missingId;
      }

      // The cast requires a LinearLayoutCompat root; any other root type throws ClassCastException
      // here.
      return new FragmentDebitCardInventoryBinding((LinearLayoutCompat) rootView, cardInfoAccount,
          cardInfoAccountTds, cardInfoAccountTdsNew, ivPension, rlEditAddress,
          tvDialogGstCaptureTitle, tvLabelNomAddress, tvName, tvNomEditAddress);
    }
    // Reached only by a break; the message carries the failing id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
