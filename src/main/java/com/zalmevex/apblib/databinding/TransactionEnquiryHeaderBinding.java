/*
 * Gives typed access to the sixteen named views of the transaction_enquiry_header layout, whose
 * root must be a CoordinatorLayout. Both inflate overloads create the tree and pass its root to
 * bind. bind fetches all sixteen children one by one in the order of the fields, and each fetch
 * stops the process on the first null. Only when every lookup succeeds does it call the private
 * constructor, so a binding never holds a null view. Otherwise it throws an exception naming the
 * first missing id.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;

public final class TransactionEnquiryHeaderBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TypefaceTextView amountPaidParent;

  @NonNull
  public final TypefaceTextView amountPaidTxt;

  @NonNull
  public final AppCompatImageView anchorImg;

  @NonNull
  public final LinearLayout detailContainerParent;

  @NonNull
  public final ProgressBar detailProgressView;

  @NonNull
  public final LinearLayout detailView;

  @NonNull
  public final TypefaceTextView purposeBenefitTxt;

  @NonNull
  public final TypefaceTextView retryButton;

  @NonNull
  public final FrameLayout transactionEnquiryHeaderContainer;

  @NonNull
  public final LinearLayout transactionEnquiryTopHeader;

  @NonNull
  public final TypefaceTextView transactionIdParent;

  @NonNull
  public final TypefaceTextView transactionIdTxt;

  @NonNull
  public final AppCompatImageView transactionImg;

  @NonNull
  public final ProgressBar transactionProgress;

  @NonNull
  public final TypefaceTextView transactionSubTitleTxt;

  @NonNull
  public final TypefaceTextView transactionTitleTxt;

  /**
   * Parameters come in the same order as bind's lookups and the field list; the call in bind
   * passes them positionally, so inserting a view means updating all three places together.
   */
  private TransactionEnquiryHeaderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TypefaceTextView amountPaidParent, @NonNull TypefaceTextView amountPaidTxt,
      @NonNull AppCompatImageView anchorImg, @NonNull LinearLayout detailContainerParent,
      @NonNull ProgressBar detailProgressView, @NonNull LinearLayout detailView,
      @NonNull TypefaceTextView purposeBenefitTxt, @NonNull TypefaceTextView retryButton,
      @NonNull FrameLayout transactionEnquiryHeaderContainer,
      @NonNull LinearLayout transactionEnquiryTopHeader,
      @NonNull TypefaceTextView transactionIdParent, @NonNull TypefaceTextView transactionIdTxt,
      @NonNull AppCompatImageView transactionImg, @NonNull ProgressBar transactionProgress,
      @NonNull TypefaceTextView transactionSubTitleTxt,
      @NonNull TypefaceTextView transactionTitleTxt) {
    this.rootView = rootView;
    this.amountPaidParent = amountPaidParent;
    this.amountPaidTxt = amountPaidTxt;
    this.anchorImg = anchorImg;
    this.detailContainerParent = detailContainerParent;
    this.detailProgressView = detailProgressView;
    this.detailView = detailView;
    this.purposeBenefitTxt = purposeBenefitTxt;
    this.retryButton = retryButton;
    this.transactionEnquiryHeaderContainer = transactionEnquiryHeaderContainer;
    this.transactionEnquiryTopHeader = transactionEnquiryTopHeader;
    this.transactionIdParent = transactionIdParent;
    this.transactionIdTxt = transactionIdTxt;
    this.transactionImg = transactionImg;
    this.transactionProgress = transactionProgress;
    this.transactionSubTitleTxt = transactionSubTitleTxt;
    this.transactionTitleTxt = transactionTitleTxt;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionEnquiryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionEnquiryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation; attaching happens solely through the
    // addView below when attachToParent is true.
    View root = inflater.inflate(R.layout.transaction_enquiry_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionEnquiryHeaderBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id set to that view's id.
    int id;
    // The ids follow the field order, so when, for example, both detailView and retryButton are
    // absent, only detailView is reported.
    missingId: {
      id = R.id.amountPaidParent;
      // findChildViewById is generic, and the type of the local variable decides the cast, so a
      // child with this id that is not a TypefaceTextView fails with ClassCastException rather
      // than being reported as missing.
      TypefaceTextView amountPaidParent = ViewBindings.findChildViewById(rootView, id);
      if (amountPaidParent == null) {
        break missingId;
      }

      id = R.id.amountPaidTxt;
      TypefaceTextView amountPaidTxt = ViewBindings.findChildViewById(rootView, id);
      if (amountPaidTxt == null) {
        break missingId;
      }

      id = R.id.anchorImg;
      AppCompatImageView anchorImg = ViewBindings.findChildViewById(rootView, id);
      if (anchorImg == null) {
        break missingId;
      }

      id = R.id.detailContainerParent;
      // Three containers are looked up here: detailContainerParent, detailView and
      // transactionEnquiryTopHeader. Each must still exist under its id in the layout, even if it
      // only wraps other bound views, or bind fails.
      LinearLayout detailContainerParent = ViewBindings.findChildViewById(rootView, id);
      if (detailContainerParent == null) {
        break missingId;
      }

      id = R.id.detailProgressView;
      // Two ProgressBars are bound, detailProgressView and transactionProgress, and each is
      // resolved on its own; finding one does not stand in for the other.
      ProgressBar detailProgressView = ViewBindings.findChildViewById(rootView, id);
      if (detailProgressView == null) {
        break missingId;
      }

      id = R.id.detailView;
      LinearLayout detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = R.id.purposeBenefitTxt;
      TypefaceTextView purposeBenefitTxt = ViewBindings.findChildViewById(rootView, id);
      if (purposeBenefitTxt == null) {
        break missingId;
      }

      id = R.id.retryButton;
      TypefaceTextView retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // The FrameLayout container is required like every other child; a layout variant without it
      // cannot be bound by this class.
      id = R.id.transactionEnquiryHeaderContainer;
      FrameLayout transactionEnquiryHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (transactionEnquiryHeaderContainer == null) {
        break missingId;
      }

      id = R.id.transactionEnquiryTopHeader;
      LinearLayout transactionEnquiryTopHeader = ViewBindings.findChildViewById(rootView, id);
      if (transactionEnquiryTopHeader == null) {
        break missingId;
      }

      id = R.id.transactionIdParent;
      TypefaceTextView transactionIdParent = ViewBindings.findChildViewById(rootView, id);
      if (transactionIdParent == null) {
        break missingId;
      }

      id = R.id.transactionIdTxt;
      TypefaceTextView transactionIdTxt = ViewBindings.findChildViewById(rootView, id);
      if (transactionIdTxt == null) {
        break missingId;
      }

      id = R.id.transactionImg;
      AppCompatImageView transactionImg = ViewBindings.findChildViewById(rootView, id);
      if (transactionImg == null) {
        break missingId;
      }

      id = R.id.transactionProgress;
      ProgressBar transactionProgress = ViewBindings.findChildViewById(rootView, id);
      if (transactionProgress == null) {
        break missingId;
      }

      id = R.id.transactionSubTitleTxt;
      TypefaceTextView transactionSubTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (transactionSubTitleTxt == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the constructor means all sixteen ids resolved.
      id = R.id.transactionTitleTxt;
      TypefaceTextView transactionTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (transactionTitleTxt == null) {
        break missingId;
      }

      // The root cast to CoordinatorLayout happens only after every child was found, so a wrong
      // root type still fails after a complete search.
      return new TransactionEnquiryHeaderBinding((CoordinatorLayout) rootView, amountPaidParent,
          amountPaidTxt, anchorImg, detailContainerParent, detailProgressView, detailView,
          purposeBenefitTxt, retryButton, transactionEnquiryHeaderContainer,
          transactionEnquiryTopHeader, transactionIdParent, transactionIdTxt, transactionImg,
          transactionProgress, transactionSubTitleTxt, transactionTitleTxt);
    }
    // id holds the failing lookup's id, e.g. the transactionTitleTxt one, so the message names the
    // full resource, package:id/transactionTitleTxt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
