/*
 * Gives typed access to a ConstraintLayout inbox screen: filter and action layouts, a status
 * spinner, a fragment container, a search field layout and icon, a content frame, a progress bar,
 * a RecyclerView, several text views and a no-data view. inflate creates the root unattached,
 * attaches it if asked, and passes it to bind. bind resolves fourteen ids in declaration order and
 * throws a NullPointerException with the name of the first missing id; otherwise each field is set
 * once through the private constructor. All fields are plain views, with no nested bindings.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.utils.customview.RetailerTypefaceView;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentBbtrackOrderInboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final Spinner statusSpinner;

  /**
   * A FragmentContainerView found by id like any other child; this binding only keeps the
   * reference.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Bound from id inboxLoadingBar.
   */
  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final TextView countText;

  @NonNull
  public final RecyclerView ordersList;

  @NonNull
  public final TextInputLayout searchLayout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final RetailerTypefaceView noDataText;

  /**
   * Bound from id inboxFooterText.
   */
  @NonNull
  public final TextView footerText;

  /**
   * Parameter order matches the field order and the lookup order in bind; the constructor is
   * private, so instances come only from bind.
   */
  private FragmentBbtrackOrderInboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout filterLayout, @NonNull Spinner statusSpinner,
      @NonNull FragmentContainerView fragmentContainer, @NonNull TextView headerText,
      @NonNull AppCompatImageView searchIcon, @NonNull FrameLayout contentFrame,
      @NonNull ProgressBar loadingBar, @NonNull TextView countText, @NonNull RecyclerView ordersList,
      @NonNull TextInputLayout searchLayout, @NonNull TextView dateText,
      @NonNull LinearLayout actionLayout, @NonNull RetailerTypefaceView noDataText,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.filterLayout = filterLayout;
    this.statusSpinner = statusSpinner;
    this.fragmentContainer = fragmentContainer;
    this.headerText = headerText;
    this.searchIcon = searchIcon;
    this.contentFrame = contentFrame;
    this.loadingBar = loadingBar;
    this.countText = countText;
    this.ordersList = ordersList;
    this.searchLayout = searchLayout;
    this.dateText = dateText;
    this.actionLayout = actionLayout;
    this.noDataText = noDataText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBbtrackOrderInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; with attachToParent true it must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_bbtrack_order_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBbtrackOrderInboxBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // The labeled block lets each failed lookup leave with break, skipping the return and reaching
    // the throw with id set to the missing view.
    missingId: {
      id = R.id.filterLayout;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.statusSpinner;
      Spinner statusSpinner = ViewBindings.findChildViewById(rootView, id);
      if (statusSpinner == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      // The result is an unchecked generic cast, so a view under searchIcon that is not an
      // AppCompatImageView throws ClassCastException here instead of the missing-view error.
      AppCompatImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // Example: if this view is absent, id holds R.id.inboxLoadingBar when the break fires, and
      // the message ends with that name, although the field is called loadingBar.
      id = R.id.inboxLoadingBar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.ordersList;
      RecyclerView ordersList = ViewBindings.findChildViewById(rootView, id);
      if (ordersList == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      TextInputLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.actionLayout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.noDataText;
      RetailerTypefaceView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      id = R.id.inboxFooterText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root is cast without a check; the layout's top-level view must be a ConstraintLayout
      // or this throws ClassCastException.
      return new FragmentBbtrackOrderInboxBinding((ConstraintLayout) rootView, filterLayout,
          statusSpinner, fragmentContainer, headerText, searchIcon, contentFrame, loadingBar,
          countText, ordersList, searchLayout, dateText, actionLayout, noDataText, footerText);
    }
    // getResourceName converts the numeric id to its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
