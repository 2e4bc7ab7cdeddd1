/*
 * Binds the fragment_scanned_cards_rv layout, whose ConstraintLayout root has a RecyclerView, a
 * proceed button and three text views below it. Inflation always goes through bind, which looks
 * the children up in order and throws on the first one absent. Unlike the other fields, consLayout
 * is not searched for: it is the root itself, so consLayout and getRoot() return the same object.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.aeps.feature.microatm.customviews.TondoCorpButton;

public final class FragmentScannedCardsRvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TondoCorpButton btnTransProceed;

  /**
   * Same object as rootView; bind assigns it from the root rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout consLayout;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final RecyclerView rvScannedCards;

  @NonNull
  public final TextView tvDialogGstCaptureTitle;

  @NonNull
  public final TextView tvSQcount;

  @NonNull
  public final TextView tvSQrname;

  /**
   * rootView and consLayout arrive here as the same reference.
   */
  private FragmentScannedCardsRvBinding(@NonNull ConstraintLayout rootView,
      @NonNull TondoCorpButton btnTransProceed, @NonNull ConstraintLayout consLayout,
      @NonNull ConstraintLayout constraintLayout3, @NonNull RecyclerView rvScannedCards,
      @NonNull TextView tvDialogGstCaptureTitle, @NonNull TextView tvSQcount,
      @NonNull TextView tvSQrname) {
    this.rootView = rootView;
    this.btnTransProceed = btnTransProceed;
    this.consLayout = consLayout;
    this.constraintLayout3 = constraintLayout3;
    this.rvScannedCards = rvScannedCards;
    this.tvDialogGstCaptureTitle = tvDialogGstCaptureTitle;
    this.tvSQcount = tvSQcount;
    this.tvSQrname = tvSQrname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScannedCardsRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent is used only for LayoutParams during inflation; attaching, when asked, is a separate
   * addView call that needs a non-null parent.
   */
  @NonNull
  public static FragmentScannedCardsRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_scanned_cards_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout. The first cast comes early, right after the button
   * lookup, so a wrong root type throws ClassCastException before the remaining ids are checked.
   */
  @NonNull
  public static FragmentScannedCardsRvBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btn_trans_proceed;
      TondoCorpButton btnTransProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnTransProceed == null) {
        break missingId;
      }

      // The root is reused as consLayout instead of being searched for; findChildViewById looks
      // only below the root, so a search would not return it. id still holds btn_trans_proceed
      // here, but nothing on this line can break out, so it is never reported.
      ConstraintLayout consLayout = (ConstraintLayout) rootView;

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.rv_ScannedCards;
      RecyclerView rvScannedCards = ViewBindings.findChildViewById(rootView, id);
      if (rvScannedCards == null) {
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

      // consLayout and the cast rootView passed here are the same view.
      return new FragmentScannedCardsRvBinding((ConstraintLayout) rootView, btnTransProceed,
          consLayout, constraintLayout3, rvScannedCards, tvDialogGstCaptureTitle, tvSQcount,
          tvSQrname);
    }
    // Names the failed id, for example a string ending in id/rv_ScannedCards when the list is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
