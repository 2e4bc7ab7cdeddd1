/*
 * Gives typed access to the views of the fragment_digital_payment_detail layout, whose root is a
 * LinearLayout. Alongside plain TextViews and CustomInfoView rows, one entry, txtPaymentMode, is
 * not a view. It is a nested RowDigitalLapuTransactionItemBinding built from a child view found by
 * id. inflate produces the layout and passes its root to bind. bind looks up every child by id,
 * wraps the nested one, and either returns the finished binding or throws with the name of the
 * first missing id.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.digitalpayment.CustomInfoView;

public final class FragmentDigitalPaymentDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ammount;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView status;

  @NonNull
  public final CustomInfoView txnId;

  @NonNull
  public final CustomInfoView txnIdOfAirpay;

  @NonNull
  public final CustomInfoView txnTime;

  /**
   * Holds a nested binding rather than a view. bind creates it from the child found under an id
   * taken from another package's R class.
   */
  @NonNull
  public final RowDigitalLapuTransactionItemBinding txtPaymentMode;

  @NonNull
  public final CustomInfoView txntype;

  @NonNull
  public final TextView txntypeDescription;

  @NonNull
  public final TextView txtContactus;

  private FragmentDigitalPaymentDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ammount, @NonNull TextView date, @NonNull TextView status,
      @NonNull CustomInfoView txnId, @NonNull CustomInfoView txnIdOfAirpay,
      @NonNull CustomInfoView txnTime, @NonNull RowDigitalLapuTransactionItemBinding txtPaymentMode,
      @NonNull CustomInfoView txntype, @NonNull TextView txntypeDescription,
      @NonNull TextView txtContactus) {
    this.rootView = rootView;
    this.ammount = ammount;
    this.date = date;
    this.status = status;
    this.txnId = txnId;
    this.txnIdOfAirpay = txnIdOfAirpay;
    this.txnTime = txnTime;
    this.txtPaymentMode = txtPaymentMode;
    this.txntype = txntype;
    this.txntypeDescription = txntypeDescription;
    this.txtContactus = txtContactus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDigitalPaymentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the parent only supplies layout parameters. A
    // true attachToParent needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.fragment_digital_payment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDigitalPaymentDetailBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // No container field exists here, so the first lookup is ammount. As in every step, id is
      // set first, so a break leaves it naming the absent view.
      id = R.id.ammount;
      TextView ammount = ViewBindings.findChildViewById(rootView, id);
      if (ammount == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.txn_id;
      CustomInfoView txnId = ViewBindings.findChildViewById(rootView, id);
      if (txnId == null) {
        break missingId;
      }

      id = R.id.txn_id_of_airpay;
      CustomInfoView txnIdOfAirpay = ViewBindings.findChildViewById(rootView, id);
      if (txnIdOfAirpay == null) {
        break missingId;
      }

      id = R.id.txn_time;
      CustomInfoView txnTime = ViewBindings.findChildViewById(rootView, id);
      if (txnTime == null) {
        break missingId;
      }

      // This id comes from com.razorpay.R rather than the app's R, so the child must carry that id
      // for the lookup to succeed.
      id = com.razorpay.R.id.info;
      View txtPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentMode == null) {
        break missingId;
      }
      // The found view is handed to the row binding's own bind. This runs only after the null
      // check above, so it never receives null.
      RowDigitalLapuTransactionItemBinding binding_txtPaymentMode = RowDigitalLapuTransactionItemBinding.bind(txtPaymentMode);

      id = R.id.txntype;
      CustomInfoView txntype = ViewBindings.findChildViewById(rootView, id);
      if (txntype == null) {
        break missingId;
      }

      id = R.id.txntype_description;
      TextView txntypeDescription = ViewBindings.findChildViewById(rootView, id);
      if (txntypeDescription == null) {
        break missingId;
      }

      id = R.id.txt_contactus;
      TextView txtContactus = ViewBindings.findChildViewById(rootView, id);
      if (txtContactus == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here. A different root type fails with ClassCastException
      // only at this last step, after every lookup has passed.
      return new FragmentDigitalPaymentDetailBinding((LinearLayout) rootView, ammount, date, status,
          txnId, txnIdOfAirpay, txnTime, binding_txtPaymentMode, txntype, txntypeDescription,
          txtContactus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
