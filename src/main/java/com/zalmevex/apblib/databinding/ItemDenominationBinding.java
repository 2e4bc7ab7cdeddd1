/*
 * Binds item_denomination, a LinearLayout row with five children: decrement and increment controls
 * (both TextViews), a denomination label, an EditText for a note count and a total label. inflate
 * creates the row, and bind fetches the five children in order. If one is absent, bind throws with
 * that view's resource name. Every field is set once in the private constructor and never
 * reassigned.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class ItemDenominationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView decrementButton;

  @NonNull
  public final TextView denominationValue;

  @NonNull
  public final TextView incrementButton;

  @NonNull
  public final EditText numOfNotes;

  @NonNull
  public final TextView totalValue;

  private ItemDenominationBinding(@NonNull LinearLayout rootView, @NonNull TextView decrementButton,
      @NonNull TextView denominationValue, @NonNull TextView incrementButton,
      @NonNull EditText numOfNotes, @NonNull TextView totalValue) {
    this.rootView = rootView;
    this.decrementButton = decrementButton;
    this.denominationValue = denominationValue;
    this.incrementButton = incrementButton;
    this.numOfNotes = numOfNotes;
    this.totalValue = totalValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDenominationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot false keeps the returned view as the row itself; when attachToParent is true,
   * parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ItemDenominationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_denomination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind does no inflating itself, so it can also be called directly on a root already inflated
   * from this layout.
   */
  @NonNull
  public static ItemDenominationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Order decides reporting: with both num_of_notes and total_value missing, the search breaks
      // at num_of_notes, so only that id appears in the message.
      id = R.id.decrement_button;
      TextView decrementButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (decrementButton == null) {
        break missingId;
      }

      id = R.id.denomination_value;
      TextView denominationValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (denominationValue == null) {
        break missingId;
      }

      id = R.id.increment_button;
      TextView incrementButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (incrementButton == null) {
        break missingId;
      }

      id = R.id.num_of_notes;
      // numOfNotes is the only editable field. The view under num_of_notes must be an EditText, or
      // the cast throws ClassCastException rather than the missing-view error.
      EditText numOfNotes = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (numOfNotes == null) {
        break missingId;
      }

      id = R.id.total_value;
      TextView totalValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalValue == null) {
        break missingId;
      }

      return new ItemDenominationBinding((LinearLayout) rootView, decrementButton, denominationValue,
          incrementButton, numOfNotes, totalValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
