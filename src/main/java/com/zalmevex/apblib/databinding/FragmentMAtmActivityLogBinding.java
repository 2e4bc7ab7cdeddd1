/*
 * Holds typed references to the views of the fragment_m_atm_activity_log layout: a
 * CoordinatorLayout root, a CollapsingToolbarLayout, a FrameLayout, a CardView and
 * ConstraintLayout, four TextInputLayout and TondoCorpEditText pairs, a TondoCorpButton, a
 * TondoCorpTextView and a RecyclerView in a NestedScrollView type. Both inflate overloads build
 * the view tree from that layout and pass its root to bind. bind looks up every required child by
 * ID and either returns a binding holding all of them or throws, naming the first child it could
 * not find. Callers show getRoot and reach children through the public final fields, which are set
 * once in the constructor and never reassigned.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.aeps.feature.microatm.customviews.TondoCorpButton;
import com.garnerex.aeps.feature.microatm.customviews.TondoCorpEditText;
import com.garnerex.aeps.feature.microatm.customviews.TondoCorpTextView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentMAtmActivityLogBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot, whose return type is CoordinatorLayout because bind
   * casts the incoming root to that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TondoCorpTextView activityLogHeader;

  @NonNull
  public final RecyclerView activityLogRecycler;

  @NonNull
  public final NestedScrollView activityLogScrollView;

  @NonNull
  public final CardView filterCard;

  @NonNull
  public final ConstraintLayout filterLayout;

  @NonNull
  public final TextInputLayout fromInputLayout;

  @NonNull
  public final TondoCorpEditText fromInputText;

  @NonNull
  public final CollapsingToolbarLayout mainCollapsing;

  @NonNull
  public final FrameLayout mainFramelayoutTitle;

  @NonNull
  public final TondoCorpButton searchButton;

  @NonNull
  public final TextInputLayout statusInputLayout;

  @NonNull
  public final TondoCorpEditText statusInputText;

  @NonNull
  public final TextInputLayout toInputLayout;

  @NonNull
  public final TondoCorpEditText toInputText;

  @NonNull
  public final TextInputLayout typeInputLayout;

  @NonNull
  public final TondoCorpEditText typeInputText;

  /**
   * Private, so the only way to get an instance is bind, which reaches this call only after every
   * child lookup has returned non-null.
   */
  private FragmentMAtmActivityLogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TondoCorpTextView activityLogHeader, @NonNull RecyclerView activityLogRecycler,
      @NonNull NestedScrollView activityLogScrollView, @NonNull CardView filterCard,
      @NonNull ConstraintLayout filterLayout, @NonNull TextInputLayout fromInputLayout,
      @NonNull TondoCorpEditText fromInputText, @NonNull CollapsingToolbarLayout mainCollapsing,
      @NonNull FrameLayout mainFramelayoutTitle, @NonNull TondoCorpButton searchButton,
      @NonNull TextInputLayout statusInputLayout, @NonNull TondoCorpEditText statusInputText,
      @NonNull TextInputLayout toInputLayout, @NonNull TondoCorpEditText toInputText,
      @NonNull TextInputLayout typeInputLayout, @NonNull TondoCorpEditText typeInputText) {
    this.rootView = rootView;
    this.activityLogHeader = activityLogHeader;
    this.activityLogRecycler = activityLogRecycler;
    this.activityLogScrollView = activityLogScrollView;
    this.filterCard = filterCard;
    this.filterLayout = filterLayout;
    this.fromInputLayout = fromInputLayout;
    this.fromInputText = fromInputText;
    this.mainCollapsing = mainCollapsing;
    this.mainFramelayoutTitle = mainFramelayoutTitle;
    this.searchButton = searchButton;
    this.statusInputLayout = statusInputLayout;
    this.statusInputText = statusInputText;
    this.toInputLayout = toInputLayout;
    this.toInputText = toInputText;
    this.typeInputLayout = typeInputLayout;
    this.typeInputText = typeInputText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root gets no layout params from a container and is left detached,
   * so the caller must add it to a parent.
   */
  @NonNull
  public static FragmentMAtmActivityLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so the parent only supplies layout params, and adds the root
   * by hand only when asked. This way the view passed to bind is always the layout root and never
   * the parent. A parent must be given whenever attachToParent is true, because addView is called
   * on it.
   */
  @NonNull
  public static FragmentMAtmActivityLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_m_atm_activity_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Sets id before each ViewBindings.findChildViewById call, in a fixed order, so a break out of
   * the labeled block leaves id holding the ID of the view that was absent. Example: if every view
   * is present up to filterLayout but fromInputLayout is missing, the first five lookups succeed
   * and the sixth breaks with id equal to R.id.fromInputLayout. The exception then ends with that
   * ID's resource name. Only the first missing view is ever reported.
   */
  @NonNull
  public static FragmentMAtmActivityLogBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup jumps past the return to the error path below. Getting to the return means
    // all sixteen children were found.
    missingId: {
      id = R.id.activity_log_header;
      TondoCorpTextView activityLogHeader = ViewBindings.findChildViewById(rootView, id);
      if (activityLogHeader == null) {
        break missingId;
      }

      id = R.id.activityLogRecycler;
      RecyclerView activityLogRecycler = ViewBindings.findChildViewById(rootView, id);
      if (activityLogRecycler == null) {
        break missingId;
      }

      id = R.id.activityLogScrollView;
      NestedScrollView activityLogScrollView = ViewBindings.findChildViewById(rootView, id);
      if (activityLogScrollView == null) {
        break missingId;
      }

      id = R.id.filterCard;
      CardView filterCard = ViewBindings.findChildViewById(rootView, id);
      if (filterCard == null) {
        break missingId;
      }

      id = R.id.filterLayout;
      ConstraintLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.fromInputLayout;
      TextInputLayout fromInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (fromInputLayout == null) {
        break missingId;
      }

      id = R.id.fromInputText;
      TondoCorpEditText fromInputText = ViewBindings.findChildViewById(rootView, id);
      if (fromInputText == null) {
        break missingId;
      }

      id = R.id.main_collapsing;
      CollapsingToolbarLayout mainCollapsing = ViewBindings.findChildViewById(rootView, id);
      if (mainCollapsing == null) {
        break missingId;
      }

      id = R.id.main_framelayout_title;
      FrameLayout mainFramelayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainFramelayoutTitle == null) {
        break missingId;
      }

      id = R.id.searchButton;
      TondoCorpButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.statusInputLayout;
      TextInputLayout statusInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusInputLayout == null) {
        break missingId;
      }

      id = R.id.statusInputText;
      TondoCorpEditText statusInputText = ViewBindings.findChildViewById(rootView, id);
      if (statusInputText == null) {
        break missingId;
      }

      id = R.id.toInputLayout;
      TextInputLayout toInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (toInputLayout == null) {
        break missingId;
      }

      id = R.id.toInputText;
      TondoCorpEditText toInputText = ViewBindings.findChildViewById(rootView, id);
      if (toInputText == null) {
        break missingId;
      }

      id = R.id.typeInputLayout;
      TextInputLayout typeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeInputLayout == null) {
        break missingId;
      }

      id = R.id.typeInputText;
      TondoCorpEditText typeInputText = ViewBindings.findChildViewById(rootView, id);
      if (typeInputText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was handed a root that is not a
      // CoordinatorLayout, for example a view inflated from a different layout.
      return new FragmentMAtmActivityLogBinding((CoordinatorLayout) rootView, activityLogHeader,
          activityLogRecycler, activityLogScrollView, filterCard, filterLayout, fromInputLayout,
          fromInputText, mainCollapsing, mainFramelayoutTitle, searchButton, statusInputLayout,
          statusInputText, toInputLayout, toInputText, typeInputLayout, typeInputText);
    }
    // The local String may share the label's name because Java keeps labels and variables in
    // separate namespaces. getResourceName turns the numeric ID into a package:type/entry name so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
