/*
 * Binds the dropdown selection layout, exposing a card and the list view that shows the choices.
 * The binding comes either from inflate or from bind on an existing tree. bind requires both
 * children and a LinearLayout root, and it throws naming the first id it cannot find rather than
 * returning a partial object.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class DialogFieldDropdownSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardInfoAccountTds;

  @NonNull
  public final ListView dialogFieldDropdownSelectionListView;

  private DialogFieldDropdownSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardInfoAccountTds, @NonNull ListView dialogFieldDropdownSelectionListView) {
    this.rootView = rootView;
    this.cardInfoAccountTds = cardInfoAccountTds;
    this.dialogFieldDropdownSelectionListView = dialogFieldDropdownSelectionListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed to the constructor, the view to show.
    return rootView;
  }

  @NonNull
  public static DialogFieldDropdownSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFieldDropdownSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params; adding it is done separately so
    // bind always gets the bare root.
    View root = inflater.inflate(R.layout.dialog_field_dropdown_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFieldDropdownSelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.card_info_account_tds;
      CardView cardInfoAccountTds = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoAccountTds == null) {
        break missingId;
      }

      id = R.id.dialog_field_dropdown_selection_listView;
      // Cast to ListView on assignment; another view type under this id throws ClassCastException.
      ListView dialogFieldDropdownSelectionListView = ViewBindings.findChildViewById(rootView, id);
      if (dialogFieldDropdownSelectionListView == null) {
        break missingId;
      }

      return new DialogFieldDropdownSelectionBinding((LinearLayout) rootView, cardInfoAccountTds,
          dialogFieldDropdownSelectionListView);
    }
    // Example: with the card found but the list missing, id equals
    // R.id.dialog_field_dropdown_selection_listView and its full resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
