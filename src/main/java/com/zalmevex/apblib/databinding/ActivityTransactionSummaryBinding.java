/*
 * Gives typed access to the twenty-three child views of the activity_transaction_summary layout
 * under a RelativeLayout root. These include RelativeLayout buttons, CardViews, two ProgressBars,
 * eight TextViews, a CoordinatorLayout, a ConstraintLayout, a RecyclerView and one plain View.
 * Callers get an instance through inflate, which inflates the layout and delegates to bind, or by
 * calling bind directly on an existing tree. bind resolves every child in a fixed order and builds
 * the binding only when all are found; the first absent id ends the search with an exception. All
 * fields are final and non-null once constructed.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class ActivityTransactionSummaryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dateSpinnerButton;

  @NonNull
  public final ImageView downIcon;

  @NonNull
  public final RelativeLayout downloadButton;

  @NonNull
  public final CoordinatorLayout functionCoordinator;

  /**
   * Both loudspeaker button CardViews are separately required, so the layout must contain both at
   * the same time.
   */
  @NonNull
  public final CardView loudspeakerButtonActive;

  @NonNull
  public final CardView loudspeakerButtonInactive;

  @NonNull
  public final ImageView loudspeakerIcon;

  @NonNull
  public final ConstraintLayout loudspeakerMessageActive;

  @NonNull
  public final CardView loudspeakerMessageCard;

  @NonNull
  public final ProgressBar mainProgress;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CardView progressCard;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final CardView selectorCard;

  @NonNull
  public final TextView spinnerDates;

  /**
   * The four spinner item fields appear in alphabetical id order (four, one, three, two), not
   * numeric order. The constructor and bind keep that same order.
   */
  @NonNull
  public final TextView spinnerItemFour;

  @NonNull
  public final TextView spinnerItemOne;

  @NonNull
  public final TextView spinnerItemThree;

  @NonNull
  public final TextView spinnerItemTwo;

  @NonNull
  public final TextView transactionSummaryError;

  @NonNull
  public final RecyclerView transactionSummaryRecycler;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View translucentView;

  /**
   * Parameters follow the field order. Many share a type, such as the eight TextView parameters,
   * so swapping two of them would still compile but bind the wrong views.
   */
  private ActivityTransactionSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dateSpinnerButton, @NonNull ImageView downIcon,
      @NonNull RelativeLayout downloadButton, @NonNull CoordinatorLayout functionCoordinator,
      @NonNull CardView loudspeakerButtonActive, @NonNull CardView loudspeakerButtonInactive,
      @NonNull ImageView loudspeakerIcon, @NonNull ConstraintLayout loudspeakerMessageActive,
      @NonNull CardView loudspeakerMessageCard, @NonNull ProgressBar mainProgress,
      @NonNull TextView pageTitle, @NonNull ProgressBar progressBar,
      @NonNull CardView progressCard, @NonNull TextView progressText,
      @NonNull CardView selectorCard, @NonNull TextView spinnerDates,
      @NonNull TextView spinnerItemFour, @NonNull TextView spinnerItemOne,
      @NonNull TextView spinnerItemThree, @NonNull TextView spinnerItemTwo,
      @NonNull TextView transactionSummaryError,
      @NonNull RecyclerView transactionSummaryRecycler, @NonNull View translucentView) {
    this.rootView = rootView;
    this.dateSpinnerButton = dateSpinnerButton;
    this.downIcon = downIcon;
    this.downloadButton = downloadButton;
    this.functionCoordinator = functionCoordinator;
    this.loudspeakerButtonActive = loudspeakerButtonActive;
    this.loudspeakerButtonInactive = loudspeakerButtonInactive;
    this.loudspeakerIcon = loudspeakerIcon;
    this.loudspeakerMessageActive = loudspeakerMessageActive;
    this.loudspeakerMessageCard = loudspeakerMessageCard;
    this.mainProgress = mainProgress;
    this.pageTitle = pageTitle;
    this.progressBar = progressBar;
    this.progressCard = progressCard;
    this.progressText = progressText;
    this.selectorCard = selectorCard;
    this.spinnerDates = spinnerDates;
    this.spinnerItemFour = spinnerItemFour;
    this.spinnerItemOne = spinnerItemOne;
    this.spinnerItemThree = spinnerItemThree;
    this.spinnerItemTwo = spinnerItemTwo;
    this.transactionSummaryError = transactionSummaryError;
    this.transactionSummaryRecycler = transactionSummaryRecycler;
    this.translucentView = translucentView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout passed to the constructor, which is the same view bind was given.
    return rootView;
  }

  @NonNull
  public static ActivityTransactionSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root carries no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false regardless of attachToParent, with attaching done by addView below. This way
    // bind always receives the inflated root rather than the parent that LayoutInflater would
    // return when attaching.
    View root = inflater.inflate(R.layout.activity_transaction_summary, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. A null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of id name, and each null result breaks out to the throw
    // with id still set to the view just searched. For example, if spinner_item_one is missing,
    // the seventeen lookups before it succeed, id holds R.id.spinner_item_one at the break, and
    // the message ends with id/spinner_item_one.
    missingId: {
      id = R.id.date_spinner_button;
      RelativeLayout dateSpinnerButton = ViewBindings.findChildViewById(rootView, id);
      if (dateSpinnerButton == null) {
        break missingId;
      }

      id = R.id.down_icon;
      ImageView downIcon = ViewBindings.findChildViewById(rootView, id);
      if (downIcon == null) {
        break missingId;
      }

      id = R.id.download_button;
      RelativeLayout downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.function_coordinator;
      // Each lookup searches the subtree under rootView, so views nested inside this
      // CoordinatorLayout are still found by their own ids.
      CoordinatorLayout functionCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (functionCoordinator == null) {
        break missingId;
      }

      id = R.id.loudspeaker_button_active;
      CardView loudspeakerButtonActive = ViewBindings.findChildViewById(rootView, id);
      if (loudspeakerButtonActive == null) {
        break missingId;
      }

      id = R.id.loudspeaker_button_inactive;
      CardView loudspeakerButtonInactive = ViewBindings.findChildViewById(rootView, id);
      if (loudspeakerButtonInactive == null) {
        break missingId;
      }

      id = R.id.loudspeaker_icon;
      ImageView loudspeakerIcon = ViewBindings.findChildViewById(rootView, id);
      if (loudspeakerIcon == null) {
        break missingId;
      }

      id = R.id.loudspeaker_message_active;
      ConstraintLayout loudspeakerMessageActive = ViewBindings.findChildViewById(rootView, id);
      if (loudspeakerMessageActive == null) {
        break missingId;
      }

      id = R.id.loudspeaker_message_card;
      CardView loudspeakerMessageCard = ViewBindings.findChildViewById(rootView, id);
      if (loudspeakerMessageCard == null) {
        break missingId;
      }

      id = R.id.main_progress;
      ProgressBar mainProgress = ViewBindings.findChildViewById(rootView, id);
      if (mainProgress == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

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

      id = R.id.selector_card;
      CardView selectorCard = ViewBindings.findChildViewById(rootView, id);
      if (selectorCard == null) {
        break missingId;
      }

      id = R.id.spinner_dates;
      TextView spinnerDates = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDates == null) {
        break missingId;
      }

      id = R.id.spinner_item_four;
      TextView spinnerItemFour = ViewBindings.findChildViewById(rootView, id);
      if (spinnerItemFour == null) {
        break missingId;
      }

      id = R.id.spinner_item_one;
      TextView spinnerItemOne = ViewBindings.findChildViewById(rootView, id);
      if (spinnerItemOne == null) {
        break missingId;
      }

      id = R.id.spinner_item_three;
      TextView spinnerItemThree = ViewBindings.findChildViewById(rootView, id);
      if (spinnerItemThree == null) {
        break missingId;
      }

      id = R.id.spinner_item_two;
      TextView spinnerItemTwo = ViewBindings.findChildViewById(rootView, id);
      if (spinnerItemTwo == null) {
        break missingId;
      }

      id = R.id.transaction_summary_error;
      TextView transactionSummaryError = ViewBindings.findChildViewById(rootView, id);
      if (transactionSummaryError == null) {
        break missingId;
      }

      id = R.id.transaction_summary_recycler;
      // The generic lookup result is cast on assignment. A view with this id that is not a
      // RecyclerView therefore throws ClassCastException here instead of the missing-view
      // exception.
      RecyclerView transactionSummaryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (transactionSummaryRecycler == null) {
        break missingId;
      }

      id = R.id.translucent_view;
      // findChildViewById searches the children of rootView, so an id set on the root itself would
      // not satisfy this or any other lookup.
      View translucentView = ViewBindings.findChildViewById(rootView, id);
      if (translucentView == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new ActivityTransactionSummaryBinding((RelativeLayout) rootView, dateSpinnerButton,
          downIcon, downloadButton, functionCoordinator, loudspeakerButtonActive,
          loudspeakerButtonInactive, loudspeakerIcon, loudspeakerMessageActive, loudspeakerMessageCard,
          mainProgress, pageTitle, progressBar, progressCard, progressText, selectorCard,
          spinnerDates, spinnerItemFour, spinnerItemOne, spinnerItemThree, spinnerItemTwo,
          transactionSummaryError, transactionSummaryRecycler, translucentView);
    }
    // getResourceName yields the full package:type/entry name, so the message shows a readable id
    // rather than the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
