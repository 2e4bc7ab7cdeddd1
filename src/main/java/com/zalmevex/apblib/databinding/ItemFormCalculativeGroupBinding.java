/*
 * Binds the views of the item_form_calculative_group layout, whose root is a LinearLayout, into
 * public typed fields so callers reach them without repeated id lookups. Callers get an instance
 * either from inflate, which inflates the layout and passes the new root to bind, or from bind on
 * a view already inflated from this layout. bind resolves all twelve child views before it calls
 * the private constructor, which only stores them. As a result, every field of a returned instance
 * refers to a view that was present under the root when bind ran. The object holds no other state
 * and does nothing after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;
import com.garnerex.retailer.core.secureView.SecureInputView;

public final class ItemFormCalculativeGroupBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the root to LinearLayout, so a root of
   * any other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView dataLabel1;

  @NonNull
  public final LinearLayout hiddenColumn1;

  @NonNull
  public final LinearLayout hiddenColumn2;

  @NonNull
  public final TextView hiddenHeader1;

  @NonNull
  public final TextView hiddenHeader2;

  @NonNull
  public final LinearLayout hiddenSection;

  @NonNull
  public final TypefaceTextView hiddenTextField1;

  @NonNull
  public final TypefaceTextView hiddenTextField2;

  @NonNull
  public final TextView moreDetails;

  @NonNull
  public final SecureInputView textField2;

  @NonNull
  public final ImageView toggleArrow;

  @NonNull
  public final LinearLayout viewDetails;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup
   * returned a non-null view.
   */
  private ItemFormCalculativeGroupBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView dataLabel1, @NonNull LinearLayout hiddenColumn1,
      @NonNull LinearLayout hiddenColumn2, @NonNull TextView hiddenHeader1,
      @NonNull TextView hiddenHeader2, @NonNull LinearLayout hiddenSection,
      @NonNull TypefaceTextView hiddenTextField1, @NonNull TypefaceTextView hiddenTextField2,
      @NonNull TextView moreDetails, @NonNull SecureInputView textField2,
      @NonNull ImageView toggleArrow, @NonNull LinearLayout viewDetails) {
    this.rootView = rootView;
    this.dataLabel1 = dataLabel1;
    this.hiddenColumn1 = hiddenColumn1;
    this.hiddenColumn2 = hiddenColumn2;
    this.hiddenHeader1 = hiddenHeader1;
    this.hiddenHeader2 = hiddenHeader2;
    this.hiddenSection = hiddenSection;
    this.hiddenTextField1 = hiddenTextField1;
    this.hiddenTextField2 = hiddenTextField2;
    this.moreDetails = moreDetails;
    this.textField2 = textField2;
    this.toggleArrow = toggleArrow;
    this.viewDetails = viewDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormCalculativeGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the layout_* attributes of the XML root and the view
    // stays detached; the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormCalculativeGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the parent's type, but
    // attaching is left to addView below because inflate with attach set returns the parent
    // instead of the layout's root, and bind needs the root.
    View root = inflater.inflate(R.layout.item_form_calculative_group, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is already added, so a missing child throws while the root stays
    // attached to parent.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout whose subtree holds every id below with the matching view
   * types; a child of the wrong type fails with a ClassCastException when it is assigned to its
   * typed local.
   */
  @NonNull
  public static ItemFormCalculativeGroupBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup so that, after a break, it still names the lookup that failed;
    // the labeled block gives all twelve checks a single failure exit.
    missingId: {
      id = R.id.dataLabel1;
      TypefaceTextView dataLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (dataLabel1 == null) {
        break missingId;
      }

      id = R.id.hiddenColumn1;
      LinearLayout hiddenColumn1 = ViewBindings.findChildViewById(rootView, id);
      if (hiddenColumn1 == null) {
        break missingId;
      }

      id = R.id.hiddenColumn2;
      LinearLayout hiddenColumn2 = ViewBindings.findChildViewById(rootView, id);
      if (hiddenColumn2 == null) {
        break missingId;
      }

      id = R.id.hiddenHeader1;
      TextView hiddenHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (hiddenHeader1 == null) {
        break missingId;
      }

      id = R.id.hiddenHeader2;
      TextView hiddenHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (hiddenHeader2 == null) {
        break missingId;
      }

      id = R.id.hiddenSection;
      LinearLayout hiddenSection = ViewBindings.findChildViewById(rootView, id);
      if (hiddenSection == null) {
        break missingId;
      }

      id = R.id.hiddenTextField1;
      TypefaceTextView hiddenTextField1 = ViewBindings.findChildViewById(rootView, id);
      if (hiddenTextField1 == null) {
        break missingId;
      }

      id = R.id.hiddenTextField2;
      TypefaceTextView hiddenTextField2 = ViewBindings.findChildViewById(rootView, id);
      if (hiddenTextField2 == null) {
        break missingId;
      }

      id = R.id.moreDetails;
      TextView moreDetails = ViewBindings.findChildViewById(rootView, id);
      if (moreDetails == null) {
        break missingId;
      }

      id = R.id.textField2;
      SecureInputView textField2 = ViewBindings.findChildViewById(rootView, id);
      if (textField2 == null) {
        break missingId;
      }

      // This id is written with an underscore while the field is toggleArrow, so searching for the
      // field name will not find this reference.
      id = R.id.toggle_arrow;
      ImageView toggleArrow = ViewBindings.findChildViewById(rootView, id);
      if (toggleArrow == null) {
        break missingId;
      }

      id = R.id.viewDetails;
      LinearLayout viewDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewDetails == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root cast happens here, after the
      // child checks.
      return new ItemFormCalculativeGroupBinding((LinearLayout) rootView, dataLabel1, hiddenColumn1,
          hiddenColumn2, hiddenHeader1, hiddenHeader2, hiddenSection, hiddenTextField1,
          hiddenTextField2, moreDetails, textField2, toggleArrow, viewDetails);
    }
    // Example: if hiddenHeader1 and textField2 are both absent, the break happens at
    // hiddenHeader1, so only its name appears in the message. getResourceName throws
    // Resources.NotFoundException for an id with no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
