/*
 * Gives typed, non-null access to the views of the fragment_scan_barcode layout, whose root is a
 * LinearLayoutCompat. Both inflate overloads inflate the layout and hand the root to bind. bind
 * finds ten child views in a fixed order and fails on the first one missing; only when all are
 * present does it build the binding through the private constructor.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentScanBarcodeBinding implements ViewBinding {
  /**
   * Held as LinearLayoutCompat, the type bind casts the given root to.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * findChildViewById returns a generic result, so if the view under btn_proceed is not a
   * TondoCorpButton, bind fails with ClassCastException at the assignment rather than with the
   * missing-view error.
   */
  @NonNull
  public final TondoCorpButton btnProceed;

  @NonNull
  public final CardView cardView6;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final LinearLayout header2;

  @NonNull
  public final ImageButton ibFlash;

  @NonNull
  public final LinearLayout llQrcamera;

  @NonNull
  public final RelativeLayout rlCamera;

  @NonNull
  public final TextView tvDialogGstCaptureTitle;

  @NonNull
  public final TextView tvSQcount;

  @NonNull
  public final TextView tvSQrname;

  /**
   * Only bind calls this, after confirming every argument is non-null.
   */
  private FragmentScanBarcodeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TondoCorpButton btnProceed, @NonNull CardView cardView6,
      @NonNull ConstraintLayout constraintLayout4, @NonNull LinearLayout header2,
      @NonNull ImageButton ibFlash, @NonNull LinearLayout llQrcamera,
      @NonNull RelativeLayout rlCamera, @NonNull TextView tvDialogGstCaptureTitle,
      @NonNull TextView tvSQcount, @NonNull TextView tvSQrname) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.cardView6 = cardView6;
    this.constraintLayout4 = constraintLayout4;
    this.header2 = header2;
    this.ibFlash = ibFlash;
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
   * Inflates detached and without a parent, so the root's layout_* attributes are not turned into
   * LayoutParams at this point.
   */
  @NonNull
  public static FragmentScanBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes attachToRoot false so inflate returns the LinearLayoutCompat root, not parent;
   * attaching is done afterwards with addView. A true attachToParent needs a non-null parent.
   */
  @NonNull
  public static FragmentScanBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_scan_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException for the first of the ten ids, in the order below, that has no
   * matching view; if ib_Flash is missing, the lookups after it are skipped and the message names
   * ib_Flash.
   */
  @NonNull
  public static FragmentScanBarcodeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    // Breaking out leaves id set to the lookup that failed, which the code after the block turns
    // into a readable name.
    missingId: {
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

      // The cast assumes the root is a LinearLayoutCompat; any other type throws
      // ClassCastException here, after all lookups have succeeded.
      return new FragmentScanBarcodeBinding((LinearLayoutCompat) rootView, btnProceed, cardView6,
          constraintLayout4, header2, ibFlash, llQrcamera, rlCamera, tvDialogGstCaptureTitle,
          tvSQcount, tvSQrname);
    }
    // Converts the id to its package:id/name form for the message; a missing tv_SQrname yields a
    // message ending in id/tv_SQrname.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
