/*
 * Binds the fragment_transaction layout, which uses the same card, text, divider, title and
 * download-button ids as fragment_tds plus a progress bar, progress card and progress text.
 * inflate creates the tree and delegates to bind. bind resolves each required child in turn and
 * throws, naming the id, at the first one not found. mainLayout is not looked up: it is the root
 * itself, so mainLayout and getRoot return the same ConstraintLayout.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class FragmentTransactionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardTransaction;

  @NonNull
  public final Button downloadBtn;

  @NonNull
  public final View fromDivider;

  @NonNull
  public final TextView fromSubText;

  @NonNull
  public final TextView fromText;

  /**
   * Refers to the root view, not a child; see its assignment in bind.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CardView progressCard;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final View toDivider;

  @NonNull
  public final TextView toSubText;

  @NonNull
  public final TextView toText;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reachable only from bind, which passes rootView twice: once as the root and once as
   * mainLayout.
   */
  private FragmentTransactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardTransaction, @NonNull Button downloadBtn, @NonNull View fromDivider,
      @NonNull TextView fromSubText, @NonNull TextView fromText,
      @NonNull ConstraintLayout mainLayout, @NonNull ProgressBar progressBar,
      @NonNull CardView progressCard, @NonNull TextView progressText, @NonNull View toDivider,
      @NonNull TextView toSubText, @NonNull TextView toText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardTransaction = cardTransaction;
    this.downloadBtn = downloadBtn;
    this.fromDivider = fromDivider;
    this.fromSubText = fromSubText;
    this.fromText = fromText;
    this.mainLayout = mainLayout;
    this.progressBar = progressBar;
    this.progressCard = progressCard;
    this.progressText = progressText;
    this.toDivider = toDivider;
    this.toSubText = toSubText;
    this.toText = toText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false still lets the inflater create layout
    // parameters for the root from the parent, and keeps the returned view the layout root.
    View root = inflater.inflate(R.layout.fragment_transaction, parent, false);
    // A true flag with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id first and breaks on null, so the error path names the first absent
    // view in this order.
    missingId: {
      id = R.id.card_transaction;
      CardView cardTransaction = ViewBindings.findChildViewById(rootView, id);
      if (cardTransaction == null) {
        break missingId;
      }

      id = R.id.download_btn;
      Button downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.from_divider;
      View fromDivider = ViewBindings.findChildViewById(rootView, id);
      if (fromDivider == null) {
        break missingId;
      }

      id = R.id.from_sub_text;
      TextView fromSubText = ViewBindings.findChildViewById(rootView, id);
      if (fromSubText == null) {
        break missingId;
      }

      id = R.id.from_text;
      TextView fromText = ViewBindings.findChildViewById(rootView, id);
      if (fromText == null) {
        break missingId;
      }

      // The root is taken directly instead of by id, because findChildViewById searches only the
      // views below rootView. This cast runs midway, so a root of the wrong type throws
      // ClassCastException before progress_bar and the later ids are checked.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_card;
      CardView progressCard = ViewBindings.findChildViewById(rootView, id);
      if (progressCard == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.to_divider;
      View toDivider = ViewBindings.findChildViewById(rootView, id);
      if (toDivider == null) {
        break missingId;
      }

      id = R.id.to_sub_text;
      TextView toSubText = ViewBindings.findChildViewById(rootView, id);
      if (toSubText == null) {
        break missingId;
      }

      id = R.id.to_text;
      TextView toText = ViewBindings.findChildViewById(rootView, id);
      if (toText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is passed here both as the root and, through mainLayout, as a public field.
      return new FragmentTransactionBinding((ConstraintLayout) rootView, cardTransaction,
          downloadBtn, fromDivider, fromSubText, fromText, mainLayout, progressBar, progressCard,
          progressText, toDivider, toSubText, toText, tvTitle);
    }
    // Converts the saved id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
