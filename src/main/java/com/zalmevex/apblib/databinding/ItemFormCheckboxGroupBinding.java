/*
 * Binds the item_form_checkbox_group layout, whose root is a CardView, into typed fields. These
 * are a CheckBox plus twelve further views with the same ids and types as the calculative group
 * binding. inflate creates the layout and hands the root to bind. bind resolves all thirteen
 * children in a fixed order before the private constructor stores them. So every field of a
 * returned instance is a view found under the root at bind time, and the object keeps no other
 * state.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;
import com.garnerex.retailer.core.secureView.SecureInputView;

public final class ItemFormCheckboxGroupBinding implements ViewBinding {
  /**
   * The root is typed CardView; bind's cast makes any other root type fail with a
   * ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox checkBox;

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
   * Private, so every instance passes through bind's null checks first.
   */
  private ItemFormCheckboxGroupBinding(@NonNull CardView rootView, @NonNull CheckBox checkBox,
      @NonNull TypefaceTextView dataLabel1, @NonNull LinearLayout hiddenColumn1,
      @NonNull LinearLayout hiddenColumn2, @NonNull TextView hiddenHeader1,
      @NonNull TextView hiddenHeader2, @NonNull LinearLayout hiddenSection,
      @NonNull TypefaceTextView hiddenTextField1, @NonNull TypefaceTextView hiddenTextField2,
      @NonNull TextView moreDetails, @NonNull SecureInputView textField2,
      @NonNull ImageView toggleArrow, @NonNull LinearLayout viewDetails) {
    this.rootView = rootView;
    this.checkBox = checkBox;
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
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormCheckboxGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes are ignored and the view is returned
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormCheckboxGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater so that bind receives the inflated CardView rather
    // than the parent, which the inflater would return when attaching.
    View root = inflater.inflate(R.layout.item_form_checkbox_group, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child throws only after the root has already been added to parent.
    return bind(root);
  }

  /**
   * rootView must be a CardView containing every id below with matching types; a mismatched child
   * type throws a ClassCastException at its typed assignment.
   */
  @NonNull
  public static ItemFormCheckboxGroupBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup so that after a break it names the failing view; checkBox is
    // checked first, so a layout lacking the checkbox reports that even if other ids are also
    // gone.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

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

      // The underscore id toggle_arrow backs the field toggleArrow, so renaming either side means
      // editing this reference.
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

      // Reached only after all thirteen lookups succeed; the CardView cast comes last, so a
      // missing child is reported before a wrong root type.
      return new ItemFormCheckboxGroupBinding((CardView) rootView, checkBox, dataLabel1,
          hiddenColumn1, hiddenColumn2, hiddenHeader1, hiddenHeader2, hiddenSection,
          hiddenTextField1, hiddenTextField2, moreDetails, textField2, toggleArrow, viewDetails);
    }
    // Example: with both moreDetails and viewDetails absent, the break happens at moreDetails and
    // only its resource name is reported; getResourceName throws Resources.NotFoundException for
    // an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
