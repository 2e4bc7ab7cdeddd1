/*
 * Binds the views of the fragment_bulk_invetory_barcode_scan layout to typed fields, so callers
 * can reach each view without looking it up again. An instance comes either from inflate, which
 * builds the view tree and passes it to bind, or from calling bind on a tree that is already
 * inflated. bind looks up thirteen child ids in a fixed order. It either returns an instance with
 * every field filled, or throws and names the first id it could not find. The instance only holds
 * these references and keeps no other state.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.aeps.feature.microatm.customviews.TondoCorpButton;
import com.google.android.material.textfield.TextInputLayout;

/** Mapping for {@code fragment_bulk_invetory_barcode_scan.xml}. */
public final class FragmentBulkInvetoryBarcodeScanBinding implements ViewBinding {
  /**
   * The layout's top view. It is private and exposed through getRoot, which returns it with its
   * concrete type to satisfy the ViewBinding contract.
   */
  @NonNull private final LinearLayoutCompat rootView;

  /**
   * Every public field is non-null once construction succeeds, because bind checks each lookup
   * before it calls the constructor.
   */
  @NonNull public final TondoCorpButton btnAddcard;

  @NonNull public final TondoCorpButton btnProceed;

  @NonNull public final CardView cardView6;

  @NonNull public final ConstraintLayout constraintLayout4;

  @NonNull public final EditText etNum;

  @NonNull public final LinearLayout header2;

  @NonNull public final ImageButton ibFlash;

  @NonNull public final TextInputLayout inputCardNum;

  @NonNull public final LinearLayout llQrcamera;

  @NonNull public final RelativeLayout rlCamera;

  @NonNull public final TextView tvDialogGstCaptureTitle;

  @NonNull public final TextView tvSQcount;

  @NonNull public final TextView tvSQrname;

  /**
   * Private, so instances come only from bind, which has already rejected any null view.
   */
  private FragmentBulkInvetoryBarcodeScanBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TondoCorpButton btnAddcard, @NonNull TondoCorpButton btnProceed,
      @NonNull CardView cardView6, @NonNull ConstraintLayout constraintLayout4,
      @NonNull EditText etNum, @NonNull LinearLayout header2, @NonNull ImageButton ibFlash,
      @NonNull TextInputLayout inputCardNum, @NonNull LinearLayout llQrcamera,
      @NonNull RelativeLayout rlCamera, @NonNull TextView tvDialogGstCaptureTitle,
      @NonNull TextView tvSQcount, @NonNull TextView tvSQrname) {
    this.rootView = rootView;
    this.btnAddcard = btnAddcard;
    this.btnProceed = btnProceed;
    this.cardView6 = cardView6;
    this.constraintLayout4 = constraintLayout4;
    this.etNum = etNum;
    this.header2 = header2;
    this.ibFlash = ibFlash;
    this.inputCardNum = inputCardNum;
    this.llQrcamera = llQrcamera;
    this.rlCamera = rlCamera;
    this.tvDialogGstCaptureTitle = tvDialogGstCaptureTitle;
    this.tvSQcount = tvSQcount;
    this.tvSQrname = tvSQrname;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a parent and is not attached to anything.
   */
  @NonNull
  public static FragmentBulkInvetoryBarcodeScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBulkInvetoryBarcodeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call. The parent is passed only so the inflater can
    // build layout params for the root, and attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_bulk_invetory_barcode_scan, parent, false);
    // When attachToParent is true, the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBulkInvetoryBarcodeScanBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still set
    // to the id that failed. Reaching the return means all thirteen views were found.
    missingId: {
      id = R.id.btn_addcard;
      TondoCorpButton btnAddcard = ViewBindings.findChildViewById(rootView, id);
      if (btnAddcard == null) {
        break missingId;
      }

      id = R.id.btn_proceed;
      TondoCorpButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.cardView6;
      CardView cardView6 = ViewBindings.findChildViewById(rootView, id);
      if (cardView6 == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.et_Num;
      EditText etNum = ViewBindings.findChildViewById(rootView, id);
      if (etNum == null) {
        break missingId;
      }

      id = R.id.header2;
      LinearLayout header2 = ViewBindings.findChildViewById(rootView, id);
      if (header2 == null) {
        break missingId;
      }

      id = R.id.ib_Flash;
      ImageButton ibFlash = ViewBindings.findChildViewById(rootView, id);
      if (ibFlash == null) {
        break missingId;
      }

      id = R.id.input_cardNum;
      TextInputLayout inputCardNum = ViewBindings.findChildViewById(rootView, id);
      if (inputCardNum == null) {
        break missingId;
      }

      id = R.id.ll_qrcamera;
      LinearLayout llQrcamera = ViewBindings.findChildViewById(rootView, id);
      if (llQrcamera == null) {
        break missingId;
      }

      id = R.id.rlCamera;
      RelativeLayout rlCamera = ViewBindings.findChildViewById(rootView, id);
      if (rlCamera == null) {
        break missingId;
      }

      id = R.id.tv_dialog_gst_capture_title;
      TextView tvDialogGstCaptureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogGstCaptureTitle == null) {
        break missingId;
      }

      id = R.id.tv_SQcount;
      TextView tvSQcount = ViewBindings.findChildViewById(rootView, id);
      if (tvSQcount == null) {
        break missingId;
      }

      id = R.id.tv_SQrname;
      TextView tvSQrname = ViewBindings.findChildViewById(rootView, id);
      if (tvSQrname == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayoutCompat. A different root type fails
      // here with ClassCastException, not with the missing-view exception.
      return new FragmentBulkInvetoryBarcodeScanBinding((LinearLayoutCompat) rootView, btnAddcard,
          btnProceed, cardView6, constraintLayout4, etNum, header2, ibFlash, inputCardNum,
          llQrcamera, rlCamera, tvDialogGstCaptureTitle, tvSQcount, tvSQrname);
    }
    // getResourceName turns the int id into package:type/entry form. For example, if btn_addcard
    // exists but btn_proceed does not, the lookup stops at the second check, the message ends with
    // id/btn_proceed, and the eleven later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so a caller that wants to handle it
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
