/*
 * Binds the item_list_dt_search_text layout, whose CardView root holds a LinearLayout container,
 * an ImageView and two TextViews. bind takes the card from the root itself, looks up the four
 * children in order, and throws with the first ID that is absent. The card is therefore exposed
 * both through getRoot and as cardItemContainer.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class ItemListDtSearchTextBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardItemContainer;

  @NonNull
  public final LinearLayout listItemContainer;

  @NonNull
  public final ImageView listItemIcon;

  @NonNull
  public final TextView listItemSubTitle;

  @NonNull
  public final TextView listItemTitle;

  private ItemListDtSearchTextBinding(@NonNull CardView rootView,
      @NonNull CardView cardItemContainer, @NonNull LinearLayout listItemContainer,
      @NonNull ImageView listItemIcon, @NonNull TextView listItemSubTitle,
      @NonNull TextView listItemTitle) {
    this.rootView = rootView;
    this.cardItemContainer = cardItemContainer;
    this.listItemContainer = listItemContainer;
    this.listItemIcon = listItemIcon;
    this.listItemSubTitle = listItemSubTitle;
    this.listItemTitle = listItemTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListDtSearchTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and its layout parameters are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListDtSearchTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the addView call below does, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_list_dt_search_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListDtSearchTextBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
    missingId: {
      // cardItemContainer is the root cast to CardView rather than a looked-up child, so it has no
      // ID check and is the same object as getRoot.
      CardView cardItemContainer = (CardView) rootView;

      // From here id is set before each lookup, so after a break it names the absent view; e.g. if
      // list_item_icon is absent, the two TextViews are never searched and the error reports
      // list_item_icon.
      id = R.id.list_item_container;
      LinearLayout listItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (listItemContainer == null) {
        break missingId;
      }

      id = R.id.list_item_icon;
      ImageView listItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (listItemIcon == null) {
        break missingId;
      }

      id = R.id.list_item_sub_title;
      TextView listItemSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemSubTitle == null) {
        break missingId;
      }

      id = R.id.list_item_title;
      TextView listItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemTitle == null) {
        break missingId;
      }

      return new ItemListDtSearchTextBinding((CardView) rootView, cardItemContainer,
          listItemContainer, listItemIcon, listItemSubTitle, listItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
