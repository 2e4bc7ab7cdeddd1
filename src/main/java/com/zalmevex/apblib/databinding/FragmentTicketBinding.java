/*
 * Holds typed references to the eight required child views of the fragment_ticket layout, whose
 * root is a ScrollView. inflate builds the tree and hands it to bind, and bind can also be called
 * directly on a tree inflated elsewhere. Every child is resolved by id before the holder exists. A
 * missing one aborts with an exception, so a partly filled holder is never returned.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class FragmentTicketBinding implements ViewBinding {
  /**
   * Stored apart from the child fields and reachable only through getRoot, typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView cardMainEarnings;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgScreenshot;

  @NonNull
  public final TextView tvCardSubTitle;

  @NonNull
  public final TextView tvPageTitle;

  @NonNull
  public final TextView tvQueryField;

  @NonNull
  public final TextView tvScreenshot;

  private FragmentTicketBinding(@NonNull ScrollView rootView,
      @NonNull CardView cardMainEarnings, @NonNull LinearLayout detailsLayout,
      @NonNull ImageView imgAdd, @NonNull ImageView imgScreenshot,
      @NonNull TextView tvCardSubTitle, @NonNull TextView tvPageTitle,
      @NonNull TextView tvQueryField, @NonNull TextView tvScreenshot) {
    this.rootView = rootView;
    this.cardMainEarnings = cardMainEarnings;
    this.detailsLayout = detailsLayout;
    this.imgAdd = imgAdd;
    this.imgScreenshot = imgScreenshot;
    this.tvCardSubTitle = tvCardSubTitle;
    this.tvPageTitle = tvPageTitle;
    this.tvQueryField = tvQueryField;
    this.tvScreenshot = tvScreenshot;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never requested from the inflater; addView below does it instead, so root is
    // always the inflated layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order and stop at the first null. Because id was set just before that
    // lookup, the shared error path after this block reports the view that was missing, and later
    // views are not searched.
    missingId: {
      id = R.id.card_main_earnings;
      CardView cardMainEarnings = ViewBindings.findChildViewById(rootView, id);
      if (cardMainEarnings == null) {
        break missingId;
      }

      id = R.id.details_layout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.img_add;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.img_screenshot;
      ImageView imgScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (imgScreenshot == null) {
        break missingId;
      }

      id = R.id.tv_card_sub_title;
      TextView tvCardSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_page_title;
      TextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      id = R.id.tv_query_field;
      TextView tvQueryField = ViewBindings.findChildViewById(rootView, id);
      if (tvQueryField == null) {
        break missingId;
      }

      id = R.id.tv_screenshot;
      TextView tvScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenshot == null) {
        break missingId;
      }

      // Casting to ScrollView waits until every child is found; a root of another type fails here
      // with ClassCastException.
      return new FragmentTicketBinding((ScrollView) rootView, cardMainEarnings, detailsLayout,
          imgAdd, imgScreenshot, tvCardSubTitle, tvPageTitle, tvQueryField, tvScreenshot);
    }
    // The resource name, not the raw integer, goes into the message, so the failure points at a
    // readable id such as tv_screenshot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
