package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

/**
 * A class allows access to child views of view. That should be used to
 * reference child views from Java code.
 */
public final class DebitCardInventoryListItemBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * {@link TextView} showing the cost of the debit card.
   */
  @NonNull
  public final TextView cardCostTextView;

  /**
   * {@link TextView} showing the type of the debit card.
   */
  @NonNull
  public final TextView cardTypeTextView;

  /**
   * {@link Guideline} of the item layout.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * The guideline is kept alongside the two text views, so bind fails if the layout drops it even
   * though it shows nothing.
   */
  private DebitCardInventoryListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cardCostTextView, @NonNull TextView cardTypeTextView,
      @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.cardCostTextView = cardCostTextView;
    this.cardTypeTextView = cardTypeTextView;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebitCardInventoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent with attachToParent true throws a NullPointerException at addView.
   */
  @NonNull
  public static DebitCardInventoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the item's ConstraintLayout, which
    // bind relies on when casting.
    View root = inflater.inflate(R.layout.debit_card_inventory_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires cardCostTextView, cardTypeTextView and guideline under a ConstraintLayout root; the
   * cost view is checked first and reported first when several are absent.
   */
  @NonNull
  public static DebitCardInventoryListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.cardCostTextView;
      TextView cardCostTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardCostTextView == null) {
        break missingId;
      }

      id = R.id.cardTypeTextView;
      TextView cardTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeTextView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast throws ClassCastException if the
      // root type changes.
      return new DebitCardInventoryListItemBinding((ConstraintLayout) rootView, cardCostTextView,
          cardTypeTextView, guideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
